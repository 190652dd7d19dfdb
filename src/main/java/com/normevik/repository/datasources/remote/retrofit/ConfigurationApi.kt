/*
 * Fetches the CMS configuration as a list of items through a suspending call that throws on
 * failure.
 */
package com.normevik.repository.datasources.remote.retrofit

import com.normevik.repository.datasources.remote.model.ConfigurationItem
import retrofit2.http.GET

interface ConfigurationApi {

    @GET("https://config.tvprovider.example/configuration.json")
    suspend fun getCMSConfig(): List<ConfigurationItem>

}

/*
 * Fetches the same CMS menu in two ways: a suspend function returns the decoded list directly, or
 * a Call can be executed or enqueued.
 */
package com.normevik.repository.datasources.remote.retrofit

import com.normevik.repository.datasources.remote.model.Section
import retrofit2.Call
import retrofit2.http.GET

interface MenuApi {

    @GET("https://cms.operator.example/views.json")
    suspend fun getCoroutineMenu(): List<Section>


    @GET("https://cms.operator.example/views.json")
    fun getCMSMenu(): Call<List<Section>>

}

/*
 * Declares a title search against the VOD item proxy as one GET. Most of its many query parameters
 * default to constants, so the caller only has to supply county and title.
 */
package com.normevik.repository.datasources.remote.retrofit

import com.normevik.domain.services.ApiConstants
import com.normevik.repository.datasources.remote.model.AssetResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface SearchApi {
    /**
     * Paging uses offset and limit. With the defaults 0 and 48, the first call asks for items 0 to
     * 47, and the next page needs offset 48. Retrofit leaves a null groupBy out of the query.
     * Cache-Control defaults to no-cache so that caches do not answer the search.
     */
    @GET("https://frontal.operator.example/vodproxy/items")
    fun getSearch(
        @Query("operationName") operationName: String = "search",
        @Query("expandContentItems") expandContentItems: Boolean = true,
        @Query("sortingId") sortingId: String = "id",
        @Query("enable") enable: String = ApiConstants.ENV.ENABLE,
        @Query("sortingCriteria") sortingCriteria: String = "asc",
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 48,
        @Query("operator") operator: String = ApiConstants.ENV.LOCALITY,
        @Query("locale") locale: String = ApiConstants.ENV.LOCALE,
        @Query("total") total: Boolean = true,
        @Query("deviceTypes") deviceTypes: String = ApiConstants.ENV.DEVICE_TYPES,
        @Query("operationEnv") operationEnv: String = ApiConstants.ENV.ENV,
        @Query("depth") depth: Int = 1,
        @Query("apiVersion") apiVersion: String = ApiConstants.ENV.API_VERSION,
        @Query("scanType") scanType: String = ApiConstants.ENV.TYPE,
        @Query("enableListListNodes") enableListListNodes: Boolean = true,
        @Query("county") county: String,
        @Query("title") title: String,
        @Query("groupBy") groupBy: String? = null,
        @Header("Cache-Control") cacheControl: String = "no-cache"
    ): Call<AssetResponse>
}

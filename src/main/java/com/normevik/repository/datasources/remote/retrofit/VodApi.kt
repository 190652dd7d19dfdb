/*
 * Declares two GETs on the same VOD item endpoint, told apart only by their operationName default.
 * Both fill operator, locale, device types, environment, API version and scan type from constants,
 * and both require county, mediaLiveToken and accountId. Unlike SearchApi, the operator here
 * defaults to the operator constant rather than the locality one.
 */
package com.normevik.repository.datasources.remote.retrofit

import com.normevik.domain.services.ApiConstants
import com.normevik.repository.datasources.remote.model.AssetResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface VodApi {
    /**
     * Decodes into AssetResponse, the same type as getItemsVod. Unlike getItemsVod, this call
     * sends no Cache-Control header.
     */
    @GET("https://frontal.operator.example/vodproxy/itemsNCG")
    fun getFiltersVod(
            @Query("operationName") operationName: String = ApiConstants.ENV.OPERATION_NAME_FILTERS,
            @Query("operator") operator: String = ApiConstants.ENV.OPERATOR,
            @Query("locale") locale: String = ApiConstants.ENV.LOCALE,
            @Query("deviceTypes") deviceTypes: String = ApiConstants.ENV.DEVICE_TYPES,
            @Query("operationEnv") operationEnv: String = ApiConstants.ENV.ENV,
            @Query("apiVersion") apiVersion: String = ApiConstants.ENV.API_VERSION,
            @Query("scanType") scanType: String = ApiConstants.ENV.TYPE,
            @Query("county") county: String,
            @Query("mediaLiveToken") mediaLiveToken: String ,
            @Query("accountId") accountId: String): Call<AssetResponse>


    /**
     * Takes offset and limit as strings. offset defaults to the offset constant, but limit has no
     * default, so each caller chooses the page size. The caller must also pass origin, originalId,
     * the sorting fields and pfSubscriptionProducts. Cache-Control defaults to no-cache.
     */
    @GET("https://frontal.operator.example/vodproxy/itemsNCG")
    fun getItemsVod(
            @Query("operationName") operationName: String = ApiConstants.ENV.OPERATION_NAME_ITEMS_VOD,
            @Query("operator") operator: String = ApiConstants.ENV.OPERATOR,
            @Query("locale") locale: String = ApiConstants.ENV.LOCALE,
            @Query("deviceTypes") deviceTypes: String = ApiConstants.ENV.DEVICE_TYPES,
            @Query("operationEnv") operationEnv: String = ApiConstants.ENV.ENV,
            @Query("apiVersion") apiVersion: String = ApiConstants.ENV.API_VERSION,
            @Query("scanType") scanType: String = ApiConstants.ENV.TYPE,
            @Query("county") county: String,
            @Query("enable") enable: String = ApiConstants.ENV.ENABLE,
            @Query("pfSubscriptionProducts") pfSubscriptionProducts: String,
            @Query("expandContentItems") expandContentItems: Boolean = true,
            @Query("more") more: Boolean = true,
            @Query("offset") offset: String = ApiConstants.ENV.OFFSET,
            @Query("origin") origin: String,
            @Query("originalId") originalId: String,
            @Query("sortingVersion") sortingVersion: String = ApiConstants.ENV.SORTING_VERSION,
            @Query("total") total: Boolean = true,
            @Query("type") type: String = ApiConstants.ENV.TYPE_VOD,
            @Query("limit") limit: String,
            @Query("sortingId") sortingId: String,
            @Query("sortingCriteria") sortingCriteria: String,
            @Query("mediaLiveToken") mediaLiveToken: String,
            @Query("accountId") accountId: String,
            @Header("Cache-Control") cacheControl: String = "no-cache"
    ): Call<AssetResponse>
}

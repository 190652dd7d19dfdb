/*
 * Retrofit endpoints for channel lineups, EPG data, VOD items and playback info. Most use absolute
 * URLs, which override the base URL, while the first three take the whole URL at call time.
 * Default arguments pull device, locality, locale and environment values from ApiConstants.ENV, so
 * callers mostly supply ids, county and filters. Every method returns a Call except
 * getChannelsByUriFactory, which suspends and returns the parsed body directly.
 */
package com.normevik.repository.datasources.remote.retrofit

import com.normevik.domain.services.ApiConstants
import com.normevik.repository.datasources.remote.model.AssetResponse
import com.normevik.repository.datasources.remote.model.CatchUpResponse
import com.normevik.repository.datasources.remote.model.ChannelExtendedResponse
import com.normevik.repository.datasources.remote.model.ChannelResponse
import com.normevik.repository.datasources.remote.model.ChannelSubscribedResponse
import com.normevik.repository.datasources.remote.model.LivePlayingInfoResponse
import com.normevik.repository.datasources.remote.model.Schedule
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Url

interface ChannelsApi {

    /**
     * The caller supplies the complete request URL, so no default query values are added. The body
     * is parsed as AssetResponse.
     */
    @GET
    fun getChannelsByUri(@Url uri: String): Call<AssetResponse>

    /**
     * Suspending variant: Retrofit runs the request in the coroutine and throws on a non-2xx
     * status or a network failure instead of returning a Call.
     */
    @GET
    suspend fun getChannelsByUriFactory(@Url uri: String): AssetResponse

    /**
     * Same request as getChannelsByUri, but with a default no-cache header. This makes HTTP caches
     * revalidate instead of serving a stored response directly.
     */
    @GET
    fun getChannelsByUriWithoutCache(
        @Url uri: String,
        @Header("Cache-Control") cacheControl: String = "no-cache"
    ): Call<AssetResponse>

    @GET("https://api.tvprovider.example/scan/services?mdrmSupport=true")
    fun getChannels(
        @Query("device") device: String = ApiConstants.ENV.DEVICE,
        @Query("locality") locality: String = ApiConstants.ENV.LOCALITY,
        @Query("county") county: String,
        @Query("type") type: String = ApiConstants.ENV.TYPE
    ): Call<ChannelResponse>

    /**
     * The Kotlin parameter named device fills the envProvider query. The filter string is
     * URL-encoded as given, so JSON text such as the output of ChannelFilterParams.toString() can
     * be passed.
     */
    @GET("https://api.tvprovider.example/epg/services")
    fun getChannelsImages(
        @Query("envProvider") device: String,
        @Query("fields") fields: String,
        @Query("filter") filter: String
    ): Call<ChannelExtendedResponse>

    /**
     * All four queries are required, and none of them defaults from ApiConstants.
     */
    @GET("https://api.tvprovider.example/epg/events")
    fun getSchedules(
        @Query("filter") filter: String,
        @Query("fields") fields: String,
        @Query("limit") limit: Int,
        @Query("envProvider") envProvider: String
    ): Call<Schedule>

    /**
     * Same scan endpoint as getChannels, but it selects by identity alone and parses a
     * ChannelSubscribedResponse.
     */
    @GET("https://api.tvprovider.example/scan/services?mdrmSupport=true")
    fun getChannelsSubscribed(
        @Query("identity") identity: String
    ): Call<ChannelSubscribedResponse>

    /**
     * Mirrors getAssetByValue, except that subtype defaults to season and no limit query is sent.
     */
    @GET("https://api.tvprovider.example/vodproxy/items")
    fun getSeasons(
        @Query("type") type: String,
        @Query("originalId") originalId: String,
        @Query("apiVersion") apiVersion: String = ApiConstants.ENV.API_VERSION,
        @Query("county") county: String,
        @Query("depth") depth: Int = 1,
        @Query("deviceTypes") deviceTypes: String = ApiConstants.ENV.DEVICE_TYPES,
        @Query("operationName") operationName: String = ApiConstants.ENV.OPERATION_NAME_ITEMS_VOD,
        @Query("expandContentItems") expandContentItems: Boolean = true,
        @Query("pfSubscriptionProducts") pfSubscriptionProducts: String,
        @Query("enable") enable: String = "all",
        @Query("offset") offset: Int = 0,
        @Query("operator") operator: String = ApiConstants.ENV.LOCALITY,
        @Query("locale") locale: String = ApiConstants.ENV.LOCALE,
        @Query("total") total: Boolean = true,
        @Query("operationEnv") operationEnv: String = ApiConstants.ENV.ENV,
        @Query("scanType") scanType: String = ApiConstants.ENV.TYPE,
        @Query("enableListListNodes") enableListListNodes: Boolean = true,
        @Query("expandedContentItems") expandedContentItems: Boolean = true,
        @Query("subtype") subtype: String = "season"
    ): Call<AssetResponse>

    /**
     * offset and limit default to 0 and 25. Only type, originalId, county and
     * pfSubscriptionProducts have no default.
     */
    @GET("https://api.tvprovider.example/vodproxy/items")
    fun getAssetByValue(
        @Query("type") type: String,
        @Query("originalId") originalId: String,
        @Query("apiVersion") apiVersion: String = ApiConstants.ENV.API_VERSION,
        @Query("county") county: String,
        @Query("depth") depth: Int = 1,
        @Query("deviceTypes") deviceTypes: String = ApiConstants.ENV.DEVICE_TYPES,
        @Query("operationName") operationName: String = ApiConstants.ENV.OPERATION_NAME_ITEMS_VOD,
        @Query("expandContentItems") expandContentItems: Boolean = true,
        @Query("pfSubscriptionProducts") pfSubscriptionProducts: String,
        @Query("enable") enable: String = "all",
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 25,
        @Query("operator") operator: String = ApiConstants.ENV.LOCALITY,
        @Query("locale") locale: String = ApiConstants.ENV.LOCALE,
        @Query("total") total: Boolean = true,
        @Query("operationEnv") operationEnv: String = ApiConstants.ENV.ENV,
        @Query("scanType") scanType: String = ApiConstants.ENV.TYPE,
        @Query("enableListListNodes") enableListListNodes: Boolean = true,
        @Query("expandedContentItems") expandedContentItems: Boolean = true
    ): Call<AssetResponse>

    /**
     * The operation name defaults to itemPlayInfosForVODCatchUpDev. Callers must pass the event id
     * and both content references.
     */
    @GET("https://api.tvprovider.example/vodproxy/itemPlayInfos")
    fun getCatchupLiveInfo(
        @Query("operationEventId") operationEventId: String,
        @Query("contentRef") contentRef: String,
        @Query("contentRefUI") contentRefUI: String,
        @Query("mdrmSupport") mdrmSupport: Boolean = true,
        @Query("operationName") operationName: String = "itemPlayInfosForVODCatchUpDev",
        @Query("operator") operator: String = ApiConstants.ENV.LOCALITY,
        @Query("operationEnv") operationEnv: String = ApiConstants.ENV.ENV,
        @Query("deviceTypes") deviceTypes: String = ApiConstants.ENV.DEVICE_TYPES,
        @Query("device") device: String = ApiConstants.ENV.DEVICE
    ): Call<CatchUpResponse>

    /**
     * The parameter names keep the snake_case query keys, and all three values are required.
     */
    @GET("https://api.tvprovider.example/RTEFacade/GetLivePlayingInfo")
    fun getLivePlayingInfo(
        @Query("serial_number") serial_number: String,
        @Query("channel_external_id") channel_external_id: String,
        @Query("identity") identity: String
    ): Call<LivePlayingInfoResponse>

}

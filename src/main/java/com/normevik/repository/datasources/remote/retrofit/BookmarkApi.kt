/*
 * Retrofit declarations for reading and writing playback bookmarks on the VOD proxy. Both calls
 * carry the account, operation environment, operator and media token. Both return Call objects
 * that the caller must execute or enqueue.
 */
package com.normevik.repository.datasources.remote.retrofit

import com.normevik.repository.datasources.remote.model.BookmarkGetResponse
import com.normevik.repository.datasources.remote.model.BookmarkPostResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface BookmarkApi {

    /**
     * The absolute URL overrides the Retrofit base URL. Because the defaulted no-cache header
     * comes first, a caller who wants to keep that default must pass the later arguments by name.
     */
    @GET("https://api.tvprovider.example/vodproxy/getBookmarks")
    fun getBookmark(
        @Header("Cache-Control") cacheControl: String = "no-cache",
        @Query("accountId") accountId: String,
        @Query("bookmarkIds") bookmarkId: String,
        @Query("operationEnv") operationEnv: String,
        @Query("operator") operator: String,
        @Query("mediaLiveToken") mediaLiveToken: String,
    ): Call<BookmarkGetResponse>

    /**
     * Sent as a form-encoded body. Position and progress are sent as integers. No field is
     * nullable, so every field is always included.
     */
    @FormUrlEncoded
    @POST("https://api.tvprovider.example/vodproxy/setBookmark")
    fun doBookmark(
        @Field("accountId") accountId: String,
        @Field("bookmarkId") bookmarkId: String,
        @Field("ingestType") ingestType: String,
        @Field("position") position: Int,
        @Field("progress") progress: Int,
        @Field("seriesOriginalId") seriesOriginalId: String,
        @Field("season") season: String,
        @Field("episode") episode: String,
        @Field("poster") poster: String,
        @Field("posterOrigin") posterOrigin: String,
        @Field("title") title: String,
        @Field("rating") rating: String,
        @Field("operationEnv") operationEnv: String,
        @Field("operator") operator: String,
        @Field("mediaLiveToken") mediaLiveToken: String,
    ): Call<BookmarkPostResponse>

}

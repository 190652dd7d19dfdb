/*
 * Declares the Retrofit recording calls as suspend functions, each sending a token as a query
 * parameter. Listing, creating and deleting share one path built from two ApiConstants strings,
 * and delete adds the contentId segment to it.
 */
package com.normevik.repository.datasources.remote.retrofit

import com.normevik.domain.channel.AssetRecording
import com.normevik.domain.services.ApiConstants
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RecordingsApi {
    /**
     * filter takes a serialized filter, as RecordingFilterParams.toString produces it.
     */
    @GET(ApiConstants.RECORDING_URL + ApiConstants.RECORDING_REQUEST)
    suspend fun getRecordings(@Query("filter") filter: String, @Query("token") token: String): List<AssetRecording>

    /**
     * The programme to record goes in the query, and the reply is the recording created.
     */
    @POST(ApiConstants.RECORDING_URL + ApiConstants.RECORDING_REQUEST)
    suspend fun record(@Query("programmeId") programmeId: String, @Query("token") token: String): AssetRecording

    /**
     * Returns the raw Response, so an error status is not thrown and the caller checks
     * isSuccessful.
     */
    @DELETE(ApiConstants.RECORDING_URL + ApiConstants.RECORDING_REQUEST + "/{contentId}")
    suspend fun deleteRecording(@Path("contentId") contentId: String, @Query("token") token: String): retrofit2.Response<Unit>
}

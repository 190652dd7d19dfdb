/*
 * Retrofit endpoints for registering, listing and deleting a customer's terminals on the devices
 * service, and for renaming or reading a media player through the gateway. Device-service calls
 * send the token and language as headers and identify the customer and product by path segments.
 * Gateway calls pass the token as a query instead. Register, list and delete share one path
 * template; delete adds a trailing device id.
 */
package com.normevik.repository.datasources.remote.retrofit

import com.normevik.domain.device.DevicePost
import com.normevik.domain.device.GetTerminalResponse
import com.normevik.domain.device.PostTerminalResponse
import com.normevik.domain.device.UnregisterTerminalResponse
import com.normevik.repository.datasources.remote.model.CurrentDeviceResponse
import com.normevik.repository.datasources.remote.model.PostDeviceResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface DevicesApi {

    /**
     * The device is serialized as the request body, which the static JSON Content-Type header
     * describes.
     */
    @Headers("Content-Type: application/json", "componenteConsumidor: 1")
    @POST("https://devices.tvprovider.example/API/edonon/v1/{idcrm}/{idProducto}")
    fun postDevicesBran(
        @Header("token") token: String,
        @Header("idioma") language: String,
        @Path("idcrm") idcrm: String,
        @Path("idProducto") idProduct: String,
        @Body device: DevicePost
    ): Call<PostTerminalResponse>

    /**
     * cacheControl is nullable; passing null makes Retrofit omit the header, while the default
     * asks caches for a fresh listing.
     */
    @Headers("Content-Type: application/json", "componenteConsumidor: 1")
    @GET("https://devices.tvprovider.example/API/edonon/v1/{idcrm}/{idProducto}")
    fun getDevices(
        @Header("token") token: String,
        @Path("idcrm") idcrm: String,
        @Path("idProducto") idProduct: String,
        @Header("idioma") language: String,
        @Header("Cache-Control") cacheControl: String? = "no-cache"
    ): Call<GetTerminalResponse>

    /**
     * The gateway takes positional queries: arg0 is the media player id and arg1 the new alias.
     */
    @Headers("Content-Type: application/json")
    @GET("https://mediagateway.example/qsp/gateway/http/js/deviceService/updateMpName")
    fun setDevice(
        @Query("arg0") mediaPlayerId: String,
        @Query("arg1") alias: String,
        @Query("token") token: String
    ): Call<PostDeviceResponse>

    /**
     * The language is fixed to es in the static headers and is not passed in.
     */
    @Headers("Content-Type: application/json", "componenteConsumidor: 1", "idioma: es")
    @GET("https://mediagateway.example//qsp/gateway/http/js/deviceService/getMpById")
    fun getCurrentDevice(
        @Query("arg0") mediaPlayerId: String,
        @Query("token") token: String
    ): Call<CurrentDeviceResponse>

    /**
     * This call suspends, so a non-2xx status surfaces as a thrown exception instead of a Call
     * result.
     */
    @Headers("Content-Type: application/json", "componenteConsumidor: 1")
    @DELETE("https://devices.tvprovider.example/API/edonon/v1/{idcrm}/{idProducto}/{idDispositivo}")
    suspend fun deleteDevice(
        @Header("token") token: String,
        @Path("idcrm") idcrm: String,
        @Path("idProducto") idProductor: String,
        @Path("idDispositivo") device: String,
        @Header("idioma") language: String
    ): UnregisterTerminalResponse

}

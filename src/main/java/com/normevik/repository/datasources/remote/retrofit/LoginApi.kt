/*
 * Declares the Retrofit endpoints for signing in and for reading account, product, locality,
 * service and household data. Each annotation holds an absolute URL, so Retrofit uses it as
 * written instead of the client's base URL. Every method returns an unexecuted Call that the
 * caller must execute or enqueue. The nullable session token travels differently per endpoint: as
 * a header, as a token query or as an identity query.
 */
package com.normevik.repository.datasources.remote.retrofit

import com.normevik.domain.login.LoginPost
import com.normevik.domain.login.ProductFiltersPost
import com.normevik.domain.services.ApiConstants
import com.normevik.repository.datasources.remote.model.AccountIdResponse
import com.normevik.repository.datasources.remote.model.AccountLocalityResponse
import com.normevik.repository.datasources.remote.model.AccountServicesResponse
import com.normevik.repository.datasources.remote.model.BaseResponseApi
import com.normevik.repository.datasources.remote.model.HouseHoldResponse
import com.normevik.repository.datasources.remote.model.LoginResponse
import com.normevik.repository.datasources.remote.model.ProductsResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface LoginApi {
    /**
     * Sends the credentials in loginPost as a JSON body, together with fixed consumer, version and
     * language headers.
     */
    @POST("https://api.operator.example/API/autenticacion/v1/tokens")
    @Headers("Content-Type: application/json",
            "idconsumidor: CONSUMER_ID_PLACEHOLDER",
            "versionconsumidor: 1.0",
            "idioma: es")
    fun doLogin(@Body loginPost: LoginPost) : Call<LoginResponse>

    @POST("https://api.operator.example/API/productos/v1/{idcrm}")
    @Headers("Content-Type: application/json", "componenteConsumidor: 1")

    fun getProducts(@Header("token") token: String?,
                    @Header("idioma") language: String,
                    @Path("idcrm") idcrm: String,
                    @Body productFilters: ProductFiltersPost): Call<ProductsResponse>


    @FormUrlEncoded
    @POST("https://frontal.operator.example/API/autenticacion/v1/tokens")
    fun relogin(@Field("username") username: String,
                @Field("password") password: String): Call<BaseResponseApi>

    @GET("https://gateway.tvplatform.example/qsp/gateway/http/js/contextService/getCurrentContext")
    @Headers("Content-Type: application/json", "componenteConsumidor: 1", "idioma: es")
    fun getAccountUId(@Query("token") token : String?) : Call<AccountIdResponse>

    @GET("https://gateway.tvplatform.example/qsp/gateway/http/js/accountService/getByAccountNumber")
    @Headers("Content-Type: application/json", "componenteConsumidor: 1", "idioma: es")
    fun getAccountLocality(@Query("arg0") accountNumber: String,
                           @Query("token") token : String?) : Call<AccountLocalityResponse>

    /**
     * arg1 defaults to CURRENT and locale defaults to the locality constant. Kotlin fills these
     * defaults in at the call site, so the query always carries them unless a caller overrides
     * them.
     */
    @GET("https://gateway.tvplatform.example/adaptor/hue-gateway/gateway/http/js/acquiredContentListService/getByAccountUIDAndItemType")
    @Headers("Content-Type: application/json", "componenteConsumidor: 1", "idioma: es")
    fun getAccountServices(@Query("arg0") accountUid: String ,
                           @Query("arg1") arg1: String = "CURRENT",
                           @Query("arg2") arg2: String,
                           @Query("locale") locale : String = ApiConstants.ENV.LOCALITY,
                           @Query("token") token : String?) : Call<AccountServicesResponse>
    @GET("https://frontal.operator.example/RTEFacade/GetHousehold")
    fun getHouseHold(@Query("identity") token: String?) : Call<HouseHoldResponse>
}

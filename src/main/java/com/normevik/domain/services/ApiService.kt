/*
 * Declares the HTTP calls as Retrofit methods, each returning an RxJava Single, so no request is
 * sent until the Single is subscribed. Paths come from ApiConstants. Relative paths resolve
 * against the base URL of the Retrofit instance, while getCMSMenu and setDevice carry full URLs
 * and getCMSConfig receives its URL on each call. Where present, the NotApplyOfflineCache and
 * NotApplyResponseCache booleans travel as request headers.
 */
package com.normevik.domain.services

import com.normevik.domain.cms.ConfigItemJSON
import com.normevik.domain.home.menu.MenuItemList
import com.normevik.domain.login.Household
import com.normevik.domain.login.Login
import com.normevik.domain.login.Logout
import com.normevik.domain.remember.Remember
import com.normevik.repository.datasources.remote.model.ParentalRatingList
import com.normevik.repository.datasources.remote.model.Schedule
import com.normevik.repository.datasources.remote.model.Section
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {

    /**
     * Form-encoded POST that sends profile_id as the body field.
     */
    @FormUrlEncoded
    @POST(ApiConstants.LOGIN_ENDPOINT)
    fun login(@Header("NotApplyOfflineCache") notApplyOfflineCache: Boolean, @Header("NotApplyResponseCache") notApplyResponseCache: Boolean,
              @Field("profile_id") profile_id: Long): Single<Login>

    /**
     * Same path as login but with no body fields, so it has no FormUrlEncoded annotation, because
     * Retrofit rejects a form-encoded method without at least one Field.
     */
    @POST(ApiConstants.LOGIN_ENDPOINT)
    fun loginWithoutProfileId(@Header("NotApplyOfflineCache") notApplyOfflineCache: Boolean, @Header("NotApplyResponseCache") notApplyResponseCache: Boolean): Single<Login>

    @GET(ApiConstants.HOUSEHOLD_ENDPOINT)
    fun getHousehold(
        @Query("url_session_id")
        url_session_id: Long): Single<Household>

    @GET(ApiConstants.REMEMBER_PASSWORD)
    fun getRemember(@Header("NotApplyOfflineCache") notApplyOfflineCache: Boolean, @Header("NotApplyResponseCache") notApplyResponseCache: Boolean,
                    @Query("username") username: String, @Query("model_external_id") model_external_id: String): Single<Remember>

    @GET(ApiConstants.PARENTAL_RATINGS)
    fun getParentalRatings(): Single<ParentalRatingList>

    @GET(ApiConstants.LOGOUT_ENDPOINT)
    fun logout(@Query("identity") token: String): Single<Logout>

    /**
     * The three password values go in the form body while identity is sent in the query string.
     */
    @FormUrlEncoded
    @POST(ApiConstants.UPDATE_PASSWORD_ENDPOINT)
    fun updatePassword(@Header("NotApplyOfflineCache") notApplyOfflineCache: Boolean, @Header("NotApplyResponseCache") notApplyResponseCache: Boolean,
                       @Field("old_password") old_password: String, @Field("new_password") new_password: String, @Field(
                           "new_password_retyped"
                       ) new_password_retyped: String, @Query("identity") identity: String): Single<*>

    @GET(ApiConstants.MENU_ENDPOINT)
    fun getMenu(): Single<MenuItemList>

    /**
     * The Url parameter replaces the base URL entirely, so the caller must pass the complete
     * configuration address.
     */
    @GET
    fun getCMSConfig(@Url url: String): Single<List<ConfigItemJSON>>

    /**
     * A full URL in the annotation makes this call ignore the instance's base URL.
     */
    @GET(ApiConstants.CMS_URL + ApiConstants.CMS_MENU_ENDPOINT)
    fun getCMSMenu(): Single<List<Section>>

    /**
     * Sends four query parameters; limit is written as a decimal number.
     */
    @GET(ApiConstants.SCHEDULES_ENDPOINT)
    fun getEpgOld(
        @Query("filter")
        filter: String,
        @Query("fields")
        fields: String,
        @Query("limit")
        limit: Int,
        @Query("envProvider")
        envProvider: String
    ): Single<Schedule>

    /**
     * Username and password are sent form-encoded, and the reply is parsed into the same Login
     * type as login.
     */
    @FormUrlEncoded
    @POST(ApiConstants.SESSION_ENDPOINT)
    fun getSessionId(
        @Field("username")
        username: String,
        @Field("password")
        password: String
    ): Single<Login>

    /**
     * Absolute URL, so the base URL is ignored; the serial number and name are sent as query
     * parameters of a GET.
     */
    @GET(ApiConstants.BASE_URL + ApiConstants.REGISTER_DEVICE)
    fun setDevice(@Header("NotApplyOfflineCache") notApplyOfflineCache: Boolean, @Header("NotApplyResponseCache") notApplyResponseCache: Boolean, @Query("serial_number") serialNumber: String, @Query(
        "name") name: String): Single<Login>


}

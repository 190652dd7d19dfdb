/*
 * Declares the Retrofit calls that list, read, delete and write account preferences on the
 * settings backend, plus a CMS call for the settings screen. Every backend call identifies the
 * account and environment with accountId, mediaLiveToken, operationEnv and operator, so callers
 * must supply the same four values to each. getCMSSettings reads the same CMS path as the menu
 * calls in MenuApi but decodes the result as a list of SettingView.
 */
package com.normevik.repository.datasources.remote.retrofit

import com.normevik.repository.datasources.remote.model.SettingView
import com.normevik.repository.datasources.remote.model.SettingsList
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface SettingsApi {
    /** ================== ENDPOINTS DEL BACK ============================ */
    @GET("https://frontal.operator.example/servconf/getPreferencesList")
    fun getSettingsList(@Query("accountId") accountId: String,
                        @Query("mediaLiveToken") mediaLiveToken: String,
                        @Query("operationEnv") operationEnv: String,
                        @Query("operator") operator: String,
                        @Header("Cache-Control") cacheControl: String = "no-cache"
    ): Call<SettingsList>

    /**
     * Although this is a POST, every value travels in the query string and there is no body
     * parameter, so Retrofit posts an empty body. The result decodes as the same SettingsList type
     * as the list call.
     */
    @POST("https://frontal.operator.example/servconf/getPreference")
    fun getSetting(@Query("accountId") accountId: String,
                   @Query("mediaLiveToken") mediaLiveToken: String,
                   @Query("preferenceId") preferenceId: String,
                   @Query("favouritesListId") favouritesListId: String,
                   @Query("operationEnv") operationEnv: String,
                   @Query("operator") operator: String
    ): Call<SettingsList>

    /**
     * Takes no preferenceId, only the four values that identify the account and environment.
     */
    @DELETE("https://frontal.operator.example/servconf/deletePreferences")
    fun deleteSettings(@Query("accountId") accountId: String,
                       @Query("mediaLiveToken") mediaLiveToken: String,
                       @Query("operationEnv") operationEnv: String,
                       @Query("operator") operator: String
    ): Call<SettingsList>

    /**
     * Sends one preference as form fields. The Unit result means no model is decoded from the
     * response, so only the call's outcome matters.
     */
    @FormUrlEncoded
    @POST("https://frontal.operator.example/servconf/setPreference")
    fun setSetting(@Field("accountId") accountId: String,
                   @Field("preferenceId") preferenceId: String,
                   @Field("preferenceValue") preferenceValue: String,
                   @Field("mediaLiveToken") mediaLiveToken: String,
                   @Field("favouritesListId") favouritesListId: String,
                   @Field("operationEnv") operationEnv: String,
                   @Field("operator") operator: String,
                   @Header("Content-Type") contentType: String = "application/x-www-form-urlencoded"
    ): Call<Unit>


    /** ================= ENDPOINTS DE LA UI ============================ */
    @GET("https://cms.operator.example/views.json")
    fun getCMSSettings(): Call<List<SettingView>>
}

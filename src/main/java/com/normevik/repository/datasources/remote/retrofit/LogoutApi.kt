/*
 * Declares one Retrofit GET that logs out by sending the token as the identity query, returning an
 * unexecuted Call.
 */
package com.normevik.repository.datasources.remote.retrofit

import com.normevik.repository.datasources.remote.model.BaseResponseApi
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface LogoutApi {
    @GET("https://frontal.operator.example/RTEFacade/Logout")
    fun doLogout(@Query("identity") token: String?): Call<BaseResponseApi>
}

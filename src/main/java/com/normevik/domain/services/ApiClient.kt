/*
 * Builds an ApiService from a base URL. Call Builder, then optionally withCookies, then build.
 * build turns the OkHttp builder into a client and sets up Retrofit with Gson parsing and RxJava 3
 * call adapting. BackendUrlInterceptor is always added, and the cookie interceptors run after it.
 */
package com.normevik.domain.services

import android.content.Context
import com.normevik.remote.AddCookieInterceptor
import com.normevik.remote.BackendUrlInterceptor
import com.normevik.remote.ReceivedCookieInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Builds the RxJava client of [ApiService] for a base URL. */
class ApiClient private constructor(private val url: String, private val context: Context) {

    /**
     * Kept as a builder so that withCookies can still add interceptors. It must be called before
     * build, because build takes the client at that moment.
     */
    private val client = OkHttpClient.Builder().addInterceptor(BackendUrlInterceptor())

    /**
     * Returns this ApiClient so the calls can be chained. Calling it twice adds each cookie
     * interceptor twice.
     */
    fun withCookies() = apply {
        client.addInterceptor(AddCookieInterceptor()).addInterceptor(ReceivedCookieInterceptor())
    }

    fun build(): ApiService = Retrofit.Builder()
        .baseUrl(url)
        .client(client.build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()
        .create(ApiService::class.java)

    companion object {
        // JvmStatic lets Java call ApiClient.Builder(url, context) as a static factory.
        @JvmStatic
        fun Builder(url: String, context: Context) = ApiClient(url, context)
    }
}

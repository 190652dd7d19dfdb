/*
 * Builds the Retrofit client for the remote APIs by combining an OkHttp client from
 * createHttpClient with a Gson converter from createGson. The OkHttp client chains the cookie,
 * backend URL and authorization interceptors, keeps a disk cache in the app cache directory and
 * retries failed connections. Gson gets custom deserializers for SettingItem and SectionItem.
 */
package com.normevik.remote

import android.content.Context
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.normevik.repository.datasources.remote.model.SectionItem
import com.normevik.repository.datasources.remote.model.SectionItemDeserializer
import com.normevik.repository.datasources.remote.model.SettingItem
import com.normevik.repository.datasources.remote.model.SettingItemsDeserializer
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiFactory {

    fun createRetrofit(context: Context): Retrofit {
        return Retrofit.Builder()
            .baseUrl("https://api.example/")
            .client(createHttpClient(context))
            .addConverterFactory(GsonConverterFactory.create(createGson()))
            .build()
    }

    private fun createHttpClient(context: Context): OkHttpClient {

        // Application interceptors run in the order added, so AuthorizationInterceptor is nearest
        // the network: when it retries with chain.proceed, the earlier interceptors are not run
        // again for that retry.
        return OkHttpClient.Builder()
            .addNetworkInterceptor(StethoInterceptor())
            .addInterceptor(BackendUrlInterceptor())
            .addInterceptor(AddCookieInterceptor())
            .addInterceptor(ReceivedCookieInterceptor())
            .addInterceptor(AuthorizationInterceptor(context))
            .cache(Cache(context.cacheDir, 10L * 1024 * 1024))
            .retryOnConnectionFailure(true)
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .build()

    }

    private fun createGson(): Gson {
        return GsonBuilder()
            .registerTypeAdapter(SettingItem::class.java, SettingItemsDeserializer())
            .registerTypeAdapter(SectionItem::class.java, SectionItemDeserializer())
            .setLenient()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            .create()
    }

}

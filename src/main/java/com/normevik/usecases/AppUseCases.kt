/*
 * Holds small use cases for configuration, cache, parental rating, live playback and logout. Each
 * one catches its own failures and returns a fallback instead of throwing: guest mode off, an
 * empty list, the unchanged asset or a KO reply. The blocking execute and blockingGet calls run on
 * Dispatchers.IO.
 */
package com.normevik.usecases

import android.content.Context
import com.normevik.R
import com.normevik.database.model.RRating
import com.normevik.domain.api.BaseResponseApi
import com.normevik.domain.api.ResponseAttr
import com.normevik.domain.channel.Asset
import com.normevik.domain.channel.IAsset
import com.normevik.domain.cms.ConfigurationItem
import com.normevik.domain.services.ApiService
import com.normevik.platform.PreferenceService
import com.normevik.repository.datasources.remote.retrofit.ChannelsApi
import com.normevik.repository.datasources.remote.retrofit.ConfigurationApi
import com.normevik.repository.datasources.remote.retrofit.LogoutApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/** Loads the configuration and keeps its splash images for the next start; a failure gives guest mode off. */
class GetConfigurationUseCase(
    private val configurationApi: ConfigurationApi,
    private val preferenceService: PreferenceService,
    private val context: Context
) {
    suspend operator fun invoke(): ConfigurationItem {
        // The elvis covers the whole try, so both a null from firstOrNull and a caught exception
        // return the fallback before anything is saved.
        val item = try {
            configurationApi.getCMSConfig().firstOrNull()
        } catch (e: Exception) {
            null
        } ?: return ConfigurationItem(false, null, null)
        // The keys come from string resources. A null splash removes the stored one, because
        // putString with null removes the key.
        preferenceService.savePreference(context.getString(R.string.splash), item.splash)
        preferenceService.savePreference(context.getString(R.string.splash_background), item.splashBackground)
        return item
    }
}

/** Empties the HTTP cache of the app's Retrofit client. */
class ResetCacheUseCase(private val retrofit: Retrofit) {
    /**
     * Runs on IO because evicting touches the disk. runCatching swallows a failed cast of the call
     * factory as well as an eviction error, and a missing cache just skips the eviction.
     */
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        runCatching { (retrofit.callFactory() as OkHttpClient).cache()?.evictAll() }
        // Makes the use case return Unit instead of the Result.
        Unit
    }
}

class GetParentalRatingUseCase(private val apiService: ApiService) {
    /**
     * blockingGet waits for the RxJava Single, which is why this runs on IO. An error or null
     * ratings both give an empty list.
     */
    suspend operator fun invoke(): List<RRating> = withContext(Dispatchers.IO) {
        runCatching { apiService.getParentalRatings().blockingGet().ratings }.getOrNull() ?: emptyList()
    }
}

class SetParentalRatingUseCase(private val preferenceService: PreferenceService) {
    /**
     * Stores the level as text; for example, level 12 is saved as "12".
     */
    suspend operator fun invoke(rating: RRating) =
        preferenceService.savePreference(PreferenceService.PARENTAL_RATING, rating.level.toString())
}

/** Gives a live asset the uri it is played from now; on a failure the asset stays as it is. */
class GetLiveInfoUseCase(
    private val channelsApi: ChannelsApi,
    private val preferenceService: PreferenceService
) {
    /**
     * A missing media player id or token is sent as an empty string.
     */
    suspend operator fun invoke(asset: IAsset): IAsset = withContext(Dispatchers.IO) {
        // A failed call, a null body or a null uri all return the given asset unchanged.
        val uri = runCatching {
            channelsApi.getLivePlayingInfo(
                preferenceService.getPreference(PreferenceService.MEDIAPLAYERID) ?: "",
                asset.idAsset,
                preferenceService.getPreference(PreferenceService.TOKEN) ?: ""
            ).execute().body()?.uri
        }.getOrNull() ?: return@withContext asset
        // Builds a new Asset rather than changing the given one. The name is dropped, and the id,
        // type and current event are carried over.
        Asset(asset.idAsset, null, uri, asset.type, asset.currentEvent)
    }
}

/** Logs out with the stored token; the callback gets the reply, or a KO one when there is none. */
class DoLogoutUseCase(
    private val logoutApi: LogoutApi,
    private val preferenceService: PreferenceService
) {
    /**
     * enqueue runs the call in the background, and Retrofit on Android delivers the callbacks on
     * the main thread.
     */
    fun execute(callback: (BaseResponseApi) -> Unit) {
        logoutApi.doLogout(preferenceService.getPreference(PreferenceService.TOKEN)).enqueue(object : Callback<BaseResponseApi> {
            // An empty body gives description "KO" with the HTTP code as status; for example, a
            // 500 reply gives status "500".
            override fun onResponse(call: Call<BaseResponseApi>, response: Response<BaseResponseApi>) =
                callback(response.body() ?: BaseResponseApi(ResponseAttr("KO", response.code().toString())))

            // A network failure gives status "-1" with the exception's message, which may be null.
            override fun onFailure(call: Call<BaseResponseApi>, t: Throwable) =
                callback(BaseResponseApi(ResponseAttr(t.message, "-1")))
        })
    }
}

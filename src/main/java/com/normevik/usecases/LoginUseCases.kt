/*
 * Holds the login, device registration and settings use cases. Each one switches to Dispatchers.IO
 * and maps failures to a result instead of throwing. A status of "0" marks success in the replies
 * they read.
 */
package com.normevik.usecases

import com.normevik.domain.api.ResponseAttr
import com.normevik.domain.login.LoginResponseApi
import com.normevik.domain.settings.SettingsList
import com.normevik.domain.services.ApiConstants
import com.normevik.platform.PreferenceService
import com.normevik.repository.datasources.remote.LoginRemoteDataSource
import com.normevik.repository.datasources.remote.retrofit.SettingsApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.withContext

/** Logs in, keeps the credentials for token renewal, then brings the account's products. */
class DoLoginUseCase(
    private val loginRemoteDataSource: LoginRemoteDataSource,
    private val preferenceService: PreferenceService
) {
    suspend operator fun invoke(username: String, password: String): LoginResponseApi = withContext(Dispatchers.IO) {
        try {
            // single throws unless the flow emits exactly one value, and the catch turns that into
            // status "-1".
            val login = loginRemoteDataSource.doLogin(username, password).single()
            // Only status "0" stores the credentials and loads the products.
            if (login.response.status == "0") {
                preferenceService.savePreference(PreferenceService.USERNAME, username)
                preferenceService.savePreference(PreferenceService.PASSWORD, password)
                // If this load fails, the credentials are already saved, yet the caller gets the
                // "-1" reply from the catch.
                login.products = loginRemoteDataSource.getProducts().single()
            }
            login
        } catch (e: Exception) {
            // The description is the exception's message and may be null.
            LoginResponseApi(ResponseAttr(e.message, "-1"))
        }
    }
}

/** Registers this device: "0" when it is registered, else "authentication_<status>". */
class PostDevicesBranUseCase(private val loginRemoteDataSource: LoginRemoteDataSource) {
    suspend operator fun invoke(): String = withContext(Dispatchers.IO) {
        // Any exception, including a flow that does not emit exactly one value, gives status "-1".
        val status = try {
            loginRemoteDataSource.postDevicesBranCompleteFlow().single().response.status
        } catch (e: Exception) {
            "-1"
        }
        // Every other status gets the prefix: for example, "3" gives "authentication_3", a failure
        // gives "authentication_-1" and a null status gives "authentication_null".
        if (status == "0") "0" else "authentication_$status"
    }
}

/** Fetches the account's settings list; a failure gives an empty one. */
class GetSettingsListIdUseCase(
    private val settingsApi: SettingsApi,
    private val preferenceService: PreferenceService
) {
    suspend operator fun invoke(): SettingsList = withContext(Dispatchers.IO) {
        try {
            // A missing account id or medialive token is sent as an empty string.
            settingsApi.getSettingsList(
                preferenceService.getPreference(PreferenceService.IDACCOUNT) ?: "",
                preferenceService.getPreference(PreferenceService.TOKEN_MEDIALIVE) ?: "",
                ApiConstants.ENV.ENV,
                ApiConstants.ENV.LOCALITY
            ).execute().body()
        } catch (e: Exception) {
            // A null body and an exception both end in a new empty SettingsList.
            null
        } ?: SettingsList()
    }
}

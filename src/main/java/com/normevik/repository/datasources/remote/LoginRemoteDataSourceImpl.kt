/*
 * Wraps the Retrofit login, household, product and device endpoints as flows that each run one
 * blocking `execute()` call and emit at most one mapped result. State passes between the calls
 * through `PreferenceService`. `doLogin` stores TOKEN and IDCRM, which `getProducts` and
 * `postDevicesBranApi` read back as request arguments. `postDevicesBranApi` then stores
 * TOKEN_MEDIALIVE and MEDIAPLAYERID, which the device and account helpers force-unwrap, so login
 * has to come before device registration. A failed HTTP status throws, while a non-zero response
 * code is broadcast as `INTENT_ERROR` with an endpoint prefix. The Kotlin `analytics` object gets
 * user and device fields along the way.
 */
package com.normevik.repository.datasources.remote

import com.google.gson.Gson
import com.normevik.App
import com.normevik.common.analytics.DefaultAnalytics
import com.normevik.domain.api.BaseResponseApi
import com.normevik.domain.api.ResponseAttr
import com.normevik.domain.device.DevicePost
import com.normevik.domain.device.DeviceResponse
import com.normevik.domain.login.Household
import com.normevik.domain.login.LoginPost
import com.normevik.domain.login.LoginResponseApi
import com.normevik.domain.login.Product
import com.normevik.domain.login.ProductFiltersPost
import com.normevik.domain.services.ApiConstants
import com.normevik.platform.PreferenceService
import com.normevik.repository.datasources.remote.model.ErrorResponse
import com.normevik.repository.datasources.remote.model.toDomain
import com.normevik.repository.datasources.remote.retrofit.DevicesApi
import com.normevik.repository.datasources.remote.retrofit.LoginApi
import com.normevik.utils.DateUtils
import com.normevik.utils.DeviceUtils
import com.normevik.utils.LocalBroadcastComponent
import com.normevik.utils.LocaleHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Remote data source that takes its three collaborators by constructor and pulls `analytics` from
 * Koin through `KoinComponent`.
 */
class LoginRemoteDataSourceImpl(
    private val loginApi: LoginApi,
    private val preferenceService: PreferenceService,
    private val devicesApi: DevicesApi
) : LoginRemoteDataSource, KoinComponent {

    /**
     * Resolved from Koin on first access; `LazyThreadSafetyMode.NONE` means the lazy
     * initialisation itself is not synchronised.
     */
    val analytics: DefaultAnalytics by inject(mode = LazyThreadSafetyMode.NONE)

    /**
     * Emits one `LoginResponseApi` when the body is present and nothing when it is null. An HTTP
     * failure throws before any preference or analytics field is touched.
     */
    override suspend fun doLogin(username: String, password: String): Flow<LoginResponseApi> {
        return flow {
            val call = loginApi.doLogin(LoginPost(username, password)).execute()
            if (!call.isSuccessful) throw Exception("NetworkCall error")
            // This check is also true when the body or `responseDefault` is null, which broadcasts
            // "login_0" with an empty description. A code of 5 gives "login_5". Either way the
            // flow keeps going and still saves and emits the body.
            if (call.body()?.responseDefault?.code != 0) {
                LocalBroadcastComponent.sendBroadcastMessage(
                    "INTENT_ERROR", "login_" + (call.body()?.responseDefault?.code
                        ?: 0), call.body()?.responseDefault?.description ?: ""
                )
            }
            // The stored TOKEN and IDCRM are what `getProducts` and `postDevicesBranApi` later
            // send as request arguments.
            call.body()?.let { response ->
                preferenceService.savePreference(PreferenceService.TOKEN, response.token?.token)
                preferenceService.savePreference(PreferenceService.IDCRM, response.token?.crm?.idCrm)
                emit(response.toDomain())
            }
            // These analytics fields are set after the emit and whether or not a body arrived.
            // `idCrm` falls back to "" when the body or CRM is missing.
            analytics.analyticsConfiguration.brand = "ExampleBrand"
            analytics.analyticsConfiguration.idCrm = call.body()?.token?.crm?.idCrm ?: ""
            analytics.analyticsConfiguration.deviceType = ApiConstants.ENV.DEVICE_TYPES
            analytics.analyticsConfiguration.userParentalRating = "18"
            analytics.analyticsConfiguration.userInterfaceLanguage = ""
            analytics.analyticsConfiguration.userAudioLanguage =
                preferenceService.getPreference(PreferenceService.AUDIO_PREFERENCE, "")
            analytics.analyticsConfiguration.userSubtitleLanguage = ""


        }.flowOn(Dispatchers.IO)
    }

    /**
     * The token comes in as an argument instead of being read from preferences. Only the HTTP
     * status is checked, not the response code.
     */
    override suspend fun getHouseHold(token: String): Flow<Household> {
        return flow<Household> {
            val call = loginApi.getHouseHold(token).execute()
            if (!call.isSuccessful) throw Exception("NetworkCall error")
            call.body()?.let { response ->
                emit(response.toDomain())
            }

        }.flowOn(Dispatchers.IO)
    }

    override suspend fun getProducts(): Flow<List<Product>> {
        return flow {
            val productFiltersPost = ProductFiltersPost()
            // Sends the stored TOKEN and IDCRM, using "" for either if it is absent. `App.get()!!`
            // throws if no application instance is available.
            val call = loginApi.getProducts(
                preferenceService.getPreference(PreferenceService.TOKEN)
                    ?: "",
                LocaleHelper.getLanguage(App.get()!!) ?: "",
                preferenceService.getPreference(PreferenceService.IDCRM)
                    ?: "", productFiltersPost
            ).execute()
            // A null error body makes Gson return null, so the broadcast key falls back to
            // "productos_0". The stored token and county are cleared before the exception ends the
            // flow.
            if (!call.isSuccessful) {
                val error: ErrorResponse? =
                    Gson().fromJson<ErrorResponse>(
                        call.errorBody()?.string(),
                        ErrorResponse::class.java
                    )
                preferenceService.removeUserTokenAndCounty()
                LocalBroadcastComponent.sendBroadcastMessage(
                    "INTENT_ERROR", "productos_" + (error?.responseDefault?.code
                        ?: 0), error?.responseDefault?.description
                )
                throw Exception("NetworkCall error")
            }
            // A body-level error clears the session and broadcasts, but it does not throw, so any
            // body that is present is still emitted below.
            if (call.body()?.responseDefault?.code != 0) {
                preferenceService.removeUserTokenAndCounty()
                LocalBroadcastComponent.sendBroadcastMessage(
                    "INTENT_ERROR", "productos_" + (call.body()?.responseDefault?.code
                        ?: 0), call.body()?.responseDefault?.description
                )
            }
            call.body()?.let { response ->
                if (response.products.isEmpty()) throw Exception("Language not allowed")
                emit(response.products.filter { it.components != null }.map { it.toDomain() })
            }

        }.flowOn(Dispatchers.IO)
    }

    /**
     * Re-emits each value of `postDevicesBran` unchanged, one inner flow at a time, in order.
     */
    override suspend fun postDevicesBranCompleteFlow(): Flow<DeviceResponse> {
        return postDevicesBran().flatMapConcat {
            flow<DeviceResponse> {
                emit(it)
            }
        }
    }

    suspend fun postDevicesBran(): Flow<DeviceResponse> {
        // This is read when the function is called, before `postDevicesBranApi` runs and
        // overwrites TOKEN_MEDIALIVE. It therefore records whether a token existed before this
        // registration.
        val isFirstLogin =
            preferenceService.getPreference(PreferenceService.TOKEN_MEDIALIVE).isNullOrEmpty()
        return postDevicesBranApi().flatMapConcat {
            // Any status other than "0" short-circuits to a "KO" response carrying that status, or
            // "-1" when the status is null.
            if (it.response.status != "0") {
                return@flatMapConcat flowOf(
                    DeviceResponse(
                        ResponseAttr(
                            "KO",
                            it.response.status ?: "-1"
                        ),
                        null
                    )
                )
            } else {
                // On success the current device uid is fetched; a null or empty uid becomes a
                // "KO"/"-1" response.
                getCurrentDevice().flatMapConcat { idDevice ->
                    if (idDevice.isNullOrEmpty()) {
                        return@flatMapConcat flowOf(DeviceResponse(ResponseAttr("KO", "-1"), null))
                    } else {
                        // When a media token was already stored, the registration response is
                        // passed through without renaming the device.
                        if (!isFirstLogin) return@flatMapConcat flowOf(it)
                        else {
                            // The name is the device type followed by the current time formatted
                            // as yyyyMMdd'T'HH:mm.
                            val deviceName = DeviceUtils.getDeviceType() +
                                    DateUtils.formatCurrentDate("yyyyMMdd'T'HH:mm")
                            // `postDevice` reports "SUCCESS" only when the server result is 1.
                            // Otherwise the registration response is still emitted below, just
                            // without the analytics update or the rename.
                            return@flatMapConcat postDevice("", deviceName).flatMapConcat { response ->
                                if (response.response.status == "SUCCESS") {
                                    // A null device list gives the string "null" here, because
                                    // `toString()` is called on a nullable Int.
                                    analytics.analyticsConfiguration.numberOfDevices =
                                        it.devices?.size.toString()
                                    analytics.analyticsConfiguration.deviceID =
                                        preferenceService.getPreference(PreferenceService.CURRENT_DEVICE, "")
                                    analytics.sendConfiguration()

                                    // `first` throws `NoSuchElementException` when no device id
                                    // equals CURRENT_DEVICE. A match is renamed only inside the
                                    // response object. The lambda's `it` shadows the outer
                                    // response.
                                    it.devices?.first {
                                        it.id == preferenceService.getPreference(
                                            PreferenceService.CURRENT_DEVICE
                                        )!!
                                    }
                                        ?.let { it.name = deviceName }
                                }
                                // The outer registration response is always what this path emits.
                                flowOf(it)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Posts the device registration and stores the tokens that the later device calls depend on.
     */
    private suspend fun postDevicesBranApi(): Flow<DeviceResponse> {
        return flow {
            val postDevice = DevicePost()
            val tokenMedialive = preferenceService.getPreference(PreferenceService.TOKEN_MEDIALIVE)
            // The medialive token is sent only when one is already stored; otherwise `DevicePost`
            // keeps its defaults.
            if (!tokenMedialive.isNullOrEmpty()) postDevice.tokenMedialive =
                preferenceService.getPreference(PreferenceService.TOKEN_MEDIALIVE)!!

            val call =
                devicesApi.postDevicesBran(
                    preferenceService.getPreference(PreferenceService.TOKEN) ?: "",
                    LocaleHelper.getLanguage(App.get()!!) ?: "",
                    preferenceService.getPreference(PreferenceService.IDCRM) ?: "",
                    (preferenceService.getPreference(PreferenceService.IDPRODUCT)
                        ?: ""),
                    postDevice
                ).execute()
            // Same handling as `getProducts`, but with the "authentication_" prefix. The session
            // is cleared and the flow ends with an exception.
            if (!call.isSuccessful) {
                val error: ErrorResponse? =
                    Gson().fromJson<ErrorResponse>(
                        call.errorBody()?.string(),
                        ErrorResponse::class.java
                    )
                preferenceService.removeUserTokenAndCounty()
                LocalBroadcastComponent.sendBroadcastMessage(
                    "INTENT_ERROR", "authentication_" + (error?.responseDefault?.code
                        ?: 0), error?.responseDefault?.description
                )
                throw Exception("NetworkCall error")
            }
            // Code 1141 is accepted alongside 0. Any other code, including a null body, clears the
            // session and broadcasts, yet a present body is still emitted.
            if (call.body()?.responseDefault?.code != 0 && call.body()?.responseDefault?.code != 1141) {
                preferenceService.removeUserTokenAndCounty()
                LocalBroadcastComponent.sendBroadcastMessage(
                    "INTENT_ERROR",
                    "authentication_" + (call.body()?.responseDefault?.code
                        ?: 0),
                    call.body()?.responseDefault?.description
                )
            }
            // The tokens are saved only when `responseEdonon` is present. `getCurrentDevice` and
            // `postDevice` then force-unwrap MEDIAPLAYERID and TOKEN_MEDIALIVE.
            call.body()?.let { response ->
                response.responseEdonon?.let {
                    preferenceService.savePreference(PreferenceService.TOKEN_OTT, it.tokenOrchestrator)
                    preferenceService.savePreference(PreferenceService.TOKEN_MEDIALIVE, it.tokenMedialive)
                    preferenceService.savePreference(PreferenceService.MEDIAPLAYERID, it.mediaPlayerID)
                }
                emit(response.toDomain())
            }
        }.flowOn(Dispatchers.IO)
    }


    /**
     * Requires TOKEN_MEDIALIVE to be stored, or the `!!` throws. It stores the account uid and
     * number, pushes the number to analytics and emits it. Unlike the public calls, it has no
     * `flowOn`, so it runs in the collector's context.
     */
    private suspend fun getAccountUId(): Flow<String?> {
        return flow {
            val call = loginApi.getAccountUId(
                preferenceService.getPreference(
                    PreferenceService.TOKEN_MEDIALIVE
                )!!
            )
                .execute()
            if (!call.isSuccessful) throw Exception("NetworkCall error")
            call.body()?.let { response ->
                preferenceService.savePreference(
                    PreferenceService.ACCOUNT_UID,
                    response.result?.accountUid
                )
                preferenceService.savePreference(
                    PreferenceService.ACCOUNT_NUMBER,
                    response.result?.accountNumber
                )

                analytics.analyticsConfiguration.accountId = response.result?.accountNumber
                analytics.sendConfiguration()

                emit(response.result?.accountNumber)
            }
        }
    }

    /**
     * Requires IDENTIFIER and TOKEN_MEDIALIVE, and writes the shared global
     * `ApiConstants.ENV.LOCALITY` as well as preferences.
     */
    private suspend fun getAccountLocality(): Flow<String?> {
        return flow {
            val call = loginApi.getAccountLocality(
                preferenceService.getPreference(
                    PreferenceService.IDENTIFIER
                )!!,
                preferenceService.getPreference(
                    PreferenceService.TOKEN_MEDIALIVE
                )!!
            ).execute()
            if (!call.isSuccessful) throw Exception("NetworkCall error")
            call.body()?.let { response ->
                if (ApiConstants.ENV.DEVICE_TYPES == "OTTEXTMB") response.result?.title?.let {
                    ApiConstants.ENV.LOCALITY = it
                }
                else response.result?.locality?.let { ApiConstants.ENV.LOCALITY = it }
                response.result?.npvrProfile?.let {
                    preferenceService.savePreference(
                        PreferenceService.NPVR_PROFILE, when (it.toLowerCase().contains("disabled")) {
                            true -> {
                                "false"
                            }
                            false -> {
                                "true"
                            }
                        }
                    )
                }
                // An empty or missing county stores `COUNTY_DEFAULT`, so COUNTY is always written
                // once a body arrives.
                if (!response.result?.county.isNullOrEmpty()) {
                    preferenceService.savePreference(
                        PreferenceService.COUNTY,
                        response.result?.county
                    )
                } else {
                    preferenceService.savePreference(PreferenceService.COUNTY, ApiConstants.COUNTY_DEFAULT)
                }
                // The emitted value is whatever LOCALITY holds, which may be an earlier value if
                // this response set neither field.
                emit(if (response.result != null) ApiConstants.ENV.LOCALITY else null)
            }
        }
    }

    /**
     * Requires ACCOUNT_UID and TOKEN_MEDIALIVE. It passes `status` through as `arg2` and emits the
     * result count as a string, or null when there is no result list.
     */
    private suspend fun getAccountservice(status: String): Flow<String?> {
        return flow {
            val call = loginApi.getAccountServices(
                preferenceService.getPreference(
                    PreferenceService.ACCOUNT_UID
                )!!, arg2 = status, token = preferenceService.getPreference(
                    PreferenceService.TOKEN_MEDIALIVE
                )!!
            ).execute()
            if (!call.isSuccessful) throw Exception("NetworkCall error")
            call.body()?.let { response ->
                if (response.result?.isNotEmpty() == true) {
                    // The keys are appended to the existing comma-separated value, so a stored "a"
                    // plus results b and c gives "a,b,c". Repeated calls append the same keys
                    // again.
                    var setProductSubscription =
                        preferenceService.getPreference(PreferenceService.SUBSCRIPTION_PRODUCTS)
                            ?: ""
                    response.result.forEach {
                        // The emptiness check keeps a comma from leading the list when nothing was
                        // stored yet.
                        if (!setProductSubscription.isNullOrEmpty()) setProductSubscription += ","
                        setProductSubscription += it.purchasedItemOriginKey
                    }
                    preferenceService.savePreference(
                        PreferenceService.SUBSCRIPTION_PRODUCTS,
                        setProductSubscription
                    )
                }
                emit(response.result?.size?.toString())
            }
        }
    }

    /**
     * Saves the returned uid as CURRENT_DEVICE even when it is null. `postDevicesBran` compares
     * device ids against this saved value.
     */
    private suspend fun getCurrentDevice(): Flow<String?> {
        return flow {
            val call = devicesApi.getCurrentDevice(
                preferenceService.getPreference(PreferenceService.MEDIAPLAYERID)!!,
                preferenceService.getPreference(PreferenceService.TOKEN_MEDIALIVE)!!
            ).execute()
            if (!call.isSuccessful) throw Exception("NetworkCall error")
            call.body()?.let { response ->
                preferenceService.savePreference(PreferenceService.CURRENT_DEVICE, response.result?.uid)
                emit(response.result?.uid)
            }
        }
    }

    /**
     * Renames the current media player using the stored MEDIAPLAYERID and TOKEN_MEDIALIVE. A
     * result of 1 maps to status "SUCCESS" and anything else to "KO".
     */
    private suspend fun postDevice(serialName: String, name: String): Flow<BaseResponseApi> {
        return flow {
            val call = devicesApi.setDevice(
                preferenceService.getPreference(PreferenceService.MEDIAPLAYERID)!!,
                name,
                preferenceService.getPreference(PreferenceService.TOKEN_MEDIALIVE)!!
            ).execute()
            if (!call.isSuccessful) throw Exception("NetworkCall error")
            call.body()?.let { response ->
                emit(
                    if (response.result == 1) BaseResponseApi(ResponseAttr("", "SUCCESS"))
                    else BaseResponseApi(ResponseAttr("KO", "KO"))
                )

            }
        }
    }

    /**
     * Emits a single null without any network call.
     */
    override suspend fun getUserBouquet(): Flow<Boolean?> {
        return flow {
            emit(null)
        }
    }

    /**
     * Ignores the token and emits a single null without any network call.
     */
    override suspend fun loginCompass(token: String): Flow<String?> {
        return flow {
            emit(null)
        }
    }

}

/*
 * Checks each response for signs of a rejected token and, while a token is stored, renews it.
 * Renewal logs in again synchronously with the stored username and password, re-registers the
 * device through devicesApi, saves the new tokens and retries the original request with the
 * updated header and query token. lastTokenRequest is shared by every request through this
 * interceptor and limits renewals to one per REQUEST_LAPSE. A device registration result with a
 * nonzero code, or a body holding the second marker, starts logout on the main thread through
 * DoLogoutUseCase and DoLogoutResponseCallback.
 */
package com.normevik.remote

import android.content.Context
import com.normevik.domain.device.DevicePost
import com.normevik.domain.device.PostTerminalResponse
import com.normevik.domain.login.LoginPost
import com.normevik.platform.PreferenceService
import com.normevik.repository.datasources.remote.retrofit.DevicesApi
import com.normevik.repository.datasources.remote.retrofit.LoginApi
import com.normevik.usecases.DoLogoutUseCase
import com.normevik.utils.DateUtils
import com.normevik.utils.LocaleHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.atomic.AtomicLong
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AuthorizationInterceptor(val context: Context): Interceptor, KoinComponent {

    /**
     * Time in milliseconds when the last renewal started; starting at 0 lets the first rejection
     * renew at once.
     */
    private val lastTokenRequest = AtomicLong(0)

    /**
     * Internal so DoLogoutResponseCallback can clear stored values; resolved from Koin on first
     * access.
     */
    internal val preferenceService: PreferenceService by inject()
    private val devicesApi: DevicesApi by inject()
    private val loginApi: LoginApi by inject()
    internal val doLogoutUseCase: DoLogoutUseCase by inject()

    override fun intercept(chain: Interceptor.Chain): Response {
        // The original request always goes out first; this response is returned unless renewal
        // succeeds.
        var response = chain.proceed(chain.request())

        // Built from the original request, but only changed and sent when renewal reaches
        // registration code 0.
        val newRequest = chain.request().newBuilder()

        // With no stored token, neither the renewal nor the logout check runs.
        if(preferenceService.getPreference(PreferenceService.TOKEN) != null) {
            // peekBody copies at most 2048 bytes without using up the body, so callers can still
            // read it; markers beyond that point are not seen.
            val bodyStringToHash = response.peekBody(2048).string()
            // Renewal runs at most once per REQUEST_LAPSE (10,000 ms); a rejection within that
            // window returns the rejected response unchanged.
            // compareAndSet lets only one of several concurrently rejected requests renew.
            val lastRequest = lastTokenRequest.get()
            // Example: after a renewal at 50,000 ms, a rejection at 55,000 returns as is, while
            // one at 60,001 renews.
            if ((bodyStringToHash.contains("99999") || response.code() == 403) && DateUtils.currentDateInMillis > lastRequest + REQUEST_LAPSE
                && lastTokenRequest.compareAndSet(lastRequest, DateUtils.currentDateInMillis)) {
                // Token rejected: log in again, re-register the device and retry the request
                val loginPost = LoginPost(
                    preferenceService.getPreference(PreferenceService.USERNAME) ?: "",
                    preferenceService.getPreference(PreferenceService.PASSWORD) ?: ""
                )
                val loginCall = loginApi.doLogin(loginPost)
                // execute blocks this network thread until the login reply arrives.
                val loginResponse = loginCall.execute()
                // A failed login skips renewal and returns the original response; a successful one
                // with no body still registers, using the previously stored token.
                if (loginResponse.isSuccessful) {
                    loginResponse.body()?.let {
                        preferenceService.savePreference(PreferenceService.TOKEN, it.token.token)
                        preferenceService.savePreference(PreferenceService.IDCRM, it.token.crm.idCrm)
                    }

                    val postTerminal = DevicePost()
                    // The medialive token is sent only when a non-empty one is stored.
                    if(!preferenceService.getPreference(PreferenceService.TOKEN_MEDIALIVE).isNullOrEmpty()) {
                        postTerminal.tokenMedialive = preferenceService.getPreference(PreferenceService.TOKEN_MEDIALIVE)!!
                    }
                    val token = preferenceService.getPreference(PreferenceService.TOKEN) ?: ""
                    val language = LocaleHelper.getLanguage(context) ?: ""
                    val idCrm = preferenceService.getPreference(PreferenceService.IDCRM) ?: ""
                    val idProduct = preferenceService.getPreference(PreferenceService.IDPRODUCT) ?: ""
                    // Any missing stored value is sent as an empty string.
                    val devicesCall = devicesApi.postDevicesBran(token,language,idCrm,idProduct,postTerminal)
                    val devicesResponse = devicesCall.execute()
                    if(devicesResponse.isSuccessful) {
                        val carnet : PostTerminalResponse? = devicesResponse.body()
                        if(carnet != null) {
                            // Only code 0 leads to the retry; any other code logs out and returns
                            // the original response.
                            if(carnet.responseDefault.code==0){
                                preferenceService.savePreference(PreferenceService.TOKEN_OTT, carnet.tokenOrchestrator)
                                preferenceService.savePreference(PreferenceService.TOKEN_MEDIALIVE, carnet.tokenMedialive)

                                // Removing first leaves exactly one token header.
                                newRequest.removeHeader("token")
                                newRequest.addHeader("token",preferenceService.getPreference(PreferenceService.TOKEN) ?: "")

                                val tokenMedialive = carnet.tokenMedialive ?: ""
                                // A null medialive token from the device reply puts an empty value
                                // into the query.
                                newRequest.url(replaceToken(chain.request().url().toString(), tokenMedialive))

                                // Closing the first response releases its connection before the
                                // retry.
                                response.close()
                                response = chain.proceed(newRequest.build())
                            }else{
                                doLogout()
                            }

                        }
                    }
                }
            }
            // This check uses the original body snapshot and runs whether or not a renewal
            // happened.
            if ((bodyStringToHash.contains("codigo\":1143"))) {
                doLogout()
            }
        }

        return response
    }

    /**
     * Replaces the value after "token=" up to the next '&'; for example "a?token=old&x=1" with
     * "new" gives "a?token=new&x=1". URLs without "token=" come back unchanged.
     */
    fun replaceToken(url: String, tokenMedialive: String): String{
        var urlReturn = url
        if(url.contains("token=")){
            val urlSplitted = url.split("token=")
            val tokenSchedule = urlSplitted[1].split('&')

            val tokenScheduleArray = tokenSchedule.toTypedArray()
            tokenScheduleArray[0] = tokenMedialive

            val newTokenScheduleString = tokenScheduleArray.joinToString("&")

            urlReturn = urlSplitted[0] + "token=" + newTokenScheduleString
        }
        return urlReturn
    }

    fun doLogout(){
        // Runs on the main thread without being tied to this interceptor, so intercept returns
        // without waiting for logout.
        GlobalScope.launch(Dispatchers.Main) {
            doLogoutUseCase.execute(DoLogoutResponseCallback(this@AuthorizationInterceptor))
        }
    }

    companion object {
        const val REQUEST_LAPSE: Int = 10 * 1000 // minimum time between token renewals, in milliseconds
    }
}

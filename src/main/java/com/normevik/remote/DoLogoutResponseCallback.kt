/*
 * Runs when DoLogoutUseCase completes and ignores the response it receives. It clears the
 * medialive token and the user token and county, then restarts MainActivity with the
 * device-removed message.
 */
package com.normevik.remote

import android.content.Intent
import com.normevik.App
import com.normevik.R
import com.normevik.activities.MainActivity
import com.normevik.domain.api.BaseResponseApi
import com.normevik.platform.PreferenceService

internal class DoLogoutResponseCallback(private val interceptor: AuthorizationInterceptor) : Function1<BaseResponseApi, Unit> {
    override fun invoke(response: BaseResponseApi) {
        interceptor.preferenceService.removePreference(PreferenceService.TOKEN_MEDIALIVE)
        interceptor.preferenceService.removeUserTokenAndCounty()
        val context = App.get()!!.baseContext
        val intent = MainActivity.getIntent(App.get()!!.baseContext)
        intent.putExtra("message",context.resources.getString(R.string.device_removed))
        // NEW_TASK allows starting from the application context; CLEAR_TASK drops the existing
        // back stack.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }
}

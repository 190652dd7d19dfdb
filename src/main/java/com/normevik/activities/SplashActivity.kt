/*
 * Shows the splash screen and decides where the app goes next. bindViewModel resets the shared
 * AppResource before binding it. The IDLE state makes the view model reset its cache and fetch
 * configuration and ratings. Once a configuration arrives, the user is sent to main or to login
 * one second later. initializeView loads splash images from URLs stored in preferences and records
 * the install event on the first run.
 */
package com.normevik.activities

import android.os.Handler
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.normevik.R
import com.normevik.common.AppResource
import com.normevik.common.analytics.AnalyticsEvents
import com.normevik.databinding.ActivitySplashBinding
import com.normevik.domain.cms.ConfigurationItem
import com.normevik.platform.PreferenceService
import com.normevik.utils.bindImageFromUrl
import com.normevik.viewmodels.SplashActivityViewModel
import com.normevik.viewmodels.ViewState
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Splash screen: loads the configuration and then navigates to the main screen or the login.
 * The splash images are loaded from URLs stored in the preferences.
 */
class SplashActivity : ActivityBase<ActivitySplashBinding>() {

    private val viewModel: SplashActivityViewModel by viewModel()

    override fun getResourceLayout(): Int = R.layout.activity_splash

    override fun loadTexts() {
    }

    override fun subscribe() {
        binding.vm?.state?.observe(this, Observer<ViewState>
        {
            when (it) {
                ViewState.IDLE -> {
                    viewModel.resetCache()
                    viewModel.getConfiguration()
                    viewModel.getRatings()
                }
                ViewState.LOADING -> {
                    showLoading()
                }
                // Nothing is done on ERROR, so a loading indicator already shown stays up.
                ViewState.ERROR -> {
                }
            }

        })

        binding.vm?.stateConfigurations?.observe(this,
                object : Observer<ConfigurationItem> {
                    override fun onChanged(item: ConfigurationItem) {
                        val handler = Handler()

                        val token = preferenceService.getPreference(PreferenceService.TOKEN)
                        // Guest mode alone leads to main; otherwise a non-empty token is needed.
                        // For example, guestMode false with no stored token leads to login.
                        if (item.guestMode || !token.isNullOrEmpty()) {
                            handler.postDelayed({
                                navigator.gotToMain()
                            }, 1000)
                        } else {
                            handler.postDelayed({
                                navigator.goToLogin(null)
                            }, 1000)
                        }
                    }
                })
    }

    override fun bindViewModel() {
        AppResource.resetInstance()
        binding.vm = viewModel
        binding.appResource = AppResource.getInstance()
        binding.lifecycleOwner = this
    }

    override fun initializeView() {
        // The preference keys come from string resources and the stored values are image URLs. A
        // null or empty URL leaves that view with its layout image.
        var key = applicationContext.getString(R.string.splash)
        var imgUrl = preferenceService.getPreference(key)
        key = applicationContext.getString(R.string.splash_background)
        var imgSplashbackground = preferenceService.getPreference(key)
        if (!imgUrl.isNullOrEmpty())
            bindImageFromUrl(findViewById(R.id.imgSplash), imgUrl)

        if (!imgSplashbackground.isNullOrEmpty())
            bindImageFromUrl(findViewById(R.id.background_splash), imgSplashbackground)

        // This is applied whether or not a background URL was found.
        findViewById<ImageView>(R.id.background_splash).adjustViewBounds = true
        findViewById<ImageView>(R.id.background_splash).scaleType = ImageView.ScaleType.FIT_XY

        val isFirstRuntime = preferenceService.getPreference(PreferenceService.FIRST_RUN)
        // A missing or empty FIRST_RUN preference marks the first launch. Saving "checked" keeps
        // the install event from being sent again while the preferences remain.
        if (isFirstRuntime.isNullOrEmpty()) {
            analytics.sendData(ArrayList(), AnalyticsEvents.INSTALL_APPLICATION)
            preferenceService.savePreference(PreferenceService.FIRST_RUN, "checked")
        }
    }
}

/*
 * Shared base for the screens. It holds the binding, a navigator, the injected preferences and
 * analytics, a progress spinner that is added lazily, and a dialog helper. Subclasses supply the
 * layout and four setup hooks, and onCreate calls the hooks once, in a fixed order, after the
 * binding exists. The error receiver is registered in onResume and removed in onPause, so an error
 * broadcast sent while the screen is in the background shows no dialog here.
 */
package com.normevik.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.activity.ComponentActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.normevik.R
import com.normevik.common.analytics.DefaultAnalytics
import com.normevik.dialogs.GenericDialog
import com.normevik.platform.PreferenceService
import org.koin.android.ext.android.inject

/**
 * Base of the screens: binds the layout, then binds the view model, loads texts, sets up the
 * views and subscribes. Service errors broadcast as "INTENT_ERROR" are shown while it is in front.
 */
abstract class ActivityBase<B : ViewDataBinding> : ComponentActivity() {

    /**
     * Set in onCreate before any hook runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: B
    val navigator by lazy { Navigator(this) }
    val preferenceService: PreferenceService by inject()
    val analytics: DefaultAnalytics by inject()

    /**
     * Added over the content on first use, centred, with -2 for wrap-content width and height.
     * Calling hideLoading before any showLoading still creates the spinner and then hides it.
     */
    private val loading by lazy {
        ProgressBar(this).also { addContentView(it, FrameLayout.LayoutParams(-2, -2, Gravity.CENTER)) }
    }

    private val errorReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            hideLoading()
            // A non-empty description wins. Otherwise the "key" extra is shown, or an empty
            // message when both are missing.
            val description = intent.getStringExtra("description")
            showDialog(getString(R.string.error_title),
                if (description.isNullOrEmpty()) intent.getStringExtra("key") ?: "" else description)
        }
    }

    abstract fun getResourceLayout(): Int
    abstract fun loadTexts()
    abstract fun subscribe()
    abstract fun bindViewModel()
    abstract fun initializeView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created first, because bindViewModel and the other hooks all read binding.
        binding = DataBindingUtil.setContentView(this, getResourceLayout())
        bindViewModel()
        loadTexts()
        initializeView()
        subscribe()
    }

    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(this).registerReceiver(errorReceiver, IntentFilter("INTENT_ERROR"))
    }

    override fun onPause() {
        // Removed before super, so that no error dialog is raised once the screen has left the
        // front.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(errorReceiver)
        super.onPause()
    }

    fun showLoading() {
        loading.visibility = View.VISIBLE
    }

    fun hideLoading() {
        loading.visibility = View.GONE
    }

    fun showDialog(title: String, message: String) {
        GenericDialog().createDialog(this, title, message).show()
    }
}

package com.normevik.activities

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.normevik.R

/** The main screen; it shows the message it is opened with, such as the forced logout's. */
class MainActivity : ActivityBase<ViewDataBinding>() {

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, MainActivity::class.java)
    }

    override fun getResourceLayout(): Int = R.layout.activity_main
    override fun loadTexts() {}
    override fun subscribe() {}
    override fun bindViewModel() {}

    override fun initializeView() {
        findViewById<TextView>(R.id.message).text = intent.getStringExtra("message") ?: ""
    }
}

/** The profile selector, opened with the profile, edition mode and origin it is given. */
class ProfileSelectorActivity : ActivityBase<ViewDataBinding>() {
    override fun getResourceLayout(): Int = R.layout.activity_profile_selector
    override fun loadTexts() {}
    override fun subscribe() {}
    override fun bindViewModel() {}

    override fun initializeView() {
        findViewById<TextView>(R.id.profile_selector_text).text = getString(R.string.profile_selector,
            intent.getStringExtra("profileId"), intent.getBooleanExtra("isEdition", false),
            intent.getBooleanExtra("fromStart", false))
    }
}

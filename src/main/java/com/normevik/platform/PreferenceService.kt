/*
 * Wraps one private SharedPreferences file, named "preferences", with string reads, writes and
 * removals, and names the keys the app stores. Writes use apply, so reads see them at once while
 * the disk write happens asynchronously. Every value is a string, so callers convert numbers such
 * as the parental rating level.
 */
package com.normevik.platform

import android.content.Context

/** The app's settings and session data, kept in SharedPreferences. */
class PreferenceService(context: Context) {

    private val preferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE)

    /**
     * Returns null when the key was never saved or has been removed.
     */
    fun getPreference(key: String): String? = preferences.getString(key, null)

    /**
     * The default is returned only when the key is absent.
     */
    fun getPreference(key: String, default: String): String? = preferences.getString(key, default)

    /**
     * In SharedPreferences, putting a null value removes the key.
     */
    fun savePreference(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    fun removePreference(key: String) = preferences.edit().remove(key).apply()

    /**
     * Both tokens are removed in one edit.
     */
    fun removeTokenData() = preferences.edit().remove(TOKEN).remove(TOKEN_OTT).apply()

    /**
     * After this, code that reads the county falls back to its default.
     */
    fun removeUserTokenAndCounty() {
        removeTokenData()
        removePreference(COUNTY)
    }

    /**
     * Changing a key name leaves the values saved under the old name unread.
     */
    companion object {
        const val TOKEN = "token"
        const val TOKEN_OTT = "token_ott"
        const val TOKEN_MEDIALIVE = "token_medialive"
        const val IDCRM = "idcrm"
        const val IDPRODUCT = "idproduct"
        const val IDACCOUNT = "idaccount"
        const val IDENTIFIER = "identifier"
        const val USERNAME = "username"
        /**
         * Holds the password exactly as typed at login; PasswordDialog compares input against it.
         */
        const val PASSWORD = "password"
        const val FIRST_RUN = "first_run"
        const val PARENTAL_RATING = "parental_rating"
        const val AUDIO_PREFERENCE = "audio_preference"
        const val MEDIAPLAYERID = "mediaplayerid"
        const val CURRENT_DEVICE = "current_device"
        const val ACCOUNT_UID = "account_uid"
        const val ACCOUNT_NUMBER = "account_number"
        const val NPVR_PROFILE = "npvr_profile"
        const val COUNTY = "county"
        const val SUBSCRIPTION_PRODUCTS = "subscription_products"
    }
}

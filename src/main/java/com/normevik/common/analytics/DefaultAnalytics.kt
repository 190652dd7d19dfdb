/*
 * Writes analytics events and the current configuration to the Android log under the tag
 * "Analytics". sendData puts the event name first, then each request as name=value, joined by
 * commas; a null value prints as "null". The configuration is a mutable data class, so the log
 * line lists every field by name.
 */
package com.normevik.common.analytics

import android.util.Log

/** Stand-in for the analytics service, which is not rebuilt: it logs what it would send. */
class DefaultAnalytics {

    val analyticsConfiguration = AnalyticsConfiguration()

    fun sendData(data: List<AnalyticsRequest>, event: AnalyticsEvents) {
        // Example: RECORD with title "News" and year "2020" logs "RECORD title=News, year=2020".
        Log.i(TAG, "$event ${data.joinToString { "${it.name}=${it.value}" }}")
    }

    fun sendConfiguration() {
        Log.i(TAG, "configuration $analyticsConfiguration")
    }

    data class AnalyticsConfiguration(
        var brand: String? = null,
        var idCrm: String? = null,
        var deviceType: String? = null,
        var userParentalRating: String? = null,
        var userInterfaceLanguage: String? = null,
        var userAudioLanguage: String? = null,
        var userSubtitleLanguage: String? = null,
        var numberOfDevices: String? = null,
        var deviceID: String? = null,
        var accountId: String? = null
    )

    companion object {
        const val TAG = "Analytics"
    }
}

enum class AnalyticsEvents { INSTALL_APPLICATION, RECORD }

class AnalyticsRequest(val name: String, val value: String?)

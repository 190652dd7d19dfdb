/*
 * Declares client defaults: a start-time URL placeholder, a lab check, and the audio settings each
 * implementer must supply.
 */
package com.normevik.utils

interface ClientProvider {
    fun startTimeSOUrlParameter(): String {
        return "<startTime>"
    }

    fun isLab(): Boolean {
        return "telecable".contains("Lab")
    }

    fun getAudioSettings(): List<String>
}

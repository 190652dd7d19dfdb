/*
 * Gson-mapped image reference that resolves to a full URL. The value "reme" in either field sends
 * the other field through the medium endpoint at 350x500. Otherwise a host path is used.
 */
package com.normevik.repository.datasources.remote.model

import com.google.gson.annotations.SerializedName

class VodImage(
    @SerializedName("imageResource") val resource: String,
    @SerializedName("imageOrigin") val origin: String
) {
    val imageUrl: String
        get() = when {
            resource == "reme" -> buildRemeImage(origin, "350", "500")
            origin == "reme" -> buildRemeImage(resource, "350", "500")
            // The origin is chosen only when it contains a dot and the resource does not. For
            // example, origin "a.jpg" with resource "a" gives the origin path.
            origin.contains(".") && !resource.contains(".") -> "http://images.tvprovider.example/$origin"
            else -> "http://images.tvprovider.example/$resource"
        }

    private fun buildRemeImage(remeId: String, width: String?, height: String?): String {
        return buildString {
            append("https://api.tvprovider.example/epg/medium?mediumId=")
            append(remeId)
            append("&format=jpg")
            // If width or height is null, the dim parameter is left out.
            if (width != null && height != null) {
                append("&dim=${width}x$height")
            }
            append("&background=000000&keepRatio=0&compression=0")
        }
    }
}

/*
 * Renders a JSON filter matching channels whose main channel id is in the given list, limited to
 * the configured device types and locale.
 */
package com.normevik.repository.datasources.remote.model

import com.normevik.domain.services.ApiConstants

class ChannelFilterParams (var ids: List<String>){
    var idsString = if (ids.isEmpty()) "[]" else ""

    init {
        // The id array is built once here. For ids a and b it becomes ["a","b"], and an empty list
        // keeps the preset "[]". Reassigning ids later does not change it.
        ids.forEachIndexed { n, id ->
            if (n == 0) idsString += "["
            idsString += "\"$id\""
            if (n != ids.size - 1) idsString += ","
            if (n == ids.size - 1) idsString += "]"
        }
    }

    override fun toString(): String {
        return "{\"technical.mainChannelId\":{\"\$in\":$idsString}, \"technical.deviceType\":{\"\$in\":[\"${ApiConstants.ENV.DEVICE_TYPES}\"]},\"locale\":\"${ApiConstants.ENV.LOCALE}\"}"
    }
}

/*
 * Holds either a programme id, or a list of recording types with an optional series id. toString
 * turns them into a JSON filter object.
 */
package com.normevik.repository.datasources.remote.model

import com.normevik.domain.channel.RecordingType
import com.normevik.domain.services.ApiConstants
import org.json.JSONObject

class RecordingFilterParams {
    private val map = mutableMapOf<String, Any>()
    private var id: String? = null
    private var types: List<RecordingType>? = null
    private var seriesId: String? = null

    constructor(id: String) {
        this.id = id
    }

    constructor(types: List<RecordingType>, seriesId: String? = null) {
        this.types = types
        this.seriesId = seriesId
    }

    fun getMap() = map

    /**
     * Each call refills the shared map, so getMap returns an empty map until toString has run
     * once. A null id, types or seriesId simply adds no entry.
     */
    override fun toString(): String {
        map["deviceType"] = ApiConstants.ENV.DEVICE_TYPES
        types?.let {
            // The status becomes {"$in": [...]}, using each type's toString.
            map["status"] = mapOf("\$in" to it.map { type -> type.toString() })
        }
        id?.let {
            map["programmeId"] = it
        }
        seriesId?.let {
            map["seriesId"] = it
        }
        return JSONObject(map).toString()
    }

}

/*
 * Models devices in domain form and the raw terminal replies. The SerializedName annotations map
 * the Spanish JSON keys onto English fields.
 */
package com.normevik.domain.device

import com.google.gson.annotations.SerializedName
import com.normevik.domain.api.ResponseAttr
import com.normevik.repository.datasources.remote.model.ResponseDefaultAttr

class DeviceItem(val id: String?, var name: String?)

class DeviceResponse(val response: ResponseAttr, val devices: List<DeviceItem>?)

/**
 * tokenMedialive stays empty until a caller sets it.
 */
class DevicePost(var tokenMedialive: String = "")

class DeviceItemClient(
    @SerializedName("idDispositivo") val id: String?,
    @SerializedName("nombre") val name: String?
)

/**
 * Both parts may be null when the reply lacks them.
 */
class GetTerminalResponse(
    @SerializedName("edonon") val responseEdonon: PostTerminalResponse.ResponseEdonon?,
    @SerializedName("resultado") val responseDefault: ResponseDefaultAttr?
)

class UnregisterTerminalResponse(@SerializedName("resultado") val responseDefault: ResponseDefaultAttr?)

/*
 * Models a JSON response read through Gson's SerializedName keys: an optional "edonon" block with
 * a device list and tokens, plus a required "resultado" result. The top-level getters read through
 * that block and yield null whenever it is absent.
 */
package com.normevik.domain.device

import com.google.gson.annotations.SerializedName
import com.normevik.repository.datasources.remote.model.ResponseDefaultAttr

class PostTerminalResponse(
    @SerializedName("edonon")
    val responseEdonon: ResponseEdonon? = null,
    @SerializedName("resultado")
    var responseDefault: ResponseDefaultAttr
) {

    val terminals: List<DeviceItemClient>?
        get() = responseEdonon?.terminals

    val tokenOrchestrator: String?
        get() = responseEdonon?.tokenOrchestrator

    val tokenMedialive: String?
        get() = responseEdonon?.tokenMedialive

    class ResponseEdonon {

        @SerializedName("listaDispositivos")
        var terminals: List<DeviceItemClient>? = null
            /**
             * Only code in the same module can replace the list; other callers can only read it.
             */
            internal set

        @SerializedName("tokenOrquestador")
        val tokenOrchestrator: String = ""

        @SerializedName("tokenMedialive")
        val tokenMedialive: String = ""

        @SerializedName("mediaPlayerID")
        val mediaPlayerID: String = ""
    }
}

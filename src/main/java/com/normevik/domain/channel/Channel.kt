/*
 * Models what can be played and when. Asset and AssetRecording are the two IAsset kinds; Program
 * is a timed event attached to an asset as its currentEvent. All of them are Serializable, so they
 * can go through Java serialization whole.
 */
package com.normevik.domain.channel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

interface IAsset : Serializable {
    val idAsset: String
    val uri: String?
    val type: String?
    var currentEvent: Program?
}

class Asset(
    @SerializedName("id") override val idAsset: String,
    val name: String?,
    override val uri: String?,
    override val type: String?,
    override var currentEvent: Program? = null
) : IAsset

/**
 * The SerializedName annotations map the JSON keys programmeId and status onto idAsset and status.
 */
class AssetRecording(
    @SerializedName("programmeId") override val idAsset: String,
    val contentId: String?,
    @SerializedName("status") val status: RecordingType?
) : IAsset {
    /**
     * A recording has no uri and no current event. Its type is always "RECORDING", and assigning
     * currentEvent is ignored.
     */
    override val uri: String? get() = null
    override val type: String get() = "RECORDING"
    override var currentEvent: Program?
        get() = null
        set(_) {}
}

/**
 * startTime and endTime are compared with System.currentTimeMillis when the current program is
 * chosen, so they hold epoch milliseconds, and the end is exclusive.
 */
class Program(
    val id: String?,
    val title: String?,
    val year: Int,
    val prLevel: Int,
    val startTime: Long,
    val endTime: Long,
    val programType: ProgramType?
) : Serializable

enum class ProgramType { LIVE, VOD }

enum class RecordingType { NEW, RECORDING, RECORDED, FAILED }

/*
 * Holds the playback screen's state: the selected asset, its current program and recording, the
 * live flag, the event list and the channel list, each as LiveData. getChannelProgram is the entry
 * point. It publishes the asset, then finds the event airing now, stores it on the asset and looks
 * up that event's recording. Every load goes through request, which swallows failures, so a failed
 * load leaves the earlier values in place.
 */
package com.normevik.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.normevik.domain.channel.IAsset
import com.normevik.domain.channel.Program
import com.normevik.domain.services.ApiConstants
import com.normevik.platform.PreferenceService
import com.normevik.repository.datasources.remote.model.ChannelFilterParams
import com.normevik.repository.datasources.remote.model.RecordingFilterParams
import com.normevik.repository.datasources.remote.retrofit.ChannelsApi
import com.normevik.repository.datasources.remote.retrofit.RecordingsApi
import com.normevik.utils.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The channel that plays, its program and events, the channel list and the program's recording. */
class VideoActivityViewModel(
    private val channelsApi: ChannelsApi,
    private val recordingsApi: RecordingsApi,
    private val preferenceService: PreferenceService
) : ViewModalBase() {

    /**
     * Public and mutable; nothing in this class reads or sets it.
     */
    var currentAsset: IAsset? = null

    private val mutableAssetLiveSelected: MutableLiveData<IAsset> = MutableLiveData()
    val assetLiveSelected: LiveData<IAsset>
        get() = mutableAssetLiveSelected

    private val mutableProgram: MutableLiveData<Program> = MutableLiveData()
    val program: LiveData<Program>
        get() = mutableProgram

    /** The current program's recording, null when it has none. */
    private val mutableRecording: MutableLiveData<IAsset?> = MutableLiveData()
    val recording: LiveData<IAsset?>
        get() = mutableRecording

    private val mutableIsLive: MutableLiveData<Boolean> = MutableLiveData()
    val isLive: LiveData<Boolean>
        get() = mutableIsLive

    private val mutableEvents: MutableLiveData<List<Program>> = MutableLiveData()
    val events: LiveData<List<Program>>
        get() = mutableEvents

    private val mutableChannels: MutableLiveData<List<IAsset>> = MutableLiveData()
    val channels: LiveData<List<IAsset>>
        get() = mutableChannels

    /**
     * A getter, so the medialive token is read on every request, and a missing token is sent
     * empty.
     */
    private val token get() = preferenceService.getPreference(PreferenceService.TOKEN_MEDIALIVE) ?: ""

    /** Runs [block] on the view model's scope; a failed call leaves the state as it was. */
    private fun request(block: suspend () -> Unit) {
        // Each call launches its own coroutine, so requests can overlap, and whichever posts last
        // wins.
        viewModelScope.launch { runCatching { block() } }
    }

    fun getChannels() = request {
        // Falls back to the default county when none is stored, for example after
        // removeUserTokenAndCounty.
        val county = preferenceService.getPreference(PreferenceService.COUNTY) ?: ApiConstants.COUNTY_DEFAULT
        // Only a non-null channel list is posted; otherwise channels keeps its last value.
        withContext(Dispatchers.IO) { channelsApi.getChannels(county = county).execute().body() }
            ?.channels?.let { mutableChannels.postValue(it) }
    }

    /** Plays [asset] and loads its current program. */
    fun getChannelProgram(asset: IAsset) {
        // The asset and the live flag are posted at once, before the program request finishes.
        mutableAssetLiveSelected.postValue(asset)
        // Only type "LIVE" counts as live, so a recording, whose type is "RECORDING", gives false.
        mutableIsLive.postValue(asset.type == "LIVE")
        getCurrentProgram(asset)
    }

    fun getCurrentProgram(asset: IAsset) = request {
        // Compared in epoch milliseconds with the events' start and end.
        val now = DateUtils.currentDateInMillis
        // Picks the first event with start <= now < end; for example, at now 1000, events 0–1000
        // and 1000–2000 give the second one. With no match, nothing is posted.
        val event = loadEvents(asset.idAsset).firstOrNull { now >= it.startTime && now < it.endTime } ?: return@request
        // Changes the asset passed in; for an AssetRecording, the setter drops the event.
        asset.currentEvent = event
        mutableProgram.postValue(event)
        // An event without an id filters by an empty id.
        val filter = RecordingFilterParams(event.id ?: "").toString()
        // Posts null when no recording matches, which clears one shown earlier.
        mutableRecording.postValue(recordingsApi.getRecordings(filter, token).firstOrNull())
    }

    /**
     * Replaces the event list only when loading succeeds.
     */
    fun getEvents(idAsset: String) = request { mutableEvents.postValue(loadEvents(idAsset)) }

    fun programRecording(programId: String) = request {
        // Publishes the recording the server returns, replacing the current one.
        mutableRecording.postValue(recordingsApi.record(programId, token))
    }

    fun deleteRecording(contentId: String) = request {
        // Only a successful status clears the recording; an error status keeps it shown.
        if (recordingsApi.deleteRecording(contentId, token).isSuccessful) mutableRecording.postValue(null)
    }

    /**
     * The blocking schedule call runs on IO, and a null body gives an empty list.
     */
    private suspend fun loadEvents(idAsset: String): List<Program> = withContext(Dispatchers.IO) {
        channelsApi.getSchedules(
            ChannelFilterParams(listOf(idAsset)).toString(), "", 100, ApiConstants.ENV.ENV_PROVIDER
        ).execute().body()?.events ?: emptyList()
    }
}

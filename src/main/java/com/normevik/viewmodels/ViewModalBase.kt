/*
 * Holds view-model load state as LiveData that starts at IDLE; subclasses change it through the
 * protected mutable holder, and screens observe only the read-only view. One subclass resolves a
 * video asset in viewModelScope and asks the live-info use case only for assets typed "LIVE".
 * Another posts LOADING, then publishes the device-registration use case's reply string, and
 * leaves the screen to report the final state through refreshState.
 */
package com.normevik.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.normevik.domain.channel.IAsset
import com.normevik.usecases.GetLiveInfoUseCase
import com.normevik.usecases.PostDevicesBranUseCase
import kotlinx.coroutines.launch

sealed class ViewState {
    object IDLE : ViewState()
    object LOADING : ViewState()
    object ERROR : ViewState()
}

open class ViewModalBase : ViewModel() {
    protected val mutableState: MutableLiveData<ViewState> = MutableLiveData(ViewState.IDLE)
    val state: LiveData<ViewState>
        get() = mutableState
}

/** A view model whose screen can open the video screen: a live asset gets its playing info first. */
open class NavigableToVideoViewModel(private val getLiveInfoUseCase: GetLiveInfoUseCase) : ViewModalBase() {
    private val mutableVideoAsset: MutableLiveData<IAsset> = MutableLiveData()
    val videoAsset: LiveData<IAsset>
        get() = mutableVideoAsset

    fun prepareVideo(asset: IAsset) {
        viewModelScope.launch {
            mutableVideoAsset.postValue(if (asset.type == "LIVE") getLiveInfoUseCase(asset) else asset)
        }
    }
}

class ChooseProductActivityViewModel(private val postDevicesBranUseCase: PostDevicesBranUseCase) : ViewModalBase() {
    private val mutableStateDevices: MutableLiveData<String> = MutableLiveData()
    val stateDevices: LiveData<String>
        get() = mutableStateDevices

    fun postDevicesBran() {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            mutableStateDevices.postValue(postDevicesBranUseCase())
        }
    }

    fun refreshState(state: ViewState) {
        // Uses setValue, so callers must be on the main thread. A LOADING posted by
        // postDevicesBran but not yet delivered still arrives afterwards.
        mutableState.value = state
    }
}

/*
 * Runs the login, device registration and settings requests in viewModelScope, and exposes each
 * result as read-only LiveData backed by a private mutable holder. Each entry point first posts
 * LOADING to the inherited mutableState, then launches a coroutine that posts whatever its use
 * case returns. None of these methods posts any state after LOADING, so observers of the result
 * streams must react to the results themselves.
 */
package com.normevik.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.normevik.domain.login.LoginResponseApi
import com.normevik.domain.settings.SettingsList
import com.normevik.usecases.DoLoginUseCase
import com.normevik.usecases.GetLiveInfoUseCase
import com.normevik.usecases.GetSettingsListIdUseCase
import com.normevik.usecases.PostDevicesBranUseCase
import kotlinx.coroutines.launch

class LoginActivityViewModel(
    private val doLoginUseCase: DoLoginUseCase,
    private val postDevicesBranUseCase: PostDevicesBranUseCase,
    private val getSettingsListIdUseCase: GetSettingsListIdUseCase,
    getLiveInfoUseCase: GetLiveInfoUseCase
) : NavigableToVideoViewModel(getLiveInfoUseCase) {

    private val mutableLoginState: MutableLiveData<LoginResponseApi> = MutableLiveData()
    private val mutableSettings: MutableLiveData<SettingsList> = MutableLiveData()
    private val mutableStateDevices: MutableLiveData<String> = MutableLiveData()
    /**
     * Typed as LiveData so observers cannot post, though the getter returns the same mutable
     * instance.
     */
    val stateLogin: LiveData<LoginResponseApi>
        get() = mutableLoginState

    val settings: LiveData<SettingsList>
        get() = mutableSettings

    val stateDevices: LiveData<String>
        get() = mutableStateDevices

    /**
     * Calls are not deduplicated: two quick calls start two coroutines and send two login
     * requests.
     */
    fun doLogin(username: String, password: String) {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            // postValue may be called off the main thread; if several posts land before the main
            // thread runs, observers see only the last one.
            mutableLoginState.postValue(doLoginUseCase(username, password))
        }
    }

    fun postDevicesBran() {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            mutableStateDevices.postValue(postDevicesBranUseCase())
        }
    }

    fun getSettingsList() {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            mutableSettings.postValue(getSettingsListIdUseCase())
        }
    }
}

/*
 * Loads the devices of the stored customer and product, and deletes one of them. Results go out
 * through LiveData, and progress goes through the mutableState inherited from ViewModalBase. The
 * token, customer id, product id and language are read fresh for each request, so changes made
 * after the view model was created are used.
 */
package com.normevik.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.normevik.domain.device.DeviceItem
import com.normevik.platform.PreferenceService
import com.normevik.repository.datasources.remote.retrofit.DevicesApi
import com.normevik.utils.LocaleHelper
import com.normevik.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Lists the devices of the chosen product and deletes one of them. */
class RemoveDevicesActivityViewModel(
    private val devicesApi: DevicesApi,
    private val preferenceService: PreferenceService
) : ViewModalBase() {

    /**
     * The mutable holders stay private, and the screen sees only the read-only LiveData.
     */
    private val mutableDevices: MutableLiveData<List<DeviceItem>> = MutableLiveData()
    val devices: LiveData<List<DeviceItem>>
        get() = mutableDevices

    private val mutableDeleted: MutableLiveData<Boolean> = MutableLiveData()
    val deleted: LiveData<Boolean>
        get() = mutableDeleted

    /**
     * These are getters, so preferences are read on every use, and a missing value becomes an
     * empty string.
     */
    private val token get() = preferenceService.getPreference(PreferenceService.TOKEN) ?: ""
    private val idCrm get() = preferenceService.getPreference(PreferenceService.IDCRM) ?: ""
    private val idProduct get() = preferenceService.getPreference(PreferenceService.IDPRODUCT) ?: ""
    /**
     * App.get() must not be null, or the !! throws.
     */
    private val language get() = LocaleHelper.getLanguage(App.get()!!) ?: ""

    fun getDevices() {
        // postValue works from any thread and delivers the value on the main thread.
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            val devices = withContext(Dispatchers.IO) {
                // An exception or a null body gives null here, and so does a missing terminal
                // list.
                runCatching { devicesApi.getDevices(token, idCrm, idProduct, language).execute().body() }.getOrNull()
            }?.responseEdonon?.terminals?.map { DeviceItem(it.id, it.name) }
            // An empty list is posted even on error, and ERROR in the state is what tells a
            // failure apart from no devices.
            mutableDevices.postValue(devices ?: emptyList())
            mutableState.postValue(if (devices == null) ViewState.ERROR else ViewState.IDLE)
        }
    }

    fun deleteDevice(device: DeviceItem) {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            // A device without an id is sent with an empty id, and an exception gives a null
            // result.
            val result = runCatching { devicesApi.deleteDevice(token, idCrm, idProduct, device.id ?: "", language) }.getOrNull()
            // Posts true only for result code 0; a failure or a missing result posts false.
            mutableDeleted.postValue(result?.responseDefault?.code == 0)
        }
    }
}

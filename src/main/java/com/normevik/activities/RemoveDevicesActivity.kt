/*
 * Lists the account's devices and lets the user delete one. It then registers this device again
 * through a second view model, a LoginActivityViewModel used only for its device and settings
 * calls. A failed delete reloads the list. A successful delete posts this device again, and any
 * reply other than "0" reloads the list, so the loop repeats until registration succeeds. A "0"
 * reply fetches the settings list, and when the settings arrive main opens.
 */
package com.normevik.activities

import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.normevik.R
import com.normevik.adapters.ItemAdapter
import com.normevik.databinding.ActivityRemoveDevicesBinding
import com.normevik.domain.device.DeviceItem
import com.normevik.viewmodels.LoginActivityViewModel
import com.normevik.viewmodels.RemoveDevicesActivityViewModel
import com.normevik.viewmodels.ViewState
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shown when the account has no room for this device: a device picked from the list is deleted
 * after a confirmation, then this device is registered again and the app goes on as after login.
 */
class RemoveDevicesActivity : ActivityBase<ActivityRemoveDevicesBinding>() {

    val viewModel: RemoveDevicesActivityViewModel by viewModel()
    /**
     * Koin gives this screen its own instance, separate from the one LoginActivity holds.
     */
    private val loginViewModel: LoginActivityViewModel by viewModel()
    /**
     * Each row shows the device name, else its id, else an empty string; a tap hands the device to
     * DeviceItemClickHandler.
     */
    private val adapter = ItemAdapter<DeviceItem>({ it.name ?: it.id ?: "" }, DeviceItemClickHandler(this))

    override fun getResourceLayout(): Int = R.layout.activity_remove_devices

    override fun loadTexts() {}

    override fun bindViewModel() {
        binding.vm = viewModel
        binding.lifecycleOwner = this
    }

    override fun initializeView() {
        findViewById<RecyclerView>(R.id.devices_container).apply {
            layoutManager = LinearLayoutManager(this@RemoveDevicesActivity)
            adapter = this@RemoveDevicesActivity.adapter
        }
        viewModel.getDevices()
    }

    override fun subscribe() {
        // The spinner follows only this view model's state; calls made through loginViewModel show
        // none.
        binding.vm?.state?.observe(this, Observer { if (it is ViewState.LOADING) showLoading() else hideLoading() })
        binding.vm?.devices?.observe(this, Observer { adapter.setItems(it.toMutableList()) })
        binding.vm?.deleted?.observe(this, Observer { deleted ->
            if (deleted) {
                Toast.makeText(this, R.string.device_deleted, Toast.LENGTH_SHORT).show()
                // The spinner is left as it is here; the reply on stateDevices below decides what
                // happens next.
                loginViewModel.postDevicesBran()
            } else {
                hideLoading()
                viewModel.getDevices()
            }
        })
        // Any id other than "0", including an error id, falls back to reloading the device list.
        loginViewModel.stateDevices.observe(this, Observer { id ->
            if (id == "0") loginViewModel.getSettingsList() else viewModel.getDevices()
        })
        loginViewModel.settings.observe(this, Observer { navigator.gotToMain() })
    }

    /** Deletes [device]; the rest follows from the view model's replies. */
    fun deleteDevice(device: DeviceItem) = viewModel.deleteDevice(device)
}

package com.normevik.activities

import android.app.Dialog
import android.view.View
import com.normevik.domain.device.DeviceItem

/** Accept in the confirmation: closes it and deletes the device. */
internal class DeviceDeleteClickListener(
    private val handler: DeviceItemClickHandler,
    private val item: DeviceItem,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        handler.activity.deleteDevice(item)
    }
}

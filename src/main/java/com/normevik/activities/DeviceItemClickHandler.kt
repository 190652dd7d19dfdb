/*
 * Handles a tap on a device item by building and showing a confirmation dialog with the delete
 * title and text. It then attaches a DeviceDeleteClickListener to the dialog's accept button,
 * passing it this handler, the tapped item and the dialog, and leaves the deletion itself to that
 * listener.
 */
package com.normevik.activities

import android.app.Dialog
import android.widget.Button
import com.normevik.R
import com.normevik.dialogs.GenericDialog
import com.normevik.domain.device.DeviceItem

/** Click handler for a device item: shows a confirmation dialog for deleting it. */
internal class DeviceItemClickHandler(val activity: RemoveDevicesActivity)
    : Function1<DeviceItem, Unit> {

    override fun invoke(it: DeviceItem) {
        val alertDialog: Dialog = GenericDialog()
                .createDialog(activity,
                        activity.resources.getString(R.string.device_title_delete),
                        activity.resources.getString(R.string.device_text_delete))

        alertDialog.show()

        (alertDialog.findViewById<Button>(com.telecable.mobile.ABRA.R.id.btAccept)).setOnClickListener(
                DeviceDeleteClickListener(this, it, alertDialog)
        )
    }

}

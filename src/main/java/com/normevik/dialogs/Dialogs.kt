package com.normevik.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.normevik.R
import com.normevik.platform.PreferenceService

/** A dialog with a title, a text, and accept and cancel buttons that close it. */
class GenericDialog {
    fun createDialog(activity: Activity, title: String, text: String): Dialog = create(activity, title, text)
}

private fun create(context: Context, title: String, text: String) = Dialog(context).apply {
    setContentView(R.layout.dialog_generic)
    findViewById<TextView>(R.id.tvTitle).text = title
    findViewById<TextView>(R.id.tvText).text = text
    findViewById<Button>(R.id.btAccept).setOnClickListener { dismiss() }
    findViewById<Button>(R.id.btCancel).setOnClickListener { dismiss() }
}

/**
 * Asks for the account password and compares it with the stored one: only a match calls
 * [onSuccess]; cancel calls onClose.
 */
open class PasswordDialog(private val preferences: PreferenceService) {
    fun createDialog(context: Context, onSuccess: () -> Unit, onClose: (() -> Unit)?): Dialog {
        val dialog = create(context, context.getString(R.string.password_title), "")
        val input = dialog.findViewById<EditText>(R.id.etInput).apply { visibility = View.VISIBLE }
        dialog.findViewById<Button>(R.id.btAccept).setOnClickListener {
            if (input.text.toString() == preferences.getPreference(PreferenceService.PASSWORD)) {
                dialog.dismiss()
                onSuccess()
            } else {
                dialog.findViewById<TextView>(R.id.tvText).setText(R.string.wrong_password)
            }
        }
        dialog.findViewById<Button>(R.id.btCancel).setOnClickListener {
            dialog.dismiss()
            onClose?.invoke()
        }
        dialog.show()
        return dialog
    }
}

/** The parental PIN dialog of the brands outside the operator group; the account password is the PIN. */
class ParentalPinDialog(preferences: PreferenceService) : PasswordDialog(preferences) {
    fun createDialog(view: View, context: Context, onSuccess: () -> Unit, onClose: (() -> Unit)?) =
        createDialog(context, onSuccess, onClose)
}

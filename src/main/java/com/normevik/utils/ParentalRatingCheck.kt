/*
 * Decides whether content at a given parental rating may be shown, and reports the outcome by
 * assigning a Boolean that calls onValueChanged. checkRating reads the saved rating from the
 * injected PreferenceService. If no rating is saved, or the saved one covers the request and no
 * config change is asked, it passes at once. Otherwise it opens a password or PIN dialog, whose
 * confirm callback sets the flag; onDialogClose goes to whichever dialog opens.
 */
package com.normevik.utils

import android.content.Context
import android.view.View
import com.normevik.dialogs.ParentalPinDialog
import com.normevik.dialogs.PasswordDialog
import com.normevik.platform.PreferenceService
import com.normevik.platform.isEktGroup
import kotlin.properties.Delegates
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class ParentalRatingCheck @JvmOverloads constructor(
    private val onValueChanged: (oldValue: Boolean, newValue: Boolean) -> Unit,
    private val onDialogClose: (() -> Unit)? = null
) : KoinComponent {

    private val preferences: PreferenceService by inject { parametersOf(this) }

    /**
     * Delegates.observable calls back after every assignment, even an unchanged one, so a second
     * pass reports (true, true).
     */
    private var pincodeChecked: Boolean by Delegates.observable(false) { _, oldValue, newValue ->
        onValueChanged(oldValue, newValue)
    }

    fun checkRating(
        rating: Int,
        changeConfig: Boolean,
        view: View, context: Context
    ) {
        val savedRating = preferences.getPreference(PreferenceService.PARENTAL_RATING)?.toInt()
        savedRating?.run {
            // Example: saved 12 and requested 7 passes with no dialog, while requested 16, or
            // changeConfig true, asks for credentials.
            if (this >= rating && !changeConfig) {
                pincodeChecked = true
            } else {
                if ("telecable".isEktGroup()) {
                    // On the EKT-group path with no TOKEN preference stored, the check passes
                    // without showing a password dialog.
                    if (preferences.getPreference(PreferenceService.TOKEN) == null) {
                        pincodeChecked = true
                    } else {
                        PasswordDialog(preferences).createDialog(context, { pincodeChecked = true }, onDialogClose)
                    }
                } else {
                    ParentalPinDialog(preferences).createDialog(
                        view,
                        context,
                        { pincodeChecked = true },
                        onDialogClose
                    )
                }
            }
        } ?: run { pincodeChecked= true }
    }
}

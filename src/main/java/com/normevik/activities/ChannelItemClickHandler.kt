/*
 * Builds a ParentalRatingCheck whose first callback hides system UI, makes the clicked asset
 * current in the view model and loads its channel program and events. The rating check runs only
 * when the asset has a non-empty uri; otherwise an unavailable-content dialog is shown.
 */
package com.normevik.activities

import com.normevik.R
import com.normevik.domain.channel.IAsset
import com.normevik.domain.settings.ParentalRatingLevels
import com.normevik.utils.ParentalRatingCheck

/**
 * Plays the selected asset after the parental rating check, or shows a dialog
 * when the asset has no uri.
 * @param activity
 */
internal class ChannelItemClickHandler(val activity: VideoActivity) :
    Function1<IAsset, Any> {
    override fun invoke(it: IAsset) {
        // The second callback only hides system UI again and touches no view model state.
        val checkPin = ParentalRatingCheck({ _, _ ->
            activity.hideSystemUI()
            activity.viewModel.currentAsset = it
            activity.viewModel.getChannelProgram(it)
            activity.viewModel.getEvents(it.idAsset)

        }, { activity.hideSystemUI() })

        if (it.uri.isNullOrEmpty()) {
            val title =
                activity.resources.getString(R.string.not_available)
            val message =
                activity.resources.getString(R.string.not_allowed_content)
            activity.showDialog(title, message)
        } else {
            // An asset without a current event is checked at the NOT_RATED level value.
            val prLevel =
                it.currentEvent?.prLevel ?: ParentalRatingLevels.NOT_RATED.value
            checkPin.checkRating(
                prLevel,
                false,
                activity.window.decorView.rootView,
                activity
            )
        }
    }
}

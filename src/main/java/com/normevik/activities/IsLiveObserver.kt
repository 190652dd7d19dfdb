/*
 * Reacts to live-state changes by leaving start-over UI when live, and shows the start-over menu
 * item only for live content when isEktGroup passes for the given group. The item's click either
 * requests the current program or starts over.
 */
package com.normevik.activities

import androidx.lifecycle.Observer
import com.normevik.platform.isEktGroup

internal class IsLiveObserver(val activity: VideoActivity) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        if (t) {
            activity.showStartOverUI(false)
        }

        activity.startOverItem?.isVisible = t && isEktGroup("telecable")
        // The listener is rebound on every change; without a current event a tap only requests the
        // program and does not start over.
        activity.startOverItem?.setOnMenuItemClickListener {
            val asset = activity.binding.vm?.assetLiveSelected?.value
            if (asset != null) {
                if (asset.currentEvent == null) {
                    activity.viewModel.getCurrentProgram(asset)
                } else {
                    val canStartover = activity.canStartOver(asset)
                    if (canStartover) {
                        activity.startOver(asset)
                    }
                }
            }
            // Returning true marks the menu click as consumed.
            true
        }
    }
}

/*
 * Sets the recording menu item from the observed asset. Each change hides the item first. A LIVE
 * program with a null asset shows the record icon, and a tap on it requests a recording by program
 * id and sends a RECORD analytics event. An AssetRecording in RECORDING, RECORDED or NEW state
 * shows the matching icon, and a tap deletes the recording by contentId.
 */
package com.normevik.activities

import androidx.lifecycle.Observer
import com.normevik.R
import com.normevik.common.analytics.AnalyticsEvents
import com.normevik.common.analytics.AnalyticsRequest
import com.normevik.domain.channel.AssetRecording
import com.normevik.domain.channel.IAsset
import com.normevik.domain.channel.ProgramType
import com.normevik.domain.channel.RecordingType

internal class RecordingObserver(val activity: VideoActivity) : Observer<IAsset?> {
    override fun onChanged(t: IAsset?) {
        // Hiding first leaves the item hidden for any case matched below by nothing, such as a
        // non-live program or an unlisted status.
        activity.recordingItem?.isVisible = false
        if (activity.binding.vm?.program?.value?.programType == ProgramType.LIVE && t == null) {
            activity.recordingItem?.isVisible = true
            activity.recordingItem?.icon = activity.resources.getDrawable(R.drawable.ic_record)
            activity.recordingItem?.setOnMenuItemClickListener {
                // Hiding on tap keeps the item hidden until the next onChanged call shows it
                // again.
                activity.recordingItem?.isVisible = false
                // A missing program id is passed as an empty string rather than skipping the
                // request.
                activity.viewModel.programRecording(activity.binding.vm?.program?.value?.id ?: "")

                // Analytics goes out only when a program is present, with year sent as a string.
                activity.binding.vm?.program?.value?.let { program ->
                    activity.analytics.sendData(
                        arrayListOf(
                            AnalyticsRequest("title", program.title),
                            AnalyticsRequest("year", program.year.toString())
                        ), AnalyticsEvents.RECORD
                    )
                }

                true
            }
        }

        // This never runs together with the LIVE branch, which needs a null asset; every status
        // below shares one delete action and differs only in icon.
        if (t is AssetRecording) {
            when (t.status) {
                RecordingType.RECORDING -> {
                    activity.recordingItem?.isVisible = true
                    activity.recordingItem?.icon =
                        activity.resources.getDrawable(R.drawable.ic_recording)
                    activity.recordingItem?.setOnMenuItemClickListener {
                        activity.recordingItem?.isVisible = false
                        activity.viewModel.deleteRecording(t.contentId ?: "")
                        true
                    }
                }
                RecordingType.RECORDED -> {
                    activity.recordingItem?.isVisible = true
                    activity.recordingItem?.icon =
                        activity.resources.getDrawable(R.drawable.ic_recorded)
                    activity.recordingItem?.setOnMenuItemClickListener {
                        activity.recordingItem?.isVisible = false
                        activity.viewModel.deleteRecording(t.contentId ?: "")
                        true
                    }
                }
                RecordingType.NEW -> {
                    activity.recordingItem?.isVisible = true
                    activity.recordingItem?.icon =
                        activity.resources.getDrawable(R.drawable.ic_record_new)
                    activity.recordingItem?.setOnMenuItemClickListener {
                        activity.recordingItem?.isVisible = false
                        activity.viewModel.deleteRecording(t.contentId ?: "")
                        true
                    }
                }
                else -> {}
            }
        }
    }
}

/*
 * Tests the live video screen: toggling a recording, start-over playback and parental-rating
 * checks when switching channels. Before each test the device is registered, the saved rating
 * level is set to 12, and the screen opens on channel 101. Setup then waits until the recording
 * item is visible and the view model holds the current programme, because both depend on network
 * replies.
 */
package com.normevik

import android.app.Dialog
import android.content.Intent
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.normevik.activities.VideoActivity
import com.normevik.domain.channel.Asset
import com.normevik.platform.PreferenceService
import com.normevik.usecases.DoLoginUseCase
import com.normevik.usecases.PostDevicesBranUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class VideoTest : BackendTestBase() {
    private lateinit var video: VideoActivity

    @Before
    fun openLiveChannel() = runBlocking {
        val prefs = inject<PreferenceService>()
        prefs.savePreference(PreferenceService.IDPRODUCT, inject<DoLoginUseCase>()("single", "single1234").products.single().idProduct)
        assertEquals("0", inject<PostDevicesBranUseCase>()())
        prefs.savePreference(PreferenceService.PARENTAL_RATING, "12")
        val intent = Intent(app, VideoActivity::class.java).putExtra("asset", Asset("101", "Canal Uno", server.url + "stream/101.mp4", "LIVE"))
        video = Robolectric.buildActivity(VideoActivity::class.java, intent).setup().get()
        // Rebuilds the options menu, since the tests read and tap its recording and start-over
        // items.
        video.invalidateOptionsMenu()
        waitUntil { video.recordingItem?.isVisible == true && video.binding.vm?.program?.value != null }
    }

    /**
     * Fires a menu item by id, as the options panel would when it is tapped.
     */
    private fun tap(id: Int) = video.window.performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, id, 0)
    /**
     * Gives the drawable resource id the recording item's current icon was created from.
     */
    private fun icon() = shadowOf(video.recordingItem!!.icon).createdFromResId
    private fun playing() = shadowOf(video.findViewById<VideoView>(R.id.videoView)).videoURIString

    @Test
    fun recordingAndDeletingChangeTheItem() {
        assertEquals(R.drawable.ic_record, icon())
        // Recording the current programme switches the icon to ic_recording and logs a RECORD
        // analytics event with its title. Tapping again deletes the recording and restores
        // ic_record.
        tap(R.id.recordingItem)
        waitUntil { video.recordingItem!!.isVisible && icon() == R.drawable.ic_recording }
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg.startsWith("RECORD title=Documental: La costa") })
        tap(R.id.recordingItem)
        waitUntil { video.recordingItem!!.isVisible && icon() == R.drawable.ic_record }
    }

    @Test
    fun startOverPlaysTheEventFromItsStart() {
        assertTrue(video.startOverItem!!.isVisible)
        tap(R.id.startOverItem)
        // The event start is in milliseconds and the stream takes seconds, so it is divided by
        // 1000. A start of 1,700,000,000,000 ms makes the URL end in ?startTime=1700000000.
        val start = video.viewModel.currentAsset!!.currentEvent!!.startTime / 1000
        assertEquals(server.url + "stream/101.mp4?startTime=$start", playing())
        assertEquals(app.getString(R.string.start_over), video.actionBar!!.subtitle)
    }

    @Test
    fun aChannelRatedAboveTheSavedLevelNeedsThePassword() {
        val list = video.findViewById<RecyclerView>(R.id.channels_container)
        waitUntil { list.adapter!!.itemCount == 3 }
        // The third row is refused at once with the not_allowed_content dialog, while the second
        // row asks for a password.
        clickRow(list, 2)
        assertEquals(app.getString(R.string.not_allowed_content), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvText).text.toString())
        clickRow(list, 1)
        val ask: Dialog = ShadowDialog.getLatestDialog()
        ask.findViewById<EditText>(R.id.etInput).setText("wrong")
        ask.findViewById<Button>(R.id.btAccept).performClick()
        // A wrong password leaves the dialog open and channel 101 still playing. The account
        // password closes the dialog, switches to stream 102 and loads that channel's current
        // event.
        assertTrue(ask.isShowing)
        waitUntil { true }
        assertTrue(playing().endsWith("stream/101.mp4"))
        ask.findViewById<EditText>(R.id.etInput).setText("single1234")
        ask.findViewById<Button>(R.id.btAccept).performClick()
        assertFalse(ask.isShowing)
        waitUntil { playing().endsWith("stream/102.mp4") && video.binding.vm?.program?.value?.id == "ev-102-2" }
    }
}

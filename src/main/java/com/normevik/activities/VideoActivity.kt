/*
 * Loads the channel list beside the player. When opened with an asset, it makes that asset current
 * and loads its program. The view model's assetLiveSelected drives playback, while recording and
 * isLive drive the two menu items through RecordingObserver and IsLiveObserver. Those observers
 * are attached in onCreateOptionsMenu, because they write to menu items that exist only from then
 * on. Start over adds the current event's start time, in seconds, to the asset's URI as startTime.
 */
package com.normevik.activities

import android.net.Uri
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.VideoView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.normevik.R
import com.normevik.adapters.ItemAdapter
import com.normevik.databinding.ActivityVideoBinding
import com.normevik.domain.channel.Asset
import com.normevik.domain.channel.IAsset
import com.normevik.utils.DateUtils
import com.normevik.viewmodels.VideoActivityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Plays the asset it is opened with in a framework VideoView, beside the channel list. The options
 * menu offers to record the current program and to start it over.
 */
class VideoActivity : ActivityBase<ActivityVideoBinding>() {

    /**
     * Read by the channel click handler and by the menu observers, as well as by this screen.
     */
    val viewModel: VideoActivityViewModel by viewModel()
    /**
     * Null until the options menu is created; the observers use safe calls, so updates that arrive
     * earlier change nothing.
     */
    var recordingItem: MenuItem? = null
    var startOverItem: MenuItem? = null
    /**
     * Rows show the name of an Asset, or the asset id for other IAsset types and for a null name.
     */
    private val channelAdapter = ItemAdapter<IAsset>({ (it as? Asset)?.name ?: it.idAsset }, ChannelItemClickHandler(this))

    override fun getResourceLayout(): Int = R.layout.activity_video

    override fun loadTexts() {}

    override fun bindViewModel() {
        binding.vm = viewModel
        binding.lifecycleOwner = this
    }

    override fun initializeView() {
        findViewById<RecyclerView>(R.id.channels_container).apply {
            layoutManager = LinearLayoutManager(this@VideoActivity)
            adapter = channelAdapter
        }
        viewModel.getChannels()
        (intent.getSerializableExtra("asset") as IAsset?)?.let {
            viewModel.currentAsset = it
            viewModel.getChannelProgram(it)
        }
    }

    override fun subscribe() {
        // Each new selected asset restarts playback from its URI; play ignores a null URI.
        binding.vm?.assetLiveSelected?.observe(this, Observer { play(it.uri) })
        binding.vm?.channels?.observe(this, Observer { channelAdapter.setItems(it.toMutableList()) })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_video, menu)
        recordingItem = menu.findItem(R.id.recordingItem)
        startOverItem = menu.findItem(R.id.startOverItem)
        // The menu can be created again. Removing the old observers first keeps one observer of
        // each kind, tied to the current items.
        viewModel.recording.removeObservers(this)
        viewModel.isLive.removeObservers(this)
        viewModel.recording.observe(this, RecordingObserver(this))
        viewModel.isLive.observe(this, IsLiveObserver(this))
        return true
    }

    private fun play(uri: String?) {
        findViewById<VideoView>(R.id.videoView).apply {
            // The return inside the argument leaves play without touching the view when uri is
            // null.
            setVideoURI(Uri.parse(uri ?: return))
            start()
        }
    }

    fun hideSystemUI() {
        // Sticky immersive mode hides the status and navigation bars; a swipe shows them only for
        // a moment.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
            View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    /** Marks in the action bar whether the program plays from its start rather than live. */
    fun showStartOverUI(show: Boolean) {
        actionBar?.subtitle = if (show) getString(R.string.start_over) else null
    }

    /** A live asset can start over while its current event is airing. */
    fun canStartOver(asset: IAsset): Boolean {
        // The window is half-open. With start 1000 ms and end 5000 ms, now = 1000 gives true and
        // now = 5000 gives false. The asset must also be of type "LIVE" and have a URI.
        val event = asset.currentEvent ?: return false
        val now = DateUtils.currentDateInMillis
        return asset.type == "LIVE" && !asset.uri.isNullOrEmpty() && now >= event.startTime && now < event.endTime
    }

    /** Plays [asset] from the start of its current event. */
    fun startOver(asset: IAsset) {
        val start = asset.currentEvent?.startTime ?: return
        // The start is sent in whole seconds, with integer division: a start of 90500 ms becomes
        // startTime=90. The parameter is added to any query the URI already has.
        play(Uri.parse(asset.uri).buildUpon().appendQueryParameter("startTime", (start / 1000).toString()).toString())
        showStartOverUI(true)
    }
}

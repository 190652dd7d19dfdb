/*
 * Lists the products passed in the launching intent and lets the user pick one. A pick saves the
 * product's idProduct, idAccount and identifier in preferences and asks the view model to post
 * devices. The answer comes back as a string on stateDevices. It either opens device removal or
 * continues to the main screen or to playback of the asset that the intent may also carry. The
 * state LiveData drives the loading indicator. Both back paths clear the token data and return to
 * login.
 */
package com.normevik.activities

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageButton
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.normevik.R
import com.normevik.adapters.ProductAdapter
import com.normevik.databinding.ActivityChooseProductBinding
import com.normevik.domain.channel.IAsset
import com.normevik.domain.login.Product
import com.normevik.platform.PreferenceService
import com.normevik.viewmodels.ChooseProductActivityViewModel
import com.normevik.viewmodels.ViewState
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChooseProductActivity : ActivityBase<ActivityChooseProductBinding>() {

    companion object {
        /**
         * The intent has no extras, so the caller must add the "products" list that initializeView
         * reads, and may add an "asset".
         */
        fun getIntent(context: Context): Intent {
            val intent = Intent(context, ChooseProductActivity::class.java)
            return intent
        }
    }

    private lateinit var viewAdapter: ProductAdapter
    private lateinit var viewManager: RecyclerView.LayoutManager

    /**
     * This is set only when the intent carries an "asset" extra, and it decides where a "0" device
     * answer leads.
     */
    private var asset: IAsset? = null

    private val viewModel: ChooseProductActivityViewModel by viewModel()

    override fun getResourceLayout(): Int = R.layout.activity_choose_product

    override fun loadTexts() {}

    override fun subscribe() {
        // binding.vm is assigned in bindViewModel, and while it is null the safe call registers no
        // observer.
        binding.vm?.state?.observe(this, Observer<ViewState>
        {
            when (it) {
                ViewState.IDLE -> {
                }
                ViewState.LOADING -> {
                    showLoading()
                }
                ViewState.ERROR -> {
                    hideLoading()
                }
            }
            // Every state other than LOADING, IDLE included, hides the indicator, so ERROR hides
            // it twice.
            if (it !is ViewState.LOADING) {
                hideLoading()
            }
        })

        binding.vm?.stateDevices?.observe(this, Observer<String> { id ->
            when (id) {
                "authentication_1141" -> {
                    navigator.goToRemoveDevices(id)
                }
                "0" -> {
                    // With no asset, or an asset whose uri is null or empty, the user goes to
                    // main. Otherwise VOD and LIVE open the video with the second flag false or
                    // true, and any other type leaves the user on this screen.
                    if (asset?.uri.isNullOrEmpty()) {
                        navigator.gotToMain()
                    } else {
                        when (asset?.type) {
                            "VOD"-> {
                                navigator.goToVideo(asset!!, false, false)
                            }
                            "LIVE"-> {
                                navigator.goToVideo(asset!!, true, false)
                            }
                        }
                    }
                }
            }
        })
    }

    override fun bindViewModel() {
        binding.vm = viewModel
        binding.lifecycleOwner = this
    }

    override fun initializeView() {
        // This must run first, because it creates the lateinit viewAdapter that setItems uses
        // below.
        configureRecycler()
        findViewById<ImageButton>(R.id.backButtonToolbar)?.let { bt ->
            bt.visibility = View.VISIBLE
            bt.setOnClickListener {
                removeToken()
                navigator.goToLogin(null)
            }
        }

        // Products passed in the intent extras
        val menuDataSet = intent.extras?.get("products") as List<Product>
        val extras = intent.extras
        if (extras?.get("asset") != null) {
            asset = intent.extras?.get("asset") as IAsset
        }

        viewAdapter.setItems(menuDataSet.toMutableList())
    }

    private fun removeToken() {
        preferenceService.removeTokenData()
    }

    private fun configureRecycler() {
        viewManager = LinearLayoutManager(this)

        viewAdapter = ProductAdapter {
            preferenceService.savePreference(PreferenceService.IDPRODUCT, it.idProduct)
            preferenceService.savePreference(PreferenceService.IDACCOUNT, it.idAccount)
            preferenceService.savePreference(PreferenceService.IDENTIFIER, it.identifier)
            // This is called after the three values are saved, and its outcome arrives through the
            // stateDevices observer in subscribe.
            viewModel.postDevicesBran()
        }

        findViewById<RecyclerView>(R.id.products_container).apply {
            setHasFixedSize(true)
            layoutManager = viewManager
            adapter = viewAdapter
        }
    }

    override fun onResume() {
        // Resetting to IDLE on return makes the state observer hide any loading indicator left
        // showing.
        viewModel.refreshState(ViewState.IDLE)
        super.onResume()
    }

    override fun onBackPressed() {
        removeToken()
        navigator.goToLogin(null)
    }

}

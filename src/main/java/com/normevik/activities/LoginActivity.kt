/*
 * Runs login from the view model's LiveData. The button sends the typed credentials, and each
 * observer picks the next step from a reply. The login reply leads to an error, a stop,
 * registration of the only product, or the product choice. Registration saves the product's ids to
 * preferences and then posts the device. The device reply leads to the settings list or to device
 * removal, and the settings reply ends on main or on video. The register link fetches a URI and
 * opens it with ACTION_VIEW.
 */
package com.normevik.activities

import android.content.Intent
import android.net.Uri
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import com.normevik.R
import com.normevik.databinding.ActivityLoginBinding
import com.normevik.domain.channel.IAsset
import com.normevik.domain.login.Product
import com.normevik.platform.PreferenceService
import com.normevik.usecases.GetRegisterUseCase
import com.normevik.viewmodels.LoginActivityViewModel
import com.normevik.viewmodels.ViewState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Login: one product registers this device at once, several open the product choice. A registered
 * device fetches the settings list, then opens main, or the video of the asset login was opened with.
 */
class LoginActivity : ActivityBase<ActivityLoginBinding>() {

    private val viewModel: LoginActivityViewModel by viewModel()
    private val getRegisterUseCase: GetRegisterUseCase by inject()
    /**
     * Read again on every access; it is null when login was opened without an asset.
     */
    private val asset get() = intent.getSerializableExtra("asset") as IAsset?

    override fun getResourceLayout(): Int = R.layout.activity_login

    override fun loadTexts() {}

    override fun bindViewModel() {
        binding.vm = viewModel
        binding.lifecycleOwner = this
    }

    override fun initializeView() {
        findViewById<Button>(R.id.btLogin).setOnClickListener {
            viewModel.doLogin(findViewById<EditText>(R.id.username).text.toString(),
                findViewById<EditText>(R.id.password).text.toString())
        }
        findViewById<TextView>(R.id.tvRegister).setOnClickListener {
            // The use case's callbacks are moved to the UI thread with runOnUiThread, because they
            // start an activity or show a dialog.
            getRegisterUseCase.execute().subscribe({ uri ->
                runOnUiThread { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri))) }
            }, { runOnUiThread { serviceError() } })
        }
    }

    override fun subscribe() {
        // Only shows the spinner. The branches below hide it only on failure or when nothing
        // follows; branches that move on leave it showing.
        binding.vm?.state?.observe(this, Observer { if (it is ViewState.LOADING) showLoading() })
        binding.vm?.stateLogin?.observe(this, Observer { login ->
            when {
                // Status "-1" is a service failure. Any other status except "0", or an empty
                // product list, only stops loading. Example: status "0" with two products opens
                // the product choice, carrying the asset.
                login.response.status == "-1" -> serviceError()
                login.response.status != "0" || login.products.isEmpty() -> hideLoading()
                login.products.size == 1 -> register(login.products[0])
                else -> {
                    hideLoading()
                    navigator.goToChooseProduct(login.products, asset)
                }
            }
        })
        // "0" means the device is registered. "authentication_1141" opens device removal and
        // passes that id on, and "authentication_-1" is a service failure.
        binding.vm?.stateDevices?.observe(this, Observer { id ->
            when (id) {
                "0" -> viewModel.getSettingsList()
                "authentication_1141" -> navigator.goToRemoveDevices(id)
                "authentication_-1" -> serviceError()
                else -> hideLoading()
            }
        })
        binding.vm?.settings?.observe(this, Observer {
            // With an asset, prepareVideo's reply comes back on videoAsset, whose observer opens
            // the player. Without an asset, main opens and clears the task.
            asset?.let { viewModel.prepareVideo(it) } ?: navigator.gotToMain()
        })
        // Type "LIVE" marks the video as live; start over is always off from here.
        binding.vm?.videoAsset?.observe(this, Observer { navigator.goToVideo(it, it.type == "LIVE", false) })
    }

    /** A failed call that the service did not answer with a message of its own. */
    private fun serviceError() {
        hideLoading()
        showDialog(getString(R.string.error_title), getString(R.string.service_error))
    }

    private fun register(product: Product) {
        // These are saved before postDevicesBran is called, whose reply arrives on stateDevices.
        preferenceService.savePreference(PreferenceService.IDPRODUCT, product.idProduct)
        preferenceService.savePreference(PreferenceService.IDACCOUNT, product.idAccount)
        preferenceService.savePreference(PreferenceService.IDENTIFIER, product.identifier)
        viewModel.postDevicesBran()
    }
}

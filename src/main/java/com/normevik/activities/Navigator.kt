/*
 * Wraps the intents that move between screens. Each method starts one activity from the given
 * activity and passes its arguments as extras. The keys match the names the receiving screens read
 * back, such as "asset" in LoginActivity and VideoActivity, so a key renamed here has to be
 * renamed there too.
 */
package com.normevik.activities

import android.app.Activity
import android.content.Intent
import com.normevik.domain.channel.IAsset
import com.normevik.domain.login.Product

/** Opens the app's screens from [activity]. */
class Navigator(private val activity: Activity) {

    fun gotToMain() {
        // Clearing the task and starting a new one drops login and any earlier screens, so going
        // back from main leaves the app.
        activity.startActivity(MainActivity.getIntent(activity).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun goToLogin(asset: IAsset?) {
        activity.startActivity(Intent(activity, LoginActivity::class.java).putExtra("asset", asset))
    }

    fun goToChooseProduct(products: List<Product>, asset: IAsset?) {
        // Wrapped in an ArrayList so that the list goes into the intent as a Serializable extra.
        activity.startActivity(ChooseProductActivity.getIntent(activity)
            .putExtra("products", ArrayList(products)).putExtra("asset", asset))
    }

    fun goToRemoveDevices(id: String) {
        activity.startActivity(Intent(activity, RemoveDevicesActivity::class.java).putExtra("id", id))
    }

    fun goToVideo(asset: IAsset, isLive: Boolean, startOver: Boolean) {
        activity.startActivity(Intent(activity, VideoActivity::class.java)
            .putExtra("asset", asset).putExtra("isLive", isLive).putExtra("startOver", startOver))
    }

    fun goToProfileSelector(profileId: String, isEdition: Boolean, fromStart: Boolean) {
        activity.startActivity(Intent(activity, ProfileSelectorActivity::class.java)
            .putExtra("profileId", profileId).putExtra("isEdition", isEdition).putExtra("fromStart", fromStart))
    }
}

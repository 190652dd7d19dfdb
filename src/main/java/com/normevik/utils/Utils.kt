package com.normevik.utils

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.widget.ImageView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.normevik.App
import com.normevik.domain.services.ApiConstants
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date

object DateUtils {
    val currentDateInMillis: Long
        get() = System.currentTimeMillis()

    fun formatCurrentDate(pattern: String): String = SimpleDateFormat(pattern).format(Date())
}

object DeviceUtils {
    fun getDeviceType(): String = ApiConstants.ENV.DEVICE_TYPES
}

object LocaleHelper {
    fun getLanguage(context: Context): String? = context.resources.configuration.locales[0]?.language
}

object LocalBroadcastComponent {
    /** Sends [action] with the message's key and description to the screens of this app. */
    fun sendBroadcastMessage(action: String, key: String, description: String?) {
        LocalBroadcastManager.getInstance(App.get()!!)
            .sendBroadcast(Intent(action).putExtra("key", key).putExtra("description", description))
    }
}

/** Loads the image at [url] off the main thread and shows it in [view]; a failed load keeps the old image. */
fun bindImageFromUrl(view: ImageView, url: String) {
    Thread {
        runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }
            .getOrNull()?.let { bitmap -> view.post { view.setImageBitmap(bitmap) } }
    }.start()
}

/*
 * Drives the first screens through their real views. It covers the launcher splash, the login form
 * with wrong, unreachable and valid credentials, product choice for an account with several
 * products, removing a device when the account is full, going back from product choice, and the
 * register link. Results are read from the next started activity, the latest dialog's text and the
 * saved preferences. The install event is counted in log output under the Analytics tag.
 */
package com.normevik

import android.app.Dialog
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.normevik.activities.ChooseProductActivity
import com.normevik.activities.LoginActivity
import com.normevik.activities.MainActivity
import com.normevik.activities.RemoveDevicesActivity
import com.normevik.activities.SplashActivity
import com.normevik.platform.PreferenceService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class StartAndLoginTest : BackendTestBase() {

    private fun login(username: String, password: String) {
        // Builds a fresh login screen, fills it and submits it; callers then wait for a dialog or
        // the next screen.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.username).setText(username)
        login.findViewById<EditText>(R.id.password).setText(password)
        login.findViewById<Button>(R.id.btLogin).performClick()
    }

    /**
     * Returns null until a dialog with a tvText view has been shown, and then reads only the most
     * recent one.
     */
    private fun dialogText(): String? = ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvText)?.text?.toString()

    @Test
    fun splashLoadsConfigurationAndRatingsThenOpensLoginAndSendsInstallOnce() {
        val prefs = inject<PreferenceService>()
        // The launcher intent must name the splash screen, and the same intent is reused for both
        // launches below.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        assertTrue(nextScreen() is LoginActivity)
        // The first launch, with no stored token, leads to login. It saves the parental rating
        // level and the splash image URL, which the server builds on its own address. The install
        // event is logged once.
        assertEquals("12", prefs.getPreference(PreferenceService.PARENTAL_RATING))
        assertEquals(server.url + "images/splash.png", prefs.getPreference(app.getString(R.string.splash)))
        assertEquals(1, ShadowLog.getLogsForTag("Analytics").count { it.msg.startsWith("INSTALL_APPLICATION") })

        // With a login token stored, a second launch goes straight to the main screen, and the
        // install count must still be one.
        prefs.savePreference(PreferenceService.TOKEN, "stored")
        Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        assertTrue(nextScreen() is MainActivity)
        assertEquals(1, ShadowLog.getLogsForTag("Analytics").count { it.msg.startsWith("INSTALL_APPLICATION") })
    }

    @Test
    fun wrongPasswordShowsTheServiceMessage() {
        // The server answers code 1001 with its message inside a 200 reply. The dialog shows that
        // message as sent, and no login token is stored.
        login("single", "wrong")
        waitUntil { dialogText() != null }
        assertEquals("Usuario o contraseña incorrectos", dialogText())
        assertEquals(null, inject<PreferenceService>().getPreference(PreferenceService.TOKEN))
    }

    @Test
    fun unreachableServiceShowsAnErrorInsteadOfCrashing() {
        // With the server shut down first, the login request fails to connect, and the generic
        // service_error text must be shown.
        server.shutdown()
        login("single", "single1234")
        waitUntil { dialogText() != null }
        assertEquals(app.getString(R.string.service_error), dialogText())
    }

    @Test
    fun oneProductRegistersTheDeviceAndOpensMain() {
        login("single", "single1234")
        // The "single" account has one product, so no choice screen appears; the product id, the
        // password and a media token are stored.
        assertTrue(nextScreen() is MainActivity)
        val prefs = inject<PreferenceService>()
        assertEquals("PRD-3001", prefs.getPreference(PreferenceService.IDPRODUCT))
        assertEquals("single1234", prefs.getPreference(PreferenceService.PASSWORD))
        assertNotNull(prefs.getPreference(PreferenceService.TOKEN_MEDIALIVE))
    }

    @Test
    fun severalProductsAreListedAndAPickOpensMain() {
        login("multi", "multi1234")
        // The "multi" account lists two products, and picking the second row saves PRD-3003.
        val choose = nextScreen() as ChooseProductActivity
        val list = choose.findViewById<RecyclerView>(R.id.products_container)
        assertEquals(2, list.adapter!!.itemCount)
        clickRow(list, 1)
        assertTrue(nextScreen() is MainActivity)
        assertEquals("PRD-3003", inject<PreferenceService>().getPreference(PreferenceService.IDPRODUCT))
    }

    @Test
    fun fullAccountRemovesADeviceThenRegistersAndOpensMain() {
        login("full", "full1234")
        // The "full" account's product is at its device limit, so the server refuses registration
        // with code 1141 and the removal list opens. The list loads the one registered device.
        val remove = nextScreen() as RemoveDevicesActivity
        val list = remove.findViewById<RecyclerView>(R.id.devices_container)
        waitUntil { list.adapter!!.itemCount == 1 }
        clickRow(list, 0)
        // Clicking the row shows a confirmation dialog. Accepting it deletes the device, which
        // frees a slot, so the following registration succeeds and main opens.
        val confirm: Dialog = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.device_text_delete), dialogText())
        confirm.findViewById<Button>(R.id.btAccept).performClick()
        assertTrue(nextScreen() is MainActivity)
    }

    @Test
    fun backFromProductChoiceClearsTheTokenAndReturnsToLogin() {
        val prefs = inject<PreferenceService>()
        prefs.savePreference(PreferenceService.TOKEN, "t")
        // An empty products list is enough because only back navigation is checked.
        val intent = Intent(app, ChooseProductActivity::class.java).putExtra("products", ArrayList<Any>())
        Robolectric.buildActivity(ChooseProductActivity::class.java, intent).setup().get().onBackPressed()
        assertTrue(nextScreen() is LoginActivity)
        assertEquals(null, prefs.getPreference(PreferenceService.TOKEN))
    }

    @Test
    fun registerLinkOpensTheRegisterUri() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<TextView>(R.id.tvRegister).performClick()
        var opened: Intent? = null
        // Polls the started intents directly instead of using nextScreen. This view intent has no
        // component, so nextScreen's !! on it would throw.
        waitUntil { shadowOf(app).nextStartedActivity?.also { opened = it } != null }
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        assertEquals("https://alta.normevik.example/registro", opened!!.dataString)
    }
}

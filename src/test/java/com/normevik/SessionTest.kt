/*
 * Exercises session handling end to end against the local backend. It covers renewal of a rejected
 * media token, which requests must use POST or HTTPS, logging out after the device is removed, and
 * the profile selector's text. It also makes one request through each Retrofit API. Most tests
 * first call registered, which logs in through the use case and registers the device. The later
 * steps then read the login token, media token, player id, CRM id and current device from
 * preferences, and fail on !! if any is missing.
 */
package com.normevik

import android.widget.TextView
import com.normevik.activities.MainActivity
import com.normevik.activities.ProfileSelectorActivity
import com.normevik.activities.SplashActivity
import com.normevik.domain.login.LoginPost
import com.normevik.domain.services.ApiService
import com.normevik.platform.PreferenceService
import com.normevik.repository.datasources.remote.retrofit.BookmarkApi
import com.normevik.repository.datasources.remote.retrofit.ChannelsApi
import com.normevik.repository.datasources.remote.retrofit.ConfigurationApi
import com.normevik.repository.datasources.remote.retrofit.DevicesApi
import com.normevik.repository.datasources.remote.retrofit.LoginApi
import com.normevik.repository.datasources.remote.retrofit.LogoutApi
import com.normevik.repository.datasources.remote.retrofit.MenuApi
import com.normevik.repository.datasources.remote.retrofit.SearchApi
import com.normevik.repository.datasources.remote.retrofit.SettingsApi
import com.normevik.repository.datasources.remote.retrofit.VodApi
import com.normevik.usecases.DoLoginUseCase
import com.normevik.usecases.PostDevicesBranUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionTest : BackendTestBase() {
    private val prefs get() = inject<PreferenceService>()

    /** Logs in as "single" and registers this device, as the login screen does. */
    private fun registered() = runBlocking {
        // single() fails the test unless the "single" account has exactly one product. Its id is
        // saved before registering because the registration use case takes no arguments.
        val product = inject<DoLoginUseCase>()("single", "single1234").products.single()
        prefs.savePreference(PreferenceService.IDPRODUCT, product.idProduct)
        // The registration use case must return "0" for the test to go on.
        assertEquals("0", inject<PostDevicesBranUseCase>()())
    }

    @Test
    fun rejectedTokenIsRenewedAndTheRequestRetriedOnce() {
        registered()
        val oldToken = prefs.getPreference(PreferenceService.TOKEN)
        // A stale media token is stored and also sent explicitly. The server's token check refuses
        // it with 403, so the client must renew the session and resend.
        prefs.savePreference(PreferenceService.TOKEN_MEDIALIVE, "stale")
        val reply = inject<DevicesApi>().getCurrentDevice(prefs.getPreference(PreferenceService.MEDIAPLAYERID)!!, "stale").execute()
        assertTrue(reply.isSuccessful)
        // The reply's request is the one finally sent. Its token query parameter and token header
        // must match the renewed values now in preferences, and the login token must differ from
        // the one saved before.
        assertTrue(reply.raw().request().url().queryParameter("token") == prefs.getPreference(PreferenceService.TOKEN_MEDIALIVE))
        assertEquals(prefs.getPreference(PreferenceService.TOKEN), reply.raw().request().header("token"))
        assertNotEquals(oldToken, prefs.getPreference(PreferenceService.TOKEN))
    }

    @Test
    fun passwordsGoInARequestBodyAndGatewayTokensOverHttps() {
        // The calls are built but never executed. The password must travel in a POST body rather
        // than the URL, and the device and account gateway calls must use https even though the
        // local server is plain http.
        val relogin = inject<LoginApi>().relogin("single", "single1234").request()
        assertEquals("POST", relogin.method())
        assertNull(relogin.url().queryParameter("password"))
        assertTrue(inject<DevicesApi>().getCurrentDevice("m", "t").request().url().isHttps)
        assertTrue(inject<DevicesApi>().setDevice("m", "alias", "t").request().url().isHttps)
        assertTrue(inject<LoginApi>().getAccountUId("t").request().url().isHttps)
    }

    @Test
    fun removedDeviceLogsOutAndMainShowsWhy() {
        registered()
        // A county is saved so the test can check that logout clears it along with both tokens.
        prefs.savePreference(PreferenceService.COUNTY, "asturias")
        runBlocking {
            // Deletes this device under PRD-3001, the product id the "single" account gets in the
            // login tests.
            inject<DevicesApi>().deleteDevice(prefs.getPreference(PreferenceService.TOKEN)!!, prefs.getPreference(PreferenceService.IDCRM)!!,
                "PRD-3001", prefs.getPreference(PreferenceService.CURRENT_DEVICE)!!, "es")
        }
        // The server answers the removed media token with code 1143 inside a 200 reply, whatever
        // the first argument is. The app is then expected to clear the session and open the main
        // screen with the device_removed message.
        inject<DevicesApi>().getCurrentDevice("any", prefs.getPreference(PreferenceService.TOKEN_MEDIALIVE)!!).execute()
        val main = nextScreen() as MainActivity
        assertEquals(app.getString(R.string.device_removed), main.findViewById<TextView>(R.id.message).text.toString())
        assertNull(prefs.getPreference(PreferenceService.TOKEN_MEDIALIVE))
        assertNull(prefs.getPreference(PreferenceService.TOKEN))
        assertNull(prefs.getPreference(PreferenceService.COUNTY))
    }

    @Test
    fun profileSelectorOpensWithItsExtras() {
        // The splash activity is only created, not set up, and serves as the argument of the
        // runnable's single constructor. That constructor is reached by reflection and made
        // accessible before it is called.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).get()
        val runnable = Class.forName("com.normevik.activities.ProfileSelectorRunnable").declaredConstructors.single()
        runnable.isAccessible = true
        (runnable.newInstance(splash) as Runnable).run()
        val selector = nextScreen() as ProfileSelectorActivity
        // The selector's text must equal the profile_selector resource formatted with an empty
        // string, false and true.
        assertEquals(app.getString(R.string.profile_selector, "", false, true),
            selector.findViewById<TextView>(R.id.profile_selector_text).text.toString())
    }

    @Test
    fun eachApiSendsItsRequestAndParsesTheReply() = runBlocking {
        // Calls each API directly, bypassing the use cases. The login token taken here is reused
        // for logout and then for the product request.
        val login = inject<LoginApi>().doLogin(LoginPost("multi", "multi1234")).execute().body()!!
        assertEquals(0, login.responseDefault!!.code)
        val token = login.token.token
        assertFalse(inject<ConfigurationApi>().getCMSConfig().single().guestMode)
        assertEquals(3, inject<ChannelsApi>().getChannels(county = "asturias").execute().body()!!.channels!!.size)
        assertEquals(5, inject<ApiService>().getParentalRatings().blockingGet().ratings!!.size)
        assertTrue(inject<MenuApi>().getCoroutineMenu().isEmpty())
        // The made-up media token "bad" fails the server's token check, so the reply is HTTP 403.
        assertEquals(403, inject<SettingsApi>().getSettingsList("a", "bad", "prod", "T").execute().code())
        assertTrue(inject<VodApi>().getFiltersVod(county = "asturias", mediaLiveToken = "", accountId = "a").execute().isSuccessful)
        assertTrue(inject<SearchApi>().getSearch(county = "asturias", title = "x").execute().isSuccessful)
        assertTrue(inject<BookmarkApi>().getBookmark(accountId = "a", bookmarkId = "b", operationEnv = "prod", operator = "T", mediaLiveToken = "").execute().isSuccessful)
        assertEquals("0", inject<LogoutApi>().doLogout(token).execute().body()!!.response.status)
        // The logout above removed this token from the server's sessions, so the product request
        // with the same token gets 403.
        assertEquals(403, inject<LoginApi>().getProducts(token, "es", "30002", com.normevik.domain.login.ProductFiltersPost()).execute().code())
    }
}

/*
 * Checks small pieces of app logic with no backend running. It covers the generated data-binding
 * mapper's lookup by layout id and view tag, and the genre and sub-genre name lookups. It also
 * covers how a VOD image URL is chosen, the JSON text of the channel and recording filters, and
 * the token rewrite done by the authorization interceptor.
 */
package com.normevik

import android.view.LayoutInflater
import android.view.View
import com.normevik.databinding.ActivityMainBindingImpl
import com.normevik.domain.asset.Genres
import com.normevik.domain.channel.RecordingType
import com.normevik.domain.services.ApiConstants
import com.normevik.remote.AuthorizationInterceptor
import com.normevik.repository.datasources.remote.model.ChannelFilterParams
import com.normevik.repository.datasources.remote.model.RecordingFilterParams
import com.normevik.repository.datasources.remote.model.VodImage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RulesTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun mapperBindsRegisteredLayoutsAndRejectsBadTags() {
        val mapper = DataBinderMapperImpl()
        // Inflating the real layout gives the view its generated tag, so the mapper returns the
        // matching binding class.
        val view = LayoutInflater.from(app).inflate(R.layout.activity_main, null)
        assertTrue(mapper.getDataBinder(null, view, R.layout.activity_main) is ActivityMainBindingImpl)
        assertEquals(R.layout.activity_main, mapper.getLayoutId("layout/activity_main_0"))
        // An unknown tag gives 0 rather than an exception.
        assertEquals(0, mapper.getLayoutId("layout/unknown_0"))
        // A tag naming a different layout from the requested id makes the mapper throw
        // IllegalArgumentException. A plain View with no tag at all throws a RuntimeException
        // below.
        view.tag = "layout/activity_login_0"
        assertThrows(IllegalArgumentException::class.java) { mapper.getDataBinder(null, view, R.layout.activity_main) }
        assertThrows(RuntimeException::class.java) { mapper.getDataBinder(null, View(app), R.layout.activity_main) }
        // A layout id the mapper has no entry for gives null, even though the view carries a tag.
        assertNull(mapper.getDataBinder(null, view, R.layout.dialog_generic))
    }

    @Test
    fun genresNameCodesPerGenre() {
        val genres = Genres()
        // With the second argument fixed at 6, the first argument picks the name: 2, 1 and 7 give
        // three different names. The pairs (1, 0), (8, 15) and (16, 0) have no name, and getGenre
        // knows 1 but not 16.
        assertEquals("cine", genres.getGenre(1))
        assertNull(genres.getGenre(16))
        assertEquals("fútbol", genres.getSubGenre(2, 6))
        assertEquals("acción", genres.getSubGenre(1, 6))
        assertEquals("fantasía", genres.getSubGenre(7, 6))
        assertNull(genres.getSubGenre(1, 0))
        assertNull(genres.getSubGenre(8, 15))
        assertNull(genres.getSubGenre(16, 0))
    }

    @Test
    fun vodImageUrlPicksTheImageSource() {
        // The string "reme" in either argument makes the URL point at the EPG medium endpoint,
        // built on the other argument at 350x500 in jpg format. Otherwise a value ending in .jpg
        // is appended to the image host, and the first argument wins when both end that way.
        assertTrue(VodImage("reme", "m1").imageUrl.startsWith("https://api.tvprovider.example/epg/medium?mediumId=m1&format=jpg&dim=350x500"))
        assertTrue(VodImage("m2", "reme").imageUrl.contains("mediumId=m2&"))
        assertEquals("http://images.tvprovider.example/a.jpg", VodImage("a", "a.jpg").imageUrl)
        assertEquals("http://images.tvprovider.example/b.jpg", VodImage("b.jpg", "c.jpg").imageUrl)
    }

    @Test
    fun filtersAndLocaleAreWrittenAsTheServiceReadsThem() {
        assertEquals("en_ES", ApiConstants.ENV.LOCALE)
        // The channel filter is compared as exact text. That text includes the single space after
        // the first comma, the fixed OTT4KT device type and the locale from ApiConstants.
        assertEquals("{\"technical.mainChannelId\":{\"\$in\":[\"1\",\"2\"]}, \"technical.deviceType\":{\"\$in\":[\"OTT4KT\"]},\"locale\":\"en_ES\"}",
            ChannelFilterParams(listOf("1", "2")).toString())
        assertTrue(ChannelFilterParams(listOf("7")).toString().contains("{\"\$in\":[\"7\"]}"))
        // The recording filter is parsed back as JSON, so only its fields are checked. Statuses
        // keep the order they were given in, and the programme-id form carries deviceType but no
        // status.
        val byType = org.json.JSONObject(RecordingFilterParams(listOf(RecordingType.RECORDED, RecordingType.NEW), "s1").toString())
        assertEquals("[\"RECORDED\",\"NEW\"]", byType.getJSONObject("status").getJSONArray("\$in").toString())
        assertEquals("s1", byType.getString("seriesId"))
        val byId = org.json.JSONObject(RecordingFilterParams("p1").toString())
        assertEquals("p1", byId.getString("programmeId"))
        assertEquals("OTT4KT", byId.getString("deviceType"))
        assertTrue(!byId.has("status"))
    }

    @Test
    fun replaceTokenSwapsOnlyTheTokenValue() {
        val interceptor = AuthorizationInterceptor(app)
        // Only the token value changes, whether the parameter comes first or last. A URL without a
        // token parameter is returned unchanged; no token is added to it.
        assertEquals("h/p?token=xyz&d=1", interceptor.replaceToken("h/p?token=abc&d=1", "xyz"))
        assertEquals("h/p?a=1&token=xyz", interceptor.replaceToken("h/p?a=1&token=abc", "xyz"))
        assertEquals("h/p?d=1", interceptor.replaceToken("h/p?d=1", "xyz"))
    }
}

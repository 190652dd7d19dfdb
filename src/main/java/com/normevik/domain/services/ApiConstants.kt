/*
 * Holds server base URLs, endpoint paths and request parameters in one place. Endpoint paths are
 * relative and are resolved by the Retrofit annotations in ApiService against a base URL, while
 * some are joined to a base URL at compile time so the result can still be used inside an
 * annotation. ENV gathers request parameters: most are constants, two are mutable shared fields,
 * and LOCALE is recomputed from the app's current language on every read.
 */
package com.normevik.domain.services

import android.content.Context
import com.normevik.App
import com.normevik.utils.LocaleHelper

object ApiConstants {

    const val LOGIN_BASE_URL = "https://login.operator.example/"
    const val SESSION_ENDPOINT = "API/autenticacion/v1/tokens"

    const val SECURE_URL = "https://secure.operator.example/"
    const val REMOVE_DEVICES_ENDPOINT = "RTEFacade/UnregisterTerminal"
    /**
     * Names in braces are placeholders a caller must fill, for example through a Retrofit path
     * parameter, before the path points anywhere real.
     */
    const val DEVICES_ENDPOINT = "API/edonon/v1/{idcrm}/{idProducto}"
    const val REGISTER_DEVICE = "qsp/gateway/http/js/deviceService/updateMpName"
    const val BASE_URL = "https://frontal.operator.example/"
    const val PRODUCTS_ENDPOINT = "API/productos/v1/{idcrm}"
    /**
     * The recording paths put the provider segment directly in the path and take a series or
     * programme id through their placeholders.
     */
    const val CANCEL_RECORDING = "seriesrecording/EUSKALTEL/{serieId}/cancelSeriesKeepEpisodes"
    const val DELETE_SERIES_RECORDING = "seriesrecording/EUSKALTEL/{serieId}/deleteSeriesDeleteAllEpisodes"
    const val LOCK_RECORDING = "recordingrequests/EUSKALTEL/programme/{programmeId}/protection/{lock}"
    const val RECORDING_URL = "https://accounts.operator.example/api/npvrlocker/v1/"
    const val RECORDING_REQUEST = "recordingrequests/EUSKALTEL"
    const val RECORDING_SERIES = "seriesrecording/EUSKALTEL"
    const val RECORDING_QUOTA = "quotausage/EUSKALTEL"
    const val CDN_URL = "http://vod.operator.example"
    const val LICENSE_DRM_URL = "https://license.operator.example/LICENSE_TENANT_ID/wvls/contentlicenseservice/v1/licenses"
    const val MENU_ENDPOINT = "apps/conf/VO_config.json"
    const val COUNTY_DEFAULT = "asturias"
    const val LOCALITY_DEFAULT = "T"
    const val COUNTY_GUEST = "guest"
    const val CHANNELS_SUBSCRIBED_ENDPOINT = "scan/services"
    /**
     * Joined at compile time, giving "scan/services?mdrmSupport=true", so it stays a const usable
     * in annotations.
     */
    const val CHANNELS_ENDPOINT = CHANNELS_SUBSCRIBED_ENDPOINT + "?mdrmSupport=true"
    const val CHANNELS_EPG_ENDPOINT = "epg/services"
    const val SCHEDULES_ENDPOINT = "epg/events"
    const val CMS_URL = "https://cms.operator.example/"
    const val CMS_CONFIG_ENDPOINT = "configuration.json"
    const val CMS_MENU_ENDPOINT = "views.json"
    const val RETRY_COUNT = 3
    const val TIMEOUT = 60
    const val REMEMBER_PASSWORD = "RTEFacade/ResetPassword"
    /**
     * The query string is built into the path; in query encoding the "+" in "TV+Shows" stands for
     * a space.
     */
    const val CONTENT_ENDPOINT = "compass/GetVideoRecommendationList?categories=Movies,TV+Shows,SVOD+Services,VOD+Packages&max_pr_level=9998&max_results=10&random=false&subscription=false"
    const val VOD_ITEMS = "vodproxy/items"
    const val VOD_ENDPOINT = "vodproxy/itemsNCG"
    const val DETAIL_ENDPOINT = "RTEFacade/GetVideoAsset"
    const val LOGOUT_ENDPOINT = "RTEFacade/Logout"
    const val CATCHUP_INFO_ENDPOINT = "vodproxy/itemPlayInfos"
    const val LOGIN_ENDPOINT = "compass/Login"
    const val LIVE_PLAYING_INFO_ENDPOINT = "RTEFacade/GetLivePlayingInfo"
    const val BOOKMARK_POST_ENDPOINT = "vodproxy/setBookmark"
    const val BOOKMARK_GET_ENDPOINT = "vodproxy/getBookmarks"
    const val UPDATE_PASSWORD_ENDPOINT = "RTEFacade/UpdatePassword"
    const val IMAGE = "RTEFacade/images"
    const val HOUSEHOLD_ENDPOINT = "RTEFacade/GetHousehold"
    const val SEARCH = "search/compass/SearchSuggest"
    /**
     * Unlike most paths here, this one and CURRENT_DEVICE start with "/", so Retrofit resolves
     * them from the host root and drops any path segment of the base URL.
     */
    const val PARENTAL_RATINGS = "/RTEFacade/GetParentalRatingList"
    const val CURRENT_DEVICE = "/qsp/gateway/http/js/deviceService/getMpById"
    const val ACCOUNT_BASE_URL = "https://accounts.operator.example/"
    /**
     * Compile-time concatenation of two path pieces into one const.
     */
    const val ACCOUNT_SERVICES = "adaptor/hue-gateway/" + "gateway/http/js/acquiredContentListService/getByAccountUIDAndItemType"
    const val ACCOUNT_LOCALITY = "qsp/gateway/http/js/accountService/getByAccountNumber"
    const val ACCOUNT_ID = "qsp/gateway/http/js/contextService/getCurrentContext"

    /**
     * Paths for the set, get, list and delete preference calls, grouped under one name.
     */
    object PREFERENCES {
        const val SET = "servconf/setPreference"
        const val GET = "servconf/getPreference"
        const val GET_LIST = "servconf/getPreferencesList"
        const val DELETE = "servconf/deletePreferences"
    }

    /**
     * Request parameters shared by every caller. Only LOCALITY and SUBSCRIPTION_PRODUCTS can
     * change at runtime, and any write is seen by all later readers.
     */
    object ENV {
        const val LANGUAGE_LOGIN = "es"
        const val API_VERSION = "3"
        const val ENV = "prod"
        const val ENV_PROVIDER = "EUSKALTEL"
        const val OPERATOR = "T"
        /**
         * Starts equal to OPERATOR ("T") and may be reassigned at runtime.
         */
        var LOCALITY: String = OPERATOR
        // Current app language followed by "_ES"; an unknown language yields just "_ES"
        val LOCALE: String
            get() = (LocaleHelper.getLanguage(App.get() as Context) ?: "") + "_ES"
        const val TYPE = "ott"
        const val SUBTYPE_PRODUCT = "edonon_ott"
        /**
         * Starts empty and is mutable shared state.
         */
        var SUBSCRIPTION_PRODUCTS = ""
        const val CLASS_PRODUCT = "tv"
        const val TYPE_PRODUCT = "streaming_tv"
        const val DEVICE = "APK"
        const val DEVICE_TYPES = "OTT4KT"
        const val OFFSET = "0"
        const val ENABLE = "subscribedOnly"
        const val SORTING_VERSION = "2"
        const val OPERATION_NAME_FILTERS = "videoLibraryTreeDev"
        const val TYPE_VOD = "node"
        const val OPERATION_NAME_ITEMS_VOD = "childrenDev"
        /**
         * Kept as a string but parsed to Int by the LoginPost defaults; a non-numeric value would
         * throw NumberFormatException when a LoginPost is built. BRAND below follows the same
         * rule.
         */
        const val TTL = "24"
        const val BRAND = "201000000"
        const val CONSUMER_ID = "APP_Edonon_android-Telecable"
        const val CONSUMER_VERSION = "1.0"
        const val CONSUMER_COMPONENT = "1"
        const val SESSION_IDENTIFIER = "1234"

    }
}

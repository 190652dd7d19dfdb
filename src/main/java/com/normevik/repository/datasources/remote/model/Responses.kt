/*
 * Declares the Gson models of the backend replies. Fields with SerializedName read Spanish JSON
 * keys; the others use the Kotlin name as the key. Most wrap a result object or a list that is
 * null when the JSON lacks it, while the classes with no fields only mark a reply's type.
 */
package com.normevik.repository.datasources.remote.model

import com.google.gson.annotations.SerializedName
import com.normevik.database.model.RRating
import com.normevik.domain.channel.Asset
import com.normevik.domain.channel.Program

typealias BaseResponseApi = com.normevik.domain.api.BaseResponseApi

typealias ConfigurationItem = com.normevik.domain.cms.ConfigurationItem

/**
 * code is numeric; the mapper turns it into the status string.
 */
class ResponseDefaultAttr(
    @SerializedName("codigo") val code: Int,
    @SerializedName("descripcion") val description: String?
)

/**
 * Reads only the common result block of an error body.
 */
class ErrorResponse(@SerializedName("resultado") val responseDefault: ResponseDefaultAttr?)

/**
 * Gives the session token together with the customer id it belongs to.
 */
class LoginResponse(
    @SerializedName("resultado") val responseDefault: ResponseDefaultAttr?,
    val token: LoginToken
) {
    class LoginToken(val token: String, val crm: Crm)
    class Crm(val idCrm: String)
}

class ProductsResponse(
    @SerializedName("resultado") val responseDefault: ResponseDefaultAttr?,
    @SerializedName("productos") val products: List<ProductItemResponse>
)

/**
 * components is parsed, but the mapper does not carry it into Product.
 */
class ProductItemResponse(
    @SerializedName("idProducto") val idProduct: String,
    @SerializedName("idCuenta") val idAccount: String,
    @SerializedName("identificador") val identifier: String,
    @SerializedName("nombre") val name: String,
    @SerializedName("componentes") val components: List<Any>?
)

class HouseHoldResponse

/**
 * Gives the account's uid and number, both of which may be null.
 */
class AccountIdResponse(val result: Result?) {
    class Result(val accountUid: String?, val accountNumber: String?)
}

/**
 * Gives the account's locality, recording profile and county; the county matches the key that
 * selects the channel list.
 */
class AccountLocalityResponse(val result: Result?) {
    class Result(val title: String?, val locality: String?, val npvrProfile: String?, val county: String?)
}

/**
 * Lists the services bought, each by its origin key.
 */
class AccountServicesResponse(val result: List<Service>?) {
    class Service(val purchasedItemOriginKey: String?)
}

class CurrentDeviceResponse(val result: Result?) {
    class Result(val uid: String?)
}

/**
 * result is a bare integer, not an object.
 */
class PostDeviceResponse(val result: Int?)

/**
 * Each rating is an RRating, the same model SetParentalRatingUseCase stores.
 */
class ParentalRatingList(val ratings: List<RRating>?)

class ChannelResponse(val channels: List<Asset>?)

/**
 * Each event is a Program, whose start and end pick the one airing now.
 */
class Schedule(val events: List<Program>?)

/**
 * Gives the uri to play a live channel from.
 */
class LivePlayingInfoResponse(val uri: String?)

class SettingsList

class SettingView

class Section

class AssetResponse

class CatchUpResponse

class ChannelExtendedResponse

class ChannelSubscribedResponse

class BookmarkGetResponse

class BookmarkPostResponse

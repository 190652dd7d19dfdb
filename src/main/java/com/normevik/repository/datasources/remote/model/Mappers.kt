/*
 * Turns the raw remote replies into domain objects.
 */
package com.normevik.repository.datasources.remote.model

import com.normevik.domain.api.ResponseAttr
import com.normevik.domain.device.DeviceItem
import com.normevik.domain.device.DeviceResponse
import com.normevik.domain.device.PostTerminalResponse
import com.normevik.domain.login.Household
import com.normevik.domain.login.LoginResponseApi
import com.normevik.domain.login.Product

/**
 * Accepts a null receiver, in which case description and status are both null. Otherwise the
 * numeric code becomes the status string; for example, code 0 gives "0", which the use cases test
 * for success.
 */
fun ResponseDefaultAttr?.toDomain() = ResponseAttr(this?.description, this?.code?.toString())

/**
 * The products list is left empty here; DoLoginUseCase fills it.
 */
fun LoginResponse.toDomain() = LoginResponseApi(responseDefault.toDomain())

fun HouseHoldResponse.toDomain() = Household()

fun ProductItemResponse.toDomain() = Product(idProduct, idAccount, identifier, name)

/**
 * A null terminal list stays null, and each terminal keeps only its id and name.
 */
fun PostTerminalResponse.toDomain() =
    DeviceResponse(responseDefault.toDomain(), terminals?.map { DeviceItem(it.id, it.name) })

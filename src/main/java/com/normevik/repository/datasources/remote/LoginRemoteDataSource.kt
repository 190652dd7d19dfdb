/*
 * Declares the remote calls behind login: credentials, household, products, device registration,
 * bouquet and a token exchange. Each is a suspend function returning a Flow. The use cases take
 * single() of these flows, so each flow must emit exactly one value.
 */
package com.normevik.repository.datasources.remote

import com.normevik.domain.device.DeviceResponse
import com.normevik.domain.login.Household
import com.normevik.domain.login.LoginResponseApi
import com.normevik.domain.login.Product
import kotlinx.coroutines.flow.Flow

interface LoginRemoteDataSource {
    suspend fun doLogin(username: String, password: String): Flow<LoginResponseApi>
    suspend fun getHouseHold(token: String): Flow<Household>
    suspend fun getProducts(): Flow<List<Product>>
    suspend fun postDevicesBranCompleteFlow(): Flow<DeviceResponse>
    suspend fun getUserBouquet(): Flow<Boolean?>
    suspend fun loginCompass(token: String): Flow<String?>
}

/*
 * Models the login reply with the account's products, plus empty classes for household, login and
 * logout.
 */
package com.normevik.domain.login

import com.normevik.domain.api.ResponseAttr
import java.io.Serializable

/**
 * products starts empty and is filled only after a successful login.
 */
class LoginResponseApi(val response: ResponseAttr, var products: List<Product> = emptyList())

class Product(val idProduct: String, val idAccount: String, val identifier: String, val name: String) : Serializable

class ProductFiltersPost

class Household

class Login

class Logout

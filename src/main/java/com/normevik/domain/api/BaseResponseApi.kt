/*
 * Models a reply's outcome as a status and a description.
 */
package com.normevik.domain.api

class ResponseAttr(val description: String?, val status: String?)

class BaseResponseApi(val response: ResponseAttr)

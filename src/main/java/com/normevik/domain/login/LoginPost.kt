/*
 * Holds the fields of a login request body. The defaults come from ApiConstants.ENV, with the TTL
 * and BRAND strings parsed into Int.
 */
package com.normevik.domain.login

import com.normevik.domain.services.ApiConstants

class LoginPost(
    var identificadorIdentidad: String,
    var clave: String,
    var horasValidez: Int = Integer.parseInt(ApiConstants.ENV.TTL),
    var marca: Int = Integer.parseInt(ApiConstants.ENV.BRAND),
    var idConsumidor: String = ApiConstants.ENV.CONSUMER_ID,
    var versionConsumidor: String = ApiConstants.ENV.CONSUMER_VERSION,
    var componenteConsumidor: String = ApiConstants.ENV.CONSUMER_COMPONENT,
    var identificadorSesion: String = ApiConstants.ENV.SESSION_IDENTIFIER
) {
    /**
     * The no-argument form zeroes both numbers and blanks every string rather than taking the ENV
     * defaults.
     */
    constructor() : this("", "", 0, 0, "", "", "", "")
}

/*
 * Holds the CMS configuration: guest mode, the splash images and the registration link.
 */
package com.normevik.domain.cms

class ConfigurationItem(val guestMode: Boolean, val splash: String?, val splashBackground: String?)

class ConfigItemJSON(val login: LoginConfig?) {
    class LoginConfig(val registerUri: String?)
}

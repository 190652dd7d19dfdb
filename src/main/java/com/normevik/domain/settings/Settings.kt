/*
 * Exposes the remote SettingsList under the domain package and holds the default parental rating
 * values.
 */
package com.normevik.domain.settings

typealias SettingsList = com.normevik.repository.datasources.remote.model.SettingsList

enum class ParentalRatingLevels(val value: Int) { NOT_RATED(0) }

enum class ParentalRatingTypeValues(val value: String) { DEFAULT("DEFAULT") }

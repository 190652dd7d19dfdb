/*
 * Declares empty setting and section models and their Gson deserializers. Each deserializer
 * ignores the JSON and always returns a new empty instance.
 */
package com.normevik.repository.datasources.remote.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class SettingItem

class SectionItem

/**
 * json, typeOfT and context are never read, so any input, including null, gives the same result.
 */
class SettingItemsDeserializer : JsonDeserializer<SettingItem> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?) = SettingItem()
}

class SectionItemDeserializer : JsonDeserializer<SectionItem> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?) = SectionItem()
}

package com.normevik.common

/** Resources shared by the layouts; one instance at a time. */
class AppResource private constructor() {
    companion object {
        private var instance: AppResource? = null

        fun getInstance(): AppResource = instance ?: AppResource().also { instance = it }

        fun resetInstance() {
            instance = null
        }
    }
}

package com.normevik.activities

/**
 * Navigates to the profile selector.
 */
private class ProfileSelectorRunnable(private val activity: SplashActivity): Runnable {

    /**
     * Opens the profile selector with an empty string, false and true.
     */
    override fun run() {
        activity.navigator.goToProfileSelector("", false, true)
    }
}

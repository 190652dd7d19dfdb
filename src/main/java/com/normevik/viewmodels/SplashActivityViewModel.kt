/*
 * Loads startup data for the splash screen: configuration, a cache reset and parental ratings,
 * each run in its own viewModelScope coroutine after posting LOADING. getRatings publishes the
 * rating list. Then, only when no PARENTAL_RATING preference exists, it picks the entry whose type
 * matches the DEFAULT value and stores its level in preferences and through
 * setParentalRatingUseCase. The three entry points do not wait on each other, so this class does
 * not fix the order in which they complete.
 */
package com.normevik.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.normevik.database.model.RRating
import com.normevik.domain.cms.ConfigurationItem
import com.normevik.domain.settings.ParentalRatingTypeValues
import com.normevik.platform.PreferenceService
import com.normevik.usecases.GetConfigurationUseCase
import com.normevik.usecases.GetParentalRatingUseCase
import com.normevik.usecases.ResetCacheUseCase
import com.normevik.usecases.SetParentalRatingUseCase
import kotlinx.coroutines.launch

class SplashActivityViewModel(
    private val getConfigurationUseCase: GetConfigurationUseCase,
    private val resetCacheUseCase: ResetCacheUseCase,
    private val preferenceService: PreferenceService,
    private val getParentalRatingUseCase: GetParentalRatingUseCase,
    private val setParentalRatingUseCase: SetParentalRatingUseCase
) : ViewModalBase() {

    private val mutableStateConfigurations: MutableLiveData<ConfigurationItem> = MutableLiveData()
    val stateConfigurations: LiveData<ConfigurationItem>
        get() = mutableStateConfigurations

    private val mutableRatings: MutableLiveData<List<RRating>> = MutableLiveData()
    val ratings: LiveData<List<RRating>>
        get() = mutableRatings

    fun resetCache() {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            // No result is posted, so completion of the reset cannot be observed through this view
            // model.
            resetCacheUseCase()
        }
    }

    fun getConfiguration() {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            mutableStateConfigurations.postValue(getConfigurationUseCase())
        }
    }

    fun getRatings() {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            val result = getParentalRatingUseCase()
            // The list is posted before the default is applied, so observers may see ratings
            // before the preference is written.
            mutableRatings.postValue(result)
            checkDefaultParentalRating(result)
        }
    }

    private fun checkDefaultParentalRating(ratings: List<RRating>) {
        // Only a run with no saved rating gets the default; an existing choice is never
        // overwritten here.
        if (preferenceService.getPreference(PreferenceService.PARENTAL_RATING) == null) {
            // find returns the first match; if no entry is DEFAULT, nothing is saved and the
            // preference stays null.
            val defaultRating = ratings.find { it.type == ParentalRatingTypeValues.DEFAULT.value }
            defaultRating?.run { setRating(this) }
        }
    }

    private fun setRating(rating: RRating) {
        // Stored as a string, so level 12 becomes "12", which ParentalRatingCheck reads back with
        // toInt.
        preferenceService.savePreference(PreferenceService.PARENTAL_RATING, rating.level.toString())
        // The preference is written before this coroutine starts, so later reads of
        // PARENTAL_RATING see it even while the use case is still running.
        viewModelScope.launch {
            setParentalRatingUseCase(rating)
        }
    }
}

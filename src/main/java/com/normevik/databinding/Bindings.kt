// Binding classes standing in for the ones the data binding compiler would generate.
package com.normevik.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/**
 * The typed splash binding. vm and appResource are plain nullable properties, so assigning them
 * only stores the reference and refreshes no view.
 */
abstract class ActivitySplashBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root) {
    var vm: com.normevik.viewmodels.SplashActivityViewModel? = null
    var appResource: com.normevik.common.AppResource? = null
}

/**
 * The typed base for the product choice screen; the only thing it adds to ViewDataBinding is vm.
 */
abstract class ActivityChooseProductBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root) {
    var vm: com.normevik.viewmodels.ChooseProductActivityViewModel? = null
}

/**
 * LoginActivity assigns vm in bindViewModel and reads it back as binding.vm in subscribe.
 * ActivityBase calls bindViewModel first, so the observers find it set.
 */
abstract class ActivityLoginBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root) {
    var vm: com.normevik.viewmodels.LoginActivityViewModel? = null
}

/**
 * RemoveDevicesActivity uses vm the same way. Its second view model is not held here and is
 * observed directly.
 */
abstract class ActivityRemoveDevicesBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root) {
    var vm: com.normevik.viewmodels.RemoveDevicesActivityViewModel? = null
}

/**
 * VideoActivity and its menu observers reach the selected asset and the program through vm, so
 * they see null until bindViewModel has run.
 */
abstract class ActivityVideoBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root) {
    var vm: com.normevik.viewmodels.VideoActivityViewModel? = null
}

/**
 * This class and the other Impl classes that extend ViewDataBinding directly add no properties, so
 * code holding one of them can use only the ViewDataBinding API.
 */
class ActivityChapterInfoBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
/**
 * An Impl of a typed base only passes component and root on; its vm property is the base's.
 */
class ActivityChooseProductBindingImpl(component: DataBindingComponent?, root: View) : ActivityChooseProductBinding(component, root)
class ActivityInfoBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
/**
 * Paired with ActivityLoginBinding. It adds nothing, so the vm that LoginActivity sets and reads
 * is the base property.
 */
class ActivityLoginBindingImpl(component: DataBindingComponent?, root: View) : ActivityLoginBinding(component, root)
class ActivityMainBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
class ActivityMosaicViewBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
class ActivityMytvBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
class ActivityProfileSelectorBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
class ActivityRecordingBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
class ActivityRecordingsSettingsBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
/**
 * Paired with ActivityRemoveDevicesBinding; like the other typed Impl classes, it only forwards
 * its constructor arguments.
 */
class ActivityRemoveDevicesBindingImpl(component: DataBindingComponent?, root: View) : ActivityRemoveDevicesBinding(component, root)
/**
 * Paired with ActivitySplashBinding, and so also carries both vm and appResource from its base.
 */
class ActivitySplashBindingImpl(component: DataBindingComponent?, root: View) : ActivitySplashBinding(component, root)
/**
 * Paired with ActivityVideoBinding, whose vm VideoActivity and its observers read.
 */
class ActivityVideoBindingImpl(component: DataBindingComponent?, root: View) : ActivityVideoBinding(component, root)
/**
 * The bottom sheet, fragment, holder and item bindings from here to the end all extend
 * ViewDataBinding directly and carry no view model property.
 */
class BottomSheetInfoplayerBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
class BottomSheetSelectorAudioPlayerBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
class FragmentAccountBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
class FragmentAudioConfigBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
class FragmentAvatarsBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
class FragmentDevicesBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
class FragmentEpgBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
class FragmentFaqBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
class FragmentFavouritesChannelsBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
class FragmentHelpBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
class FragmentHomeBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
class FragmentInfoPageBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
class FragmentInfoPageSeasonBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
class FragmentLanguageBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
class FragmentLiveBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
class FragmentLiveTvBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
class FragmentParentalRatingBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
class FragmentProfileBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
class FragmentProfileSelectorBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
class FragmentProfilesEditionBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
class FragmentSearchBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
class FragmentSettingsBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
class FragmentTermsAndConditionsBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
class FragmentVodBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
class HolderCarouselBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
class HolderEmptyLiveBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
class HolderEmptyVodBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
class HolderRecordingDeleteBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
class HolderSelectableBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
class ItemAudioSelectorBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
class ItemEmptyHolderBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
class ItemHomeNestedBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
class ItemPieChartBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
class ItemRecordingSettingsDefaultBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
class ItemRecordingSettingsQuotaBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
class ItemRecordingsDeleteAllButtonBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
class ItemVodNestedBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)

/*
 * Maps this app's layout resource ids and root-view tag strings to concrete ViewDataBinding
 * classes. A static SparseIntArray first turns a resource id into a small internal case number.
 * getDataBinder then switches on that number, checks the root view's tag against one exact string,
 * and constructs the matching binding. getLayoutId runs the reverse path, from a tag string to a
 * resource id, through a HashMap, and convertBrIdToString names binding-variable ids from a fixed
 * table. All tables are filled in static initializers and nothing in this class writes to them
 * afterwards, so the only ordering needed is class loading.
 */
package com.normevik;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.normevik.databinding.ActivityChapterInfoBindingImpl;
import com.normevik.databinding.ActivityChooseProductBindingImpl;
import com.normevik.databinding.ActivityInfoBindingImpl;
import com.normevik.databinding.ActivityLoginBindingImpl;
import com.normevik.databinding.ActivityMainBindingImpl;
import com.normevik.databinding.ActivityMosaicViewBindingImpl;
import com.normevik.databinding.ActivityMytvBindingImpl;
import com.normevik.databinding.ActivityProfileSelectorBindingImpl;
import com.normevik.databinding.ActivityRecordingBindingImpl;
import com.normevik.databinding.ActivityRecordingsSettingsBindingImpl;
import com.normevik.databinding.ActivityRemoveDevicesBindingImpl;
import com.normevik.databinding.ActivitySplashBindingImpl;
import com.normevik.databinding.ActivityVideoBindingImpl;
import com.normevik.databinding.BottomSheetInfoplayerBindingImpl;
import com.normevik.databinding.BottomSheetSelectorAudioPlayerBindingImpl;
import com.normevik.databinding.FragmentAccountBindingImpl;
import com.normevik.databinding.FragmentAudioConfigBindingImpl;
import com.normevik.databinding.FragmentAvatarsBindingImpl;
import com.normevik.databinding.FragmentDevicesBindingImpl;
import com.normevik.databinding.FragmentEpgBindingImpl;
import com.normevik.databinding.FragmentFaqBindingImpl;
import com.normevik.databinding.FragmentFavouritesChannelsBindingImpl;
import com.normevik.databinding.FragmentHelpBindingImpl;
import com.normevik.databinding.FragmentHomeBindingImpl;
import com.normevik.databinding.FragmentInfoPageBindingImpl;
import com.normevik.databinding.FragmentInfoPageSeasonBindingImpl;
import com.normevik.databinding.FragmentLanguageBindingImpl;
import com.normevik.databinding.FragmentLiveBindingImpl;
import com.normevik.databinding.FragmentLiveTvBindingImpl;
import com.normevik.databinding.FragmentParentalRatingBindingImpl;
import com.normevik.databinding.FragmentProfileBindingImpl;
import com.normevik.databinding.FragmentProfileSelectorBindingImpl;
import com.normevik.databinding.FragmentProfilesEditionBindingImpl;
import com.normevik.databinding.FragmentSearchBindingImpl;
import com.normevik.databinding.FragmentSettingsBindingImpl;
import com.normevik.databinding.FragmentTermsAndConditionsBindingImpl;
import com.normevik.databinding.FragmentVodBindingImpl;
import com.normevik.databinding.HolderCarouselBindingImpl;
import com.normevik.databinding.HolderEmptyLiveBindingImpl;
import com.normevik.databinding.HolderEmptyVodBindingImpl;
import com.normevik.databinding.HolderRecordingDeleteBindingImpl;
import com.normevik.databinding.HolderSelectableBindingImpl;
import com.normevik.databinding.ItemAudioSelectorBindingImpl;
import com.normevik.databinding.ItemEmptyHolderBindingImpl;
import com.normevik.databinding.ItemHomeNestedBindingImpl;
import com.normevik.databinding.ItemPieChartBindingImpl;
import com.normevik.databinding.ItemRecordingSettingsDefaultBindingImpl;
import com.normevik.databinding.ItemRecordingSettingsQuotaBindingImpl;
import com.normevik.databinding.ItemRecordingsDeleteAllButtonBindingImpl;
import com.normevik.databinding.ItemVodNestedBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves bindings for the 50 layouts listed below and returns null for any other layout, so a
 * caller can tell that this mapper has no binding for it. collectDependencies hands back the
 * base-adapters mapper alongside this one. Adding a layout means keeping four places in step: a
 * LAYOUT_ constant, a put in INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder with its tag
 * string, and an entry in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Case numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder reads 0 as "layout not handled here". Each number must be unique and between 1
   * and 50, and it must match the value used in the static lookup block.
   */
  private static final int LAYOUT_ACTIVITYCHAPTERINFO = 1;

  private static final int LAYOUT_ACTIVITYCHOOSEPRODUCT = 2;

  private static final int LAYOUT_ACTIVITYINFO = 3;

  private static final int LAYOUT_ACTIVITYLOGIN = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYMOSAICVIEW = 6;

  private static final int LAYOUT_ACTIVITYMYTV = 7;

  private static final int LAYOUT_ACTIVITYPROFILESELECTOR = 8;

  private static final int LAYOUT_ACTIVITYRECORDING = 9;

  private static final int LAYOUT_ACTIVITYRECORDINGSSETTINGS = 10;

  private static final int LAYOUT_ACTIVITYREMOVEDEVICES = 11;

  private static final int LAYOUT_ACTIVITYSPLASH = 12;

  private static final int LAYOUT_ACTIVITYVIDEO = 13;

  private static final int LAYOUT_BOTTOMSHEETINFOPLAYER = 14;

  private static final int LAYOUT_BOTTOMSHEETSELECTORAUDIOPLAYER = 15;

  private static final int LAYOUT_FRAGMENTACCOUNT = 16;

  private static final int LAYOUT_FRAGMENTAUDIOCONFIG = 17;

  private static final int LAYOUT_FRAGMENTAVATARS = 18;

  private static final int LAYOUT_FRAGMENTDEVICES = 19;

  private static final int LAYOUT_FRAGMENTEPG = 20;

  private static final int LAYOUT_FRAGMENTFAQ = 21;

  private static final int LAYOUT_FRAGMENTFAVOURITESCHANNELS = 22;

  private static final int LAYOUT_FRAGMENTHELP = 23;

  private static final int LAYOUT_FRAGMENTHOME = 24;

  private static final int LAYOUT_FRAGMENTINFOPAGE = 25;

  private static final int LAYOUT_FRAGMENTINFOPAGESEASON = 26;

  private static final int LAYOUT_FRAGMENTLANGUAGE = 27;

  private static final int LAYOUT_FRAGMENTLIVE = 28;

  private static final int LAYOUT_FRAGMENTLIVETV = 29;

  private static final int LAYOUT_FRAGMENTPARENTALRATING = 30;

  private static final int LAYOUT_FRAGMENTPROFILE = 31;

  /**
   * Declared here with 33 while the next constant holds 32. The numbers follow the alphabetical
   * order of the layout names ("fragment_profile_selector" sorts before
   * "fragment_profiles_edition" because '_' comes before 's'), not the order of declaration. Only
   * uniqueness and agreement with the lookup block and the switch matter, so this order is
   * harmless.
   */
  private static final int LAYOUT_FRAGMENTPROFILESEDITION = 33;

  private static final int LAYOUT_FRAGMENTPROFILESELECTOR = 32;

  private static final int LAYOUT_FRAGMENTSEARCH = 34;

  private static final int LAYOUT_FRAGMENTSETTINGS = 35;

  private static final int LAYOUT_FRAGMENTTERMSANDCONDITIONS = 36;

  private static final int LAYOUT_FRAGMENTVOD = 37;

  private static final int LAYOUT_HOLDERCAROUSEL = 38;

  private static final int LAYOUT_HOLDEREMPTYLIVE = 39;

  private static final int LAYOUT_HOLDEREMPTYVOD = 40;

  private static final int LAYOUT_HOLDERRECORDINGDELETE = 41;

  private static final int LAYOUT_HOLDERSELECTABLE = 42;

  private static final int LAYOUT_ITEMAUDIOSELECTOR = 43;

  private static final int LAYOUT_ITEMEMPTYHOLDER = 44;

  private static final int LAYOUT_ITEMHOMENESTED = 45;

  private static final int LAYOUT_ITEMPIECHART = 46;

  private static final int LAYOUT_ITEMRECORDINGSETTINGSDEFAULT = 47;

  private static final int LAYOUT_ITEMRECORDINGSETTINGSQUOTA = 48;

  private static final int LAYOUT_ITEMRECORDINGSDELETEALLBUTTON = 49;

  /**
   * The highest case number, 50, equals the count of layouts put into INTERNAL_LAYOUT_ID_LOOKUP
   * and InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ITEMVODNESTED = 50;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ case numbers above. The 50 passed to
   * the constructor is only an initial capacity, so the array would grow if more entries were
   * added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(50);

  static {
    // Each put pairs one resource id with its case number. A layout id that is never put here
    // makes get return 0, and getDataBinder then returns null without reading the view's tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chapter_info, LAYOUT_ACTIVITYCHAPTERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_product, LAYOUT_ACTIVITYCHOOSEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_info, LAYOUT_ACTIVITYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mosaic_view, LAYOUT_ACTIVITYMOSAICVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mytv, LAYOUT_ACTIVITYMYTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_selector, LAYOUT_ACTIVITYPROFILESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recording, LAYOUT_ACTIVITYRECORDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recordings_settings, LAYOUT_ACTIVITYRECORDINGSSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remove_devices, LAYOUT_ACTIVITYREMOVEDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_infoplayer, LAYOUT_BOTTOMSHEETINFOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_selector_audio_player, LAYOUT_BOTTOMSHEETSELECTORAUDIOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_config, LAYOUT_FRAGMENTAUDIOCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_avatars, LAYOUT_FRAGMENTAVATARS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_devices, LAYOUT_FRAGMENTDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_epg, LAYOUT_FRAGMENTEPG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_faq, LAYOUT_FRAGMENTFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favourites_channels, LAYOUT_FRAGMENTFAVOURITESCHANNELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help, LAYOUT_FRAGMENTHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_info_page, LAYOUT_FRAGMENTINFOPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_info_page_season, LAYOUT_FRAGMENTINFOPAGESEASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_language, LAYOUT_FRAGMENTLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live, LAYOUT_FRAGMENTLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_tv, LAYOUT_FRAGMENTLIVETV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_parental_rating, LAYOUT_FRAGMENTPARENTALRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_selector, LAYOUT_FRAGMENTPROFILESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profiles_edition, LAYOUT_FRAGMENTPROFILESEDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms_and_conditions, LAYOUT_FRAGMENTTERMSANDCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vod, LAYOUT_FRAGMENTVOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_carousel, LAYOUT_HOLDERCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_empty_live, LAYOUT_HOLDEREMPTYLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_empty_vod, LAYOUT_HOLDEREMPTYVOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_recording_delete, LAYOUT_HOLDERRECORDINGDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_selectable, LAYOUT_HOLDERSELECTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_selector, LAYOUT_ITEMAUDIOSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty_holder, LAYOUT_ITEMEMPTYHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_nested, LAYOUT_ITEMHOMENESTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pie_chart, LAYOUT_ITEMPIECHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recording_settings_default, LAYOUT_ITEMRECORDINGSETTINGSDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recording_settings_quota, LAYOUT_ITEMRECORDINGSETTINGSQUOTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recordings_delete_all_button, LAYOUT_ITEMRECORDINGSDELETEALLBUTTON);
    // The last of the 50 puts. Any new layout needs a matching line here, or getDataBinder will
    // never reach its case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vod_nested, LAYOUT_ITEMVODNESTED);
  }

  /**
   * Single-root path: looks up the case number, requires a non-null root tag, and checks the tag
   * against the one accepted string for that layout before building the binding. For example,
   * R.layout.fragment_home gives case 24, and a root tagged "layout/fragment_home_0" yields a new
   * FragmentHomeBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Turns the app-wide resource id into the dense 1..50 case number that the switch below uses.
    // An unknown id gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids found in the table enter this block. Any other id skips the tag check entirely and
    // ends at the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view that was passed in, not from any child view. Its value
      // decides which variant string must match in the case below.
      final Object tag = view.getTag();
      // A handled layout whose root carries no tag fails right away with a RuntimeException rather
      // than an IllegalArgumentException. So the null check comes before any per-layout string
      // comparison.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same rule: the literal string's equals is called on the tag, so a
      // tag that is not a String, or a String that differs, fails the check. Such a tag reaches
      // the IllegalArgumentException, whose message includes the received tag. No case falls
      // through to the next one, because each either returns or throws.
      switch(localizedLayoutId) {
        // Case 1. Only the tag "layout/activity_chapter_info_0" is accepted, and any other tag on
        // this root throws.
        case  LAYOUT_ACTIVITYCHAPTERINFO: {
          if ("layout/activity_chapter_info_0".equals(tag)) {
            return new ActivityChapterInfoBindingImpl(component, view);
          }
          // The message names the layout and appends the tag's string form, so a wrong tag is
          // visible in the exception text.
          throw new IllegalArgumentException("The tag for activity_chapter_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSEPRODUCT: {
          if ("layout/activity_choose_product_0".equals(tag)) {
            return new ActivityChooseProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFO: {
          if ("layout/activity_info_0".equals(tag)) {
            return new ActivityInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOSAICVIEW: {
          if ("layout/activity_mosaic_view_0".equals(tag)) {
            return new ActivityMosaicViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mosaic_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYTV: {
          if ("layout/activity_mytv_0".equals(tag)) {
            return new ActivityMytvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mytv is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILESELECTOR: {
          if ("layout/activity_profile_selector_0".equals(tag)) {
            return new ActivityProfileSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDING: {
          if ("layout/activity_recording_0".equals(tag)) {
            return new ActivityRecordingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recording is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDINGSSETTINGS: {
          if ("layout/activity_recordings_settings_0".equals(tag)) {
            return new ActivityRecordingsSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recordings_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMOVEDEVICES: {
          if ("layout/activity_remove_devices_0".equals(tag)) {
            return new ActivityRemoveDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_remove_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEO: {
          if ("layout/activity_video_0".equals(tag)) {
            return new ActivityVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETINFOPLAYER: {
          if ("layout/bottom_sheet_infoplayer_0".equals(tag)) {
            return new BottomSheetInfoplayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_infoplayer is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSELECTORAUDIOPLAYER: {
          if ("layout/bottom_sheet_selector_audio_player_0".equals(tag)) {
            return new BottomSheetSelectorAudioPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_selector_audio_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNT: {
          if ("layout/fragment_account_0".equals(tag)) {
            return new FragmentAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUDIOCONFIG: {
          if ("layout/fragment_audio_config_0".equals(tag)) {
            return new FragmentAudioConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_audio_config is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAVATARS: {
          if ("layout/fragment_avatars_0".equals(tag)) {
            return new FragmentAvatarsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_avatars is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICES: {
          if ("layout/fragment_devices_0".equals(tag)) {
            return new FragmentDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEPG: {
          if ("layout/fragment_epg_0".equals(tag)) {
            return new FragmentEpgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_epg is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAQ: {
          if ("layout/fragment_faq_0".equals(tag)) {
            return new FragmentFaqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVOURITESCHANNELS: {
          if ("layout/fragment_favourites_channels_0".equals(tag)) {
            return new FragmentFavouritesChannelsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favourites_channels is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHELP: {
          if ("layout/fragment_help_0".equals(tag)) {
            return new FragmentHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
        }
        // Case 24, the worked example above: the fragment_home id maps here, and the root must be
        // tagged "layout/fragment_home_0".
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFOPAGE: {
          if ("layout/fragment_info_page_0".equals(tag)) {
            return new FragmentInfoPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_info_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFOPAGESEASON: {
          if ("layout/fragment_info_page_season_0".equals(tag)) {
            return new FragmentInfoPageSeasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_info_page_season is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLANGUAGE: {
          if ("layout/fragment_language_0".equals(tag)) {
            return new FragmentLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_language is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVE: {
          if ("layout/fragment_live_0".equals(tag)) {
            return new FragmentLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVETV: {
          if ("layout/fragment_live_tv_0".equals(tag)) {
            return new FragmentLiveTvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_tv is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPARENTALRATING: {
          if ("layout/fragment_parental_rating_0".equals(tag)) {
            return new FragmentParentalRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_parental_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        // Case 32 sits before case 33 here, in the same alphabetical order as the lookup block.
        // Switch dispatch depends only on the value, not on the order of the cases.
        case  LAYOUT_FRAGMENTPROFILESELECTOR: {
          if ("layout/fragment_profile_selector_0".equals(tag)) {
            return new FragmentProfileSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_selector is invalid. Received: " + tag);
        }
        // Case 33. The class name and the tag both use "profiles_edition", matching the
        // R.layout.fragment_profiles_edition entry in both lookup tables.
        case  LAYOUT_FRAGMENTPROFILESEDITION: {
          if ("layout/fragment_profiles_edition_0".equals(tag)) {
            return new FragmentProfilesEditionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profiles_edition is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMSANDCONDITIONS: {
          if ("layout/fragment_terms_and_conditions_0".equals(tag)) {
            return new FragmentTermsAndConditionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terms_and_conditions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOD: {
          if ("layout/fragment_vod_0".equals(tag)) {
            return new FragmentVodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vod is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERCAROUSEL: {
          if ("layout/holder_carousel_0".equals(tag)) {
            return new HolderCarouselBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_carousel is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDEREMPTYLIVE: {
          if ("layout/holder_empty_live_0".equals(tag)) {
            return new HolderEmptyLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_empty_live is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDEREMPTYVOD: {
          if ("layout/holder_empty_vod_0".equals(tag)) {
            return new HolderEmptyVodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_empty_vod is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERRECORDINGDELETE: {
          if ("layout/holder_recording_delete_0".equals(tag)) {
            return new HolderRecordingDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_recording_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERSELECTABLE: {
          if ("layout/holder_selectable_0".equals(tag)) {
            return new HolderSelectableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_selectable is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUDIOSELECTOR: {
          if ("layout/item_audio_selector_0".equals(tag)) {
            return new ItemAudioSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_audio_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMPTYHOLDER: {
          if ("layout/item_empty_holder_0".equals(tag)) {
            return new ItemEmptyHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_empty_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMENESTED: {
          if ("layout/item_home_nested_0".equals(tag)) {
            return new ItemHomeNestedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_nested is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPIECHART: {
          if ("layout/item_pie_chart_0".equals(tag)) {
            return new ItemPieChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pie_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECORDINGSETTINGSDEFAULT: {
          if ("layout/item_recording_settings_default_0".equals(tag)) {
            return new ItemRecordingSettingsDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recording_settings_default is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECORDINGSETTINGSQUOTA: {
          if ("layout/item_recording_settings_quota_0".equals(tag)) {
            return new ItemRecordingSettingsQuotaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recording_settings_quota is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECORDINGSDELETEALLBUTTON: {
          if ("layout/item_recordings_delete_all_button_0".equals(tag)) {
            return new ItemRecordingsDeleteAllButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recordings_delete_all_button is invalid. Received: " + tag);
        }
        // Case 50, the last one. A case number inside the table but missing from this switch would
        // skip every branch and fall through to return null instead of throwing.
        case  LAYOUT_ITEMVODNESTED: {
          if ("layout/item_vod_nested_0".equals(tag)) {
            return new ItemVodNestedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vod_nested is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in INTERNAL_LAYOUT_ID_LOOKUP, because every case in
    // the switch either returns a binding or throws.
    return null;
  }

  /**
   * Multi-root variant, which takes an array of root views for one layout id. It applies the same
   * id lookup and the same null-tag check on the first view. The switch has no cases, so any call
   * that gets past those checks returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw. An
    // array whose first element is null would still throw at getTag below.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-root method. An id that is not in the table returns null without
    // touching any view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Tags on the remaining views in the array are never
      // read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Mirrors the single-root method: a handled layout with an untagged first view throws
        // instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout resource id. For example,
   * "layout/fragment_home_0" returns R.layout.fragment_home. A null tag, or a tag that is not one
   * of the 50 keys, returns 0, which here means "not found".
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap allows a null key, so this early return is what makes a null tag give 0 rather than
    // a lookup attempt.
    if (tag == null) {
      return 0;
    }
    // The Integer is kept boxed so that a missing key can be seen as null. Unboxing directly would
    // throw NullPointerException for an unknown tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name recorded for a binding-variable id. For example, 5 gives "vm" and 3 gives
   * "listener". Any id outside 0..5 is absent from the SparseArray, so get returns null and the
   * caller receives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list on each call, holding a fresh base-adapters mapper instance. The
   * capacity of 1 matches the single add.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested class so its table is built on first access to sKeys, under Java
   * class-initialization rules, not when DataBinderMapperImpl itself loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys are the binding-variable ids 0 to 5 and values are their names. The capacity of 6
     * matches the six puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Id 0 is mapped to "_all" and the remaining ids run in alphabetical order of their names.
      // This table covers only the ids listed here.
      sKeys.put(0, "_all");
      sKeys.put(1, "appResource");
      sKeys.put(2, "audioSelected");
      sKeys.put(3, "listener");
      sKeys.put(4, "selected");
      sKeys.put(5, "vm");
    }
  }

  /**
   * Tag-to-layout table used only by getLayoutId, also built lazily on first access. Its keys must
   * be exactly the strings that getDataBinder compares against. Its values must be resource ids
   * that INTERNAL_LAYOUT_ID_LOOKUP also holds, so a tag round-trips to the same case number.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The 50 is an initial capacity, not a limit, so with the default load factor the map may
     * resize while the 50 entries are added. A repeated key in the block below would silently
     * replace the earlier value.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(50);

    static {
      // Each key is the tag accepted in the matching switch case and ends in "_0". The value is
      // the same R.layout id that the first lookup table keys on.
      sKeys.put("layout/activity_chapter_info_0", com.normevik.R.layout.activity_chapter_info);
      sKeys.put("layout/activity_choose_product_0", com.normevik.R.layout.activity_choose_product);
      sKeys.put("layout/activity_info_0", com.normevik.R.layout.activity_info);
      sKeys.put("layout/activity_login_0", com.normevik.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.normevik.R.layout.activity_main);
      sKeys.put("layout/activity_mosaic_view_0", com.normevik.R.layout.activity_mosaic_view);
      sKeys.put("layout/activity_mytv_0", com.normevik.R.layout.activity_mytv);
      sKeys.put("layout/activity_profile_selector_0", com.normevik.R.layout.activity_profile_selector);
      sKeys.put("layout/activity_recording_0", com.normevik.R.layout.activity_recording);
      sKeys.put("layout/activity_recordings_settings_0", com.normevik.R.layout.activity_recordings_settings);
      sKeys.put("layout/activity_remove_devices_0", com.normevik.R.layout.activity_remove_devices);
      sKeys.put("layout/activity_splash_0", com.normevik.R.layout.activity_splash);
      sKeys.put("layout/activity_video_0", com.normevik.R.layout.activity_video);
      sKeys.put("layout/bottom_sheet_infoplayer_0", com.normevik.R.layout.bottom_sheet_infoplayer);
      sKeys.put("layout/bottom_sheet_selector_audio_player_0", com.normevik.R.layout.bottom_sheet_selector_audio_player);
      sKeys.put("layout/fragment_account_0", com.normevik.R.layout.fragment_account);
      sKeys.put("layout/fragment_audio_config_0", com.normevik.R.layout.fragment_audio_config);
      sKeys.put("layout/fragment_avatars_0", com.normevik.R.layout.fragment_avatars);
      sKeys.put("layout/fragment_devices_0", com.normevik.R.layout.fragment_devices);
      sKeys.put("layout/fragment_epg_0", com.normevik.R.layout.fragment_epg);
      sKeys.put("layout/fragment_faq_0", com.normevik.R.layout.fragment_faq);
      sKeys.put("layout/fragment_favourites_channels_0", com.normevik.R.layout.fragment_favourites_channels);
      sKeys.put("layout/fragment_help_0", com.normevik.R.layout.fragment_help);
      sKeys.put("layout/fragment_home_0", com.normevik.R.layout.fragment_home);
      sKeys.put("layout/fragment_info_page_0", com.normevik.R.layout.fragment_info_page);
      sKeys.put("layout/fragment_info_page_season_0", com.normevik.R.layout.fragment_info_page_season);
      sKeys.put("layout/fragment_language_0", com.normevik.R.layout.fragment_language);
      sKeys.put("layout/fragment_live_0", com.normevik.R.layout.fragment_live);
      sKeys.put("layout/fragment_live_tv_0", com.normevik.R.layout.fragment_live_tv);
      sKeys.put("layout/fragment_parental_rating_0", com.normevik.R.layout.fragment_parental_rating);
      sKeys.put("layout/fragment_profile_0", com.normevik.R.layout.fragment_profile);
      sKeys.put("layout/fragment_profile_selector_0", com.normevik.R.layout.fragment_profile_selector);
      sKeys.put("layout/fragment_profiles_edition_0", com.normevik.R.layout.fragment_profiles_edition);
      sKeys.put("layout/fragment_search_0", com.normevik.R.layout.fragment_search);
      sKeys.put("layout/fragment_settings_0", com.normevik.R.layout.fragment_settings);
      sKeys.put("layout/fragment_terms_and_conditions_0", com.normevik.R.layout.fragment_terms_and_conditions);
      sKeys.put("layout/fragment_vod_0", com.normevik.R.layout.fragment_vod);
      sKeys.put("layout/holder_carousel_0", com.normevik.R.layout.holder_carousel);
      sKeys.put("layout/holder_empty_live_0", com.normevik.R.layout.holder_empty_live);
      sKeys.put("layout/holder_empty_vod_0", com.normevik.R.layout.holder_empty_vod);
      sKeys.put("layout/holder_recording_delete_0", com.normevik.R.layout.holder_recording_delete);
      sKeys.put("layout/holder_selectable_0", com.normevik.R.layout.holder_selectable);
      sKeys.put("layout/item_audio_selector_0", com.normevik.R.layout.item_audio_selector);
      sKeys.put("layout/item_empty_holder_0", com.normevik.R.layout.item_empty_holder);
      sKeys.put("layout/item_home_nested_0", com.normevik.R.layout.item_home_nested);
      sKeys.put("layout/item_pie_chart_0", com.normevik.R.layout.item_pie_chart);
      sKeys.put("layout/item_recording_settings_default_0", com.normevik.R.layout.item_recording_settings_default);
      sKeys.put("layout/item_recording_settings_quota_0", com.normevik.R.layout.item_recording_settings_quota);
      sKeys.put("layout/item_recordings_delete_all_button_0", com.normevik.R.layout.item_recordings_delete_all_button);
      // The last of the 50 entries. It pairs with case 50 (LAYOUT_ITEMVODNESTED) through
      // R.layout.item_vod_nested.
      sKeys.put("layout/item_vod_nested_0", com.normevik.R.layout.item_vod_nested);
    }
  }
}

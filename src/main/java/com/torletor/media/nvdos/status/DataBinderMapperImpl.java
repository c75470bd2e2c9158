/*
 * Maps layout resource ids to data-binding classes and back. getDataBinder looks the layout up in
 * INTERNAL_LAYOUT_ID_LOOKUP to get a local constant from 1 to 19. It then checks that the root
 * view's tag is the tag string expected for that layout and constructs the matching binding.
 * getLayoutId goes the other way, from a tag string to a layout id, through InnerLayoutIdLookup.
 * The constants, both lookup tables and the switch all list the same 19 layouts, so a new layout
 * needs an entry in each, and collectDependencies adds one more mapper from the data-binding base
 * adapters library.
 */
package com.torletor.media.nvdos.status;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.torletor.media.nvdos.status.databinding.ActivityBottombarNavigationBindingImpl;
import com.torletor.media.nvdos.status.databinding.ActivityCatLangSelectionBindingImpl;
import com.torletor.media.nvdos.status.databinding.ActivityChangeCategoryBindingImpl;
import com.torletor.media.nvdos.status.databinding.ActivityChangePasswordBindingImpl;
import com.torletor.media.nvdos.status.databinding.ActivityCommentsBindingImpl;
import com.torletor.media.nvdos.status.databinding.ActivityEditProfileBindingImpl;
import com.torletor.media.nvdos.status.databinding.ActivityFragmentReplaceBindingImpl;
import com.torletor.media.nvdos.status.databinding.ActivityFullscreenVideoPlayerBindingImpl;
import com.torletor.media.nvdos.status.databinding.ActivityLoginBindingImpl;
import com.torletor.media.nvdos.status.databinding.ActivityMyWhatsappStatusBindingImpl;
import com.torletor.media.nvdos.status.databinding.ActivityProfileBindingImpl;
import com.torletor.media.nvdos.status.databinding.ActivityProfileScrollBindingImpl;
import com.torletor.media.nvdos.status.databinding.ActivityStatusUploadBindingImpl;
import com.torletor.media.nvdos.status.databinding.ActivityVideoPlayerBindingImpl;
import com.torletor.media.nvdos.status.databinding.ActivityWebviewBindingImpl;
import com.torletor.media.nvdos.status.databinding.FragmentForYouVideosBindingImpl;
import com.torletor.media.nvdos.status.databinding.FragmentSelectCatBindingImpl;
import com.torletor.media.nvdos.status.databinding.FragmentSelectLangBindingImpl;
import com.torletor.media.nvdos.status.databinding.FragmentStatusUploadBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a key it does not hold. In
   * getDataBinder, 0 therefore means the layout is not one of this mapper's.
   */
  private static final int LAYOUT_ACTIVITYBOTTOMBARNAVIGATION = 1;

  private static final int LAYOUT_ACTIVITYCATLANGSELECTION = 2;

  private static final int LAYOUT_ACTIVITYCHANGECATEGORY = 3;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 4;

  private static final int LAYOUT_ACTIVITYCOMMENTS = 5;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 6;

  private static final int LAYOUT_ACTIVITYFRAGMENTREPLACE = 7;

  private static final int LAYOUT_ACTIVITYFULLSCREENVIDEOPLAYER = 8;

  private static final int LAYOUT_ACTIVITYLOGIN = 9;

  private static final int LAYOUT_ACTIVITYMYWHATSAPPSTATUS = 10;

  private static final int LAYOUT_ACTIVITYPROFILE = 11;

  private static final int LAYOUT_ACTIVITYPROFILESCROLL = 12;

  private static final int LAYOUT_ACTIVITYSTATUSUPLOAD = 13;

  private static final int LAYOUT_ACTIVITYVIDEOPLAYER = 14;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 15;

  private static final int LAYOUT_FRAGMENTFORYOUVIDEOS = 16;

  private static final int LAYOUT_FRAGMENTSELECTCAT = 17;

  private static final int LAYOUT_FRAGMENTSELECTLANG = 18;

  private static final int LAYOUT_FRAGMENTSTATUSUPLOAD = 19;

  /**
   * Keys are R.layout ids and values are the constants above; the capacity 19 equals the number of
   * entries put in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Filled once when the class loads. Each constant appears exactly once as a value, so every
    // case of the switch in getDataBinder can be reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bottombar_navigation, LAYOUT_ACTIVITYBOTTOMBARNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cat_lang_selection, LAYOUT_ACTIVITYCATLANGSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_category, LAYOUT_ACTIVITYCHANGECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comments, LAYOUT_ACTIVITYCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fragment_replace, LAYOUT_ACTIVITYFRAGMENTREPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fullscreen_video_player, LAYOUT_ACTIVITYFULLSCREENVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_whatsapp_status, LAYOUT_ACTIVITYMYWHATSAPPSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_scroll, LAYOUT_ACTIVITYPROFILESCROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_status_upload, LAYOUT_ACTIVITYSTATUSUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_player, LAYOUT_ACTIVITYVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_for_you_videos, LAYOUT_FRAGMENTFORYOUVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_cat, LAYOUT_FRAGMENTSELECTCAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_lang, LAYOUT_FRAGMENTSELECTLANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_status_upload, LAYOUT_FRAGMENTSTATUSUPLOAD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts have their tag inspected; for them, a view with no tag throws instead of
    // giving null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. Any other tag throws IllegalArgumentException
      // naming the layout and the tag received, so a view whose tag belongs to another layout is
      // rejected.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBOTTOMBARNAVIGATION: {
          if ("layout/activity_bottombar_navigation_0".equals(tag)) {
            return new ActivityBottombarNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bottombar_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCATLANGSELECTION: {
          if ("layout/activity_cat_lang_selection_0".equals(tag)) {
            return new ActivityCatLangSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cat_lang_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGECATEGORY: {
          if ("layout/activity_change_category_0".equals(tag)) {
            return new ActivityChangeCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMENTS: {
          if ("layout/activity_comments_0".equals(tag)) {
            return new ActivityCommentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comments is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPROFILE: {
          if ("layout/activity_edit_profile_0".equals(tag)) {
            return new ActivityEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFRAGMENTREPLACE: {
          if ("layout/activity_fragment_replace_0".equals(tag)) {
            return new ActivityFragmentReplaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fragment_replace is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFULLSCREENVIDEOPLAYER: {
          if ("layout/activity_fullscreen_video_player_0".equals(tag)) {
            return new ActivityFullscreenVideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fullscreen_video_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYWHATSAPPSTATUS: {
          if ("layout/activity_my_whatsapp_status_0".equals(tag)) {
            return new ActivityMyWhatsappStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_whatsapp_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILESCROLL: {
          if ("layout/activity_profile_scroll_0".equals(tag)) {
            return new ActivityProfileScrollBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_scroll is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTATUSUPLOAD: {
          if ("layout/activity_status_upload_0".equals(tag)) {
            return new ActivityStatusUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_status_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAYER: {
          if ("layout/activity_video_player_0".equals(tag)) {
            return new ActivityVideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORYOUVIDEOS: {
          if ("layout/fragment_for_you_videos_0".equals(tag)) {
            return new FragmentForYouVideosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_for_you_videos is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTCAT: {
          if ("layout/fragment_select_cat_0".equals(tag)) {
            return new FragmentSelectCatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_cat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTLANG: {
          if ("layout/fragment_select_lang_0".equals(tag)) {
            return new FragmentSelectLangBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_lang is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATUSUPLOAD: {
          if ("layout/fragment_status_upload_0".equals(tag)) {
            return new FragmentStatusUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_status_upload is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts not in INTERNAL_LAYOUT_ID_LOOKUP, since each of the 19 cases above
    // either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, so the null check before returning avoids a
    // NullPointerException from unboxing a missing entry.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only local id 0 is mapped, to "_all"; SparseArray.get returns null for any other id, and
    // that null is passed back unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a new list holding one mapper, the base adapters library's DataBinderMapperImpl, so
    // that mapper is listed alongside this one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names of binding ids by local id; it holds a single entry.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-layout table used by getLayoutId. Its keys are the same tag strings the switch in
   * getDataBinder checks, and both must stay equal so the two lookup directions agree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      sKeys.put("layout/activity_bottombar_navigation_0", R.layout.activity_bottombar_navigation);
      sKeys.put("layout/activity_cat_lang_selection_0", R.layout.activity_cat_lang_selection);
      sKeys.put("layout/activity_change_category_0", R.layout.activity_change_category);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_comments_0", R.layout.activity_comments);
      sKeys.put("layout/activity_edit_profile_0", R.layout.activity_edit_profile);
      sKeys.put("layout/activity_fragment_replace_0", R.layout.activity_fragment_replace);
      sKeys.put("layout/activity_fullscreen_video_player_0", R.layout.activity_fullscreen_video_player);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_my_whatsapp_status_0", R.layout.activity_my_whatsapp_status);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_profile_scroll_0", R.layout.activity_profile_scroll);
      sKeys.put("layout/activity_status_upload_0", R.layout.activity_status_upload);
      sKeys.put("layout/activity_video_player_0", R.layout.activity_video_player);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/fragment_for_you_videos_0", R.layout.fragment_for_you_videos);
      sKeys.put("layout/fragment_select_cat_0", R.layout.fragment_select_cat);
      sKeys.put("layout/fragment_select_lang_0", R.layout.fragment_select_lang);
      sKeys.put("layout/fragment_status_upload_0", R.layout.fragment_status_upload);
    }
  }
}

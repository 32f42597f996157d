/*
 * Binds the activity_mine_participate layout's back image, TabLayout and ViewPager2 to final
 * fields. inflate builds the tree and passes it to bind, which looks up these three views by id
 * and throws, naming the first missing one, if any is absent. getRoot returns the LinearLayout
 * root.
 */
package com.dorririx.yanwangge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dorririx.yanwangge.R;

public final class ActivityMineParticipateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final TabLayout navTl;

  @NonNull
  public final ViewPager2 viewPagerView;

  /**
   * Stores the four references unchecked; bind is the path that ensures each one is present.
   */
  public ActivityMineParticipateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backIv, @NonNull TabLayout navTl,
      @NonNull ViewPager2 viewPagerView) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.navTl = navTl;
    this.viewPagerView = viewPagerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineParticipateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineParticipateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. It is added to below, and only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_mine_participate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineParticipateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Checks run in order and the first null breaks here; if nav_tl is missing, id holds
    // R.id.nav_tl and view_pager_view is never looked up.
    missingId: {
      id = R.id.back_iv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.nav_tl;
      TabLayout navTl = ViewBindings.findChildViewById(rootView, id);
      if (navTl == null) {
        break missingId;
      }

      id = R.id.view_pager_view;
      ViewPager2 viewPagerView = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerView == null) {
        break missingId;
      }

      return new ActivityMineParticipateBinding((LinearLayout) rootView, backIv, navTl,
          viewPagerView);
    }
    // The resource name of the failing id, not its number, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_mine_auction_order layout, exposing its root LinearLayout, the back image
 * view, a TabLayout and a ViewPager2 as typed final fields. inflate creates the view tree and
 * forwards to bind, which finds the three children in order and builds the instance only when all
 * are present. The binding only locates the views; no link between the tabs and the pages is made
 * here.
 */
package com.dorririx.yanwangge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dorririx.yanwangge.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMineAuctionOrderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final TabLayout navTl;

  /**
   * bind fills this field from the view with id view_pager_view, not an id matching the field
   * name.
   */
  @NonNull
  public final ViewPager2 viewPager;

  public ActivityMineAuctionOrderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backIv, @NonNull TabLayout navTl, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.navTl = navTl;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineAuctionOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineAuctionOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent sets the root's layout params without attaching it; addView
    // attaches only when asked and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_mine_auction_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineAuctionOrderBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still naming that child, so the error reports the first
    // missing view and skips later lookups.
    missingId: {
      id = R.id.back_iv;
      AppCompatImageView backIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.nav_tl;
      TabLayout navTl = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (navTl == null) {
        break missingId;
      }

      id = R.id.view_pager_view;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new ActivityMineAuctionOrderBinding((LinearLayout) rootView, backIv, navTl, viewPager
          );
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

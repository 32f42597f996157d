/*
 * Binds R.layout.activity_home_history to a back image, a TabLayout, a RecyclerView and a
 * ViewPager2 under a LinearLayout root. Either inflate overload builds the tree and hands it to
 * bind. bind resolves the four ids in order and throws a NullPointerException naming the first
 * absent one. The class only holds references; nothing here connects the tabs to the pager or sets
 * an adapter.
 */
package com.dorririx.yanwangge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dorririx.yanwangge.R;

public final class ActivityHomeHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final TabLayout navTl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewPager2 viewPagerView;

  /**
   * Stores the views as given, with no checks; bind is the path that guarantees all four are
   * non-null.
   */
  public ActivityHomeHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backIv, @NonNull TabLayout navTl,
      @NonNull RecyclerView recyclerView, @NonNull ViewPager2 viewPagerView) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.navTl = navTl;
    this.recyclerView = recyclerView;
    this.viewPagerView = viewPagerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater returning the inflated root rather than the parent; the parent, if
    // any, only supplies LayoutParams. A non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A null lookup breaks out here, leaving id at the failing view. Example: if nav_tl and
    // view_pager_view are both absent, the message names nav_tl, because it is checked second,
    // before the pager.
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_pager_view;
      ViewPager2 viewPagerView = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityHomeHistoryBinding((LinearLayout) rootView, backIv, navTl, recyclerView,
          viewPagerView);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

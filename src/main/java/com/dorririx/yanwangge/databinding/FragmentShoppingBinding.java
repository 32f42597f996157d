/*
 * Binds the fragment_shopping layout, whose root must be a LinearLayout. Either inflate overload
 * builds the layout and passes its root to bind. bind looks up a TabLayout, a plain View, a title
 * text view and a ViewPager2 in that order and builds the instance from them. The first id not
 * found stops bind with an exception naming that id, so a returned instance always holds four
 * non-null children.
 */
package com.dorririx.yanwangge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dorririx.yanwangge.R;

public final class FragmentShoppingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout navTl;

  @NonNull
  public final View stateBar;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final ViewPager2 viewPagerView;

  public FragmentShoppingBinding(@NonNull LinearLayout rootView, @NonNull TabLayout navTl,
      @NonNull View stateBar, @NonNull AppCompatTextView titleTv,
      @NonNull ViewPager2 viewPagerView) {
    this.rootView = rootView;
    this.navTl = navTl;
    this.stateBar = stateBar;
    this.titleTv = titleTv;
    this.viewPagerView = viewPagerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are ignored and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the layout root, not the parent, comes back for bind.
    // When attachToParent is true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_shopping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingBinding bind(@NonNull View rootView) {
    int id;
    // The failing lookup's id survives the break: with nav_tl and view_pager_view both absent,
    // nav_tl is the one reported.
    missingId: {
      id = R.id.nav_tl;
      TabLayout navTl = ViewBindings.findChildViewById(rootView, id);
      if (navTl == null) {
        break missingId;
      }

      id = R.id.state_bar;
      // Typed as plain View, so any view class with the state_bar id is accepted.
      View stateBar = ViewBindings.findChildViewById(rootView, id);
      if (stateBar == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.view_pager_view;
      ViewPager2 viewPagerView = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other class throws
      // ClassCastException here.
      return new FragmentShoppingBinding((LinearLayout) rootView, navTl, stateBar, titleTv,
          viewPagerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

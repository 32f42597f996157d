/*
 * Binds the activity_main layout, exposing its root LinearLayout, a RadioGroup, four radio buttons
 * and a ViewPager2 as typed final fields. inflate produces the view tree and hands its root to
 * bind, which resolves the six children in a fixed order and constructs the instance only when all
 * are present. The binding only locates the views; no listener or adapter is attached here.
 */
package com.dorririx.yanwangge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewpager2.widget.ViewPager2;

import com.dorririx.yanwangge.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatRadioButton navHomeTv;

  @NonNull
  public final AppCompatRadioButton navLuckyBagTv;

  @NonNull
  public final AppCompatRadioButton navMineTv;

  @NonNull
  public final RadioGroup navRg;

  @NonNull
  public final AppCompatRadioButton navShoppingTv;

  /**
   * Although the field is named viewPager, bind fills it from the view with id view_pager_view.
   */
  @NonNull
  public final ViewPager2 viewPager;

  public ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton navHomeTv, @NonNull AppCompatRadioButton navLuckyBagTv,
      @NonNull AppCompatRadioButton navMineTv, @NonNull RadioGroup navRg,
      @NonNull AppCompatRadioButton navShoppingTv, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.navHomeTv = navHomeTv;
    this.navLuckyBagTv = navLuckyBagTv;
    this.navMineTv = navMineTv;
    this.navRg = navRg;
    this.navShoppingTv = navShoppingTv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater size the root with the parent's layout params
    // without attaching it; attaching is left to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when one returns null the break leaves id
    // naming that view; if nav_mine_tv is absent, the three later lookups are skipped and the
    // error names nav_mine_tv.
    missingId: {
      id = R.id.nav_home_tv;
      AppCompatRadioButton navHomeTv = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (navHomeTv == null) {
        break missingId;
      }

      id = R.id.nav_lucky_bag_tv;
      AppCompatRadioButton navLuckyBagTv = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (navLuckyBagTv == null) {
        break missingId;
      }

      id = R.id.nav_mine_tv;
      AppCompatRadioButton navMineTv = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (navMineTv == null) {
        break missingId;
      }

      id = R.id.nav_rg;
      RadioGroup navRg = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (navRg == null) {
        break missingId;
      }

      id = R.id.nav_shopping_tv;
      AppCompatRadioButton navShoppingTv = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (navShoppingTv == null) {
        break missingId;
      }

      // The id here is view_pager_view, which differs from the field name, so renaming one side
      // requires updating this lookup.
      id = R.id.view_pager_view;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown here.
      return new ActivityMainBinding((LinearLayout) rootView, navHomeTv, navLuckyBagTv, navMineTv,
          navRg, navShoppingTv, viewPager);
    }
    // Reached only through a break; getResourceName turns the failing numeric id into a readable
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

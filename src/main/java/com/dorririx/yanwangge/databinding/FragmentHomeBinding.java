/*
 * Binds the home layout, whose LinearLayout root holds fifteen required children found by id.
 * These are a banner pager, a FlowLayout, tab and pager views, a message area with its dot, search
 * and title containers, entrust, guide and history texts, and plain row views. inflate creates
 * R.layout.fragment_home and calls bind, which checks each id in declaration order. bind either
 * returns a binding whose fields are all non-null or throws naming the first missing id. The
 * fields are final, so the binding always refers to the views it was built with.
 */
package com.dorririx.yanwangge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dorririx.yanwangge.R;
import com.dorririx.yanwangge.widget.FlowLayout;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final AppCompatTextView guideTv;

  @NonNull
  public final AppCompatTextView historyTv;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View messageDotView;

  @NonNull
  public final RelativeLayout messageRl;

  /**
   * Looked up under nav_tl; the lookup is scoped to this root, so the same id name in another
   * layout does not affect it.
   */
  @NonNull
  public final TabLayout navTabLayout;

  @NonNull
  public final AppCompatTextView offlineEntrustTv;

  @NonNull
  public final AppCompatTextView onlineEntrustTv;

  /**
   * Looked up under r1; rowTwo below uses r2.
   */
  @NonNull
  public final View rowOne;

  @NonNull
  public final View rowTwo;

  @NonNull
  public final RelativeLayout searchRl;

  @NonNull
  public final View stateBar;

  @NonNull
  public final LinearLayout titleLl;

  /**
   * Looked up under view_pager_view.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Assigns without checks; only bind ensures every argument was found and has the declared class.
   */
  public FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull BannerViewPager banner,
      @NonNull FlowLayout flowLayout, @NonNull AppCompatTextView guideTv,
      @NonNull AppCompatTextView historyTv, @NonNull View messageDotView,
      @NonNull RelativeLayout messageRl, @NonNull TabLayout navTabLayout,
      @NonNull AppCompatTextView offlineEntrustTv, @NonNull AppCompatTextView onlineEntrustTv,
      @NonNull View rowOne, @NonNull View rowTwo, @NonNull RelativeLayout searchRl,
      @NonNull View stateBar, @NonNull LinearLayout titleLl, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.banner = banner;
    this.flowLayout = flowLayout;
    this.guideTv = guideTv;
    this.historyTv = historyTv;
    this.messageDotView = messageDotView;
    this.messageRl = messageRl;
    this.navTabLayout = navTabLayout;
    this.offlineEntrustTv = offlineEntrustTv;
    this.onlineEntrustTv = onlineEntrustTv;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.searchRl = searchRl;
    this.stateBar = stateBar;
    this.titleLl = titleLl;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the root's layout attributes be read against the parent's
    // LayoutParams, leaving the attach to the step below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if history_tv and search_rl are both missing, banner, flow_layout and guide_tv pass,
   * and the block is left at history_tv, so that is the id reported.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.banner;
      // The generic return is cast at this assignment, so a view with the id but of another class
      // throws ClassCastException rather than taking the missing-id path.
      BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.guide_tv;
      AppCompatTextView guideTv = ViewBindings.findChildViewById(rootView, id);
      if (guideTv == null) {
        break missingId;
      }

      id = R.id.history_tv;
      AppCompatTextView historyTv = ViewBindings.findChildViewById(rootView, id);
      if (historyTv == null) {
        break missingId;
      }

      id = R.id.message_dot_view;
      View messageDotView = ViewBindings.findChildViewById(rootView, id);
      if (messageDotView == null) {
        break missingId;
      }

      id = R.id.message_rl;
      RelativeLayout messageRl = ViewBindings.findChildViewById(rootView, id);
      if (messageRl == null) {
        break missingId;
      }

      id = R.id.nav_tl;
      TabLayout navTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (navTabLayout == null) {
        break missingId;
      }

      id = R.id.offline_entrust_tv;
      AppCompatTextView offlineEntrustTv = ViewBindings.findChildViewById(rootView, id);
      if (offlineEntrustTv == null) {
        break missingId;
      }

      id = R.id.online_entrust_tv;
      AppCompatTextView onlineEntrustTv = ViewBindings.findChildViewById(rootView, id);
      if (onlineEntrustTv == null) {
        break missingId;
      }

      id = R.id.r1;
      View rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.r2;
      View rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.search_rl;
      RelativeLayout searchRl = ViewBindings.findChildViewById(rootView, id);
      if (searchRl == null) {
        break missingId;
      }

      id = R.id.state_bar;
      View stateBar = ViewBindings.findChildViewById(rootView, id);
      if (stateBar == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLl = ViewBindings.findChildViewById(rootView, id);
      if (titleLl == null) {
        break missingId;
      }

      id = R.id.view_pager_view;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a root that is not a LinearLayout then
      // throws ClassCastException.
      return new FragmentHomeBinding((LinearLayout) rootView, banner, flowLayout, guideTv,
          historyTv, messageDotView, messageRl, navTabLayout, offlineEntrustTv, onlineEntrustTv,
          rowOne, rowTwo, searchRl, stateBar, titleLl, viewPager);
    }
    // id still holds the last value assigned, which is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

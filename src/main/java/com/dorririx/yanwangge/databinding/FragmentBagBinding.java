/*
 * Inflates or wraps the bag screen layout and exposes its views as typed final fields. inflate
 * builds the view tree from R.layout.fragment_bag and hands it to bind. bind looks up each
 * required child by id in a fixed order, then either returns a fully populated binding or throws
 * naming the first id it could not find. The root must be a SmartRefreshLayout; it is stored
 * twice, as refreshLayout and rootLayout, and getRoot returns the first. Fields are set once in
 * the constructor, so a binding stays tied to one view tree.
 */
package com.dorririx.yanwangge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorririx.yanwangge.R;

public final class FragmentBagBinding implements ViewBinding {
  /**
   * The root view itself, not a child found by id; the same instance is also held in rootLayout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatImageView arrow1;

  @NonNull
  public final AppCompatImageView arrow2;

  @NonNull
  public final AppCompatImageView arrow3;

  @NonNull
  public final AppCompatTextView auctionDescriptionTv;

  @NonNull
  public final AppCompatImageView bagBgIv;

  @NonNull
  public final AppCompatTextView bagRulesTv;

  /**
   * Looked up under the id bar_lay.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatTextView lotteryRecordTv;

  @NonNull
  public final AppCompatTextView myBagTv;

  @NonNull
  public final AppCompatTextView myOrderTv;

  /**
   * Looked up under the id nav_tl.
   */
  @NonNull
  public final TabLayout navTabLayout;

  @NonNull
  public final AppCompatTextView process1;

  @NonNull
  public final AppCompatTextView process2;

  @NonNull
  public final AppCompatTextView process3;

  @NonNull
  public final AppCompatTextView process4;

  /**
   * Same instance as refreshLayout, filled from the cast root in bind.
   */
  @NonNull
  public final SmartRefreshLayout rootLayout;

  @NonNull
  public final MaterialToolbar toolBar;

  /**
   * Looked up under the id view_pager_view.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the views without checking them; bind is the path that ensures each argument was found
   * and has the declared class. Passing different objects for refreshLayout and rootLayout would
   * make getRoot and rootLayout disagree.
   */
  public FragmentBagBinding(@NonNull SmartRefreshLayout refreshLayout,
      @NonNull AppCompatImageView arrow1, @NonNull AppCompatImageView arrow2,
      @NonNull AppCompatImageView arrow3, @NonNull AppCompatTextView auctionDescriptionTv,
      @NonNull AppCompatImageView bagBgIv, @NonNull AppCompatTextView bagRulesTv,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatTextView lotteryRecordTv,
      @NonNull AppCompatTextView myBagTv, @NonNull AppCompatTextView myOrderTv,
      @NonNull TabLayout navTabLayout, @NonNull AppCompatTextView process1,
      @NonNull AppCompatTextView process2, @NonNull AppCompatTextView process3,
      @NonNull AppCompatTextView process4, @NonNull SmartRefreshLayout rootLayout,
      @NonNull MaterialToolbar toolBar, @NonNull ViewPager2 viewPager) {
    this.refreshLayout = refreshLayout;
    this.arrow1 = arrow1;
    this.arrow2 = arrow2;
    this.arrow3 = arrow3;
    this.auctionDescriptionTv = auctionDescriptionTv;
    this.bagBgIv = bagBgIv;
    this.bagRulesTv = bagRulesTv;
    this.appBarLayout = appBarLayout;
    this.lotteryRecordTv = lotteryRecordTv;
    this.myBagTv = myBagTv;
    this.myOrderTv = myOrderTv;
    this.navTabLayout = navTabLayout;
    this.process1 = process1;
    this.process2 = process2;
    this.process3 = process3;
    this.process4 = process4;
    this.rootLayout = rootLayout;
    this.toolBar = toolBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return refreshLayout;
  }

  @NonNull
  public static FragmentBagBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the root's layout attributes be resolved against the
    // parent's LayoutParams without attaching; attaching, if asked, is done separately below.
    View root = inflater.inflate(R.layout.fragment_bag, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in the order listed. For example, if both arrow2 and tool_bar are missing, the
   * exception names arrow2, because the block is left at the first null.
   */
  @NonNull
  public static FragmentBagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.arrow1;
      // findChildViewById returns null when no descendant has the id. A view with the id but of
      // another class throws ClassCastException at this assignment instead of taking the
      // missing-id path.
      AppCompatImageView arrow1 = ViewBindings.findChildViewById(rootView, id);
      if (arrow1 == null) {
        break missingId;
      }

      id = R.id.arrow2;
      AppCompatImageView arrow2 = ViewBindings.findChildViewById(rootView, id);
      if (arrow2 == null) {
        break missingId;
      }

      id = R.id.arrow3;
      AppCompatImageView arrow3 = ViewBindings.findChildViewById(rootView, id);
      if (arrow3 == null) {
        break missingId;
      }

      id = R.id.auction_description_tv;
      AppCompatTextView auctionDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (auctionDescriptionTv == null) {
        break missingId;
      }

      id = R.id.bag_bg_iv;
      AppCompatImageView bagBgIv = ViewBindings.findChildViewById(rootView, id);
      if (bagBgIv == null) {
        break missingId;
      }

      id = R.id.bag_rules_tv;
      AppCompatTextView bagRulesTv = ViewBindings.findChildViewById(rootView, id);
      if (bagRulesTv == null) {
        break missingId;
      }

      id = R.id.bar_lay;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.lottery_record_tv;
      AppCompatTextView lotteryRecordTv = ViewBindings.findChildViewById(rootView, id);
      if (lotteryRecordTv == null) {
        break missingId;
      }

      id = R.id.my_bag_tv;
      AppCompatTextView myBagTv = ViewBindings.findChildViewById(rootView, id);
      if (myBagTv == null) {
        break missingId;
      }

      id = R.id.my_order_tv;
      AppCompatTextView myOrderTv = ViewBindings.findChildViewById(rootView, id);
      if (myOrderTv == null) {
        break missingId;
      }

      id = R.id.nav_tl;
      TabLayout navTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (navTabLayout == null) {
        break missingId;
      }

      id = R.id.process1;
      AppCompatTextView process1 = ViewBindings.findChildViewById(rootView, id);
      if (process1 == null) {
        break missingId;
      }

      id = R.id.process2;
      AppCompatTextView process2 = ViewBindings.findChildViewById(rootView, id);
      if (process2 == null) {
        break missingId;
      }

      id = R.id.process3;
      AppCompatTextView process3 = ViewBindings.findChildViewById(rootView, id);
      if (process3 == null) {
        break missingId;
      }

      id = R.id.process4;
      AppCompatTextView process4 = ViewBindings.findChildViewById(rootView, id);
      if (process4 == null) {
        break missingId;
      }

      // A root that is not a SmartRefreshLayout throws ClassCastException here, before tool_bar
      // and view_pager_view are looked up.
      SmartRefreshLayout rootLayout = (SmartRefreshLayout) rootView;

      id = R.id.tool_bar;
      MaterialToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.view_pager_view;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so refreshLayout and rootLayout receive the
      // same instance.
      return new FragmentBagBinding((SmartRefreshLayout) rootView, arrow1, arrow2, arrow3,
          auctionDescriptionTv, bagBgIv, bagRulesTv, appBarLayout, lotteryRecordTv, myBagTv,
          myOrderTv, navTabLayout, process1, process2, process3, process4, rootLayout, toolBar,
          viewPager);
    }
    // Reached only through a break, so id holds the resource whose lookup returned null;
    // getResourceName turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

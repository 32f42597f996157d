/*
 * Binds the views of the activity_shopping_contributionl_detail layout, including a
 * BannerViewPager from the com.zhpan library and a RecyclerView, to final fields. inflate builds
 * the tree and hands its root to bind, which finds each of the seven children by id, casts it and
 * passes them all to the constructor. A missing id ends in an exception, never a partial object.
 */
package com.dorririx.yanwangge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorririx.yanwangge.R;
import com.zhpan.bannerview.BannerViewPager;

public final class ActivityShoppingContributionlDetailBinding implements ViewBinding {
  /**
   * Cast from the bound view in bind, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final AppCompatTextView buyTv;

  @NonNull
  public final AppCompatTextView inventoryTv;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView sellPriceTv;

  public ActivityShoppingContributionlDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backIv, @NonNull BannerViewPager banner,
      @NonNull AppCompatTextView buyTv, @NonNull AppCompatTextView inventoryTv,
      @NonNull AppCompatTextView nameTv, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView sellPriceTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.banner = banner;
    this.buyTv = buyTv;
    this.inventoryTv = inventoryTv;
    this.nameTv = nameTv;
    this.recyclerView = recyclerView;
    this.sellPriceTv = sellPriceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShoppingContributionlDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's own layout_ attributes produce no layout
    // parameters until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoppingContributionlDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the call returns the new root, not parent. Attaching, when
    // asked, is done by the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_shopping_contributionl_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShoppingContributionlDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in this order, so with several ids absent only the first, starting from back_iv,
    // appears in the error message.
    missingId: {
      id = R.id.back_iv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.banner;
      // The generic lookup result is cast to BannerViewPager at this assignment, so a view of
      // another class under this id throws ClassCastException, not the missing-view error.
      BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.buy_tv;
      AppCompatTextView buyTv = ViewBindings.findChildViewById(rootView, id);
      if (buyTv == null) {
        break missingId;
      }

      id = R.id.inventory_tv;
      AppCompatTextView inventoryTv = ViewBindings.findChildViewById(rootView, id);
      if (inventoryTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sell_price_tv;
      AppCompatTextView sellPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (sellPriceTv == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; the constructor itself checks nothing.
      return new ActivityShoppingContributionlDetailBinding((LinearLayout) rootView, backIv, banner,
          buyTv, inventoryTv, nameTv, recyclerView, sellPriceTv);
    }
    // The id left over from the failed lookup becomes a package:id/entry name for the message, and
    // the throw follows, so no binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the shopping cash-detail layout to eleven typed child views under a LinearLayout root.
 * Among them are a BannerViewPager, a RecyclerView, several text views and two images. The inflate
 * overloads inflate the layout and delegate to bind. bind finds every child by id and either
 * returns the full binding or throws a NullPointerException that names the first id it could not
 * find. The binding itself holds only references; it does not fill any view with data.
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

import com.dorririx.yanwangge.R;
import com.zhpan.bannerview.BannerViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityShoppingCashDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView auctionDescriptionTv;

  @NonNull
  public final AppCompatImageView backIv;

  /**
   * A BannerViewPager from the com.zhpan.bannerview library, found by the banner id.
   */
  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final AppCompatTextView buyTv;

  @NonNull
  public final AppCompatTextView inventoryTv;

  @NonNull
  public final AppCompatTextView loveValueTv;

  @NonNull
  public final AppCompatTextView nameTv;

  /**
   * The field name does not follow its id: the view is looked up under R.id.process1. Renaming
   * that id in the layout requires changing the lookup in bind, and a missing view is reported as
   * process1.
   */
  @NonNull
  public final AppCompatImageView processImage;

  /**
   * The RecyclerView is only referenced here. No adapter or layout manager is set, so the caller
   * has to supply both.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView ruleTv;

  @NonNull
  public final AppCompatTextView sellPriceTv;

  public ActivityShoppingCashDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView auctionDescriptionTv, @NonNull AppCompatImageView backIv,
      @NonNull BannerViewPager banner, @NonNull AppCompatTextView buyTv,
      @NonNull AppCompatTextView inventoryTv, @NonNull AppCompatTextView loveValueTv,
      @NonNull AppCompatTextView nameTv, @NonNull AppCompatImageView processImage,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView ruleTv,
      @NonNull AppCompatTextView sellPriceTv) {
    this.rootView = rootView;
    this.auctionDescriptionTv = auctionDescriptionTv;
    this.backIv = backIv;
    this.banner = banner;
    this.buyTv = buyTv;
    this.inventoryTv = inventoryTv;
    this.loveValueTv = loveValueTv;
    this.nameTv = nameTv;
    this.processImage = processImage;
    this.recyclerView = recyclerView;
    this.ruleTv = ruleTv;
    this.sellPriceTv = sellPriceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShoppingCashDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching. The result must be placed in a container, or set as
    // content, by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoppingCashDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout constant ends in an underscore, so it matches a layout file whose name also ends
    // that way. Renaming that file changes this constant.
    View root = inflater.inflate(R.layout.activity_shopping_cash_detail_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShoppingCashDetailBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field-name order, except that processImage's id is process1. The block is
    // left at the first view that is not found.
    missingId: {
      id = R.id.auction_description_tv;
      AppCompatTextView auctionDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (auctionDescriptionTv == null) {
        break missingId;
      }

      id = R.id.back_iv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.banner;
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

      id = R.id.love_value_tv;
      AppCompatTextView loveValueTv = ViewBindings.findChildViewById(rootView, id);
      if (loveValueTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // id is set to R.id.process1 before the lookup, so if this view is absent the error path
      // reports process1 rather than the field name.
      id = R.id.process1;
      AppCompatImageView processImage = ViewBindings.findChildViewById(rootView, id);
      if (processImage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rule_tv;
      AppCompatTextView ruleTv = ViewBindings.findChildViewById(rootView, id);
      if (ruleTv == null) {
        break missingId;
      }

      id = R.id.sell_price_tv;
      AppCompatTextView sellPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (sellPriceTv == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root must be a LinearLayout, or the
      // cast throws a ClassCastException.
      return new ActivityShoppingCashDetailBinding((LinearLayout) rootView, auctionDescriptionTv,
          backIv, banner, buyTv, inventoryTv, loveValueTv, nameTv, processImage, recyclerView,
          ruleTv, sellPriceTv);
    }
    // For example, with banner absent, the checks for auction_description_tv and back_iv pass, id
    // stays R.id.banner, and the message names the banner resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

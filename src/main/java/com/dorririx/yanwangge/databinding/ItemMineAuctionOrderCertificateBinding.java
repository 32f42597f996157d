/*
 * Holds typed references to the item_mine_auction_order_certificate layout: a ConstraintLayout
 * root holding two image views. Inflation goes through either inflate overload into bind, which
 * finds both children by id and calls the constructor, or a caller with an already inflated root
 * can call bind directly. If either child is absent, bind throws a NullPointerException naming its
 * id.
 */
package com.dorririx.yanwangge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorririx.yanwangge.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMineAuctionOrderCertificateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageIv;

  @NonNull
  public final AppCompatImageView removeIv;

  /**
   * Stores the three views as given; only bind verifies they were actually found.
   */
  public ItemMineAuctionOrderCertificateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageIv, @NonNull AppCompatImageView removeIv) {
    this.rootView = rootView;
    this.imageIv = imageIv;
    this.removeIv = removeIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineAuctionOrderCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineAuctionOrderCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root gets parent's layout params without being added; the
    // explicit add below then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_mine_auction_order_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineAuctionOrderCertificateBinding bind(@NonNull View rootView) {
    // Looks up each required child view and stops at the first one that is missing.
    int id;
    // id is updated before each lookup so that, after a break, it names the view that was not
    // found; if both children are missing only image_iv is reported, since it is looked up first.
    missingId: {
      id = R.id.image_iv;
      AppCompatImageView imageIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.remove_iv;
      AppCompatImageView removeIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (removeIv == null) {
        break missingId;
      }

      // Reached only when both image views were found; the root cast throws ClassCastException if
      // the layout's top-level view is not a ConstraintLayout.
      return new ItemMineAuctionOrderCertificateBinding((ConstraintLayout) rootView, imageIv,
          removeIv);
    }
    // Converts the failed id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated bid-row layout with a ConstraintLayout root and exposes its five child views
 * as final fields, so callers do not repeat lookups. Either inflate overload inflates
 * R.layout.item_home_auction_detail_bid, optionally adds it to a parent, and hands the root to
 * bind. bind finds every child by ID and builds the instance. A missing child stops construction
 * with a NullPointerException naming that ID, so a holder gets all five views or none.
 */
package com.dorririx.yanwangge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorririx.yanwangge.R;

public final class ItemHomeAuctionDetailBidBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatarIv;

  @NonNull
  public final AppCompatTextView nicknameTv;

  @NonNull
  public final AppCompatTextView priceTv;

  @NonNull
  public final AppCompatImageView statusIv;

  @NonNull
  public final AppCompatTextView timeTv;

  /**
   * Stores the root and children as given and checks none of them; bind is the path that
   * guarantees they came from one matching layout.
   */
  public ItemHomeAuctionDetailBidBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatarIv, @NonNull AppCompatTextView nicknameTv,
      @NonNull AppCompatTextView priceTv, @NonNull AppCompatImageView statusIv,
      @NonNull AppCompatTextView timeTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.nicknameTv = nicknameTv;
    this.priceTv = priceTv;
    this.statusIv = statusIv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAuctionDetailBidBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from its layout_ attributes, so a
    // container that adds it later falls back to its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAuctionDetailBidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than the parent,
    // while the parent still supplies layout params; attachToParent true requires a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.item_home_auction_detail_bid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAuctionDetailBidBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.avatar_iv;
      AppCompatImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.nickname_tv;
      AppCompatTextView nicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      AppCompatTextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.status_iv;
      AppCompatImageView statusIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      AppCompatTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new ItemHomeAuctionDetailBidBinding((ConstraintLayout) rootView, avatarIv,
          nicknameTv, priceTv, statusIv, timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the item_mine_auction_order_sub layout: a ConstraintLayout root with
 * one image view, seven text views and a line view. Either inflate overload inflates the layout
 * detached, optionally adds it to parent, then passes it to bind, which checks the nine children
 * one by one and calls the constructor. The first missing id aborts the whole bind with a
 * NullPointerException naming that id, so a returned binding never holds a null field.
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

import com.dorririx.yanwangge.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMineAuctionOrderSubBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView coverIv;

  @NonNull
  public final AppCompatTextView detailsTv;

  @NonNull
  public final AppCompatTextView endTimeTv;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final AppCompatTextView onePriceTv;

  @NonNull
  public final AppCompatTextView priceTv;

  @NonNull
  public final AppCompatTextView statusTv;

  @NonNull
  public final AppCompatTextView timeTv;

  /**
   * Assigns the nine child references and the root without checks; bind is the intended path that
   * ensures each is present.
   */
  public ItemMineAuctionOrderSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView coverIv, @NonNull AppCompatTextView detailsTv,
      @NonNull AppCompatTextView endTimeTv, @NonNull View line, @NonNull AppCompatTextView nameTv,
      @NonNull AppCompatTextView onePriceTv, @NonNull AppCompatTextView priceTv,
      @NonNull AppCompatTextView statusTv, @NonNull AppCompatTextView timeTv) {
    this.rootView = rootView;
    this.coverIv = coverIv;
    this.detailsTv = detailsTv;
    this.endTimeTv = endTimeTv;
    this.line = line;
    this.nameTv = nameTv;
    this.onePriceTv = onePriceTv;
    this.priceTv = priceTv;
    this.statusTv = statusTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineAuctionOrderSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineAuctionOrderSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false yields layout params matching parent while leaving
    // the add to the explicit step below, which requires parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_mine_auction_order_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineAuctionOrderSubBinding bind(@NonNull View rootView) {
    // Looks up each required child view and stops at the first one that is missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the failed id; lookups run alphabetically by id, so with time_tv and cover_iv both
    // missing the error names cover_iv.
    missingId: {
      id = R.id.cover_iv;
      AppCompatImageView coverIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.details_tv;
      AppCompatTextView detailsTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (detailsTv == null) {
        break missingId;
      }

      id = R.id.end_time_tv;
      AppCompatTextView endTimeTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.line;
      // The line view is typed as View and not cast, so any view type with this id is accepted.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name_tv;
      AppCompatTextView nameTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.one_price_tv;
      // Like the other typed lookups, a view of the wrong type under this id throws
      // ClassCastException from the cast, not the missing-view error.
      AppCompatTextView onePriceTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (onePriceTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      AppCompatTextView priceTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      AppCompatTextView statusTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      AppCompatTextView timeTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Only reached after all nine lookups returned non-null; the cast requires the layout's root
      // to be a ConstraintLayout.
      return new ItemMineAuctionOrderSubBinding((ConstraintLayout) rootView, coverIv, detailsTv,
          endTimeTv, line, nameTv, onePriceTv, priceTv, statusTv, timeTv);
    }
    // The resource name gives the full name of the missing id, so the exception says which child
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the nine children of the item_mine_shopping_order_sub layout, all beneath
 * a ConstraintLayout root. They are one image view, seven text views and one plain View found
 * under the id line. The inflate overloads create the layout and hand its root to bind. bind
 * resolves the children in a fixed order and either returns a fully populated binding or throws a
 * NullPointerException naming the first id it did not find.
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

public final class ItemMineShoppingOrderSubBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView coverIv;

  @NonNull
  public final AppCompatTextView detailsTv;

  /**
   * Typed only as View because bind looks it up without a narrower widget class. Its id is line
   * rather than line_view.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final AppCompatTextView numberTv;

  @NonNull
  public final AppCompatTextView payTimeoutTv;

  @NonNull
  public final AppCompatTextView priceTv;

  @NonNull
  public final AppCompatTextView statusTv;

  @NonNull
  public final AppCompatTextView timeTv;

  public ItemMineShoppingOrderSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView coverIv, @NonNull AppCompatTextView detailsTv,
      @NonNull View lineView, @NonNull AppCompatTextView nameTv,
      @NonNull AppCompatTextView numberTv, @NonNull AppCompatTextView payTimeoutTv,
      @NonNull AppCompatTextView priceTv, @NonNull AppCompatTextView statusTv,
      @NonNull AppCompatTextView timeTv) {
    this.rootView = rootView;
    this.coverIv = coverIv;
    this.detailsTv = detailsTv;
    this.lineView = lineView;
    this.nameTv = nameTv;
    this.numberTv = numberTv;
    this.payTimeoutTv = payTimeoutTv;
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
  public static ItemMineShoppingOrderSubBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, no layout params are derived from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineShoppingOrderSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the call returns the inflated root, not the parent.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.item_mine_shopping_order_sub, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineShoppingOrderSubBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported after the block.
    int id;
    // Children are checked in the order cover_iv, details_tv, line, name_tv, number_tv,
    // pay_timeout_tv, price_tv, status_tv, time_tv. If two are missing, say line and time_tv, only
    // line is reported because the block is left at the first failure.
    missingId: {
      id = R.id.cover_iv;
      AppCompatImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.details_tv;
      AppCompatTextView detailsTv = ViewBindings.findChildViewById(rootView, id);
      if (detailsTv == null) {
        break missingId;
      }

      id = R.id.line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.name_tv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.number_tv;
      AppCompatTextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.pay_timeout_tv;
      AppCompatTextView payTimeoutTv = ViewBindings.findChildViewById(rootView, id);
      if (payTimeoutTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      AppCompatTextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      AppCompatTextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      AppCompatTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views. The root must also be a
      // ConstraintLayout or the cast throws.
      return new ItemMineShoppingOrderSubBinding((ConstraintLayout) rootView, coverIv, detailsTv,
          lineView, nameTv, numberTv, payTimeoutTv, priceTv, statusTv, timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the nine child views of the item_mine_participate_sub layout to final fields: two image
 * views and seven text views, next to their ConstraintLayout root. Both inflate overloads lead
 * into bind, which is also the entry point for a view inflated elsewhere. bind checks the ids in a
 * fixed order and builds the binding only when every child is present. Otherwise it reports the
 * first missing id by its resource name.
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

public final class ItemMineParticipateSubBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView coverIv;

  @NonNull
  public final AppCompatTextView detailsTv;

  @NonNull
  public final AppCompatTextView fixedTv;

  @NonNull
  public final AppCompatTextView myPriceTv;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final AppCompatTextView priceTv;

  @NonNull
  public final AppCompatImageView statusIv;

  @NonNull
  public final AppCompatTextView statusTv;

  @NonNull
  public final AppCompatTextView timeTv;

  /**
   * Stores the references as given without checking them. Nulls or views from another layout are
   * kept out only when the binding comes from bind.
   */
  public ItemMineParticipateSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView coverIv, @NonNull AppCompatTextView detailsTv,
      @NonNull AppCompatTextView fixedTv, @NonNull AppCompatTextView myPriceTv,
      @NonNull AppCompatTextView nameTv, @NonNull AppCompatTextView priceTv,
      @NonNull AppCompatImageView statusIv, @NonNull AppCompatTextView statusTv,
      @NonNull AppCompatTextView timeTv) {
    this.rootView = rootView;
    this.coverIv = coverIv;
    this.detailsTv = detailsTv;
    this.fixedTv = fixedTv;
    this.myPriceTv = myPriceTv;
    this.nameTv = nameTv;
    this.priceTv = priceTv;
    this.statusIv = statusIv;
    this.statusTv = statusTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineParticipateSubBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineParticipateSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater give the root layout params
    // for that parent. It still returns the inflated root itself, which bind needs as its cast
    // target.
    View root = inflater.inflate(R.layout.item_mine_participate_sub, parent, false);
    // Attachment happens only after inflation succeeds. A true flag with a null parent throws a
    // NullPointerException on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineParticipateSubBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported after the block.
    int id;
    // Each step assigns id before its lookup, so after a break id still holds the id that failed.
    // For example, if cover_iv is found but details_tv is not, the checks stop at the second step
    // and the message names details_tv.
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

      id = R.id.fixed_tv;
      AppCompatTextView fixedTv = ViewBindings.findChildViewById(rootView, id);
      if (fixedTv == null) {
        break missingId;
      }

      id = R.id.my_price_tv;
      AppCompatTextView myPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (myPriceTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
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

      // The root is cast to ConstraintLayout, so a root of any other type ends in a
      // ClassCastException even when all nine children are found.
      return new ItemMineParticipateSubBinding((ConstraintLayout) rootView, coverIv, detailsTv,
          fixedTv, myPriceTv, nameTv, priceTv, statusIv, statusTv, timeTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the item_mine_entrust_order_sub layout: a ConstraintLayout root with
 * one image view, six text views and a line view. Either inflate overload inflates the layout
 * detached, optionally attaches it to parent, and passes it to bind, which checks the eight
 * children in a fixed order and calls the constructor. The first missing id ends bind with a
 * NullPointerException naming that id, so each field of a returned binding is non-null.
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

public final class ItemMineEntrustOrderSubBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView clapPriceTv;

  @NonNull
  public final AppCompatImageView coverIv;

  @NonNull
  public final AppCompatTextView detailsTv;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final AppCompatTextView originalPriceTv;

  @NonNull
  public final AppCompatTextView statusTv;

  @NonNull
  public final AppCompatTextView timeTv;

  /**
   * Stores the given references without validation; bind is what guarantees each one was found.
   */
  public ItemMineEntrustOrderSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView clapPriceTv, @NonNull AppCompatImageView coverIv,
      @NonNull AppCompatTextView detailsTv, @NonNull View line, @NonNull AppCompatTextView nameTv,
      @NonNull AppCompatTextView originalPriceTv, @NonNull AppCompatTextView statusTv,
      @NonNull AppCompatTextView timeTv) {
    this.rootView = rootView;
    this.clapPriceTv = clapPriceTv;
    this.coverIv = coverIv;
    this.detailsTv = detailsTv;
    this.line = line;
    this.nameTv = nameTv;
    this.originalPriceTv = originalPriceTv;
    this.statusTv = statusTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineEntrustOrderSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineEntrustOrderSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only shapes the layout params; attaching is the explicit
    // addView below, which fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.item_mine_entrust_order_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineEntrustOrderSubBinding bind(@NonNull View rootView) {
    // Looks up each required child view and stops at the first one that is missing.
    int id;
    // Each lookup writes its id first, so on a break id names the missing child; since
    // clap_price_tv is checked first, a layout missing it and status_tv reports clap_price_tv.
    missingId: {
      id = R.id.clap_price_tv;
      AppCompatTextView clapPriceTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (clapPriceTv == null) {
        break missingId;
      }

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

      id = R.id.line;
      // Fetched as a plain View with no cast, so any view type carrying this id is accepted.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name_tv;
      AppCompatTextView nameTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.original_price_tv;
      // A view of another type under this id throws ClassCastException at the cast rather than
      // reaching the null check.
      AppCompatTextView originalPriceTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (originalPriceTv == null) {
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

      // Reached only after all eight children were found; the root must be a ConstraintLayout or
      // the cast throws.
      return new ItemMineEntrustOrderSubBinding((ConstraintLayout) rootView, clapPriceTv, coverIv,
          detailsTv, line, nameTv, originalPriceTv, statusTv, timeTv);
    }
    // Turns the last id tried into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the item_mine_contribution layout: a ConstraintLayout root with four
 * text views. Both inflate overloads inflate the layout detached, optionally add it to parent, and
 * then pass it to bind, which finds each text view by id and calls the constructor. If any of the
 * four is missing, bind throws a NullPointerException naming it instead of returning a binding.
 */
package com.dorririx.yanwangge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorririx.yanwangge.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMineContributionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView createTimeTv;

  @NonNull
  public final AppCompatTextView descriptionTv;

  @NonNull
  public final AppCompatTextView numTv;

  @NonNull
  public final AppCompatTextView surplusValueTv;

  /**
   * Stores the root and four text views exactly as passed; no presence check happens here.
   */
  public ItemMineContributionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView createTimeTv, @NonNull AppCompatTextView descriptionTv,
      @NonNull AppCompatTextView numTv, @NonNull AppCompatTextView surplusValueTv) {
    this.rootView = rootView;
    this.createTimeTv = createTimeTv;
    this.descriptionTv = descriptionTv;
    this.numTv = numTv;
    this.surplusValueTv = surplusValueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineContributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineContributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params because attachToRoot is false; the add
    // is done below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mine_contribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineContributionBinding bind(@NonNull View rootView) {
    // Looks up each required child view and stops at the first one that is missing.
    int id;
    // id records the id being looked up before each call, so a break leaves the failing id behind;
    // with num_tv missing, for example, the first two lookups pass and the error names num_tv.
    missingId: {
      id = R.id.create_time_tv;
      // The result is cast before the null check, so a view of a different type under this id
      // throws ClassCastException.
      AppCompatTextView createTimeTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (createTimeTv == null) {
        break missingId;
      }

      id = R.id.description_tv;
      AppCompatTextView descriptionTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.num_tv;
      AppCompatTextView numTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.surplus_value_tv;
      AppCompatTextView surplusValueTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (surplusValueTv == null) {
        break missingId;
      }

      // Reached only when all four text views were found; the root must be a ConstraintLayout or
      // the cast throws.
      return new ItemMineContributionBinding((ConstraintLayout) rootView, createTimeTv,
          descriptionTv, numTv, surplusValueTv);
    }
    // The message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_bag_availabke layout, whose root is a ConstraintLayout, to four text views and
 * one image view. inflate builds the layout, optionally adds it to the given parent, and passes
 * the root to bind. bind looks up countdown_tv, cover_iv, group_num_tv, loving_value_tv and
 * name_tv in that order. It throws naming the first id it cannot find, so a returned instance has
 * all five children set.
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

/**
 * The layout and class names keep the spelling availabke, so references to either must use that
 * spelling as written.
 */
public final class ItemBagAvailabkeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView countdownTv;

  @NonNull
  public final AppCompatImageView coverIv;

  @NonNull
  public final AppCompatTextView groupNumTv;

  @NonNull
  public final AppCompatTextView lovingValueTv;

  @NonNull
  public final AppCompatTextView nameTv;

  public ItemBagAvailabkeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView countdownTv, @NonNull AppCompatImageView coverIv,
      @NonNull AppCompatTextView groupNumTv, @NonNull AppCompatTextView lovingValueTv,
      @NonNull AppCompatTextView nameTv) {
    this.rootView = rootView;
    this.countdownTv = countdownTv;
    this.coverIv = coverIv;
    this.groupNumTv = groupNumTv;
    this.lovingValueTv = lovingValueTv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBagAvailabkeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are ignored, and the returned root is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBagAvailabkeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the layout root is returned for bind. When
    // attachToParent is true the parent must be non-null, since addView is then called on it
    // directly.
    View root = inflater.inflate(R.layout.item_bag_availabke, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBagAvailabkeBinding bind(@NonNull View rootView) {
    int id;
    // The id of each lookup is kept across a break: with cover_iv and name_tv both absent, the
    // exception names cover_iv because it is checked first.
    missingId: {
      id = R.id.countdown_tv;
      AppCompatTextView countdownTv = ViewBindings.findChildViewById(rootView, id);
      if (countdownTv == null) {
        break missingId;
      }

      id = R.id.cover_iv;
      AppCompatImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.group_num_tv;
      AppCompatTextView groupNumTv = ViewBindings.findChildViewById(rootView, id);
      if (groupNumTv == null) {
        break missingId;
      }

      id = R.id.loving_value_tv;
      AppCompatTextView lovingValueTv = ViewBindings.findChildViewById(rootView, id);
      if (lovingValueTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast requires a ConstraintLayout root,
      // and the arguments must keep the constructor's parameter order.
      return new ItemBagAvailabkeBinding((ConstraintLayout) rootView, countdownTv, coverIv,
          groupNumTv, lovingValueTv, nameTv);
    }
    // Converts the missing numeric id into its full resource name so the exception message
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

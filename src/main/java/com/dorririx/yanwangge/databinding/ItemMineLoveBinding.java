/*
 * Holds typed references to the four text views of the item_mine_love layout, which sit under a
 * ConstraintLayout root. Callers either inflate the layout through one of the inflate overloads,
 * which both end in bind, or call bind on a view they already have. bind looks up each child by id
 * and throws a NullPointerException naming the first id it cannot find, so a binding returned by
 * bind always has every field set.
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

public final class ItemMineLoveBinding implements ViewBinding {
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

  public ItemMineLoveBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemMineLoveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the new root detached and without layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineLoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attachment
    // stays false and is done by hand below, so bind always receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_mine_love, parent, false);
    // An attach request with a null parent throws on the addView call, so attachToParent true
    // needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineLoveBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported after the block.
    int id;
    missingId: {
      id = R.id.create_time_tv;
      AppCompatTextView createTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (createTimeTv == null) {
        break missingId;
      }

      id = R.id.description_tv;
      AppCompatTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.num_tv;
      AppCompatTextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.surplus_value_tv;
      AppCompatTextView surplusValueTv = ViewBindings.findChildViewById(rootView, id);
      if (surplusValueTv == null) {
        break missingId;
      }

      return new ItemMineLoveBinding((ConstraintLayout) rootView, createTimeTv, descriptionTv,
          numTv, surplusValueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the item_mine_address_manage layout: a ConstraintLayout
 * root, six text views and a divider-like line view. Both inflate overloads inflate without
 * attaching, optionally add the root to parent, then pass it to bind, which finds each child by id
 * in a fixed order and calls the constructor. If any of the seven ids is absent, bind throws
 * rather than returning a partly filled binding, so every field can be read without null checks.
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

public final class ItemMineAddressManageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addressTv;

  @NonNull
  public final AppCompatTextView defaultTv;

  @NonNull
  public final AppCompatTextView deleteTv;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView modifyTv;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final AppCompatTextView phoneTv;

  /**
   * Stores the references as given without checking them; bind is the path that verifies each one
   * was found.
   */
  public ItemMineAddressManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addressTv, @NonNull AppCompatTextView defaultTv,
      @NonNull AppCompatTextView deleteTv, @NonNull View line, @NonNull AppCompatTextView modifyTv,
      @NonNull AppCompatTextView nameTv, @NonNull AppCompatTextView phoneTv) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.defaultTv = defaultTv;
    this.deleteTv = deleteTv;
    this.line = line;
    this.modifyTv = modifyTv;
    this.nameTv = nameTv;
    this.phoneTv = phoneTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineAddressManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineAddressManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attachToRoot false gives the root layout params suited to
    // parent; adding it is left to the next step, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_mine_address_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineAddressManageBinding bind(@NonNull View rootView) {
    // Looks up each required child view and stops at the first one that is missing.
    int id;
    // id always holds the last id tried, so after a break it names the view that was not found;
    // lookups run in the listed order, so if both name_tv and phone_tv are missing the message
    // reports name_tv.
    missingId: {
      id = R.id.address_tv;
      AppCompatTextView addressTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.defaut_tv;
      AppCompatTextView defaultTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (defaultTv == null) {
        break missingId;
      }

      id = R.id.delete_tv;
      AppCompatTextView deleteTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.line;
      // line is fetched as a plain View with no cast, so a view of any type carrying this id is
      // accepted.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.modify_tv;
      AppCompatTextView modifyTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (modifyTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      AppCompatTextView nameTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      AppCompatTextView phoneTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ItemMineAddressManageBinding((ConstraintLayout) rootView, addressTv, defaultTv,
          deleteTv, line, modifyTv, nameTv, phoneTv);
    }
    // getResourceName turns the numeric id into its full resource name, for example one ending in
    // id/phone_tv, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_address layout, whose root is a ConstraintLayout, to seven typed child
 * references: five text views, a check box and a plain View. Inflation and binding follow one
 * path. inflate builds the view tree and optionally adds it to a parent, then bind resolves the
 * ids in a fixed order and throws on the first one it cannot find. The overload that takes a
 * parent lets the root's layout_ attributes be resolved against that parent while still leaving it
 * detached when attachToParent is false.
 */
package com.dorririx.yanwangge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorririx.yanwangge.R;

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addressTv;

  /**
   * Bound as AppCompatCheckBox, so its checked state can be read and set directly; binding itself
   * neither reads nor changes that state.
   */
  @NonNull
  public final AppCompatCheckBox defaultAddressCb;

  @NonNull
  public final AppCompatTextView deleteTv;

  /**
   * Plain View found by the id line; it shares its name with that id, and no narrower type is
   * assumed.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView modifyTv;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final AppCompatTextView phoneTv;

  /**
   * Assigns references without null checks; only instances built through bind are guaranteed to
   * have every field set.
   */
  public ItemAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addressTv, @NonNull AppCompatCheckBox defaultAddressCb,
      @NonNull AppCompatTextView deleteTv, @NonNull View line, @NonNull AppCompatTextView modifyTv,
      @NonNull AppCompatTextView nameTv, @NonNull AppCompatTextView phoneTv) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.defaultAddressCb = defaultAddressCb;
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
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so bind receives the layout root rather than the parent.
    // The parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    // Attaching needs a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so after a break it names the first missing view in
    // this order, address_tv first and phone_tv last.
    missingId: {
      id = R.id.address_tv;
      AppCompatTextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.default_address_cb;
      AppCompatCheckBox defaultAddressCb = ViewBindings.findChildViewById(rootView, id);
      if (defaultAddressCb == null) {
        break missingId;
      }

      id = R.id.delete_tv;
      AppCompatTextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.line;
      // Assigned as View, so any view class carrying the line id is accepted, while the other
      // lookups would throw ClassCastException on a type mismatch.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.modify_tv;
      AppCompatTextView modifyTv = ViewBindings.findChildViewById(rootView, id);
      if (modifyTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      AppCompatTextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; the remaining arguments must
      // keep the constructor's parameter order.
      return new ItemAddressBinding((ConstraintLayout) rootView, addressTv, defaultAddressCb,
          deleteTv, line, modifyTv, nameTv, phoneTv);
    }
    // Builds the message from the full resource name of the id that failed; getResourceName throws
    // Resources.NotFoundException if that id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

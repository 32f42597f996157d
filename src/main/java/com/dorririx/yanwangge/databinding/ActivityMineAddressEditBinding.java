/*
 * Binds the activity_mine_address_edit layout, exposing its root LinearLayout and eight named
 * children (three edit texts, three text views, a check box and an image view) as typed final
 * fields. inflate builds the view tree and passes its root to bind, which looks the children up in
 * a fixed order and constructs the binding only after all eight are found. A layout missing any of
 * these ids makes bind throw instead of returning a partly filled binding.
 */
package com.dorririx.yanwangge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dorririx.yanwangge.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMineAddressEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final AppCompatCheckBox defaultCb;

  @NonNull
  public final AppCompatEditText detailsEt;

  @NonNull
  public final AppCompatEditText nameEt;

  @NonNull
  public final AppCompatEditText phoneEt;

  @NonNull
  public final AppCompatTextView regionTv;

  @NonNull
  public final AppCompatTextView saveTv;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * The constructor only stores references and checks nothing, so a caller that bypasses bind must
   * itself supply non-null views of the right types.
   */
  public ActivityMineAddressEditBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backIv, @NonNull AppCompatCheckBox defaultCb,
      @NonNull AppCompatEditText detailsEt, @NonNull AppCompatEditText nameEt,
      @NonNull AppCompatEditText phoneEt, @NonNull AppCompatTextView regionTv,
      @NonNull AppCompatTextView saveTv, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.defaultCb = defaultCb;
    this.detailsEt = detailsEt;
    this.nameEt = nameEt;
    this.phoneEt = phoneEt;
    this.regionTv = regionTv;
    this.saveTv = saveTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent gives the root layout params of the parent's type while false defers
    // attaching; addView below attaches only when asked and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_mine_address_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineAddressEditBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so a null result breaks out with id naming the missing
    // child; with eight lookups in sequence, if name_et is absent then phone_et, region_tv,
    // save_tv and title_tv are never searched and only name_et is reported.
    missingId: {
      id = R.id.back_iv;
      AppCompatImageView backIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.default_cb;
      AppCompatCheckBox defaultCb = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (defaultCb == null) {
        break missingId;
      }

      id = R.id.details_et;
      AppCompatEditText detailsEt = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (detailsEt == null) {
        break missingId;
      }

      id = R.id.name_et;
      AppCompatEditText nameEt = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.phone_et;
      AppCompatEditText phoneEt = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.region_tv;
      AppCompatTextView regionTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (regionTv == null) {
        break missingId;
      }

      id = R.id.save_tv;
      AppCompatTextView saveTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ActivityMineAddressEditBinding((LinearLayout) rootView, backIv, defaultCb,
          detailsEt, nameEt, phoneEt, regionTv, saveTv, titleTv);
    }
    // Reached only through a break; the failing id is converted to its resource name so the
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the certification form layout: a back icon, two card images, two text inputs and a submit
 * button under a LinearLayout root. bind walks the six ids in field order and constructs the
 * holder only when all of them are found. Otherwise it throws a NullPointerException whose message
 * carries the first absent id's resource name. Both inflate overloads funnel into bind, so a
 * returned binding always has every field set.
 */
package com.dorririx.yanwangge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorririx.yanwangge.R;

/**
 * Holds the views of activity_mine_certification.
 */
public final class ActivityMineCertificationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final AppCompatImageView cardBackIv;

  @NonNull
  public final AppCompatImageView cardPositiveIv;

  /**
   * identityCardEt and nameEt are edit texts, so their content comes back from getText as an
   * Editable and needs toString to become a String.
   */
  @NonNull
  public final AppCompatEditText identityCardEt;

  @NonNull
  public final AppCompatEditText nameEt;

  @NonNull
  public final AppCompatButton submitBt;

  /**
   * Positional constructor: two of the image views and both edit texts share types, so bind's call
   * must keep this exact order or fields get the wrong views.
   */
  public ActivityMineCertificationBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView backIv, @NonNull AppCompatImageView cardBackIv, @NonNull AppCompatImageView cardPositiveIv, @NonNull AppCompatEditText identityCardEt, @NonNull AppCompatEditText nameEt, @NonNull AppCompatButton submitBt) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.cardBackIv = cardBackIv;
    this.cardPositiveIv = cardPositiveIv;
    this.identityCardEt = identityCardEt;
    this.nameEt = nameEt;
    this.submitBt = submitBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params. Attaching happens through
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mine_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineCertificationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out of this block leaves id pointing at the
    // view that was not found.
    missingId: {
      id = R.id.back_iv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.card_back_iv;
      AppCompatImageView cardBackIv = ViewBindings.findChildViewById(rootView, id);
      if (cardBackIv == null) {
        break missingId;
      }

      id = R.id.card_positive_iv;
      AppCompatImageView cardPositiveIv = ViewBindings.findChildViewById(rootView, id);
      if (cardPositiveIv == null) {
        break missingId;
      }

      id = R.id.identity_card_et;
      AppCompatEditText identityCardEt = ViewBindings.findChildViewById(rootView, id);
      if (identityCardEt == null) {
        break missingId;
      }

      id = R.id.name_et;
      AppCompatEditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.submit_bt;
      AppCompatButton submitBt = ViewBindings.findChildViewById(rootView, id);
      if (submitBt == null) {
        break missingId;
      }

      // Casting the root to LinearLayout requires the layout's root to be one; otherwise a
      // ClassCastException is thrown here.
      return new ActivityMineCertificationBinding((LinearLayout) rootView, backIv, cardBackIv, cardPositiveIv, identityCardEt, nameEt, submitBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

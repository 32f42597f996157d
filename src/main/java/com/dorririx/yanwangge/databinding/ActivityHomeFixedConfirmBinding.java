/*
 * Binds the order-confirmation layout R.layout.activity_home_fixed_confirm to typed fields: one
 * for each of twenty-four required child views, plus the LinearLayout root. Callers either inflate
 * a fresh tree through one of the two inflate overloads or pass an existing tree to bind. Both
 * paths end in bind, which looks up every child id and builds an instance only when all of them
 * resolve. A missing id makes bind throw a NullPointerException naming that id, so an instance
 * returned by inflate or bind never holds a null field. The references are final and never change
 * after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorririx.yanwangge.R;

public final class ActivityHomeFixedConfirmBinding implements ViewBinding {
  /**
   * The outermost view of the layout and the same object given to bind, which casts it to
   * LinearLayout; all the child fields below lie beneath it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView addAddressTv;

  @NonNull
  public final ConstraintLayout addressGl;

  @NonNull
  public final AppCompatImageView addressIv;

  @NonNull
  public final AppCompatTextView addressTv;

  @NonNull
  public final AppCompatCheckBox agreeCb;

  @NonNull
  public final AppCompatImageView arrowIv;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final AppCompatTextView commodityNameTv;

  @NonNull
  public final AppCompatImageView coverIv;

  @NonNull
  public final LinearLayout deliveryAgreementLl;

  @NonNull
  public final AppCompatTextView deliveryAgreementTv;

  @NonNull
  public final AppCompatTextView deliveryMethodTv;

  @NonNull
  public final AppCompatImageView freeShippingTv;

  @NonNull
  public final AppCompatEditText leaveMsgEt;

  @NonNull
  public final AppCompatImageView minusIv;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final AppCompatTextView numberTitleTv;

  @NonNull
  public final AppCompatTextView numberTv;

  @NonNull
  public final AppCompatTextView phoneTv;

  @NonNull
  public final AppCompatImageView plusIv;

  @NonNull
  public final AppCompatTextView priceTv;

  @NonNull
  public final AppCompatTextView submitTv;

  @NonNull
  public final AppCompatTextView totalPriceTv;

  @NonNull
  public final AppCompatTextView totalTv;

  /**
   * Stores the views exactly as given, without checks. Only bind guarantees each argument was
   * found, so direct callers must supply non-null views themselves. Many parameters share the type
   * AppCompatTextView, so swapping two of them would still compile but would bind the wrong views;
   * the order here must match the call in bind.
   */
  public ActivityHomeFixedConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView addAddressTv, @NonNull ConstraintLayout addressGl,
      @NonNull AppCompatImageView addressIv, @NonNull AppCompatTextView addressTv,
      @NonNull AppCompatCheckBox agreeCb, @NonNull AppCompatImageView arrowIv,
      @NonNull AppCompatImageView backIv, @NonNull AppCompatTextView commodityNameTv,
      @NonNull AppCompatImageView coverIv, @NonNull LinearLayout deliveryAgreementLl,
      @NonNull AppCompatTextView deliveryAgreementTv, @NonNull AppCompatTextView deliveryMethodTv,
      @NonNull AppCompatImageView freeShippingTv, @NonNull AppCompatEditText leaveMsgEt,
      @NonNull AppCompatImageView minusIv, @NonNull AppCompatTextView nameTv,
      @NonNull AppCompatTextView numberTitleTv, @NonNull AppCompatTextView numberTv,
      @NonNull AppCompatTextView phoneTv, @NonNull AppCompatImageView plusIv,
      @NonNull AppCompatTextView priceTv, @NonNull AppCompatTextView submitTv,
      @NonNull AppCompatTextView totalPriceTv, @NonNull AppCompatTextView totalTv) {
    this.rootView = rootView;
    this.addAddressTv = addAddressTv;
    this.addressGl = addressGl;
    this.addressIv = addressIv;
    this.addressTv = addressTv;
    this.agreeCb = agreeCb;
    this.arrowIv = arrowIv;
    this.backIv = backIv;
    this.commodityNameTv = commodityNameTv;
    this.coverIv = coverIv;
    this.deliveryAgreementLl = deliveryAgreementLl;
    this.deliveryAgreementTv = deliveryAgreementTv;
    this.deliveryMethodTv = deliveryMethodTv;
    this.freeShippingTv = freeShippingTv;
    this.leaveMsgEt = leaveMsgEt;
    this.minusIv = minusIv;
    this.nameTv = nameTv;
    this.numberTitleTv = numberTitleTv;
    this.numberTv = numberTv;
    this.phoneTv = phoneTv;
    this.plusIv = plusIv;
    this.priceTv = priceTv;
    this.submitTv = submitTv;
    this.totalPriceTv = totalPriceTv;
    this.totalTv = totalTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent, the inflater cannot turn the
   * root's layout_ attributes into LayoutParams, so the caller decides how the root is placed.
   */
  @NonNull
  public static ActivityHomeFixedConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView.
   */
  @NonNull
  public static ActivityHomeFixedConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching is wanted. With true, the inflater would return the
    // parent rather than the inflated root, and bind would then search and cast the wrong view.
    // The parent, if given, is used here only to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_home_fixed_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any required id is absent, so this never returns a partial binding; by then
    // the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Checks each required id under rootView in a fixed order. Before each lookup it stores the id
   * in id, so the failure path knows which view was absent. rootView must be a LinearLayout,
   * because the constructor call casts it.
   */
  @NonNull
  public static ActivityHomeFixedConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Any lookup that returns null breaks out of this labelled block, skips the return and falls
    // through to the throw below. Example: if agree_cb and total_tv are both absent, checking
    // stops at agree_cb, the fifth lookup, and only agree_cb is named in the message.
    missingId: {
      id = R.id.add_address_tv;
      AppCompatTextView addAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (addAddressTv == null) {
        break missingId;
      }

      id = R.id.address_gl;
      ConstraintLayout addressGl = ViewBindings.findChildViewById(rootView, id);
      if (addressGl == null) {
        break missingId;
      }

      id = R.id.address_iv;
      AppCompatImageView addressIv = ViewBindings.findChildViewById(rootView, id);
      if (addressIv == null) {
        break missingId;
      }

      id = R.id.address_tv;
      AppCompatTextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.agree_cb;
      AppCompatCheckBox agreeCb = ViewBindings.findChildViewById(rootView, id);
      if (agreeCb == null) {
        break missingId;
      }

      id = R.id.arrow_iv;
      AppCompatImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.back_iv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.commodity_name_tv;
      AppCompatTextView commodityNameTv = ViewBindings.findChildViewById(rootView, id);
      if (commodityNameTv == null) {
        break missingId;
      }

      id = R.id.cover_iv;
      AppCompatImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.delivery_agreement_ll;
      LinearLayout deliveryAgreementLl = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAgreementLl == null) {
        break missingId;
      }

      id = R.id.delivery_agreement_tv;
      AppCompatTextView deliveryAgreementTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAgreementTv == null) {
        break missingId;
      }

      id = R.id.delivery_method_tv;
      AppCompatTextView deliveryMethodTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMethodTv == null) {
        break missingId;
      }

      id = R.id.free_shipping_tv;
      AppCompatImageView freeShippingTv = ViewBindings.findChildViewById(rootView, id);
      if (freeShippingTv == null) {
        break missingId;
      }

      id = R.id.leave_msg_et;
      AppCompatEditText leaveMsgEt = ViewBindings.findChildViewById(rootView, id);
      if (leaveMsgEt == null) {
        break missingId;
      }

      id = R.id.minus_iv;
      AppCompatImageView minusIv = ViewBindings.findChildViewById(rootView, id);
      if (minusIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.number_title_tv;
      AppCompatTextView numberTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTitleTv == null) {
        break missingId;
      }

      id = R.id.number_tv;
      AppCompatTextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      AppCompatTextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.plus_iv;
      AppCompatImageView plusIv = ViewBindings.findChildViewById(rootView, id);
      if (plusIv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      AppCompatTextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      AppCompatTextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.total_price_tv;
      AppCompatTextView totalPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTv == null) {
        break missingId;
      }

      id = R.id.total_tv;
      AppCompatTextView totalTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTv == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded, so every argument here is non-null.
      return new ActivityHomeFixedConfirmBinding((LinearLayout) rootView, addAddressTv, addressGl,
          addressIv, addressTv, agreeCb, arrowIv, backIv, commodityNameTv, coverIv,
          deliveryAgreementLl, deliveryAgreementTv, deliveryMethodTv, freeShippingTv, leaveMsgEt,
          minusIv, nameTv, numberTitleTv, numberTv, phoneTv, plusIv, priceTv, submitTv,
          totalPriceTv, totalTv);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null.
    // getResourceName turns it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

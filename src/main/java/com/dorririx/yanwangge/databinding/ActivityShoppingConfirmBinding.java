/*
 * Binds the views of the activity_shopping_confirm layout to typed, final fields so callers reach
 * them without repeated findViewById calls. The inflate overloads build the view tree from that
 * layout and hand its root to bind. bind looks up each child by resource id, casts it to the
 * declared widget class and passes all of them to the constructor. Nothing is cached or shared
 * between instances: every inflate or bind call returns a new object holding references into one
 * view tree. When any listed id is absent, construction ends in an exception, never a partial
 * object.
 */
package com.dorririx.yanwangge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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

/**
 * Implements ViewBinding so that getRoot exposes the top of the tree. Each field below points at a
 * view inside that same tree, and none is reassigned after construction.
 */
public final class ActivityShoppingConfirmBinding implements ViewBinding {
  /**
   * This is the root handed to bind, cast to LinearLayout there, so a layout whose top element is
   * some other class makes that cast throw ClassCastException.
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
  public final AppCompatTextView customerServiceTv;

  @NonNull
  public final LinearLayout deliveryAgreementLl;

  @NonNull
  public final AppCompatTextView deliveryAgreementTv;

  @NonNull
  public final AppCompatTextView deliveryMethodTv;

  @NonNull
  public final AppCompatTextView exchangeTv;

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
  public final RelativeLayout pickupMethodRl;

  @NonNull
  public final AppCompatTextView pickupMethodTitleTv;

  @NonNull
  public final AppCompatTextView pickupMethodTv;

  @NonNull
  public final AppCompatImageView plusIv;

  @NonNull
  public final AppCompatTextView priceTv;

  @NonNull
  public final RelativeLayout submitRl;

  @NonNull
  public final AppCompatTextView submitTv;

  @NonNull
  public final AppCompatTextView totalPriceTv;

  @NonNull
  public final AppCompatTextView totalTv;

  public ActivityShoppingConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView addAddressTv, @NonNull ConstraintLayout addressGl,
      @NonNull AppCompatImageView addressIv, @NonNull AppCompatTextView addressTv,
      @NonNull AppCompatCheckBox agreeCb, @NonNull AppCompatImageView arrowIv,
      @NonNull AppCompatImageView backIv, @NonNull AppCompatTextView commodityNameTv,
      @NonNull AppCompatImageView coverIv, @NonNull AppCompatTextView customerServiceTv,
      @NonNull LinearLayout deliveryAgreementLl,
      @NonNull AppCompatTextView deliveryAgreementTv,
      @NonNull AppCompatTextView deliveryMethodTv, @NonNull AppCompatTextView exchangeTv,
      @NonNull AppCompatEditText leaveMsgEt, @NonNull AppCompatImageView minusIv,
      @NonNull AppCompatTextView nameTv, @NonNull AppCompatTextView numberTitleTv,
      @NonNull AppCompatTextView numberTv, @NonNull AppCompatTextView phoneTv,
      @NonNull RelativeLayout pickupMethodRl, @NonNull AppCompatTextView pickupMethodTitleTv,
      @NonNull AppCompatTextView pickupMethodTv, @NonNull AppCompatImageView plusIv,
      @NonNull AppCompatTextView priceTv, @NonNull RelativeLayout submitRl,
      @NonNull AppCompatTextView submitTv, @NonNull AppCompatTextView totalPriceTv,
      @NonNull AppCompatTextView totalTv) {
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
    this.customerServiceTv = customerServiceTv;
    this.deliveryAgreementLl = deliveryAgreementLl;
    this.deliveryAgreementTv = deliveryAgreementTv;
    this.deliveryMethodTv = deliveryMethodTv;
    this.exchangeTv = exchangeTv;
    this.leaveMsgEt = leaveMsgEt;
    this.minusIv = minusIv;
    this.nameTv = nameTv;
    this.numberTitleTv = numberTitleTv;
    this.numberTv = numberTv;
    this.phoneTv = phoneTv;
    this.pickupMethodRl = pickupMethodRl;
    this.pickupMethodTitleTv = pickupMethodTitleTv;
    this.pickupMethodTv = pickupMethodTv;
    this.plusIv = plusIv;
    this.priceTv = priceTv;
    this.submitRl = submitRl;
    this.submitTv = submitTv;
    this.totalPriceTv = totalPriceTv;
    this.totalTv = totalTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same instance on every call: the top of the inflated tree, which is the view to
    // show or add to a container.
    return rootView;
  }

  @NonNull
  public static ActivityShoppingConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so layout_ attributes on the layout's top element are not
    // turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoppingConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because with true LayoutInflater returns the
    // parent instead of the new root and bind would then search the wrong view. The parent is
    // still passed so the root gets layout parameters that fit it.
    View root = inflater.inflate(R.layout.activity_shopping_confirm, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, otherwise this call
      // throws NullPointerException.
      parent.addView(root);
    }
    // Runs after the optional addView, so a missing child throws only after the root is already
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityShoppingConfirmBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Labelled block: each failed lookup breaks out to the code after it, skipping the return.
    // Lookups run in the order written, so when several ids are absent only the first, starting
    // from add_address_tv, is reported.
    missingId: {
      id = R.id.add_address_tv;
      // findChildViewById returns a generic View subtype, so the cast happens at this assignment.
      // A view with this id but a different class throws ClassCastException instead of taking the
      // missing-view path.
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

      id = R.id.customer_service_tv;
      AppCompatTextView customerServiceTv = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceTv == null) {
        break missingId;
      }

      // Container views such as this LinearLayout are checked the same way as leaf widgets, and
      // the search covers descendants at any depth below the root.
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

      id = R.id.exchange_tv;
      AppCompatTextView exchangeTv = ViewBindings.findChildViewById(rootView, id);
      if (exchangeTv == null) {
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

      id = R.id.pickup_method_rl;
      RelativeLayout pickupMethodRl = ViewBindings.findChildViewById(rootView, id);
      if (pickupMethodRl == null) {
        break missingId;
      }

      id = R.id.pickup_method_title_tv;
      AppCompatTextView pickupMethodTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pickupMethodTitleTv == null) {
        break missingId;
      }

      id = R.id.pickup_method_tv;
      AppCompatTextView pickupMethodTv = ViewBindings.findChildViewById(rootView, id);
      if (pickupMethodTv == null) {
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

      // submitRl and submitTv are separate lookups, so each must carry its own id in the layout
      // for bind to succeed.
      id = R.id.submit_rl;
      RelativeLayout submitRl = ViewBindings.findChildViewById(rootView, id);
      if (submitRl == null) {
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

      // This is the last lookup, so a non-null result here means every required view exists.
      id = R.id.total_tv;
      AppCompatTextView totalTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTv == null) {
        break missingId;
      }

      // Reached only when no break ran, so every argument is non-null here; the cast of rootView
      // to LinearLayout is the one check that can still fail.
      return new ActivityShoppingConfirmBinding((LinearLayout) rootView, addAddressTv, addressGl,
          addressIv, addressTv, agreeCb, arrowIv, backIv, commodityNameTv, coverIv,
          customerServiceTv, deliveryAgreementLl, deliveryAgreementTv, deliveryMethodTv, exchangeTv,
          leaveMsgEt, minusIv, nameTv, numberTitleTv, numberTv, phoneTv, pickupMethodRl,
          pickupMethodTitleTv, pickupMethodTv, plusIv, priceTv, submitRl, submitTv, totalPriceTv,
          totalTv);
    }
    // getResourceName turns the numeric id into text of the form package:id/entry, for example
    // ending in id/agree_cb when that view is missing. An id unknown to the resources would make
    // this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so no caller receives a binding with an absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view tree of the pick-up order layout, with one non-null typed field for each of its
 * 16 required ids, including a check box and an edit text alongside text, image and button views.
 * inflate builds the tree and passes it to bind. bind finds every child by id before calling the
 * constructor, and if one is missing it throws naming the first id not found. The one-argument
 * inflate is the static method that inflateBinding in ActivityExt finds by reflection.
 */
package com.dorririx.yanwangge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorririx.yanwangge.R;

/**
 * Holds the views of activity_bag_pick_up_order.
 */
public final class ActivityBagPickUpOrderBinding implements ViewBinding {
  /**
   * The layout's outer view. bind casts the given root to LinearLayout, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView addAddressTv;

  @NonNull
  public final ConstraintLayout addressGl;

  @NonNull
  public final AppCompatTextView addressNameTv;

  @NonNull
  public final AppCompatTextView addressPhoneTv;

  @NonNull
  public final AppCompatTextView addressTv;

  @NonNull
  public final AppCompatCheckBox agreeCb;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final AppCompatImageView coverIv;

  @NonNull
  public final AppCompatTextView customerServiceTv;

  @NonNull
  public final AppCompatTextView deliveryAgreementTv;

  @NonNull
  public final AppCompatTextView freightTv;

  @NonNull
  public final AppCompatEditText leaveMsgEt;

  @NonNull
  public final AppCompatTextView loveValueTv;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final AppCompatTextView pickupMethodTv;

  @NonNull
  public final AppCompatButton submitBt;

  /**
   * Assigns the views without checks. Only bind makes sure they are non-null and come from the
   * same tree.
   */
  public ActivityBagPickUpOrderBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView addAddressTv, @NonNull ConstraintLayout addressGl, @NonNull AppCompatTextView addressNameTv, @NonNull AppCompatTextView addressPhoneTv, @NonNull AppCompatTextView addressTv, @NonNull AppCompatCheckBox agreeCb, @NonNull AppCompatImageView backIv, @NonNull AppCompatImageView coverIv, @NonNull AppCompatTextView customerServiceTv, @NonNull AppCompatTextView deliveryAgreementTv, @NonNull AppCompatTextView freightTv, @NonNull AppCompatEditText leaveMsgEt, @NonNull AppCompatTextView loveValueTv, @NonNull AppCompatTextView nameTv, @NonNull AppCompatTextView pickupMethodTv, @NonNull AppCompatButton submitBt) {
    this.rootView = rootView;
    this.addAddressTv = addAddressTv;
    this.addressGl = addressGl;
    this.addressNameTv = addressNameTv;
    this.addressPhoneTv = addressPhoneTv;
    this.addressTv = addressTv;
    this.agreeCb = agreeCb;
    this.backIv = backIv;
    this.coverIv = coverIv;
    this.customerServiceTv = customerServiceTv;
    this.deliveryAgreementTv = deliveryAgreementTv;
    this.freightTv = freightTv;
    this.leaveMsgEt = leaveMsgEt;
    this.loveValueTv = loveValueTv;
    this.nameTv = nameTv;
    this.pickupMethodTv = pickupMethodTv;
    this.submitBt = submitBt;
  }

  /**
   * Returns the LinearLayout type, so no cast is needed where the root is used.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is returned detached and without layout
   * params from any parent.
   */
  @NonNull
  public static ActivityBagPickUpOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBagPickUpOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's root rather than the parent,
    // and that root is what bind expects. parent only supplies matching layout params.
    View root = inflater.inflate(R.layout.activity_bag_pick_up_order, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBagPickUpOrderBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that, after a break, the exception can name the view
    // that was missing.
    int id;
    // The lookups run in field order, and the first null result ends the block, so later views are
    // not searched and no binding is built. For example, if add_address_tv through agree_cb are
    // found but back_iv is missing, id stays R.id.back_iv.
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

      id = R.id.address_name_tv;
      AppCompatTextView addressNameTv = ViewBindings.findChildViewById(rootView, id);
      if (addressNameTv == null) {
        break missingId;
      }

      id = R.id.address_phone_tv;
      AppCompatTextView addressPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (addressPhoneTv == null) {
        break missingId;
      }

      id = R.id.address_tv;
      AppCompatTextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.agree_cb;
      // The local's declared type has to match the view type in the layout. A view with this id
      // but of a different class makes the assignment throw ClassCastException rather than break.
      AppCompatCheckBox agreeCb = ViewBindings.findChildViewById(rootView, id);
      if (agreeCb == null) {
        break missingId;
      }

      id = R.id.back_iv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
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

      id = R.id.delivery_agreement_tv;
      AppCompatTextView deliveryAgreementTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAgreementTv == null) {
        break missingId;
      }

      id = R.id.freight_tv;
      AppCompatTextView freightTv = ViewBindings.findChildViewById(rootView, id);
      if (freightTv == null) {
        break missingId;
      }

      id = R.id.leave_msg_et;
      AppCompatEditText leaveMsgEt = ViewBindings.findChildViewById(rootView, id);
      if (leaveMsgEt == null) {
        break missingId;
      }

      id = R.id.love_value_tv;
      AppCompatTextView loveValueTv = ViewBindings.findChildViewById(rootView, id);
      if (loveValueTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.pickup_method_tv;
      AppCompatTextView pickupMethodTv = ViewBindings.findChildViewById(rootView, id);
      if (pickupMethodTv == null) {
        break missingId;
      }

      id = R.id.submit_bt;
      AppCompatButton submitBt = ViewBindings.findChildViewById(rootView, id);
      if (submitBt == null) {
        break missingId;
      }

      // The arguments are positional, and many share the AppCompatTextView type. A change to the
      // constructor's parameter order must be mirrored here, or views land in the wrong fields
      // without a compile error.
      return new ActivityBagPickUpOrderBinding((LinearLayout) rootView, addAddressTv, addressGl, addressNameTv, addressPhoneTv, addressTv, agreeCb, backIv, coverIv, customerServiceTv, deliveryAgreementTv, freightTv, leaveMsgEt, loveValueTv, nameTv, pickupMethodTv, submitBt);
    }
    // Reached only through a break. The resource name of the last id tried goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_mine_address layout, exposing its root LinearLayout, the add-address text
 * view, the back image view and a nested LayoutRecyclerBinding over the view with id recycler_ll.
 * inflate creates the tree and forwards to bind, which checks the three children in order and
 * builds the instance only when every one is found, so a returned object has no null field.
 */
package com.dorririx.yanwangge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dorririx.yanwangge.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMineAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView addAddressTv;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final LayoutRecyclerBinding recycler;

  public ActivityMineAddressBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView addAddressTv, @NonNull AppCompatImageView backIv,
      @NonNull LayoutRecyclerBinding recycler) {
    this.rootView = rootView;
    this.addAddressTv = addAddressTv;
    this.backIv = backIv;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation while false keeps the root detached;
    // addView attaches it only when asked and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_mine_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_address_tv;
      AppCompatTextView addAddressTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (addAddressTv == null) {
        break missingId;
      }

      id = R.id.back_iv;
      AppCompatImageView backIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      // This child is looked up as a plain View and then wrapped by LayoutRecyclerBinding.bind, so
      // the recycler field holds a nested binding rather than the view itself.
      id = R.id.recycler_ll;
      View recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }
      LayoutRecyclerBinding binding_recycler = LayoutRecyclerBinding.bind(recycler);

      // Fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityMineAddressBinding((LinearLayout) rootView, addAddressTv, backIv,
          binding_recycler);
    }
    // id still holds the first lookup that returned null, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

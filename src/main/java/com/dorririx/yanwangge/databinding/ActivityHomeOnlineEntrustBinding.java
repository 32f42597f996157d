/*
 * Binds the activity_home_online_entrust layout, exposing its root LinearLayout, the back image
 * view, and a nested LayoutRecyclerBinding built over the view with id recycler_ll. inflate
 * creates the view tree and forwards to bind, which looks up each required child in order and
 * builds the instance only when all are found, so a constructed object holds no null field.
 */
package com.dorririx.yanwangge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.dorririx.yanwangge.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityHomeOnlineEntrustBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final LayoutRecyclerBinding recycler;

  public ActivityHomeOnlineEntrustBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backIv, @NonNull LayoutRecyclerBinding recycler) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeOnlineEntrustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeOnlineEntrustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params of the parent's
    // type; addView then attaches only when asked, and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_home_online_entrust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeOnlineEntrustBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_iv;
      AppCompatImageView backIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.recycler_ll;
      // The recycler_ll view is fetched as a plain View because typed access to its contents comes
      // from wrapping it with LayoutRecyclerBinding.bind below.
      View recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }
      LayoutRecyclerBinding binding_recycler = LayoutRecyclerBinding.bind(recycler);

      return new ActivityHomeOnlineEntrustBinding((LinearLayout) rootView, backIv, binding_recycler
          );
    }
    // Reached only by a break, with id still naming the first lookup that returned null; the
    // message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.activity_home_guide to a back AppCompatImageView and to a nested
 * LayoutRecyclerBinding for the included view with id recycler_ll, under a LinearLayout root. bind
 * checks the two ids in order and throws a NullPointerException naming the first absent one. The
 * nested binding is built only after its root view has been found.
 */
package com.dorririx.yanwangge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorririx.yanwangge.R;

public final class ActivityHomeGuideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  /**
   * A nested binding rather than a plain view; it is produced by LayoutRecyclerBinding.bind on the
   * view with id recycler_ll.
   */
  @NonNull
  public final LayoutRecyclerBinding recyclerLl;

  public ActivityHomeGuideBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backIv, @NonNull LayoutRecyclerBinding recyclerLl) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.recyclerLl = recyclerLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflated root itself comes back for bind; the parent is only added
    // to below when asked.
    View root = inflater.inflate(R.layout.activity_home_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_iv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.recycler_ll;
      // Typed as a plain View, because it is only the root of the included layout; its inner views
      // are resolved by the nested bind call that follows.
      View recyclerLl = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLl == null) {
        break missingId;
      }
      LayoutRecyclerBinding binding_recyclerLl = LayoutRecyclerBinding.bind(recyclerLl);

      return new ActivityHomeGuideBinding((LinearLayout) rootView, backIv, binding_recyclerLl);
    }
    // id still holds whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.activity_home_message to a back image, a RecyclerView and a SmartRefreshLayout
 * with its ClassicsHeader and ClassicsFooter, under a LinearLayout root. bind looks up the five
 * ids in a fixed order and throws a NullPointerException naming the first absent one. Each view is
 * found by id from the root, so the binding does not depend on how the list, header and footer are
 * nested inside the refresh layout.
 */
package com.dorririx.yanwangge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorririx.yanwangge.R;

public final class ActivityHomeMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ClassicsFooter refreshFooter;

  @NonNull
  public final ClassicsHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshView;

  /**
   * Assigns without checks; only bind ensures every argument was found. The order must match
   * bind's final call.
   */
  public ActivityHomeMessageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backIv, @NonNull RecyclerView recyclerView,
      @NonNull ClassicsFooter refreshFooter, @NonNull ClassicsHeader refreshHeader,
      @NonNull SmartRefreshLayout refreshView) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.recyclerView = recyclerView;
    this.refreshFooter = refreshFooter;
    this.refreshHeader = refreshHeader;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself instead of the parent, so bind searches and
    // casts the right view. When attachToParent is true, a non-null parent is required, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_home_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters for the message: the refresh layout is checked last. If refresh_view and
    // refresh_header are both absent, the exception names refresh_header.
    missingId: {
      id = R.id.back_iv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_footer;
      ClassicsFooter refreshFooter = ViewBindings.findChildViewById(rootView, id);
      if (refreshFooter == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      ClassicsHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast needs a LinearLayout root.
      return new ActivityHomeMessageBinding((LinearLayout) rootView, backIv, recyclerView,
          refreshFooter, refreshHeader, refreshView);
    }
    // id holds the id whose lookup returned null; getResourceName gives its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

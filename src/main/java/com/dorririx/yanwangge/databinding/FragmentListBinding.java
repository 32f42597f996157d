/*
 * Binds the list layout, a LinearLayout root whose only required child is the included container
 * under recycler_ll. inflate creates R.layout.fragment_list, and bind finds that container, wraps
 * it in a LayoutRecyclerBinding and stores both. A missing recycler_ll yields a
 * NullPointerException carrying its resource name.
 */
package com.dorririx.yanwangge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorririx.yanwangge.R;

public final class FragmentListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding over the included recycler_ll container; that layout's views are reached
   * through it.
   */
  @NonNull
  public final LayoutRecyclerBinding recyclerBinding;

  public FragmentListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutRecyclerBinding recyclerBinding) {
    this.rootView = rootView;
    this.recyclerBinding = recyclerBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recycler_ll;
      // Null if no descendant of the root has the id recycler_ll.
      View recyclerLL = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLL == null) {
        break missingId;
      }
      LayoutRecyclerBinding recyclerBinding = LayoutRecyclerBinding.bind(recyclerLL);

      // A root that is not a LinearLayout throws ClassCastException here, after the nested binding
      // has already been built.
      return new FragmentListBinding((LinearLayout) rootView, recyclerBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

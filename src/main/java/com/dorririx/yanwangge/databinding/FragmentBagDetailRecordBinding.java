/*
 * Binds the record layout. inflate builds R.layout.fragment_bag_detail_record, and bind finds a
 * TextView under number_tv and an included container under recycler_ll, wrapping the container in
 * its own LayoutRecyclerBinding. A missing id ends in a NullPointerException naming that id, and
 * the root must be a LinearLayout.
 */
package com.dorririx.yanwangge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorririx.yanwangge.R;

public final class FragmentBagDetailRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView numberTv;

  /**
   * Nested binding over the included recycler_ll view, giving access to that layout's own fields.
   */
  @NonNull
  public final LayoutRecyclerBinding recyclerBinding;

  public FragmentBagDetailRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView numberTv, @NonNull LayoutRecyclerBinding recyclerBinding) {
    this.rootView = rootView;
    this.numberTv = numberTv;
    this.recyclerBinding = recyclerBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBagDetailRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBagDetailRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bag_detail_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBagDetailRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.number_tv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.recycler_ll;
      // Kept as a plain View, since it is only passed on to LayoutRecyclerBinding.bind.
      View recyclerLL = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLL == null) {
        break missingId;
      }
      // Runs after the number_tv check, so a missing number_tv is reported first; any exception
      // thrown by the nested bind propagates out of this method.
      LayoutRecyclerBinding recyclerBinding = LayoutRecyclerBinding.bind(recyclerLL);

      return new FragmentBagDetailRecordBinding((LinearLayout) rootView, numberTv, recyclerBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

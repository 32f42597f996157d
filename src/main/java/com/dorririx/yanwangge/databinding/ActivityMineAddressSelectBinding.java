/*
 * Binds the activity_mine_address_select layout, exposing its root LinearLayout, the add-address
 * and determine text views, the back image view, and a nested LayoutRecyclerBinding over the view
 * with id recycler_ll. inflate creates the tree and forwards to bind, which resolves the four
 * children in order and builds the instance only when all are present, so a returned object has no
 * null field.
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

public final class ActivityMineAddressSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView addAddressTv;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final AppCompatTextView determineTv;

  /**
   * Holds a nested binding wrapping the view with id recycler_ll rather than the view itself, so
   * the list contents are reached through that binding.
   */
  @NonNull
  public final LayoutRecyclerBinding recycler;

  public ActivityMineAddressSelectBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView addAddressTv, @NonNull AppCompatImageView backIv,
      @NonNull AppCompatTextView determineTv, @NonNull LayoutRecyclerBinding recycler) {
    this.rootView = rootView;
    this.addAddressTv = addAddressTv;
    this.backIv = backIv;
    this.determineTv = determineTv;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineAddressSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineAddressSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout params during inflation while false keeps it detached;
    // addView attaches it only when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mine_address_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineAddressSelectBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block makes each failed lookup skip the rest; id keeps the last id tried, so the
    // error names the first child found missing.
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

      id = R.id.determine_tv;
      AppCompatTextView determineTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (determineTv == null) {
        break missingId;
      }

      id = R.id.recycler_ll;
      View recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }
      // The nested binding is created only after the recycler_ll view has been found, since a
      // missing view already broke out above.
      LayoutRecyclerBinding binding_recycler = LayoutRecyclerBinding.bind(recycler);

      return new ActivityMineAddressSelectBinding((LinearLayout) rootView, addAddressTv, backIv,
          determineTv, binding_recycler);
    }
    // The message carries the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

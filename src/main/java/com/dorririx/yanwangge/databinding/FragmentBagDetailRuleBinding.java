/*
 * Binds the rule layout, a NestedScrollView root holding one required text view under content_tv.
 * inflate creates R.layout.fragment_bag_detail_rule and passes it to bind. bind returns a binding
 * once content_tv is found and otherwise throws a NullPointerException carrying the resource name.
 */
package com.dorririx.yanwangge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorririx.yanwangge.R;

public final class FragmentBagDetailRuleBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Found anywhere below the root by id, not only among its direct children.
   */
  @NonNull
  public final AppCompatTextView contentTv;

  public FragmentBagDetailRuleBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView contentTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBagDetailRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form leaves the root detached and without LayoutParams taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBagDetailRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes match its LayoutParams; attaching
    // is left to the next step.
    View root = inflater.inflate(R.layout.fragment_bag_detail_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBagDetailRuleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content_tv;
      AppCompatTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView throws ClassCastException here, after content_tv was
      // already found.
      return new FragmentBagDetailRuleBinding((NestedScrollView) rootView, contentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

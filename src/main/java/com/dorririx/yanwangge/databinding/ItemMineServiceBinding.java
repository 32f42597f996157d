/*
 * Binds the item_mine_service layout, whose whole content is one AppCompatTextView at the root.
 * Both inflate paths end in bind, which needs no id lookups and passes the cast root as both
 * constructor arguments. textView and rootTextView then refer to one view, and getRoot returns it.
 */
package com.dorririx.yanwangge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dorririx.yanwangge.R;

import androidx.viewbinding.ViewBinding;

public final class ItemMineServiceBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView rootTextView;

  public ItemMineServiceBinding(@NonNull AppCompatTextView textView,
      @NonNull AppCompatTextView rootTextView) {
    this.textView = textView;
    this.rootTextView = rootTextView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return textView;
  }

  @NonNull
  public static ItemMineServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mine_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineServiceBinding bind(@NonNull View rootView) {
    // A null root is rejected up front with a message naming the parameter. A root that is not an
    // AppCompatTextView fails on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView textView = (AppCompatTextView) rootView;

    return new ItemMineServiceBinding((AppCompatTextView) rootView, textView);
  }
}

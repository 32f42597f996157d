/*
 * Binds a sub-item with a LinearLayout root holding a cover image and text views for clap price,
 * love value, name, time and type. inflate builds the view tree from R.layout.item_home_sub and
 * passes it to bind. bind finds all six children before constructing the binding, or throws on the
 * first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorririx.yanwangge.R;

public final class ItemHomeSubBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView clapPriceTv;

  @NonNull
  public final AppCompatImageView coverIv;

  @NonNull
  public final AppCompatTextView loveValueTv;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final AppCompatTextView timeTv;

  @NonNull
  public final AppCompatTextView typeTv;

  /**
   * Stores references only; callers constructing it directly bypass the ID checks that bind
   * performs.
   */
  public ItemHomeSubBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView clapPriceTv, @NonNull AppCompatImageView coverIv,
      @NonNull AppCompatTextView loveValueTv, @NonNull AppCompatTextView nameTv,
      @NonNull AppCompatTextView timeTv, @NonNull AppCompatTextView typeTv) {
    this.rootView = rootView;
    this.clapPriceTv = clapPriceTv;
    this.coverIv = coverIv;
    this.loveValueTv = loveValueTv;
    this.nameTv = nameTv;
    this.timeTv = timeTv;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the item root itself; attaching afterwards
    // keeps that root for bind, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSubBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.clap_price_tv;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself, so an ID placed on the root would count as missing.
      AppCompatTextView clapPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (clapPriceTv == null) {
        break missingId;
      }

      id = R.id.cover_iv;
      AppCompatImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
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

      id = R.id.time_tv;
      AppCompatTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.type_tv;
      AppCompatTextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a different root class throws
      // ClassCastException here, after all children were found.
      return new ItemHomeSubBinding((LinearLayout) rootView, clapPriceTv, coverIv, loveValueTv,
          nameTv, timeTv, typeTv);
    }
    // getResourceName turns the failing integer ID into its package-qualified name, and it is
    // looked up only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

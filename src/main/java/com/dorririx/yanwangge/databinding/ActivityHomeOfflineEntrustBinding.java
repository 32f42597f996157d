/*
 * Wraps the activity_home_offline_entrust layout so callers get its root LinearLayout and three
 * named children as typed final fields instead of repeated view lookups. Callers either use
 * inflate, which creates the view tree and hands its root to bind, or call bind on a tree they
 * already hold. bind resolves every required child before building the object, so a constructed
 * instance has no null field.
 */
package com.dorririx.yanwangge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dorririx.yanwangge.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityHomeOfflineEntrustBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final AppCompatTextView phoneTv;

  @NonNull
  public final RelativeLayout webView;

  public ActivityHomeOfflineEntrustBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backIv, @NonNull AppCompatTextView phoneTv,
      @NonNull RelativeLayout webView) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.phoneTv = phoneTv;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeOfflineEntrustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeOfflineEntrustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params of the parent's type, while
    // false keeps it detached; the attach then happens once, below, only on request, and needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_home_offline_entrust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeOfflineEntrustBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a failed lookup can break out with id naming
    // the missing view; lookups run in order and only the first missing one is reported.
    missingId: {
      id = R.id.back_iv;
      AppCompatImageView backIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      AppCompatTextView phoneTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.web_view;
      RelativeLayout webView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityHomeOfflineEntrustBinding((LinearLayout) rootView, backIv, phoneTv,
          webView);
    }
    // Reached only through a break; the numeric id becomes its resource name for the message, so a
    // missing back_iv yields a name ending in id/back_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

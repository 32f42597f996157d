/*
 * Binds the activity_home_online_entrust_protocol layout to typed fields for its root
 * LinearLayout, the back image view, the confirm text view and the RelativeLayout with id
 * web_view. The two inflate overloads only create the view tree; bind performs the lookups and is
 * the one place here that builds an instance, so every field of an object it returns is non-null.
 * A layout lacking any of the three ids makes bind throw rather than return a partial binding.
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

public final class ActivityHomeOnlineEntrustProtocolBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final AppCompatTextView confirmTv;

  @NonNull
  public final RelativeLayout webView;

  public ActivityHomeOnlineEntrustProtocolBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backIv, @NonNull AppCompatTextView confirmTv,
      @NonNull RelativeLayout webView) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.confirmTv = confirmTv;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeOnlineEntrustProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeOnlineEntrustProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent yields layout params of the parent's type, while false defers
    // attaching to the explicit addView, which runs only when attachToParent is true and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_home_online_entrust_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeOnlineEntrustProtocolBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup skip the remaining ones; id keeps the last id
    // tried, so if confirm_tv is absent the web_view lookup never runs and the error names
    // confirm_tv.
    missingId: {
      id = R.id.back_iv;
      AppCompatImageView backIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      AppCompatTextView confirmTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.web_view;
      RelativeLayout webView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ActivityHomeOnlineEntrustProtocolBinding((LinearLayout) rootView, backIv, confirmTv,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

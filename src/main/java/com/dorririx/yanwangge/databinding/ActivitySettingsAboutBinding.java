/*
 * Keeps typed references to the views of the about-settings layout so that callers do not look
 * them up again. A caller either inflates the layout through an inflate overload, which ends in
 * bind, or passes an existing view tree to bind. bind looks up the five child views by id and
 * builds the instance only if all of them are found; otherwise it throws and names the first
 * absent id. getRoot returns the top LinearLayout of that tree.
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

public final class ActivitySettingsAboutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final AppCompatTextView privacyTv;

  @NonNull
  public final AppCompatTextView serviceTv;

  @NonNull
  public final AppCompatTextView updateTv;

  @NonNull
  public final AppCompatTextView versionTv;

  /**
   * Stores the views as given and does not check them, so calling it directly skips the presence
   * checks that bind makes.
   */
  public ActivitySettingsAboutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backIv, @NonNull AppCompatTextView privacyTv,
      @NonNull AppCompatTextView serviceTv, @NonNull AppCompatTextView updateTv,
      @NonNull AppCompatTextView versionTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.privacyTv = privacyTv;
    this.serviceTv = serviceTv;
    this.updateTv = updateTv;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container from which to take layout params, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the attaching happens by hand below. A parent
    // that is given still supplies the root's layout params. When attachToParent is true, parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_settings_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to the single error path below. id is set before each lookup,
    // so at the break it holds the id of the first view that is absent.
    missingId: {
      id = R.id.back_iv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.privacy_tv;
      AppCompatTextView privacyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyTv == null) {
        break missingId;
      }

      id = R.id.service_tv;
      AppCompatTextView serviceTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceTv == null) {
        break missingId;
      }

      id = R.id.update_tv;
      AppCompatTextView updateTv = ViewBindings.findChildViewById(rootView, id);
      if (updateTv == null) {
        break missingId;
      }

      id = R.id.version_tv;
      AppCompatTextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      return new ActivitySettingsAboutBinding((LinearLayout) rootView, backIv, privacyTv,
          serviceTv, updateTv, versionTv);
    }
    // For example, if back_iv is found but privacy_tv is not, id still equals R.id.privacy_tv
    // here. The message then ends in that id's full resource name, in the form
    // package:id/privacy_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

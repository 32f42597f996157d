/*
 * Binds the settings layout to seven typed view fields plus its LinearLayout root. The inflate
 * overloads create the view tree and pass it to bind. bind checks each required child by id and
 * either returns a complete binding or throws a NullPointerException that names the missing id.
 * Once built, the instance only hands out the references it stores; it performs no further
 * lookups.
 */
package com.dorririx.yanwangge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dorririx.yanwangge.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView aboutTv;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final AppCompatTextView deleteAccountTv;

  @NonNull
  public final AppCompatButton logoutBt;

  @NonNull
  public final AppCompatTextView modifyLoginPasswordTv;

  /**
   * The declared type is RelativeLayout, whatever the suffix suggests. The lookup result is
   * assigned to this type in bind, so a different view class under modify_personal_information_ll
   * fails there with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout modifyPersonalInformationLl;

  @NonNull
  public final AppCompatTextView phoneTv;

  public ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView aboutTv, @NonNull AppCompatImageView backIv,
      @NonNull AppCompatTextView deleteAccountTv, @NonNull AppCompatButton logoutBt,
      @NonNull AppCompatTextView modifyLoginPasswordTv,
      @NonNull RelativeLayout modifyPersonalInformationLl, @NonNull AppCompatTextView phoneTv) {
    this.rootView = rootView;
    this.aboutTv = aboutTv;
    this.backIv = backIv;
    this.deleteAccountTv = deleteAccountTv;
    this.logoutBt = logoutBt;
    this.modifyLoginPasswordTv = modifyLoginPasswordTv;
    this.modifyPersonalInformationLl = modifyPersonalInformationLl;
    this.phoneTv = phoneTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller must add getRoot() to a container, or
    // set it as content, before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done on the next lines so that
    // bind always receives the layout's own root view, whether or not it is attached.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in a fixed sequence, from about_tv to phone_tv. If logout_bt and phone_tv are
    // both absent, only logout_bt is reported, because the block is left at the first failure.
    missingId: {
      id = R.id.about_tv;
      AppCompatTextView aboutTv = ViewBindings.findChildViewById(rootView, id);
      if (aboutTv == null) {
        break missingId;
      }

      id = R.id.back_iv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.delete_account_tv;
      AppCompatTextView deleteAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountTv == null) {
        break missingId;
      }

      id = R.id.logout_bt;
      AppCompatButton logoutBt = ViewBindings.findChildViewById(rootView, id);
      if (logoutBt == null) {
        break missingId;
      }

      id = R.id.modify_login_password_tv;
      AppCompatTextView modifyLoginPasswordTv = ViewBindings.findChildViewById(rootView, id);
      if (modifyLoginPasswordTv == null) {
        break missingId;
      }

      id = R.id.modify_personal_information_ll;
      RelativeLayout modifyPersonalInformationLl = ViewBindings.findChildViewById(rootView, id);
      if (modifyPersonalInformationLl == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      AppCompatTextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      // The root is cast only after all seven children have been found. A tree whose root is not a
      // LinearLayout therefore fails here with a ClassCastException rather than with the
      // missing-id message.
      return new ActivitySettingsBinding((LinearLayout) rootView, aboutTv, backIv, deleteAccountTv,
          logoutBt, modifyLoginPasswordTv, modifyPersonalInformationLl, phoneTv);
    }
    // getResourceName turns the numeric id into a readable name for the message. It is reached
    // only through a break, so id always refers to a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

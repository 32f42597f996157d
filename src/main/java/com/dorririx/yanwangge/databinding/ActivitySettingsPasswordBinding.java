/*
 * Binds the change-password layout. It has three RegexEditText fields, for the old password, the
 * new password and the repeated password, and each field has its own delete icon and off icon.
 * There are also a back icon, a container named loginLl and a submit button, all under a
 * LinearLayout root. The inflate overloads produce the view tree and hand it to bind. bind
 * resolves all twelve children by id and then builds the binding. If any child is absent,
 * construction stops and a NullPointerException names the first missing resource.
 */
package com.dorririx.yanwangge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.dorririx.yanwangge.R;
import com.dorririx.yanwangge.widget.RegexEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySettingsPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  /**
   * A LinearLayout inside the tree, found by login_ll, and separate from rootView.
   */
  @NonNull
  public final LinearLayout loginLl;

  /**
   * Each password field has a matching pair of icon fields. The delete and off icons for the
   * repeated field are listed before the field itself only because the order is alphabetical.
   */
  @NonNull
  public final AppCompatImageView passwordAgainDeleteIv;

  /**
   * The field's class comes from the app's widget package. A view of another class under
   * password_again_et fails at the assignment in bind.
   */
  @NonNull
  public final RegexEditText passwordAgainEt;

  @NonNull
  public final AppCompatImageView passwordAgainOffIv;

  @NonNull
  public final AppCompatImageView passwordDeleteIv;

  @NonNull
  public final RegexEditText passwordEt;

  @NonNull
  public final AppCompatImageView passwordOffIv;

  @NonNull
  public final AppCompatImageView passwordOldDeleteIv;

  @NonNull
  public final RegexEditText passwordOldEt;

  @NonNull
  public final AppCompatImageView passwordOldOffIv;

  @NonNull
  public final AppCompatButton submitBt;

  /**
   * Eight parameters share the type AppCompatImageView, so a reordering mistake here or in bind's
   * call would compile and silently bind the wrong icons. Callers should get instances through
   * bind.
   */
  public ActivitySettingsPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backIv, @NonNull LinearLayout loginLl,
      @NonNull AppCompatImageView passwordAgainDeleteIv, @NonNull RegexEditText passwordAgainEt,
      @NonNull AppCompatImageView passwordAgainOffIv, @NonNull AppCompatImageView passwordDeleteIv,
      @NonNull RegexEditText passwordEt, @NonNull AppCompatImageView passwordOffIv,
      @NonNull AppCompatImageView passwordOldDeleteIv, @NonNull RegexEditText passwordOldEt,
      @NonNull AppCompatImageView passwordOldOffIv, @NonNull AppCompatButton submitBt) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.loginLl = loginLl;
    this.passwordAgainDeleteIv = passwordAgainDeleteIv;
    this.passwordAgainEt = passwordAgainEt;
    this.passwordAgainOffIv = passwordAgainOffIv;
    this.passwordDeleteIv = passwordDeleteIv;
    this.passwordEt = passwordEt;
    this.passwordOffIv = passwordOffIv;
    this.passwordOldDeleteIv = passwordOldDeleteIv;
    this.passwordOldEt = passwordOldEt;
    this.passwordOldOffIv = passwordOldOffIv;
    this.submitBt = submitBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container. Any layout params set on the layout's root are ignored, and
    // the caller is left to place getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the lines below, so the view passed to bind is the layout root
    // itself and not the parent.
    View root = inflater.inflate(R.layout.activity_settings_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsPasswordBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups follow field-name order, from back_iv to submit_bt. Only the first
    // failure is reported, so fixing a layout with several missing ids can take several runs to
    // reveal each one.
    missingId: {
      id = R.id.back_iv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.login_ll;
      LinearLayout loginLl = ViewBindings.findChildViewById(rootView, id);
      if (loginLl == null) {
        break missingId;
      }

      id = R.id.password_again_delete_iv;
      AppCompatImageView passwordAgainDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (passwordAgainDeleteIv == null) {
        break missingId;
      }

      id = R.id.password_again_et;
      RegexEditText passwordAgainEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordAgainEt == null) {
        break missingId;
      }

      id = R.id.password_again_off_iv;
      AppCompatImageView passwordAgainOffIv = ViewBindings.findChildViewById(rootView, id);
      if (passwordAgainOffIv == null) {
        break missingId;
      }

      id = R.id.password_delete_iv;
      AppCompatImageView passwordDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (passwordDeleteIv == null) {
        break missingId;
      }

      id = R.id.password_et;
      RegexEditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.password_off_iv;
      AppCompatImageView passwordOffIv = ViewBindings.findChildViewById(rootView, id);
      if (passwordOffIv == null) {
        break missingId;
      }

      id = R.id.password_old_delete_iv;
      AppCompatImageView passwordOldDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (passwordOldDeleteIv == null) {
        break missingId;
      }

      id = R.id.password_old_et;
      RegexEditText passwordOldEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordOldEt == null) {
        break missingId;
      }

      id = R.id.password_old_off_iv;
      AppCompatImageView passwordOldOffIv = ViewBindings.findChildViewById(rootView, id);
      if (passwordOldOffIv == null) {
        break missingId;
      }

      id = R.id.submit_bt;
      AppCompatButton submitBt = ViewBindings.findChildViewById(rootView, id);
      if (submitBt == null) {
        break missingId;
      }

      // All twelve children are non-null here. The argument order mirrors the constructor's
      // parameter list exactly.
      return new ActivitySettingsPasswordBinding((LinearLayout) rootView, backIv, loginLl,
          passwordAgainDeleteIv, passwordAgainEt, passwordAgainOffIv, passwordDeleteIv, passwordEt,
          passwordOffIv, passwordOldDeleteIv, passwordOldEt, passwordOldOffIv, submitBt);
    }
    // For example, if password_old_et is absent, the nine lookups before it succeed, id is left as
    // R.id.password_old_et, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

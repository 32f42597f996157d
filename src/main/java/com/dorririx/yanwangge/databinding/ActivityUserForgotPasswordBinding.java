/*
 * Binds the views of the activity_user_forgot_password layout, among them ClearEditText and
 * RegexEditText widgets from the app's own widget package, to final fields. inflate builds the
 * tree from the layout and passes its root to bind. bind looks up the twelve children by id in a
 * fixed order, casts each to its declared class and hands them to the constructor. The object
 * holds only references into that one tree, and a missing id throws, so callers never see a
 * partially filled binding.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorririx.yanwangge.R;
import com.dorririx.yanwangge.widget.ClearEditText;
import com.dorririx.yanwangge.widget.RegexEditText;

/**
 * Each field is final and set once in the constructor, so a new binding is needed for each newly
 * inflated tree.
 */
public final class ActivityUserForgotPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final ClearEditText codeEt;

  @NonNull
  public final AppCompatTextView getCodeTv;

  @NonNull
  public final LinearLayout loginLl;

  @NonNull
  public final AppCompatImageView passwordAgainDeleteIv;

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
  public final ClearEditText phoneEt;

  @NonNull
  public final AppCompatButton submitBt;

  public ActivityUserForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backIv, @NonNull ClearEditText codeEt,
      @NonNull AppCompatTextView getCodeTv, @NonNull LinearLayout loginLl,
      @NonNull AppCompatImageView passwordAgainDeleteIv,
      @NonNull RegexEditText passwordAgainEt, @NonNull AppCompatImageView passwordAgainOffIv,
      @NonNull AppCompatImageView passwordDeleteIv, @NonNull RegexEditText passwordEt,
      @NonNull AppCompatImageView passwordOffIv, @NonNull ClearEditText phoneEt,
      @NonNull AppCompatButton submitBt) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.codeEt = codeEt;
    this.getCodeTv = getCodeTv;
    this.loginLl = loginLl;
    this.passwordAgainDeleteIv = passwordAgainDeleteIv;
    this.passwordAgainEt = passwordAgainEt;
    this.passwordAgainOffIv = passwordAgainOffIv;
    this.passwordDeleteIv = passwordDeleteIv;
    this.passwordEt = passwordEt;
    this.passwordOffIv = passwordOffIv;
    this.phoneEt = phoneEt;
    this.submitBt = submitBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and the root gets no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the new root for bind. With true the returned
    // view would be parent, and the lookups would run against it.
    View root = inflater.inflate(R.layout.activity_user_forgot_password, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserForgotPasswordBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Lookups follow the listed order, so back_iv is checked first and submit_bt last. With
    // several ids absent, only the first in this order is reported.
    missingId: {
      id = R.id.back_iv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.code_et;
      // The cast to ClearEditText happens at this assignment, so a view with code_et of another
      // class throws ClassCastException rather than taking the break.
      ClearEditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.get_code_tv;
      AppCompatTextView getCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (getCodeTv == null) {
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
      // Both password fields and their delete and off icons are separate ids. Each must be
      // present, so removing any one from the layout makes bind throw.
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

      id = R.id.phone_et;
      ClearEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.submit_bt;
      AppCompatButton submitBt = ViewBindings.findChildViewById(rootView, id);
      if (submitBt == null) {
        break missingId;
      }

      // No break ran, so all twelve lookups returned views. rootView is cast to LinearLayout here
      // and would throw ClassCastException for another root class.
      return new ActivityUserForgotPasswordBinding((LinearLayout) rootView, backIv, codeEt,
          getCodeTv, loginLl, passwordAgainDeleteIv, passwordAgainEt, passwordAgainOffIv,
          passwordDeleteIv, passwordEt, passwordOffIv, phoneEt, submitBt);
    }
    // Converts the id saved by the failed lookup, such as password_et, into its package:id/entry
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

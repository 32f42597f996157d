/*
 * Binds the delete-account layout: a back icon, a ClearEditText for a code, a delete button and a
 * get-code text view, all under a LinearLayout root. Inflation goes through inflate into bind,
 * which resolves the four children by id. bind returns the binding only when every child exists;
 * otherwise it throws with the first missing id's name.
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

import com.dorririx.yanwangge.R;
import com.dorririx.yanwangge.widget.ClearEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySettingsDeleteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  /**
   * The type comes from the app's own widget package, so the view under code_et must be of that
   * class for the assignment in bind to succeed.
   */
  @NonNull
  public final ClearEditText codeEt;

  @NonNull
  public final AppCompatButton deleteBt;

  @NonNull
  public final AppCompatTextView getCodeTv;

  public ActivitySettingsDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backIv, @NonNull ClearEditText codeEt,
      @NonNull AppCompatButton deleteBt, @NonNull AppCompatTextView getCodeTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.codeEt = codeEt;
    this.deleteBt = deleteBt;
    this.getCodeTv = getCodeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true with a null parent, the addView call below throws a
    // NullPointerException after inflation has already happened.
    View root = inflater.inflate(R.layout.activity_settings_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsDeleteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order back_iv, code_et, delete_bt, get_code_tv. The block's break leaves
    // id at whichever of these failed first.
    missingId: {
      id = R.id.back_iv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.code_et;
      ClearEditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.delete_bt;
      AppCompatButton deleteBt = ViewBindings.findChildViewById(rootView, id);
      if (deleteBt == null) {
        break missingId;
      }

      id = R.id.get_code_tv;
      AppCompatTextView getCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (getCodeTv == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views. The root must also be a LinearLayout,
      // or the cast throws.
      return new ActivitySettingsDeleteBinding((LinearLayout) rootView, backIv, codeEt, deleteBt,
          getCodeTv);
    }
    // For example, with only get_code_tv absent, id equals R.id.get_code_tv and the exception
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

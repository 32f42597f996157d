/*
 * Binds the personal-information layout: an avatar image and its container, a back icon, five
 * editable text fields and a save button. A caller obtains an instance through inflate, which
 * inflates the layout and calls bind, or through bind with an existing tree. bind requires all
 * nine children and builds the instance only after every lookup succeeds. Otherwise it throws a
 * NullPointerException that names the first absent id, so a partial binding never exists.
 */
package com.dorririx.yanwangge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import com.dorririx.yanwangge.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySettingsInformationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView avatarIv;

  /**
   * This is a LinearLayout found inside the tree by avatar_ll, distinct from rootView even though
   * both have the same type.
   */
  @NonNull
  public final LinearLayout avatarLl;

  @NonNull
  public final AppCompatImageView backIv;

  /**
   * The four bank fields and nicknameTv are AppCompatEditText, so their content can be edited,
   * despite the Tv suffix in their names.
   */
  @NonNull
  public final AppCompatEditText bankBranchTv;

  @NonNull
  public final AppCompatEditText bankCardAccountNameTv;

  @NonNull
  public final AppCompatEditText bankNameTv;

  @NonNull
  public final AppCompatEditText bankNoTv;

  @NonNull
  public final AppCompatEditText nicknameTv;

  @NonNull
  public final AppCompatButton saveBt;

  public ActivitySettingsInformationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView avatarIv, @NonNull LinearLayout avatarLl,
      @NonNull AppCompatImageView backIv, @NonNull AppCompatEditText bankBranchTv,
      @NonNull AppCompatEditText bankCardAccountNameTv, @NonNull AppCompatEditText bankNameTv,
      @NonNull AppCompatEditText bankNoTv, @NonNull AppCompatEditText nicknameTv,
      @NonNull AppCompatButton saveBt) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.avatarLl = avatarLl;
    this.backIv = backIv;
    this.bankBranchTv = bankBranchTv;
    this.bankCardAccountNameTv = bankCardAccountNameTv;
    this.bankNameTv = bankNameTv;
    this.bankNoTv = bankNoTv;
    this.nicknameTv = nicknameTv;
    this.saveBt = saveBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // A short form of the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when non-null, only provides layout params. Attaching follows as a separate
    // step, and only if requested.
    View root = inflater.inflate(R.layout.activity_settings_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsInformationBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in field-name order. The first one that returns null ends the block,
    // and the lookups after it are not tried.
    missingId: {
      id = R.id.avatar_iv;
      AppCompatImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      // avatar_ll must resolve to a LinearLayout, because the result is assigned to that type.
      id = R.id.avatar_ll;
      LinearLayout avatarLl = ViewBindings.findChildViewById(rootView, id);
      if (avatarLl == null) {
        break missingId;
      }

      id = R.id.back_iv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bank_branch_tv;
      AppCompatEditText bankBranchTv = ViewBindings.findChildViewById(rootView, id);
      if (bankBranchTv == null) {
        break missingId;
      }

      id = R.id.bank_card_account_name_tv;
      AppCompatEditText bankCardAccountNameTv = ViewBindings.findChildViewById(rootView, id);
      if (bankCardAccountNameTv == null) {
        break missingId;
      }

      id = R.id.bank_name_tv;
      AppCompatEditText bankNameTv = ViewBindings.findChildViewById(rootView, id);
      if (bankNameTv == null) {
        break missingId;
      }

      id = R.id.bank_no_tv;
      AppCompatEditText bankNoTv = ViewBindings.findChildViewById(rootView, id);
      if (bankNoTv == null) {
        break missingId;
      }

      id = R.id.nickname_tv;
      AppCompatEditText nicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTv == null) {
        break missingId;
      }

      id = R.id.save_bt;
      AppCompatButton saveBt = ViewBindings.findChildViewById(rootView, id);
      if (saveBt == null) {
        break missingId;
      }

      // Every argument is known to be non-null at this point, which meets the constructor's
      // NonNull annotations. Only the root cast can still fail.
      return new ActivitySettingsInformationBinding((LinearLayout) rootView, avatarIv, avatarLl,
          backIv, bankBranchTv, bankCardAccountNameTv, bankNameTv, bankNoTv, nicknameTv, saveBt);
    }
    // For example, if bank_no_tv and save_bt are both missing, the loop stops at bank_no_tv, and
    // that name alone appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

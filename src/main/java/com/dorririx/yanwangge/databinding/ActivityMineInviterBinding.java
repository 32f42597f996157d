/*
 * Binds the views of the activity_mine_inviter layout to final fields. inflate builds the tree,
 * optionally attaches it to a parent, and passes it to bind. bind finds the nine child views by id
 * and builds the binding only when all are present. If any is absent, bind throws naming the first
 * missing id, so a returned binding never holds a null view; the root must be a RelativeLayout,
 * which getRoot returns.
 */
package com.dorririx.yanwangge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorririx.yanwangge.R;

public final class ActivityMineInviterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView avatarIv;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final AppCompatImageView bgIv;

  @NonNull
  public final CardView codeCv;

  @NonNull
  public final AppCompatImageView codeIv;

  /**
   * Its id, invitation_code, lacks the _tv suffix carried by the other text views' ids, so look it
   * up by that exact name.
   */
  @NonNull
  public final AppCompatTextView invitationCode;

  @NonNull
  public final AppCompatTextView nicknameTv;

  @NonNull
  public final AppCompatButton shareBt;

  @NonNull
  public final ConstraintLayout shareView;

  /**
   * Stores the ten references unchecked; only bind verifies that they exist.
   */
  public ActivityMineInviterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView avatarIv, @NonNull AppCompatImageView backIv,
      @NonNull AppCompatImageView bgIv, @NonNull CardView codeCv, @NonNull AppCompatImageView codeIv,
      @NonNull AppCompatTextView invitationCode, @NonNull AppCompatTextView nicknameTv,
      @NonNull AppCompatButton shareBt, @NonNull ConstraintLayout shareView) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.backIv = backIv;
    this.bgIv = bgIv;
    this.codeCv = codeCv;
    this.codeIv = codeIv;
    this.invitationCode = invitationCode;
    this.nicknameTv = nicknameTv;
    this.shareBt = shareBt;
    this.shareView = shareView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineInviterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineInviterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false and added below, so the returned root is the layout's
    // own RelativeLayout and not parent.
    View root = inflater.inflate(R.layout.activity_mine_inviter, parent, false);
    // Needs a non-null parent when attachToParent is true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineInviterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups run in the listed order and the first null breaks here to the throw. If code_cv is
    // missing, for example, id is R.id.code_cv and the last five lookups are skipped.
    missingId: {
      id = R.id.avatar_iv;
      AppCompatImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.back_iv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bg_iv;
      AppCompatImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.code_cv;
      CardView codeCv = ViewBindings.findChildViewById(rootView, id);
      if (codeCv == null) {
        break missingId;
      }

      id = R.id.code_iv;
      AppCompatImageView codeIv = ViewBindings.findChildViewById(rootView, id);
      if (codeIv == null) {
        break missingId;
      }

      id = R.id.invitation_code;
      AppCompatTextView invitationCode = ViewBindings.findChildViewById(rootView, id);
      if (invitationCode == null) {
        break missingId;
      }

      id = R.id.nickname_tv;
      AppCompatTextView nicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTv == null) {
        break missingId;
      }

      id = R.id.share_bt;
      AppCompatButton shareBt = ViewBindings.findChildViewById(rootView, id);
      if (shareBt == null) {
        break missingId;
      }

      id = R.id.share_view;
      ConstraintLayout shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; a root that is not a RelativeLayout fails
      // this cast with ClassCastException.
      return new ActivityMineInviterBinding((RelativeLayout) rootView, avatarIv, backIv, bgIv,
          codeCv, codeIv, invitationCode, nicknameTv, shareBt, shareView);
    }
    // Turns the numeric id kept in id into its resource name, so the exception message names the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

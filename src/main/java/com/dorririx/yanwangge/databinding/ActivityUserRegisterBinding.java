/*
 * Binds the fifteen child views of the activity_user_register layout, together with its
 * LinearLayout root, to final typed fields. The inflate overloads create the tree and delegate to
 * bind. bind looks up each id in order and builds the instance only when every view is present;
 * the first absent id ends the lookups with a NullPointerException naming that id. The layout
 * holds two password entries, each paired with its own delete and off image views, alongside the
 * phone, code and invitation code entries.
 */
package com.dorririx.yanwangge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dorririx.yanwangge.R;
import com.dorririx.yanwangge.widget.ClearEditText;
import com.dorririx.yanwangge.widget.RegexEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and filled once by the constructor, so a binding always refers to the same
 * views it was created with.
 */
public final class ActivityUserRegisterBinding implements ViewBinding {
    /**
     * Set from the view passed to bind, which is cast to LinearLayout, so the layout's top element
     * must be of that type.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatCheckBox agreeCb;

    @NonNull
    public final AppCompatImageView backIv;

    @NonNull
    public final ClearEditText codeEt;

    @NonNull
    public final AppCompatTextView getCodeTv;

    @NonNull
    public final ClearEditText invitationCodeEt;

    @NonNull
    public final LinearLayout loginLl;

    /**
     * passwordAgainDeleteIv, passwordAgainEt and passwordAgainOffIv belong to the second password
     * entry, while passwordDeleteIv, passwordEt and passwordOffIv belong to the first; the two
     * sets use separate ids and are not interchangeable.
     */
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
    public final AppCompatTextView serviceTv;

    @NonNull
    public final AppCompatButton submitBt;

    /**
     * Sixteen arguments must be passed in exactly this order; bind is the only caller shown and
     * supplies them after checking each one for null.
     */
    public ActivityUserRegisterBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatCheckBox agreeCb, @NonNull AppCompatImageView backIv,
            @NonNull ClearEditText codeEt, @NonNull AppCompatTextView getCodeTv,
            @NonNull ClearEditText invitationCodeEt, @NonNull LinearLayout loginLl,
            @NonNull AppCompatImageView passwordAgainDeleteIv,
            @NonNull RegexEditText passwordAgainEt, @NonNull AppCompatImageView passwordAgainOffIv,
            @NonNull AppCompatImageView passwordDeleteIv, @NonNull RegexEditText passwordEt,
            @NonNull AppCompatImageView passwordOffIv, @NonNull ClearEditText phoneEt,
            @NonNull AppCompatTextView serviceTv, @NonNull AppCompatButton submitBt) {
        this.rootView = rootView;
        this.agreeCb = agreeCb;
        this.backIv = backIv;
        this.codeEt = codeEt;
        this.getCodeTv = getCodeTv;
        this.invitationCodeEt = invitationCodeEt;
        this.loginLl = loginLl;
        this.passwordAgainDeleteIv = passwordAgainDeleteIv;
        this.passwordAgainEt = passwordAgainEt;
        this.passwordAgainOffIv = passwordAgainOffIv;
        this.passwordDeleteIv = passwordDeleteIv;
        this.passwordEt = passwordEt;
        this.passwordOffIv = passwordOffIv;
        this.phoneEt = phoneEt;
        this.serviceTv = serviceTv;
        this.submitBt = submitBt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the root comes back detached and without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the layout's root, not the
        // parent, whatever attachToParent says; a non-null parent still provides layout params.
        View root = inflater.inflate(R.layout.activity_user_register, parent, false);
        if (attachToParent) {
            // attachToParent set to true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserRegisterBinding bind(@NonNull View rootView) {
        // Holds the id currently being resolved, so after a break it is the id reported in the
        // error.
        int id;
        // Each null check breaks out of this labelled block, so the return inside it is reached
        // only when every view was found.
        missingId: {
            id = R.id.agree_cb;
            // findChildViewById looks below the root; a view of another class under this id causes
            // ClassCastException rather than a break.
            AppCompatCheckBox agreeCb = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (agreeCb == null) {
                break missingId;
            }

            id = R.id.back_iv;
            AppCompatImageView backIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.code_et;
            ClearEditText codeEt = (ClearEditText) ViewBindings.findChildViewById(rootView, id);
            if (codeEt == null) {
                break missingId;
            }

            id = R.id.get_code_tv;
            AppCompatTextView getCodeTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (getCodeTv == null) {
                break missingId;
            }

            id = R.id.invitation_code_et;
            ClearEditText invitationCodeEt = (ClearEditText) ViewBindings.findChildViewById(rootView, id);
            if (invitationCodeEt == null) {
                break missingId;
            }

            id = R.id.login_ll;
            LinearLayout loginLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (loginLl == null) {
                break missingId;
            }

            id = R.id.password_again_delete_iv;
            AppCompatImageView passwordAgainDeleteIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (passwordAgainDeleteIv == null) {
                break missingId;
            }

            id = R.id.password_again_et;
            // Both password entries must be RegexEditText; the code and invitation entries above
            // must be ClearEditText.
            RegexEditText passwordAgainEt = (RegexEditText) ViewBindings.findChildViewById(rootView, id);
            if (passwordAgainEt == null) {
                break missingId;
            }

            id = R.id.password_again_off_iv;
            AppCompatImageView passwordAgainOffIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (passwordAgainOffIv == null) {
                break missingId;
            }

            id = R.id.password_delete_iv;
            AppCompatImageView passwordDeleteIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (passwordDeleteIv == null) {
                break missingId;
            }

            id = R.id.password_et;
            RegexEditText passwordEt = (RegexEditText) ViewBindings.findChildViewById(rootView, id);
            if (passwordEt == null) {
                break missingId;
            }

            id = R.id.password_off_iv;
            AppCompatImageView passwordOffIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (passwordOffIv == null) {
                break missingId;
            }

            id = R.id.phone_et;
            ClearEditText phoneEt = (ClearEditText) ViewBindings.findChildViewById(rootView, id);
            if (phoneEt == null) {
                break missingId;
            }

            id = R.id.service_tv;
            AppCompatTextView serviceTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (serviceTv == null) {
                break missingId;
            }

            id = R.id.submit_bt;
            AppCompatButton submitBt = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (submitBt == null) {
                break missingId;
            }

            // Argument order mirrors the constructor, not the lookup order; swapping two views of
            // the same type would still compile but leave them in the wrong fields.
            return new ActivityUserRegisterBinding((LinearLayout) rootView, agreeCb, backIv,
                    codeEt, getCodeTv, invitationCodeEt, loginLl, passwordAgainDeleteIv,
                    passwordAgainEt, passwordAgainOffIv, passwordDeleteIv, passwordEt,
                    passwordOffIv, phoneEt, serviceTv, submitBt);
        }
        // Example: if every view up to passwordEt is found but password_off_iv is missing, id
        // equals R.id.password_off_iv and only that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id is named; a second missing view shows up only once the first
        // is added.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

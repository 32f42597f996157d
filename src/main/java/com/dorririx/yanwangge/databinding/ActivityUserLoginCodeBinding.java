/*
 * Holds typed references to the eleven child views of the activity_user_login_code layout plus its
 * LinearLayout root, so callers can reach them without repeated findViewById calls. Both inflate
 * overloads build the view tree and hand it to bind. bind looks up every child by id and checks
 * each one for null before it builds the instance, so a layout lacking any of these ids fails at
 * bind time rather than on first use. Once built, the instance never changes, and getRoot returns
 * the view that every child was found under.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each public field is final and set only in the constructor, so a holder of this object can keep
 * it for as long as the view tree lives.
 */
public final class ActivityUserLoginCodeBinding implements ViewBinding {
    /**
     * bind casts the view it is given to LinearLayout when it stores it here, so the layout's top
     * element must be a LinearLayout.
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
    public final AppCompatButton loginBt;

    @NonNull
    public final LinearLayout loginLl;

    @NonNull
    public final AppCompatTextView logoTv;

    @NonNull
    public final AppCompatTextView passwordLoginTv;

    @NonNull
    public final ClearEditText phoneEt;

    @NonNull
    public final AppCompatTextView registerTv;

    @NonNull
    public final AppCompatTextView serviceTv;

    public ActivityUserLoginCodeBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox agreeCb,
            @NonNull AppCompatImageView backIv, @NonNull ClearEditText codeEt,
            @NonNull AppCompatTextView getCodeTv, @NonNull AppCompatButton loginBt,
            @NonNull LinearLayout loginLl, @NonNull AppCompatTextView logoTv,
            @NonNull AppCompatTextView passwordLoginTv, @NonNull ClearEditText phoneEt,
            @NonNull AppCompatTextView registerTv, @NonNull AppCompatTextView serviceTv) {
        this.rootView = rootView;
        this.agreeCb = agreeCb;
        this.backIv = backIv;
        this.codeEt = codeEt;
        this.getCodeTv = getCodeTv;
        this.loginBt = loginBt;
        this.loginLl = loginLl;
        this.logoTv = logoTv;
        this.passwordLoginTv = passwordLoginTv;
        this.phoneEt = phoneEt;
        this.registerTv = registerTv;
        this.serviceTv = serviceTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent: the root gets no parent-derived layout params and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserLoginCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root rather
        // than the parent; a non-null parent still supplies layout params for that root, and
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_user_login_code, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserLoginCodeBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so after a break it still names the view that
        // was not found.
        int id;
        // Any failed lookup breaks out of this labelled block to the error path after it, skipping
        // the constructor.
        missingId: {
            id = R.id.agree_cb;
            // findChildViewById searches below the root; the cast throws ClassCastException if the
            // view under this id has another type.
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

            id = R.id.login_bt;
            AppCompatButton loginBt = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (loginBt == null) {
                break missingId;
            }

            id = R.id.login_ll;
            LinearLayout loginLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (loginLl == null) {
                break missingId;
            }

            id = R.id.logo_tv;
            AppCompatTextView logoTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (logoTv == null) {
                break missingId;
            }

            id = R.id.password_login_tv;
            AppCompatTextView passwordLoginTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (passwordLoginTv == null) {
                break missingId;
            }

            id = R.id.phone_et;
            ClearEditText phoneEt = (ClearEditText) ViewBindings.findChildViewById(rootView, id);
            if (phoneEt == null) {
                break missingId;
            }

            id = R.id.register_tv;
            AppCompatTextView registerTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (registerTv == null) {
                break missingId;
            }

            id = R.id.service_tv;
            AppCompatTextView serviceTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (serviceTv == null) {
                break missingId;
            }

            // Reached only when all eleven lookups found a view.
            return new ActivityUserLoginCodeBinding((LinearLayout) rootView, agreeCb, backIv, codeEt, getCodeTv, loginBt, loginLl, logoTv, passwordLoginTv, phoneEt, registerTv, serviceTv);
        }
        // Example: if agree_cb and back_iv are found but code_et is absent, id still equals
        // R.id.code_et here, so the message carries that entry's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // Lookups stop at the first missing id, so only one id is reported even when several are
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

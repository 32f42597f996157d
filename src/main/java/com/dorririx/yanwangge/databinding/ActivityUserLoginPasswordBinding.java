/*
 * Gathers typed references to the thirteen child views of the activity_user_login_password layout
 * and its LinearLayout root. Either inflate overload inflates the layout and passes the result to
 * bind. bind resolves each id in turn, gives up at the first one it cannot find, and otherwise
 * hands all the views to the constructor. The password entry is typed as RegexEditText and the
 * phone entry as ClearEditText, so the layout must declare exactly those classes under those ids.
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
 * Immutable holder: no field is reassigned after construction, and the object adds no behaviour
 * beyond lookup.
 */
public final class ActivityUserLoginPasswordBinding implements ViewBinding {
    /**
     * bind casts the view it receives to LinearLayout before storing it here, so the layout must
     * have a LinearLayout at its top.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatCheckBox agreeCb;

    @NonNull
    public final AppCompatImageView backIv;

    @NonNull
    public final AppCompatTextView codeLoginTv;

    @NonNull
    public final AppCompatTextView forgotPasswordTv;

    @NonNull
    public final AppCompatButton loginBt;

    @NonNull
    public final LinearLayout loginLl;

    @NonNull
    public final AppCompatTextView logoTv;

    @NonNull
    public final AppCompatImageView passwordDeleteIv;

    /**
     * Typed as RegexEditText, so callers can use that class's members directly without casting.
     */
    @NonNull
    public final RegexEditText passwordEt;

    @NonNull
    public final AppCompatImageView passwordOffIv;

    @NonNull
    public final ClearEditText phoneEt;

    @NonNull
    public final AppCompatTextView registerTv;

    @NonNull
    public final AppCompatTextView serviceTv;

    /**
     * Takes the views as given; bind calls this only after confirming that each one is non-null.
     */
    public ActivityUserLoginPasswordBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatCheckBox agreeCb, @NonNull AppCompatImageView backIv,
            @NonNull AppCompatTextView codeLoginTv, @NonNull AppCompatTextView forgotPasswordTv,
            @NonNull AppCompatButton loginBt, @NonNull LinearLayout loginLl,
            @NonNull AppCompatTextView logoTv, @NonNull AppCompatImageView passwordDeleteIv,
            @NonNull RegexEditText passwordEt, @NonNull AppCompatImageView passwordOffIv,
            @NonNull ClearEditText phoneEt, @NonNull AppCompatTextView registerTv,
            @NonNull AppCompatTextView serviceTv) {
        this.rootView = rootView;
        this.agreeCb = agreeCb;
        this.backIv = backIv;
        this.codeLoginTv = codeLoginTv;
        this.forgotPasswordTv = forgotPasswordTv;
        this.loginBt = loginBt;
        this.loginLl = loginLl;
        this.logoTv = logoTv;
        this.passwordDeleteIv = passwordDeleteIv;
        this.passwordEt = passwordEt;
        this.passwordOffIv = passwordOffIv;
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
    public static ActivityUserLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the returned root is detached
        // and has no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is false even when attaching, so the inflater hands back this
        // layout's root instead of the parent; the parent, if given, still shapes the root's
        // layout params.
        View root = inflater.inflate(R.layout.activity_user_login_password, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must not be null, or this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserLoginPasswordBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so on failure it identifies the view that was not found.
        int id;
        // A break from this block skips the constructor call and falls through to building the
        // error message.
        missingId: {
            id = R.id.agree_cb;
            // findChildViewById searches the root's descendants; a view of another class under
            // this id makes the cast throw ClassCastException.
            AppCompatCheckBox agreeCb = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (agreeCb == null) {
                break missingId;
            }

            id = R.id.back_iv;
            AppCompatImageView backIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.code_login_tv;
            AppCompatTextView codeLoginTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (codeLoginTv == null) {
                break missingId;
            }

            id = R.id.forgot_password_tv;
            AppCompatTextView forgotPasswordTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (forgotPasswordTv == null) {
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

            id = R.id.password_delete_iv;
            AppCompatImageView passwordDeleteIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (passwordDeleteIv == null) {
                break missingId;
            }

            id = R.id.password_et;
            // The view under password_et must be a RegexEditText; a plain EditText there would
            // fail this cast rather than return null.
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

            // Reached only after all thirteen lookups succeed.
            return new ActivityUserLoginPasswordBinding((LinearLayout) rootView, agreeCb, backIv, codeLoginTv, forgotPasswordTv, loginBt, loginLl, logoTv, passwordDeleteIv, passwordEt, passwordOffIv, phoneEt, registerTv, serviceTv);
        }
        // Lookups run in alphabetical id order, so the first absent id in that order is the one
        // named; for example, if both password_et and phone_et are missing, only password_et is
        // reported.
        String missingId = rootView.getResources().getResourceName(id);
        // The message holds the resource name that getResourceName returns for the id, which also
        // names its package and type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the four TextViews of the dialog_agreement layout and its LinearLayout root to final
 * fields. The inflate overloads build the tree and pass it to bind. bind finds cancel_tv,
 * confirm_tv, privacy_policy_tv and service_agreement_tv in that order and constructs the binding
 * only when all four exist. Otherwise it throws NullPointerException naming the first missing id.
 * Each child is typed as a plain TextView, so any TextView subclass in the layout is accepted by
 * the casts.
 */
package com.dorririx.yanwangge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorririx.yanwangge.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Immutable once built; no field is reassigned.
 */
public final class DialogAgreementBinding implements ViewBinding {
    /**
     * The view handed to bind is cast to LinearLayout for this field, so the dialog layout must
     * have a LinearLayout at its top.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView cancelTv;

    @NonNull
    public final TextView confirmTv;

    @NonNull
    public final TextView privacyPolicyTv;

    @NonNull
    public final TextView serviceAgreementTv;

    /**
     * Stores the views unchecked; bind calls this only after every lookup returns non-null.
     */
    public DialogAgreementBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
            @NonNull TextView confirmTv, @NonNull TextView privacyPolicyTv,
            @NonNull TextView serviceAgreementTv) {
        this.rootView = rootView;
        this.cancelTv = cancelTv;
        this.confirmTv = confirmTv;
        this.privacyPolicyTv = privacyPolicyTv;
        this.serviceAgreementTv = serviceAgreementTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root comes back detached and without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the dialog root, not the parent, is returned; the parent, if
        // any, only supplies layout params here.
        View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAgreementBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it names the view that was not found.
        int id;
        missingId: {
            id = R.id.cancel_tv;
            // findChildViewById searches below the root; any TextView subclass passes this cast.
            TextView cancelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cancelTv == null) {
                break missingId;
            }

            id = R.id.confirm_tv;
            TextView confirmTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (confirmTv == null) {
                break missingId;
            }

            id = R.id.privacy_policy_tv;
            TextView privacyPolicyTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyTv == null) {
                break missingId;
            }

            id = R.id.service_agreement_tv;
            TextView serviceAgreementTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (serviceAgreementTv == null) {
                break missingId;
            }

            // Reached only when all four TextViews were found.
            return new DialogAgreementBinding((LinearLayout) rootView, cancelTv, confirmTv, privacyPolicyTv, serviceAgreementTv);
        }
        // Example: if confirm_tv is missing, the lookups stop there, and the message names
        // confirm_tv even if later ids are also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

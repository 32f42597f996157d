/*
 * Maps the activity_mine_chatelain_status layout onto twelve typed child views plus its
 * LinearLayout root. inflate builds the view tree from the layout resource and passes its root to
 * bind. bind looks each child up by id in a fixed order and either constructs the binding or
 * throws an exception naming the first id not found. All references are final and set once, so the
 * binding has no state beyond the views it was built with.
 */
package com.dorririx.yanwangge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorririx.yanwangge.R;

public final class ActivityMineChatelainStatusBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * This is a read-only text view with id address_tv.
     */
    @NonNull
    public final AppCompatTextView addressText;

    @NonNull
    public final AppCompatTextView applyButton;

    @NonNull
    public final AppCompatImageView backImage;

    /**
     * Typed as plain View, so the layout may use any view class for id line; no text or image
     * methods are available through this field.
     */
    @NonNull
    public final View lineView;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView phoneText;

    @NonNull
    public final AppCompatTextView reasonText;

    /**
     * The container with id status_reason_ll and the text view with id status_reason_tv are
     * resolved by separate lookups from rootView. bind does not check whether one sits inside the
     * other.
     */
    @NonNull
    public final LinearLayout statusReasonLayout;

    @NonNull
    public final AppCompatTextView statusReasonText;

    @NonNull
    public final AppCompatTextView statusTipsText;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final TextView tipsText;

    /**
     * Takes all thirteen views in the same order bind resolves them. It does no checks, so callers
     * that skip bind must supply non-null views themselves.
     */
    public ActivityMineChatelainStatusBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView addressText, @NonNull AppCompatTextView applyButton,
            @NonNull AppCompatImageView backImage, @NonNull View lineView,
            @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView phoneText,
            @NonNull AppCompatTextView reasonText, @NonNull LinearLayout statusReasonLayout,
            @NonNull AppCompatTextView statusReasonText, @NonNull AppCompatTextView statusTipsText,
            @NonNull AppCompatTextView statusText, @NonNull TextView tipsText) {
        this.rootView = rootView;
        this.addressText = addressText;
        this.applyButton = applyButton;
        this.backImage = backImage;
        this.lineView = lineView;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.reasonText = reasonText;
        this.statusReasonLayout = statusReasonLayout;
        this.statusReasonText = statusReasonText;
        this.statusTipsText = statusTipsText;
        this.statusText = statusText;
        this.tipsText = tipsText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMineChatelainStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineChatelainStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set would return parent, not the new root. Passing false keeps
        // root pointing at this layout, and parent is used only to generate layout params.
        View root = inflater.inflate(R.layout.activity_mine_chatelain_status, parent, false);
        if (attachToParent) {
            // Attaches manually after inflation; parent must be non-null whenever attachToParent
            // is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineChatelainStatusBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its id.
        int id;
        // Each failed lookup breaks to the throw after this labeled block, so the first absent id
        // in the list is the one reported.
        missingId: {
            id = R.id.address_tv;
            AppCompatTextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.apply_bt;
            AppCompatTextView applyButton = ViewBindings.findChildViewById(rootView, id);
            if (applyButton == null) {
                break missingId;
            }

            id = R.id.back_iv;
            AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            // The id here is line, and it maps to the lineView field.
            id = R.id.line;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.name_tv;
            AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.phone_tv;
            AppCompatTextView phoneText = ViewBindings.findChildViewById(rootView, id);
            if (phoneText == null) {
                break missingId;
            }

            id = R.id.reason_tv;
            AppCompatTextView reasonText = ViewBindings.findChildViewById(rootView, id);
            if (reasonText == null) {
                break missingId;
            }

            id = R.id.status_reason_ll;
            LinearLayout statusReasonLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusReasonLayout == null) {
                break missingId;
            }

            id = R.id.status_reason_tv;
            AppCompatTextView statusReasonText = ViewBindings.findChildViewById(rootView, id);
            if (statusReasonText == null) {
                break missingId;
            }

            id = R.id.status_tips_tv;
            AppCompatTextView statusTipsText = ViewBindings.findChildViewById(rootView, id);
            if (statusTipsText == null) {
                break missingId;
            }

            id = R.id.status_tv;
            AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.tips_tv;
            TextView tipsText = ViewBindings.findChildViewById(rootView, id);
            if (tipsText == null) {
                break missingId;
            }

            // All twelve lookups have succeeded by now. The root must be a LinearLayout, or this
            // cast throws ClassCastException.
            return new ActivityMineChatelainStatusBinding((LinearLayout) rootView, addressText,
                    applyButton, backImage, lineView, nameText, phoneText, reasonText,
                    statusReasonLayout, statusReasonText, statusTipsText, statusText, tipsText);
        }
        // Example: if every view up to status_tips_tv is found but status_tv is absent, id equals
        // R.id.status_tv. The message then ends with that id's full resource name, and tips_tv is
        // never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

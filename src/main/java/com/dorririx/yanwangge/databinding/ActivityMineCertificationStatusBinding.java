/*
 * Maps the activity_mine_certification_status layout onto typed view fields. inflate builds the
 * view tree from that layout resource and hands its root to bind. bind resolves nine child views
 * by id and returns an instance holding all of them, or throws an exception naming the first id it
 * could not find. Every field is final and set once in the constructor, so callers read the views
 * straight from the fields after inflate or bind returns.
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

public final class ActivityMineCertificationStatusBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView backImage;

    @NonNull
    public final AppCompatImageView cardBackImage;

    @NonNull
    public final AppCompatImageView cardPositiveImage;

    @NonNull
    public final AppCompatTextView identityText;

    /**
     * This is a nested LinearLayout found by id login_ll, separate from rootView, which is the
     * outer layout itself.
     */
    @NonNull
    public final LinearLayout loginLayout;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView reasonForFailureText;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final AppCompatButton submitButton;

    /**
     * Stores the views exactly as given and checks none of them. Going through bind is what
     * ensures each argument is a real, non-null descendant of rootView.
     */
    public ActivityMineCertificationStatusBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView backImage, @NonNull AppCompatImageView cardBackImage,
            @NonNull AppCompatImageView cardPositiveImage,
            @NonNull AppCompatTextView identityText, @NonNull LinearLayout loginLayout,
            @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView reasonForFailureText,
            @NonNull AppCompatTextView statusText, @NonNull AppCompatButton submitButton) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.cardBackImage = cardBackImage;
        this.cardPositiveImage = cardPositiveImage;
        this.identityText = identityText;
        this.loginLayout = loginLayout;
        this.nameText = nameText;
        this.reasonForFailureText = reasonForFailureText;
        this.statusText = statusText;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMineCertificationStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the new root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineCertificationStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here, even when attachToParent is true. With attach set,
        // LayoutInflater.inflate returns the parent rather than the new layout, and bind needs the
        // layout's own root. Passing parent still lets the inflater build layout params that suit
        // that container.
        View root = inflater.inflate(R.layout.activity_mine_certification_status, parent, false);
        if (attachToParent) {
            // Adding the view by hand gives the same attached result while root keeps pointing at
            // the new view. parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineCertificationStatusBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its id.
        int id;
        // Any failed lookup breaks out of this labeled block past the return and falls through to
        // the throw below. At that point id still holds the resource id that failed.
        missingId: {
            id = R.id.back_iv;
            AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.card_back_iv;
            AppCompatImageView cardBackImage = ViewBindings.findChildViewById(rootView, id);
            if (cardBackImage == null) {
                break missingId;
            }

            id = R.id.card_positive_iv;
            AppCompatImageView cardPositiveImage = ViewBindings.findChildViewById(rootView, id);
            if (cardPositiveImage == null) {
                break missingId;
            }

            id = R.id.identity_tv;
            AppCompatTextView identityText = ViewBindings.findChildViewById(rootView, id);
            if (identityText == null) {
                break missingId;
            }

            id = R.id.login_ll;
            LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
            if (loginLayout == null) {
                break missingId;
            }

            id = R.id.name_tv;
            AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.reason_for_failure_tv;
            AppCompatTextView reasonForFailureText = ViewBindings.findChildViewById(rootView, id);
            if (reasonForFailureText == null) {
                break missingId;
            }

            id = R.id.status_tv;
            AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.submit_bt;
            AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed. The cast requires rootView to be a
            // LinearLayout; any other root class throws ClassCastException here.
            return new ActivityMineCertificationStatusBinding((LinearLayout) rootView, backImage,
                    cardBackImage, cardPositiveImage, identityText, loginLayout, nameText,
                    reasonForFailureText, statusText, submitButton);
        }
        // Example: if back_iv, card_back_iv and card_positive_iv are found but identity_tv is not,
        // id equals R.id.identity_tv. getResourceName then gives a full name ending in
        // id/identity_tv, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning a partial binding keeps the @NonNull promise on every
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Maps the activity_mine_chatelain_profile layout onto three typed children and its LinearLayout
 * root. Callers use inflate, which builds the tree from the layout resource and hands it to bind.
 * bind resolves apply_bt, back_iv and web_view in that order and either returns the binding or
 * throws an exception naming the id it failed on.
 */
package com.dorririx.yanwangge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorririx.yanwangge.R;

public final class ActivityMineChatelainProfileBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView applyButton;

    @NonNull
    public final AppCompatImageView backImage;

    /**
     * Typed as RelativeLayout. The binding exposes the container carrying id web_view, not any
     * view placed inside it.
     */
    @NonNull
    public final RelativeLayout webView;

    public ActivityMineChatelainProfileBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView applyButton, @NonNull AppCompatImageView backImage,
            @NonNull RelativeLayout webView) {
        this.rootView = rootView;
        this.applyButton = applyButton;
        this.backImage = backImage;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMineChatelainProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineChatelainProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so that it returns this layout's root rather than
        // parent. Attaching then happens manually and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_mine_chatelain_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineChatelainProfileBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its id.
        int id;
        // A null lookup breaks out of this block with id left at the failing resource. For
        // example, a missing back_iv leaves id equal to R.id.back_iv.
        missingId: {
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

            id = R.id.web_view;
            RelativeLayout webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Only reached with all three views found. A root that is not a LinearLayout throws
            // ClassCastException at this cast.
            return new ActivityMineChatelainProfileBinding((LinearLayout) rootView, applyButton,
                    backImage, webView);
        }
        // Converts the numeric id into its full resource name, so the error reads as a readable id
        // name rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

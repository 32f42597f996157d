/*
 * Provides typed access to the three child views of the activity_web layout and its LinearLayout
 * root. Both inflate overloads inflate the layout and pass it to bind, which resolves back_iv,
 * title_tv and web_view in turn and throws NullPointerException naming the first missing one. The
 * view found under web_view is held as a RelativeLayout, so whatever it contains is not reachable
 * through this binding.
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

import com.dorririx.yanwangge.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Fields are final and assigned once in the constructor.
 */
public final class ActivityWebBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView backIv;

    @NonNull
    public final AppCompatTextView titleTv;

    /**
     * Declared as RelativeLayout, so the layout must put a RelativeLayout, or one of its
     * subclasses, under web_view.
     */
    @NonNull
    public final RelativeLayout webView;

    public ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView backIv,
            @NonNull AppCompatTextView titleTv, @NonNull RelativeLayout webView) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.titleTv = titleTv;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout's root; a true attachToParent then needs a
        // non-null parent for addView below.
        View root = inflater.inflate(R.layout.activity_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View rootView) {
        // Holds the id under lookup, so a break leaves it naming the missing view.
        int id;
        missingId: {
            id = R.id.back_iv;
            AppCompatImageView backIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            AppCompatTextView titleTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.web_view;
            // A view under web_view that is not a RelativeLayout makes this cast throw
            // ClassCastException instead of breaking out.
            RelativeLayout webView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Runs only after all three lookups succeed; the root must be a LinearLayout for the
            // cast.
            return new ActivityWebBinding((LinearLayout) rootView, backIv, titleTv, webView);
        }
        // Example: with back_iv present but title_tv missing, id is R.id.title_tv and that
        // resource name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Provides typed access to the three child views of the activity_video_web layout and its
 * LinearLayout root. The inflate overloads build the tree and pass it to bind, which resolves
 * back_iv, title_tv and web_view in that order and throws NullPointerException naming the first
 * one it cannot find. The web view field uses the SDK WebView class imported here, not
 * android.webkit.WebView.
 */
package com.dorririx.yanwangge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.smtt.sdk.WebView;
import com.dorririx.yanwangge.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each field is final and set once, so the binding keeps pointing at the same views.
 */
public final class ActivityVideoWebBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView backIv;

    @NonNull
    public final AppCompatTextView titleTv;

    /**
     * Must be the imported SDK WebView; a platform WebView under web_view would fail the cast in
     * bind.
     */
    @NonNull
    public final WebView webView;

    public ActivityVideoWebBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView backIv,
            @NonNull AppCompatTextView titleTv, @NonNull WebView webView) {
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
    public static ActivityVideoWebBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root has no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout's root is returned; attaching is done below, and it
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_video_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoWebBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so the error path can name it.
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
            // The cast throws ClassCastException if the view under web_view is not this SDK
            // WebView.
            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Reached only when all three views exist; the root cast requires a LinearLayout.
            return new ActivityVideoWebBinding((LinearLayout) rootView, backIv, titleTv, webView);
        }
        // Example: if title_tv is absent, id still equals R.id.title_tv here, and its resource
        // name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

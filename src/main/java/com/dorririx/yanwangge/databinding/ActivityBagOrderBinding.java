/*
 * Binds the activity_bag_order layout, which has a back image view and an included layout under
 * recycler_ll. bind finds both by ID, wraps the included view in a LayoutRecyclerBinding, and
 * returns the combined binding; if either ID is missing it throws a NullPointerException naming
 * it.
 */
package com.dorririx.yanwangge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorririx.yanwangge.R;

public final class ActivityBagOrderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView backIv;

    /**
     * A nested binding rather than a plain view, so the included layout's contents are reached
     * through LayoutRecyclerBinding.
     */
    @NonNull
    public final LayoutRecyclerBinding recyclerLl;

    public ActivityBagOrderBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView backIv,
            @NonNull LayoutRecyclerBinding recyclerLl) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.recyclerLl = recyclerLl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBagOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBagOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Returns the layout root itself because attaching is done by hand below; a non-null
        // parent is needed when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_bag_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBagOrderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.back_iv;
            AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.recycler_ll;
            // Looked up as a plain View because it is passed on to LayoutRecyclerBinding.bind
            // rather than stored.
            View recyclerLl = ViewBindings.findChildViewById(rootView, id);
            if (recyclerLl == null) {
                break missingId;
            }
            // Any failure inside LayoutRecyclerBinding.bind comes from that method and does not
            // pass through the missingId path here.
            LayoutRecyclerBinding binding_recyclerLl = LayoutRecyclerBinding.bind(recyclerLl);

            return new ActivityBagOrderBinding((LinearLayout) rootView, backIv, binding_recyclerLl);
        }
        // Names whichever of back_iv or recycler_ll was not found, since id holds the last ID
        // tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

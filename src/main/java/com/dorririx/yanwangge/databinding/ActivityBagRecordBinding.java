/*
 * Turns the activity_bag_record layout into typed references. Both inflate overloads end in bind,
 * which looks up each required id and builds the holder, or throws naming the first id it could
 * not find. The back icon is kept as a plain view, while the view under recycler_ll goes through
 * LayoutRecyclerBinding.bind, so its children are reached through that nested holder.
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

/**
 * Holds the views of activity_bag_record: a back icon and the list layout included under
 * recycler_ll, which is bound as a nested LayoutRecyclerBinding rather than a single view.
 */
public final class ActivityBagRecordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView backIv;

    /**
     * Holds the result of LayoutRecyclerBinding.bind on the included view, not the raw view that
     * bind found.
     */
    @NonNull
    public final LayoutRecyclerBinding recyclerLl;

    public ActivityBagRecordBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView backIv, @NonNull LayoutRecyclerBinding recyclerLl) {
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
    public static ActivityBagRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBagRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so parent only supplies layout
        // params here. The addView below does the attaching, and it needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_bag_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBagRecordBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so a break out of this labeled block leaves
        // id naming the view that was not found.
        missingId: {
            id = R.id.back_iv;
            AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.recycler_ll;
            View recyclerLl = ViewBindings.findChildViewById(rootView, id);
            if (recyclerLl == null) {
                break missingId;
            }
            LayoutRecyclerBinding binding_recyclerLl = LayoutRecyclerBinding.bind(recyclerLl);

            // The cast needs the layout's root to be a LinearLayout; any other root type fails
            // here with a ClassCastException.
            return new ActivityBagRecordBinding((LinearLayout) rootView, backIv,
                    binding_recyclerLl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the item_bag_reserved layout: a ConstraintLayout root with six AppCompatTextView and two
 * AppCompatImageView children, each exposed as a public final field. inflate builds the view
 * without attaching it, attaches it by hand when asked, and hands it to bind. bind looks up the
 * eight children in field order and constructs the binding only if each lookup returns a view.
 * Otherwise it throws a NullPointerException whose message carries the resource name of the first
 * missing id.
 */
package com.dorririx.yanwangge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorririx.yanwangge.R;

public final class ItemBagReservedBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView coverIv;
    @NonNull
    public final AppCompatTextView joinNumTv;
    @NonNull
    public final AppCompatTextView lovingValueTv;
    @NonNull
    public final AppCompatTextView nameTv;
    /**
     * Found under rush_tv and, like the other text fields, must be an AppCompatTextView for bind
     * to succeed.
     */
    @NonNull
    public final AppCompatTextView rushTv;
    @NonNull
    public final AppCompatImageView statusIv;
    @NonNull
    public final AppCompatTextView statusTv;
    @NonNull
    public final AppCompatTextView timeTv;
    /**
     * The view given to bind, cast to ConstraintLayout; getRoot returns it, and every child field
     * was found below it.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Only assigns the views; the check that each one exists happens in bind before this
     * constructor is called.
     */
    public ItemBagReservedBinding(@NonNull ConstraintLayout root,
                                   @NonNull AppCompatImageView coverIv,
                                   @NonNull AppCompatTextView joinNumTv,
                                   @NonNull AppCompatTextView lovingValueTv,
                                   @NonNull AppCompatTextView nameTv,
                                   @NonNull AppCompatTextView rushTv,
                                   @NonNull AppCompatImageView statusIv,
                                   @NonNull AppCompatTextView statusTv,
                                   @NonNull AppCompatTextView timeTv) {
        this.root = root;
        this.coverIv = coverIv;
        this.joinNumTv = joinNumTv;
        this.lovingValueTv = lovingValueTv;
        this.nameTv = nameTv;
        this.rushTv = rushTv;
        this.statusIv = statusIv;
        this.statusTv = statusTv;
        this.timeTv = timeTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemBagReservedBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the view detached with no parent-based layout params; the caller must add getRoot
        // to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBagReservedBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // False is always passed, so the inflated root is returned and a given parent only shapes
        // its layout params.
        View root = inflater.inflate(R.layout.item_bag_reserved,
                parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, otherwise NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBagReservedBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names
        // that view.
        int id;
        // The first absent child wins: with rush_tv and time_tv both missing, the checks stop at
        // rush_tv and id holds R.id.rush_tv.
        missingId:
        {
            id = R.id.cover_iv;
            // A view under cover_iv that is not an AppCompatImageView makes this assignment throw
            // ClassCastException before the null check.
            AppCompatImageView coverIv = ViewBindings.findChildViewById(rootView, id);
            if (coverIv == null) {
                break missingId;
            }

            id = R.id.join_num_tv;
            AppCompatTextView joinNumTv = ViewBindings.findChildViewById(rootView, id);
            if (joinNumTv == null) {
                break missingId;
            }

            id = R.id.loving_value_tv;
            AppCompatTextView lovingValueTv = ViewBindings.findChildViewById(rootView, id);
            if (lovingValueTv == null) {
                break missingId;
            }

            id = R.id.name_tv;
            AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.rush_tv;
            AppCompatTextView rushTv = ViewBindings.findChildViewById(rootView, id);
            if (rushTv == null) {
                break missingId;
            }

            id = R.id.status_iv;
            AppCompatImageView statusIv = ViewBindings.findChildViewById(rootView, id);
            if (statusIv == null) {
                break missingId;
            }

            id = R.id.status_tv;
            AppCompatTextView statusTv = ViewBindings.findChildViewById(rootView, id);
            if (statusTv == null) {
                break missingId;
            }

            id = R.id.time_tv;
            AppCompatTextView timeTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTv == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed; the cast throws ClassCastException
            // when the layout root is not a ConstraintLayout.
            return new ItemBagReservedBinding((ConstraintLayout) rootView, coverIv,
                    joinNumTv, lovingValueTv, nameTv, rushTv, statusIv, statusTv, timeTv);
        }
        // Maps the stored id to its package:type/entry name, so the message names the exact view
        // to add to the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

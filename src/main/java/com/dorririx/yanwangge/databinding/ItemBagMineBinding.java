/*
 * Binds the item_bag_mine layout: a ConstraintLayout root with seven AppCompatTextView and two
 * AppCompatImageView children, exposed as public final fields. Callers either inflate the layout
 * through an inflate overload or pass an existing root to bind. Both routes end in bind, which
 * fetches the nine children in a fixed order and constructs the binding only when every one is
 * present. The fields are final and set once in the constructor, so a binding stays tied to the
 * views it was built from.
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

public final class ItemBagMineBinding implements ViewBinding
{
    @NonNull
    public final AppCompatTextView countdownTv;
    @NonNull
    public final AppCompatImageView coverIv;
    @NonNull
    public final AppCompatTextView detailsTv;
    @NonNull
    public final AppCompatTextView joinNumTv;
    @NonNull
    public final AppCompatTextView lovingValueTv;
    @NonNull
    public final AppCompatTextView nameTv;
    @NonNull
    public final AppCompatImageView statusIv;
    @NonNull
    public final AppCompatTextView statusTv;
    @NonNull
    public final AppCompatTextView timeTv;
    /**
     * The same object that was passed to bind, cast to ConstraintLayout, and what getRoot returns;
     * every other field is found below it.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Stores the views as given and checks nothing; bind is the path that makes sure each argument
     * really came from the layout.
     */
    public ItemBagMineBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView countdownTv,
            @NonNull AppCompatImageView coverIv, @NonNull AppCompatTextView detailsTv,
            @NonNull AppCompatTextView joinNumTv, @NonNull AppCompatTextView lovingValueTv,
            @NonNull AppCompatTextView nameTv, @NonNull AppCompatImageView statusIv,
            @NonNull AppCompatTextView statusTv, @NonNull AppCompatTextView timeTv)
    {
        this.root = root;
        this.countdownTv = countdownTv;
        this.coverIv = coverIv;
        this.detailsTv = detailsTv;
        this.joinNumTv = joinNumTv;
        this.lovingValueTv = lovingValueTv;
        this.nameTv = nameTv;
        this.statusIv = statusIv;
        this.statusTv = statusTv;
        this.timeTv = timeTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return root;
    }

    @NonNull
    public static ItemBagMineBinding inflate(@NonNull LayoutInflater inflater)
    {
        // Gives a detached view: there is no parent for layout params and nothing is attached, so
        // the caller adds getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBagMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent)
    {
        // A given parent only lets the inflater turn the root's layout_ attributes into layout
        // params of the parent's type. False means the returned view is the inflated root, not the
        // parent.
        View root = inflater.inflate(R.layout.item_bag_mine, parent, false);
        if (attachToParent)
        {
            // attachToParent true requires a non-null parent; with null this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBagMineBinding bind(@NonNull View rootView)
    {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        // The checks run in field order and stop at the first gap. If both cover_iv and time_tv
        // were absent, id would still hold R.id.cover_iv when the block is left, and only cover_iv
        // would be reported.
        missingId:
        {
            id = R.id.countdown_tv;
            AppCompatTextView countdownTv = ViewBindings.findChildViewById(rootView, id);
            if (countdownTv == null)
            {
                break missingId;
            }

            id = R.id.cover_iv;
            // If the view under cover_iv is not an AppCompatImageView, the assignment throws
            // ClassCastException rather than a missing-view error.
            AppCompatImageView coverIv = ViewBindings.findChildViewById(rootView, id);
            if (coverIv == null)
            {
                break missingId;
            }

            id = R.id.details_tv;
            AppCompatTextView detailsTv = ViewBindings.findChildViewById(rootView, id);
            if (detailsTv == null)
            {
                break missingId;
            }

            id = R.id.join_num_tv;
            AppCompatTextView joinNumTv = ViewBindings.findChildViewById(rootView, id);
            if (joinNumTv == null)
            {
                break missingId;
            }

            id = R.id.loving_value_tv;
            AppCompatTextView lovingValueTv = ViewBindings.findChildViewById(rootView, id);
            if (lovingValueTv == null)
            {
                break missingId;
            }

            id = R.id.name_tv;
            AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null)
            {
                break missingId;
            }

            id = R.id.status_iv;
            AppCompatImageView statusIv = ViewBindings.findChildViewById(rootView, id);
            if (statusIv == null)
            {
                break missingId;
            }

            id = R.id.status_tv;
            AppCompatTextView statusTv = ViewBindings.findChildViewById(rootView, id);
            if (statusTv == null)
            {
                break missingId;
            }

            id = R.id.time_tv;
            AppCompatTextView timeTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTv == null)
            {
                break missingId;
            }

            // Reached only with all nine children found; the cast throws ClassCastException when
            // the layout root is not a ConstraintLayout.
            return new ItemBagMineBinding((ConstraintLayout) rootView, countdownTv, coverIv,
                    detailsTv, joinNumTv, lovingValueTv, nameTv, statusIv, statusTv, timeTv);
        }
        // Turns the numeric id back into its package:type/entry name for the message; for example,
        // it ends in id/status_iv when that view is the one absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the item_bag_record layout: a ConstraintLayout root holding seven AppCompatTextView and
 * two AppCompatImageView children, each kept in a public final field. Either inflate overload
 * inflates the layout detached, attaches it by hand if asked, and then calls bind. bind fetches
 * the nine children in a fixed order and returns a binding only when all are present. A missing
 * child ends in a NullPointerException that names its resource id; a root of another class ends in
 * ClassCastException.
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

public final class ItemBagRecordBinding implements ViewBinding {
    /**
     * Set only in the constructor, like every field here; each field refers to a view that bind
     * found below root.
     */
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
     * The view that was passed to bind, cast to ConstraintLayout; getRoot returns this object, not
     * a copy.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Takes the views as given without checking them; only bind makes sure each one was found in
     * the inflated tree.
     */
    public ItemBagRecordBinding(@NonNull ConstraintLayout root,
                                 @NonNull AppCompatTextView countdownTv,
                                 @NonNull AppCompatImageView coverIv,
                                 @NonNull AppCompatTextView detailsTv,
                                 @NonNull AppCompatTextView joinNumTv,
                                 @NonNull AppCompatTextView lovingValueTv,
                                 @NonNull AppCompatTextView nameTv,
                                 @NonNull AppCompatImageView statusIv,
                                 @NonNull AppCompatTextView statusTv,
                                 @NonNull AppCompatTextView timeTv) {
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
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout root, which is the view to add to a container when the
        // binding was inflated detached.
        return root;
    }

    @NonNull
    public static ItemBagRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root's layout_ attributes get no parent to build
        // layout params from and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBagRecordBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Attaching is never left to the inflater, so it returns the inflated root; a non-null
        // parent only shapes the layout params.
        View root = inflater.inflate(R.layout.item_bag_record,
                parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent; with null, addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBagRecordBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names
        // that view.
        int id;
        // Each step stores its id before the lookup, so the id of the first absent child is what
        // remains when the block is left. For example, with countdown_tv present and join_num_tv
        // absent, the checks pass countdown_tv, cover_iv and details_tv, then stop with id set to
        // R.id.join_num_tv.
        missingId:
        {
            id = R.id.countdown_tv;
            // Searches the views below rootView; a view under this id that is not an
            // AppCompatTextView makes the assignment throw ClassCastException instead.
            AppCompatTextView countdownTv = ViewBindings
                    .findChildViewById(rootView, id);
            if (countdownTv == null) {
                break missingId;
            }

            id = R.id.cover_iv;
            AppCompatImageView coverIv = ViewBindings.findChildViewById(rootView, id);
            if (coverIv == null) {
                break missingId;
            }

            id = R.id.details_tv;
            AppCompatTextView detailsTv = ViewBindings
                    .findChildViewById(rootView, id);
            if (detailsTv == null) {
                break missingId;
            }

            id = R.id.join_num_tv;
            AppCompatTextView joinNumTv = ViewBindings
                    .findChildViewById(rootView, id);
            if (joinNumTv == null) {
                break missingId;
            }

            id = R.id.loving_value_tv;
            AppCompatTextView lovingValueTv = ViewBindings
                    .findChildViewById(rootView, id);
            if (lovingValueTv == null) {
                break missingId;
            }

            id = R.id.name_tv;
            AppCompatTextView nameTv = ViewBindings
                    .findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.status_iv;
            // The two image lookups, cover_iv and status_iv, need AppCompatImageView; a text view
            // under either id fails on the cast, not on the null check.
            AppCompatImageView statusIv = ViewBindings.findChildViewById(rootView, id);
            if (statusIv == null) {
                break missingId;
            }

            id = R.id.status_tv;
            AppCompatTextView statusTv = ViewBindings
                    .findChildViewById(rootView, id);
            if (statusTv == null) {
                break missingId;
            }

            id = R.id.time_tv;
            AppCompatTextView timeTv = ViewBindings
                    .findChildViewById(rootView, id);
            if (timeTv == null) {
                break missingId;
            }

            // Reached only when all nine lookups found a view; the ConstraintLayout cast throws
            // ClassCastException for any other kind of root.
            return new ItemBagRecordBinding(
                    (ConstraintLayout) rootView,
                    countdownTv,
                    coverIv,
                    detailsTv,
                    joinNumTv,
                    lovingValueTv,
                    nameTv,
                    statusIv,
                    statusTv,
                    timeTv);
        }
        // Resolves the stored id to its package:type/entry name, so the message shows, for
        // example, one ending in id/time_tv when that view is absent.
        String missingId = rootView.getResources()
                .getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

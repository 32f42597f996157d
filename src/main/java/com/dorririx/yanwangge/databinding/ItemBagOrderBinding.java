/*
 * Binds the item_bag_order layout: a ConstraintLayout root with one AppCompatImageView, five
 * AppCompatTextView children and a plain View with id line, each exposed as a public final field.
 * inflate creates the view without attaching it and then calls bind. bind resolves the seven
 * children in declared order and builds the binding only if all are found. Otherwise it throws a
 * NullPointerException naming the first absent id.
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

public final class ItemBagOrderBinding implements ViewBinding
{
    @NonNull
    public final AppCompatImageView coverIv;
    @NonNull
    public final AppCompatTextView detailsTv;
    /**
     * Typed as plain View, so any widget class that carries the line id binds here; unlike the
     * other children, no AppCompat type is required.
     */
    @NonNull
    public final View line;
    @NonNull
    public final AppCompatTextView lovingValueTv;

    @NonNull
    public final AppCompatTextView nameTv;
    @NonNull
    public final AppCompatTextView statusTv;
    @NonNull
    public final AppCompatTextView timeTv;
    /**
     * The view that was passed to bind, cast to ConstraintLayout; getRoot returns it and all seven
     * children are found below it.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Assigns each argument to its field without checks; the guarantee that every view exists
     * comes only from going through bind.
     */
    public ItemBagOrderBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView coverIv,
            @NonNull AppCompatTextView detailsTv, @NonNull View line,
            @NonNull AppCompatTextView lovingValueTv, @NonNull AppCompatTextView nameTv,
            @NonNull AppCompatTextView statusTv, @NonNull AppCompatTextView timeTv)
    {
        this.root = root;
        this.coverIv = coverIv;
        this.detailsTv = detailsTv;
        this.line = line;
        this.lovingValueTv = lovingValueTv;
        this.nameTv = nameTv;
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
    public static ItemBagOrderBinding inflate(@NonNull LayoutInflater inflater)
    {
        // Gives a detached view whose root gets no layout params from a parent; the caller
        // attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBagOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent)
    {
        // False is passed in every case, so the parent is used only to build layout params and the
        // inflated root itself is returned.
        View root = inflater.inflate(R.layout.item_bag_order, parent, false);
        if (attachToParent)
        {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBagOrderBinding bind(@NonNull View rootView)
    {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        // Order decides only which id is reported: with details_tv and line both gone, id still
        // holds R.id.details_tv when the block is left.
        missingId:
        {
            id = R.id.cover_iv;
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

            id = R.id.line;
            // Because the target type is View, this lookup cannot fail on type; only a missing
            // line view stops the bind.
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null)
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

            // Runs only after all seven lookups succeed; the cast throws ClassCastException if the
            // layout root is not a ConstraintLayout.
            return new ItemBagOrderBinding((ConstraintLayout) rootView, coverIv, detailsTv, line,
                    lovingValueTv, nameTv, statusTv, timeTv);
        }
        // Builds the package:type/entry name of the first missing id for the message, such as one
        // ending in id/line when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps one item_bag_detail_record layout: a LinearLayout root with four AppCompatTextView
 * children, exposed as public final fields. Both inflate overloads create the view without
 * attaching it and pass it to bind. bind looks up each child by id and builds the binding only
 * when all four exist. Otherwise it throws a NullPointerException naming the first absent id, so a
 * partly filled binding is never returned.
 */
package com.dorririx.yanwangge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorririx.yanwangge.R;

public final class ItemBagDetailRecordBinding implements ViewBinding
{
    @NonNull
    public final AppCompatTextView infoTv;
    @NonNull
    public final AppCompatTextView mineTv;
    @NonNull
    public final AppCompatTextView numberTv;
    @NonNull
    public final AppCompatTextView statusTv;
    @NonNull
    public final LinearLayout root;

    public ItemBagDetailRecordBinding(@NonNull LinearLayout root,
            @NonNull AppCompatTextView infoTv,
            @NonNull AppCompatTextView mineTv, @NonNull AppCompatTextView numberTv,
            @NonNull AppCompatTextView statusTv)
    {
        this.root = root;
        this.infoTv = infoTv;
        this.mineTv = mineTv;
        this.numberTv = numberTv;
        this.statusTv = statusTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot()
    {
        return root;
    }

    @NonNull
    public static ItemBagDetailRecordBinding inflate(@NonNull LayoutInflater inflater)
    {
        // With a null parent the inflater has nothing to build layout params from, so the root's
        // layout_ attributes are not applied; false keeps the view detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBagDetailRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent)
    {
        // Attaching is always passed as false, so the parent only supplies layout params of its
        // own type. With true the inflater would return the parent instead of the inflated root,
        // so attaching is done by hand below.
        View root = inflater.inflate(R.layout.item_bag_detail_record, parent, false);
        if (attachToParent)
        {
            // A true attachToParent needs a non-null parent, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBagDetailRecordBinding bind(@NonNull View rootView)
    {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        missingId:
        {
            id = R.id.info_tv;
            // Searches the views below rootView; if the view with this id is not an
            // AppCompatTextView, the assignment throws ClassCastException before the null check
            // runs.
            AppCompatTextView infoTv = ViewBindings.findChildViewById(rootView, id);
            if (infoTv == null)
            {
                break missingId;
            }

            id = R.id.mine_tv;
            AppCompatTextView mineTv = ViewBindings.findChildViewById(rootView, id);
            if (mineTv == null)
            {
                break missingId;
            }

            id = R.id.number_tv;
            AppCompatTextView numberTv = ViewBindings.findChildViewById(rootView, id);
            if (numberTv == null)
            {
                break missingId;
            }

            id = R.id.status_tv;
            AppCompatTextView statusTv = ViewBindings.findChildViewById(rootView, id);
            if (statusTv == null)
            {
                break missingId;
            }

            // Reached only once all four children were found; the cast throws ClassCastException
            // when the layout root is not a LinearLayout.
            return new ItemBagDetailRecordBinding((LinearLayout) rootView, infoTv, mineTv,
                    numberTv, statusTv);
        }
        // The message ends with the full resource name, such as
        // "com.dorririx.yanwangge:id/mine_tv".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

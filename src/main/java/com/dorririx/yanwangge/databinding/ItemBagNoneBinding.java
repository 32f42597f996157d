/*
 * Binds the item_bag_none layout, whose LinearLayout root is exposed twice, as root and as layout,
 * beside one AppCompatTextView child. inflate creates the view detached and passes it to bind.
 * bind needs only reservation_tv to succeed and throws a NullPointerException naming that id if it
 * is absent.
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

public final class ItemBagNoneBinding implements ViewBinding
{
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final AppCompatTextView reservationTv;
    @NonNull
    public final LinearLayout root;

    public ItemBagNoneBinding(@NonNull LinearLayout root, @NonNull LinearLayout layout,
            @NonNull AppCompatTextView reservationTv)
    {
        this.root = root;
        this.layout = layout;
        this.reservationTv = reservationTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot()
    {
        return root;
    }

    @NonNull
    public static ItemBagNoneBinding inflate(@NonNull LayoutInflater inflater)
    {
        // Passes no parent and no attaching, so the caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBagNoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent)
    {
        // False keeps the inflater from attaching, so the returned view is the inflated root even
        // when a parent is given.
        View root = inflater.inflate(R.layout.item_bag_none, parent, false);
        if (attachToParent)
        {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBagNoneBinding bind(@NonNull View rootView)
    {
        // The cast runs before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException even when reservation_tv exists.
        LinearLayout layout = (LinearLayout) rootView;

        int id = R.id.reservation_tv;
        AppCompatTextView reservationTv = ViewBindings.findChildViewById(rootView, id);
        if (reservationTv == null)
        {
            // For example, the message reads "Missing required view with ID:
            // com.dorririx.yanwangge:id/reservation_tv".
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // With a single required child no labelled block is needed; the early throw above is the
        // only missing-view path.
        return new ItemBagNoneBinding((LinearLayout) rootView, layout, reservationTv);
    }
}

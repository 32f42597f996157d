/*
 * Binds the item_empty layout: a LinearLayout root, exposed as both root and container, holding
 * one AppCompatTextView under content_tv. inflate creates the view without attaching it and then
 * calls bind. bind requires content_tv and throws a NullPointerException naming that id if it is
 * absent.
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

public final class ItemEmptyBinding implements ViewBinding
{
    @NonNull
    public final AppCompatTextView contentTv;
    /**
     * The same object as root, since bind assigns both from rootView.
     */
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final LinearLayout root;

    /**
     * Note the argument order: root, then contentTv, then container; bind passes rootView for both
     * root and container.
     */
    public ItemEmptyBinding(@NonNull LinearLayout root, @NonNull AppCompatTextView contentTv,
            @NonNull LinearLayout container)
    {
        this.root = root;
        this.contentTv = contentTv;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot()
    {
        return root;
    }

    @NonNull
    public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater)
    {
        // Passes no parent and no attaching, so the caller adds the detached root to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent)
    {
        // The inflater never attaches here, so the returned view is the item_empty root even when
        // a parent is given.
        View root = inflater.inflate(R.layout.item_empty, parent, false);
        if (attachToParent)
        {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEmptyBinding bind(@NonNull View rootView)
    {
        // Leaves the block when the view is missing; id then names that view.
        int id;
        missingId:
        {
            id = R.id.content_tv;
            AppCompatTextView contentTv = ViewBindings.findChildViewById(rootView, id);
            if (contentTv == null)
            {
                break missingId;
            }

            // The cast comes after the lookup, so the order of failures is fixed: a
            // non-LinearLayout root without content_tv reports the missing content_tv, while one
            // that has content_tv throws ClassCastException here.
            LinearLayout container = (LinearLayout) rootView;

            return new ItemEmptyBinding((LinearLayout) rootView, contentTv, container);
        }
        // For example, the message reads "Missing required view with ID:
        // com.dorririx.yanwangge:id/content_tv".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

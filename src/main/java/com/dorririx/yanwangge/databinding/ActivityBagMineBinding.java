/*
 * Binds the activity_bag_mine layout, a LinearLayout root holding three required children found by
 * ID. inflate creates the root and passes it to bind, which either returns a binding with all
 * three views or throws a NullPointerException naming the first ID it could not find.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dorririx.yanwangge.R;

public final class ActivityBagMineBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView backIv;

    @NonNull
    public final TabLayout navTl;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Stores the references unchanged; bind has already checked that none is absent.
     */
    public ActivityBagMineBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView backIv,
            @NonNull TabLayout navTl, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.navTl = navTl;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBagMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBagMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root; attaching happens by
        // hand just below, and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_bag_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBagMineBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks to the throw below, with id holding the ID that was missing;
        // lookups run in the order back_iv, nav_tl, view_pager_view.
        missingId: {
            id = R.id.back_iv;
            AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.nav_tl;
            TabLayout navTl = ViewBindings.findChildViewById(rootView, id);
            if (navTl == null) {
                break missingId;
            }

            id = R.id.view_pager_view;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all three views were found; the root must be a LinearLayout for
            // the cast to succeed.
            return new ActivityBagMineBinding((LinearLayout) rootView, backIv, navTl, viewPager);
        }
        // The numeric ID becomes its resource name so the exception says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Maps the activity_mine_entrust_order layout onto a back image, a TabLayout and a ViewPager2
 * beneath a LinearLayout root. inflate creates the tree from the layout resource and passes its
 * root to bind. bind resolves the three children by id and returns the binding, or throws an
 * exception naming the first id it could not find. The binding only exposes the views; linking the
 * tabs to the pager is left to its callers.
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

public final class ActivityMineEntrustOrderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView backImage;

    /**
     * This field is looked up by id nav_tl, which differs from the field name.
     */
    @NonNull
    public final TabLayout tabLayout;

    /**
     * This field is looked up by id view_pager_view.
     */
    @NonNull
    public final ViewPager2 viewPager;

    public ActivityMineEntrustOrderBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView backImage, @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMineEntrustOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineEntrustOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the result is the new layout's root, not parent. The manual
        // addView below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_mine_entrust_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineEntrustOrderBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its id.
        int id;
        // A null lookup leaves the block with id set to that view's id. For example, a missing
        // nav_tl is reported even if view_pager_view is also missing.
        missingId: {
            id = R.id.back_iv;
            AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.nav_tl;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager_view;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayout; all three children are
            // non-null here.
            return new ActivityMineEntrustOrderBinding((LinearLayout) rootView, backImage, tabLayout,
                    viewPager);
        }
        // Turns the failing numeric id into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

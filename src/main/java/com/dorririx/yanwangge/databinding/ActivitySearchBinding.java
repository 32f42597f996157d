/*
 * Gives typed, non-null access to the search layout's views: a ClearEditText, a FlowLayout, a
 * TabLayout and a ViewPager2 among LinearLayout containers. inflate builds
 * R.layout.activity_search and hands its root to bind. bind looks up nine ids in alphabetical
 * order and throws on the first one it cannot find, so a returned instance has every field set.
 */
package com.dorririx.yanwangge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dorririx.yanwangge.R;
import com.dorririx.yanwangge.widget.ClearEditText;
import com.dorririx.yanwangge.widget.FlowLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Fields are final and assigned once, so an instance stays tied to the tree it was bound from.
 */
public final class ActivitySearchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView backIcon;

    /**
     * FlowLayout and ClearEditText come from this app's widget package; the layout must use those
     * classes, or subclasses, for these ids, or bind throws ClassCastException.
     */
    @NonNull
    public final FlowLayout flowLayout;

    @NonNull
    public final LinearLayout navLayout;

    /**
     * navTabLayout and viewPager are separate fields, and nothing here links the tabs to the
     * pager.
     */
    @NonNull
    public final TabLayout navTabLayout;

    @NonNull
    public final ClearEditText searchEditText;

    @NonNull
    public final LinearLayout searchHistoryLayout;

    @NonNull
    public final AppCompatTextView searchText;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Four parameters share the LinearLayout type (rootView, navLayout, searchHistoryLayout,
     * titleLayout), so passing them in the wrong order compiles but binds the wrong containers.
     */
    public ActivitySearchBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView backIcon, @NonNull FlowLayout flowLayout,
            @NonNull LinearLayout navLayout, @NonNull TabLayout navTabLayout,
            @NonNull ClearEditText searchEditText, @NonNull LinearLayout searchHistoryLayout,
            @NonNull AppCompatTextView searchText, @NonNull LinearLayout titleLayout,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.flowLayout = flowLayout;
        this.navLayout = navLayout;
        this.navTabLayout = navTabLayout;
        this.searchEditText = searchEditText;
        this.searchHistoryLayout = searchHistoryLayout;
        this.searchText = searchText;
        this.titleLayout = titleLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, LayoutInflater cannot build layout params for the root, so its layout_
     * attributes are not applied.
     */
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout's own root rather than parent, which bind needs for the
        // lookups and the cast.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        // parent must be non-null here; the root is added before bind, so it remains attached even
        // if bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first view that is missing.
        int id;
        // Each step stores its id before the lookup, so the id left after a break always belongs
        // to the view that returned null.
        missingId: {
            id = R.id.back_iv;
            AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.flow_layout;
            FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
            if (flowLayout == null) {
                break missingId;
            }

            id = R.id.nav_ll;
            LinearLayout navLayout = ViewBindings.findChildViewById(rootView, id);
            if (navLayout == null) {
                break missingId;
            }

            id = R.id.nav_tl;
            TabLayout navTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (navTabLayout == null) {
                break missingId;
            }

            // The view with id search_et must be a ClearEditText or a subclass; a plain edit text
            // there throws ClassCastException at this assignment.
            id = R.id.search_et;
            ClearEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
            if (searchEditText == null) {
                break missingId;
            }

            id = R.id.search_history_ll;
            LinearLayout searchHistoryLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchHistoryLayout == null) {
                break missingId;
            }

            id = R.id.search_tv;
            AppCompatTextView searchText = ViewBindings.findChildViewById(rootView, id);
            if (searchText == null) {
                break missingId;
            }

            id = R.id.title_ll;
            LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            // This is the last lookup, so if only view_pager_view is absent, all eight earlier
            // views were found and the message names view_pager_view.
            id = R.id.view_pager_view;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after all nine lookups succeed.
            return new ActivitySearchBinding((LinearLayout) rootView, backIcon, flowLayout,
                    navLayout, navTabLayout, searchEditText, searchHistoryLayout, searchText,
                    titleLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

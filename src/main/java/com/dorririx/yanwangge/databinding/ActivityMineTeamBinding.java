/*
 * Gives typed, non-null access to the views of the team layout, including a RecyclerView and a
 * SmartRefreshLayout with its classic header and footer. inflate builds the tree from
 * R.layout.activity_mine_team and passes the root to bind. bind resolves nine required ids in a
 * fixed order, then either constructs the binding or throws, naming the first id it could not
 * find. The layout's root must be a LinearLayout.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorririx.yanwangge.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and set once, so one instance always refers to a single inflated tree.
 */
public final class ActivityMineTeamBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final AppCompatTextView contributionValueTitleText;

    @NonNull
    public final AppCompatTextView contributionValueText;

    @NonNull
    public final AppCompatTextView numTitleText;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * refreshFooter and refreshHeader are bound as separate fields next to refreshView; each is
     * found by id anywhere below the root, so bind does not check that they sit inside
     * refreshView.
     */
    @NonNull
    public final ClassicsFooter refreshFooter;

    @NonNull
    public final ClassicsHeader refreshHeader;

    @NonNull
    public final SmartRefreshLayout refreshView;

    @NonNull
    public final AppCompatTextView totalText;

    /**
     * Parameters are positional, with several AppCompatTextView arguments in a row, so swapping
     * contributionValueTitleText and contributionValueText compiles but binds them the wrong way
     * round.
     */
    public ActivityMineTeamBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView backIcon,
            @NonNull AppCompatTextView contributionValueTitleText,
            @NonNull AppCompatTextView contributionValueText,
            @NonNull AppCompatTextView numTitleText, @NonNull RecyclerView recyclerView,
            @NonNull ClassicsFooter refreshFooter, @NonNull ClassicsHeader refreshHeader,
            @NonNull SmartRefreshLayout refreshView, @NonNull AppCompatTextView totalText) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.contributionValueTitleText = contributionValueTitleText;
        this.contributionValueText = contributionValueText;
        this.numTitleText = numTitleText;
        this.recyclerView = recyclerView;
        this.refreshFooter = refreshFooter;
        this.refreshHeader = refreshHeader;
        this.refreshView = refreshView;
        this.totalText = totalText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes from the XML are not applied, since
     * LayoutInflater has no container to build layout params from.
     */
    @NonNull
    public static ActivityMineTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineTeamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the returned view is the layout's root
        // rather than parent, which is what bind must search and cast.
        View root = inflater.inflate(R.layout.activity_mine_team, parent, false);
        // parent must be non-null when attachToParent is true. The root is added before bind runs,
        // so it stays in parent even if bind then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineTeamBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first view that is missing.
        int id;
        // The lookups follow the alphabetical order of the id names, and each check stops the
        // whole sequence at its first failure.
        missingId: {
            id = R.id.back_iv;
            AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.contribution_value_title_tv;
            AppCompatTextView contributionValueTitleText = ViewBindings.findChildViewById(rootView, id);
            if (contributionValueTitleText == null) {
                break missingId;
            }

            id = R.id.contribution_value_tv;
            AppCompatTextView contributionValueText = ViewBindings.findChildViewById(rootView, id);
            if (contributionValueText == null) {
                break missingId;
            }

            id = R.id.num_title_tv;
            AppCompatTextView numTitleText = ViewBindings.findChildViewById(rootView, id);
            if (numTitleText == null) {
                break missingId;
            }

            // The view with id recycler_view must be a RecyclerView or a subclass; any other class
            // throws ClassCastException at this assignment instead of being reported as missing.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The footer is checked before the header and before refresh_view itself, so if all
            // three are absent the error names refresh_footer.
            id = R.id.refresh_footer;
            ClassicsFooter refreshFooter = ViewBindings.findChildViewById(rootView, id);
            if (refreshFooter == null) {
                break missingId;
            }

            id = R.id.refresh_header;
            ClassicsHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
            if (refreshHeader == null) {
                break missingId;
            }

            id = R.id.refresh_view;
            SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
            if (refreshView == null) {
                break missingId;
            }

            id = R.id.total_tv;
            AppCompatTextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after all nine lookups succeed, so a wrong root
            // class surfaces as ClassCastException here.
            return new ActivityMineTeamBinding((LinearLayout) rootView, backIcon,
                    contributionValueTitleText, contributionValueText, numTitleText, recyclerView,
                    refreshFooter, refreshHeader, refreshView, totalText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never get a binding with an unset
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

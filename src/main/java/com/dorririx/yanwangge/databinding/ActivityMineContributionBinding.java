/*
 * Maps the activity_mine_contribution layout onto typed fields: a back image, three text views, a
 * RecyclerView and a SmartRefreshLayout with its classic header and footer. inflate builds the
 * tree from the layout resource and hands its root to bind. bind resolves the eight children by id
 * and either returns the finished binding or throws an exception naming the first missing id. The
 * fields are final, so one binding always refers to the same view instances.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorririx.yanwangge.R;

public final class ActivityMineContributionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView backImage;

    @NonNull
    public final AppCompatTextView contributionText;

    @NonNull
    public final AppCompatTextView exchangeText;

    @NonNull
    public final AppCompatTextView loveTitleText;

    /**
     * This field points to the list view with id recycler_view. The binding only exposes it; it
     * sets up no adapter or layout manager.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The footer and header are found by searching all of rootView, like any other child. bind
     * checks only that they exist, not that they sit inside refreshLayout.
     */
    @NonNull
    public final ClassicsFooter refreshFooter;

    @NonNull
    public final ClassicsHeader refreshHeader;

    /**
     * The field name differs from its id: this view is looked up as refresh_view.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public ActivityMineContributionBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView backImage, @NonNull AppCompatTextView contributionText,
            @NonNull AppCompatTextView exchangeText, @NonNull AppCompatTextView loveTitleText,
            @NonNull RecyclerView recyclerView, @NonNull ClassicsFooter refreshFooter,
            @NonNull ClassicsHeader refreshHeader, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.contributionText = contributionText;
        this.exchangeText = exchangeText;
        this.loveTitleText = loveTitleText;
        this.recyclerView = recyclerView;
        this.refreshFooter = refreshFooter;
        this.refreshHeader = refreshHeader;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMineContributionBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut overload that inflates with no parent and leaves the view unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineContributionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater returns this layout's root instead of parent. When
        // attachToParent is true, the view is added below instead, which requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.activity_mine_contribution, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineContributionBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its id.
        int id;
        // The labeled block lets any null lookup jump straight to the throw, with id still holding
        // the resource id that failed.
        missingId: {
            id = R.id.back_iv;
            AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.contribution_tv;
            AppCompatTextView contributionText = ViewBindings.findChildViewById(rootView, id);
            if (contributionText == null) {
                break missingId;
            }

            id = R.id.exchange_tv;
            AppCompatTextView exchangeText = ViewBindings.findChildViewById(rootView, id);
            if (exchangeText == null) {
                break missingId;
            }

            id = R.id.love_title_tv;
            AppCompatTextView loveTitleText = ViewBindings.findChildViewById(rootView, id);
            if (loveTitleText == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_footer;
            // Assigning to ClassicsFooter checks the found view's class, so a layout view of
            // another class throws ClassCastException here rather than returning null.
            ClassicsFooter refreshFooter = ViewBindings.findChildViewById(rootView, id);
            if (refreshFooter == null) {
                break missingId;
            }

            id = R.id.refresh_header;
            ClassicsHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
            if (refreshHeader == null) {
                break missingId;
            }

            // This is the last lookup. If every earlier view exists but refresh_view does not, the
            // error names refresh_view.
            id = R.id.refresh_view;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // Reached only when all eight views were found. The root must be a LinearLayout for
            // this cast to succeed.
            return new ActivityMineContributionBinding((LinearLayout) rootView, backImage,
                    contributionText, exchangeText, loveTitleText, recyclerView, refreshFooter,
                    refreshHeader, refreshLayout);
        }
        // Example: when back_iv exists but contribution_tv does not, id equals
        // R.id.contribution_tv. getResourceName gives its full name, which ends the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

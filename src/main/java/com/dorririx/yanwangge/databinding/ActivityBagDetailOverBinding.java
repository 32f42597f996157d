/*
 * Binds the activity_bag_detail_over layout: either inflate method produces the root view and
 * hands it to bind, which finds twelve child views by ID and passes them with the root to the
 * constructor. Lookups run in a fixed order inside a labeled block, and the first one to return
 * null skips construction and ends in a NullPointerException naming that ID. A binding therefore
 * exists only when all twelve views are present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dorririx.yanwangge.R;
import com.zhpan.bannerview.BannerViewPager;

public final class ActivityBagDetailOverBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView backIv;

    /**
     * Located under the ID banner; the field name does not drive the lookup.
     */
    @NonNull
    public final BannerViewPager bannerPager;

    @NonNull
    public final AppCompatTextView goodsPriceTv;

    @NonNull
    public final AppCompatTextView groupNumTv;

    @NonNull
    public final AppCompatTextView joinNumTv;

    @NonNull
    public final AppCompatTextView loveValueTv;

    @NonNull
    public final AppCompatTextView nameTv;

    @NonNull
    public final TabLayout navTl;

    /**
     * Found under pick_up_tv, which has no counterpart in the layout bound by
     * ActivityBagDetailNotOverBinding, while that layout's label and value views have none here.
     */
    @NonNull
    public final AppCompatTextView pickUpTv;

    @NonNull
    public final AppCompatTextView startTv;

    @NonNull
    public final AppCompatTextView timeTv;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Only assigns fields; the existence checks happen in bind before this runs.
     */
    public ActivityBagDetailOverBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView backIv,
            @NonNull BannerViewPager bannerPager, @NonNull AppCompatTextView goodsPriceTv,
            @NonNull AppCompatTextView groupNumTv, @NonNull AppCompatTextView joinNumTv,
            @NonNull AppCompatTextView loveValueTv, @NonNull AppCompatTextView nameTv,
            @NonNull TabLayout navTl, @NonNull AppCompatTextView pickUpTv, @NonNull AppCompatTextView startTv,
            @NonNull AppCompatTextView timeTv, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.bannerPager = bannerPager;
        this.goodsPriceTv = goodsPriceTv;
        this.groupNumTv = groupNumTv;
        this.joinNumTv = joinNumTv;
        this.loveValueTv = loveValueTv;
        this.nameTv = nameTv;
        this.navTl = navTl;
        this.pickUpTv = pickUpTv;
        this.startTv = startTv;
        this.timeTv = timeTv;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBagDetailOverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBagDetailOverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout parameters at this point, so the returned view is the
        // layout's own root and not the parent.
        View root = inflater.inflate(R.layout.activity_bag_detail_over, parent, false);
        // Callers must give a non-null parent when attaching, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBagDetailOverBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the ID that failed is still available after the break.
        int id;
        missingId: {
            // Example: with pick_up_tv absent, the first eight lookups succeed, id becomes
            // R.id.pick_up_tv, the null check breaks, and the error names that ID.
            id = R.id.back_iv;
            AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.banner;
            BannerViewPager bannerPager = ViewBindings.findChildViewById(rootView, id);
            if (bannerPager == null) {
                break missingId;
            }

            id = R.id.goods_price_tv;
            AppCompatTextView goodsPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (goodsPriceTv == null) {
                break missingId;
            }

            id = R.id.group_num_tv;
            AppCompatTextView groupNumTv = ViewBindings.findChildViewById(rootView, id);
            if (groupNumTv == null) {
                break missingId;
            }

            id = R.id.join_num_tv;
            AppCompatTextView joinNumTv = ViewBindings.findChildViewById(rootView, id);
            if (joinNumTv == null) {
                break missingId;
            }

            id = R.id.love_value_tv;
            AppCompatTextView loveValueTv = ViewBindings.findChildViewById(rootView, id);
            if (loveValueTv == null) {
                break missingId;
            }

            id = R.id.name_tv;
            AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.nav_tl;
            TabLayout navTl = ViewBindings.findChildViewById(rootView, id);
            if (navTl == null) {
                break missingId;
            }

            id = R.id.pick_up_tv;
            AppCompatTextView pickUpTv = ViewBindings.findChildViewById(rootView, id);
            if (pickUpTv == null) {
                break missingId;
            }

            id = R.id.start_tv;
            AppCompatTextView startTv = ViewBindings.findChildViewById(rootView, id);
            if (startTv == null) {
                break missingId;
            }

            id = R.id.time_tv;
            AppCompatTextView timeTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTv == null) {
                break missingId;
            }

            // The view pager sits under view_pager_view, not under a name matching the field.
            id = R.id.view_pager_view;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Runs only when every lookup found its view; the cast requires the layout's top
            // element to be a LinearLayout.
            return new ActivityBagDetailOverBinding((LinearLayout) rootView, backIv, bannerPager,
                    goodsPriceTv, groupNumTv, joinNumTv, loveValueTv, nameTv, navTl, pickUpTv,
                    startTv, timeTv, viewPager);
        }
        // Converts the failing numeric ID into its readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

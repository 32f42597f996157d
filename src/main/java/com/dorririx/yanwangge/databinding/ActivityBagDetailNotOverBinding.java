/*
 * Binds the activity_bag_detail_not_over layout to typed references: it inflates the layout or
 * takes an existing root, looks up twenty child views by resource ID, and stores them with the
 * root in final fields. Control always runs from either inflate method into bind, and bind alone
 * calls the constructor. bind checks the IDs one after another and stops at the first one it
 * cannot find, throwing a NullPointerException that names that ID. The result is built only when
 * every view is present, so callers never receive a binding with an absent field.
 */
package com.dorririx.yanwangge.databinding;

import androidx.viewbinding.ViewBindings;

import com.dorririx.yanwangge.R;

public final class ActivityBagDetailNotOverBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The outermost view of the layout and the value getRoot returns; bind casts the root to
     * LinearLayout, so a layout whose top element is some other type fails with a
     * ClassCastException rather than the missing-view error.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootView;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView backIv;

    /**
     * Found under the ID banner, not under a name matching the field, so renaming the field has no
     * effect on which view is located.
     */
    @androidx.annotation.NonNull
    public final com.zhpan.bannerview.BannerViewPager bannerPager;

    /**
     * The four label fields dLabel, hLabel, mLabel and sLabel come from the IDs d, h, m and s, and
     * each pairs with a value field found under the same ID plus the _tv suffix.
     */
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView dLabel;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView dValueTv;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView goodsPriceTv;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView groupNumTv;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView hLabel;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView hValueTv;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView joinNumTv;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView loveValueTv;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView mLabel;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView mValueTv;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameTv;

    @androidx.annotation.NonNull
    public final com.google.android.material.tabs.TabLayout navTl;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView sLabel;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView sValueTv;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView startTv;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView submitTv;

    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout timeRl;

    /**
     * Found under the ID view_pager_view, which differs from the field name.
     */
    @androidx.annotation.NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * Stores each reference as given and performs no lookup or check of its own; bind is the path
     * that confirms every view exists before calling it.
     */
    public ActivityBagDetailNotOverBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView backIv,
            @androidx.annotation.NonNull com.zhpan.bannerview.BannerViewPager bannerPager,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView dLabel,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView dValueTv,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView goodsPriceTv,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView groupNumTv,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView hLabel,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView hValueTv,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView joinNumTv,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView loveValueTv,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView mLabel,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView mValueTv,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView nameTv,
            @androidx.annotation.NonNull com.google.android.material.tabs.TabLayout navTl,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView sLabel,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView sValueTv,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView startTv,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView submitTv,
            @androidx.annotation.NonNull android.widget.RelativeLayout timeRl,
            @androidx.annotation.NonNull androidx.viewpager2.widget.ViewPager2 viewPager) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.bannerPager = bannerPager;
        this.dLabel = dLabel;
        this.dValueTv = dValueTv;
        this.goodsPriceTv = goodsPriceTv;
        this.groupNumTv = groupNumTv;
        this.hLabel = hLabel;
        this.hValueTv = hValueTv;
        this.joinNumTv = joinNumTv;
        this.loveValueTv = loveValueTv;
        this.mLabel = mLabel;
        this.mValueTv = mValueTv;
        this.nameTv = nameTv;
        this.navTl = navTl;
        this.sLabel = sLabel;
        this.sValueTv = sValueTv;
        this.startTv = startTv;
        this.submitTv = submitTv;
        this.timeRl = timeRl;
        this.viewPager = viewPager;
    }

    /**
     * Returns the same root view on every call, the one the caller attaches to the screen.
     */
    @androidx.annotation.NonNull
    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's XML layout parameters are not resolved against any
     * container and nothing is attached.
     */
    @androidx.annotation.NonNull
    public static ActivityBagDetailNotOverBinding inflate(
            @androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityBagDetailNotOverBinding inflate(
            @androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root rather than the parent,
        // while the parent still supplies layout parameters; attaching by hand below keeps bind
        // working on the layout root in both cases.
        android.view.View root = inflater.inflate(R.layout.activity_bag_detail_not_over, parent, false);

        // With attachToParent true, a parent must be given; a null parent here throws a
        // NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityBagDetailNotOverBinding bind(
            @androidx.annotation.NonNull android.view.View rootView) {
        // Declared outside the labeled block so the last ID tried is still held after a break and
        // can be named in the error.
        int id;
        // Every lookup either succeeds and falls through to the next, or breaks out of the block
        // to the throw; the order of lookups decides which ID is reported when several views are
        // absent.
        missingId: {
            // Example: if the layout lacks the banner view, back_iv is found, id becomes
            // R.id.banner, the lookup returns null, and the break leaves the block with id still
            // equal to R.id.banner.
            id = R.id.back_iv;
            androidx.appcompat.widget.AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.banner;
            com.zhpan.bannerview.BannerViewPager bannerPager = ViewBindings.findChildViewById(rootView, id);
            if (bannerPager == null) {
                break missingId;
            }

            id = R.id.d;
            // ViewBindings.findChildViewById searches beneath rootView and returns null when no
            // matching view exists, which is what each null check relies on.
            androidx.appcompat.widget.AppCompatTextView dLabel = ViewBindings.findChildViewById(rootView, id);
            if (dLabel == null) {
                break missingId;
            }

            id = R.id.d_tv;
            androidx.appcompat.widget.AppCompatTextView dValueTv = ViewBindings.findChildViewById(rootView, id);
            if (dValueTv == null) {
                break missingId;
            }

            id = R.id.goods_price_tv;
            androidx.appcompat.widget.AppCompatTextView goodsPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (goodsPriceTv == null) {
                break missingId;
            }

            id = R.id.group_num_tv;
            androidx.appcompat.widget.AppCompatTextView groupNumTv = ViewBindings.findChildViewById(rootView, id);
            if (groupNumTv == null) {
                break missingId;
            }

            id = R.id.h;
            androidx.appcompat.widget.AppCompatTextView hLabel = ViewBindings.findChildViewById(rootView, id);
            if (hLabel == null) {
                break missingId;
            }

            id = R.id.h_tv;
            androidx.appcompat.widget.AppCompatTextView hValueTv = ViewBindings.findChildViewById(rootView, id);
            if (hValueTv == null) {
                break missingId;
            }

            id = R.id.join_num_tv;
            androidx.appcompat.widget.AppCompatTextView joinNumTv = ViewBindings.findChildViewById(rootView, id);
            if (joinNumTv == null) {
                break missingId;
            }

            id = R.id.love_value_tv;
            androidx.appcompat.widget.AppCompatTextView loveValueTv = ViewBindings.findChildViewById(rootView, id);
            if (loveValueTv == null) {
                break missingId;
            }

            id = R.id.m;
            androidx.appcompat.widget.AppCompatTextView mLabel = ViewBindings.findChildViewById(rootView, id);
            if (mLabel == null) {
                break missingId;
            }

            id = R.id.m_tv;
            androidx.appcompat.widget.AppCompatTextView mValueTv = ViewBindings.findChildViewById(rootView, id);
            if (mValueTv == null) {
                break missingId;
            }

            id = R.id.name_tv;
            androidx.appcompat.widget.AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.nav_tl;
            com.google.android.material.tabs.TabLayout navTl = ViewBindings.findChildViewById(rootView, id);
            if (navTl == null) {
                break missingId;
            }

            id = R.id.s;
            androidx.appcompat.widget.AppCompatTextView sLabel = ViewBindings.findChildViewById(rootView, id);
            if (sLabel == null) {
                break missingId;
            }

            id = R.id.s_tv;
            androidx.appcompat.widget.AppCompatTextView sValueTv = ViewBindings.findChildViewById(rootView, id);
            if (sValueTv == null) {
                break missingId;
            }

            id = R.id.start_tv;
            androidx.appcompat.widget.AppCompatTextView startTv = ViewBindings.findChildViewById(rootView, id);
            if (startTv == null) {
                break missingId;
            }

            id = R.id.submit_tv;
            androidx.appcompat.widget.AppCompatTextView submitTv = ViewBindings.findChildViewById(rootView, id);
            if (submitTv == null) {
                break missingId;
            }

            id = R.id.time_rl;
            // Held as a RelativeLayout, so the view under time_rl must be of that type or a
            // subclass for the assignment to hold.
            android.widget.RelativeLayout timeRl = ViewBindings.findChildViewById(rootView, id);
            if (timeRl == null) {
                break missingId;
            }

            id = R.id.view_pager_view;
            androidx.viewpager2.widget.ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only after all twenty lookups return non-null views, so every field of the
            // new binding is set.
            return new ActivityBagDetailNotOverBinding((android.widget.LinearLayout) rootView, backIv, bannerPager,
                    dLabel, dValueTv, goodsPriceTv, groupNumTv, hLabel, hValueTv, joinNumTv, loveValueTv, mLabel,
                    mValueTv, nameTv, navTl, sLabel, sValueTv, startTv, submitTv, timeRl, viewPager);
        }
        // Turns the numeric ID into its full resource name, the package followed by :id/ and the
        // entry, for example ending in :id/banner in the trace above.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException carrying the resource name, not as
        // a null field found later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

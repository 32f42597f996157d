/*
 * Binds the views of the activity_home_auction_detail layout to typed final fields, so callers
 * reach each view through one object and do no lookups of their own. The two inflate methods build
 * the view tree and pass its root to bind. bind resolves every child ID once, in a fixed order,
 * and either returns a fully populated binding or throws with the name of the first ID it could
 * not find. An instance keeps no state beyond these references, so each binding belongs to the
 * single tree it was built from.
 */
package com.dorririx.yanwangge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorririx.yanwangge.R;
import com.zhpan.bannerview.BannerViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds one reference per required view, with the layout root kept apart in rootView. Instances
 * come from bind or inflate, which check every reference for null first, so no field ever needs a
 * null check after construction. The fields are public and final, so a reference cannot be swapped
 * for another view later, though the views themselves stay mutable.
 */
public final class ActivityHomeAuctionDetailBinding implements ViewBinding {
    /**
     * The root of the inflated tree, returned by getRoot. bind casts its argument to LinearLayout
     * to fill this field, so the layout must keep a LinearLayout at its root or bind fails.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView arrow1;

    @NonNull
    public final AppCompatImageView arrow2;

    @NonNull
    public final AppCompatImageView arrow3;

    @NonNull
    public final AppCompatTextView auctionDescriptionTv;

    @NonNull
    public final AppCompatImageView backIv;

    /**
     * A BannerViewPager from the bannerview library; this class only finds it and does not
     * configure it.
     */
    @NonNull
    public final BannerViewPager banner;

    @NonNull
    public final LinearLayout bidListLl;

    /**
     * One of two separate RecyclerViews in the layout, the other being recyclerView; neither gets
     * an adapter or layout manager here.
     */
    @NonNull
    public final RecyclerView bidListRecyclerView;

    @NonNull
    public final AppCompatTextView bidSmallTv;

    @NonNull
    public final AppCompatTextView bidTv;

    @NonNull
    public final AppCompatTextView clapPriceTitleTv;

    @NonNull
    public final AppCompatTextView clapPriceTv;

    @NonNull
    public final AppCompatTextView d;

    @NonNull
    public final AppCompatTextView dTv;

    @NonNull
    public final AppCompatTextView delayTimeTitleTv;

    @NonNull
    public final AppCompatTextView delayTimeTv;

    @NonNull
    public final AppCompatTextView fareTitleTv;

    @NonNull
    public final AppCompatTextView fareTv;

    @NonNull
    public final AppCompatTextView hTv;

    @NonNull
    public final AppCompatTextView mTv;

    @NonNull
    public final AppCompatTextView markUpTitleTv;

    /**
     * Declared as a plain TextView, unlike most text fields, so the layout may use any TextView
     * subclass for this ID; the same holds for returnTv and sourceTv.
     */
    @NonNull
    public final TextView markUpTv;

    @NonNull
    public final AppCompatTextView maxBidPriceTv;

    @NonNull
    public final AppCompatTextView nameTv;

    @NonNull
    public final AppCompatTextView offerNumTv;

    @NonNull
    public final AppCompatTextView process1;

    @NonNull
    public final AppCompatTextView process2;

    @NonNull
    public final AppCompatTextView process3;

    @NonNull
    public final AppCompatTextView process4;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView returnTitleTv;

    @NonNull
    public final TextView returnTv;

    @NonNull
    public final AppCompatTextView ruleTv;

    @NonNull
    public final AppCompatTextView sTv;

    @NonNull
    public final AppCompatTextView sourceTitleTv;

    @NonNull
    public final TextView sourceTv;

    @NonNull
    public final LinearLayout statusRl;

    @NonNull
    public final AppCompatTextView statusTv;

    @NonNull
    public final LinearLayout timeRl;

    @NonNull
    public final AppCompatTextView timeTitleTv;

    @NonNull
    public final AppCompatTextView timeTv;

    public ActivityHomeAuctionDetailBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView arrow1,
            @NonNull AppCompatImageView arrow2, @NonNull AppCompatImageView arrow3,
            @NonNull AppCompatTextView auctionDescriptionTv, @NonNull AppCompatImageView backIv,
            @NonNull BannerViewPager banner, @NonNull LinearLayout bidListLl,
            @NonNull RecyclerView bidListRecyclerView, @NonNull AppCompatTextView bidSmallTv,
            @NonNull AppCompatTextView bidTv, @NonNull AppCompatTextView clapPriceTitleTv,
            @NonNull AppCompatTextView clapPriceTv, @NonNull AppCompatTextView d,
            @NonNull AppCompatTextView dTv, @NonNull AppCompatTextView delayTimeTitleTv,
            @NonNull AppCompatTextView delayTimeTv, @NonNull AppCompatTextView fareTitleTv,
            @NonNull AppCompatTextView fareTv, @NonNull AppCompatTextView hTv,
            @NonNull AppCompatTextView mTv, @NonNull AppCompatTextView markUpTitleTv,
            @NonNull TextView markUpTv, @NonNull AppCompatTextView maxBidPriceTv,
            @NonNull AppCompatTextView nameTv, @NonNull AppCompatTextView offerNumTv,
            @NonNull AppCompatTextView process1, @NonNull AppCompatTextView process2,
            @NonNull AppCompatTextView process3, @NonNull AppCompatTextView process4,
            @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView returnTitleTv,
            @NonNull TextView returnTv, @NonNull AppCompatTextView ruleTv,
            @NonNull AppCompatTextView sTv, @NonNull AppCompatTextView sourceTitleTv,
            @NonNull TextView sourceTv, @NonNull LinearLayout statusRl,
            @NonNull AppCompatTextView statusTv, @NonNull LinearLayout timeRl,
            @NonNull AppCompatTextView timeTitleTv, @NonNull AppCompatTextView timeTv) {
        // Each parameter goes to the field of the same name; the order matches the parameter list,
        // which bind fills positionally.
        this.rootView = rootView;
        this.arrow1 = arrow1;
        this.arrow2 = arrow2;
        this.arrow3 = arrow3;
        this.auctionDescriptionTv = auctionDescriptionTv;
        this.backIv = backIv;
        this.banner = banner;
        this.bidListLl = bidListLl;
        this.bidListRecyclerView = bidListRecyclerView;
        this.bidSmallTv = bidSmallTv;
        this.bidTv = bidTv;
        this.clapPriceTitleTv = clapPriceTitleTv;
        this.clapPriceTv = clapPriceTv;
        this.d = d;
        this.dTv = dTv;
        this.delayTimeTitleTv = delayTimeTitleTv;
        this.delayTimeTv = delayTimeTv;
        this.fareTitleTv = fareTitleTv;
        this.fareTv = fareTv;
        this.hTv = hTv;
        this.mTv = mTv;
        this.markUpTitleTv = markUpTitleTv;
        this.markUpTv = markUpTv;
        this.maxBidPriceTv = maxBidPriceTv;
        this.nameTv = nameTv;
        this.offerNumTv = offerNumTv;
        this.process1 = process1;
        this.process2 = process2;
        this.process3 = process3;
        this.process4 = process4;
        this.recyclerView = recyclerView;
        this.returnTitleTv = returnTitleTv;
        this.returnTv = returnTv;
        this.ruleTv = ruleTv;
        this.sTv = sTv;
        this.sourceTitleTv = sourceTitleTv;
        this.sourceTv = sourceTv;
        this.statusRl = statusRl;
        this.statusTv = statusTv;
        this.timeRl = timeRl;
        this.timeTitleTv = timeTitleTv;
        this.timeTv = timeTv;
    }

    /**
     * Fulfils ViewBinding; the result is what an activity passes to setContentView.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent: the root gets no layout params from a container, and
     * nothing is attached.
     */
    @NonNull
    public static ActivityHomeAuctionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false never reaches the addView branch, so this call
        // cannot fail there.
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must not be null, since parent.addView is then called on
     * it directly. With attachToParent false, parent may be null.
     */
    @NonNull
    public static ActivityHomeAuctionDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when a parent is given. A non-null
        // parent still lets LayoutInflater derive the root's layout params from it, and any
        // attaching is then done explicitly in the next step.
        View root = inflater.inflate(R.layout.activity_home_auction_detail, parent, false);
        // Attaching happens before bind, so if bind throws for a missing ID the root view has
        // already been added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end here, so a layout missing any required ID fails right at
        // inflation time.
        return bind(root);
    }

    /**
     * Looks up every required ID beneath rootView and builds the binding only when all are found.
     * Any failure leaves through the single throw at the end, so callers never receive a partly
     * filled binding.
     */
    @NonNull
    public static ActivityHomeAuctionDetailBinding bind(@NonNull View rootView) {
        // Set before each lookup and left unchanged on a miss, so when control leaves the block it
        // still holds the ID that failed.
        int id;
        // A labelled block stands in for a chain of nested ifs: every null result breaks straight
        // out to the error path, skipping the return.
        missingId: {
            // ViewBindings.findChildViewById searches the views below rootView, not rootView
            // itself. If a view with this ID exists but has a different class, the assignment
            // throws ClassCastException, not the missing-ID error.
            id = R.id.arrow1;
            AppCompatImageView arrow1 = ViewBindings.findChildViewById(rootView, id);
            // Example of the error path: if arrow1 and arrow2 are found but arrow3 is absent, the
            // break happens here with id equal to R.id.arrow3, and the message names arrow3.
            if (arrow1 == null) {
                break missingId;
            }

            id = R.id.arrow2;
            AppCompatImageView arrow2 = ViewBindings.findChildViewById(rootView, id);
            if (arrow2 == null) {
                break missingId;
            }

            id = R.id.arrow3;
            AppCompatImageView arrow3 = ViewBindings.findChildViewById(rootView, id);
            if (arrow3 == null) {
                break missingId;
            }

            id = R.id.auction_description_tv;
            AppCompatTextView auctionDescriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (auctionDescriptionTv == null) {
                break missingId;
            }

            id = R.id.back_iv;
            AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            // The banner widget is looked up like any other view; a null here means the layout
            // lacks the ID, not that the banner has no data.
            id = R.id.banner;
            BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.bid_list_ll;
            LinearLayout bidListLl = ViewBindings.findChildViewById(rootView, id);
            if (bidListLl == null) {
                break missingId;
            }

            id = R.id.bid_list_recycler_view;
            RecyclerView bidListRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (bidListRecyclerView == null) {
                break missingId;
            }

            id = R.id.bid_small_tv;
            AppCompatTextView bidSmallTv = ViewBindings.findChildViewById(rootView, id);
            if (bidSmallTv == null) {
                break missingId;
            }

            id = R.id.bid_tv;
            AppCompatTextView bidTv = ViewBindings.findChildViewById(rootView, id);
            if (bidTv == null) {
                break missingId;
            }

            id = R.id.clap_price_title_tv;
            AppCompatTextView clapPriceTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (clapPriceTitleTv == null) {
                break missingId;
            }

            id = R.id.clap_price_tv;
            AppCompatTextView clapPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (clapPriceTv == null) {
                break missingId;
            }

            // The lookup order is fixed, so when several IDs are missing, only the first in this
            // sequence is reported.
            id = R.id.d;
            AppCompatTextView d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }

            id = R.id.d_tv;
            AppCompatTextView dTv = ViewBindings.findChildViewById(rootView, id);
            if (dTv == null) {
                break missingId;
            }

            id = R.id.delay_time_title_tv;
            AppCompatTextView delayTimeTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (delayTimeTitleTv == null) {
                break missingId;
            }

            id = R.id.delay_time_tv;
            AppCompatTextView delayTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (delayTimeTv == null) {
                break missingId;
            }

            id = R.id.fare_title_tv;
            AppCompatTextView fareTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (fareTitleTv == null) {
                break missingId;
            }

            id = R.id.fare_tv;
            AppCompatTextView fareTv = ViewBindings.findChildViewById(rootView, id);
            if (fareTv == null) {
                break missingId;
            }

            id = R.id.h_tv;
            AppCompatTextView hTv = ViewBindings.findChildViewById(rootView, id);
            if (hTv == null) {
                break missingId;
            }

            id = R.id.m_tv;
            AppCompatTextView mTv = ViewBindings.findChildViewById(rootView, id);
            if (mTv == null) {
                break missingId;
            }

            id = R.id.mark_up_title_tv;
            AppCompatTextView markUpTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (markUpTitleTv == null) {
                break missingId;
            }

            // Because the local is typed TextView, an AppCompatTextView under this ID is accepted
            // as well.
            id = R.id.mark_up_tv;
            TextView markUpTv = ViewBindings.findChildViewById(rootView, id);
            if (markUpTv == null) {
                break missingId;
            }

            id = R.id.max_bid_price_tv;
            AppCompatTextView maxBidPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (maxBidPriceTv == null) {
                break missingId;
            }

            id = R.id.name_tv;
            AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.offer_num_tv;
            AppCompatTextView offerNumTv = ViewBindings.findChildViewById(rootView, id);
            if (offerNumTv == null) {
                break missingId;
            }

            id = R.id.process1;
            AppCompatTextView process1 = ViewBindings.findChildViewById(rootView, id);
            if (process1 == null) {
                break missingId;
            }

            id = R.id.process2;
            AppCompatTextView process2 = ViewBindings.findChildViewById(rootView, id);
            if (process2 == null) {
                break missingId;
            }

            id = R.id.process3;
            AppCompatTextView process3 = ViewBindings.findChildViewById(rootView, id);
            if (process3 == null) {
                break missingId;
            }

            id = R.id.process4;
            AppCompatTextView process4 = ViewBindings.findChildViewById(rootView, id);
            if (process4 == null) {
                break missingId;
            }

            // Looked up separately from bid_list_recycler_view; the two IDs must stay distinct in
            // the layout for each field to get its own list.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.return_title_tv;
            AppCompatTextView returnTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (returnTitleTv == null) {
                break missingId;
            }

            id = R.id.return_tv;
            TextView returnTv = ViewBindings.findChildViewById(rootView, id);
            if (returnTv == null) {
                break missingId;
            }

            id = R.id.rule_tv;
            AppCompatTextView ruleTv = ViewBindings.findChildViewById(rootView, id);
            if (ruleTv == null) {
                break missingId;
            }

            id = R.id.s_tv;
            AppCompatTextView sTv = ViewBindings.findChildViewById(rootView, id);
            if (sTv == null) {
                break missingId;
            }

            id = R.id.source_title_tv;
            AppCompatTextView sourceTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (sourceTitleTv == null) {
                break missingId;
            }

            id = R.id.source_tv;
            TextView sourceTv = ViewBindings.findChildViewById(rootView, id);
            if (sourceTv == null) {
                break missingId;
            }

            // The status and time containers are LinearLayouts despite their Rl names, and the
            // declared type must match the layout's actual class.
            id = R.id.status_rl;
            LinearLayout statusRl = ViewBindings.findChildViewById(rootView, id);
            if (statusRl == null) {
                break missingId;
            }

            id = R.id.status_tv;
            AppCompatTextView statusTv = ViewBindings.findChildViewById(rootView, id);
            if (statusTv == null) {
                break missingId;
            }

            id = R.id.time_rl;
            LinearLayout timeRl = ViewBindings.findChildViewById(rootView, id);
            if (timeRl == null) {
                break missingId;
            }

            id = R.id.time_title_tv;
            AppCompatTextView timeTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTitleTv == null) {
                break missingId;
            }

            // Last lookup: getting past this check means every required view was found, so the
            // constructor below receives only non-null arguments.
            id = R.id.time_tv;
            AppCompatTextView timeTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTv == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order exactly. Reordering fields
            // requires changing both places together, because several neighbouring parameters
            // share a type and a swap would still compile.
            return new ActivityHomeAuctionDetailBinding((LinearLayout) rootView, arrow1, arrow2,
                    arrow3, auctionDescriptionTv, backIv, banner, bidListLl, bidListRecyclerView,
                    bidSmallTv, bidTv, clapPriceTitleTv, clapPriceTv, d, dTv, delayTimeTitleTv,
                    delayTimeTv, fareTitleTv, fareTv, hTv, mTv, markUpTitleTv, markUpTv,
                    maxBidPriceTv, nameTv, offerNumTv, process1, process2, process3, process4,
                    recyclerView, returnTitleTv, returnTv, ruleTv, sTv, sourceTitleTv, sourceTv,
                    statusRl, statusTv, timeRl, timeTitleTv, timeTv);
        }
        // Reached only through a break. getResourceName turns the failed int ID into its readable
        // package:type/entry form, such as one ending in id/arrow3, and would itself throw if the
        // ID were unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException with the resource name is raised at bind time rather than later,
        // when code would first touch the absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

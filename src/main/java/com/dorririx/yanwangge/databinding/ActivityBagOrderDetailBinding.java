/*
 * Wraps the view tree of the order detail layout so callers reach each view through a typed field
 * instead of repeated lookups. The static inflate overloads build the tree from the layout and
 * hand it to bind. bind finds all 22 required children by id and only then calls the constructor,
 * and it can also be called directly on a tree inflated elsewhere. The one-argument inflate is the
 * static method that inflateBinding in ActivityExt looks up by reflection and calls with a null
 * receiver, so its name and its single LayoutInflater parameter must stay as they are. The fields
 * are final and set once, so one binding belongs to one inflated tree.
 */
package com.dorririx.yanwangge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorririx.yanwangge.R;

/**
 * Holds the views of activity_bag_order_detail, one final field per id the order detail screen
 * uses. bind throws before the constructor runs if any lookup comes back null, so every field is
 * non-null.
 */
public final class ActivityBagOrderDetailBinding implements ViewBinding {
    /**
     * The layout's outermost view, which getRoot returns. bind casts the given root to
     * LinearLayout, so a root of any other type fails there with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout addressGl;

    @NonNull
    public final AppCompatTextView auctionDetailTv;

    @NonNull
    public final AppCompatImageView backIv;

    @NonNull
    public final AppCompatImageView coverIv;

    @NonNull
    public final AppCompatTextView createTimeTv;

    @NonNull
    public final AppCompatTextView deliveryAddressTv;

    @NonNull
    public final AppCompatTextView deliveryNameTv;

    @NonNull
    public final AppCompatTextView deliveryPhoneTv;

    @NonNull
    public final AppCompatTextView detailTv;

    @NonNull
    public final RelativeLayout expressDeliveryRl;

    @NonNull
    public final AppCompatTextView leaveMsgTv;

    @NonNull
    public final AppCompatTextView loveValueTv;

    @NonNull
    public final AppCompatTextView numberTv;

    @NonNull
    public final AppCompatTextView orderNameTv;

    @NonNull
    public final AppCompatTextView priceTv;

    @NonNull
    public final RelativeLayout selfPickUpRl;

    @NonNull
    public final AppCompatTextView servicePhoneTv;

    @NonNull
    public final AppCompatTextView statusTv;

    @NonNull
    public final AppCompatButton submitBt;

    @NonNull
    public final AppCompatTextView time1Tv;

    @NonNull
    public final AppCompatTextView time2Tv;

    @NonNull
    public final AppCompatTextView tipsTv;

    /**
     * Stores the views as given without checking them, so the non-null guarantee holds only for
     * instances built through bind. A direct caller must pass non-null views from the same tree,
     * in this parameter order.
     */
    public ActivityBagOrderDetailBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout addressGl, @NonNull AppCompatTextView auctionDetailTv,
            @NonNull AppCompatImageView backIv, @NonNull AppCompatImageView coverIv,
            @NonNull AppCompatTextView createTimeTv, @NonNull AppCompatTextView deliveryAddressTv,
            @NonNull AppCompatTextView deliveryNameTv, @NonNull AppCompatTextView deliveryPhoneTv,
            @NonNull AppCompatTextView detailTv, @NonNull RelativeLayout expressDeliveryRl,
            @NonNull AppCompatTextView leaveMsgTv, @NonNull AppCompatTextView loveValueTv,
            @NonNull AppCompatTextView numberTv, @NonNull AppCompatTextView orderNameTv,
            @NonNull AppCompatTextView priceTv, @NonNull RelativeLayout selfPickUpRl,
            @NonNull AppCompatTextView servicePhoneTv, @NonNull AppCompatTextView statusTv,
            @NonNull AppCompatButton submitBt, @NonNull AppCompatTextView time1Tv,
            @NonNull AppCompatTextView time2Tv, @NonNull AppCompatTextView tipsTv) {
        this.rootView = rootView;
        this.addressGl = addressGl;
        this.auctionDetailTv = auctionDetailTv;
        this.backIv = backIv;
        this.coverIv = coverIv;
        this.createTimeTv = createTimeTv;
        this.deliveryAddressTv = deliveryAddressTv;
        this.deliveryNameTv = deliveryNameTv;
        this.deliveryPhoneTv = deliveryPhoneTv;
        this.detailTv = detailTv;
        this.expressDeliveryRl = expressDeliveryRl;
        this.leaveMsgTv = leaveMsgTv;
        this.loveValueTv = loveValueTv;
        this.numberTv = numberTv;
        this.orderNameTv = orderNameTv;
        this.priceTv = priceTv;
        this.selfPickUpRl = selfPickUpRl;
        this.servicePhoneTv = servicePhoneTv;
        this.statusTv = statusTv;
        this.submitBt = submitBt;
        this.time1Tv = time1Tv;
        this.time2Tv = time2Tv;
        this.tipsTv = tipsTv;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers can use layout methods on
     * the root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false). The root comes back detached and without layout
     * params from any parent, and the caller decides where to put it.
     */
    @NonNull
    public static ActivityBagOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBagOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // the parent, and that root is what bind needs. Parent is still passed so the root gets
        // layout params that fit it. Attaching, when asked for, happens in the next step.
        View root = inflater.inflate(R.layout.activity_bag_order_detail, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBagOrderDetailBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so it keeps its value after a break. Each step
        // assigns it before the lookup, so on failure it holds the id of the view that was
        // missing.
        int id;
        // The lookups run in field order, and the first null result breaks out of the block,
        // skipping the remaining lookups and the constructor. For example, if address_gl and
        // auction_detail_tv are found but back_iv is not, id is left as R.id.back_iv and the
        // exception below names that resource.
        missingId: {
            id = R.id.address_gl;
            // Searches the root's children and their descendants for the id. The declared local
            // type must match the view in the layout, or the assignment throws ClassCastException.
            ConstraintLayout addressGl = ViewBindings.findChildViewById(rootView, id);
            if (addressGl == null) {
                break missingId;
            }

            id = R.id.auction_detail_tv;
            AppCompatTextView auctionDetailTv = ViewBindings.findChildViewById(rootView, id);
            if (auctionDetailTv == null) {
                break missingId;
            }

            id = R.id.back_iv;
            AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.cover_iv;
            AppCompatImageView coverIv = ViewBindings.findChildViewById(rootView, id);
            if (coverIv == null) {
                break missingId;
            }

            id = R.id.create_time_tv;
            AppCompatTextView createTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (createTimeTv == null) {
                break missingId;
            }

            id = R.id.delivery_address_tv;
            AppCompatTextView deliveryAddressTv = ViewBindings.findChildViewById(rootView, id);
            if (deliveryAddressTv == null) {
                break missingId;
            }

            id = R.id.delivery_name_tv;
            AppCompatTextView deliveryNameTv = ViewBindings.findChildViewById(rootView, id);
            if (deliveryNameTv == null) {
                break missingId;
            }

            id = R.id.delivery_phone_tv;
            AppCompatTextView deliveryPhoneTv = ViewBindings.findChildViewById(rootView, id);
            if (deliveryPhoneTv == null) {
                break missingId;
            }

            id = R.id.detail_tv;
            AppCompatTextView detailTv = ViewBindings.findChildViewById(rootView, id);
            if (detailTv == null) {
                break missingId;
            }

            id = R.id.express_delivery_rl;
            RelativeLayout expressDeliveryRl = ViewBindings.findChildViewById(rootView, id);
            if (expressDeliveryRl == null) {
                break missingId;
            }

            id = R.id.leave_msg_tv;
            AppCompatTextView leaveMsgTv = ViewBindings.findChildViewById(rootView, id);
            if (leaveMsgTv == null) {
                break missingId;
            }

            id = R.id.love_value_tv;
            AppCompatTextView loveValueTv = ViewBindings.findChildViewById(rootView, id);
            if (loveValueTv == null) {
                break missingId;
            }

            id = R.id.number_tv;
            AppCompatTextView numberTv = ViewBindings.findChildViewById(rootView, id);
            if (numberTv == null) {
                break missingId;
            }

            id = R.id.order_name_tv;
            AppCompatTextView orderNameTv = ViewBindings.findChildViewById(rootView, id);
            if (orderNameTv == null) {
                break missingId;
            }

            id = R.id.price_tv;
            AppCompatTextView priceTv = ViewBindings.findChildViewById(rootView, id);
            if (priceTv == null) {
                break missingId;
            }

            id = R.id.self_pick_up_rl;
            RelativeLayout selfPickUpRl = ViewBindings.findChildViewById(rootView, id);
            if (selfPickUpRl == null) {
                break missingId;
            }

            id = R.id.service_phone_tv;
            AppCompatTextView servicePhoneTv = ViewBindings.findChildViewById(rootView, id);
            if (servicePhoneTv == null) {
                break missingId;
            }

            id = R.id.status_tv;
            AppCompatTextView statusTv = ViewBindings.findChildViewById(rootView, id);
            if (statusTv == null) {
                break missingId;
            }

            id = R.id.submit_bt;
            AppCompatButton submitBt = ViewBindings.findChildViewById(rootView, id);
            if (submitBt == null) {
                break missingId;
            }

            id = R.id.time1_tv;
            AppCompatTextView time1Tv = ViewBindings.findChildViewById(rootView, id);
            if (time1Tv == null) {
                break missingId;
            }

            id = R.id.time2_tv;
            AppCompatTextView time2Tv = ViewBindings.findChildViewById(rootView, id);
            if (time2Tv == null) {
                break missingId;
            }

            id = R.id.tips_tv;
            AppCompatTextView tipsTv = ViewBindings.findChildViewById(rootView, id);
            if (tipsTv == null) {
                break missingId;
            }

            // Arguments are passed by position, and most of them share the AppCompatTextView type.
            // Reordering the constructor parameters without changing this call would still compile
            // but would put views in the wrong fields.
            return new ActivityBagOrderDetailBinding((LinearLayout) rootView, addressGl,
                    auctionDetailTv, backIv, coverIv, createTimeTv, deliveryAddressTv,
                    deliveryNameTv, deliveryPhoneTv, detailTv, expressDeliveryRl, leaveMsgTv,
                    loveValueTv, numberTv, orderNameTv, priceTv, selfPickUpRl, servicePhoneTv,
                    statusTv, submitBt, time1Tv, time2Tv, tipsTv);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

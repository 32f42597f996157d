/*
 * Binds the auction order detail layout to thirty-five typed views under a LinearLayout root. Both
 * inflate overloads end in bind, which looks the ids up in alphabetical order of their names; the
 * constructor then takes the views by position. A layout lacking any one of them cannot be bound
 * at all. The exception names only the first absent id in that order, so a layout lacking several
 * reports them one per run. Besides text and image views, the set includes a checkbox, a
 * ConstraintLayout, three LinearLayout groups and a RecyclerView, each held as found for the
 * screen to fill.
 */
package com.dorririx.yanwangge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorririx.yanwangge.R;

/**
 * Holds the views of activity_mine_auction_order_detail, one final field per id the auction order
 * detail screen uses. bind throws before the constructor runs if any lookup comes back null, so
 * every field is non-null.
 */
public final class ActivityMineAuctionOrderDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView addAddressTv;

    /**
     * Held as a ConstraintLayout container, so only ViewGroup and View operations such as
     * visibility apply to it, not setText.
     */
    @NonNull
    public final ConstraintLayout addressGl;

    @NonNull
    public final AppCompatTextView addressTv;

    /**
     * This is the one checkable view in the set. Its checked state lives on this view object and
     * is read or changed through isChecked and setChecked.
     */
    @NonNull
    public final AppCompatCheckBox agreementCheckBox;

    @NonNull
    public final AppCompatTextView agreementTv;

    @NonNull
    public final AppCompatTextView amountTv;

    @NonNull
    public final AppCompatImageView backIv;

    @NonNull
    public final AppCompatTextView bankAccountNameTv;

    @NonNull
    public final AppCompatTextView bankBranchTv;

    @NonNull
    public final AppCompatTextView bankNameTv;

    @NonNull
    public final AppCompatTextView bankNoTv;

    @NonNull
    public final AppCompatImageView coverIv;

    /**
     * deliveryAgreementLl, paymentVoucherLl and userInfoLl are LinearLayout groups, so each stands
     * for a block of child views rather than a single piece of content.
     */
    @NonNull
    public final LinearLayout deliveryAgreementLl;

    @NonNull
    public final AppCompatTextView expressTv;

    /**
     * Typed as AppCompatImageView. bind assigns the free_shipping_tv lookup to this type, so the
     * layout's view must be an image view or bind fails with a ClassCastException.
     */
    @NonNull
    public final AppCompatImageView freeShippingTv;

    @NonNull
    public final AppCompatTextView leaveMsgTv;

    @NonNull
    public final AppCompatTextView nameTv;

    /**
     * numTv and numberTv come from two different ids, num_tv and number_tv. Each is looked up and
     * required on its own, and one cannot stand in for the other.
     */
    @NonNull
    public final AppCompatTextView numTv;

    @NonNull
    public final AppCompatTextView numberTv;

    @NonNull
    public final AppCompatTextView operatingTv;

    @NonNull
    public final AppCompatTextView orderNameTv;

    @NonNull
    public final LinearLayout paymentVoucherLl;

    @NonNull
    public final AppCompatTextView phoneTv;

    @NonNull
    public final AppCompatTextView priceTv;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView sourceTv;

    @NonNull
    public final AppCompatTextView statusTv;

    /**
     * time1Tv through time4Tv are four separate required views. A layout with fewer than all four
     * of these ids fails in bind.
     */
    @NonNull
    public final AppCompatTextView time1Tv;

    @NonNull
    public final AppCompatTextView time2Tv;

    @NonNull
    public final AppCompatTextView time3Tv;

    @NonNull
    public final AppCompatTextView time4Tv;

    /**
     * tips1Tv and tips2Tv follow the same rule: two distinct ids, both required.
     */
    @NonNull
    public final AppCompatTextView tips1Tv;

    @NonNull
    public final AppCompatTextView tips2Tv;

    @NonNull
    public final AppCompatTextView totalPriceTv;

    @NonNull
    public final LinearLayout userInfoLl;

    /**
     * Thirty-six positional parameters, most of them AppCompatTextView. The order here must match
     * bind's constructor call exactly; two swapped text views would compile and silently bind each
     * field to the other view.
     */
    public ActivityMineAuctionOrderDetailBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView addAddressTv, @NonNull ConstraintLayout addressGl,
            @NonNull AppCompatTextView addressTv, @NonNull AppCompatCheckBox agreementCheckBox,
            @NonNull AppCompatTextView agreementTv, @NonNull AppCompatTextView amountTv,
            @NonNull AppCompatImageView backIv, @NonNull AppCompatTextView bankAccountNameTv,
            @NonNull AppCompatTextView bankBranchTv, @NonNull AppCompatTextView bankNameTv,
            @NonNull AppCompatTextView bankNoTv, @NonNull AppCompatImageView coverIv,
            @NonNull LinearLayout deliveryAgreementLl, @NonNull AppCompatTextView expressTv,
            @NonNull AppCompatImageView freeShippingTv, @NonNull AppCompatTextView leaveMsgTv,
            @NonNull AppCompatTextView nameTv, @NonNull AppCompatTextView numTv,
            @NonNull AppCompatTextView numberTv, @NonNull AppCompatTextView operatingTv,
            @NonNull AppCompatTextView orderNameTv, @NonNull LinearLayout paymentVoucherLl,
            @NonNull AppCompatTextView phoneTv, @NonNull AppCompatTextView priceTv,
            @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView sourceTv,
            @NonNull AppCompatTextView statusTv, @NonNull AppCompatTextView time1Tv,
            @NonNull AppCompatTextView time2Tv, @NonNull AppCompatTextView time3Tv,
            @NonNull AppCompatTextView time4Tv, @NonNull AppCompatTextView tips1Tv,
            @NonNull AppCompatTextView tips2Tv, @NonNull AppCompatTextView totalPriceTv,
            @NonNull LinearLayout userInfoLl) {
        this.rootView = rootView;
        this.addAddressTv = addAddressTv;
        this.addressGl = addressGl;
        this.addressTv = addressTv;
        this.agreementCheckBox = agreementCheckBox;
        this.agreementTv = agreementTv;
        this.amountTv = amountTv;
        this.backIv = backIv;
        this.bankAccountNameTv = bankAccountNameTv;
        this.bankBranchTv = bankBranchTv;
        this.bankNameTv = bankNameTv;
        this.bankNoTv = bankNoTv;
        this.coverIv = coverIv;
        this.deliveryAgreementLl = deliveryAgreementLl;
        this.expressTv = expressTv;
        this.freeShippingTv = freeShippingTv;
        this.leaveMsgTv = leaveMsgTv;
        this.nameTv = nameTv;
        this.numTv = numTv;
        this.numberTv = numberTv;
        this.operatingTv = operatingTv;
        this.orderNameTv = orderNameTv;
        this.paymentVoucherLl = paymentVoucherLl;
        this.phoneTv = phoneTv;
        this.priceTv = priceTv;
        this.recyclerView = recyclerView;
        this.sourceTv = sourceTv;
        this.statusTv = statusTv;
        this.time1Tv = time1Tv;
        this.time2Tv = time2Tv;
        this.time3Tv = time3Tv;
        this.time4Tv = time4Tv;
        this.tips1Tv = tips1Tv;
        this.tips2Tv = tips2Tv;
        this.totalPriceTv = totalPriceTv;
        this.userInfoLl = userInfoLl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns rootView typed as LinearLayout, which narrows the View return type declared by
        // ViewBinding.
        return rootView;
    }

    @NonNull
    public static ActivityMineAuctionOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineAuctionOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so parent only shapes the root's layout params, and
        // attaching is done below.
        View root = inflater.inflate(R.layout.activity_mine_auction_order_detail, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true; parent must then be non-null, since it is not
            // checked.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineAuctionOrderDetailBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump past the constructor call to the error
        // lines with one break. The id variable stays assigned to the lookup that failed.
        missingId: {
            // This is the first of thirty-five lookups, in alphabetical id order. If
            // add_address_tv is absent, the error names it even when later ids are absent too.
            id = R.id.add_address_tv;
            AppCompatTextView addAddressTv = ViewBindings.findChildViewById(rootView, id);
            if (addAddressTv == null) {
                break missingId;
            }

            id = R.id.address_gl;
            // The generic lookup takes its type from the local, here ConstraintLayout. A view of
            // another class under address_gl throws a ClassCastException at this assignment, not
            // the missing-view NullPointerException.
            ConstraintLayout addressGl = ViewBindings.findChildViewById(rootView, id);
            if (addressGl == null) {
                break missingId;
            }

            id = R.id.address_tv;
            AppCompatTextView addressTv = ViewBindings.findChildViewById(rootView, id);
            if (addressTv == null) {
                break missingId;
            }

            id = R.id.agreement_check_box;
            AppCompatCheckBox agreementCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (agreementCheckBox == null) {
                break missingId;
            }

            id = R.id.agreement_tv;
            AppCompatTextView agreementTv = ViewBindings.findChildViewById(rootView, id);
            if (agreementTv == null) {
                break missingId;
            }

            id = R.id.amount_tv;
            AppCompatTextView amountTv = ViewBindings.findChildViewById(rootView, id);
            if (amountTv == null) {
                break missingId;
            }

            id = R.id.back_iv;
            AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.bank_account_name_tv;
            AppCompatTextView bankAccountNameTv = ViewBindings.findChildViewById(rootView, id);
            if (bankAccountNameTv == null) {
                break missingId;
            }

            id = R.id.bank_branch_tv;
            AppCompatTextView bankBranchTv = ViewBindings.findChildViewById(rootView, id);
            if (bankBranchTv == null) {
                break missingId;
            }

            id = R.id.bank_name_tv;
            AppCompatTextView bankNameTv = ViewBindings.findChildViewById(rootView, id);
            if (bankNameTv == null) {
                break missingId;
            }

            id = R.id.bank_no_tv;
            AppCompatTextView bankNoTv = ViewBindings.findChildViewById(rootView, id);
            if (bankNoTv == null) {
                break missingId;
            }

            id = R.id.cover_iv;
            AppCompatImageView coverIv = ViewBindings.findChildViewById(rootView, id);
            if (coverIv == null) {
                break missingId;
            }

            id = R.id.delivery_agreement_ll;
            LinearLayout deliveryAgreementLl = ViewBindings.findChildViewById(rootView, id);
            if (deliveryAgreementLl == null) {
                break missingId;
            }

            id = R.id.express_tv;
            AppCompatTextView expressTv = ViewBindings.findChildViewById(rootView, id);
            if (expressTv == null) {
                break missingId;
            }

            // The lookup is assigned to AppCompatImageView, matching the field's type, so the view
            // under free_shipping_tv has to be an image view.
            id = R.id.free_shipping_tv;
            AppCompatImageView freeShippingTv = ViewBindings.findChildViewById(rootView, id);
            if (freeShippingTv == null) {
                break missingId;
            }

            id = R.id.leave_msg_tv;
            AppCompatTextView leaveMsgTv = ViewBindings.findChildViewById(rootView, id);
            if (leaveMsgTv == null) {
                break missingId;
            }

            id = R.id.name_tv;
            AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.num_tv;
            AppCompatTextView numTv = ViewBindings.findChildViewById(rootView, id);
            if (numTv == null) {
                break missingId;
            }

            id = R.id.number_tv;
            AppCompatTextView numberTv = ViewBindings.findChildViewById(rootView, id);
            if (numberTv == null) {
                break missingId;
            }

            id = R.id.operating_tv;
            AppCompatTextView operatingTv = ViewBindings.findChildViewById(rootView, id);
            if (operatingTv == null) {
                break missingId;
            }

            id = R.id.order_name_tv;
            AppCompatTextView orderNameTv = ViewBindings.findChildViewById(rootView, id);
            if (orderNameTv == null) {
                break missingId;
            }

            id = R.id.payment_voucher_ll;
            LinearLayout paymentVoucherLl = ViewBindings.findChildViewById(rootView, id);
            if (paymentVoucherLl == null) {
                break missingId;
            }

            id = R.id.phone_tv;
            AppCompatTextView phoneTv = ViewBindings.findChildViewById(rootView, id);
            if (phoneTv == null) {
                break missingId;
            }

            id = R.id.price_tv;
            AppCompatTextView priceTv = ViewBindings.findChildViewById(rootView, id);
            if (priceTv == null) {
                break missingId;
            }

            // The screen's only list. The binding leaves adapter and layout manager unset.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.source_tv;
            AppCompatTextView sourceTv = ViewBindings.findChildViewById(rootView, id);
            if (sourceTv == null) {
                break missingId;
            }

            id = R.id.status_tv;
            AppCompatTextView statusTv = ViewBindings.findChildViewById(rootView, id);
            if (statusTv == null) {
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

            id = R.id.time3_tv;
            AppCompatTextView time3Tv = ViewBindings.findChildViewById(rootView, id);
            if (time3Tv == null) {
                break missingId;
            }

            id = R.id.time4_tv;
            AppCompatTextView time4Tv = ViewBindings.findChildViewById(rootView, id);
            if (time4Tv == null) {
                break missingId;
            }

            id = R.id.tips1_tv;
            AppCompatTextView tips1Tv = ViewBindings.findChildViewById(rootView, id);
            if (tips1Tv == null) {
                break missingId;
            }

            id = R.id.tips2_tv;
            AppCompatTextView tips2Tv = ViewBindings.findChildViewById(rootView, id);
            if (tips2Tv == null) {
                break missingId;
            }

            id = R.id.total_price_tv;
            AppCompatTextView totalPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (totalPriceTv == null) {
                break missingId;
            }

            // This is the last lookup. Control reaches the constructor only after all thirty-five
            // have returned non-null.
            id = R.id.user_info_ll;
            LinearLayout userInfoLl = ViewBindings.findChildViewById(rootView, id);
            if (userInfoLl == null) {
                break missingId;
            }

            // Casts the root to LinearLayout, so a layout with another root type throws a
            // ClassCastException here. The arguments follow the constructor's parameter order one
            // for one.
            return new ActivityMineAuctionOrderDetailBinding((LinearLayout) rootView, addAddressTv,
                    addressGl, addressTv, agreementCheckBox, agreementTv, amountTv, backIv,
                    bankAccountNameTv, bankBranchTv, bankNameTv, bankNoTv, coverIv,
                    deliveryAgreementLl, expressTv, freeShippingTv, leaveMsgTv, nameTv, numTv,
                    numberTv, operatingTv, orderNameTv, paymentVoucherLl, phoneTv, priceTv,
                    recyclerView, sourceTv, statusTv, time1Tv, time2Tv, time3Tv, time4Tv, tips1Tv,
                    tips2Tv, totalPriceTv, userInfoLl);
        }
        // getResourceName turns the numeric id into its package:id/entry name, so the message
        // identifies the absent view by its layout name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed, non-null access to every view that the order-detail layout must contain, so callers
 * read them as fields instead of doing repeated lookups. Both inflate methods build the tree from
 * R.layout.activity_mine_shopping_order_detail and hand its root to bind. bind looks up each
 * required child in turn, then either builds the object or throws. Because of that, an instance
 * never exists with a null field. All fields are set once by the constructor, and getRoot returns
 * the LinearLayout that bind received.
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

import com.dorririx.yanwangge.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and assigned only in the constructor, so the references stay fixed to the
 * views of one inflated tree; inflating again needs a new instance.
 */
public final class ActivityMineShoppingOrderDetailBinding implements ViewBinding {
    /**
     * This is the root passed to bind, cast to LinearLayout there, so a layout whose top element
     * is another class cannot produce an instance.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Bound from R.id.address_gl; like every field below, it is non-null because bind throws
     * instead of constructing when an id is absent.
     */
    @NonNull
    public final ConstraintLayout addressLayout;

    @NonNull
    public final AppCompatImageView addressIcon;

    @NonNull
    public final AppCompatTextView addressText;

    /**
     * This is the only check box in the binding; its checked state lives in the view, not in this
     * object, so read it from the field each time it is needed.
     */
    @NonNull
    public final AppCompatCheckBox agreeCheckBox;

    @NonNull
    public final AppCompatImageView arrowIcon;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final AppCompatTextView cashAmountText;

    @NonNull
    public final AppCompatTextView cashLeaveMsgText;

    /**
     * Bound from R.id.cash_ll. The cash text views that follow are looked up from the root, not
     * from this layout, so bind finds them wherever they sit in the tree.
     */
    @NonNull
    public final LinearLayout cashLayout;

    @NonNull
    public final AppCompatTextView cashNumText;

    @NonNull
    public final AppCompatTextView cashPriceText;

    @NonNull
    public final AppCompatTextView commodityNameText;

    @NonNull
    public final AppCompatTextView contributionLeaveMsgText;

    @NonNull
    public final LinearLayout contributionLayout;

    @NonNull
    public final AppCompatTextView contributionNumText;

    @NonNull
    public final AppCompatTextView contributionPriceText;

    @NonNull
    public final AppCompatImageView coverIcon;

    @NonNull
    public final LinearLayout deliveryAgreementLayout;

    @NonNull
    public final AppCompatTextView deliveryAgreementText;

    @NonNull
    public final AppCompatTextView detailText;

    /**
     * Looked up under R.id.free_shipping_tv but declared as AppCompatImageView, so the layout
     * element with that id must be an image view or bind fails at the assignment with
     * ClassCastException.
     */
    @NonNull
    public final AppCompatImageView freeShippingIcon;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView numberText;

    @NonNull
    public final AppCompatTextView operatingText;

    @NonNull
    public final AppCompatTextView phoneText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView servicePhoneText;

    @NonNull
    public final ConstraintLayout statusLayout;

    @NonNull
    public final AppCompatTextView statusText;

    /**
     * time1Text, time2Text and time3Text are three separate required views, and the layout must
     * define all three, since any one missing makes bind throw.
     */
    @NonNull
    public final AppCompatTextView time1Text;

    @NonNull
    public final AppCompatTextView time2Text;

    @NonNull
    public final AppCompatTextView time3Text;

    @NonNull
    public final AppCompatTextView tipsText;

    public ActivityMineShoppingOrderDetailBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout addressLayout, @NonNull AppCompatImageView addressIcon,
            @NonNull AppCompatTextView addressText, @NonNull AppCompatCheckBox agreeCheckBox,
            @NonNull AppCompatImageView arrowIcon, @NonNull AppCompatImageView backIcon,
            @NonNull AppCompatTextView cashAmountText, @NonNull AppCompatTextView cashLeaveMsgText,
            @NonNull LinearLayout cashLayout, @NonNull AppCompatTextView cashNumText,
            @NonNull AppCompatTextView cashPriceText, @NonNull AppCompatTextView commodityNameText,
            @NonNull AppCompatTextView contributionLeaveMsgText,
            @NonNull LinearLayout contributionLayout, @NonNull AppCompatTextView contributionNumText,
            @NonNull AppCompatTextView contributionPriceText, @NonNull AppCompatImageView coverIcon,
            @NonNull LinearLayout deliveryAgreementLayout,
            @NonNull AppCompatTextView deliveryAgreementText, @NonNull AppCompatTextView detailText,
            @NonNull AppCompatImageView freeShippingIcon, @NonNull AppCompatTextView nameText,
            @NonNull AppCompatTextView numberText, @NonNull AppCompatTextView operatingText,
            @NonNull AppCompatTextView phoneText, @NonNull AppCompatTextView priceText,
            @NonNull AppCompatTextView servicePhoneText,
            @NonNull ConstraintLayout statusLayout, @NonNull AppCompatTextView statusText,
            @NonNull AppCompatTextView time1Text, @NonNull AppCompatTextView time2Text,
            @NonNull AppCompatTextView time3Text, @NonNull AppCompatTextView tipsText) {
        this.rootView = rootView;
        this.addressLayout = addressLayout;
        this.addressIcon = addressIcon;
        this.addressText = addressText;
        this.agreeCheckBox = agreeCheckBox;
        this.arrowIcon = arrowIcon;
        this.backIcon = backIcon;
        this.cashAmountText = cashAmountText;
        this.cashLeaveMsgText = cashLeaveMsgText;
        this.cashLayout = cashLayout;
        this.cashNumText = cashNumText;
        this.cashPriceText = cashPriceText;
        this.commodityNameText = commodityNameText;
        this.contributionLeaveMsgText = contributionLeaveMsgText;
        this.contributionLayout = contributionLayout;
        this.contributionNumText = contributionNumText;
        this.contributionPriceText = contributionPriceText;
        this.coverIcon = coverIcon;
        this.deliveryAgreementLayout = deliveryAgreementLayout;
        this.deliveryAgreementText = deliveryAgreementText;
        this.detailText = detailText;
        this.freeShippingIcon = freeShippingIcon;
        this.nameText = nameText;
        this.numberText = numberText;
        this.operatingText = operatingText;
        this.phoneText = phoneText;
        this.priceText = priceText;
        this.servicePhoneText = servicePhoneText;
        this.statusLayout = statusLayout;
        this.statusText = statusText;
        this.time1Text = time1Text;
        this.time2Text = time2Text;
        this.time3Text = time3Text;
        this.tipsText = tipsText;
    }

    /**
     * Returns the same LinearLayout instance that bind cast, so lookups through getRoot() and the
     * fields refer to one tree.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so LayoutInflater has no container to build layout params from, and
     * the root's layout_ attributes from the XML are not applied.
     */
    @NonNull
    public static ActivityMineShoppingOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly; with a parent and false, the root gets that parent's layout params but stays
     * detached.
     */
    @NonNull
    public static ActivityMineShoppingOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attachToRoot, even when attaching, so LayoutInflater returns the
        // layout's own root rather than parent; bind needs that root to find the children and to
        // cast it.
        View root = inflater.inflate(R.layout.activity_mine_shopping_order_detail, parent, false);
        // Adding the root by hand after inflating keeps the layout params derived from parent and
        // still adds the root as parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        // If a required view is missing, bind throws here after the root may already have been
        // added to parent, so the root stays attached.
        return bind(root);
    }

    /**
     * Works on any view whose descendants carry the listed ids, including a root inflated
     * elsewhere. The lookups search below rootView, so the root's own id is never matched.
     */
    @NonNull
    public static ActivityMineShoppingOrderDetailBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first view that is missing.
        int id;
        // For example, if address_gl and address_iv are found but address_tv is not, id still
        // holds R.id.address_tv when the third check breaks, and none of the later views are
        // looked up.
        missingId: {
            id = R.id.address_gl;
            // The lookup is generic, so the result is cast to the declared type at this
            // assignment; a view with this id but another class throws ClassCastException instead
            // of counting as missing.
            ConstraintLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
            if (addressLayout == null) {
                break missingId;
            }

            id = R.id.address_iv;
            AppCompatImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
            if (addressIcon == null) {
                break missingId;
            }

            id = R.id.address_tv;
            AppCompatTextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.agree_cb;
            AppCompatCheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (agreeCheckBox == null) {
                break missingId;
            }

            id = R.id.arrow_iv;
            AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.back_iv;
            AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.cash_amount_tv;
            AppCompatTextView cashAmountText = ViewBindings.findChildViewById(rootView, id);
            if (cashAmountText == null) {
                break missingId;
            }

            id = R.id.cash_leave_msg_tv;
            AppCompatTextView cashLeaveMsgText = ViewBindings.findChildViewById(rootView, id);
            if (cashLeaveMsgText == null) {
                break missingId;
            }

            id = R.id.cash_ll;
            LinearLayout cashLayout = ViewBindings.findChildViewById(rootView, id);
            if (cashLayout == null) {
                break missingId;
            }

            id = R.id.cash_num_tv;
            AppCompatTextView cashNumText = ViewBindings.findChildViewById(rootView, id);
            if (cashNumText == null) {
                break missingId;
            }

            id = R.id.cash_price_tv;
            AppCompatTextView cashPriceText = ViewBindings.findChildViewById(rootView, id);
            if (cashPriceText == null) {
                break missingId;
            }

            id = R.id.commodity_name_tv;
            AppCompatTextView commodityNameText = ViewBindings.findChildViewById(rootView, id);
            if (commodityNameText == null) {
                break missingId;
            }

            id = R.id.contribution_leave_msg_tv;
            AppCompatTextView contributionLeaveMsgText = ViewBindings.findChildViewById(rootView, id);
            if (contributionLeaveMsgText == null) {
                break missingId;
            }

            id = R.id.contribution_ll;
            LinearLayout contributionLayout = ViewBindings.findChildViewById(rootView, id);
            if (contributionLayout == null) {
                break missingId;
            }

            id = R.id.contribution_num_tv;
            AppCompatTextView contributionNumText = ViewBindings.findChildViewById(rootView, id);
            if (contributionNumText == null) {
                break missingId;
            }

            id = R.id.contribution_price_tv;
            AppCompatTextView contributionPriceText = ViewBindings.findChildViewById(rootView, id);
            if (contributionPriceText == null) {
                break missingId;
            }

            id = R.id.cover_iv;
            AppCompatImageView coverIcon = ViewBindings.findChildViewById(rootView, id);
            if (coverIcon == null) {
                break missingId;
            }

            id = R.id.delivery_agreement_ll;
            LinearLayout deliveryAgreementLayout = ViewBindings.findChildViewById(rootView, id);
            if (deliveryAgreementLayout == null) {
                break missingId;
            }

            id = R.id.delivery_agreement_tv;
            AppCompatTextView deliveryAgreementText = ViewBindings.findChildViewById(rootView, id);
            if (deliveryAgreementText == null) {
                break missingId;
            }

            id = R.id.detail_tv;
            AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.free_shipping_tv;
            AppCompatImageView freeShippingIcon = ViewBindings.findChildViewById(rootView, id);
            if (freeShippingIcon == null) {
                break missingId;
            }

            id = R.id.name_tv;
            AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.number_tv;
            AppCompatTextView numberText = ViewBindings.findChildViewById(rootView, id);
            if (numberText == null) {
                break missingId;
            }

            id = R.id.operating_tv;
            AppCompatTextView operatingText = ViewBindings.findChildViewById(rootView, id);
            if (operatingText == null) {
                break missingId;
            }

            id = R.id.phone_tv;
            AppCompatTextView phoneText = ViewBindings.findChildViewById(rootView, id);
            if (phoneText == null) {
                break missingId;
            }

            id = R.id.price_tv;
            AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.service_phone_tv;
            AppCompatTextView servicePhoneText = ViewBindings.findChildViewById(rootView, id);
            if (servicePhoneText == null) {
                break missingId;
            }

            // status_cl must resolve to a ConstraintLayout and status_tv to a text view; the
            // lookup goes only by id, and the element class in the layout decides whether the
            // assignment succeeds.
            id = R.id.status_cl;
            ConstraintLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            id = R.id.status_tv;
            AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.time1_tv;
            AppCompatTextView time1Text = ViewBindings.findChildViewById(rootView, id);
            if (time1Text == null) {
                break missingId;
            }

            id = R.id.time2_tv;
            AppCompatTextView time2Text = ViewBindings.findChildViewById(rootView, id);
            if (time2Text == null) {
                break missingId;
            }

            id = R.id.time3_tv;
            AppCompatTextView time3Text = ViewBindings.findChildViewById(rootView, id);
            if (time3Text == null) {
                break missingId;
            }

            // This is the last required view, so if tips_tv alone is absent, all 32 earlier
            // lookups have already run and the error names tips_tv.
            id = R.id.tips_tv;
            AppCompatTextView tipsText = ViewBindings.findChildViewById(rootView, id);
            if (tipsText == null) {
                break missingId;
            }

            // Reached only after all 33 lookups succeed. The LinearLayout cast happens last, so a
            // layout with the right children but a different root class fails here with
            // ClassCastException, not with the missing-view error.
            return new ActivityMineShoppingOrderDetailBinding((LinearLayout) rootView, addressLayout,
                    addressIcon, addressText, agreeCheckBox, arrowIcon, backIcon, cashAmountText,
                    cashLeaveMsgText, cashLayout, cashNumText, cashPriceText, commodityNameText,
                    contributionLeaveMsgText, contributionLayout, contributionNumText,
                    contributionPriceText, coverIcon, deliveryAgreementLayout,
                    deliveryAgreementText, detailText, freeShippingIcon, nameText, numberText,
                    operatingText, phoneText, priceText, servicePhoneText, statusLayout, statusText,
                    time1Text, time2Text, time3Text, tipsText);
        }
        // Turns the numeric id into its resource name so the message is readable, for example
        // "com.dorririx.yanwangge:id/address_gl".
        String missingId = rootView.getResources().getResourceName(id);
        // Fails with NullPointerException carrying the resource name rather than returning null,
        // so no caller ever receives a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

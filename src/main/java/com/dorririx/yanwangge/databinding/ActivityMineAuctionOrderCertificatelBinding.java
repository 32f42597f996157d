/*
 * Maps the payment certificate layout onto nine typed views under a LinearLayout root. Either
 * inflate overload finishes in bind, so a binding exists only after every lookup there has
 * succeeded. Lookups run in the order of the constructor's parameters. The first id that is absent
 * stops the search and is reported by resource name in a NullPointerException. getRoot returns the
 * same root object that bind received.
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

import com.dorririx.yanwangge.R;

/**
 * Holds the views of activity_mine_auction_order_certificatel, one final field per id the payment
 * certificate screen uses. Every field is non-null once bind returns.
 */
public final class ActivityMineAuctionOrderCertificatelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView accountNameTv;

    @NonNull
    public final AppCompatImageView backIv;

    @NonNull
    public final AppCompatTextView bankBranchTv;

    @NonNull
    public final AppCompatTextView bankNameTv;

    @NonNull
    public final AppCompatTextView bankNoTv;

    @NonNull
    public final AppCompatTextView photoTv;

    @NonNull
    public final AppCompatTextView priceTv;

    /**
     * The binding stores the list view itself and sets no adapter or layout manager on it; that is
     * left to whoever uses the binding.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView submitTv;

    /**
     * Parameters are positional, and most share the AppCompatTextView type, so bind must pass them
     * in exactly this order. Swapping two text views would still compile but wire each field to
     * the wrong view.
     */
    public ActivityMineAuctionOrderCertificatelBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView accountNameTv, @NonNull AppCompatImageView backIv,
            @NonNull AppCompatTextView bankBranchTv, @NonNull AppCompatTextView bankNameTv,
            @NonNull AppCompatTextView bankNoTv, @NonNull AppCompatTextView photoTv,
            @NonNull AppCompatTextView priceTv, @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView submitTv) {
        this.rootView = rootView;
        this.accountNameTv = accountNameTv;
        this.backIv = backIv;
        this.bankBranchTv = bankBranchTv;
        this.bankNameTv = bankNameTv;
        this.bankNoTv = bankNoTv;
        this.photoTv = photoTv;
        this.priceTv = priceTv;
        this.recyclerView = recyclerView;
        this.submitTv = submitTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMineAuctionOrderCertificatelBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to take layout params from, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineAuctionOrderCertificatelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_mine_auction_order_certificatel, parent, false);
        if (attachToParent) {
            // This line is reached only with attachToParent true, and parent is not checked, so it
            // must be non-null in that case.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineAuctionOrderCertificatelBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes its id into id before searching, so a break out of this block
        // carries the failing id to the lines after it.
        missingId: {
            id = R.id.account_name_tv;
            AppCompatTextView accountNameTv = ViewBindings.findChildViewById(rootView, id);
            if (accountNameTv == null) {
                break missingId;
            }

            id = R.id.back_iv;
            AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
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

            id = R.id.photo_tv;
            AppCompatTextView photoTv = ViewBindings.findChildViewById(rootView, id);
            if (photoTv == null) {
                break missingId;
            }

            id = R.id.price_tv;
            AppCompatTextView priceTv = ViewBindings.findChildViewById(rootView, id);
            if (priceTv == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            // findChildViewById returns whatever type the local declares. If the view at
            // recycler_view is not a RecyclerView, this assignment fails with a ClassCastException
            // instead of breaking out.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.submit_tv;
            AppCompatTextView submitTv = ViewBindings.findChildViewById(rootView, id);
            if (submitTv == null) {
                break missingId;
            }

            return new ActivityMineAuctionOrderCertificatelBinding((LinearLayout) rootView,
                    accountNameTv, backIv, bankBranchTv, bankNameTv, bankNoTv, photoTv, priceTv,
                    recyclerView, submitTv);
        }
        // getResourceName turns the integer id into its full name, of the form package:id/entry,
        // so the message says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

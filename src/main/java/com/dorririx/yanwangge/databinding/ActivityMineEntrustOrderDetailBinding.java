/*
 * Binds the views of the activity_mine_entrust_order_detail layout to typed final fields, so
 * callers can reach them without their own lookups. Calls run from inflate to bind to the
 * constructor. The one-argument inflate passes a null parent. The three-argument inflate builds
 * the view tree and may attach it. bind finds each of the eighteen child views by id before it
 * builds the object. A missing view stops bind with an exception naming that id, so a returned
 * binding holds every view, and getRoot hands back the top LinearLayout.
 */
package com.dorririx.yanwangge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorririx.yanwangge.R;

public final class ActivityMineEntrustOrderDetailBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the view it is given to LinearLayout, so the layout's
   * root element must be that type.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up by the id auction_details_rl, whose name differs from this field, so a search of the
   * layout by field name will not find it.
   */
  @NonNull
  public final RelativeLayout auctionDetailsLayout;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final AppCompatTextView beginTimeTv;

  @NonNull
  public final AppCompatTextView clapPriceTv;

  @NonNull
  public final AppCompatImageView coverIv;

  @NonNull
  public final AppCompatTextView createTimeTv;

  @NonNull
  public final AppCompatTextView endTimeTv;

  @NonNull
  public final AppCompatTextView entrustTimeTv;

  @NonNull
  public final AppCompatTextView markupTv;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final AppCompatTextView numberTv;

  @NonNull
  public final AppCompatTextView originalPriceTitleTv;

  @NonNull
  public final AppCompatTextView originalPriceTv;

  @NonNull
  public final AppCompatTextView startingPriceTitleTv;

  @NonNull
  public final AppCompatTextView statusTv;

  @NonNull
  public final AppCompatTextView time1Tv;

  @NonNull
  public final AppCompatTextView tipsTv;

  @NonNull
  public final AppCompatTextView typeTv;

  /**
   * Only stores the references and checks none of them; the non-null guarantee comes from bind, so
   * code calling this directly must supply all nineteen views itself.
   */
  public ActivityMineEntrustOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout auctionDetailsLayout, @NonNull AppCompatImageView backIv,
      @NonNull AppCompatTextView beginTimeTv, @NonNull AppCompatTextView clapPriceTv,
      @NonNull AppCompatImageView coverIv, @NonNull AppCompatTextView createTimeTv,
      @NonNull AppCompatTextView endTimeTv, @NonNull AppCompatTextView entrustTimeTv,
      @NonNull AppCompatTextView markupTv, @NonNull AppCompatTextView nameTv,
      @NonNull AppCompatTextView numberTv, @NonNull AppCompatTextView originalPriceTitleTv,
      @NonNull AppCompatTextView originalPriceTv,
      @NonNull AppCompatTextView startingPriceTitleTv, @NonNull AppCompatTextView statusTv,
      @NonNull AppCompatTextView time1Tv, @NonNull AppCompatTextView tipsTv,
      @NonNull AppCompatTextView typeTv) {
    this.rootView = rootView;
    this.auctionDetailsLayout = auctionDetailsLayout;
    this.backIv = backIv;
    this.beginTimeTv = beginTimeTv;
    this.clapPriceTv = clapPriceTv;
    this.coverIv = coverIv;
    this.createTimeTv = createTimeTv;
    this.endTimeTv = endTimeTv;
    this.entrustTimeTv = entrustTimeTv;
    this.markupTv = markupTv;
    this.nameTv = nameTv;
    this.numberTv = numberTv;
    this.originalPriceTitleTv = originalPriceTitleTv;
    this.originalPriceTv = originalPriceTv;
    this.startingPriceTitleTv = startingPriceTitleTv;
    this.statusTv = statusTv;
    this.time1Tv = time1Tv;
    this.tipsTv = tipsTv;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineEntrustOrderDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned tree is detached and
    // gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineEntrustOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses parent only to build layout params and never adds the
    // view; attaching is done below, so the method still returns the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_mine_entrust_order_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The child lookups happen after any attaching, so a missing view throws only once the tree is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMineEntrustOrderDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // A break from any null check jumps past the return to the throw below. The checks run in the
    // order listed, so only the first missing view is reported: if begin_time_tv is absent, id
    // stays R.id.begin_time_tv and the remaining fifteen lookups never run.
    missingId: {
      id = R.id.auction_details_rl;
      // findChildViewById returns null when no view below rootView carries the id, and each check
      // here tests for that null.
      RelativeLayout auctionDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (auctionDetailsLayout == null) {
        break missingId;
      }

      id = R.id.back_iv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.begin_time_tv;
      AppCompatTextView beginTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (beginTimeTv == null) {
        break missingId;
      }

      id = R.id.clap_price_tv;
      AppCompatTextView clapPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (clapPriceTv == null) {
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

      id = R.id.end_time_tv;
      AppCompatTextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.entrust_time_tv;
      AppCompatTextView entrustTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (entrustTimeTv == null) {
        break missingId;
      }

      id = R.id.markup_tv;
      AppCompatTextView markupTv = ViewBindings.findChildViewById(rootView, id);
      if (markupTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.number_tv;
      AppCompatTextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.original_price_title_tv;
      AppCompatTextView originalPriceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceTitleTv == null) {
        break missingId;
      }

      id = R.id.original_price_tv;
      AppCompatTextView originalPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceTv == null) {
        break missingId;
      }

      id = R.id.starting_price_title_tv;
      AppCompatTextView startingPriceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (startingPriceTitleTv == null) {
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

      id = R.id.tips_tv;
      AppCompatTextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.type_tv;
      AppCompatTextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityMineEntrustOrderDetailBinding((LinearLayout) rootView,
          auctionDetailsLayout, backIv, beginTimeTv, clapPriceTv, coverIv, createTimeTv, endTimeTv,
          entrustTimeTv, markupTv, nameTv, numberTv, originalPriceTitleTv, originalPriceTv,
          startingPriceTitleTv, statusTv, time1Tv, tipsTv, typeTv);
    }
    // Converts the failing numeric id into its full resource name, in a package:id/begin_time_tv
    // form, so the message points at the layout entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

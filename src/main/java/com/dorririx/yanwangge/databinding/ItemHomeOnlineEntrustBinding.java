/*
 * Binds an entrust item with a ConstraintLayout root containing a cover image, a name, an entrust
 * text and three title/value text pairs for auction cycle, clap price and markup. Either inflate
 * overload inflates R.layout.item_home_online_entrust and routes the root to bind, which resolves
 * the nine children in order and constructs the binding. If any child is absent, bind throws a
 * NullPointerException carrying that view's resource name, so no binding exists with unset fields.
 */
package com.dorririx.yanwangge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorririx.yanwangge.R;

public final class ItemHomeOnlineEntrustBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Title views and their value views are separate fields, so label text and value text are set
   * independently.
   */
  @NonNull
  public final AppCompatTextView auctionCycleTitleTv;

  @NonNull
  public final AppCompatTextView auctionCycleTv;

  @NonNull
  public final AppCompatTextView clapPriceTitleTv;

  @NonNull
  public final AppCompatTextView clapPriceTv;

  @NonNull
  public final AppCompatImageView coverIv;

  @NonNull
  public final AppCompatTextView entrustTv;

  @NonNull
  public final AppCompatTextView markupTitleTv;

  @NonNull
  public final AppCompatTextView markupTv;

  @NonNull
  public final AppCompatTextView nameTv;

  /**
   * Nine child parameters in alphabetical field order, several of the same type, so argument order
   * alone decides which view lands in which field.
   */
  public ItemHomeOnlineEntrustBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView auctionCycleTitleTv, @NonNull AppCompatTextView auctionCycleTv,
      @NonNull AppCompatTextView clapPriceTitleTv, @NonNull AppCompatTextView clapPriceTv,
      @NonNull AppCompatImageView coverIv, @NonNull AppCompatTextView entrustTv,
      @NonNull AppCompatTextView markupTitleTv, @NonNull AppCompatTextView markupTv,
      @NonNull AppCompatTextView nameTv) {
    this.rootView = rootView;
    this.auctionCycleTitleTv = auctionCycleTitleTv;
    this.auctionCycleTv = auctionCycleTv;
    this.clapPriceTitleTv = clapPriceTitleTv;
    this.clapPriceTv = clapPriceTv;
    this.coverIv = coverIv;
    this.entrustTv = entrustTv;
    this.markupTitleTv = markupTitleTv;
    this.markupTv = markupTv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeOnlineEntrustBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view without a parent, so the root gets no layout params from its layout_
    // attributes; a container adding it later falls back to its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeOnlineEntrustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching is done by hand below so that
    // bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_home_online_entrust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeOnlineEntrustBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.auction_cycle_title_tv;
      // Lookups run in alphabetical order of ID, starting with auction_cycle_title_tv, and this
      // order decides which ID the error reports when several are missing.
      AppCompatTextView auctionCycleTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (auctionCycleTitleTv == null) {
        break missingId;
      }

      id = R.id.auction_cycle_tv;
      AppCompatTextView auctionCycleTv = ViewBindings.findChildViewById(rootView, id);
      if (auctionCycleTv == null) {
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

      id = R.id.cover_iv;
      AppCompatImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.entrust_tv;
      AppCompatTextView entrustTv = ViewBindings.findChildViewById(rootView, id);
      if (entrustTv == null) {
        break missingId;
      }

      id = R.id.markup_title_tv;
      AppCompatTextView markupTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (markupTitleTv == null) {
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

      return new ItemHomeOnlineEntrustBinding((ConstraintLayout) rootView, auctionCycleTitleTv,
          auctionCycleTv, clapPriceTitleTv, clapPriceTv, coverIv, entrustTv, markupTitleTv,
          markupTv, nameTv);
    }
    // The message uses the full resource name; for example, if only markup_tv and name_tv are
    // missing it reports package:id/markup_tv, because markup_tv is tried first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

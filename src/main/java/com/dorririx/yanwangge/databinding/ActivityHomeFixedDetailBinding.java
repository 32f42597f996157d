/*
 * Binds R.layout.activity_home_fixed_detail to its LinearLayout root and sixteen typed child
 * fields. These include a BannerViewPager, a RecyclerView and two LinearLayout groups. Both
 * inflate overloads build the tree and delegate to bind. bind resolves each id in turn, stops at
 * the first absent one and throws a NullPointerException naming it, so a returned instance has
 * every field set.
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
import com.zhpan.bannerview.BannerViewPager;

public final class ActivityHomeFixedDetailBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; every child field is found beneath it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final AppCompatTextView buyTv;

  @NonNull
  public final AppCompatTextView clapPriceTv;

  @NonNull
  public final AppCompatTextView dLabel;

  @NonNull
  public final AppCompatTextView dTv;

  @NonNull
  public final AppCompatTextView hTv;

  @NonNull
  public final AppCompatTextView invNumTv;

  @NonNull
  public final AppCompatTextView loveValueTv;

  @NonNull
  public final AppCompatTextView mTv;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView sTv;

  @NonNull
  public final LinearLayout statusRl;

  @NonNull
  public final AppCompatTextView statusTv;

  @NonNull
  public final LinearLayout timeRl;

  /**
   * Assigns the arguments without checks; only bind guarantees they are non-null. Most parameters
   * are AppCompatTextView, so the argument order must match the call in bind exactly, or views
   * would end up in the wrong fields without any compile error.
   */
  public ActivityHomeFixedDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backIv, @NonNull BannerViewPager banner,
      @NonNull AppCompatTextView buyTv, @NonNull AppCompatTextView clapPriceTv,
      @NonNull AppCompatTextView dLabel, @NonNull AppCompatTextView dTv,
      @NonNull AppCompatTextView hTv, @NonNull AppCompatTextView invNumTv,
      @NonNull AppCompatTextView loveValueTv, @NonNull AppCompatTextView mTv,
      @NonNull AppCompatTextView nameTv, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView sTv, @NonNull LinearLayout statusRl,
      @NonNull AppCompatTextView statusTv, @NonNull LinearLayout timeRl) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.banner = banner;
    this.buyTv = buyTv;
    this.clapPriceTv = clapPriceTv;
    this.dLabel = dLabel;
    this.dTv = dTv;
    this.hTv = hTv;
    this.invNumTv = invNumTv;
    this.loveValueTv = loveValueTv;
    this.mTv = mTv;
    this.nameTv = nameTv;
    this.recyclerView = recyclerView;
    this.sTv = sTv;
    this.statusRl = statusRl;
    this.statusTv = statusTv;
    this.timeRl = timeRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes produce no LayoutParams until the
   * caller attaches it somewhere.
   */
  @NonNull
  public static ActivityHomeFixedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static ActivityHomeFixedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout root itself, which
    // bind needs. If attachment is requested, it happens on the next lines.
    View root = inflater.inflate(R.layout.activity_home_fixed_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeFixedDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out of this block with id still set, skipping the return and
    // reaching the throw. Example: with both banner and time_rl absent, checking stops at banner,
    // the second lookup.
    missingId: {
      id = R.id.back_iv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.banner;
      BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.buy_tv;
      AppCompatTextView buyTv = ViewBindings.findChildViewById(rootView, id);
      if (buyTv == null) {
        break missingId;
      }

      id = R.id.clap_price_tv;
      AppCompatTextView clapPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (clapPriceTv == null) {
        break missingId;
      }

      // This lookup uses the id d, and its result is stored in dLabel; the following lookup, d_tv,
      // fills dTv.
      id = R.id.d;
      AppCompatTextView dLabel = ViewBindings.findChildViewById(rootView, id);
      if (dLabel == null) {
        break missingId;
      }

      id = R.id.d_tv;
      AppCompatTextView dTv = ViewBindings.findChildViewById(rootView, id);
      if (dTv == null) {
        break missingId;
      }

      id = R.id.h_tv;
      AppCompatTextView hTv = ViewBindings.findChildViewById(rootView, id);
      if (hTv == null) {
        break missingId;
      }

      id = R.id.inv_num_tv;
      AppCompatTextView invNumTv = ViewBindings.findChildViewById(rootView, id);
      if (invNumTv == null) {
        break missingId;
      }

      id = R.id.love_value_tv;
      AppCompatTextView loveValueTv = ViewBindings.findChildViewById(rootView, id);
      if (loveValueTv == null) {
        break missingId;
      }

      id = R.id.m_tv;
      AppCompatTextView mTv = ViewBindings.findChildViewById(rootView, id);
      if (mTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.s_tv;
      AppCompatTextView sTv = ViewBindings.findChildViewById(rootView, id);
      if (sTv == null) {
        break missingId;
      }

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

      // Reached only after all sixteen lookups succeed. The cast requires the layout root to be a
      // LinearLayout.
      return new ActivityHomeFixedDetailBinding((LinearLayout) rootView, backIv, banner, buyTv,
          clapPriceTv, dLabel, dTv, hTv, invNumTv, loveValueTv, mTv, nameTv, recyclerView, sTv,
          statusRl, statusTv, timeRl);
    }
    // id names the view whose lookup returned null; its resource name is put into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

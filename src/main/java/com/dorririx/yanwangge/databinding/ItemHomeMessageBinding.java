/*
 * Binds a message card inflated from R.layout.item_home_message under a LinearLayout root. The
 * card has a title, subtitle, time and detail text, plus three repeated message rows, each a
 * LinearLayout holding its own title and content text. Both inflate overloads create the tree and
 * pass its root to bind, which resolves the thirteen children in a fixed order and constructs the
 * binding only when all are present. A missing child aborts with a NullPointerException naming it,
 * so holders never see a partly bound card.
 */
package com.dorririx.yanwangge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorririx.yanwangge.R;

public final class ItemHomeMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as a plain TextView rather than AppCompatTextView, so the layout may use either class
   * for detail_tv.
   */
  @NonNull
  public final TextView detailTv;

  @NonNull
  public final AppCompatTextView message1ContentTv;

  /**
   * Container for the first message row; message2Ll and message3Ll play the same role for rows two
   * and three, so each whole row is reachable through one view.
   */
  @NonNull
  public final LinearLayout message1Ll;

  @NonNull
  public final AppCompatTextView message1TitleTv;

  @NonNull
  public final AppCompatTextView message2ContentTv;

  @NonNull
  public final LinearLayout message2Ll;

  @NonNull
  public final AppCompatTextView message2TitleTv;

  @NonNull
  public final AppCompatTextView message3ContentTv;

  @NonNull
  public final LinearLayout message3Ll;

  @NonNull
  public final AppCompatTextView message3TitleTv;

  @NonNull
  public final AppCompatTextView subTitleTv;

  @NonNull
  public final AppCompatTextView timeTv;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * Parameters follow the field order, which is alphabetical by field name; swapping two arguments
   * of the same type would compile but bind the wrong views.
   */
  public ItemHomeMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView detailTv,
      @NonNull AppCompatTextView message1ContentTv, @NonNull LinearLayout message1Ll,
      @NonNull AppCompatTextView message1TitleTv, @NonNull AppCompatTextView message2ContentTv,
      @NonNull LinearLayout message2Ll, @NonNull AppCompatTextView message2TitleTv,
      @NonNull AppCompatTextView message3ContentTv, @NonNull LinearLayout message3Ll,
      @NonNull AppCompatTextView message3TitleTv, @NonNull AppCompatTextView subTitleTv,
      @NonNull AppCompatTextView timeTv, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.detailTv = detailTv;
    this.message1ContentTv = message1ContentTv;
    this.message1Ll = message1Ll;
    this.message1TitleTv = message1TitleTv;
    this.message2ContentTv = message2ContentTv;
    this.message2Ll = message2Ll;
    this.message2TitleTv = message2TitleTv;
    this.message3ContentTv = message3ContentTv;
    this.message3Ll = message3Ll;
    this.message3TitleTv = message3TitleTv;
    this.subTitleTv = subTitleTv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned and bound; the
    // parent still shapes its layout params, and attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_home_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.detail_tv;
      // Each lookup assigns through an unchecked generic cast, so a view found under this ID but
      // of the wrong class fails with ClassCastException at this assignment rather than being
      // reported as missing.
      TextView detailTv = ViewBindings.findChildViewById(rootView, id);
      if (detailTv == null) {
        break missingId;
      }

      id = R.id.message1_content_tv;
      AppCompatTextView message1ContentTv = ViewBindings.findChildViewById(rootView, id);
      if (message1ContentTv == null) {
        break missingId;
      }

      // The row containers are looked up in the middle of the sequence, so a missing container is
      // reported only if every ID before it in this order resolved.
      id = R.id.message1_ll;
      LinearLayout message1Ll = ViewBindings.findChildViewById(rootView, id);
      if (message1Ll == null) {
        break missingId;
      }

      id = R.id.message1_title_tv;
      AppCompatTextView message1TitleTv = ViewBindings.findChildViewById(rootView, id);
      if (message1TitleTv == null) {
        break missingId;
      }

      id = R.id.message2_content_tv;
      AppCompatTextView message2ContentTv = ViewBindings.findChildViewById(rootView, id);
      if (message2ContentTv == null) {
        break missingId;
      }

      id = R.id.message2_ll;
      LinearLayout message2Ll = ViewBindings.findChildViewById(rootView, id);
      if (message2Ll == null) {
        break missingId;
      }

      id = R.id.message2_title_tv;
      AppCompatTextView message2TitleTv = ViewBindings.findChildViewById(rootView, id);
      if (message2TitleTv == null) {
        break missingId;
      }

      id = R.id.message3_content_tv;
      AppCompatTextView message3ContentTv = ViewBindings.findChildViewById(rootView, id);
      if (message3ContentTv == null) {
        break missingId;
      }

      id = R.id.message3_ll;
      LinearLayout message3Ll = ViewBindings.findChildViewById(rootView, id);
      if (message3Ll == null) {
        break missingId;
      }

      id = R.id.message3_title_tv;
      AppCompatTextView message3TitleTv = ViewBindings.findChildViewById(rootView, id);
      if (message3TitleTv == null) {
        break missingId;
      }

      id = R.id.sub_title_tv;
      AppCompatTextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      AppCompatTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemHomeMessageBinding((LinearLayout) rootView, detailTv, message1ContentTv,
          message1Ll, message1TitleTv, message2ContentTv, message2Ll, message2TitleTv,
          message3ContentTv, message3Ll, message3TitleTv, subTitleTv, timeTv, titleTv);
    }
    // id names the first absent view in lookup order; if all message1 views resolve but
    // message2_content_tv is absent, the error names message2_content_tv even when later views are
    // also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

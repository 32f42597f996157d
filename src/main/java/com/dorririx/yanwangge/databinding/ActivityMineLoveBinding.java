/*
 * Binds the activity_mine_love layout, which pairs a RecyclerView with SmartRefreshLayout header
 * and footer views, to final fields. inflate builds the tree and hands it to bind, which looks up
 * the seven child views by id in a fixed order. bind builds the binding only when every view is
 * found; otherwise it throws, naming the first missing id. getRoot returns the LinearLayout root.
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

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorririx.yanwangge.R;

public final class ActivityMineLoveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final AppCompatTextView loveTitleTv;

  @NonNull
  public final AppCompatTextView loveTv;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * refreshFooter, refreshHeader and refreshView are each looked up separately from rootView, so
   * the binding does not depend on how they are nested in the layout.
   */
  @NonNull
  public final ClassicsFooter refreshFooter;

  @NonNull
  public final ClassicsHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshView;

  /**
   * Stores the eight references unchecked; bind is what guarantees none is null.
   */
  public ActivityMineLoveBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView backIv,
      @NonNull AppCompatTextView loveTitleTv, @NonNull AppCompatTextView loveTv,
      @NonNull RecyclerView recyclerView, @NonNull ClassicsFooter refreshFooter,
      @NonNull ClassicsHeader refreshHeader, @NonNull SmartRefreshLayout refreshView) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.loveTitleTv = loveTitleTv;
    this.loveTv = loveTv;
    this.recyclerView = recyclerView;
    this.refreshFooter = refreshFooter;
    this.refreshHeader = refreshHeader;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineLoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineLoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the layout root is returned; attaching, if asked for, is done
    // next by hand.
    View root = inflater.inflate(R.layout.activity_mine_love, parent, false);
    // attachToParent true with a null parent fails here, since addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineLoveBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The first null lookup breaks here to the throw; if refresh_header is missing, id holds
    // R.id.refresh_header and refresh_view is never looked up.
    missingId: {
      id = R.id.back_iv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.love_title_tv;
      AppCompatTextView loveTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (loveTitleTv == null) {
        break missingId;
      }

      id = R.id.love_tv;
      AppCompatTextView loveTv = ViewBindings.findChildViewById(rootView, id);
      if (loveTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_footer;
      ClassicsFooter refreshFooter = ViewBindings.findChildViewById(rootView, id);
      if (refreshFooter == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      ClassicsHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityMineLoveBinding((LinearLayout) rootView, backIv, loveTitleTv, loveTv,
          recyclerView, refreshFooter, refreshHeader, refreshView);
    }
    // Translates the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

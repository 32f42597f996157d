// Stand-in for XPopup (not served by the package registries): a small centred box with a spinner
// and an optional title below it, built in code.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    /** How the wait is drawn; the app uses the spinner. */
    public enum Style {
        Spinner
    }

    private CharSequence title;
    private TextView titleView;

    /** bindLayoutId: the app always passes 0, the built-in look, which is the only one here. */
    public LoadingPopupView(Context context, int bindLayoutId) {
        super(context);
    }

    /** Shown below the spinner; empty or null hides it. May change while the popup shows. */
    public LoadingPopupView setTitle(CharSequence title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
            titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    /** The spinner is the one style here. */
    public LoadingPopupView setStyle(Style style) {
        return this;
    }

    @Override
    protected View createContentView() {
        float dp = getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = Math.round(20 * dp);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(10 * dp);
        box.setBackground(background);
        ProgressBar spinner = new ProgressBar(getContext());
        spinner.setIndeterminate(true);
        spinner.setIndeterminateTintList(ColorStateList.valueOf(Color.WHITE));
        box.addView(spinner);
        titleView = new TextView(getContext());
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(14);
        titleView.setPadding(0, Math.round(10 * dp), 0, 0);
        box.addView(titleView);
        setTitle(title);
        return box;
    }
}

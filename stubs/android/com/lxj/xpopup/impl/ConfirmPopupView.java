// Stand-in for XPopup (not served by the package registries): a centred popup with a title, a
// message, and cancel and confirm buttons, built in code.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Builds the title, message and button row in code when the content view is created, so the
 * setters and isHideCancel show only if set before then; each button calls its listener, then
 * dismisses unless popupInfo's autoDismiss is false.
 */
public class ConfirmPopupView extends CenterPopupView {
    /** Hides the cancel button, leaving confirm alone. */
    public boolean isHideCancel;
    private CharSequence title;
    private CharSequence content;
    private CharSequence confirmText = "确定";
    private CharSequence cancelText = "取消";
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;

    /** bindLayoutId: the app always passes 0, the built-in look, which is the only one here. */
    public ConfirmPopupView(Context context, int bindLayoutId) {
        super(context);
    }

    /** hint belongs to a text-input variant that the stand-in does not have; the app passes null. */
    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content, CharSequence hint) {
        this.title = title;
        this.content = content;
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence confirmText) {
        if (confirmText != null) this.confirmText = confirmText;
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence cancelText) {
        if (cancelText != null) this.cancelText = cancelText;
        return this;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    @Override
    protected View createContentView() {
        float dp = getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        int pad = Math.round(20 * dp);
        box.setPadding(pad, pad, pad, Math.round(8 * dp));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(10 * dp);
        box.setBackground(background);

        if (!TextUtils.isEmpty(title)) {
            TextView titleView = text(title, 17, Color.parseColor("#333333"));
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setGravity(Gravity.CENTER);
            box.addView(titleView);
        }
        if (!TextUtils.isEmpty(content)) {
            TextView contentView = text(content, 15, Color.parseColor("#666666"));
            contentView.setPadding(0, Math.round(12 * dp), 0, 0);
            box.addView(contentView);
        }
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        buttons.setPadding(0, Math.round(12 * dp), 0, 0);
        if (!isHideCancel) {
            TextView cancel = button(cancelText, Color.parseColor("#666666"));
            cancel.setOnClickListener(v -> {
                if (cancelListener != null) cancelListener.onCancel();
                if (popupInfo == null || popupInfo.autoDismiss == null || popupInfo.autoDismiss) dismiss();
            });
            buttons.addView(cancel);
        }
        TextView confirm = button(confirmText, Color.parseColor("#E53935"));
        confirm.setOnClickListener(v -> {
            if (confirmListener != null) confirmListener.onConfirm();
            if (popupInfo == null || popupInfo.autoDismiss == null || popupInfo.autoDismiss) dismiss();
        });
        buttons.addView(confirm);
        box.addView(buttons);
        return box;
    }

    private TextView text(CharSequence value, int sp, int color) {
        TextView view = new TextView(getContext());
        view.setText(value);
        view.setTextSize(sp);
        view.setTextColor(color);
        return view;
    }

    private TextView button(CharSequence value, int color) {
        TextView view = text(value, 15, color);
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }
}

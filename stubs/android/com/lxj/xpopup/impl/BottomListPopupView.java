// Stand-in for XPopup (not served by the package registries): a bottom popup listing strings, an
// optional title above them; a tap on a row reports it, built in code.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class BottomListPopupView extends BottomPopupView {
    private CharSequence title;
    private String[] data = new String[0];
    private OnSelectListener selectListener;

    /** bindLayoutId, bindItemLayoutId: the app always passes 0, the built-in look, the only one here. */
    public BottomListPopupView(Context context, int bindLayoutId, int bindItemLayoutId) {
        super(context);
    }

    /** iconIds: the app builds simple lists only, without icons. */
    public BottomListPopupView setStringData(CharSequence title, String[] data, int[] iconIds) {
        this.title = title;
        this.data = data == null ? new String[0] : data;
        return this;
    }

    /** The app's simple lists show no row as chosen (-1). */
    public BottomListPopupView setCheckedPosition(int checkedPosition) {
        return this;
    }

    public BottomListPopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    @Override
    protected View createContentView() {
        float dp = getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        box.setBackgroundColor(Color.WHITE);
        box.setPadding(0, Math.round(8 * dp), 0, Math.round(8 * dp));
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = row(title, Color.parseColor("#999999"));
            titleView.setGravity(Gravity.CENTER);
            box.addView(titleView);
        }
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView item = row(data[i], Color.parseColor("#333333"));
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(v -> {
                if (selectListener != null) selectListener.onSelect(position, data[position]);
                if (popupInfo == null || popupInfo.autoDismiss == null || popupInfo.autoDismiss) dismiss();
            });
            box.addView(item);
        }
        return box;
    }

    private TextView row(CharSequence value, int color) {
        TextView view = new TextView(getContext());
        view.setText(value);
        view.setTextSize(16);
        view.setTextColor(color);
        int pad = Math.round(14 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }
}

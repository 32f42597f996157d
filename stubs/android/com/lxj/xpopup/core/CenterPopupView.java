// Stand-in for XPopup (not served by the package registries): a popup whose content sits in the
// middle of the screen, clear of its sides.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    void placeContent(LayoutParams params) {
        params.gravity = Gravity.CENTER;
        int side = Math.round(32 * getResources().getDisplayMetrics().density);
        params.leftMargin = side;
        params.rightMargin = side;
    }
}

// Stand-in for XPopup (not served by the package registries): a popup is a full-screen overlay
// added over the current activity's content, holding the popup's own content view. show() adds it
// (building the content and calling onCreate() the first time), dismiss() removes it.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.util.KeyboardUtils;

public abstract class BasePopupView extends FrameLayout {
    private static final int SHADOW_COLOR = 0x7F000000;

    public PopupInfo popupInfo;
    private View contentView;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        // The overlay takes every touch that misses the content, so the screen behind stays still.
        setOnClickListener(v -> {
            if (PopupInfo.on(info().isDismissOnTouchOutside)) dismiss();
        });
    }

    /** The layout of the popup's content. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, the first time the popup is shown, after its content is in place. */
    protected void onCreate() {
    }

    /** The popup's content: getImplLayoutId() inflated; the built-in popups build theirs in code. */
    protected View createContentView() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
    }

    /** Where the content sits in the overlay. */
    void placeContent(LayoutParams params) {
        params.gravity = Gravity.CENTER;
    }

    public BasePopupView show() {
        if (showing) return this;
        Activity activity = activityOf(getContext());
        if (activity == null) throw new IllegalStateException("a popup is shown over an activity");
        ViewGroup host = activity.findViewById(android.R.id.content);
        setBackgroundColor(PopupInfo.on(info().hasShadowBg) ? SHADOW_COLOR : Color.TRANSPARENT);
        host.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        if (contentView == null) {
            contentView = createContentView();
            // Taps on the content stay inside it and never reach the overlay's dismiss.
            contentView.setClickable(true);
            ViewGroup.LayoutParams given = contentView.getLayoutParams();
            LayoutParams params = given == null
                    ? new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    : given instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) given) : new LayoutParams(given);
            placeContent(params);
            int maxWidth = info().maxWidth;
            if (maxWidth > 0 && (params.width < 0 || params.width > maxWidth)) {
                params.width = Math.min(maxWidth, getResources().getDisplayMetrics().widthPixels);
            }
            addView(contentView, params);
            onCreate();
        }
        return this;
    }

    public void dismiss() {
        dismissWith(null);
    }

    /** Removes the popup, then runs after (also when the popup was not showing). */
    public void dismissWith(Runnable after) {
        if (showing) {
            showing = false;
            KeyboardUtils.hideSoftInput(this);
            ViewGroup parent = (ViewGroup) getParent();
            if (parent != null) parent.removeView(this);
        }
        if (after != null) after.run();
    }

    PopupInfo info() {
        if (popupInfo == null) popupInfo = new PopupInfo();
        return popupInfo;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

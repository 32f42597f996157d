// Stand-in for XPopup (not served by the package registries): the settings a popup is shown with.
// The Boolean settings are boxed; null counts as true, like their defaults.
package com.lxj.xpopup.core;

public class PopupInfo {
    /** Whether the built-in popups (confirm, list) close themselves once a button or row is chosen. */
    public Boolean autoDismiss = true;
    /** Whether the screen behind the popup is dimmed. */
    public Boolean hasShadowBg = true;
    /** Whether a tap outside the popup's content closes it. */
    public Boolean isDismissOnTouchOutside = true;
    /** Kept for the callers that set it; the stand-in shows and hides without animation. */
    public int animationDuration;
    /** Widest the content may be, in pixels; 0 for no limit. */
    public int maxWidth;

    static boolean on(Boolean value) {
        return value == null || value;
    }
}

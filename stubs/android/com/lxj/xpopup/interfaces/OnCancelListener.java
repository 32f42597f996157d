// Stand-in for XPopup (not served by the package registries): told that a confirm popup's cancel
// button was tapped.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}

// Stand-in for XPopup (not served by the package registries): told which row of a bottom list
// popup was chosen.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}

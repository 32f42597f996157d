// Stand-in for XPopup (not served by the package registries): loads the picture an image viewer
// popup shows into its image view.
package com.lxj.xpopup.interfaces;

import android.widget.ImageView;

public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);
}

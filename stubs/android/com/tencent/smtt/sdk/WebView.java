// Stand-in for the X5 web kernel SDK's WebView (the SDK the registries serve contacts the vendor's
// servers as soon as it is initialised, which tests and the start command must not do): the
// platform WebView under the SDK's class name, so layouts that name it inflate and show pages with
// the platform kernel.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;

public class WebView extends android.webkit.WebView {
    public WebView(Context context) {
        super(context);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for the X5 web kernel SDK's entry point (the SDK the registries serve contacts the
// vendor's servers as soon as it is initialised, which tests and the start command must not do):
// reports that no X5 kernel can be used, so the app asks for a download (TbsDownloader), which
// never installs one; settings, listener and initialisation have nothing to act on.
package com.tencent.smtt.sdk;

import android.content.Context;

import java.util.Map;

public final class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5);
    }

    private QbSdk() {
    }

    public static void initTbsSettings(Map<String, Object> map) {
    }

    public static void setDownloadWithoutWifi(boolean enabled) {
    }

    /** No kernel is downloaded or installed, so the listener hears nothing. */
    public static void setTbsListener(TbsListener listener) {
    }

    /** No X5 kernel is installed or fetched here, so it can never be used. */
    public static boolean canOpenWebPlus(Context context) {
        return false;
    }

    /** There is no downloaded kernel to throw away. */
    public static void reset(Context context) {
    }

    /** Never reached: the app initialises only a usable or newly installed kernel, and there is neither. */
    public static void initX5Environment(Context context, PreInitCallback callback) {
    }
}

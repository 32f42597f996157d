// Stand-in for the X5 web kernel SDK's entry point (the SDK the registries serve contacts the
// vendor's servers as soon as it is initialised, which tests and the start command must not do):
// keeps the settings and listener it is given, reports that no X5 kernel can be used, and on
// initialisation tells the callback that the core is ready and that the views use the platform
// kernel, not X5.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5);
    }

    private static final Map<String, Object> settings = new HashMap<>();
    private static boolean downloadWithoutWifi;
    private static TbsListener tbsListener;

    private QbSdk() {
    }

    public static void initTbsSettings(Map<String, Object> map) {
        settings.putAll(map);
    }

    public static void setDownloadWithoutWifi(boolean enabled) {
        downloadWithoutWifi = enabled;
    }

    public static void setTbsListener(TbsListener listener) {
        tbsListener = listener;
    }

    /** No X5 kernel is installed or fetched here, so it can never be used. */
    public static boolean canOpenWebPlus(Context context) {
        return false;
    }

    /** There is no downloaded kernel to throw away. */
    public static void reset(Context context) {
    }

    /** Answers on the main thread, as the callback's work may touch views. */
    public static void initX5Environment(Context context, PreInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        });
    }
}

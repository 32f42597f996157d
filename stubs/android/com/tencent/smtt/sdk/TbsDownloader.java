// Stand-in for the X5 web kernel SDK's kernel downloader (the SDK the registries serve contacts the
// vendor's servers as soon as it is initialised, which tests and the start command must not do):
// no X5 kernel is fetched, so a download request starts nothing and the listener hears nothing,
// as when the download cannot start; web pages use the platform kernel.
package com.tencent.smtt.sdk;

import android.content.Context;

public final class TbsDownloader {
    private TbsDownloader() {
    }

    public static void startDownload(Context context, boolean force) {
    }
}

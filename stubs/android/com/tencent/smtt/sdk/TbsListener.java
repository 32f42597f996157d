// Stand-in for the X5 web kernel SDK's download listener (the SDK the registries serve contacts the
// vendor's servers as soon as it is initialised, which tests and the start command must not do):
// the kernel download events the app listens for.
package com.tencent.smtt.sdk;

public interface TbsListener {
    void onDownloadFinish(int code);

    void onInstallFinish(int code);

    void onDownloadProgress(int progress);
}

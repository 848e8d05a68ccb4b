/*
 * Callbacks for a download's progress, finished file or failure.
 */
package com.belteto.global;

import java.io.File;

public interface DownloadListener {
    void onProgress(int progress);
    void onFinish(File file);
    void onFailed(String errMsg);
}

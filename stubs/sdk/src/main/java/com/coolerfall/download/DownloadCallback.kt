// Stand-in for the coolerfall download manager library, which no registry serves: the callback of one download.
package com.coolerfall.download

/**
 * Told about one download, on the manager's worker thread: onStart once the server answers,
 * onProgress while the body is written, onRetry before each new attempt, then onSuccess or
 * onFailure.
 */
interface DownloadCallback {
    fun onStart(downloadId: Int, totalBytes: Long) {}

    fun onRetry(downloadId: Int) {}

    fun onProgress(downloadId: Int, bytesWritten: Long, totalBytes: Long) {}

    fun onSuccess(downloadId: Int, filepath: String) {}

    fun onFailure(downloadId: Int, statusCode: Int, errMsg: String?) {}
}

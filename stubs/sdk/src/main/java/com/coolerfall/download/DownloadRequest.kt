// Stand-in for the coolerfall download manager library, which no registry serves: what to download, where to, and how to retry.
package com.coolerfall.download

import java.util.concurrent.TimeUnit

class DownloadRequest private constructor(
    val url: String,
    val relativeDirectory: String,
    val priority: Priority,
    val retryTime: Int,
    val retryIntervalMillis: Long,
    val progressIntervalMillis: Long,
    val downloadCallback: DownloadCallback,
) {
    class Builder {
        private var url: String? = null
        private var relativeDirectory = "/"
        private var priority = Priority.NORMAL
        private var retryTime = 0
        private var retryIntervalMillis = 0L
        private var progressIntervalMillis = 0L
        private var downloadCallback: DownloadCallback = object : DownloadCallback {}

        fun url(url: String) = apply { this.url = url }

        /** The folder, under the app's downloads folder, that receives the file. */
        fun relativeDirectory(relativeDirectory: String) = apply { this.relativeDirectory = relativeDirectory }

        fun priority(priority: Priority) = apply { this.priority = priority }

        /** How many times a failed attempt is retried. */
        fun retryTime(retryTime: Int) = apply { this.retryTime = retryTime }

        fun retryInterval(interval: Long, unit: TimeUnit) = apply { retryIntervalMillis = unit.toMillis(interval) }

        /** The least time between two onProgress calls. */
        fun progressInterval(interval: Long, unit: TimeUnit) = apply { progressIntervalMillis = unit.toMillis(interval) }

        fun downloadCallback(callback: DownloadCallback) = apply { downloadCallback = callback }

        fun build(): DownloadRequest = DownloadRequest(
            requireNotNull(url) { "url is required" },
            relativeDirectory,
            priority,
            retryTime,
            retryIntervalMillis,
            progressIntervalMillis,
            downloadCallback,
        )
    }
}

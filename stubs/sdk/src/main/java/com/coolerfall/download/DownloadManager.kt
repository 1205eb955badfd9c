// Stand-in for the coolerfall download manager library, which no registry serves: runs downloads on a pool of background threads.
package com.coolerfall.download

import android.content.Context
import android.os.Environment

import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Each added request is downloaded on one of threadPoolSize background threads into the app's
 * downloads folder (its external one, else its files folder) plus the request's relative
 * directory, under the last segment of the URL's path. A connection error or a 5xx answer is
 * retried as the request says; any other failure ends the download.
 */
class DownloadManager private constructor(
    private val context: Context,
    private val downloader: OkHttpDownloader,
    threadPoolSize: Int,
    private val logger: Logger,
) {
    fun interface Logger {
        fun log(message: String)
    }

    private val ids = AtomicInteger()
    private val cancelled = ConcurrentHashMap.newKeySet<Int>()

    private val executor = ThreadPoolExecutor(
        threadPoolSize, threadPoolSize, 0L, TimeUnit.MILLISECONDS, PriorityBlockingQueue<Runnable>()
    )

    /** Queues the request and returns its download id. */
    fun add(request: DownloadRequest): Int {
        val id = ids.incrementAndGet()
        executor.execute(Task(id, request))
        return id
    }

    /** Cancels a download: a queued one does not start, a running one stops at its next read; neither calls back again. */
    fun cancel(downloadId: Int) {
        cancelled.add(downloadId)
    }

    private inner class Task(val id: Int, val request: DownloadRequest) : Runnable, Comparable<Task> {
        // Higher priority first, then in the order added.
        override fun compareTo(other: Task): Int =
            compareValuesBy(other, this, { it.request.priority }, { -it.id })

        override fun run() {
            val callback = request.downloadCallback
            var attempt = 0
            while (id !in cancelled) {
                val failure = try {
                    download()
                    return
                } catch (e: IOException) {
                    e
                }
                val statusCode = (failure as? HttpStatusException)?.statusCode ?: 0
                val retryable = failure !is HttpStatusException || statusCode >= 500
                if (id in cancelled) return
                if (!retryable || attempt >= request.retryTime) {
                    logger.log("download $id failed: ${failure.message}")
                    callback.onFailure(id, statusCode, failure.message)
                    return
                }
                attempt++
                logger.log("download $id retry $attempt: ${failure.message}")
                callback.onRetry(id)
                try {
                    Thread.sleep(request.retryIntervalMillis)
                } catch (e: InterruptedException) {
                    callback.onFailure(id, statusCode, failure.message)
                    return
                }
            }
        }

        private fun download() {
            val callback = request.downloadCallback
            downloader.get(request.url).use { response ->
                if (!response.isSuccessful) throw HttpStatusException(response.code, "HTTP ${response.code} ${response.message}")
                val body = response.body ?: throw IOException("empty body")
                val total = body.contentLength()
                logger.log("download $id started: ${request.url} ($total bytes)")
                callback.onStart(id, total)

                val name = response.request.url.pathSegments.lastOrNull { it.isNotEmpty() } ?: "download"
                val root = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir
                val target = File(File(root, request.relativeDirectory), name)
                target.parentFile?.mkdirs()
                val temp = File(target.path + ".part")

                var written = 0L
                var lastProgress = System.currentTimeMillis()
                body.byteStream().use { input ->
                    temp.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            if (id in cancelled) return
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            written += read
                            val now = System.currentTimeMillis()
                            if (now - lastProgress >= request.progressIntervalMillis) {
                                lastProgress = now
                                callback.onProgress(id, written, total)
                            }
                        }
                    }
                }
                callback.onProgress(id, written, total)
                if (target.exists()) target.delete()
                if (!temp.renameTo(target)) throw IOException("cannot move download to $target")
                logger.log("download $id finished: $target")
                callback.onSuccess(id, target.absolutePath)
            }
        }
    }

    private class HttpStatusException(val statusCode: Int, message: String) : IOException(message)

    class Builder {
        private var context: Context? = null
        private var downloader: OkHttpDownloader? = null
        private var threadPoolSize = 3
        private var logger = Logger { }

        fun context(context: Context) = apply { this.context = context.applicationContext ?: context }

        fun downloader(downloader: OkHttpDownloader) = apply { this.downloader = downloader }

        fun threadPoolSize(threadPoolSize: Int) = apply { this.threadPoolSize = threadPoolSize }

        fun logger(logger: Logger) = apply { this.logger = logger }

        fun build(): DownloadManager = DownloadManager(
            requireNotNull(context) { "context is required" },
            requireNotNull(downloader) { "downloader is required" },
            threadPoolSize,
            logger,
        )
    }
}

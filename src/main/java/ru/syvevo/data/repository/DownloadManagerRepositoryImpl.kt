/*
 * Turns the callback-based download library into a cold Flow of download states. Each collection
 * builds a request, queues it on the injected DownloadManager, and forwards the library's
 * callbacks into the flow as DownloadState values. Cancelling the collector cancels the download.
 * The flow never closes itself on success or failure, so collectors stop collecting when they see
 * a terminal state.
 */
package ru.syvevo.data.repository

import android.content.Context
import com.coolerfall.download.DownloadCallback
import com.coolerfall.download.DownloadRequest
import com.coolerfall.download.DownloadManager
import com.coolerfall.download.Priority
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import org.koin.core.annotation.Single
import ru.syvevo.data.util.isConnectedToInternet
import ru.syvevo.domain.model.DownloadState
import ru.syvevo.domain.repository.DownloadManagerRepository

@Single
class DownloadManagerRepositoryImpl(
    private val downloadManager: DownloadManager,
    private val context: Context
) : DownloadManagerRepository {

    override fun download(
        url: String,
        relativeDirectory: String?
    ): Flow<DownloadState> = callbackFlow {
        val downloadCallback = object : DownloadCallback {
            override fun onFailure(downloadId: Int, statusCode: Int, errMsg: String?) {
                // trySendBlocking suspends the library's callback thread while the flow's buffer
                // is full, so states are not dropped.
                trySendBlocking(DownloadState.Failed(errMsg))
            }

            override fun onProgress(downloadId: Int, bytesWritten: Long, totalBytes: Long) {
                // Multiplying as a float before truncating keeps fractions: 512 of 2048 bytes
                // gives 25.
                val progress = (100.toFloat() * bytesWritten / totalBytes).toInt()
                trySendBlocking(DownloadState.Downloading(progress))
            }

            override fun onRetry(downloadId: Int) {
                // A retry with connectivity still present emits nothing; only a retry while
                // offline reports InternetLost.
                if (!context.isConnectedToInternet())
                    trySendBlocking(DownloadState.InternetLost)
            }

            override fun onStart(downloadId: Int, totalBytes: Long) {
                trySendBlocking(DownloadState.Downloading(0))
            }

            override fun onSuccess(downloadId: Int, filepath: String) {
                trySendBlocking(DownloadState.Finished(File(filepath)))
            }

        }

        val request = DownloadRequest.Builder().apply {
            url(url)
            downloadCallback(downloadCallback)
            retryTime(1000)
            retryInterval(5, TimeUnit.SECONDS)
            progressInterval(1, TimeUnit.SECONDS)
            // A null directory falls back to "/".
            relativeDirectory(relativeDirectory ?: "/")
            priority(Priority.NORMAL)
        }.build()

        val downloadId = downloadManager.add(request)

        // This keeps the producer open until collection ends, then cancels this download by its
        // id.
        awaitClose { downloadManager.cancel(downloadId) }
    }
}

/*
 * Closed set of states a file download can report: progress, the finished file, a failure whose
 * message may be null, or a lost connection.
 */
package ru.syvevo.domain.model

import java.io.File

sealed class DownloadState {
    data class Downloading(val progress: Int) : DownloadState()
    data class Finished(val file: File) : DownloadState()
    data class Failed(val error: String? = null) : DownloadState()
    object InternetLost : DownloadState()
}

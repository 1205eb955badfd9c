/*
 * Declares one download call that reports DownloadState values through a Flow. The nullable
 * directory defaults to "/".
 */
package ru.syvevo.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.DownloadState

interface DownloadManagerRepository {
    fun download(url: String, relativeDirectory: String? = "/"): Flow<DownloadState>
}

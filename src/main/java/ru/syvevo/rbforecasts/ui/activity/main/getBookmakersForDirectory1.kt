/*
 * Invokes the directory callback first, then hands the repeat count to emitIfRetry on
 * setApiException.
 */
package ru.syvevo.rbforecasts.ui.activity.main

import ru.syvevo.domain.model.bookmaker.UIBookmakerReviewModel
import ru.syvevo.rbforecasts.extensions.emitIfRetry

private suspend fun MainViewModel.getBookmakersForDirectory(
    onBookmakersForDirectory: () -> Unit,
    repeatCount: Long,
    list: List<UIBookmakerReviewModel>?
) {
    onBookmakersForDirectory.invoke()
    // The callback has already run here, even when the list is null.
    setApiException.emitIfRetry(repeatCount)
}

package ru.syvevo.rbforecasts.ui.activity.main

import ru.syvevo.domain.model.errorhandler.ErrorInfo
import ru.syvevo.domain.model.errorhandler.UIErrorTypeDestination

private fun MainViewModel.reloadData(info: ErrorInfo) {
    // Only FROM_MAIN_TABS errors trigger a reload; other destinations do nothing here.
    when (info.from) {
        // Repeat the version check and the gift request of the main tabs
        UIErrorTypeDestination.FROM_MAIN_TABS -> {
            checkNewVersionApp()
            getBonusesForGift()
        }
        else -> Unit
    }
}

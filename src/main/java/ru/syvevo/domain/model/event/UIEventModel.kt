package ru.syvevo.domain.model.event

/**
 * True only when newStatus equals UIStatus.LIVE; any other status, including null, gives false.
 */
val UIEventModel.isLive: Boolean
    get() {
        return newStatus == UIStatus.LIVE
    }

/*
 * Lists the event status codes 1 to 14 using the PeriodEvent id-and-label type, and decides from a
 * raw status id whether a game is over.
 */
package ru.syvevo.domain.model.event

object StatusesEvent {

    val EXPECTED = PeriodEvent(1, "Ожидается")
    val LIVE = PeriodEvent(2, "Лайв")
    val PAUSE = PeriodEvent(3, "перерыв")
    val FINISHED = PeriodEvent(4, "Завершен")
    val ENDED_AFTER_EXTRA_TIME = PeriodEvent(5, "Завершен")
    val ENDED_AFTER_PENALTIES = PeriodEvent(6, "Завершен")
    val CANCELED = PeriodEvent(7, "Отменён")
    val MOVED = PeriodEvent(8, "Перенесен")
    val SUSPENDED = PeriodEvent(9, "")
    val AWAITING_START = PeriodEvent(10, "")
    val AWAITING_PENALTIES = PeriodEvent(11, "")
    val AWAITING_EXTRA_TIME = PeriodEvent(12, "")
    val WALK_OVER = PeriodEvent(13, "")
    val RETIRED = PeriodEvent(14, "")

    /**
     * Returns true only for ids 4, 5 and 6. For example, 7 (canceled), 13 and 14 all return false.
     */
    fun isGameFinished(statusId: Int): Boolean {
        return statusId == FINISHED.id || (statusId == ENDED_AFTER_EXTRA_TIME.id || statusId == ENDED_AFTER_PENALTIES.id)
    }
}

/*
 * Maps each forecast status to the Russian label shown for it. UNKNOWN carries the label for not
 * having taken part.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

/** Статусы прогноза */
enum class ForecastStatus(val text: String) {
    PENDING("Модерация"),
    CALCULATED("Рассчитываем"),
    WIN("Выигрыш"),
    LOSE("Проигрыш"),
    REFUND("Возврат"),
    FAILED("Отклонён"),
    UNKNOWN("Вы не участвовали")
}

package ru.syvevo.domain.model.lineups

/**
 * # RU:
 *
 * Дополнительная индикация игрока на матч.
 *
 * + [isAvailable] - доступен ли игрок.
 * + [time] - минута, может отсутствовать.
 */
class UILineupParticipation (
    val isAvailable: Boolean,
    private val time: Int?
) {

    /**
     * # RU:
     *
     * Минута со знаком штриха, например 45′, либо пустая строка, если минуты нет.
     */
    val timeText: String
        get() {
            // Zero still shows as "0′"; only a null minute gives an empty string.
            return time?.let { return@let "${it}\u2032" } ?: ""
        }
}

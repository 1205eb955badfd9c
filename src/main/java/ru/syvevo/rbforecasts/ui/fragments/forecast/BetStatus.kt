/*
 * Pairs each bet outcome with a numeric code and a Russian display label.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecast

enum class BetStatus(
    val code: Int,
    val status: String
) {
    RETURN(31804, "возврат"),
    WIN   (31805, "выигрыш"),
    LOST  (31806, "проигрыш"),
    NOT_CALCULATED(31807, "не рассчитан");
}

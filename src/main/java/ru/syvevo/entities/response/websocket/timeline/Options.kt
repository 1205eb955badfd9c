/*
 * Holds a timeline message's channel fields; effectiveSportId takes a nonzero sportId, else 2 for
 * sport "hockey", else 1.
 */
package ru.syvevo.entities.response.websocket.timeline

data class Options(
    val sportId: Int? = null,
    val sport: String? = null,
    val matchId: Int? = null,
    val type: String? = null,
    val view: String? = null
) {
    val effectiveSportId: Int
        get() = when {
            sportId != null && sportId != 0 -> sportId
            sport == "hockey" -> 2
            else -> 1
        }
}

/*
 * Parcelable tennis state with up to two players per side, win and loss flags, live text and
 * ground type; currentGameServe has no default, so callers must pass it.
 */
package ru.syvevo.domain.model.event

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UiTennis(
    val homePlayer1: UIPlayer? = null,
    val homePlayer2: UIPlayer? = null,
    val awayPlayer1: UIPlayer? = null,
    val awayPlayer2: UIPlayer? = null,
    val isPairGame: Boolean = false,
    val liveText: String = "",
    val isHomeWinner: Boolean = false,
    val isAwayWinner: Boolean = false,
    val isHomeLoser: Boolean = false,
    val isAwayLoser: Boolean = false,
    val groundType: UIGroundType? = null,
    val currentGameServe: String
) : Parcelable

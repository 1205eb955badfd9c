package ru.syvevo.domain.model.event.stats

/**
 * Hockey stats built from one total saves pair, which is kept private to this instance.
 */
class UIStatsHockey(
    private val saves: Saves
) : UIStats() {

    /**
     * Both sides default to 0, so a side left out reads the same as a recorded zero.
     */
    data class Saves(val home: Int = 0,
                     val away: Int = 0)

    data class SavesFirst(val home: Int = 0,
                          val away: Int = 0)

    data class SavesSecond(val home: Int = 0,
                           val away: Int = 0)

    data class SavesThird(val home: Int = 0,
                          val away: Int = 0)

    /**
     * Percentages are Int, so only whole numbers fit; a fractional value must be converted before
     * it is passed in.
     */
    data class SavesPct(val home: Int = 0,
                        val away: Int = 0)

    data class SavesPctFirst(val home: Int = 0,
                             val away: Int = 0)

    data class SavesPctSecond(val home: Int = 0, val away: Int = 0)

    data class SavesPctThird(val home: Int = 0,
                             val away: Int = 0)

    data class ShootingPct(val home: Int = 0, val away: Int = 0)

    data class ShootingPctFirst(val home: Int = 0, val away: Int = 0)

    data class ShootingPctSecond(val home: Int = 0, val away: Int = 0)

    data class PowerplayPctFirst(val home: Int = 0,
                                 val away: Int = 0)

    data class PowerplayPctSecond(val home: Int = 0,
                                  val away: Int = 0)

    data class PowerplayPctThird(val home: Int = 0,
                                 val away: Int = 0)
}

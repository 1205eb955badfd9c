/*
 * Predefined DicSport instances keyed by numeric id, with UNDEFINED using id -1.
 */
package ru.syvevo.domain.model.dictionaries.odds.sports

object DicSports {
    val UNDEFINED = DicSport(-1, "undefined", true)

    val BASKETBALL = DicSport(31, "Баскетбол", true)

    val HOCKEY = DicSport(32, "Хоккей", true)

    val FOOTBALL = DicSport(33, "Футбол", true)

    val CYBERSPORT = DicSport(47, "Киберспорт", true)

    val TENNIS = DicSport(45, "Теннис", true)
}

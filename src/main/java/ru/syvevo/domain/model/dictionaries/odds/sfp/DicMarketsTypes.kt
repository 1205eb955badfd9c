/*
 * Holds compile-time integer ids for market types, so each can be used in when branches and
 * annotations as a const val.
 */
package ru.syvevo.domain.model.dictionaries.odds.sfp

object DicMarketsTypes {
    const val _1x2 = 1
    const val DOUBLE_CHANCE = 2
    const val HANDICAP = 3
    const val TOTAL = 4
    const val INDIVIDUAL_TOTAL_1 = 5
    const val INDIVIDUAL_TOTAL_2 = 6
    const val TOTAL_FIRST_HALF = 7
    const val WILL_SCORE = 8
    const val BOTH_WILL_SCORE = 9
    const val ACCURATE_SCORE = 10
    const val TIME_MATCH_DRAW = 11
    const val WIN_OVERTIME_AND_SHOOTOUTS = 12
    const val TOTAL_SET = 13
    const val TOTAL_EVEN = 14
    const val WILL_WIN = 15
    /**
     * No constant here uses id 16.
     */
    const val TIME_MATCH = 17
    const val _HANDICAP = 18
}

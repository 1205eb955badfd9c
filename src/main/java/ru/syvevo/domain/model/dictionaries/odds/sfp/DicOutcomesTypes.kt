/*
 * Holds compile-time integer ids for bet outcomes, grouped in pairs or triples per market; the ids
 * are not contiguous and jump from 14 to 180–187 and to 83–84.
 */
package ru.syvevo.domain.model.dictionaries.odds.sfp

object DicOutcomesTypes {

    const val W1 = 1
    const val X = 2
    const val W2 = 3

    /**
     * These DC names are spelled with the Cyrillic letter Х, so they must be referenced exactly as
     * written.
     */
    const val DC_1Х = 4
    const val DC_12 = 5
    const val DC_2Х = 6

    const val HANDICAP1 = 7
    const val HANDICAP2 = 8

    const val TOTAL_OVER = 9
    const val TOTAL_UNDER = 10

    const val INDIVIDUAL_TOTAL_1_OVER = 11
    const val INDIVIDUAL_TOTAL_1_UNDER = 12
    const val INDIVIDUAL_TOTAL_2_OVER = 13
    const val INDIVIDUAL_TOTAL_2_UNDER = 14

    const val BOTH_WILL_SCORE_YES = 180
    const val BOTH_WILL_SCORE_NO = 181

    const val TOTAL_EVEN_YES = 182
    const val TOTAL_EVEN_NO = 183

    const val FIRST_TO_SCORE_YES = 184
    const val FIRST_TO_SCORE_NO = 185

    const val SECOND_TO_SCORE_YES = 186
    const val SECOND_TO_SCORE_NO = 187

    const val _1ST_HALF_TOTAL_OVER = 83
    const val _1ST_HALF_TOTAL_UNDER = 84

}

/*
 * Translates sport identifiers between two numbering schemes: the fixed ids 1 to 4 declared here
 * and the ids of DicSports entries, and also to and from lowercase names. getAmpSportId turns
 * either kind into 1 to 4, or -1 when unsupported; getOddsSportId goes the other way, and
 * getSportSlug builds on getAmpSportId. The object also holds a path separator and a date pattern.
 */
package ru.syvevo.domain.utils

import ru.syvevo.domain.model.dictionaries.odds.sports.DicSports

object Constants {
    const val PATH_SEPARATOR = "/"

    /**
     * The quoted Z is matched or written as a literal character, so a formatter using this pattern
     * applies no zone by itself.
     */
    val dateISO8601Pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    const val FOOTBALL_AMP_SPORT_ID  = 1
    const val HOCKEY_AMP_SPORT_ID  = 2
    const val TENNIS_AMP_SPORT_ID  = 3
    const val BASKETBALL_AMP_SPORT_ID  = 4

    // Maps both AMP ids and odds ids to the AMP id; unsupported sports give -1
    fun getAmpSportId(sportAnyId: Int): Int {
        // The 1 to 4 branches come first, so if a DicSports id equals one of them, the earlier
        // branch wins.
        return when (sportAnyId) {
            FOOTBALL_AMP_SPORT_ID -> FOOTBALL_AMP_SPORT_ID
            HOCKEY_AMP_SPORT_ID -> HOCKEY_AMP_SPORT_ID
            TENNIS_AMP_SPORT_ID -> TENNIS_AMP_SPORT_ID
            BASKETBALL_AMP_SPORT_ID -> BASKETBALL_AMP_SPORT_ID
            DicSports.FOOTBALL.id -> FOOTBALL_AMP_SPORT_ID
            DicSports.HOCKEY.id -> HOCKEY_AMP_SPORT_ID
            DicSports.TENNIS.id -> TENNIS_AMP_SPORT_ID
            DicSports.BASKETBALL.id -> BASKETBALL_AMP_SPORT_ID
            12, 13, 26, 28, 29, 47, 301 -> -1
            else -> -1
        }
    }

    /**
     * Null gives false, and only 1 to 4 count, so a DicSports id is true only if it equals one of
     * them.
     */
    fun isAmpSportId(sportAnyId: Int?): Boolean {
        if (sportAnyId == null) return false
        return listOf(
            FOOTBALL_AMP_SPORT_ID,
            HOCKEY_AMP_SPORT_ID,
            TENNIS_AMP_SPORT_ID,
            BASKETBALL_AMP_SPORT_ID
        ).contains(sportAnyId)
    }

    /**
     * Ids other than 1 to 4 pass through unchanged, so a DicSports id comes back as is.
     */
    fun getOddsSportId(sportAnyId: Int): Int {
        return when (sportAnyId) {
            FOOTBALL_AMP_SPORT_ID -> DicSports.FOOTBALL.id
            HOCKEY_AMP_SPORT_ID -> DicSports.HOCKEY.id
            TENNIS_AMP_SPORT_ID -> DicSports.TENNIS.id
            BASKETBALL_AMP_SPORT_ID -> DicSports.BASKETBALL.id
            else -> sportAnyId
        }
    }

    /**
     * Matching is exact and case-sensitive: "football", an unknown name or "Hockey" all give 1.
     */
    fun sportNameToSportID(sportName: String): Int {
        return when (sportName) {
            "hockey" -> HOCKEY_AMP_SPORT_ID
            "tennis" -> TENNIS_AMP_SPORT_ID
            "basketball" -> BASKETBALL_AMP_SPORT_ID
            else -> FOOTBALL_AMP_SPORT_ID
        }
    }

    /**
     * Example: getSportSlug(DicSports.TENNIS.id) becomes 3, so it returns "tennis"; -1 falls back
     * to "football".
     */
    fun getSportSlug(sportAnyId: Int): String {
        return when (getAmpSportId(sportAnyId)) {
            FOOTBALL_AMP_SPORT_ID -> "football"
            HOCKEY_AMP_SPORT_ID -> "hockey"
            TENNIS_AMP_SPORT_ID -> "tennis"
            BASKETBALL_AMP_SPORT_ID -> "basketball"
            else -> "football"
        }
    }

    const val COUPON_RB_OUTCOME_1X2_X_TITLE = "\u0425"
    const val COUPON_RB_OUTCOME_1X2_W1_TITLE = "\u041f1"
    const val COUPON_RB_OUTCOME_1X2_W2_TITLE = "\u041f2"
    const val SUB_IN_OUT_STR = "\u0417\u0430\u043c\u0435\u043d\u0430"
}

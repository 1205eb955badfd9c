/*
 * Lists the kinds of contest advantage used by the matches screens.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

enum class Advantages {
    ENABLE_REF_BONUS,
    DOUBLE_POINTS,
    SCORING_BEST_RESULTS,
    TG_SUBSCRIPTIONS,
    ONE_CORRECT,
    ALL_DRAWS_PREDICTIONS,
    WEEK_BREAKTHROUGH,
    REGULAR_REWARDS,
    FLEXIBLE
}

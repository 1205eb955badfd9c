/*
 * Lists two bonus kinds: a gift and a bonus of the day.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts.bottomSheet

enum class BonusType {
    GIFT,
    BONUS_OF_DAY
}

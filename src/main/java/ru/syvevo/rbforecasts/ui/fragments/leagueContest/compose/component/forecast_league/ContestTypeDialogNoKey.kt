/*
 * Per-item function that ignores its argument and always returns null.
 */
package ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.component.forecast_league

object ContestTypeDialogNoKey : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {

        return null
    }
}

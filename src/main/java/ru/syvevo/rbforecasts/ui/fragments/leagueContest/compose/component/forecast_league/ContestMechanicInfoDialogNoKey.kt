/*
 * Key function that returns null for every item it receives.
 */
package ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.component.forecast_league

object ContestMechanicInfoDialogNoKey : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {

        return null
    }
}

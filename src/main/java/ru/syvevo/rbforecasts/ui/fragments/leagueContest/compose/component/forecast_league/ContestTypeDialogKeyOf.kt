/*
 * Maps an index to a key by fetching that item and applying the key function.
 */
package ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.component.forecast_league

class ContestTypeDialogKeyOf(
    private val key: Function1<Any?, Any>,
    private val items: List<Any?>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        val item: Any? = items.get(index = index)

        return key.invoke((item))
    }
}

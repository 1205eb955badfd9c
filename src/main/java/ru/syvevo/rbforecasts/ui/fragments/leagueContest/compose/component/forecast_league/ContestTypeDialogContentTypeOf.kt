/*
 * Adapts a per-item content-type function to list indices by looking up the item, then applying
 * the function to it.
 */
package ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.component.forecast_league

class ContestTypeDialogContentTypeOf(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val item: Any? = items.get(index = index)

        return contentType.invoke((item))
    }
}

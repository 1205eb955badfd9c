package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.results

/**
 * An advantage icon of a results row: a drawable of the app, or a flexible advantage's icon
 * address with its card title.
 */
sealed class FlexibleResource {
    data class IntResource(val resId: Int) : FlexibleResource()
    data class StringResource(val url: String, val title: String) : FlexibleResource()
}

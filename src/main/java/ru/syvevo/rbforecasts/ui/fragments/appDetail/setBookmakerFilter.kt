/*
 * Replaces filterBestFlow's value with a three-entry filter for one bookmaker, e.g. id 7 gives
 * "filter[bookmaker_id]" to "7".
 */
package ru.syvevo.rbforecasts.ui.fragments.appDetail

fun AppDetailViewModel.setBookmakerFilter(idBookmaker: Int) {
    val filter = mapOf(
        "filter[tsupis]" to "true",
        "filter[expired]" to "false",
        "filter[bookmaker_id]" to idBookmaker.toString()
    )
    filterBestFlow.value = filter
}

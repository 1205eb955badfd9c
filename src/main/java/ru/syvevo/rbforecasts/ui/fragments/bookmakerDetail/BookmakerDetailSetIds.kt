package ru.syvevo.rbforecasts.ui.fragments.bookmakerDetail

class BookmakerDetailSetIds(
    private val idBookmaker: Int,
    private val viewModel: BookmakerDetailViewModel,
) {
    suspend operator fun invoke() {

        // Limits bonuses to this bookmaker, with tsupis true and not expired.
        val filters = mapOf(
            "filter[tsupis]" to "true",
            "filter[expired]" to "false",
            "filter[bookmaker_id]" to idBookmaker.toString(),
        )

        viewModel.filterBestFlow.value = filters
    }
}

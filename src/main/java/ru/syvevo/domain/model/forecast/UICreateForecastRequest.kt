/*
 * Editable forecast draft that maps into the create request.
 */
package ru.syvevo.domain.model.forecast

import ru.syvevo.entities.request.forecast.CreateForecastRequest

data class UICreateForecastRequest(
    var title: String,
    var content: String,
    var bets: List<UIBetsRequest>
)

fun UICreateForecastRequest.toData(): CreateForecastRequest {
    /**
     * Each bet converts through its own toData, keeping list order.
     */
    return CreateForecastRequest(this.title, this.content, this.bets.map { it.toData() })
}

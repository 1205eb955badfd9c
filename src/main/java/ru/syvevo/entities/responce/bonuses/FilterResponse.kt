/*
 * Pairs bookmaker and type filter lists, both using FilterItemResponse; keys match field names.
 */
package ru.syvevo.entities.responce.bonuses

data class FilterResponse(
    val bookmakers: List<FilterItemResponse>,
    val types: List<FilterItemResponse>
)

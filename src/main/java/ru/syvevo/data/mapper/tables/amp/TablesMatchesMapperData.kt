/*
 * Holds the input for `TablesMatchesMapper`: the team whose form is judged and its matches.
 */
package ru.syvevo.data.mapper.tables.amp

import ru.syvevo.entities.response.tables.Matches

data class TablesMatchesMapperData(
    val teamPositionId: Int,
    val matches: Matches
)

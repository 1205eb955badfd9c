/*
 * Input bundle for TablesAmpMapper: sport and team ids plus optional league tables.
 */
package ru.syvevo.data.mapper.tables.amp

import ru.syvevo.entities.response.tables.LeagueTables

data class TablesAmpMapperData(
    val sportId: Int,
    val homeId: Int,
    val awayId: Int,
    val leagueTables: LeagueTables?,
)

/*
 * Groups the inputs for a table-positions mapping: the sport id, both side ids and a nullable,
 * untyped positions list.
 */
package ru.syvevo.data.mapper.tables.amp

data class TablesPositionsMapperData(
    val sportId: Int,
    val homeId: Int,
    val awayId: Int,
    val positions: List<Any>?
)

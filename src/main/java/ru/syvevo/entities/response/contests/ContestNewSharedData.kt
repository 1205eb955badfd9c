/*
 * Plain contest record whose fields all default to zero or false.
 */
package ru.syvevo.entities.response.contests

data class ContestNewSharedData(
        val id: Long = 0L,
        val dateStart: Long = 0L,
        val dateEnd: Long = 0L,
        val dateSave: Long = 0L,
        val isNew: Boolean = false
)

/*
 * Contract for converting one response value into a list of UI models.
 */
package ru.syvevo.data.mapper.base

interface MapperList<RESPONSE, UI> {
    fun transform(data: RESPONSE): List<UI>
}

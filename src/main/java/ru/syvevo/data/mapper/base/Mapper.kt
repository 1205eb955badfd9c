/*
 * Contract for converting one response value into one UI model.
 */
package ru.syvevo.data.mapper.base

interface Mapper<RESPONSE, UI> {
    fun transform(data: RESPONSE): UI
}

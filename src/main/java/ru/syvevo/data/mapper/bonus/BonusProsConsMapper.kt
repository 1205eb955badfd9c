/*
 * Converts a nullable pros and cons response into UI lists by passing each entry through
 * BonusTextValMapper. A null object or a null list gives an empty list, never null.
 */
package ru.syvevo.data.mapper.bonus

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.bonus.UIProsCons
import ru.syvevo.entities.responce.bonuses.ProsCons

@Single
class BonusProsConsMapper(
    private val textValMapper: BonusTextValMapper,
) : Mapper<ProsCons?, UIProsCons> {
    override fun transform(data: ProsCons?): UIProsCons =
        UIProsCons(
            pros = data?.pros.orEmpty().map(textValMapper::transform),
            cons = data?.cons.orEmpty().map(textValMapper::transform)
        )
}

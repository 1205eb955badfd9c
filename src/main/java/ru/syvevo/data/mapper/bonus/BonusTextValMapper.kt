/*
 * Wraps the text of a single pros or cons entry in UITextVal for BonusProsConsMapper. A null entry
 * or null text becomes an empty string.
 */
package ru.syvevo.data.mapper.bonus

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.bonus.UITextVal
import ru.syvevo.entities.response.bonuses.TextVal

@Single
class BonusTextValMapper : Mapper<TextVal?, UITextVal> {
    override fun transform(data: TextVal?): UITextVal =
        UITextVal(text = data?.text ?: "")
}

/*
 * Turns optional login rules into the UI model, converting key, type, and length bounds to
 * strings.
 */
package ru.syvevo.data.mapper.bonus

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.bonus.UiLoginRules
import ru.syvevo.domain.model.bonus.UiPhoneCode
import ru.syvevo.entities.response.bonuses.LoginRulesResponse

@Single
class LoginRulesMapper : Mapper<LoginRulesResponse?, UiLoginRules> {
    override fun transform(data: LoginRulesResponse?): UiLoginRules {
        // Kotlin's toString on a null receiver yields the text "null", so absent data produces
        // that text rather than an empty string.
        return UiLoginRules(
            key = data?.key.toString(),
            type = data?.type.toString(),
            minLength = data?.minLength.toString(),
            maxLength = data?.maxLength.toString(),
            codes = data?.codes?.map {
                // Codes stay null when the response or its code list is missing.
                UiPhoneCode(code = it.code.toString(), length = it.length)
            }
        )
    }
}

/*
 * Copies a condition response's text into the UI model and assigns a new random UUID string as id,
 * so mapping the same response twice yields two different ids.
 */
package ru.syvevo.data.mapper.contest

import java.util.UUID

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.contests.UIBasicCondition
import ru.syvevo.entities.response.contests.BasicConditionResponse

@Single
class ConditionMapper: Mapper<BasicConditionResponse, UIBasicCondition> {

    override fun transform(data: BasicConditionResponse): UIBasicCondition = UIBasicCondition(
        condition = data.condition,
        id = UUID.randomUUID().toString() // ответа бека недостаточно для выведения id -> генерируем
    )
}

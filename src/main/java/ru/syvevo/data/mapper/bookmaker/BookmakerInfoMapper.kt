/*
 * Builds the full UI bookmaker from a nullable bookmaker response. Plain fields fall back to empty
 * strings or orDefault values. The nested bonus and characteristics go to their own injected
 * mappers, and each login rule goes to the login rules mapper.
 */
package ru.syvevo.data.mapper.bookmaker

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.mapper.bonus.BonusMapper
import ru.syvevo.data.mapper.bonus.LoginRulesMapper
import ru.syvevo.data.mapper.character.CharacteristicsMapper
import ru.syvevo.domain.model.bonus.UIBookmaker
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.bonuses.BookmakerResponse

@Single
class BookmakerInfoMapper(
    private val mapper: CharacteristicsMapper,
    private val bonusMapper: BonusMapper,
    private val loginRulesMapper: LoginRulesMapper
) : Mapper<BookmakerResponse?, UIBookmaker> {
    override fun transform(data: BookmakerResponse?) = UIBookmaker(
        id = data?.id.orDefault(),
        bonus = bonusMapper.transform(data?.bonus),
        title = data?.title.orEmpty(),
        companyName = data?.companyName.orEmpty(),
        logo = data?.logo.orEmpty(),
        logoWhite = data?.logoWhite.orEmpty(),
        miniLogo = data?.miniLogo.orEmpty(),
        bookmakerPostId = data?.bookmakerPostId.orDefault(),
        uri = data?.uri.orEmpty(),
        characteristics = mapper.transform(data?.characteristics),
        rating = data?.rating.orDefault(),
        loginRules = data?.loginRules?.map { loginRulesMapper.transform(it) }.orEmpty()
    )
}

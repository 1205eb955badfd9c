/*
 * Converts a bookmaker review response straight into the UI bookmaker without injected mappers. It
 * builds the nested characteristics, bonus, bonus type, button, bonus-bookmaker and login-rule
 * models inline. Missing nested objects become empty strings, orDefault values or empty lists. The
 * bonus rating is computed by getRating from the bonus types, deposit flag, exclusivity and like
 * counts.
 */
@file:JvmName("BookmakerInfoMapperKt")

package ru.syvevo.data.mapper.bookmaker

import ru.syvevo.data.mapper.bonus.getRating
import ru.syvevo.domain.model.bonus.UIBonusBookmakerModel
import ru.syvevo.domain.model.bonus.UIBonusButtonModel
import ru.syvevo.domain.model.bonus.UIBonusModel
import ru.syvevo.domain.model.bonus.UIBonusTypeModel
import ru.syvevo.domain.model.bonus.UIBookmaker
import ru.syvevo.domain.model.bonus.UICharacteristicsModel
import ru.syvevo.domain.model.bonus.UiLoginRules
import ru.syvevo.domain.model.bonus.UiPhoneCode
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.bookmaker.BookmakerReviewResponse

fun BookmakerReviewResponse.toUIBookmaker() = UIBookmaker(
    id = id.orDefault(),
    title = title.orEmpty(),
    companyName = companyName,
    logo = logo.orEmpty(),
    bookmakerPostId = bookmakerPostId.orDefault(),
    uri = uri.orEmpty(),
    rating = rating.orDefault(),
    logoWhite = logoWhite.orEmpty(),
    miniLogo = logo.orEmpty(),

    characteristics = UICharacteristicsModel(
        rating = characteristics?.rating?.toInt().orDefault()
    ),

    bonus = UIBonusModel(
        id = bonus?.id.orDefault(),
        title = bonus?.title.orEmpty(),
        uri = bonus?.uri.orEmpty(),
        types = bonus?.types?.map { bonusType ->
            UIBonusTypeModel(
                id = bonusType.id.orDefault(),
                title = bonusType.title,
                uri = bonusType.uri,
                shortName = bonusType.shortName.orEmpty()
            )
        } ?: emptyList(),

        button = UIBonusButtonModel(
            uri = bonus?.button?.uri.orEmpty(),
            text = bonus?.button?.text.orEmpty(),
            promoText = bonus?.button?.promoText.orEmpty()
        ),

        bookmaker = UIBonusBookmakerModel(
            id = bonus?.bookmaker?.id.orDefault(),
            title = bonus?.bookmaker?.title.orEmpty(),
            postId = bonus?.bookmaker?.bookmakerPostId.orDefault(),
            logoForDarkBg = bonus?.bookmaker?.logoForDarkBg.orEmpty(),
            logoForDarkWh = bonus?.bookmaker?.logoForWhiteBg.orEmpty(),
            uri = bonus?.bookmaker?.uri.orEmpty(),
            rating = bonus?.bookmaker?.rating.orDefault(),
            userRating = bonus?.bookmaker?.userRating.orDefault()
        ),

        exclusive = bonus?.isExclusive.orDefault(),
        publishedAt = bonus?.publishedAt.orDefault(),
        timeLeftText = bonus?.timeLeftText.orEmpty(),
        endsOn = bonus?.endsOn.orDefault(),
        thumbnail = bonus?.thumbnail.orEmpty(),
        company = bonus?.company ?: "",
        size = bonus?.size.orDefault(),
        sizeText = bonus?.sizeText.orEmpty(),
        currency = bonus?.currency.orEmpty(),
        noDeposit = bonus?.noDeposit.orDefault(),
        promoCode = bonus?.promoCode.orEmpty(),
        content = bonus?.content.orEmpty(),
        rating = getRating(
            types = bonus?.types.orEmpty(),
            noDeposit = bonus?.noDeposit.orDefault(),
            isExcludes = bonus?.isExclusive.orDefault(),
            likes = bonus?.likes?.likes.orDefault(),
            dislikes = bonus?.likes?.dislikes.orDefault()
        )
    ),
    loginRules = loginRules?.map { loginRule ->
        UiLoginRules(
            key = loginRule.key.toString(),
            type = loginRule.type.toString(),
            minLength = loginRule.minLength.toString(),
            maxLength = loginRule.maxLength.toString(),
            codes = loginRule.codes?.map { codes ->
                UiPhoneCode(
                    code = codes.toString(),
                    length = codes.length
                )
            }
        )
    } ?: emptyList()
)

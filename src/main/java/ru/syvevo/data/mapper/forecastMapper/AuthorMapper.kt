/*
 * Builds a UI author model from an author response that may be null, and never returns null.
 * Missing strings become empty strings, other scalars take their orDefault values, and avatar,
 * socials and short stats go through their injected mappers, which receive null when the response
 * or that part is missing.
 */
package ru.syvevo.data.mapper.forecastMapper

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.mapper.user.AvatarMapper
import ru.syvevo.data.mapper.user.SocialsMapper
import ru.syvevo.domain.model.forecast.UIAuthorModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.forecast.AuthorResponse

@Single
class AuthorMapper(
    private val avatarMapper: AvatarMapper,
    private val socialsMapper: SocialsMapper,
    private val forecasterShortStatsMapper: ForecasterShortStatsMapper
) : Mapper<AuthorResponse?, UIAuthorModel> {
    override fun transform(data: AuthorResponse?): UIAuthorModel {
        // premiumStatus is the only field passed on without a fallback, so it stays null when the
        // response or its value is null.
        return UIAuthorModel(
            id = data?.id.orDefault(),
            firstName = data?.firstName.orEmpty(),
            lastName = data?.lastName.orEmpty(),
            initials = data?.initials.orEmpty(),
            label = data?.label.orEmpty(),
            uri = data?.uri.orEmpty(),
            avatar = avatarMapper.transform(data?.avatar),
            socials = socialsMapper.transform(data?.socials),
            hasActualForecasts = data?.hasActualForecasts.orDefault(),
            nameInGenitiveCase = data?.nameInGenitiveCase.orEmpty(),
            isSubscribed = data?.isSubscribed.orDefault(),
            premiumStatus = data?.premiumStatus,
            premiumIsTrial = data?.premiumIsTrial.orDefault(),
            premiumStatusState = data?.premiumStatusState.orEmpty(),
            shortStats = forecasterShortStatsMapper.transform(data?.shortStats)
        )
    }
}

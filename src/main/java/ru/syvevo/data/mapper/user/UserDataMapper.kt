/*
 * Assembles the full UI user model from a nullable user response. transform fills most fields
 * directly with empty-string, empty-list or orDefault fallbacks. Nested blocks go to the injected
 * mappers, and biography goes through toUiContent. The toUserBodyDto extension works in the other
 * direction, turning a domain user body into its transfer object.
 */
package ru.syvevo.data.mapper.user

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.mapper.bookmaker.BookMakerLoginMapper
import ru.syvevo.data.mapper.bookmaker.BookMakerMapper
import ru.syvevo.data.mapper.htmlcontent.toUiContent
import ru.syvevo.domain.model.auth.UIAvatarModel
import ru.syvevo.domain.model.auth.UIUserDataModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.user.UserDataResponse
import ru.syvevo.data.model.user.UserBodyDto
import ru.syvevo.domain.model.user.UserBody

/**
 * Registered as a Koin singleton; its five child mappers are injected through the constructor, so
 * each must also be available in the container.
 */
@Single
class UserDataMapper(
    private val socialsMapper: SocialsMapper,
    private val shortStatsMapper: ShortStatsMapper,
    private val bookMakerMapper: BookMakerMapper,
    private val youtubeBlockMapper: YoutubeBlockMapper,
    private val bookmakerLoginMapper: BookMakerLoginMapper
) : Mapper<UserDataResponse?, UIUserDataModel> {
    /**
     * If the response's initials are non-empty they are used; otherwise the first letter of the
     * first name is joined to the last name's last character whose first occurrence is at index 0,
     * which is its first letter: "Ab" and "Cd" give "AC". The profile uri and a relative avatar
     * get the fixed site host as prefix. An avatar that contains "http" is kept as is, and a null
     * one leaves only the host. Both avatar links get the same value.
     */
    override fun transform(data: UserDataResponse?): UIUserDataModel {
        // bonusesInterestedIn takes a map's values or a list's numbers and truncates them through
        // toLong, so 2.9 becomes 2, and null gives an empty list. userEeid falls back to a new
        // bare Any(). Biography, provideDigitalData and bookmakersLogin stay null when absent, and
        // null league entries are dropped.
        return UIUserDataModel(
            id = data?.id.orDefault(),
            firstName = data?.firstName ?: "",
            lastName = data?.lastName ?: "",
            name = data?.name ?: "",
            initials = data?.initials.takeIf { it?.isNotEmpty() ?: false}
                ?: ((data?.firstName?.getOrNull(0) ?: "").toString() + (data?.lastName?.lastOrNull() { data.lastName?.indexOf(it) == 0 } ?: "") ),
            slug = data?.slug ?: "",
            label = data?.label ?: "",
            uri = "https://bookmaker-ratings.ru${data?.uri ?: ""}",
            avatar = UIAvatarModel(
                id = data?.avatarId.orDefault(),
                thumbnailUri = data?.avatar?.takeIf { it.contains("http") } ?: "https://bookmaker-ratings.ru${data?.avatar ?: ""}",
                fullUri = data?.avatar?.takeIf { it.contains("http") } ?: "https://bookmaker-ratings.ru${data?.avatar ?: ""}",
            ),
            userEeid = data?.userEeid ?: Any(),
            roles = data?.roles ?: emptyList(),
            socials = socialsMapper.transform(data?.socials),
            phone = data?.phone ?: "",
            email = data?.email ?: "",
            birthday = data?.birthday ?: "",
            gender = data?.gender ?: "",
            hasActualForecasts = data?.hasActualForecasts.orDefault(),
            bank = data?.bank.orDefault(),
            tipsCount = data?.tipsCount.orDefault(),
            position = data?.position ?: "",
            bookmakers = data?.bookmakers?.map { bookMakerMapper.transform(it) } ?: emptyList(),
            sportTypeInterestedIn = data?.sportTypeInterestedIn ?: emptyList(),
            leaguesInterestedIn = data?.leaguesInterestedIn?.filterNotNull() ?: emptyList(),
            // The server sends bonuses either as a map of values or as a list of numbers
            bonusesInterestedIn = when (val info = data?.bonusesInterestedIn) {
                is Map<*, *> -> info.toList().map { (it.second as Number).toLong() }
                is List<*> -> info.map { (it as Number).toDouble().toLong() }
                else -> (info as List<*>?).orEmpty().map { (it as Number).toDouble().toLong() }
            },
            shortStats = shortStatsMapper.transform(data?.shortStats),
            biography = data?.biography?.map { it.toUiContent() },
            nameInAccusativeCase = data?.nameInAccusativeCase ?: "",
            nameInGenitiveCase = data?.nameInGenitiveCase ?: "",
            youtubeBlock = youtubeBlockMapper.transform(data?.youtubeBlock),

            priority = data?.priority.orDefault(),
            emptyEmail = data?.emptyEmail.orDefault(),
            emptyName = data?.emptyName.orDefault(),
            isAnonymous = data?.isAnonymous.orDefault(),
            isSubscribed = data?.isSubscribed.orDefault(),
            subscriptions = data?.subscriptions ?: emptyList(),
            accessToken = data?.accessToken ?: "",
            refreshToken = data?.refreshToken ?: "",
            tokenExpiresIn = data?.tokenExpiresIn.orDefault(),
            biographyOld = data?.biographyOld ?: "",
            provideDigitalData = data?.provideDigitalData,
            bookmakersLogin =  data?.bookmakersLoginResponse?.map { bookmakerLoginMapper.transform(it) }
        )
    }
}

/**
 * Passes the body's fields by position, so their order must match UserBodyDto's constructor
 * parameters; reordering either side could swap values of the same type.
 */
fun UserBody.toUserBodyDto(): UserBodyDto =
    UserBodyDto(biography, avatarId, sportTypes, firstName, lastName, email, bookmakers, isApproved)

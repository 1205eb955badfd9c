/*
 * Holds one user's profile for the UI layer, with names, contacts, stats, interests,
 * subscriptions, bookmaker links and the access and refresh tokens with their expiry, and supplies
 * the Long id that DiffUtilModel<Long> declares.
 */
package ru.syvevo.domain.model.auth

import ru.syvevo.domain.model.DiffUtilModel
import ru.syvevo.domain.model.bookmaker.UiBookmakerLogin
import ru.syvevo.domain.model.htmlcontent.UIContent

/**
 * As a data class, equals, hashCode and copy cover every constructor property, tokens included, so
 * two instances differing only in tokenExpiresIn are unequal. userEeid and leaguesInterestedIn are
 * typed Any, so their equality rests on the runtime objects' own equals. biography and
 * bookmakersLogin may be null but have no default, so callers must pass them, while
 * authedWithPhone and provideDigitalData default to null.
 */
data class UIUserDataModel(
    override val id: Long,
    val firstName: String,
    val lastName: String,
    val name: String,
    val initials: String,
    val slug: String,
    val label: String,
    val uri: String,
    val avatar: UIAvatarModel,
    val userEeid: Any,
    val roles: List<String>,
    val socials: UISocialsModel,
    val phone: String,
    val email: String,
    val birthday: String,
    val gender: String,
    val hasActualForecasts: Boolean,
    val bank: Long,
    val tipsCount: Long,
    val position: String,
    val bookmakers: List<UIBookMaker>,
    val sportTypeInterestedIn: List<Long>,
    val leaguesInterestedIn: List<Any>,
    val bonusesInterestedIn: List<Long>,
    val shortStats: UIShortStatsModel,
    val biography: List<UIContent>?,
    val nameInAccusativeCase: String,
    val nameInGenitiveCase: String,
    val youtubeBlock: UIYoutubeBlockModel,
    val priority: Long,
    val emptyEmail: Boolean,
    val emptyName: Boolean,
    val isAnonymous: Boolean,
    val isSubscribed: Boolean,
    val subscriptions: List<Long>,
    val accessToken: String,
    val refreshToken: String,
    val tokenExpiresIn: Long,
    val biographyOld: String,
    val authedWithPhone: Boolean? = null,
    val provideDigitalData: Boolean? = null,
    val bookmakersLogin: List<UiBookmakerLogin>?
): DiffUtilModel<Long>()

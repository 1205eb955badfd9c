/*
 * Contract that turns an app link string, together with the user's token, id and slug and a
 * RegexPattern, into an AppLinkPagesState.
 */
package ru.syvevo.domain.usecases

import ru.syvevo.domain.model.applinks.AppLinkPagesState
import ru.syvevo.domain.utils.applinks.RegexPattern

/**
 * Обработка deeplink'а
 */
interface GetAndConvertAppLinkToPageUseCase {
    operator fun invoke(
        appLink: String,
        userAccessToken: String,
        userId: Long,
        userSlug: String,
        regexPattern: RegexPattern
    ): AppLinkPagesState
}

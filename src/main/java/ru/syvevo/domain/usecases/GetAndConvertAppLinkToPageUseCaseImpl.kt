/*
 * Maps an incoming web link to the in-app screen it should open, returned as an AppLinkPagesState.
 * The single when in invoke tries fixed URLs and the regular expressions held by the caller's
 * RegexPattern in turn. The first branch that holds wins, so a link that fits several patterns
 * goes to the earliest one. Private helpers narrow those patterns by excluding listing pages and
 * pull the last path segment out of the link. That segment becomes a numeric id when it fits
 * onlyDigitsPattern and a slug otherwise, and any link that fits no branch opens the main page.
 */
package ru.syvevo.domain.usecases

import java.net.URI

import org.koin.core.annotation.Factory

import ru.syvevo.domain.model.applinks.AppLinkPagesState
import ru.syvevo.domain.model.applinks.NavigationPath
import ru.syvevo.domain.utils.Constants
import ru.syvevo.domain.utils.applinks.RegexPattern

@Factory
class GetAndConvertAppLinkToPageUseCaseImpl : GetAndConvertAppLinkToPageUseCase {

    /**
     * Each Regex is built from its pattern string when it is used, so routing follows whatever
     * strings the supplied RegexPattern holds.
     */
    override fun invoke(
        appLink: String,
        userAccessToken: String,
        userId: Long,
        userSlug: String,
        regexPattern: RegexPattern
    ): AppLinkPagesState {
        return when {
            appLink == "https://betting-guide.example/forecast_homepage/" -> AppLinkPagesState.OpenMainPage
            appLink == "https://betting-guide.example/bookmakers-homepage/luchshie-bukmekerskie-kontory/" -> AppLinkPagesState.OpenRequiredPage(
                NavigationPath.ToRatingBK
            )

            appLink == "https://betting-guide.example/bonusy-bukmekerov/" -> AppLinkPagesState.OpenRequiredPage(
                NavigationPath.ToBonuses
            )

            // This id-or-slug split repeats in later branches. The last path segment is sent as an
            // id when urlContainsId holds, and toLong then throws NumberFormatException if the
            // digits exceed the Long range; otherwise it is sent as a slug. For example, a last
            // segment of 123 yields id 123, while some-bonus yields slug "some-bonus".
            matchesBonusPattern(appLink, regexPattern) -> {
                if (urlContainsId(appLink, regexPattern)) {
                    AppLinkPagesState.OpenRequiredPage(
                        NavigationPath.ToBonusDetail,
                        id = getSlugOrIdFromUrl(appLink).toLong()
                    )
                } else {
                    AppLinkPagesState.OpenRequiredPage(
                        NavigationPath.ToBonusDetail,
                        slug = getSlugOrIdFromUrl(appLink)
                    )
                }
            }

            appLink == "https://betting-guide.example/tips/" -> AppLinkPagesState.OpenMainPage
            // Event-tip links are split only by whether "#user-" appears in them, and both
            // branches fix sport at 0. When extractEventPart returns null, the slug becomes an
            // empty string.
            appLink.matches(Regex(regexPattern.eventTipPattern)) && appLink.contains("#user-")
                -> AppLinkPagesState.OpenRequiredPage(
                NavigationPath.ToForecastWithUserId,
                slug = extractEventPart(appLink) ?: "",
                sport = 0
            )

            // getSlugFromTipLink keeps the text between the tips/event- prefix and the next slash,
            // so ".../tips/event-abc/" gives slug "abc".
            appLink.matches(Regex(regexPattern.eventTipPattern)) && !appLink.contains("#user-")
                -> AppLinkPagesState.OpenRequiredPage(
                NavigationPath.ToMatch,
                slug = appLink.getSlugFromTipLink(),
                sport = 0
            )


            // matchesTipsPattern rejects event and "#user-" links itself, so this branch cannot
            // take links meant for the two event-tip branches above.
            matchesTipsPattern(appLink, regexPattern) -> {
                if (urlContainsId(appLink, regexPattern)) {
                    AppLinkPagesState.OpenRequiredPage(
                        NavigationPath.ToForecast,
                        id = getSlugOrIdFromUrl(appLink).toLong()
                    )
                } else {
                    AppLinkPagesState.OpenRequiredPage(
                        NavigationPath.ToForecast,
                        slug = getSlugOrIdFromUrl(appLink)
                    )
                }
            }

            // This branch runs only after the tip branches fail, so a link that fits both a tip
            // pattern and the match pattern opens as a tip.
            matchesMatchPattern(appLink, regexPattern) -> {
                AppLinkPagesState.OpenRequiredPage(
                    NavigationPath.ToMatch,
                    slug = getSlugOrIdFromUrl(appLink),
                    sport = getSportFromMatch(appLink)
                )
            }

            appLink == "https://betting-guide.example/myrb/" -> AppLinkPagesState.OpenRequiredPage(
                NavigationPath.ToMyRb
            )

            // Unlike the bonus and contest checks, the review, app-review and author checks
            // exclude no listing URL; a bare listing link that fits the pattern is routed here by
            // its last segment.
            appLink.matches(Regex(regexPattern.reviewPattern)) -> {
                if (urlContainsId(appLink, regexPattern)) {
                    AppLinkPagesState.OpenRequiredPage(
                        NavigationPath.ToBookmakerDetail,
                        id = getSlugOrIdFromUrl(appLink).toLong()
                    )
                } else {
                    AppLinkPagesState.OpenRequiredPage(
                        NavigationPath.ToBookmakerDetail,
                        slug = getSlugOrIdFromUrl(appLink)
                    )
                }
            }

            appLink.matches(Regex(regexPattern.appReviewPattern)) -> {
                if (urlContainsId(appLink, regexPattern)) {
                    AppLinkPagesState.OpenRequiredPage(
                        NavigationPath.ToAppDetail,
                        id = getSlugOrIdFromUrl(appLink).toLong()
                    )
                } else {
                    AppLinkPagesState.OpenRequiredPage(
                        NavigationPath.ToAppDetail,
                        slug = getSlugOrIdFromUrl(appLink).toString()
                    )
                }
            }

            appLink == "https://betting-guide.example/contests/" -> AppLinkPagesState.OpenRequiredPage(
                NavigationPath.ToContests
            )

            matchesContestsPattern(appLink, regexPattern) -> {
                if (urlContainsId(appLink, regexPattern)) {
                    AppLinkPagesState.OpenRequiredPage(
                        NavigationPath.ToContestDetail,
                        id = getSlugOrIdFromUrl(appLink).toLong()
                    )
                } else {
                    AppLinkPagesState.OpenRequiredPage(
                        NavigationPath.ToContestDetail,
                        slug = getSlugOrIdFromUrl(appLink)
                    )
                }
            }

            appLink.matches(Regex(regexPattern.authorPattern)) -> {
                if (urlContainsId(appLink, regexPattern)) {
                    AppLinkPagesState.OpenRequiredPage(
                        NavigationPath.ToAuthor,
                        id = getSlugOrIdFromUrl(appLink).toLong()
                    )
                } else {
                    AppLinkPagesState.OpenRequiredPage(
                        NavigationPath.ToAuthor,
                        slug = getSlugOrIdFromUrl(appLink).toString()
                    )
                }
            }

            // The news list and its three category pages open the news tab on the matching tab;
            // any other news link is an article.
            appLink == "https://betting-guide.example/news/" -> AppLinkPagesState.OpenRequiredPage(
                NavigationPath.ToNews
            )

            appLink == "https://betting-guide.example/news/categories/sportnews/" -> AppLinkPagesState.OpenRequiredPage(
                NavigationPath.ToNews, tabPosition = 0
            )

            appLink == "https://betting-guide.example/news/categories/stavki-news/" -> AppLinkPagesState.OpenRequiredPage(
                NavigationPath.ToNews, tabPosition = 1
            )

            appLink == "https://betting-guide.example/news/categories/business-gambling-gaming/" -> AppLinkPagesState.OpenRequiredPage(
                NavigationPath.ToNews, tabPosition = 2
            )

            // The news list page and all three category pages are already taken by the exact-match
            // branches above, so only article links reach this point.
            matchesNewsPattern(appLink, Regex(regexPattern.newsPattern)) -> AppLinkPagesState.OpenRequiredPage(
                NavigationPath.ToNewsDetail,
                slug = getSlugOrIdFromUrl(appLink)
            )

            else -> {
                // Unrecognised links never produce an error state; they fall back to the main
                // page.
                AppLinkPagesState.OpenMainPage
            }
        }
    }

    /**
     * The category checks use contains rather than equality, so any link that includes either
     * category URL as a substring is rejected here.
     */
    private fun matchesNewsPattern(url: String, newsPattern: Regex): Boolean {
        return (url.matches(newsPattern) &&
                !url.contains("https://betting-guide.example/news/categories/sportnews/") &&
                !url.contains("https://betting-guide.example/news/categories/stavki-news/") &&
                url != "https://betting-guide.example/news/")
    }

    /**
     * A tips link must fit matchedTipsPattern but not eventTipPattern, must not be the bare tips
     * page, and must carry no "#user-".
     */
    private fun matchesTipsPattern(url: String, pattern: RegexPattern): Boolean {
        val matchedPattern = Regex(pattern.matchedTipsPattern)
        val eventPattern = Regex(pattern.eventTipPattern)
        return matchedPattern.matches(url)
                && !eventPattern.matches(url)
                && (url != "https://betting-guide.example/tips/")
                && !url.contains("#user-")
    }

    private fun matchesMatchPattern(url: String, pattern: RegexPattern): Boolean {
        val matchPattern = Regex(pattern.matchedMatchPattern)
        return matchPattern.matches(url)
    }

    private fun matchesBonusPattern(url: String, pattern: RegexPattern): Boolean {
        val bonusPattern = Regex(pattern.bonusPattern)
        return url.matches(bonusPattern) && url != "https://betting-guide.example/bonusy-bukmekerov/"
    }

    private fun matchesContestsPattern(url: String, pattern: RegexPattern): Boolean {
        val contestPattern = Regex(pattern.contestsPattern)
        return url.matches(contestPattern) && url != "https://betting-guide.example/contests/"
    }

    /**
     * URI.path excludes the query and the fragment, so "#user-5" is ignored. Splitting "/a/b/" on
     * slashes and dropping empty pieces gives [a, b], and the method returns "b". A malformed link
     * throws URISyntaxException, an opaque URI with no path throws NullPointerException, and a
     * path with no segments such as "/" throws NoSuchElementException from last.
     */
    private fun getSlugOrIdFromUrl(pathUri: String): String {
        return URI(pathUri).path!!.split("/").filter {
            it.isNotEmpty()
        }.last()
    }

    // The sport name is the second path segment; falls back to sport id 1
    private fun getSportFromMatch(pathUri: String): Int {
        // For a path "/x/y/z/" the parts are [x, y, z] and the sport comes from "y". A path
        // "/x/y/" has only two parts, so the result is 1.
        val parts = URI(pathUri).path!!.split("/").filter { it.isNotEmpty() }
        return if (parts.size > 2) Constants.sportNameToSportID(parts[1]) else 1
    }

    /**
     * Only the last path segment is examined, so digits earlier in the path do not make a link
     * count as an id link.
     */
    private fun urlContainsId(url: String, pattern: RegexPattern): Boolean {
        val digitsOnlyPattern = Regex(pattern.onlyDigitsPattern)
        return getSlugOrIdFromUrl(url).matches(digitsOnlyPattern)
    }

    private fun String.getSlugFromTipLink(): String {
        return removePrefix("https://betting-guide.example/tips/event-").substringBefore("/")
    }

    /**
     * The result is the text after the first "ru". If "ru" is absent, indexOf returns -1 and the
     * result drops only the first character.
     */
    private fun String.getEventSlugFromTipEventLinkWithUserId(): String {
        return substring(indexOf("ru") + 2)
    }

    private fun String.getIdFromTipEventLink(): Int? {
        // Returns the digits after the first "#user-" as an Int, or null when there is no such
        // marker. toInt throws on values beyond the Int range.
        return Regex("#user-(\\d+)").find(this)?.groups?.get(1)?.value?.toInt()
    }

    /**
     * For ".../tips/event-abc/#user-5", the offset + 6 skips past "event-" and the substring up to
     * the '#' is "abc/". Removing the trailing slash gives "abc". The method returns null when
     * either marker is missing or when "#user-" comes before the first "event-".
     */
    private fun extractEventPart(url: String): String? {
        val eventStart = url.indexOf("event-")
        val userStart = url.indexOf("#user-")

        if (eventStart != -1 && userStart != -1 && eventStart < userStart) {
            return url.substring(eventStart + 6, userStart).removeSuffix("/")
        }

        return null
    }
}

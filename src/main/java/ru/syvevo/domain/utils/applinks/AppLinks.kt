/*
 * Keeps fixed web addresses as compile-time string constants in a singleton object; each one is
 * absolute, uses the same host and ends with a slash.
 */
package ru.syvevo.domain.utils.applinks

object AppLinks {
    const val CONTESTS_LINK = "https://sports-portal.example/contests/"
    const val TIPS_LINK = "https://sports-portal.example/tips/"
    const val FORECAST_HOMEPAGE_LINK = "https://sports-portal.example/forecast_homepage/"
    const val MY_RB_LINK = "https://sports-portal.example/myrb/"
    const val NEWS_LINK = "https://sports-portal.example/news/"
    const val BONUS_BOOKMAKER_LINK = "https://sports-portal.example/bonusy-bukmekerov/"
    const val RATING_BK_LINK = "https://sports-portal.example/bookmakers-homepage/luchshie-bukmekerskie-kontory/"

    /**
     * The three category links all extend NEWS_LINK's path with categories/ and a slug, so each
     * sits under the news address.
     */
    const val NEWS_CATEGORIES_SPORT_NEWS_LINK =
        "https://sports-portal.example/news/categories/sportnews/"
    const val NEWS_CATEGORIES_BET_NEWS_LINK =
        "https://sports-portal.example/news/categories/stavki-news/"
    const val NEWS_CATEGORIES_BUSINESS_NEWS_LINK =
        "https://sports-portal.example/news/categories/business-gambling-gaming/"
}

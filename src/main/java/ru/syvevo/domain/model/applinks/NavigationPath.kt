/*
 * Plain enum of navigation targets an app link can resolve to, including Ignore.
 */
package ru.syvevo.domain.model.applinks

enum class NavigationPath {
    Ignore,
    ToNews,
    ToNewsDetail,
    ToBonusDetail,
    ToBonuses,
    ToRatingBK,
    ToForecast,
    ToForecastWithUserId,
    ToMyRb,
    ToMatch,
    ToBookmakerDetail,
    ToAppDetail,
    ToContests,
    ToContestDetail,
    ToAuthor
}

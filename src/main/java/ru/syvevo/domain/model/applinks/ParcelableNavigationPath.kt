/*
 * Parcelable twin of NavigationPath with the same names, but ToAppDetail comes after
 * ToContestDetail here, so the ordinals of ToContests, ToContestDetail and ToAppDetail differ
 * between the two enums.
 */
package ru.syvevo.domain.model.applinks

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ParcelableNavigationPath: Parcelable {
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
    ToContests,
    ToContestDetail,
    ToAppDetail,
    ToAuthor
}

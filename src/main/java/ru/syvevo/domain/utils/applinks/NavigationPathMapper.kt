/*
 * Converts navigation targets between NavigationPath and ParcelableNavigationPath in both
 * directions, pairing each case with the case of the same name in the other type. The two
 * functions are inverses over the fifteen cases handled: calling mapToParcelableNavigationPath and
 * then mapToNavigationPath gives back the starting case. No state is kept, and neither function
 * depends on call order.
 */
package ru.syvevo.domain.utils.applinks

import ru.syvevo.domain.model.applinks.NavigationPath
import ru.syvevo.domain.model.applinks.ParcelableNavigationPath

/**
 * The when is the return value and has no else branch, so it compiles only while every
 * NavigationPath case has a branch. A case added to NavigationPath therefore needs a branch here
 * and a matching case in ParcelableNavigationPath. Example: NavigationPath.ToMatch yields
 * ParcelableNavigationPath.ToMatch.
 */
fun NavigationPath.mapToParcelableNavigationPath(): ParcelableNavigationPath {
    return when (this) {
        // Ignore is converted like any other case rather than dropped, so it also survives a round
        // trip.
        NavigationPath.Ignore -> {
            ParcelableNavigationPath.Ignore
        }

        NavigationPath.ToNews -> {
            ParcelableNavigationPath.ToNews
        }

        NavigationPath.ToNewsDetail -> {
            ParcelableNavigationPath.ToNewsDetail
        }

        NavigationPath.ToBonusDetail -> {
            ParcelableNavigationPath.ToBonusDetail
        }

        NavigationPath.ToRatingBK -> {
            ParcelableNavigationPath.ToRatingBK
        }

        NavigationPath.ToBonuses -> {
            ParcelableNavigationPath.ToBonuses
        }

        NavigationPath.ToForecast -> {
            ParcelableNavigationPath.ToForecast
        }

        NavigationPath.ToMyRb -> {
            ParcelableNavigationPath.ToMyRb
        }

        NavigationPath.ToMatch -> {
            ParcelableNavigationPath.ToMatch
        }

        NavigationPath.ToBookmakerDetail -> {
            ParcelableNavigationPath.ToBookmakerDetail
        }

        NavigationPath.ToAppDetail -> {
            ParcelableNavigationPath.ToAppDetail
        }

        NavigationPath.ToContests -> {
            ParcelableNavigationPath.ToContests
        }

        NavigationPath.ToContestDetail -> {
            ParcelableNavigationPath.ToContestDetail
        }

        NavigationPath.ToForecastWithUserId -> {
            ParcelableNavigationPath.ToForecastWithUserId
        }

        NavigationPath.ToAuthor -> {
            ParcelableNavigationPath.ToAuthor
        }
    }
}

/**
 * Reverse of mapToParcelableNavigationPath, with the same exhaustiveness rule. ToAppDetail is
 * listed last here, which changes nothing because each branch matches exactly one case. Example:
 * ParcelableNavigationPath.ToAuthor yields NavigationPath.ToAuthor, so a round trip from
 * NavigationPath.ToAuthor ends where it began.
 */
fun ParcelableNavigationPath.mapToNavigationPath(): NavigationPath {
    return when (this) {
        ParcelableNavigationPath.Ignore -> {
            NavigationPath.Ignore
        }

        ParcelableNavigationPath.ToNews -> {
            NavigationPath.ToNews
        }

        ParcelableNavigationPath.ToNewsDetail -> {
            NavigationPath.ToNewsDetail
        }

        ParcelableNavigationPath.ToBonusDetail -> {
            NavigationPath.ToBonusDetail
        }

        ParcelableNavigationPath.ToRatingBK -> {
            NavigationPath.ToRatingBK
        }

        ParcelableNavigationPath.ToBonuses -> {
            NavigationPath.ToBonuses
        }

        ParcelableNavigationPath.ToForecast -> {
            NavigationPath.ToForecast
        }

        ParcelableNavigationPath.ToMyRb -> {
            NavigationPath.ToMyRb
        }

        ParcelableNavigationPath.ToMatch -> {
            NavigationPath.ToMatch
        }

        ParcelableNavigationPath.ToBookmakerDetail -> {
            NavigationPath.ToBookmakerDetail
        }

        ParcelableNavigationPath.ToContests -> {
            NavigationPath.ToContests
        }

        ParcelableNavigationPath.ToContestDetail -> {
            NavigationPath.ToContestDetail
        }

        ParcelableNavigationPath.ToForecastWithUserId -> {
            NavigationPath.ToForecastWithUserId
        }

        ParcelableNavigationPath.ToAuthor -> {
            NavigationPath.ToAuthor
        }

        ParcelableNavigationPath.ToAppDetail -> {
            NavigationPath.ToAppDetail
        }
    }
}

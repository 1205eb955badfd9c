/*
 * Names six contest kinds plus CONTEST_UNKNOWN; @Parcelize lets a value travel in a Bundle.
 */
package ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ContestType: Parcelable {

    CONTEST1,
    CONTEST2,
    CONTEST3,
    CONTEST4,
    CONTEST5,
    CONTEST6,
    CONTEST_UNKNOWN;
}

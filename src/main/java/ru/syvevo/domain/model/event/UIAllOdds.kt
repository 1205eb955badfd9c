/*
 * Bundles eight optional pieces of data (tournament rows, last and head-to-head matches, lineup, a
 * statistics flag, reviews, broadcasts and contests) into one Parcelable value. writeToParcel
 * emits the fields in declaration order, each behind an int presence flag, and the Parcel
 * constructor reads them back in that same order, so the two sides must change together. CREATOR
 * only forwards to that constructor.
 */
package ru.syvevo.domain.model.event

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

import kotlinx.parcelize.parcelableCreator
import ru.syvevo.domain.model.broadcasts.UIBroadcast
import ru.syvevo.domain.model.contests.UIContestsModel
import ru.syvevo.domain.model.h2h.UIMatchDataModel
import ru.syvevo.domain.model.lineups.UILineups
import ru.syvevo.domain.model.lineups.UIMatchReview
import ru.syvevo.domain.model.oddsEvent.UITournamentTableItem

/**
 * The secondary Parcel constructor relies on Kotlin evaluating arguments left to right, so each
 * readInt consumes the next value in writer order; an added or reordered field needs matching
 * edits in both places.
 */
data class UIAllOdds(
    val tournament: List<UITournamentTableItem>?,
    val lastMatches: List<UIMatchDataModel>?,
    val h2hMatches: List<UIMatchDataModel>?,
    val lineup: UILineups?,
    val hasStatisticsTable: Boolean?,
    val uiMatchReview: List<UIMatchReview>?,
    val uiBroadcasts: List<UIBroadcast>?,
    val contests: List<UIContestsModel>?,
) : Parcelable, Serializable {
    // Each nullable field is preceded by a presence flag; lists also carry their size
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { UITournamentTableItem.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcelableCreator<UIMatchDataModel>().createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcelableCreator<UIMatchDataModel>().createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else UILineups.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { UIMatchReview.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { UIBroadcast.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { UIContestsModel.CREATOR.createFromParcel(parcel) },
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, a two-item tournament list writes 1, then 2, then each item's own fields; a
        // null list writes only 0, and an empty list writes 1, then 0.
        if (tournament == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tournament.size)
            tournament.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        if (lastMatches == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(lastMatches.size)
            lastMatches.forEach {
                it.writeToParcel(parcel, flags)
            }

        }

        if (h2hMatches == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(h2hMatches.size)
            h2hMatches.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        // The lineup is a single object, so it gets the presence flag but no size.
        if (lineup == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lineup.writeToParcel(parcel, flags)
        }

        // A nullable Boolean takes two ints: null writes 0, true writes 1 then 1, false writes 1
        // then 0; the reader maps any nonzero second int to true.
        if (hasStatisticsTable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(
                if (hasStatisticsTable) 1 else 0
            )
        }

        if (uiMatchReview == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(uiMatchReview.size)
            uiMatchReview.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        if (uiBroadcasts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(uiBroadcasts.size)
            uiBroadcasts.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        // Contests are the last block, so the reader's final creator call must stop exactly here.
        if (contests == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(contests.size)
            contests.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

    }

    /**
     * Supplies the two creator entry points: createFromParcel forwards to the Parcel constructor,
     * and newArray returns an all-null array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<UIAllOdds> {
        override fun createFromParcel(parcel: Parcel): UIAllOdds {
            return UIAllOdds(parcel)
        }

        override fun newArray(size: Int): Array<UIAllOdds?> {
            return arrayOfNulls(size)
        }
    }
}

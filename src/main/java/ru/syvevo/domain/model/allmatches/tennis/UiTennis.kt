/*
 * Holds the display state of one tennis match (up to four players, a pair flag, live text, winner
 * and loser flags and serve text) so Android can pass it between components as a Parcel.
 * writeToParcel writes the fields in a fixed order, and the companion's createFromParcel reads
 * them back in that same order, so the two methods must change together.
 */
package ru.syvevo.domain.model.allmatches.tennis

import android.os.Parcel
import android.os.Parcelable

data class UiTennis(
    val homePlayer1: UIPlayer? = null,
    val homePlayer2: UIPlayer? = null,
    val awayPlayer1: UIPlayer? = null,
    val awayPlayer2: UIPlayer? = null,
    val isPairGame: Boolean = false,
    val liveText: String = "",
    val isHomeWinner: Boolean = false,
    val isAwayWinner: Boolean = false,
    val isHomeLoser: Boolean = false,
    val isAwayLoser: Boolean = false,
    val currentGameServe: String
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 marks an absent player; a 1 is followed by that player's own fields, and reading
        // checks this marker to know whether UIPlayer data follows.
        if (homePlayer1 == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            homePlayer1.writeToParcel(parcel, flags)
        }

        if (homePlayer2 == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            homePlayer2.writeToParcel(parcel, flags)
        }

        if (awayPlayer1 == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            awayPlayer1.writeToParcel(parcel, flags)
        }

        if (awayPlayer2 == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            awayPlayer2.writeToParcel(parcel, flags)
        }

        // Booleans are stored as ints, with 1 for true and 0 for false.
        parcel.writeInt(if (isPairGame) 1 else 0)
        parcel.writeString(liveText)
        parcel.writeInt(if (isHomeWinner) 1 else 0)
        parcel.writeInt(if (isAwayWinner) 1 else 0)
        parcel.writeInt(if (isHomeLoser) 1 else 0)
        parcel.writeInt(if (isAwayLoser) 1 else 0)
        parcel.writeString(currentGameServe)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UiTennis> {
        /**
         * Named arguments run in the order written, so each read matches its write; reordering
         * them would misread every later field.
         */
        override fun createFromParcel(parcel: Parcel): UiTennis {
            return UiTennis(
                homePlayer1 = if (parcel.readInt() == 0) null else UIPlayer.CREATOR.createFromParcel(parcel),
                homePlayer2 = if (parcel.readInt() == 0) null else UIPlayer.CREATOR.createFromParcel(parcel),
                awayPlayer1 = if (parcel.readInt() == 0) null else UIPlayer.CREATOR.createFromParcel(parcel),
                awayPlayer2 = if (parcel.readInt() == 0) null else UIPlayer.CREATOR.createFromParcel(parcel),
                isPairGame = parcel.readInt() != 0,
                liveText = parcel.readString()!!,
                isHomeWinner = parcel.readInt() != 0,
                isAwayWinner = parcel.readInt() != 0,
                isHomeLoser = parcel.readInt() != 0,
                isAwayLoser = parcel.readInt() != 0,
                currentGameServe = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UiTennis?> {
            return arrayOfNulls(size)
        }
    }
}

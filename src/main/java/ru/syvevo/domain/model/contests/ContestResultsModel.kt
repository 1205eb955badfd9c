/*
 * Carries an id, slug, type, total and a list of UIContestTour entries, and flattens them into an
 * Android Parcel and back. writeToParcel and the Parcel constructor must use the same field order:
 * a long, a string, two ints, then the list.
 */
package ru.syvevo.domain.model.contests

import android.os.Parcel
import android.os.Parcelable

data class ContestResultsModel(
    val id: Long,
    val slug: String = "",
    val type: Int,
    val total: Int,
    val tournament: List<UIContestTour>
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        ArrayList<UIContestTour>().apply {
            // The count written by writeToParcel tells how many tour entries follow. A count of 0
            // gives an empty list.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(UIContestTour.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(slug)
        parcel.writeInt(type)
        parcel.writeInt(total)
        // The size goes before the entries so the reading side knows where the list ends. For
        // example, 3 is followed by three tour records.
        parcel.writeInt(tournament.size)
        tournament.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContestResultsModel> {
        override fun createFromParcel(parcel: Parcel): ContestResultsModel {
            return ContestResultsModel(parcel)
        }

        override fun newArray(size: Int): Array<ContestResultsModel?> {
            return arrayOfNulls(size)
        }
    }

}

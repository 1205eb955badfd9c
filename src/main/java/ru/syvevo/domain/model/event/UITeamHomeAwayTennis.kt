/*
 * Carries one side's identity, overall score, five numbered score and tie-break values, and a
 * current-game string across Android Parcels by hand. writeToParcel writes every field in
 * declaration order, and CREATOR.createFromParcel reads them back by position in that same order,
 * so the two lists must always change together.
 */
package ru.syvevo.domain.model.event

import android.os.Parcel
import android.os.Parcelable

data class UITeamHomeAwayTennis(
    val id: Long = 0,
    val nameEn: String = "",
    val nameRu: String = "",
    val logo: String = "",
    val score: Int,
    val scoreFirst: Int,
    val scoreSecond: Int,
    val scoreThird: Int,
    val scoreFourth: Int,
    val scoreFifth: Int,
    val scoreCurrentGame: String,
    val tieBreakFirst: Int,
    val tieBreakSecond: Int,
    val tieBreakThird: Int,
    val tieBreakFourth: Int,
    val tieBreakFifth: Int,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UITeamHomeAwayTennis> {
            // Reads values by position to match writeToParcel: one long, three strings, six ints,
            // a string, then five ints. The !! on each readString throws if a null string was
            // written.
            override fun createFromParcel(parcel: Parcel) = UITeamHomeAwayTennis(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<UITeamHomeAwayTennis>(size)
        }
    }

    override fun describeContents() = 0

    /**
     * No field is tagged, so adding, removing or reordering a write without the same change in
     * createFromParcel shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeLong(id)
        writeString(nameEn)
        writeString(nameRu)
        writeString(logo)
        writeInt(score)
        writeInt(scoreFirst)
        writeInt(scoreSecond)
        writeInt(scoreThird)
        writeInt(scoreFourth)
        writeInt(scoreFifth)
        writeString(scoreCurrentGame)
        writeInt(tieBreakFirst)
        writeInt(tieBreakSecond)
        writeInt(tieBreakThird)
        writeInt(tieBreakFourth)
        writeInt(tieBreakFifth)
    }
}

/*
 * Tennis player for the matches list, made Parcelable by hand. writeToParcel and createFromParcel
 * must keep the same field order and the same pairing of calls: nullable Ints go through
 * writeValue and readValue, Strings through writeString and readString, and plain Ints through
 * writeInt and readInt. A field that is added or moved has to change on both sides in step.
 */
package ru.syvevo.domain.model.allmatches.tennis

import android.os.Parcel
import android.os.Parcelable

/**
 * A tennis player in the matches list, with the current set and tie-break scores as text. Set and
 * tie-break scores stay null for sets not played.
 */
data class UIPlayer(
    val id: Int,
    val nameRu: String,
    val nameEn: String,
    val score: Int?,
    val scoreFirst: Int?,
    val scoreSecond: Int?,
    val scoreThird: Int?,
    val scoreFourth: Int?,
    val scoreFifth: Int?,
    val scoreCurrentGame: String,
    val tieBreakFirst: Int?,
    val tieBreakSecond: Int?,
    val tieBreakThird: Int?,
    val tieBreakFourth: Int?,
    val tieBreakFifth: Int?,
    val logo: String,
    val rankType: String?,
    val rankNumber: Int?,
    val countryCode: String?,
    val scoreCurrentSet: String,
    val scoreCurrentTieBreak: String,
    val currentSetNumber: Int,
) : Parcelable {

    // Fields in constructor order; writeValue keeps a null score apart from 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(nameRu)
        parcel.writeString(nameEn)
        // writeValue writes a type tag before the value, so null reads back as null and 0 reads
        // back as 0.
        listOf(score, scoreFirst, scoreSecond, scoreThird, scoreFourth, scoreFifth)
            .forEach { parcel.writeValue(it) }
        parcel.writeString(scoreCurrentGame)
        listOf(tieBreakFirst, tieBreakSecond, tieBreakThird, tieBreakFourth, tieBreakFifth)
            .forEach { parcel.writeValue(it) }
        parcel.writeString(logo)
        // writeString also writes null, so the nullable rankType and countryCode come back as
        // null.
        parcel.writeString(rankType)
        parcel.writeValue(rankNumber)
        parcel.writeString(countryCode)
        parcel.writeString(scoreCurrentSet)
        parcel.writeString(scoreCurrentTieBreak)
        parcel.writeInt(currentSetNumber)
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The non-null String fields are read with !!, so a parcel whose order does not match
     * writeToParcel fails with an exception instead of building a wrong player.
     */
    companion object CREATOR : Parcelable.Creator<UIPlayer> {
        /**
         * readValue returns a boxed Integer or null, and the cast keeps null; boxed integers need
         * no app class loader.
         */
        private fun Parcel.readIntOrNull(): Int? = readValue(Int::class.java.classLoader) as Int?

        override fun createFromParcel(parcel: Parcel): UIPlayer = UIPlayer(
            id = parcel.readInt(),
            nameRu = parcel.readString()!!,
            nameEn = parcel.readString()!!,
            score = parcel.readIntOrNull(),
            scoreFirst = parcel.readIntOrNull(),
            scoreSecond = parcel.readIntOrNull(),
            scoreThird = parcel.readIntOrNull(),
            scoreFourth = parcel.readIntOrNull(),
            scoreFifth = parcel.readIntOrNull(),
            scoreCurrentGame = parcel.readString()!!,
            tieBreakFirst = parcel.readIntOrNull(),
            tieBreakSecond = parcel.readIntOrNull(),
            tieBreakThird = parcel.readIntOrNull(),
            tieBreakFourth = parcel.readIntOrNull(),
            tieBreakFifth = parcel.readIntOrNull(),
            logo = parcel.readString()!!,
            rankType = parcel.readString(),
            rankNumber = parcel.readIntOrNull(),
            countryCode = parcel.readString(),
            scoreCurrentSet = parcel.readString()!!,
            scoreCurrentTieBreak = parcel.readString()!!,
            currentSetNumber = parcel.readInt(),
        )

        /**
         * Array slots start as null and are filled by the framework.
         */
        override fun newArray(size: Int): Array<UIPlayer?> = arrayOfNulls(size)
    }
}

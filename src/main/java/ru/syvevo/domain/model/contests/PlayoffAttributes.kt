/*
 * Carries a playoff's name, sport, league, season and stage list, and moves them through an
 * Android Parcel and back. Each nullable object is written as an int flag, 1 for present and 0 for
 * absent, followed by its own data. The Parcel constructor must read in exactly the order
 * writeToParcel writes, or every later field is misread.
 */
package ru.syvevo.domain.model.contests

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.parcelableCreator

data class PlayoffAttributes(
    val name: String?,
    val sport: Sport?,
    val league: League?,
    val season: Season?,
    val stages: List<Stage>?
) : Serializable, Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<Sport>().createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { League.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<Season>().createFromParcel(parcel) },
        if (parcel.readInt() != 0) {
            // The stage list is stored as a presence flag, then its size, then each stage in turn;
            // a two-stage list writes 1, 2, stage, stage, while a null list writes only 0.
            parcel.readInt().let { size ->
                ArrayList<Stage>(size).apply {
                    repeat(size) {
                        add(parcelableCreator<Stage>().createFromParcel(parcel))
                    }
                }
            }
        } else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Name needs no flag because writeString and readString already carry null.
        parcel.writeString(name)
        parcel.writeInt(sport.let { if (it == null) 0 else 1 })
        sport?.let { it.writeToParcel(parcel, flags) }
        parcel.writeInt(league.let { if (it == null) 0 else 1 })
        league?.let { it.writeToParcel(parcel, flags) }
        parcel.writeInt(season.let { if (it == null) 0 else 1 })
        season?.let { it.writeToParcel(parcel, flags) }
        parcel.writeInt(stages.let { if (it == null) 0 else 1 })
        stages?.let {
            parcel.writeInt(it.size)
            it.forEach { stage -> stage.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR lets PlayoffData call PlayoffAttributes.createFromParcel
     * directly.
     */
    companion object CREATOR : Parcelable.Creator<PlayoffAttributes> {
        override fun createFromParcel(parcel: Parcel): PlayoffAttributes = PlayoffAttributes(parcel)

        override fun newArray(size: Int): Array<PlayoffAttributes?> = arrayOfNulls(size)
    }
}

/*
 * Carries one event's sport id, both teams' ids, names and logos, a venue, an access token and a
 * scope, as a value that can be parcelled or written with Java serialization. writeToParcel emits
 * the eleven fields in constructor order and CREATOR rebuilds the object from that same sequence,
 * so adding, removing or reordering a field means changing both sides together.
 */
package ru.syvevo.domain.model.oddsEvent

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import ru.syvevo.domain.model.dictionaries.odds.sports.DicSports

@Deprecated(message = "UIOddsEvent is no longer supported")
data class UIOddsEvent(
    val id: Int = -1,
    val sportId: Int = DicSports.UNDEFINED.id,
    val firstTeamId: Long = 0,
    val secondTeamId: Long = 0,
    val firstTeamName: String = "",
    val secondTeamName: String = "",
    val firstTeamLogo: String = "",
    val secondTeamLogo: String = "",
    val accessToken: String = "",
    val scope: Long = 0,
    val venueName: String = "",
) : Parcelable, Serializable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            writeInt(sportId)
            writeLong(firstTeamId)
            writeLong(secondTeamId)
            writeString(firstTeamName)
            writeString(secondTeamName)
            writeString(firstTeamLogo)
            writeString(secondTeamLogo)
            writeString(accessToken)
            writeLong(scope)
            writeString(venueName)
        }
    }

    /**
     * Arguments are positional, so each read must match the constructor parameter in the same
     * place. The !! on each string makes unmarshalling throw if a string slot held null, which
     * writeToParcel never writes because every string field is non-null.
     */
    companion object CREATOR : Parcelable.Creator<UIOddsEvent> {
        override fun createFromParcel(parcel: Parcel): UIOddsEvent =
            UIOddsEvent(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
            )

        override fun newArray(size: Int): Array<UIOddsEvent?> = arrayOfNulls(size)
    }
}

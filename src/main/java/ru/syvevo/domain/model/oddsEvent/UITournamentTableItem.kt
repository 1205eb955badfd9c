/*
 * Holds one row of a tournament standings table for the UI and turns it into an Android Parcel and
 * back. writeToParcel and the nested Creator must write and read the fields in the same order. The
 * nested parameters object is written inline, between teamId and accessToken.
 */
package ru.syvevo.domain.model.oddsEvent

import android.os.Parcel
import android.os.Parcelable

import ru.syvevo.domain.model.DiffUtilModel

data class UITournamentTableItem(
    val position: Int = -1,
    override val id: String = "",
    val teamLogo: String = "",
    val teamId: Long = 0,
    val parameters: UIOddsParameters = UIOddsParameters(),
    val accessToken: String = "",
    val isEventTeam: Boolean = false,
    val status: String = ""
) : DiffUtilModel<String>(), Parcelable {

    /**
     * The order of fields here is the Parcel format. createFromParcel reads by position, so
     * reordering either side shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(position)
        parcel.writeString(id)
        parcel.writeString(teamLogo)
        parcel.writeLong(teamId)
        parameters.writeToParcel(parcel, flags)
        parcel.writeString(accessToken)
        // The Boolean is written as 1 or 0, and reading treats any nonzero value as true.
        parcel.writeInt(if (isEventTeam) 1 else 0)
        parcel.writeString(status)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<UITournamentTableItem> {
        override fun createFromParcel(parcel: Parcel): UITournamentTableItem {
            return UITournamentTableItem(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                UIOddsParameters.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UITournamentTableItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UITournamentTableItem> = Creator()
    }
}

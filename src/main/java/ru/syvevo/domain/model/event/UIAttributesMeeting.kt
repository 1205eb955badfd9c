/*
 * Carries one meeting's id, date-time text, league and two nested team values as an Android
 * Parcelable. writeToParcel and CREATOR work as a pair: fields go into the parcel in a fixed
 * sequence and are read back in that same sequence. Each team writes itself through its own parcel
 * code.
 */
package ru.syvevo.domain.model.event

import android.os.Parcel
import android.os.Parcelable

data class UIAttributesMeeting (
    val id: Int = 0,
    val dateTime: String = "",
    val home: UITeamHomeAway = UITeamHomeAway(),
    val away: UITeamHomeAway = UITeamHomeAway(),
    val league: String = "",
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(dateTime)
        // Home must be written before away, because createFromParcel takes the first nested team
        // it reads as home.
        home.writeToParcel(parcel, flags)
        away.writeToParcel(parcel, flags)
        parcel.writeString(league)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UIAttributesMeeting> {
            override fun createFromParcel(parcel: Parcel): UIAttributesMeeting {
                // Arguments are positional, so their order must match the writes above.
                return UIAttributesMeeting(
                    parcel.readInt(),
                    parcel.readString()!!,
                    UITeamHomeAway.CREATOR.createFromParcel(parcel),
                    UITeamHomeAway.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<UIAttributesMeeting?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Carries an id, a date-time string and home and away UITeamHomeAway values, and writes them to a
 * Parcel in that fixed order, which CREATOR must read back identically.
 */
package ru.syvevo.domain.model.event

import android.os.Parcel
import android.os.Parcelable

data class UIAttributesLastMatches(
    val id: Int = 0,
    val dateTime: String = "",
    val home: UITeamHomeAway = UITeamHomeAway(),
    val away: UITeamHomeAway = UITeamHomeAway(),
  ) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(dateTime)
        home.writeToParcel(dest, flags)
        away.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UIAttributesLastMatches> {
        override fun createFromParcel(parcel: Parcel): UIAttributesLastMatches {
                // dateTime is written from a non-null String, so readString returns it again; the
                // !! throws if the parcel holds null at this position.
                return UIAttributesLastMatches(
                    parcel.readInt(), dateTime = parcel.readString()!!,
                    home = UITeamHomeAway.CREATOR.createFromParcel(parcel),
                    away = UITeamHomeAway.CREATOR.createFromParcel(parcel)
                )
        }

        override fun newArray(size: Int): Array<UIAttributesLastMatches?> {
               return arrayOfNulls(size)
        }
    }
}

/*
 * Holds a team's data for an event (coach, goals, optional penalty and overtime goals, id, logo
 * and two names) and writes it into an Android Parcel. writeToParcel and CREATOR.createFromParcel
 * mirror each other field by field. The coach is written first by UICoach itself and read back
 * through UICoach.CREATOR.
 */
package ru.syvevo.domain.model.event

import android.os.Parcel
import android.os.Parcelable

data class UITeamHomeAway(
    val coach: UICoach = UICoach(),
    val goals: Int = 0,
    val goalsPenalty: Int? = null,
    val goalsOvertime: Int? = null,
    val id: Int = 0,
    val logo: String = "",
    val nameEn: String = "",
    val nameRu: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        coach.writeToParcel(parcel, flags)
        parcel.writeInt(goals)
        // Each nullable int uses a presence flag: 0 means null and nothing follows, while 1 is
        // followed by the value. For example, goalsPenalty 3 writes 1 and then 3, and null writes
        // only 0.
        when (goalsPenalty) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(goalsPenalty)
            }
        }
        when (goalsOvertime) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(goalsOvertime)
            }
        }
        parcel.writeInt(id)
        parcel.writeString(logo)
        parcel.writeString(nameEn)
        parcel.writeString(nameRu)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UITeamHomeAway> {
            override fun createFromParcel(parcel: Parcel): UITeamHomeAway {
                return UITeamHomeAway(
                    UICoach.CREATOR.createFromParcel(parcel),
                    parcel.readInt(),
                    with (parcel.readInt()) {
                        // Any flag other than 0 counts as present, and the value is read only in
                        // that case, so the reader stays aligned with what writeToParcel wrote.
                        when (this == 0) {
                            true -> null
                            false -> parcel.readInt()
                        }
                    },
                    with (parcel.readInt()) {
                        when (this == 0) {
                            true -> null
                            false -> parcel.readInt()
                        }
                    },
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<UITeamHomeAway?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Holds one participant of a match lineup and turns it into a Parcel in a fixed order: id, role,
 * team, person, number, tactical, and the starting flag. The private Parcel constructor reads the
 * fields back in that same order, so the two sides must change together.
 */
package ru.syvevo.domain.model.lineups

import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.parcelableCreator
import ru.syvevo.domain.model.dictionaries.odds.roles.DicRole

/**
 * Описывает участника итоговых составов матча.
 * */
data class UIParticipantModel(
    val id : Int,
    val role : DicRole,
    val team : UILineupTeam,
    val person : UILineupPerson,
    val number : String?,
    val tactical : String?,
    val isStarting : Boolean
) : Parcelable {
    /**
     * The nested role, team and person are read in place with no null marker before them, so they
     * can never be null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcelableCreator<DicRole>().createFromParcel(parcel),
        UILineupTeam.CREATOR.createFromParcel(parcel),
        UILineupPerson.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        role.writeToParcel(parcel, flags)
        team.writeToParcel(parcel, flags)
        person.writeToParcel(parcel, flags)
        parcel.writeString(number)
        parcel.writeString(tactical)
        // Stored as 1 or 0, and the reader takes any nonzero value as true.
        parcel.writeInt(if (isStarting) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UIParticipantModel> {
        override fun createFromParcel(parcel: Parcel): UIParticipantModel {
            return UIParticipantModel(parcel)
        }

        override fun newArray(size: Int): Array<UIParticipantModel?> {
            return arrayOfNulls(size)
        }
    }
}

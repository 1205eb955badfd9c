/*
 * Holds a person reference (an id plus an optional first and last name) that can be written to a
 * parcel by hand, so UITimeLineParticipantModel can write it inline in its own parcel.
 */
package ru.syvevo.domain.model.timeline

import android.os.Parcel
import android.os.Parcelable

data class UITimeLinePerson(
    val id: Int,
    val firstName: String?,
    val lastName: String?
): Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is id, firstName, lastName, and createFromParcel must read them back in that
     * order. writeString also accepts null names, which read back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(firstName)
        dest.writeString(lastName)
    }

    companion object CREATOR : Parcelable.Creator<UITimeLinePerson> {
        override fun createFromParcel(parcel: Parcel): UITimeLinePerson {
            return UITimeLinePerson(
                id = parcel.readInt(),
                firstName = parcel.readString(),
                lastName = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<UITimeLinePerson?> {
            return arrayOfNulls(size)
        }
    }

}

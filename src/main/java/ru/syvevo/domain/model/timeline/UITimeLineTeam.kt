/*
 * Holds a team identity (id and name) with hand-written Parcelable support, which
 * UITimeLineParticipantModel writes inline in its own parcel.
 */
package ru.syvevo.domain.model.timeline

import android.os.Parcel
import android.os.Parcelable

data class UITimeLineTeam(
    val id: Int,
    val name: String
): Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<UITimeLineTeam> {
        /**
         * name is read with !!, so a null string at this point throws. writeToParcel never writes
         * one, because name is non-null.
         */
        override fun createFromParcel(parcel: Parcel): UITimeLineTeam {
            return UITimeLineTeam(
                id = parcel.readInt(),
                name = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UITimeLineTeam?> {
            return arrayOfNulls(size)
        }
    }

}

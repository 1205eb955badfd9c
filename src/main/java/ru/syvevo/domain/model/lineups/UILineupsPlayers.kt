/*
 * Pairs a home participant and an away participant under one integer id for a diff-based list, and
 * carries that pair through a Parcel. writeToParcel and CREATOR.createFromParcel share one layout:
 * the id, then for each side a presence int followed by that participant's own fields when
 * present. A change to either side must be made to both to keep them in step.
 */
package ru.syvevo.domain.model.lineups

import android.os.Parcel
import android.os.Parcelable
import ru.syvevo.domain.model.DiffUtilModel

data class UILineupsPlayers(
    override val id: Int,
    val home: UIParticipantModel?,
    val away: UIParticipantModel?
) : DiffUtilModel<Int>(), Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        // A lone 0 marks a missing participant. A 1 means the participant's data follows, so a
        // null side costs one int.
        if (home == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            home.writeToParcel(dest, flags)
        }
        if (away == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            away.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UILineupsPlayers> = object : Parcelable.Creator<UILineupsPlayers> {
            override fun createFromParcel(parcel: Parcel): UILineupsPlayers {
                // Kotlin evaluates arguments left to right, so the reads take the id, then the
                // home marker and data, then the away marker and data, which is the write order.
                return UILineupsPlayers(parcel.readInt(),
                    if (parcel.readInt() == 0) null else UIParticipantModel.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else UIParticipantModel.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<UILineupsPlayers?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Holds a team's names, five nullable goal counts, logo, coach, formation and score, and moves
 * them through a Parcel. The parcel constructor must read fields in exactly the order
 * writeToParcel writes them. Nullable Ints and the coach each carry a leading presence flag, while
 * nullable strings rely on writeString and readString handling null themselves.
 */
package ru.syvevo.domain.model.allmatches

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class UITeam(
    val id: Int,
    val nameRu: String,
    val nameEn: String,
    val goalsTotal: Int?,
    val goalsFirst: Int?,
    val goalsSecond: Int?,
    val goalsThird: Int?,
    val goalsPenalty: Int?,
    val logo: String?,
    val coach: UICoach?,
    val formation: String?,
    val score: String?,
) : Parcelable {
    /**
     * For each goal count, the first readInt is the flag and a second readInt runs only if it is
     * nonzero; ints 1, 3 give 3, while a single 0 gives null and the next field starts there.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcelableCreator<UICoach>().createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(nameRu)
        dest.writeString(nameEn)
        // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
        if (goalsTotal == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(goalsTotal.toInt())
        }
        if (goalsFirst == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(goalsFirst.toInt())
        }
        if (goalsSecond == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(goalsSecond.toInt())
        }
        if (goalsThird == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(goalsThird.toInt())
        }
        if (goalsPenalty == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(goalsPenalty.toInt())
        }
        // The string is written with no flag, because the reader's readString takes null back
        // directly.
        dest.writeString(logo)
        if (coach == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The coach's fields go inline into this same parcel after flag 1, so the reader must
            // call UICoach's creator at exactly this point.
            coach.writeToParcel(dest, flags)
        }
        dest.writeString(formation)
        dest.writeString(score)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<UITeam> {
        override fun createFromParcel(parcel: Parcel) = UITeam(parcel)

        override fun newArray(size: Int) = arrayOfNulls<UITeam>(size)
    }
}

/*
 * Pairs an optional id with optional attributes and parcels both by hand. Each field is prefixed
 * by a 0/1 presence flag, and the attributes are written inline rather than as a separate
 * parcelable.
 */
package ru.syvevo.domain.model.contests

import android.os.Parcel
import android.os.Parcelable

data class Member(
    val id: Int?,
    val attributes: MemberAttributes?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }

        if (attributes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Written inline with no class name, so after reading flag 1 the reader calls
            // MemberAttributes.CREATOR directly.
            attributes.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Member> {
        override fun createFromParcel(parcel: Parcel): Member {
            return Member(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else MemberAttributes.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Member?> {
            return arrayOfNulls(size)
        }
    }
}

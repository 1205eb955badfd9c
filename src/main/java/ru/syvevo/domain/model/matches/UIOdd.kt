/*
 * Holds bkId and three nullable odds, and lets Android pass them between components as a
 * Parcelable. writeToParcel and the private parcel constructor must handle the fields in the same
 * order (bkId, odd1, odd2, oddX), because a Parcel is read back in the order it was written.
 */
package ru.syvevo.domain.model.matches

import android.os.Parcel
import android.os.Parcelable

data class UIOdd(
    val bkId: Long?,
    val odd1: Double?,
    val odd2: Double?,
    val oddX: Double?
) : Parcelable {
    // Each nullable value is preceded by a presence flag (0 = null, 1 = value follows)
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() != 0) parcel.readDouble() else null
    )

    /**
     * Each field is written as a presence flag followed by its value if non-null. For example,
     * odd1 = 1.5 writes 1 then 1.5, and a null odd1 writes only 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (bkId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(bkId)
        }
        if (odd1 == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(odd1)
        }
        if (odd2 == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(odd2)
        }
        // oddX is the last field, so returning right after its null flag skips nothing.
        if (oddX == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeDouble(oddX)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion, named CREATOR, to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<UIOdd> {
        override fun createFromParcel(parcel: Parcel): UIOdd {
            return UIOdd(parcel)
        }

        override fun newArray(size: Int): Array<UIOdd?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one emptiness flag that can move between Android components as a Parcelable and also be
 * written through Java serialization. The parcel layout is a single int, and CREATOR reads it
 * back.
 */
package ru.syvevo.domain.model.lineups

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

open class UILineupsNew(
    open val isEmpty: Boolean = true
) : Parcelable, Serializable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // True is stored as 1 and false as 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (isEmpty) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UILineupsNew> = object :
            Parcelable.Creator<UILineupsNew> {
            override fun createFromParcel(parcel: Parcel): UILineupsNew {
                return UILineupsNew(
                    isEmpty = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<UILineupsNew?> {
                return arrayOfNulls(size)
            }
        }
    }
}

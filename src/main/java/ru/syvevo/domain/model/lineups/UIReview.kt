/*
 * Carries only the isEmpty flag, which goes into a Parcel as 1 or 0 and is read back as true for
 * any nonzero value.
 */
package ru.syvevo.domain.model.lineups

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

/**
 * Базовая модель для строк Review в рамках обзора матча.
 * */
open class UIReview(
    open val isEmpty: Boolean = true
) : Parcelable, Serializable {
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isEmpty) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UIReview> {
        override fun createFromParcel(parcel: Parcel): UIReview {
            // Always returns a base UIReview, whatever type wrote the parcel.
            return UIReview(parcel)
        }

        override fun newArray(size: Int): Array<UIReview?> {
            return arrayOfNulls(size)
        }
    }
}

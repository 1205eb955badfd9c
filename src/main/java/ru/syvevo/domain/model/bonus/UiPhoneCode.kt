/*
 * Holds a phone code and its length as nullable strings, and parcels them as two strings in a
 * fixed order. UiLoginRules places these records inline in its own parcel. Adding a field here
 * changes how much each nested read consumes.
 */
package ru.syvevo.domain.model.bonus

import android.os.Parcel
import android.os.Parcelable

data class UiPhoneCode(
    val code: String?,
    val length: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(code)
            writeString(length)
        }
    }

    companion object CREATOR : Parcelable.Creator<UiPhoneCode> {
        override fun createFromParcel(parcel: Parcel): UiPhoneCode {
            return UiPhoneCode(
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<UiPhoneCode?> {
            return arrayOfNulls(size)
        }
    }
}

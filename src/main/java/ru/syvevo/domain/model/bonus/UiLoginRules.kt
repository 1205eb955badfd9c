/*
 * Carries login rules with optional phone codes and writes them to a Parcel. createFromParcel
 * reads in the same order, so both sides must stay aligned. The nullable strings pass straight
 * through writeString and readString.
 */
package ru.syvevo.domain.model.bonus

import android.os.Parcel
import android.os.Parcelable

data class UiLoginRules(
    val key: String?,
    val type: String?,
    val minLength: String?,
    val maxLength: String?,
    val codes: List<UiPhoneCode>?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(key)
            writeString(type)
            writeString(minLength)
            writeString(maxLength)
            // The flag 0 marks a null list, which differs from an empty list. An empty list writes
            // 1 and then size 0.
            if (codes == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(codes.size)
                for (code in codes) code.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<UiLoginRules> {
        override fun createFromParcel(parcel: Parcel): UiLoginRules {
            return UiLoginRules(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // The flag is read before the size. With flag 1 and size 2, two UiPhoneCode
                    // records of two strings each are read one after another.
                    MutableList(parcel.readInt()) {
                        UiPhoneCode.CREATOR.createFromParcel(parcel)
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<UiLoginRules?> {
            return arrayOfNulls(size)
        }
    }
}

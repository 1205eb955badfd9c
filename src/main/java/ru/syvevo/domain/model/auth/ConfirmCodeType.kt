/*
 * Two-value enum that crosses Parcels by its constant name: writeToParcel stores name, and CREATOR
 * rebuilds the constant with valueOf.
 */
package ru.syvevo.domain.model.auth

import android.os.Parcel
import android.os.Parcelable

enum class ConfirmCodeType : Parcelable{
    EMAIL,
    PHONE;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ConfirmCodeType> {
        /**
         * Throws if the string read is null or names no constant.
         */
        override fun createFromParcel(parcel: Parcel): ConfirmCodeType = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<ConfirmCodeType?> = arrayOfNulls(size)
    }
}

/*
 * Country enum carrying phone masks and a dial prefix, parcelled by constant name like the other
 * auth enums.
 */
package ru.syvevo.domain.model.auth

import android.os.Parcel
import android.os.Parcelable

/**
 * The number of # in confirmMask equals the code's digits plus the # in mask: RUSSIA 1+10=11,
 * BELARUS 3+9=12.
 */
enum class Country(val mask: String, val code: String, val confirmMask: String) : Parcelable{
    RUSSIA("(###) ### ## ##", "+7 ", "+# (###) ###-##-##"),
    BELARUS("(##) ### ## ##", "+375 ", "+### (##) ###-##-##");

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<Country> {
        override fun createFromParcel(parcel: Parcel): Country = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<Country?> = arrayOfNulls(size)
    }
}

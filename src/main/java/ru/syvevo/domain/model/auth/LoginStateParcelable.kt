/*
 * Parcelable mirror of LoginState with identical constants, written as its name and read back with
 * valueOf.
 */
package ru.syvevo.domain.model.auth

import android.os.Parcel
import android.os.Parcelable

enum class LoginStateParcelable : Parcelable{
    FROM_ADD_FORECAST,
    FROM_OTHER_PAGE,
    FROM_EVENT_PAGE,
    FROM_MAIN_PAGE,
    DEFAULT,
    LOGIN_SESSION_DIALOG;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<LoginStateParcelable> {
        /**
         * Renaming a constant breaks reading parcels that hold the old name; null or unknown
         * strings throw.
         */
        override fun createFromParcel(parcel: Parcel): LoginStateParcelable = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<LoginStateParcelable?> = arrayOfNulls(size)
    }
}

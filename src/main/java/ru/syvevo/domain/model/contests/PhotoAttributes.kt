/*
 * Wraps a single photo URL as a Parcelable. The URL is written with writeString, which also
 * accepts null, and Creator reads it back the same way.
 */
package ru.syvevo.domain.model.contests

import android.os.Parcel
import android.os.Parcelable

data class PhotoAttributes(val url: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PhotoAttributes> {
        override fun createFromParcel(parcel: Parcel): PhotoAttributes {
            return PhotoAttributes(parcel.readString())
        }

        override fun newArray(size: Int): Array<PhotoAttributes?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhotoAttributes> = Creator()
    }
}

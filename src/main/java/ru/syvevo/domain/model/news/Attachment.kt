/*
 * Wraps one URI string so it can pass through an Android Parcel, writing and reading that single
 * field in matching order.
 */
package ru.syvevo.domain.model.news

import android.os.Parcel
import android.os.Parcelable

data class Attachment(
    val fullUri: String
):Parcelable
{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fullUri)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Attachment> {
        override fun createFromParcel(parcel: Parcel): Attachment {
            // The !! throws a NullPointerException when the string read back is null.
            return Attachment(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Attachment?> {
            return arrayOfNulls(size)
        }
    }
}

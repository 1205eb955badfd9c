/*
 * Wraps an optional PlayoffData for Serializable and Parcelable transfer. It writes a presence
 * flag and then hands off to PlayoffData's own write and read methods.
 */
package ru.syvevo.domain.model.contests

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class Playoff(val data: PlayoffData?) : Serializable, Parcelable {

    // The nested value is written as a presence flag followed by its contents
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        // The nested layout follows the flag directly, so PlayoffData's writer and its CREATOR
        // must match for this class to come back intact.
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Playoff> {
        override fun createFromParcel(parcel: Parcel): Playoff {
            return Playoff(
                if (parcel.readInt() == 0) null else PlayoffData.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<Playoff?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Playoff> = Creator()
    }
}

/*
 * Wraps a list of Long ids and parcels it as a count followed by that many longs.
 */
package ru.syvevo.domain.model.auth

import android.os.Parcel
import android.os.Parcelable

data class Subscriptions(val subscriptions: List<Long>) : Parcelable {
    override fun describeContents(): Int =0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Count first, then values: [5, 9] becomes 2, 5, 9, which createFromParcel reads back in
        // that order.
        dest.writeInt(subscriptions.size)
        subscriptions.forEach { s -> dest.writeLong(s) }
    }

    companion object CREATOR : Parcelable.Creator<Subscriptions> {
        override fun createFromParcel(parcel: Parcel): Subscriptions = Subscriptions(
                parcel.readInt().let { size -> ArrayList<Long>(size).apply { repeat(size) { add(parcel.readLong()) } } }
        )

        override fun newArray(size: Int): Array<Subscriptions?> = arrayOfNulls(size)
    }
}

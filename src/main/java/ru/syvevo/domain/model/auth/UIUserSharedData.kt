/*
 * Carries a signed-in user's id, tokens, names, slug, contact details, two lists of subscription
 * ids and a nullable phone-login flag, and flattens them into an Android Parcel and back.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order, because a
 * Parcel stores no field names.
 */
package ru.syvevo.domain.model.auth

import android.os.Parcel
import android.os.Parcelable

data class UIUserSharedData(
    val id: Long = 0L,
    val accessToken: String = "",
    val refreshToken: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val slug: String = "",
    val subscriptions: List<Long> = listOf(),
    val subscriptionsBonus: List<Long> = listOf(),
    val phoneNumber: String = "",
    val email: String = "",
    val authedWithPhone: Boolean? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UIUserSharedData> {
            // Reads the fields in exactly the order writeToParcel writes them; each !! throws if a
            // string comes back null instead of passing the null on.
            override fun createFromParcel(parcel: Parcel) = UIUserSharedData(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                mutableListOf<Long>().apply {
                    repeat(parcel.readInt()) {
                        add(parcel.readLong())
                    }
                },
                mutableListOf<Long>().apply {
                    repeat(parcel.readInt()) {
                        add(parcel.readLong())
                    }
                },
                parcel.readString()!!,
                parcel.readString()!!,
                when (parcel.readInt()) {
                    // A 0 marker means the flag was null; any other marker is followed by the
                    // value int.
                    0 -> null
                    else -> parcel.readInt() != 0
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<UIUserSharedData?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeLong(id)
            writeString(accessToken)
            writeString(refreshToken)
            writeString(firstName)
            writeString(lastName)
            writeString(slug)
            // Each list is written as its size and then its elements, so ids [5, 9] become 2, 5,
            // 9.
            writeInt(subscriptions.size)
            subscriptions.forEach { subscription -> writeLong(subscription) }
            writeInt(subscriptionsBonus.size)
            subscriptionsBonus.forEach { subscription -> writeLong(subscription) }
            writeString(phoneNumber)
            writeString(email)
            // A null flag is written as a single 0; otherwise a marker of 1 comes before 1 for
            // true or 0 for false, so false is written as 1, 0.
            if(authedWithPhone == null) { writeInt(0) }
            else {
                writeInt(1)
                writeInt(if(authedWithPhone) 1 else 0)
            }
        }
    }
}

/*
 * Wraps an optional PhotoData and parcels it behind a 0/1 presence flag. The constructor reads
 * that flag and, on 1, delegates to PhotoData.CREATOR. This mirrors writeToParcel, so inside a
 * member parcel a photo appears as outer flag, inner flag, then PhotoData's fields.
 */
package ru.syvevo.domain.model.contests

import android.os.Parcel
import android.os.Parcelable

data class MemberPhoto(
    val data: PhotoData?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else PhotoData.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Must write the same flag the constructor reads first, or the following PhotoData fields
        // would be misread.
        when(data) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                data.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MemberPhoto> {
        override fun createFromParcel(parcel: Parcel): MemberPhoto {
            return MemberPhoto(parcel)
        }

        override fun newArray(size: Int): Array<MemberPhoto?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Pairs a photo id with its PhotoAttributes for Parcelable transfer. The attributes' own parcel
 * layout is placed inside this one, after a presence flag.
 */
package ru.syvevo.domain.model.contests

import android.os.Parcel
import android.os.Parcelable

data class PhotoData(val id: Int?,
                     val attributes: PhotoAttributes?) : Parcelable {

    // Nullable values are written as a presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (attributes == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        // The attributes are written inline, not through writeParcelable, so no class name is
        // stored. The reader must therefore call PhotoAttributes.CREATOR directly, as
        // createFromParcel does.
        attributes.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PhotoData> {
        override fun createFromParcel(parcel: Parcel): PhotoData {
            // An id of 7 is read as flag 1 and then 7. Flag 0 gives null and reads nothing more.
            return PhotoData(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) PhotoAttributes.CREATOR.createFromParcel(parcel) else null)
        }

        override fun newArray(size: Int): Array<PhotoData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhotoData> = Creator()
    }
}

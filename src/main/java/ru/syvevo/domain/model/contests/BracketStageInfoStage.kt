/*
 * Holds a stage's id together with nameEn and nameRu, and copies them through a Parcel.
 */
package ru.syvevo.domain.model.contests

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class BracketStageInfoStage(
    val id: Long?,
    val nameEn: String?,
    val nameRu: String?
) : Serializable, Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The id is a nullable Long, so a 0 or 1 flag comes before it. The names go straight
        // through writeString, which keeps null.
        if (id == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(nameEn)
        parcel.writeString(nameRu)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BracketStageInfoStage> {
        override fun createFromParcel(parcel: Parcel): BracketStageInfoStage {
            // Reads the flag, the optional id and then the two names, in the order they were
            // written.
            return BracketStageInfoStage(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BracketStageInfoStage?> {
            return arrayOfNulls(size)
        }
    }
}

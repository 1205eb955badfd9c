/*
 * Holds one bracket stage and its list of pairs, and copies them through an Android Parcel. Each
 * nullable field is written as a 0 or 1 flag int, and the data follows only when the flag is 1.
 * createFromParcel reads the same values in the same order.
 */
package ru.syvevo.domain.model.contests

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class BracketStageInfo(
    val stage: BracketStageInfoStage?,
    val pairs: List<BracketStageInfoPair>?,
) : Serializable, Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (stage == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            stage.writeToParcel(parcel, flags)
        }
        if (pairs == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The count comes first so the reader knows how many pairs to read. An empty list
            // writes 1 and then 0, so it reads back as an empty list, not as null.
            parcel.writeInt(pairs.size)
            pairs.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BracketStageInfo> {
        override fun createFromParcel(parcel: Parcel): BracketStageInfo {
            return BracketStageInfo(
                if (parcel.readInt() == 0) null
                else BracketStageInfoStage.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null
                else {
                    val size = parcel.readInt()
                    val arr = ArrayList<BracketStageInfoPair>(size)
                    for (i in 0 until size) arr.add(BracketStageInfoPair.CREATOR.createFromParcel(parcel))
                    arr
                }
            )
        }

        override fun newArray(size: Int): Array<BracketStageInfo?> {
            return arrayOfNulls(size)
        }
    }
}

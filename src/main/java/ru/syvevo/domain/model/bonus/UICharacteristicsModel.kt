/*
 * Wraps one integer rating and parcels it as a single int, which createFromParcel reads back. It
 * is embedded in UIBookmaker's parcel between uri and the rating flag, so writing anything more
 * here would shift every later field there.
 */
package ru.syvevo.domain.model.bonus

import android.os.Parcel
import android.os.Parcelable

data class UICharacteristicsModel(
    val rating: Int,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<UICharacteristicsModel> {
        override fun createFromParcel(parcel: Parcel): UICharacteristicsModel {
            return UICharacteristicsModel(parcel.readInt())
        }

        override fun newArray(size: Int): Array<UICharacteristicsModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(rating)
    }
}

package ru.syvevo.domain.model.event.stats

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

open class UIStats(
        open val isEmpty: Boolean = true
):Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written as 1 or 0; createFromParcel reads any nonzero value back as true.
        dest.writeInt(if (isEmpty) 1 else 0)
    }

    /**
     * Parcelable.Creator has to be a field named CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<UIStats> {
        override fun createFromParcel(parcel: Parcel): UIStats {
            val isEmptyInt = parcel.readInt()
            return UIStats(
                isEmptyInt != 0
            )
        }

        override fun newArray(size: Int): Array<UIStats?> {
            return arrayOfNulls(size)
        }
    }
}

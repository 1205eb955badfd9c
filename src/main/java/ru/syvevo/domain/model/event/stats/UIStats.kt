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
        // Written whole as a Serializable, so a subclass such as UIStatsFootball reads back as itself.
        dest.writeSerializable(this)
    }

    /**
     * Parcelable.Creator has to be a field named CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<UIStats> {
        override fun createFromParcel(parcel: Parcel): UIStats {
            return parcel.readSerializable() as UIStats
        }

        override fun newArray(size: Int): Array<UIStats?> {
            return arrayOfNulls(size)
        }
    }
}

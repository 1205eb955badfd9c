/*
 * Describes a contest tour and copies it through an Android Parcel by hand. writeToParcel writes
 * id, name, status and prize pool, then each list as a presence flag, a size and its items;
 * createFromParcel reads the same fields back in the same order, so both methods must change
 * together or reads fall out of step.
 */
package ru.syvevo.domain.model.contests

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import ru.syvevo.domain.model.event.UIEventModel

data class UIContestTour(val id: Long,
                         val name: String,
                         val status: String,
                         val prizePool: Int,
                         val matches: List<UIEventModel>?,
                         val prizes: List<UIPrizeModel>?) : Parcelable {

    companion object CREATOR : Parcelable.Creator<UIContestTour> {
        override fun createFromParcel(parcel: Parcel): UIContestTour {
            val id = parcel.readLong()
            val name = parcel.readString()
            val status = parcel.readString()
            val prizePool = parcel.readInt()
            // A 0 flag means the list was null; otherwise the next int is the count, so flag 1
            // then 3 reads three events.
            val matches = when {
                parcel.readInt() == 0 -> null
                else -> List(parcel.readInt()) { parcelableCreator<UIEventModel>().createFromParcel(parcel) }
            }
            val prizes = when {
                parcel.readInt() == 0 -> null
                else -> List(parcel.readInt()) { UIPrizeModel.CREATOR.createFromParcel(parcel) }
            }
            // name and status are asserted non-null, so a parcel holding null strings throws here.
            return UIContestTour(
                id = id,
                name = name!!,
                status = status!!,
                prizePool = prizePool,
                matches = matches,
                prizes = prizes
            )
        }

        override fun newArray(size: Int): Array<UIContestTour?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(status)
        dest.writeInt(prizePool)
        // Only null writes the lone 0 flag, so an empty list writes 1 then 0 and reads back as
        // empty, not null.
        if (matches == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(matches.size)
            matches.forEach { it.writeToParcel(dest, flags) }
        }
        if (prizes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(prizes.size)
            prizes.forEach { it.writeToParcel(dest, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}

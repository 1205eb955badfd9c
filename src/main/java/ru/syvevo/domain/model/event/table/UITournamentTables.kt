/*
 * Holds the general, home and away standings of a tournament plus their zone lists, and moves them
 * across a Parcel. Each of the six nullable lists is encoded as a presence flag (0 for null, 1 for
 * present), then, if present, a size and that many items written through the item's own
 * writeToParcel. createFromParcel reads the id, the status and then the six lists in the same
 * fixed order, rebuilding null lists as null and present lists, even empty ones, as lists. isEmpty
 * looks only at the three position lists.
 */
package ru.syvevo.domain.model.event.table

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

class UITournamentTables(
        val id: Int = -1,                                               // id matches table
        val status: String = "",                                        // статус элементов таблицы
        val allPositions: List<UITournamentTablePosition>? = null,      // Позиции команд в общей таблице + основная информация на облаке
        val homePositions: List<UITournamentTablePosition>? = null,     // Позиции реальных домашних команд + основная информация на облаке
        val awayPositions: List<UITournamentTablePosition>? = null,     // Позиции реальных гостевых команд + основная информация на облаке
        val allZones: List<UIZone>? = null,                             // Список зон для general table
        val homeZones: List<UIZone>? = null,                            // Список зон для home table
        val awayZones: List<UIZone>? = null                             // Список зон для away table
): Parcelable, Serializable {

    /**
     * Returns true when every position list is null or empty. Zone lists are ignored, so a table
     * with zones but no positions still counts as empty.
     */
    fun isEmpty():Boolean {
        return (allPositions.isNullOrEmpty() && homePositions.isNullOrEmpty() && awayPositions.isNullOrEmpty())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // id and status come first, and createFromParcel reads them in this order before any list.
        dest.writeInt(id)
        dest.writeString(status)
        // Null and empty lists stay distinct in the parcel: null writes only 0, while an empty
        // list writes 1 and then a size of 0. For example, a list of 2 positions writes 1, then 2,
        // then two position records.
        if (allPositions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(allPositions.size)
            for (i in allPositions) {
                i.writeToParcel(dest, flags)
            }
        }
        if (homePositions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(homePositions.size)
            for (i in homePositions) {
                i.writeToParcel(dest, flags)
            }
        }
        if (awayPositions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(awayPositions.size)
            for (i in awayPositions) {
                i.writeToParcel(dest, flags)
            }
        }
        // The zone blocks follow all three position blocks. Each UIZone is written with its own
        // writeToParcel and read back with UIZone.CREATOR.
        if (allZones == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(allZones.size)
            for (i in allZones) {
                i.writeToParcel(dest, flags)
            }
        }
        if (homeZones == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(homeZones.size)
            for (i in homeZones) {
                i.writeToParcel(dest, flags)
            }
        }
        if (awayZones == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(awayZones.size)
            for (i in awayZones) {
                i.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<UITournamentTables> {
        override fun createFromParcel(parcel: Parcel): UITournamentTables {
            val id = parcel.readInt()
            // readString can return null here, and the value is forced non-null with !! when the
            // object is built.
            val status = parcel.readString()
            var allPositions: MutableList<UITournamentTablePosition>? = null
            // Any non-zero flag means the list is present. A 0 leaves the list null and no size is
            // read, so the next int belongs to the next block.
            val isAllPositions = parcel.readInt()
            if (isAllPositions != 0) {
                allPositions = mutableListOf()
                val size = parcel.readInt()
                for (i in 0 until size) {
                    // Each position is read through UITournamentTablePosition.CREATOR, which
                    // consumes exactly the fields written for one row and leaves the parcel at the
                    // start of the next.
                    allPositions.add(UITournamentTablePosition.CREATOR.createFromParcel(parcel))
                }
            }
            var homePositions: MutableList<UITournamentTablePosition>? = null
            // This uses the same flag, size and items layout as the general positions. The blocks
            // must come in the same order as in writeToParcel, or every later read is shifted.
            val isHomePositions = parcel.readInt()
            if (isHomePositions != 0) {
                homePositions = mutableListOf()
                val size = parcel.readInt()
                for (i in 0 until size) {
                    homePositions.add(UITournamentTablePosition.CREATOR.createFromParcel(parcel))
                }
            }
            var awayPositions: MutableList<UITournamentTablePosition>? = null
            val isAwayPositions = parcel.readInt()
            if (isAwayPositions != 0) {
                awayPositions = mutableListOf()
                val size = parcel.readInt()
                for (i in 0 until size) {
                    awayPositions.add(UITournamentTablePosition.CREATOR.createFromParcel(parcel))
                }
            }
            // Zones are read after all the position lists, in the order they were written.
            var allZones: MutableList<UIZone>? = null
            val isAllZones = parcel.readInt()
            if (isAllZones != 0) {
                allZones = mutableListOf()
                val size = parcel.readInt()
                for (i in 0 until size) {
                    allZones.add(UIZone.CREATOR.createFromParcel(parcel))
                }
            }
            var homeZones: MutableList<UIZone>? = null
            val isHomeZones = parcel.readInt()
            if (isHomeZones != 0) {
                homeZones = mutableListOf()
                val size = parcel.readInt()
                for (i in 0 until size) {
                    homeZones.add(UIZone.CREATOR.createFromParcel(parcel))
                }
            }
            var awayZones: MutableList<UIZone>? = null
            val isAwayZones = parcel.readInt()
            if (isAwayZones != 0) {
                awayZones = mutableListOf()
                val size = parcel.readInt()
                for (i in 0 until size) {
                    awayZones.add(UIZone.CREATOR.createFromParcel(parcel))
                }
            }

            // The mutable lists built here are passed in as read-only List properties.
            return UITournamentTables(
                id,
                status!!,
                allPositions,
                homePositions,
                awayPositions,
                allZones,
                homeZones,
                awayZones
            )
        }

        override fun newArray(size: Int): Array<UITournamentTables?> {
            return arrayOfNulls(size)
        }
    }
}

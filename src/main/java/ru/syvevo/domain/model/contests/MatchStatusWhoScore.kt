/*
 * Defines a closed set of status variants: five stateless singletons and four data classes that
 * carry a bet list of nullable ints, two of which also carry a Long points value. Each variant has
 * its own hand-written Parcel encoding. No variant writes a tag saying which variant it is, so the
 * reader must already know the concrete class and call that class's CREATOR. Every reader consumes
 * fields in exactly the order its matching writeToParcel produced them, so changing one side
 * without the other shifts every later field in the parcel.
 */
package ru.syvevo.domain.model.contests

import android.os.Parcel
import android.os.Parcelable

sealed interface MatchStatusWhoScore: Parcelable {

    /**
     * Stateless singleton. Its parcel form is one placeholder int so the reader has something to
     * consume, and restoring returns this same instance.
     */
    object DEFAULT: MatchStatusWhoScore, Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The value 1 carries no meaning. createFromParcel reads it back and discards it, so
            // both sides must keep writing and reading exactly one int.
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<DEFAULT> = object : Parcelable.Creator<DEFAULT> {
            override fun createFromParcel(parcel: Parcel): DEFAULT {
                // Consumes the placeholder so the parcel position lines up with whatever follows
                // it.
                parcel.readInt()
                return DEFAULT
            }

            override fun newArray(size: Int): Array<DEFAULT?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Uses the same single-placeholder encoding as DEFAULT.
     */
    object SAVING: MatchStatusWhoScore, Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SAVING> = object : Parcelable.Creator<SAVING> {
            override fun createFromParcel(parcel: Parcel): SAVING {
                parcel.readInt()
                return SAVING
            }

            override fun newArray(size: Int): Array<SAVING?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Carries a bet whose entries may be null. It is written as a length prefix followed by one
     * presence flag per entry.
     */
    data class STARTED(val bet: List<Int?>): MatchStatusWhoScore, Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // For example, bet [3, null, 5] is written as the ints 3, 1, 3, 0, 1, 5: the size,
            // then flag 1 plus the value for each present entry and a lone flag 0 for each null.
            // An empty list writes just 0.
            dest.writeInt(bet.size)

            for (betPart in bet) {
                if (betPart == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(betPart)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<STARTED> {
            override fun createFromParcel(parcel: Parcel): STARTED {
                val betSize = parcel.readInt()
                val betTemp = mutableListOf<Int?>()
                // The size read first fixes how many flag groups follow. A count that disagrees
                // with what was written misaligns every later read.
                repeat(betSize) {
                    // A zero flag adds null without reading further. Any nonzero flag is treated
                    // as present, and the next int is taken as the value, mirroring the writer.
                    if (parcel.readInt() == 0) {
                        betTemp.add(null)
                    } else {
                        betTemp.add(parcel.readInt())
                    }
                }
                return STARTED(betTemp)
            }

            override fun newArray(size: Int): Array<STARTED?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Uses exactly the same bytes as STARTED, so the two can be told apart only by which CREATOR
     * reads the parcel.
     */
    data class PARTICIPATE(val bet: List<Int?>): MatchStatusWhoScore, Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(bet.size)

            for (betPart in bet) {
                if (betPart == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(betPart)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<PARTICIPATE> {
            override fun createFromParcel(parcel: Parcel): PARTICIPATE {
                val betSize = parcel.readInt()
                val betTemp = mutableListOf<Int?>()
                repeat(betSize) {
                    if (parcel.readInt() == 0) {
                        betTemp.add(null)
                    } else {
                        betTemp.add(parcel.readInt())
                    }
                }
                return PARTICIPATE(betTemp)
            }

            override fun newArray(size: Int): Array<PARTICIPATE?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A singleton with the one-placeholder-int encoding.
     */
    object NotAuthed: MatchStatusWhoScore, Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<NotAuthed> = object : Parcelable.Creator<NotAuthed> {
            override fun createFromParcel(parcel: Parcel): NotAuthed {
                parcel.readInt()
                return NotAuthed
            }

            override fun newArray(size: Int): Array<NotAuthed?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A singleton with the one-placeholder-int encoding.
     */
    object NotParticipated: MatchStatusWhoScore, Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<NotParticipated> = object : Parcelable.Creator<NotParticipated> {
            override fun createFromParcel(parcel: Parcel): NotParticipated {
                parcel.readInt()
                return NotParticipated
            }

            override fun newArray(size: Int): Array<NotParticipated?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Adds a Long points value, which is written before the bet list.
     */
    data class WON(val points: Long, val bet: List<Int?>): MatchStatusWhoScore, Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // For example, WON(10, [4, null]) writes the long 10, then the ints 2, 1, 4, 0. The
            // reader must take the long first to stay aligned.
            dest.writeLong(points)
            dest.writeInt(bet.size)

            for (betPart in bet) {
                if (betPart == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(betPart)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<WON> {
            override fun createFromParcel(parcel: Parcel): WON {
                // The read order matches writeToParcel: the points long, then the size, then the
                // flagged entries.
                val points = parcel.readLong()
                val betSize = parcel.readInt()
                val betTemp = mutableListOf<Int?>()
                repeat(betSize) {
                    if (parcel.readInt() == 0) {
                        betTemp.add(null)
                    } else {
                        betTemp.add(parcel.readInt())
                    }
                }
                return WON(points, betTemp)
            }

            override fun newArray(size: Int): Array<WON?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Uses the same layout as WON: the points long, then the length-prefixed, flagged bet list.
     */
    data class LOST(val points: Long, val bet: List<Int?>): MatchStatusWhoScore, Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(points)
            dest.writeInt(bet.size)

            for (betPart in bet) {
                if (betPart == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(betPart)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<LOST> {
            override fun createFromParcel(parcel: Parcel): LOST {
                val points = parcel.readLong()
                val betSize = parcel.readInt()
                val betTemp = mutableListOf<Int?>()
                repeat(betSize) {
                    if (parcel.readInt() == 0) {
                        betTemp.add(null)
                    } else {
                        betTemp.add(parcel.readInt())
                    }
                }
                return LOST(points, betTemp)
            }

            override fun newArray(size: Int): Array<LOST?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A singleton with the one-placeholder-int encoding shared by the other objects.
     */
    object Canceled: MatchStatusWhoScore, Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Canceled> = object : Parcelable.Creator<Canceled> {
            override fun createFromParcel(parcel: Parcel): Canceled {
                parcel.readInt()
                return Canceled
            }

            override fun newArray(size: Int): Array<Canceled?> {
                return arrayOfNulls(size)
            }
        }
    }
}

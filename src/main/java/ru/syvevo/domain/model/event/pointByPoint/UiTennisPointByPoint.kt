/*
 * Holds tennis point-by-point data as a tree: a match holds sets, each set holds games, and each
 * game holds points. Every level implements Parcelable by hand, so the whole tree can be passed
 * through an Android Parcel. Writing starts at the top: each level writes its own fields, then
 * calls writeToParcel on its children. Reading mirrors this, with each CREATOR calling the child
 * CREATOR in a loop. A Parcel stores no field names, so each level must read fields in exactly the
 * order it wrote them.
 */
package ru.syvevo.domain.model.event.pointByPoint

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

data class UiTennisPointByPoint(
    val sets: List<UiTennisPointByPointSet>
) : Parcelable {

    /**
     * Returns 0 because none of these objects writes file descriptors into the Parcel; the nested
     * classes follow the same rule.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each list is stored as a count followed by that many items, so the reader knows how many
        // to read. For example, two sets write 2, then the data of each set in turn.
        dest.writeInt(sets.size)
        sets.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiTennisPointByPoint> =
            object : Parcelable.Creator<UiTennisPointByPoint> {
                override fun createFromParcel(parcel: Parcel): UiTennisPointByPoint {
                    // Reads the count, then exactly that many sets. An empty list writes 0 and
                    // reads back as an empty list.
                    val size = parcel.readInt()
                    val sets = ArrayList<UiTennisPointByPointSet>(size).apply {
                        for (i in 0 until size) {
                            add(UiTennisPointByPointSet.CREATOR.createFromParcel(parcel))
                        }
                    }
                    return UiTennisPointByPoint(sets)
                }

                // Gives the array-creation hook Parcelable.Creator requires, with every slot null
                // until filled.
                override fun newArray(size: Int): Array<UiTennisPointByPoint?> {
                    return arrayOfNulls(size)
                }
            }
    }

    data class UiTennisPointByPointSet(
        val number: Int,
        val games: List<UiTennisPointByPointGame>,
        val duration: Int
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The order is number, game count, each game, then duration.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(number)
            dest.writeInt(games.size)
            games.forEach {
                it.writeToParcel(dest, flags)
            }
            dest.writeInt(duration)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UiTennisPointByPointSet> =
                object : Parcelable.Creator<UiTennisPointByPointSet> {
                    override fun createFromParcel(parcel: Parcel): UiTennisPointByPointSet {
                        val number = parcel.readInt()
                        val size = parcel.readInt()
                        val games = ArrayList<UiTennisPointByPointGame>(size).apply {
                            for (i in 0 until size) {
                                add(UiTennisPointByPointGame.CREATOR.createFromParcel(parcel))
                            }
                        }
                        // Duration was written after all the games, so it can only be read once
                        // the loop above has consumed every game.
                        val duration = parcel.readInt()
                        return UiTennisPointByPointSet(number, games, duration)
                    }

                    override fun newArray(size: Int): Array<UiTennisPointByPointSet?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * The id default makes a fresh random UUID each time a game is built without an id.
     * createFromParcel passes the stored id back in, so a game keeps the same id across a parcel
     * round trip.
     */
    data class UiTennisPointByPointGame(
        val id: String = UUID.randomUUID().toString(),
        val number: Int,
        val serve: String,
        val win: String,
        val points: List<UiTennisPoint>,
        val isBreak: Boolean,
        val isTieBreak: Boolean,
        val scoreHome: Int,
        val scoreAway: Int
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The order is id, number, serve, win, point count, points, two flags, then the two
         * scores; createFromParcel reads in this same sequence.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeInt(number)
            dest.writeString(serve)
            dest.writeString(win)
            dest.writeInt(points.size)
            points.forEach {
                it.writeToParcel(dest, flags)
            }
            // Booleans are stored as ints, 1 for true and 0 for false, and the reader treats any
            // non-zero value as true.
            dest.writeInt(if (isBreak) 1 else 0)
            dest.writeInt(if (isTieBreak) 1 else 0)
            dest.writeInt(scoreHome)
            dest.writeInt(scoreAway)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UiTennisPointByPointGame> =
                object : Parcelable.Creator<UiTennisPointByPointGame> {
                    override fun createFromParcel(parcel: Parcel): UiTennisPointByPointGame {
                        // All three strings are written from non-null properties, so a correctly
                        // matched parcel never yields null here. A misaligned read would throw at
                        // the !!.
                        val id = parcel.readString()!!
                        val number = parcel.readInt()
                        val serve = parcel.readString()!!
                        val win = parcel.readString()!!
                        val size = parcel.readInt()

                        val points = ArrayList<UiTennisPoint>(size).apply {
                            for (i in 0 until size) {
                                add(UiTennisPoint.CREATOR.createFromParcel(parcel))
                            }
                        }

                        // Kotlin evaluates named arguments in the order they are written. So the
                        // four inline reads run isBreak, isTieBreak, scoreHome, scoreAway,
                        // matching the write order; reordering these arguments would swap the
                        // values.
                        return UiTennisPointByPointGame(
                            id = id,
                            number = number,
                            serve = serve,
                            win = win,
                            points = points,
                            isBreak = parcel.readInt() != 0,
                            isTieBreak = parcel.readInt() != 0,
                            scoreHome = parcel.readInt(),
                            scoreAway = parcel.readInt(),
                        )
                    }

                    override fun newArray(size: Int): Array<UiTennisPointByPointGame?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Holds one point: its numeric scores, the text shown for each side, and flags for which side
     * won. Both flags default to false.
     */
    data class UiTennisPoint(
        val pointNumber: Int,
        val homeScore: Int,
        val awayScore: Int,
        val homeStr: String,
        val awayStr: String,
        val isWinnerHome: Boolean = false,
        val isWinnerAway: Boolean = false,
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The order is pointNumber, the two scores, the two strings, then the two winner flags.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(pointNumber)
            dest.writeInt(homeScore)
            dest.writeInt(awayScore)
            dest.writeString(homeStr)
            dest.writeString(awayStr)
            dest.writeInt(if (isWinnerHome) 1 else 0)
            dest.writeInt(if (isWinnerAway) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UiTennisPoint> =
                object : Parcelable.Creator<UiTennisPoint> {
                    override fun createFromParcel(parcel: Parcel): UiTennisPoint {
                        // Here too, the arguments are evaluated top to bottom, so their order must
                        // stay in step with writeToParcel.
                        return UiTennisPoint(
                            pointNumber = parcel.readInt(),
                            homeScore = parcel.readInt(),
                            awayScore = parcel.readInt(),
                            homeStr = parcel.readString()!!,
                            awayStr = parcel.readString()!!,
                            isWinnerHome = parcel.readInt() != 0,
                            isWinnerAway = parcel.readInt() != 0
                        )
                    }

                    override fun newArray(size: Int): Array<UiTennisPoint?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}

/*
 * Collects a player's event flags for a lineup legend from football or hockey timeline data.
 * checkUsage and checkUsageHockey copy availability from a TimelineInfoFootball or
 * TimelineInfoHockey into the flags. Because each setter only switches on, calling them for
 * several timeline entries on one instance yields the union of events seen. The football and
 * hockey checks write separate flags, so both can be applied to the same object. The Parcelable
 * part stores one int marker and rebuilds a new default instance.
 */
package ru.syvevo.domain.model.lineups

import android.os.Parcel
import android.os.Parcelable

// Each flag only switches on: once true, later assignments are ignored.
class Legends : Parcelable {

    var isEnter = false
        set(value) {
            if (field) return
            else field = value
        }

    var isExit = false
        set(value) {
            if (field) return
            else field = value
        }

    var isYellowCard = false
        set(value) {
            if (field) return
            else field = value
        }

    var isRedCard = false
        set(value) {
            if (field) return
            else field = value
        }

    var isSecondYellowCard = false
        set(value) {
            if (field) return
            else field = value
        }

    var isGoal = false
        set(value) {
            if (field) return
            else field = value
        }

    var isAutoGoal = false
        set(value) {
            if (field) return
            else field = value
        }

    var isMissedPenalty = false
        set(value) {
            if (field) return
            else field = value
        }

    var isGoalPass = false
        set(value) {
            if (field) return
            else field = value
        }

    var isBeatenPenalty = false
        set(value) {
            if (field) return
            else field = value
        }

    var isPenaltyPass = false
        set(value) {
            if (field) return
            else field = value
        }

    var isPenalty = false
        set(value) {
            if (field) return
            else field = value
        }

    var isHockeyGoal = false
        set(value) {
            if (field) return
            else field = value
        }

    var isHockeyAssist = false
        set(value) {
            if (field) return
            else field = value
        }

    var isHockeyPenalty = false
        set(value) {
            if (field) return
            else field = value
        }

    var isHockeyMissedPenalty = false
        set(value) {
            if (field) return
            else field = value
        }

    /**
     * A null argument changes nothing. Each assignment can only raise a flag: an entry with goal =
     * Actions(2) sets isGoal, and a later entry with Actions(0) leaves it true.
     */
    fun checkUsage(timelineInfo: TimelineInfoFootball?) {
        timelineInfo?.let {
            isEnter = timelineInfo.enter.isAvailable
            isExit = timelineInfo.exit.isAvailable
            isYellowCard = timelineInfo.isYellowCard
            isRedCard = timelineInfo.isRedCard
            isSecondYellowCard = timelineInfo.isSecondYellowCard
            // Actions.isAvailable is true for any count above zero, so counts of 1 and 3 both just
            // mark isGoal; the count itself is not kept here.
            isGoal = timelineInfo.goal.isAvailable()
            isAutoGoal = timelineInfo.autoGoal.isAvailable()
            isMissedPenalty = timelineInfo.missedPenalty.isAvailable()
            isGoalPass = timelineInfo.goalPass.isAvailable()
            isBeatenPenalty = timelineInfo.beatenPenalty.isAvailable()
            isPenalty = timelineInfo.penalty.isAvailable()
            isPenaltyPass = timelineInfo.passPenalty.isAvailable()
        }
    }

    /**
     * Touches only the four hockey flags, so the football flags keep whatever checkUsage set.
     */
    fun checkUsageHockey(timelineInfo: TimelineInfoHockey?) {
        timelineInfo?.let {
            isHockeyGoal = timelineInfo.goal.isAvailable()
            isHockeyPenalty = timelineInfo.penalty.isAvailable()
            isHockeyMissedPenalty = timelineInfo.missedPenalty.isAvailable()
            isHockeyAssist = timelineInfo.assist.isAvailable()
        }
    }

    /**
     * Produces name=value pairs, each ending in "; ", e.g. "isEnter=true; isExit=false; ...". Only
     * the ten flags appended below are included.
     */
    override fun toString(): String {
        val whatToReturn: StringBuilder = StringBuilder()

        whatToReturn.append("isEnter=$isEnter; ")
        whatToReturn.append("isExit=$isExit; ")
        whatToReturn.append("isYellowCard=$isYellowCard; ")
        whatToReturn.append("isRedCard=$isRedCard; ")
        whatToReturn.append("isSecondYellowCard=$isSecondYellowCard; ")
        whatToReturn.append("isGoal=$isGoal; ")
        whatToReturn.append("isAutoGoal=$isAutoGoal; ")
        whatToReturn.append("isMissedPenalty=$isMissedPenalty; ")
        whatToReturn.append("isGoalPass=$isGoalPass; ")
        whatToReturn.append("isBeatenPenalty=$isBeatenPenalty; ")

        return whatToReturn.toString()
    }


    /**
     * No file descriptors or other special objects are written, so the mask is 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes a single int marker; the flag values themselves are not written to the parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<Legends> {
        /**
         * Consumes the marker written by writeToParcel so the parcel position stays in step, then
         * returns a Legends with every flag false.
         */
        override fun createFromParcel(parcel: Parcel): Legends {
            parcel.readInt()
            return Legends()
        }

        /**
         * Array slots start null, as Parcelable.Creator expects for typed arrays.
         */
        override fun newArray(size: Int): Array<Legends?> {
            return arrayOfNulls(size)
        }
    }
}

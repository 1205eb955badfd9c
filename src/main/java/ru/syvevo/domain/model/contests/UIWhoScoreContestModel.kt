/*
 * Holds one match row of a score-prediction contest for the UI: both teams, the final goals, the
 * user's per-slot bet, the match status and several optional flags. It can be moved through an
 * Android Parcel. Each secondary constructor forwards to the primary one and leaves the parameters
 * it lacks at their defaults. writeToParcel and CREATOR.createFromParcel must keep the same field
 * order and the same null-flag layout, because the reader takes values back purely by position.
 */
package ru.syvevo.domain.model.contests

import android.os.Parcel
import android.os.Parcelable
import ru.syvevo.domain.model.DiffUtilModel
import ru.syvevo.domain.model.event.UIStatus

/**
 * As a data class, equals, hashCode and copy cover every primary-constructor property, and id
 * overrides the member declared by DiffUtilModel<Int>. The properties betId, newStatus,
 * updatedScore, canEdit and eventEeid have defaults, so callers may omit them.
 */
data class UIWhoScoreContestModel(
    override val id: Int,
    val contestId: Long,
    val betId: String? = null,
    val homeTeamId: Long,
    val awayTeamId: Long,
    val homeTeam: String,
    val awayTeam: String,
    val homeTeamLogo: String,
    val awayTeamLogo: String,
    val homeTeamGoals: Int,
    val awayTeamGoals: Int,
    val date: Long,
    val newStatus: UIStatus = UIStatus.NONE,
    val bet: List<Int?>,
    val status: MatchStatusWhoScore,
    val updatedScore: String? = null,
    val canEdit: Boolean? = null,
    val eventEeid: Int? = null,
    val sportId: Int,
    val canseled: Boolean,
    val isDoublePoints: Boolean?,
    val isOnlyCorrectPrediction: Boolean?,
    val isScoringBestResultsBet: Boolean?
): DiffUtilModel<Int>(), Parcelable {
    /**
     * Shortest overload: betId, updatedScore and canEdit fall back to null and newStatus to
     * UIStatus.NONE. eventEeid is passed as null explicitly, which matches its default.
     */
    constructor(
        id: Int,
        contestId: Long,
        homeTeamId: Long,
        awayTeamId: Long,
        homeTeam: String,
        awayTeam: String,
        homeTeamLogo: String,
        awayTeamLogo: String,
        homeTeamGoals: Int,
        awayTeamGoals: Int,
        date: Long,
        bet: List<Int?>,
        status: MatchStatusWhoScore,
        sportId: Int,
        canseled: Boolean,
        isDoublePoints: Boolean?,
        isOnlyCorrectPrediction: Boolean?,
        isScoringBestResultsBet: Boolean?
    ) : this(
        id = id,
        contestId = contestId,
        homeTeamId = homeTeamId,
        awayTeamId = awayTeamId,
        homeTeam = homeTeam,
        awayTeam = awayTeam,
        homeTeamLogo = homeTeamLogo,
        awayTeamLogo = awayTeamLogo,
        homeTeamGoals = homeTeamGoals,
        awayTeamGoals = awayTeamGoals,
        date = date,
        bet = bet,
        status = status,
        eventEeid = null,
        sportId = sportId,
        canseled = canseled,
        isDoublePoints = isDoublePoints,
        isOnlyCorrectPrediction = isOnlyCorrectPrediction,
        isScoringBestResultsBet = isScoringBestResultsBet
    )

    /**
     * Same as the shortest overload but also takes betId; newStatus stays UIStatus.NONE, and
     * updatedScore and canEdit stay null.
     */
    constructor(
        id: Int,
        contestId: Long,
        betId: String?,
        homeTeamId: Long,
        awayTeamId: Long,
        homeTeam: String,
        awayTeam: String,
        homeTeamLogo: String,
        awayTeamLogo: String,
        homeTeamGoals: Int,
        awayTeamGoals: Int,
        date: Long,
        bet: List<Int?>,
        status: MatchStatusWhoScore,
        sportId: Int,
        canseled: Boolean,
        isDoublePoints: Boolean?,
        isOnlyCorrectPrediction: Boolean?,
        isScoringBestResultsBet: Boolean?
    ) : this(
        id = id,
        contestId = contestId,
        betId = betId,
        homeTeamId = homeTeamId,
        awayTeamId = awayTeamId,
        homeTeam = homeTeam,
        awayTeam = awayTeam,
        homeTeamLogo = homeTeamLogo,
        awayTeamLogo = awayTeamLogo,
        homeTeamGoals = homeTeamGoals,
        awayTeamGoals = awayTeamGoals,
        date = date,
        bet = bet,
        status = status,
        eventEeid = null,
        sportId = sportId,
        canseled = canseled,
        isDoublePoints = isDoublePoints,
        isOnlyCorrectPrediction = isOnlyCorrectPrediction,
        isScoringBestResultsBet = isScoringBestResultsBet
    )

    /**
     * Adds newStatus to the betId overload; updatedScore and canEdit still default to null.
     */
    constructor(
        id: Int,
        contestId: Long,
        betId: String?,
        homeTeamId: Long,
        awayTeamId: Long,
        homeTeam: String,
        awayTeam: String,
        homeTeamLogo: String,
        awayTeamLogo: String,
        homeTeamGoals: Int,
        awayTeamGoals: Int,
        date: Long,
        newStatus: UIStatus,
        bet: List<Int?>,
        status: MatchStatusWhoScore,
        sportId: Int,
        canseled: Boolean,
        isDoublePoints: Boolean?,
        isOnlyCorrectPrediction: Boolean?,
        isScoringBestResultsBet: Boolean?
    ) : this(
        id = id,
        contestId = contestId,
        betId = betId,
        homeTeamId = homeTeamId,
        awayTeamId = awayTeamId,
        homeTeam = homeTeam,
        awayTeam = awayTeam,
        homeTeamLogo = homeTeamLogo,
        awayTeamLogo = awayTeamLogo,
        homeTeamGoals = homeTeamGoals,
        awayTeamGoals = awayTeamGoals,
        date = date,
        bet = bet,
        status = status,
        newStatus = newStatus,
        eventEeid = null,
        sportId = sportId,
        canseled = canseled,
        isDoublePoints = isDoublePoints,
        isOnlyCorrectPrediction = isOnlyCorrectPrediction,
        isScoringBestResultsBet = isScoringBestResultsBet
    )

    /**
     * Adds updatedScore; canEdit is left null and eventEeid is forced to null.
     */
    constructor(
        id: Int,
        contestId: Long,
        betId: String?,
        homeTeamId: Long,
        awayTeamId: Long,
        homeTeam: String,
        awayTeam: String,
        homeTeamLogo: String,
        awayTeamLogo: String,
        homeTeamGoals: Int,
        awayTeamGoals: Int,
        date: Long,
        newStatus: UIStatus,
        bet: List<Int?>,
        status: MatchStatusWhoScore,
        updatedScore: String?,
        sportId: Int,
        canseled: Boolean,
        isDoublePoints: Boolean?,
        isOnlyCorrectPrediction: Boolean?,
        isScoringBestResultsBet: Boolean?
    ) : this(
        id = id,
        contestId = contestId,
        betId = betId,
        homeTeamId = homeTeamId,
        awayTeamId = awayTeamId,
        homeTeam = homeTeam,
        awayTeam = awayTeam,
        homeTeamLogo = homeTeamLogo,
        awayTeamLogo = awayTeamLogo,
        homeTeamGoals = homeTeamGoals,
        awayTeamGoals = awayTeamGoals,
        date = date,
        bet = bet,
        status = status,
        newStatus = newStatus,
        updatedScore = updatedScore,
        eventEeid = null,
        sportId = sportId,
        canseled = canseled,
        isDoublePoints = isDoublePoints,
        isOnlyCorrectPrediction = isOnlyCorrectPrediction,
        isScoringBestResultsBet = isScoringBestResultsBet
    )

    /**
     * Widest secondary overload; only eventEeid is fixed to null here, so a non-null eventEeid can
     * be set only through the primary constructor or copy.
     */
    constructor(
        id: Int,
        contestId: Long,
        betId: String?,
        homeTeamId: Long,
        awayTeamId: Long,
        homeTeam: String,
        awayTeam: String,
        homeTeamLogo: String,
        awayTeamLogo: String,
        homeTeamGoals: Int,
        awayTeamGoals: Int,
        date: Long,
        newStatus: UIStatus,
        bet: List<Int?>,
        status: MatchStatusWhoScore,
        updatedScore: String?,
        canEdit: Boolean?,
        sportId: Int,
        canseled: Boolean,
        isDoublePoints: Boolean?,
        isOnlyCorrectPrediction: Boolean?,
        isScoringBestResultsBet: Boolean?
    ) : this(
        id = id,
        contestId = contestId,
        betId = betId,
        homeTeamId = homeTeamId,
        awayTeamId = awayTeamId,
        homeTeam = homeTeam,
        awayTeam = awayTeam,
        homeTeamLogo = homeTeamLogo,
        awayTeamLogo = awayTeamLogo,
        homeTeamGoals = homeTeamGoals,
        awayTeamGoals = awayTeamGoals,
        date = date,
        bet = bet,
        status = status,
        newStatus = newStatus,
        updatedScore = updatedScore,
        canEdit = canEdit,
        eventEeid = null,
        sportId = sportId,
        canseled = canseled,
        isDoublePoints = isDoublePoints,
        isOnlyCorrectPrediction = isOnlyCorrectPrediction,
        isScoringBestResultsBet = isScoringBestResultsBet
    )

    /**
     * Each nullable Boolean or Int is written as a presence int followed by its value only when
     * present. For example, canEdit = false writes 1 then 0, while canEdit = null writes a single
     * 0, so readers must check the flag before reading a value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeLong(contestId)
        // writeString accepts null, and readString returns it as null, so betId needs no presence
        // flag.
        parcel.writeString(betId)
        parcel.writeLong(homeTeamId)
        parcel.writeLong(awayTeamId)
        parcel.writeString(homeTeam)
        parcel.writeString(awayTeam)
        parcel.writeString(homeTeamLogo)
        parcel.writeString(awayTeamLogo)
        parcel.writeInt(homeTeamGoals)
        parcel.writeInt(awayTeamGoals)
        parcel.writeLong(date)
        // newStatus is written through its own writeToParcel with no class header, so the reader
        // must call UIStatus.CREATOR.createFromParcel directly rather than readParcelable.
        newStatus.writeToParcel(parcel, flags)
        // The list is written as its size, then a flag and an optional value for each element; bet
        // = [2, null] becomes 2, 1, 2, 0.
        parcel.writeInt(bet.size)
        for (it in bet) {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        // writeParcelable stores the class name before the contents, which is why the reader needs
        // a class loader for this field.
        parcel.writeParcelable(status, flags)
        parcel.writeString(updatedScore)
        if (canEdit == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(if (canEdit) 1 else 0)
        }
        if (eventEeid == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(eventEeid)
        }
        parcel.writeInt(sportId)
        // canseled is non-null, so it takes one int with no presence flag: 1 for true, 0 for
        // false.
        parcel.writeInt(if (canseled) 1 else 0)
        if (isDoublePoints == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDoublePoints) 1 else 0)
        }
        if (isOnlyCorrectPrediction == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(if (isOnlyCorrectPrediction) 1 else 0)
        }
        if (isScoringBestResultsBet == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(if (isScoringBestResultsBet) 1 else 0)
        }
    }

    /**
     * Returns 0 because no field writes a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR, because Android locates a Parcelable's creator through
     * a static field with that name.
     */
    companion object CREATOR : Parcelable.Creator<UIWhoScoreContestModel> {
        /**
         * Reads fields in exactly the order writeToParcel wrote them; any reordering on either
         * side shifts every later value. The !! on the team strings throws only if that slot holds
         * null, which does not happen for a parcel produced by writeToParcel, since those
         * properties are non-null.
         */
        override fun createFromParcel(parcel: Parcel): UIWhoScoreContestModel {
            // Named arguments are evaluated in call-site order, matching the write order
            return UIWhoScoreContestModel(
                id = parcel.readInt(),
                contestId = parcel.readLong(),
                betId = parcel.readString(),
                homeTeamId = parcel.readLong(),
                awayTeamId = parcel.readLong(),
                homeTeam = parcel.readString()!!,
                awayTeam = parcel.readString()!!,
                homeTeamLogo = parcel.readString()!!,
                awayTeamLogo = parcel.readString()!!,
                homeTeamGoals = parcel.readInt(),
                awayTeamGoals = parcel.readInt(),
                date = parcel.readLong(),
                newStatus = UIStatus.CREATOR.createFromParcel(parcel),
                bet = mutableListOf<Int?>().apply {
                    // The inner readInt runs only in the else branch, so a 0 flag consumes one int
                    // and a 1 flag consumes two. Traced on 2, 1, 2, 0, this rebuilds [2, null] and
                    // leaves the parcel aligned for status.
                    val containerSize = parcel.readInt()
                    repeat(containerSize) {
                        add(if (parcel.readInt() == 0) null else parcel.readInt())
                    }
                },
                status = parcel.readParcelable<MatchStatusWhoScore>(UIWhoScoreContestModel::class.java.classLoader)!!,
                updatedScore = parcel.readString(),
                canEdit = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                eventEeid = if (parcel.readInt() == 0) null else parcel.readInt(),
                sportId = parcel.readInt(),
                canseled = parcel.readInt() != 0,
                isDoublePoints = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isOnlyCorrectPrediction = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isScoringBestResultsBet = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, which the Parcel machinery
         * fills in when reading arrays of this type.
         */
        override fun newArray(size: Int): Array<UIWhoScoreContestModel?> {
            return arrayOfNulls(size)
        }
    }
}

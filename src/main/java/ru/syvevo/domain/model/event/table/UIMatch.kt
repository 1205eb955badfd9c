/*
 * Holds one match for a table: ids, round, slug, team, league, stage and group names in two
 * languages, outcome flags, scores and form. It is Parcelable, so Android can write it into a
 * Parcel and rebuild it. The Parcel constructor must read the fields in exactly the order
 * writeToParcel writes them. Booleans are stored as 1 or 0, and each nullable Int is stored as a
 * presence marker followed by its value only when present.
 */
package ru.syvevo.domain.model.event.table

import android.os.Parcel
import android.os.Parcelable

import ru.syvevo.domain.model.DiffUtilModel

/**
 * id overrides the member from DiffUtilModel<Int>, while dataId and matchId are separate fields.
 */
data class UIMatch(
    val dataId: Int,
    override val id: Int,
    val dateTime: String,
    val enabled: Boolean,
    val oddsapiId: Int?,
    val round: Int?,
    val slug: String,
    val sportId: Int,
    val matchId: Int,
    val homeTeamNameEn: String,
    val homeTeamNameRu: String,
    val awayTeamNameEn: String,
    val awayTeamNameRu: String,
    val leagueCode: String,
    val leagueNameEn: String,
    val leagueNameRu: String,
    val stageNameEn: String,
    val stageNameRu: String,
    val groupNameEn: String,
    val groupNameRu: String,
    val isHomeWinner: Boolean,
    val isAwayWinner: Boolean,
    val isHomeLoser: Boolean,
    val isAwayLoser: Boolean,
    val isDraw: Boolean,
    val isPenalty: Boolean,
    val homeTeamScore: String,
    val awayTeamScore: String,
    val form: Int?
): DiffUtilModel<Int>(), Parcelable {

    /**
     * Every read mirrors a write in writeToParcel, so reordering or adding a field in only one
     * place shifts all later values. readString()!! throws if a null string comes back.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt()
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(dataId)
        parcel.writeInt(id)
        parcel.writeString(dateTime)
        parcel.writeInt(if (enabled) 1 else 0)
        // With oddsapiId = 42 this writes 1 then 42, while null writes only 0. The reader
        // therefore takes one int and, only if it is nonzero, a second.
        if (oddsapiId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(oddsapiId)
        }
        if (round == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(round)
        }
        parcel.writeString(slug)
        parcel.writeInt(sportId)
        parcel.writeInt(matchId)
        parcel.writeString(homeTeamNameEn)
        parcel.writeString(homeTeamNameRu)
        parcel.writeString(awayTeamNameEn)
        parcel.writeString(awayTeamNameRu)
        parcel.writeString(leagueCode)
        parcel.writeString(leagueNameEn)
        parcel.writeString(leagueNameRu)
        parcel.writeString(stageNameEn)
        parcel.writeString(stageNameRu)
        parcel.writeString(groupNameEn)
        parcel.writeString(groupNameRu)
        // These six flags are read back as readInt() != 0 in the same order, so any nonzero value
        // becomes true.
        parcel.writeInt(if (isHomeWinner) 1 else 0)
        parcel.writeInt(if (isAwayWinner) 1 else 0)
        parcel.writeInt(if (isHomeLoser) 1 else 0)
        parcel.writeInt(if (isAwayLoser) 1 else 0)
        parcel.writeInt(if (isDraw) 1 else 0)
        parcel.writeInt(if (isPenalty) 1 else 0)
        parcel.writeString(homeTeamScore)
        parcel.writeString(awayTeamScore)
        // form is written last, so the constructor reads its marker last too.
        if (form == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(form)
        }
    }

    /**
     * 0 means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion, named CREATOR, to rebuild instances. newArray returns an
     * all-null array of the given size.
     */
    companion object CREATOR : Parcelable.Creator<UIMatch> {
        override fun createFromParcel(parcel: Parcel): UIMatch {
            return UIMatch(parcel)
        }

        override fun newArray(size: Int): Array<UIMatch?> {
            return arrayOfNulls(size)
        }
    }
}

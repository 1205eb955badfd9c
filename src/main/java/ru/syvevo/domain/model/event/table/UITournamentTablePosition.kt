/*
 * One row of a tournament table, holding the team's identity, its sport-specific UIParams, its
 * zone, whether the team belongs to the current event, and a list of matches. The row is parcelled
 * field by field, and createFromParcel reads the exact sequence that writeToParcel writes, so the
 * two methods must change together.
 */
package ru.syvevo.domain.model.event.table

import android.os.Parcel
import android.os.Parcelable

import ru.syvevo.domain.model.DiffUtilModel

data class UITournamentTablePosition(
        override val id: Int = -1,
        val position: Int = -1,           // Позиция команды в таблице
        val teamId: Int = 0,
        val teamLogo: String = "",        // Ссылка на логотип команды
        val teamNameRu: String = "",      // Название команды на русском
        val teamNameEn: String = "",      // Название команды на английском
        val params: UIParams,             // Параметры позиции (очки, игры, голы и т.д.)
        val zone: UIZone,                 // Цвет ячейки и основная информация на облаке
        val isEventTeam: Boolean,         // Находится ли данная позиция на текущем событии (фон)
        val matches: List<UIMatch>        // Список матчей текущего матча на двоих (Облако)
): DiffUtilModel<Int>(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(position)
        dest.writeInt(teamId)
        dest.writeString(teamLogo)
        dest.writeString(teamNameRu)
        dest.writeString(teamNameEn)
        // params must be a UIParams that also implements Parcelable, as UIParamsHockey does, or
        // this cast throws ClassCastException. writeParcelable records the concrete class so the
        // same subtype can be rebuilt on read.
        dest.writeParcelable(params as Parcelable, flags)
        // zone and each match are written by calling writeToParcel directly, not through
        // writeParcelable, so createFromParcel must call UIZone.CREATOR and UIMatch.CREATOR at the
        // same spot.
        zone.writeToParcel(dest, flags)
        // The Boolean is stored as an int, and any non-zero value reads back as true.
        dest.writeInt(if (isEventTeam) 1 else 0)
        // The count goes before the items so the reader knows how many UIMatch records to pull: 3
        // matches write a 3 followed by three match records.
        dest.writeInt(matches.size)
        for (i in matches) {
            i.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<UITournamentTablePosition> {
        override fun createFromParcel(parcel: Parcel): UITournamentTablePosition {
            val id = parcel.readInt()
            val position = parcel.readInt()
            val teamId = parcel.readInt()
            val teamLogo = parcel.readString()
            val teamNameRu = parcel.readString()
            val teamNameEn = parcel.readString()
            // This class's class loader is passed so that the concrete UIParams subtype named in
            // the parcel can be resolved, and the result is cast back to UIParams.
            val params = parcel.readParcelable<Parcelable>(UITournamentTablePosition::class.java.classLoader) as UIParams
            val zone = UIZone.CREATOR.createFromParcel(parcel)
            val isTeam = parcel.readInt() != 0
            val matchesSize = parcel.readInt()
            val matches = mutableListOf<UIMatch>()
            for (i in 0 until matchesSize) {
                matches.add(UIMatch.CREATOR.createFromParcel(parcel))
            }
            return UITournamentTablePosition(
                id,
                position,
                teamId,
                teamLogo!!,
                teamNameRu!!,
                teamNameEn!!,
                params,
                zone,
                isTeam,
                matches
            )
        }

        override fun newArray(size: Int): Array<UITournamentTablePosition?> {
            return arrayOfNulls(size)
        }
    }
}

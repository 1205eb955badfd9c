/*
 * Holds one participant in a timeline (role, team, optional person, number, tactical text,
 * starting flag and timeline type) and writes its own Parcelable form by hand. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order. The nested DicRole,
 * UITimeLineTeam and UITimeLinePerson values write their fields into the same parcel as part of
 * this sequence.
 */
package ru.syvevo.domain.model.timeline

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import ru.syvevo.domain.model.dictionaries.odds.roles.DicRole

data class UITimeLineParticipantModel(
    val id: Int,
    val type: Int,
    val role: DicRole,
    val team: UITimeLineTeam,
    val person: UITimeLinePerson?,
    val number: String?,
    val tactical: String?,
    val isStarting: Boolean?,
    val timelineType: UITimelineType
): Parcelable{


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(type)
        role.writeToParcel(dest, flags)
        team.writeToParcel(dest, flags)
        // The nested writeToParcel cannot write a null, so a nullable person gets an int presence
        // flag first: 1 followed by its fields, or 0 alone.
        if (person != null) {
            dest.writeInt(1)
            person.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(number)
        dest.writeString(tactical)
        // A nullable Boolean takes a presence flag and then its value, so null writes 0, false
        // writes 1 then 0, and true writes 1 then 1.
        if (isStarting != null) {
            dest.writeInt(1)
            dest.writeInt(if (isStarting) 1 else 0)
        } else {
            dest.writeInt(0)
        }
        // The enum is stored by name, and reading uses valueOf, which throws if the reader does
        // not know that name.
        dest.writeString(timelineType.name)
    }

    companion object CREATOR : Parcelable.Creator<UITimeLineParticipantModel> {
        override fun createFromParcel(parcel: Parcel): UITimeLineParticipantModel {
            // This reads the fields in the order writeToParcel wrote them. parcelableCreator gets
            // DicRole's creator, and each flag decides whether a value follows.
            return UITimeLineParticipantModel(
                id = parcel.readInt(),
                type = parcel.readInt(),
                role = parcelableCreator<DicRole>().createFromParcel(parcel),
                team = UITimeLineTeam.CREATOR.createFromParcel(parcel),
                person = if (parcel.readInt() == 0) null else UITimeLinePerson.CREATOR.createFromParcel(parcel),
                number = parcel.readString(),
                tactical = parcel.readString(),
                isStarting = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                timelineType = UITimelineType.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<UITimeLineParticipantModel?> {
            return arrayOfNulls(size)
        }
    }

}

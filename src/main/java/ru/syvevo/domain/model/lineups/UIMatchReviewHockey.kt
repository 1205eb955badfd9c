package ru.syvevo.domain.model.lineups

import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.parcelableCreator
import ru.syvevo.domain.model.dictionaries.odds.timeline.UIDicTimelineType
import ru.syvevo.domain.model.timeline.UITimeLineParticipantModel
import ru.syvevo.domain.model.timeline.UITimelinePlayer

/**
 * Модель для Хоккея.
 * @param isFirstHalf Является ли период первой половиной матча
 * @param isFirstAddedTime Является ли период первым дополнительным временем
 * @param isPenaltyShootType Является ли период серией пенальти
 * @param isMissedPenalty Является ли событие проваленным пенальти
 * @param home Определяет сторону команды (домашняя или гостевая)
 * @param participants Описание игроков
 * @param time Время произошедшего события
 * @param additionalTime Добавленное время к основному таймингу
 * @param score Счет команд, где [0] - счет домашней команды, [1] - счет гостевой команды
 * @param event Описывает само событие: гол, удаление и т.п.
 * @param periodId Определяет период, в котором произошло событие
 * @param shouldShowLine Определяет, нужно ли отображать разделительную линию между текущим событием и следующим
 * */
data class UIMatchReviewHockey(
    val isFirstHalf: Boolean? = null,
    val isFirstAddedTime: Boolean? = null,
    val isPenaltyShootType: Boolean? = null,
    val isMissedPenalty: Boolean? = null,
    val home: Boolean,
    val participants: List<UITimeLineParticipantModel>,
    val players: List<UITimelinePlayer?>? = null,
    val time: String,
    val additionalTime: Int? = null,
    val score: List<Int?>,
    val event: UIDicTimelineType?,
    val periodId: Int?,
    val shouldShowLine: Boolean? = null
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. Each nullable value is preceded
     * by a flag int, where 0 means null and no value follows. Any change on one side must be
     * mirrored on the other.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
        if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
        if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
        if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
        parcel.readInt() != 0,
        List(parcel.readInt()) { UITimeLineParticipantModel.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            // Each player carries its own flag, so null entries keep their place. For example,
            // [null, p] is written as 1, 2, 0, 1, then p's own fields.
            if (parcel.readInt() == 0) null else parcelableCreator<UITimelinePlayer>().createFromParcel(parcel)
        },
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        List(parcel.readInt()) { if (parcel.readInt() == 0) null else parcel.readInt() },
        if (parcel.readInt() == 0) null else parcelableCreator<UIDicTimelineType>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
    )

    /**
     * Nullable booleans take one or two ints: null writes 0, true writes 1, 1, and false writes 1,
     * 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (isFirstHalf == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFirstHalf) 1 else 0)
        }
        if (isFirstAddedTime == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFirstAddedTime) 1 else 0)
        }
        if (isPenaltyShootType == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPenaltyShootType) 1 else 0)
        }
        if (isMissedPenalty == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (isMissedPenalty) 1 else 0)
        }
        // home is non-null, so it is written with no presence flag.
        parcel.writeInt(if (home) 1 else 0)
        // The size comes first so the reader knows how many participant records to consume. An
        // empty list writes just 0.
        parcel.writeInt(participants.size)
        participants.forEach {
            it.writeToParcel(parcel, flags)
        }
        if (players == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(players.size)
            players.forEach {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        // time is non-null here, so the reader's non-null assertion holds for data written by this
        // method.
        parcel.writeString(time)
        if (additionalTime == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(additionalTime)
        }
        // Each score slot has its own flag. For example, [2, null] writes 2, 1, 2, 0.
        parcel.writeInt(score.size)
        score.forEach {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        // The nested event fields follow only when the flag is 1.
        if (event == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            event.writeToParcel(parcel, flags)
        }
        if (periodId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(periodId)
        }
        if (shouldShowLine == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (shouldShowLine) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UIMatchReviewHockey> {
        override fun createFromParcel(parcel: Parcel): UIMatchReviewHockey {
            return UIMatchReviewHockey(parcel)
        }

        override fun newArray(size: Int): Array<UIMatchReviewHockey?> {
            return arrayOfNulls(size)
        }
    }

}

package ru.syvevo.domain.model.contests

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

// Реализация интерфейса Parcelable позволит нам сериализовать данные модели,
// то есть превратить их в последовательность байт, при этом не просто сериализовать,
// а сохранить именно структуру и типы данных, которыми оперирует этот класс

@Parcelize
data class Season(
    val data: SeasonData?,
) : Serializable, Parcelable

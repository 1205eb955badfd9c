package ru.syvevo.entities.response.websocket.timeline

import com.google.gson.annotations.SerializedName

/**
 * Схема структуры события.
 * - [id] — идентификатор события
 * - [side] — сторона команды
 * - [type] — тип события
 * - [minute] — минута, на которой случилось событие
 * - [minute_extra] — добавленная минута
 * - [player_1] — первый игрок события
 * - [player_2] — второй игрок события (или null)
 * - [player_3] — третий игрок события (или null)
 */
data class TimelineEvent(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName(value = "side", alternate = ["team"])
    val side: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("minute")
    val minute: Int? = null,
    @SerializedName("minute_extra")
    val minute_extra: Int? = null,
    @SerializedName("player_1")
    val player_1_raw: Player? = null,
    @SerializedName("player_2")
    val player_2: Player? = null,
    @SerializedName("player_3")
    val player_3: Player? = null,
    // Дополнительные поля, которые могут приходить отдельно от объекта player_1 в альтернативном формате
    @SerializedName("second")
    val second: Int? = null,
    @SerializedName("playerId")
    val playerId: Long? = null,
    @SerializedName("playerName")
    val playerName: String? = null
) {
    /**
     * Унифицированная модель игрока: если объект player_1 отсутствует, собираем её из плоских полей.
     */
    val player_1: Player?
        get() = player_1_raw ?: run {
            // A nested player_1 always wins over the flat fields. Otherwise a Player is built only
            // if playerId is set or playerName is non-empty. Example: playerId=7 with no name
            // gives Player(id=7, name_ru=null). Name "X" with no playerId gives id 0. A new object
            // is made on each read.
            if (playerId == null && playerName.isNullOrEmpty()) null else Player(
                id = playerId ?: 0L,
                name_ru = playerName,
                first_name_ru = null,
                last_name_ru = null,
                name_en = null,
                first_name_en = null,
                last_name_en = null
            )
        }
}

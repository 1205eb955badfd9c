package ru.syvevo.domain.model.timeline

/**
 * Unlike UITimeline, extra time stays separate in extraMinute instead of being summed into the
 * minute.
 */
data class UITimelineNew (
    /*
    Тип события. Например, GOAL
     */
    val type: UITimelineEventType,
    /*
    Время минуты , в которое случилось событие
     */
    val minute: Long,
    /*
    Сторона, для которой произошло событие
    Если null, то в событии не участвуют команды
     */
    val side: String?,
    /*
    Номер дополнительной минуты <br> Если null, то событие является регулярным
     */
    val extraMinute: Long?,
    /*
    Участвующий игрок <br> Если null, то в событии не участвуют игроки
     */
    val firstPlayer: UITimelinePlayer?,
    /*
    Вторичный участвующий игрок <br> Если null, то в событии не участвует вторичный игрок
    (например, в голевой передаче)
     */
    val secondPlayer: UITimelinePlayer?,

)

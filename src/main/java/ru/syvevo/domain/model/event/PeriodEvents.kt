/*
 * Groups period descriptors by sport: football, hockey, basketball, tennis, table tennis and CS
 * GO, each pairing a numeric id with a Russian display label. Each sport has its own "whole game"
 * entry with a distinct id (1, 4, 7, 13, 19), and extra time, overtime and penalties also get
 * separate ids per sport. Table tennis has only a final-score entry.
 */
package ru.syvevo.domain.model.event

object PeriodEvents {

    // Футбол
    val FULL_GAMES = PeriodEvent(1, "Игра целиком")
    val FIRST_TIME = PeriodEvent(2, "1-й Тайм")
    val SECOND_TIME = PeriodEvent(3, "2-й Тайм")
    val DOP_TIME = PeriodEvent(24, "Дополнительное время 1")
    val DOP_TIME_SECOND = PeriodEvent(25, "Дополнительное время 2")
    val OVERTIME = PeriodEvent(26, "Овертайм")
    val PENALTY = PeriodEvent(27, "Пенальти")

    // хоккей
    val FULL_GAMES2 = PeriodEvent(4, "Игра целиком")
    val FIRST_PERIOD = PeriodEvent(5, "1-й Период")
    val SECOND_PERIOD = PeriodEvent(6, "2-й Период")
    val THIRD_PERIOD = PeriodEvent(17, "3-й Период")
    val DOP_TIME2 = PeriodEvent(30, "Дополнительное время 1")
    val DOP_TIME_SECOND2 = PeriodEvent(31, "Дополнительное время 2")
    val DOP_TIME_THIRD2 = PeriodEvent(32, "Дополнительное время 3")
    val OVERTIME2 = PeriodEvent(33, "Овертайм")
    val PENALTY2 = PeriodEvent(34, "Пенальти")

    // Баскетбол
    val FULL_GAMES3 = PeriodEvent(7, "Игра целиком")
    val FIRST_QUARTET = PeriodEvent(8, "1-я Четверть")
    val SECOND_QUARTET = PeriodEvent(9, "2-я Четверть")
    val THIRD_QUARTET = PeriodEvent(10, "3-я Четверть")
    val FOURTH_QUARTET = PeriodEvent(11, "4-я Четверть")
    /**
     * Ids here are not in play order: the first half is 18 while the second half is 12.
     */
    val FIRST_HALF = PeriodEvent(18, "1-я Половина")
    val SECOND_HALF = PeriodEvent(12, "2-я Половина")
    val OVERTIME3 = PeriodEvent(35, "Овертайм")

    // Теннис
    val FULL_GAMES4 = PeriodEvent(13, "Игра целиком")
    val FIRST_SET = PeriodEvent(14, "1-й Сет")
    val SECOND_SET = PeriodEvent(15, "2-й Сет")
    val THIRD_SET = PeriodEvent(16, "3-й Сет")
    val FOURTH_SET = PeriodEvent(28, "4-й Сет")
    val FIFTH_SET = PeriodEvent(29, "5-й Сет")
    val SIXTH_SET = PeriodEvent(39, "6-й Сет")
    val SEVENTH_SET = PeriodEvent(40, "7-й Сет")

    // Тенис стола
    val FINAL_SCORE = PeriodEvent(41, "Финальный счет")

    // CS GO
    val FULL_GAMES5 = PeriodEvent(19, "Игра целиком")
    /**
     * The map entries reuse the tennis set ids 14, 15, 16, 28, 29, 39 and 40, so an id alone does
     * not tell a map from a set.
     */
    val FIRST_MAP = PeriodEvent(14, "1-я карта")
    val SECOND_MAP = PeriodEvent(15, "2-я карта")
    val THIRD_MAP = PeriodEvent(16, "3-я карта")
    val FOURTH_MAP = PeriodEvent(28, "4-я карта")
    val FIFTH_MAP = PeriodEvent(29, "5-я карта")
    val SIXTH_MAP = PeriodEvent(39, "6-я карта")
    val SEVENTH_MAP = PeriodEvent(40, "7-я карта")
    val MATCH = PeriodEvent(50, "Матч")
}

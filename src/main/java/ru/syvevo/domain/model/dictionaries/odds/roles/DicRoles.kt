/*
 * Fixed dictionary of team and player roles, grouped by the sportId each carries, with lookups
 * that search the roles list and fall back to UNDEFINED. getRole matches on id and
 * getRoleWithAmpName on ampName, and both take the first hit. rolesFootball is a separate subset
 * with the five sportId 33 entries.
 */
package ru.syvevo.domain.model.dictionaries.odds.roles

object DicRoles {

    /**
     * Fallback for failed lookups; it is not in roles, so neither lookup returns it by matching.
     */
    val UNDEFINED = DicRole(-1, "undefined", null, "undefined", null)

    val HOME_TEAM = DicRole(1, "Команда хозяев", null, "Команда хозяев", null)
    val AWAY_TEAM = DicRole(2, "Команда гостей", null, "Команда гостей", null)

    // Football

    val GOALKEEPER_FOOTBALL = DicRole(3, "Вратарь", "goalkeeper", "Вратарь",
        33)
    val DEFENDER_FOOTBALL = DicRole(4, "Защитник", "defender", "Защитник",
        33)
    val MIDFIELDER_FOOTBALL = DicRole(6, "Полузащитник", "midfielder", "Полузащитник",
        33)
    val FORWARD_FOOTBALL = DicRole(5, "Нападающий", "forward", "Нападающий",
        33)
    val COACH_FOOTBALL = DicRole(7, "Тренер", null, "Тренер",
        33)

    // Basketball

    val SHOOTING_GUARD_BASKETBALL = DicRole(8, "Атакующий защитник", null, "Атакующий защитник", 31)
    val POINT_GUARD_BASKETBALL = DicRole(10, "Разыгрывающий защитник", null, "Разыгрывающий защитник", 31)
    val POWER_FORWARD_BASKETBALL = DicRole(11, "Тяжёлый форвард", null, "Тяжёлый форвард", 31)
    val SMALL_FORWARD_BASKETBALL = DicRole(12, "Лёгкий форвард", null, "Лёгкий форвард", 31)
    val GUARD_BASKETBALL = DicRole(13, "Защитник", null, "Защитник", 31)
    val CENTER_BASKETBALL = DicRole(14, "Центровой", null, "Центровой", 31)
    val FORWARD_BASKETBALL = DicRole(15, "Форвард", null, "Форвард", 31)

    // Hockey

    val GOALKEEPER_HOCKEY = DicRole(16, "Вратарь", null, "Вратарь",
        32)
    val DEFENDER_HOCKEY = DicRole(17, "Защитник", null, "Защитник",
        32)
    val FORWARD_HOCKEY = DicRole(18, "Нападающий", null, "Нападающий",
        32)
    val COACH_HOCKEY = DicRole(19, "Тренер", null, "Тренер",
        32)
    val STATISTICS = DicRole(20, "Статистика", null, "Статистика",
        32)

    val SUBSTITUTE = DicRole(21, "Запасной", "substitute", "Запасной", 31)

    /**
     * Linear search by id; any id missing from roles, including -1, yields UNDEFINED. For example,
     * getRole(6) returns MIDFIELDER_FOOTBALL.
     */
    fun getRole(id: Int): DicRole {
        return roles.firstOrNull { it.id == id } ?: UNDEFINED
    }

    /**
     * Exact, case-sensitive match. Only the five entries with a non-null ampName can match:
     * "forward" gives FORWARD_FOOTBALL, but "Forward" gives UNDEFINED.
     */
    fun getRoleWithAmpName(name: String): DicRole {
        return roles.firstOrNull { it.ampName == name } ?: UNDEFINED
    }

    /**
     * Both lookups search this list, so a new role must be added here to be found.
     */
    val roles = listOf(
        HOME_TEAM,
        AWAY_TEAM,
        GOALKEEPER_FOOTBALL,
        DEFENDER_FOOTBALL,
        MIDFIELDER_FOOTBALL,
        FORWARD_FOOTBALL,
        COACH_FOOTBALL,
        SHOOTING_GUARD_BASKETBALL,
        POINT_GUARD_BASKETBALL,
        POWER_FORWARD_BASKETBALL,
        SMALL_FORWARD_BASKETBALL,
        GUARD_BASKETBALL,
        CENTER_BASKETBALL,
        FORWARD_BASKETBALL,
        GOALKEEPER_HOCKEY,
        DEFENDER_HOCKEY,
        FORWARD_HOCKEY,
        COACH_HOCKEY,
        STATISTICS,
        SUBSTITUTE,
    )

    /**
     * Order follows this list, not the ids: MIDFIELDER_FOOTBALL (id 6) comes before
     * FORWARD_FOOTBALL (id 5).
     */
    val rolesFootball = listOf(
        GOALKEEPER_FOOTBALL,
        DEFENDER_FOOTBALL,
        MIDFIELDER_FOOTBALL,
        FORWARD_FOOTBALL,
        COACH_FOOTBALL
    )

}

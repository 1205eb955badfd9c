/*
 * Defines a fixed catalogue of timeline event types, each a UIDicTimelineType built from an
 * integer id, a name string and, for some entries, a second string, and resolves incoming ids or
 * names back to those instances. Resolution goes only through the types list: getType matches on
 * id and getTypeForAmp on name, each scanning in list order and falling back to UNDEFINED when
 * nothing matches. A constant declared here but left out of that list can never be returned by
 * either lookup, so adding an event type means both declaring it and listing it.
 */
package ru.syvevo.domain.model.dictionaries.odds.timeline

/**
 * As an object, every entry is built once on first access and shared, so the instance a lookup
 * returns is the same reference as the matching constant declared here.
 */
object DicTimelineTypes {

    /**
     * Fallback for both lookups; its id of -1 lies outside the positive ids used by every other
     * entry, and it is also listed, so getType(-1) returns it directly.
     */
    val UNDEFINED = UIDicTimelineType(-1, "undefined")
    /**
     * Entries pass either two or three arguments; both lookups read only id and name, so the third
     * string plays no part in resolution.
     */
    val PENALTY_MISSED = UIDicTimelineType(1, "Промах по пенальти", "Пенальти не забит")
    val PENALTY_AWARDED = UIDicTimelineType(2, "Пенальти назначены", "Пенальти назначен")
    val PENALTY_SHOOTOUT = UIDicTimelineType(3, "Серия послематчевых пенальти")
    val PERIOD_START = UIDicTimelineType(4, "Период начался")
    val PERIOD_SCORE = UIDicTimelineType(5, "Счет периода")
    val BREAK_START = UIDicTimelineType(6, "Перерыв начался", "Свисток на перерыв")
    val MATCH_STARTED = UIDicTimelineType(7, "Матч начался", "Начало первого тайма")
    val MATCH_ENDED = UIDicTimelineType(8, "Матч закончился", "Финальный свисток")
    val SCORE_CHANGE = UIDicTimelineType(9, "Изменение счёта", "Г-О-О-О-О-О-О-Л!")
    val YELLOW_CARD = UIDicTimelineType(10, "Желтая карта", "Жёлтая карточка")
    val YELLOW_RED_CARD = UIDicTimelineType(11, "Желтая карта и удаление", "Красная карточка")
    val RED_CARD = UIDicTimelineType(12, "Красная карта", "Красная карточка")
    val SUSPENSION = UIDicTimelineType(13, "Временное удаление")
    val CORNER_KICK = UIDicTimelineType(14, "Угловой", "Угловой")
    val SHOT_ON_TARGET = UIDicTimelineType(15, "Удары в створ")
    val SHOT_OFF_TARGET = UIDicTimelineType(16, "Удар мимо")
    val FREE_KICK = UIDicTimelineType(17, "Штрафные удары")
    val GOAL_KICK = UIDicTimelineType(18, "Удары от ворот")
    val SUBSTITUTION = UIDicTimelineType(19, "Замена", "Замена")
    val THROW_IN = UIDicTimelineType(20, "Аут")
    val SHOT_SAVED = UIDicTimelineType(21, "Сейв")
    val KEEPER_SAVE = UIDicTimelineType(22, "Сейв вратаря")
    val OFFSIDE = UIDicTimelineType(23, "Офсайд", "Офсайд")
    val FOUL = UIDicTimelineType(24, "Фол")
    val INJURY = UIDicTimelineType(25, "Травма", "Травма")
    val INJURY_RETURN = UIDicTimelineType(26, "Возврат на поле после травмы")
    val INJURY_TIME_SHOWN = UIDicTimelineType(27, "Injury time shown")
    val POSSIBLE_VIDEO_ASSIST_REFEREE = UIDicTimelineType(28, "Возможен видеопомощник арбитра")
    val VIDEO_ASSIST_REFEREE = UIDicTimelineType(29, "Использование видеопомощника арбитра", "VAR")
    val VIDEO_ASSIST_REFEREE_OVER = UIDicTimelineType(30, "Использование видеопомощника арбитра")
    val CANCELLED_VIDEO_ASSISTANT_REFEREE = UIDicTimelineType(31, "Cancelled video assistant referee")
    val POINT = UIDicTimelineType(32, "Поинт")
    val MATCH_RESUMED = UIDicTimelineType(33, "Матч возобновлён")
    val MATCH_CALLED = UIDicTimelineType(34, "Матч объявлен")
    val TEAM_CHOOSE = UIDicTimelineType(35, "Выбор команд")
    val COIN_TOSS_WIN = UIDicTimelineType(36, "Победа при подбросе монетки")
    val FIRST_SERVE = UIDicTimelineType(37, "Первая подача")
    val REBOUND = UIDicTimelineType(38, "Rebound")
    val BALL_BLOCK = UIDicTimelineType(39, "Ball block")
    val TIMEOUT = UIDicTimelineType(40, "Таймаут")
    val ATTEMPT_MISSED = UIDicTimelineType(41, "Промах")
    val FREE_THROWS_AWARDED = UIDicTimelineType(42, "Три броска заработано")
    val STEAL = UIDicTimelineType(43, "Отбор мяча")
    val TIMEOUT_OVER = UIDicTimelineType(44, "Таймаут закончен")
    val TURNOVER = UIDicTimelineType(45, "Потеря мяча")
    val VIDEO_REVIEW = UIDicTimelineType(46, "Видео повтор")
    val VIDEO_REVIEW_OVER = UIDicTimelineType(47, "Видео повтор закончен")
    val WON_JUMP_BALL = UIDicTimelineType(48, "Победа в спорном мяче")
    val TENNIS_GAME = UIDicTimelineType(49, "Гейм")
    val ESPORT_ROUND = UIDicTimelineType(50, "Раунд")
    val ASSIST = UIDicTimelineType(51, "assist", "Г-О-О-О-О-О-О-Л!")
    val SUBOUT = UIDicTimelineType(52, "Замена", "Замена")
    val SUBIN = UIDicTimelineType(53, "Замена", "Замена")
    val HOCKEY_GOAL = UIDicTimelineType(54 , "hokey_goal", "goal")
    val HOCKEY_ASSIST = UIDicTimelineType(55, "assist", "Г-О-О-О-О-О-О-Л!")
    val HOCKEY_PENALTY = UIDicTimelineType(56, "буллит", "Буллит")
    val HOCKEY_PENALTY_MISSED = UIDicTimelineType(57, "", "")


    /**
     * Of the constants from here down, only YELLOW_SECOND_CARD is placed in types, so the rest are
     * reachable only by direct reference; for example getType(111) yields UNDEFINED, not
     * PENALTY_SCORE.
     */
    val PENALTY_SCORE = UIDicTimelineType(111, "пенальти", "Пенальти")
    val OWN_SCORE = UIDicTimelineType(112, "Автогол", "Автогол")
    val SUSPENSION_2_HOCKEY = UIDicTimelineType(55, "suspension_two_minutes")
    val SUSPENSION_5_HOCKEY = UIDicTimelineType(56, "suspension_five_minutes")
    val SUSPENSION_10_HOCKEY = UIDicTimelineType(57, "suspension_ten_minutes")
    val BULLET_SCORE = UIDicTimelineType(58, "penalty_scored")
    val BULLET_MISSED = UIDicTimelineType(59, "penalty_missed")
    val ASSIST_HOCKEY = UIDicTimelineType(60, "assist_hockey")
    val ASSIST_HOCKEY_2 = UIDicTimelineType(61, "assist_hockey")
    val PERIOD_1 = UIDicTimelineType(62, "start_1_period")
    val PERIOD_2 = UIDicTimelineType(63, "start_2_period")
    val PERIOD_3 = UIDicTimelineType(64, "start_3_period")
    val OVERTIME = UIDicTimelineType(65, "start_ot")
    val BULLET_TIME = UIDicTimelineType(65, "pen_start")
    /**
     * Listed just before YELLOW_RED_CARD and sharing its name, so getTypeForAmp with that name
     * returns this entry with id 66, while getType(11) still returns YELLOW_RED_CARD.
     */
    val YELLOW_SECOND_CARD = UIDicTimelineType(66, "Желтая карта и удаление", "Красная карточка")


    /**
     * Order matters: both lookups return the first match, so an earlier entry takes precedence
     * over any later one with the same id or name. The blank lines only group entries and have no
     * effect on lookup.
     */
    val types = listOf(
        UNDEFINED,
        PENALTY_MISSED,
        PENALTY_AWARDED,
        PENALTY_SHOOTOUT,
        PERIOD_START,
        PERIOD_SCORE,
        BREAK_START,
        MATCH_STARTED,
        MATCH_ENDED,
        SCORE_CHANGE,
        YELLOW_CARD,
        YELLOW_SECOND_CARD,
        YELLOW_RED_CARD,
        RED_CARD,
        SUSPENSION,
        CORNER_KICK,
        SHOT_ON_TARGET,
        SHOT_OFF_TARGET,
        FREE_KICK,
        GOAL_KICK,
        SUBSTITUTION,
        THROW_IN,
        SHOT_SAVED,
        KEEPER_SAVE,
        OFFSIDE,
        FOUL,
        INJURY,
        INJURY_RETURN,
        INJURY_TIME_SHOWN,
        POSSIBLE_VIDEO_ASSIST_REFEREE,
        VIDEO_ASSIST_REFEREE,
        VIDEO_ASSIST_REFEREE_OVER,
        CANCELLED_VIDEO_ASSISTANT_REFEREE,

        POINT,
        MATCH_RESUMED,
        MATCH_CALLED,
        TEAM_CHOOSE,
        COIN_TOSS_WIN,
        FIRST_SERVE,

        REBOUND,
        BALL_BLOCK,
        TIMEOUT,
        ATTEMPT_MISSED,
        FREE_THROWS_AWARDED,
        STEAL,
        TIMEOUT_OVER,
        TURNOVER,
        VIDEO_REVIEW,
        VIDEO_REVIEW_OVER,

        WON_JUMP_BALL,

        TENNIS_GAME,

        ESPORT_ROUND
    )

    /**
     * Linear scan over types by id that never returns null; for example getType(9) yields
     * SCORE_CHANGE, while getType(54) yields UNDEFINED because HOCKEY_GOAL is declared but not
     * listed.
     */
    fun getType(typeId: Int) = types.firstOrNull { it.id == typeId } ?: UNDEFINED
    /**
     * Compares the given string to each listed name by exact equality, with no trimming or case
     * folding; getTypeForAmp("Фол") yields FOUL, whereas a name carried only by unlisted
     * constants, such as "Автогол", yields UNDEFINED.
     */
    fun getTypeForAmp(typeName: String) = types.firstOrNull { it.name == typeName } ?: UNDEFINED
}

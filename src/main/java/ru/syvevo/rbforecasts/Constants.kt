package ru.syvevo.rbforecasts

import android.os.Build
import ru.syvevo.domain.model.bookmaker.BookmakerType
import ru.syvevo.domain.model.dictionaries.odds.sports.DicSports
import ru.syvevo.domain.model.event.PeriodEvents
import ru.syvevo.rbforecasts.data.BuildConfig
import ru.syvevo.rbforecasts.ui.fragments.addmaininfo.SportCategory
import ru.syvevo.uiCompose.components.ChipModel
import ru.syvevo.uiCompose.theme.blue100
import ru.syvevo.uiCompose.theme.blue500
import ru.syvevo.uiCompose.theme.green100
import ru.syvevo.uiCompose.theme.green500
import ru.syvevo.uiCompose.theme.red100
import ru.syvevo.uiCompose.theme.red500
import ru.syvevo.uiCompose.theme.violet100
import ru.syvevo.uiCompose.theme.violet500
import ru.syvevo.domain.utils.Constants as DomainConstants

object Constants {

    // WordPress sport terms: the ids that news categories and forecast league types carry.
    private const val TERM_ALL_SPORT = 48344
    private const val TERM_FOOTBALL = 104093
    private const val TERM_HOCKEY = 104094
    private const val TERM_TENNIS = 104097
    private const val TERM_MMA = 104098
    private const val TERM_BASKETBALL = 104099
    private const val TERM_CYBERSPORT = 104100
    private const val TERM_BIATHLON = 104104
    private const val TERM_FORMULA = 104105
    private const val TERM_SKATING = 104106
    private const val TERM_VOLLEYBALL = 105940

    /**
     * The sports with match centre (AMP) data, by AMP sport id, in the order football, hockey,
     * tennis, basketball; eeId holds each one's odds sport id.
     */
    val interests: List<SportCategory> = listOf(
        SportCategory(
            DomainConstants.FOOTBALL_AMP_SPORT_ID, R.drawable.type_football_ic, R.string.football,
            R.color.green_500, R.color.green_100, listOf(DicSports.FOOTBALL.id)
        ),
        SportCategory(
            DomainConstants.HOCKEY_AMP_SPORT_ID, R.drawable.type_hokey_ic, R.string.hockey,
            R.color.blue_500, R.color.blue_100, listOf(DicSports.HOCKEY.id)
        ),
        SportCategory(
            DomainConstants.TENNIS_AMP_SPORT_ID, R.drawable.type_tennis_ic, R.string.tennis,
            R.color.yellow_700, R.color.yellow_100, listOf(DicSports.TENNIS.id)
        ),
        SportCategory(
            DomainConstants.BASKETBALL_AMP_SPORT_ID, R.drawable.type_bascketball_ic, R.string.basketball,
            R.color.red_500, R.color.red_100, listOf(DicSports.BASKETBALL.id)
        )
    )

    /**
     * The same sports as chips of the Compose screens.
     */
    val interestsCompose: List<ChipModel> = listOf(
        ChipModel(id = DomainConstants.FOOTBALL_AMP_SPORT_ID.toLong(), icon = R.drawable.type_football_ic, name = R.string.football, color = green500, backColor = green100),
        ChipModel(id = DomainConstants.HOCKEY_AMP_SPORT_ID.toLong(), icon = R.drawable.type_hokey_ic, name = R.string.hockey, color = blue500, backColor = blue100),
        ChipModel(id = DomainConstants.TENNIS_AMP_SPORT_ID.toLong(), icon = R.drawable.type_tennis_ic, name = R.string.tennis, color = violet500, backColor = violet100),
        ChipModel(id = DomainConstants.BASKETBALL_AMP_SPORT_ID.toLong(), icon = R.drawable.type_bascketball_ic, name = R.string.basketball, color = red500, backColor = red100)
    )

    val searchEventsSportCategory: List<SportCategory> = interests

    // A profile's sport interests are the same AMP sport ids as those chosen at registration.
    val tabsSportTypesForProfile: List<SportCategory> = interests

    /**
     * The sports of forecasts and events, by odds sport id; eeId holds each one's league type
     * term, then the sport type id of the events list, so the first two are football and hockey.
     */
    val tabsSportTypes: List<SportCategory> = listOf(
        SportCategory(
            DicSports.FOOTBALL.id, R.drawable.type_football_ic, R.string.football,
            R.color.green_500, R.color.green_100, listOf(TERM_FOOTBALL, 31710)
        ),
        SportCategory(
            DicSports.HOCKEY.id, R.drawable.type_hokey_ic, R.string.hockey,
            R.color.blue_500, R.color.blue_100, listOf(TERM_HOCKEY, 31711)
        ),
        SportCategory(
            DicSports.TENNIS.id, R.drawable.type_tennis_ic, R.string.tennis,
            R.color.yellow_700, R.color.yellow_100, listOf(TERM_TENNIS, 31712)
        ),
        SportCategory(
            DicSports.BASKETBALL.id, R.drawable.type_bascketball_ic, R.string.basketball,
            R.color.red_500, R.color.red_100, listOf(TERM_BASKETBALL, 31713)
        ),
        SportCategory(
            DicSports.CYBERSPORT.id, R.drawable.type_cybersport_ic, R.string.cybersport,
            R.color.violet_700, R.color.gray_100, listOf(TERM_CYBERSPORT, 31749)
        )
    )

    /**
     * The news sport chips, by news category term; the first one is all sports.
     */
    val newsSportCategory: List<SportCategory> = listOf(
        SportCategory(TERM_ALL_SPORT, 0, R.string.all, R.color.black_100, R.color.gray),
        SportCategory(TERM_FOOTBALL, R.drawable.type_football_ic, R.string.football, R.color.green_500, R.color.green_100),
        SportCategory(TERM_HOCKEY, R.drawable.type_hokey_ic, R.string.hockey, R.color.blue_500, R.color.blue_100),
        SportCategory(TERM_TENNIS, R.drawable.type_tennis_ic, R.string.tennis, R.color.yellow_700, R.color.yellow_100),
        SportCategory(TERM_BASKETBALL, R.drawable.type_bascketball_ic, R.string.basketball, R.color.red_500, R.color.red_100),
        SportCategory(TERM_MMA, R.drawable.type_mma_ic, R.string.mma, R.color.red_700, R.color.red_200),
        SportCategory(TERM_CYBERSPORT, R.drawable.type_cybersport_ic, R.string.cybersport, R.color.violet_700, R.color.gray_100),
        SportCategory(TERM_BIATHLON, R.drawable.type_biathlon_ic, R.string.biathlon, R.color.cyan_600, R.color.gray_100),
        SportCategory(TERM_FORMULA, R.drawable.type_formula_ic, R.string.formula, R.color.orange_600, R.color.yellow_100),
        SportCategory(TERM_SKATING, R.drawable.type_skating_ic, R.string.skating, R.color.blue_600, R.color.blue_90),
        SportCategory(TERM_VOLLEYBALL, R.drawable.type_volleyball_ic, R.string.volleyball, R.color.yellow_600, R.color.yellow_200)
    )

    /**
     * Bookmakers that article shortcodes name by id. No table of them ships with the app, so a
     * shortcode keeps its own logo and text.
     */
    val bookmakerTypes: List<BookmakerType> = emptyList()

    private val periods = listOf(
        PeriodEvents.FULL_GAMES, PeriodEvents.FIRST_TIME, PeriodEvents.SECOND_TIME,
        PeriodEvents.DOP_TIME, PeriodEvents.DOP_TIME_SECOND, PeriodEvents.OVERTIME,
        PeriodEvents.PENALTY, PeriodEvents.FULL_GAMES2, PeriodEvents.FIRST_PERIOD,
        PeriodEvents.SECOND_PERIOD, PeriodEvents.THIRD_PERIOD, PeriodEvents.DOP_TIME2,
        PeriodEvents.DOP_TIME_SECOND2, PeriodEvents.DOP_TIME_THIRD2, PeriodEvents.OVERTIME2,
        PeriodEvents.PENALTY2, PeriodEvents.FULL_GAMES3, PeriodEvents.FIRST_QUARTET,
        PeriodEvents.SECOND_QUARTET, PeriodEvents.THIRD_QUARTET, PeriodEvents.FOURTH_QUARTET,
        PeriodEvents.FIRST_HALF, PeriodEvents.SECOND_HALF, PeriodEvents.OVERTIME3,
        PeriodEvents.FULL_GAMES4, PeriodEvents.FIRST_SET, PeriodEvents.SECOND_SET,
        PeriodEvents.THIRD_SET, PeriodEvents.FOURTH_SET, PeriodEvents.FIFTH_SET,
        PeriodEvents.SIXTH_SET, PeriodEvents.SEVENTH_SET, PeriodEvents.FINAL_SCORE,
        PeriodEvents.FULL_GAMES5, PeriodEvents.MATCH
    )

    /**
     * The name of the period with this id, or an empty string for none. Ids shared between sports
     * give the first sport's name (a set before a CS map).
     */
    fun setPeriodTxt(period: Int): String = periods.firstOrNull { it.id == period }?.name.orEmpty()

    fun isDebugBuild(): Boolean = BuildConfig.DEBUG

    // This build is the plain APK one: there are no Huawei or RuStore variants of it.
    fun isHuaweiBuild(): Boolean = false

    fun isReleaseRustoreBuild(): Boolean = false

    fun isHuaweiDevice(): Boolean = Build.MANUFACTURER.equals("huawei", ignoreCase = true)
}

/*
 * Supplies the device identifier reported by the AppMetrica SDK, along with a flat set of internal
 * string constants. getAnalyticsId makes its SDK call on the IO dispatcher and maps a missing id
 * to an empty string, so it must be called from a coroutine. The constants are compile-time values
 * shared within this module. Several of them hold identical strings or differ only in letter case,
 * and one is a format template that needs two arguments.
 */
package ru.syvevo.rbforecasts

import io.appmetrica.analytics.AppMetrica

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object Analytics {

    /**
     * withContext moves the AppMetrica lookup onto Dispatchers.IO and suspends the caller until it
     * returns, so a coroutine on the main thread is not blocked. A null device id becomes an empty
     * string, so callers always get a non-null String.
     */
    suspend fun getAnalyticsId(): String = withContext(Dispatchers.IO) {
        AppMetrica.getDeviceId(App.appContext) ?: ""
    }

    fun setup(context: App) {
    }
}

/**
 * Each AF_ key keeps its own spelling and casing. For example, AF_USER_ID is Userid while USER_ID
 * below is userid, and because string comparison is case-sensitive the two never match.
 */
internal const val AF_USER_ID = "Userid"
internal const val AF_REG_SCREEN = "Registration_screen"
internal const val AF_REG_POSITION = "Registration_position"
internal const val AF_AUTH_SCREEN = "Auth_screen"
internal const val AF_AUTH_POSITION = "Auth_position"
/**
 * Only AF_COMPLETE_REG and AF_LOGIN have af_ inside the value. AF_CLICK_ON_BK holds click_on_bk,
 * which is also how CLICK_ON_BK_APP begins, so a prefix match on click_on_bk hits both.
 */
internal const val AF_COMPLETE_REG = "af_complete_registration"
internal const val AF_LOGIN = "af_login"
internal const val AF_CLICK_ON_BK = "click_on_bk"

internal const val ABOUT = "about"
internal const val ACTUAL = "actual"
internal const val ADD_TIP = "add_tip"
internal const val ANIMATION = "animation"
internal const val APP_FORCE_UPDATER_DIALOG = "ForceUpdate"
internal const val APP_SOFT_UPDATER_DIALOG = "SoftUpdate"
internal const val APP_UPDATE = "app_update"
internal const val AUTHORIZATION = "autorization"
internal const val AUTHOR_ID = "author_id"
internal const val B2B_BKID = "b2b_bkid"
internal const val B2B_POSITION = "b2b_position"
internal const val B2B_SCREEN = "b2b_screen"
internal const val BANNERS = "banners"
internal const val BEST = "best"
internal const val BEST_BONUS = "best_bonus"
internal const val BK_ID = "bk_id"
internal const val BLOCK_AGAINST = "block_against"
internal const val BLOCK_FOR = "block_for"
internal const val BONUSES = "bonuses"
internal const val BONUS = "bonus"
/**
 * BONUSES_RUSSIAN, MY_FORECASTS, SUBSCRIPTIONS_MANAGEMENT and SUPPORT_SERVICE hold Cyrillic text
 * instead of ASCII keys. Any code matching them compares exact Unicode strings, including case and
 * spaces.
 */
internal const val BONUSES_RUSSIAN = "Бонусы"
internal const val BROADCAST = "broadcast"
internal const val BUTTON = "button"
/**
 * CANCEL is stored in upper case, unlike POPUP_CANCEL and most other values, so a lowercase cancel
 * never equals it.
 */
internal const val CANCEL = "CANCEL"
internal const val CHAT = "chat"
internal const val CHOICE = "choice"
internal const val CLICK = "click"
internal const val CLICK_ID = "click_id"
internal const val CLICK_INFO = "click_info"
internal const val CLICK_ON_BK_APP = "click_on_bk_app"
internal const val CLICK_RATE = "click_rate"
internal const val CLICK_REVIEW = "click_review"
internal const val CLOSE = "close"
internal const val CLOSED = "closed"
internal const val COMEBACK_LATER = "comeback_later"
internal const val COMMAND = "command"
internal const val COMMENTS = "comments"
internal const val CONFIRM = "confirm"
internal const val CONTENT_ID = "content_id"
/**
 * Dotted values such as contests.single are single flat strings; nothing in this file splits them
 * at the dots.
 */
internal const val CONTESTS_SINGLE = "contests.single"
internal const val CONTESTS = "contests"
internal const val COPY = "copy"
internal const val COPY_CODE = "copy_code"
internal const val COPY_PROMOCODE = "copy_promocode"
internal const val CUSTOM = "custom"
internal const val CURRENT = "current"
internal const val DRAWER_BONUS = "drawer_bonus"
internal const val DRAWER_GIFT = "drawer_gift"
internal const val BEFORE_LAST = "before_last"
internal const val EXCLUSIVE = "exclusive"
internal const val EXPERT = "expert"
internal const val EXPERTS = "experts"
internal const val EVENT = "event"
internal const val EVENT_NUMBER = "event_number"
/**
 * EVENT_RATE is mixed case (Event_Rate), and like every value here it must be reproduced exactly
 * to compare equal.
 */
internal const val EVENT_RATE = "Event_Rate"
internal const val ERROR = "error"
internal const val FORM_ACTION = "form_action"
internal const val FORM_CATEGORY = "form_category"
internal const val FILTER_BK = "filter_bk"
internal const val FILTER_BONUSES = "filter_bonuses"
internal const val FILTER_NON_DEPOSIT = "filter_non_deposit"
internal const val FILTER_TIPS = "filter_tips"
internal const val FILTER_STATISTICS = "filter_statistics"
internal const val FOLLOW = "follow"
internal const val H2H = "h2h"
internal const val GET_PROMOCODE = "get_promocode"
internal const val GIFT = "gift"
internal const val HIDE_ALL = "hide_all"
internal const val HIDE_CLICK = "hide_click"
internal const val HIDE_FEEDBACK = "hide_feedback"
internal const val ICON = "icon"
internal const val INTERACTION = "interaction"
internal const val LOGIN_BUTTON = "login_button"
internal const val LOGO_BK = "logo_bk"
internal const val LEAGUE_TAB = "league_tab"
internal const val LEAGUE_TYPE = "league_type"
internal const val LAST = "last"
internal const val MAIN_BLOCK = "main_block"
internal const val MAIL = "mail"
internal const val MENU = "menu"
internal const val MY_RB_DISCOUNTS = "myrb_discounts"
internal const val MY_RB_PROFILE = "myrb_profile"
internal const val MY_RB_QR_CODE = "myrb_qr_code"
internal const val MY_RB_TIPS = "myrb_tips"
/**
 * MY_RB_PROFILE_FOLLOWERS extends MY_RB_PROFILE with a dotted suffix, so a prefix check on
 * myrb_profile matches both.
 */
internal const val MY_RB_PROFILE_FOLLOWERS = "myrb_profile.followers"
internal const val MY_RB_SUBSCRIPTIONS = "myrb_subscriptions"
internal const val MY_FORECASTS = "Мои прогнозы"
internal const val NEWS_BETS_SINGLE = "news.bets.single"
internal const val NEWS_SPORT_SINGLE = "news.sport.single"
internal const val NEWS_SPORT = "news.sport"
internal const val NEWS_BETS = "news.bets"
internal const val NEWS_BUSINESS_SINGLE = "news.business.single"
internal const val NEWS_BUSINESS = "news.business"
internal const val NO = "no"
internal const val OPEN = "open"
internal const val OPEN_POPUP = "open_popup"
internal const val OS_UPDATE = "os_update"
internal const val PERIOD = "period"
internal const val PERSONAL_MATCHES = "personal_matches"
internal const val PLACE = "place"
internal const val POST_ID = "post_id"
internal const val POPUP = "popup"
internal const val POPUP_CANCEL = "popup_cancel"
internal const val POPUP_CONFIRM = "popup_confirm"
internal const val PREVIEW = "preview"
internal const val PRE_LAST = "pre_last"
internal const val PREVIOUS_MATCHES = "previous_matches"
internal const val PROFILE = "profile"
internal const val PROFILE_BUTTON = "profile_button"
internal const val PHONE = "phone"
internal const val QUIZ = "quiz"
internal const val RATING_SINGLE = "rating.single"
internal const val RATE = "rate"
internal const val RATING_BK = "rating_bk"
internal const val REQUEST = "request"
internal const val REVIEW = "review"
internal const val REVIEW_BK = "review_bk"
internal const val REG_FORM_OPEN = "reg_form_open"
internal const val REG_FORM_LOGIN_PHONE = "reg_form_login_phone"
internal const val REG_FORM_LOGIN_EMAIL = "reg_form_login_email"
internal const val REG_FORM_MAIN_INFO = "reg_form_main_info"
/**
 * REG_FOR_SMS_CONFIRM holds reg_form_sms_confirm. Its value follows the REG_FORM_ pattern of its
 * neighbours even though the constant name does not.
 */
internal const val REG_FOR_SMS_CONFIRM = "reg_form_sms_confirm"
internal const val REGISTRATION = "registration"
internal const val RELIABLE = "reliable"
internal const val SCREEN_NAME = "screen_name"
internal const val SCREEN_VIEW = "screen_view"
internal const val SEARCH_CLICK = "search_click"
internal const val SEARCH_RESULT = "search_result"
internal const val SECTION = "section"
internal const val SECTION_SELECTED = "section_selected"
internal const val SENDER = "sender"
internal const val SHARE = "share"
internal const val SHOW = "show"
internal const val SPORT_TYPE = "sport_type"
internal const val SPORT_TYPE_TAB = "sport_type_tab"
internal const val SORTING = "sorting"
internal const val STATIC = "static"
internal const val STATISTICS = "statistics"
internal const val STORE_SINGLE = "store.single"
/**
 * These values share the subscribe_bonus prefix. SUBSCRIBE_SCREEN and SUBSCRIBE_PROFILE further
 * down hold subscribe_bonus_screen and subscribe_bonus_profile, so their values are longer than
 * their names suggest.
 */
internal const val SUBSCRIBE_BONUS_BONUSES = "subscribe_bonus_bonuses"
internal const val SUBSCRIBE_BONUS_BK_DETAIL = "subscribe_bonus_bk_detail"
internal const val SUBSCRIBE = "subscribe"
internal const val SUBSCRIBE_BUTTON = "subscribe_button"
internal const val SUBSCRIBE_BONUS = "subscribe_bonus"
internal const val SUBSCRIPTIONS_MANAGEMENT = "управление подписками"
internal const val SUCCESS = "success"
internal const val SUBSCRIBE_SCREEN = "subscribe_bonus_screen"
internal const val SUBSCRIBE_PROFILE = "subscribe_bonus_profile"
internal const val SHOW_BLOCK = "show_block"
internal const val SUPPORT = "support"
internal const val SUPPORT_SERVICE = "Служба поддержки"
internal const val SINGLE_BK = "single_bk"
internal const val SINGLE_BONUS = "single_bonus"
internal const val STICKER = "sticker"
/**
 * SINGLE_TIP_BET_BUTTON, like the Bonuses_ and Shortcode_ values further down, uses mixed case
 * with underscores and must be matched exactly.
 */
internal const val SINGLE_TIP_BET_BUTTON = "SingleTip_BetButton"
internal const val TIPSTER_FOLLOWERS = "tipster.followers"
internal const val TIPS_SINGLE = "tips.single"
internal const val TIPS = "tips"
internal const val TIPSTER_TIPS = "tipster.tips"
internal const val TIPS_FEED = "tips_feed"
internal const val TIPSTER = "tipster"
internal const val TIPSTER_ID = "tipster_id"
internal const val TIP_ID = "tip_id"
internal const val TIPSTER_SUBSCRIPTIONS = "tipster.subscriptions"
internal const val TIPSTER_RATING = "tipster_rating"
internal const val TOP_EVENTS = "top_events"
internal const val TOP_TAB = "top_tab"
internal const val UNFOLLOW = "unfollow"
internal const val UNSUBSCRIBE = "unsubscribe"
internal const val USER_ID = "userid"
internal const val VIEW = "view"
internal const val VOTE = "vote"
internal const val VERSION = "version"

/**
 * A String.format template with two slots, joined by an underscore. For example,
 * String.format(POSITION_END_TO_END_BANNER, "main", 3) gives main_3, and passing fewer than two
 * arguments throws MissingFormatArgumentException.
 */
internal const val POSITION_END_TO_END_BANNER = "%s_%s"

internal const val FIREBASE_SCREEN = "firebase_screen"
internal const val YES = "yes"
internal const val ALL = "all"
/**
 * NO_BEST equals NO, and YES_BEST equals YES above. Comparing by value cannot tell the members of
 * each pair apart, so at runtime they are interchangeable.
 */
internal const val NO_BEST = "no"
internal const val YES_BEST = "yes"
internal const val WATCH_ALL = "watch_all"
internal const val EDIT_NEW_TIP = "edit.new.tip"
internal const val CLICK_BUTTON = "click_button"

internal const val WIDGET = "widget"
internal const val CLICK_BONUS = "click_bonus"
internal const val BOOKMAKER = "bookmaker"
internal const val BONUSES_SINGLE = "bonuses.single"
internal const val BONUSES_SINGLE_BEST = "bonuses.single_best"
internal const val Bonuses_BonusItemCTA = "Bonuses_BonusItemCTA"
internal const val Bonuses_BonusOtherCTA = "Bonuses_BonusOtherCTA"
internal const val Bonuses_BonusBestCTA = "Bonuses_BonusBestCTA"
internal const val Bonuses_BonusBestInfoCTA = "Bonuses_BonusBestInfoCTA"
internal const val Bonuses_BonusOtherInfoCTA = "Bonuses_BonusOtherInfoCTA"
internal const val Bonuses_InfoCTA = "Bonuses_InfoCTAt"
internal const val RECOMMENDED_BK_CTA = "RecommendedBkCTA"
internal const val Event_BonusInfo = "Event_BonusInfo"
internal const val Click_Other = "click_other"
internal const val BONUS_DAY = "bonus_day"
internal const val TIPS_GIFT_CTA = "TipsGiftCTA"
internal const val EVENT_BONUS_PREVIEW_CTA = "Event_BonusPreviewCTA"
internal const val Shortcode_Button = "Shortcode_Button"
/**
 * PhoneButtonClick holds phoneButtonClick with a lowercase first letter, so the value is not the
 * constant name copied verbatim.
 */
internal const val PhoneButtonClick = "phoneButtonClick"
internal const val Shortcode_Bet = "Shortcode_Bet"
internal const val Shortcode_Bookmaker = "Shortcode_Bookmaker"
internal const val Shortcode_BetOdds = "Shortcode_BetOdds"
internal const val TABLE = "table"
/**
 * Bonus_Detail_Fragment and EVENT_FRAGMENT hold camel-case names with no separators, unlike the
 * snake_case values used elsewhere.
 */
internal const val Bonus_Detail_Fragment = "BonusDetailFragment"
internal const val BOOKMAKER_CARD = "bookmaker_card"
internal const val UPDATE = "update"
internal const val EVENT_FRAGMENT = "EventFragment"
internal const val ConfirmCode = "ConfirmCode"
internal const val AMOUNT = "amount"
internal const val SingleContest_CTA = "SingleContest_CTA"
internal const val TIPS_BONUS_DAY_CTA = "Tips_BonusDayCTA"
internal const val EVENT_PREVIEW_WATCH = "Event_PreviewWatch"
internal const val EVENT_BONUS_CTA = "Event_BonusCTA"

/**
 * ROI and WR, like most constants here, hold their own name in lower case.
 */
internal const val ROI = "roi"
internal const val WR = "wr"

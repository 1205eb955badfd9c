package ru.syvevo.rbforecasts.utils

/**
 * Requests and keys for bundles
 */
object RequestBundleConstants {

    // Message to log in again:
    const val LOGIN_AGAIN = "login_again"
    /**
     * Each message is a pair: the first string names the request, and the _KEY string names the
     * Bundle entry that holds its payload. Sender and receiver must use the same pair. No two
     * values in this object are equal, and a new value must stay unique or two requests would
     * share one name.
     */
    const val LOGIN_AGAIN_KEY = "login_again_key"

    // Message to open personal data:
    const val TO_PERSONAL_DATA = "to_personal_data"
    const val TO_PERSONAL_DATA_KEY = "to_personal_data_key"

    // Message to clear user data:
    const val CLEAR_USER_DATA = "clear_user_data"
    const val CLEAR_USER_DATA_KEY = "clear_user_data_key"

    // MATCH DETAILS:
    // Message from one tab
    // to others to update their data:
    const val REFRESH_TABS_DATA = "refreshTabsData"
    const val REFRESH_TABS_DATA_KEY = "refreshTabsDataKey"

    // Message to match review
    // to enable swipe refresh:
    const val ENABLE_REVIEW_REFRESHING = "enableReviewRefreshing"
    const val ENABLE_REVIEW_REFRESHING_KEY = "enableReviewRefreshingKey"

    // Message from match preview
    // to update tabs data:
    const val REFRESH_TABS_DATA_FROM_MATCH_PREVIEW = "refreshTabsDataFromMatchPreview"
    const val REFRESH_TABS_DATA_FROM_MATCH_PREVIEW_KEY = "refreshTabsDataFromMatchPreviewKey"

    // Message from match review
    // to update tabs data:
    const val REFRESH_TABS_DATA_FROM_MATCH_REVIEW = "refreshTabsDataFromMatchReview"
    const val REFRESH_TABS_DATA_FROM_MATCH_REVIEW_KEY = "refreshTabsDataFromMatchReviewKey"

    // Message to match preview tab
    // to enable / disable swipe refresh layout
    const val ENABLE_PREVIEW_REFRESHING = "enablePreviewRefreshing"
    const val ENABLE_PREVIEW_REFRESHING_KEY = "enablePreviewRefreshingKey"

    // Message to lineups tab
    // to update tab data:
    const val UPDATE_LINEUP_TAB = "updateLineupTab"
    const val UPDATE_LINEUP_TAB_KEY = "updateLineupTabKey"

    // Message to lineups tab
    // to enable /disable swipe refresh layout
    const val ENABLE_LINEUP_REFRESHING = "enableLineupRefreshing"
    const val ENABLE_LINEUP_REFRESHING_KEY = "enableLineupRefreshingKey"

    // Message to tournament tab
    // to update tab data:
    const val UPDATE_TOURNAMENT_TAB = "updateTournamentTab"
    const val UPDATE_TOURNAMENT_TAB_KEY = "updateTournamentTabKey"

    // Message to tournament tab
    // to enable /disable swipe refresh layout
    const val ENABLE_TABLE_REFRESHING = "enableTableRefreshing"
    const val ENABLE_TABLE_REFRESHING_KEY = "enableTableRefreshingKey"

    // Message to statistics tab
    // to update tab data:
    const val UPDATE_STATISTICS_TAB = "updateStatisticsTab"
    const val UPDATE_STATISTICS_TAB_KEY = "updateStatisticsTabKey"

    // Message to statistics tab
    // to enable /disable swipe refresh layout
    const val ENABLE_STATISTICS_REFRESHING = "enableStatisticsRefreshing"
    const val ENABLE_STATISTICS_REFRESHING_KEY = "enableStatisticsRefreshingKey"

    // Message to forecasts tab
    // to update tab data:
    const val UPDATE_FORECASTS_TAB = "updateForecastsTab"
    const val UPDATE_FORECASTS_TAB_KEY = "updateForecastsTabKey"

    // Message to forecasts tab
    // to enable /disable swipe refresh layout
    const val ENABLE_FORECASTS_REFRESHING = "enableForecastsRefreshing"
    const val ENABLE_FORECASTS_REFRESHING_KEY = "enableForecastsRefreshingKey"

    // Message to h2h tab
    // to update tab data:
    const val UPDATE_H2H_TAB = "updateH2hTab"
    const val UPDATE_H2H_TAB_KEY = "updateH2hTabKey"

    // Message to h2h tab
    // to enable /disable swipe refresh layout
    const val ENABLE_H2H_REFRESHING = "enableH2HRefreshing"
    const val ENABLE_H2H_REFRESHING_KEY = "enableH2HRefreshingKey"

    // Message to broadcast tab
    // to update tab data:
    const val UPDATE_BROADCAST_TAB = "updateBroadcastTab"
    const val UPDATE_BROADCAST_TAB_KEY = "updateBroadcastTabKey"

    // Message to broadcast tab
    // to enable swipe refresh:
    const val ENABLE_BROADCAST_REFRESHING = "enableBroadCastRefreshing"
    /**
     * Both values spell "BroadCast" with a capital C, unlike the constant names. Code that writes
     * the string out by hand must use this spelling.
     */
    const val ENABLE_BROADCAST_REFRESHING_KEY = "enableBroadCastRefreshingKey"

    // Message to match review tab
    // to update tab data:
    const val UPDATE_MATCH_REVIEW_TAB = "updateMatchReviewTab"
    const val UPDATE_MATCH_REVIEW_TAB_KEY = "updateMatchReviewTabKey"

    // Message from contest to results
    const val PASS_DATA_FROM_CONTEST_TO_RESULTS = "pass_data_from_contest_to_results"
    const val PASS_DATA_FROM_CONTEST_TO_RESULTS_KEY = "pass_data_from_contest_to_results_key"

    // Message from contest to playoff
    const val PASS_DATA_FROM_CONTEST_TO_PLAYOFF = "pass_data_from_contest_to_playoff"

    // Message to enable / disable contest view pager
    const val ENABLE_CONTEST_VIEW_PAGER = "enable_contest_view_pager"
    const val ENABLE_CONTEST_VIEW_PAGER_KEY = "enable_contest_view_pager_key"

    // Message to scroll contest to comment
    const val SCROLL_CONTEST_TO_COMMENT = "scroll_contest_to_comment"
    const val SCROLL_CONTEST_TO_COMMENT_KEY = "scroll_contest_to_comment_key"

    // Message from contest to match
    const val PASS_DATA_FROM_CONTEST_TO_MATCH = "pass_data_from_contest_to_match"
    const val PASS_DATA_FROM_CONTEST_TO_MATCH_KEY = "pass_data_from_contest_to_match_key"

    // Message from contest to prize
    const val PASS_DATA_FROM_CONTEST_TO_PRIZE = "pass_data_from_contest_to_prize"
    const val PASS_DATA_FROM_CONTEST_TO_PRIZE_KEY = "pass_data_from_contest_to_prize_key"

    // Message to check if send button can be shown:
    const val CAN_SHOW_SEND_BUTTON = "can_show_send_button"
    const val CAN_SHOW_SEND_BUTTON_KEY = "can_show_send_button_key"

    // Message on contest detail
    const val ON_CONTEST_DETAIL = "on_contest_detail"
    const val ON_CONTEST_DETAIL_KEY = "on_contest_detail_key"

    // Message from matches
    // to update contest results
    const val UPDATE_CONTEST_RESULTS_FROM_MATCHES = "update_contest_results_from_matches"
    const val UPDATE_CONTEST_RESULTS_FROM_MATCHES_KEY = "update_contest_results_from_matches_key"

    // Message to pass contests to matches
    const val PASS_CONTESTS_TO_MATCHES = "pass_contests_to_matches"
    const val PASS_CONTESTS_TO_MATCHES_KEY = "pass_contests_to_matches_key"

    // Message to pass contests to prizes
    const val PASS_CONTESTS_TO_PRIZES = "pass_contests_to_prizes"
    const val PASS_CONTESTS_TO_PRIZES_KEY = "pass_contests_to_prizes_key"

    // Message to pass contests to results
    const val PASS_CONTESTS_TO_RESULTS = "pass_contests_to_results"
    const val PASS_CONTESTS_TO_RESULTS_KEY = "pass_contests_to_results_key"

    // Message to pass comments to matches
    const val PASS_COMMENTS_TO_MATCHES = "pass_comments_to_matches"
    const val PASS_COMMENTS_TO_MATCHES_KEY = "pass_comments_to_matches_key"

    // Message to pass comments to prizes
    const val PASS_COMMENTS_TO_PRIZES = "pass_comments_to_prizes"
    const val PASS_COMMENTS_TO_PRIZES_KEY = "pass_comments_to_prizes_key"

    // Message to pass comments to results
    const val PASS_COMMENTS_TO_RESULTS = "pass_comments_to_results"
    const val PASS_COMMENTS_TO_RESULTS_KEY = "pass_comments_to_results_key"

    // Message to pass comments loading state to matches
    const val PASS_COMMENTS_IS_LOADING_TO_MATCHES = "pass_comments_is_loading_to_matches"
    const val PASS_COMMENTS_IS_LOADING_TO_MATCHES_KEY = "pass_comments_is_loading_to_matches_key"

    // Message to pass comments loading state to prizes
    const val PASS_COMMENTS_IS_LOADING_TO_PRIZES = "pass_comments_is_loading_to_prizes"
    const val PASS_COMMENTS_IS_LOADING_TO_PRIZES_KEY = "pass_comments_is_loading_to_prizes_key"

    // Message to pass comments loading state to results
    const val PASS_COMMENTS_IS_LOADING_TO_RESULTS = "pass_comments_is_loading_to_results"
    const val PASS_COMMENTS_IS_LOADING_TO_RESULTS_KEY = "pass_comments_is_loading_to_results_key"

    // Message to pass comments loading state to competition rules
    const val PASS_COMMENTS_IS_LOADING_TO_COMPETITION_RULES = "pass_comments_is_loading_to_competition_rules"
    const val PASS_COMMENTS_IS_LOADING_TO_COMPETITION_RULES_KEY = "pass_comments_is_loading_to_competition_rules_key"

    // Message to pass comment sending state
    const val PASS_COMMENTS_IS_SEND_COMMENT = "pass_comments_is_send_comment"
    const val PASS_COMMENTS_IS_SEND_COMMENT_KEY = "pass_comments_is_send_comment_key"

    // Messages to scroll tabs to beginning
    const val SCROLL_TO_MATCHES_BEGINNING = "scroll_to_matches_beginning"
    /**
     * There are four request/key pairs here, one per tab: matches, prizes, results and competition
     * rules.
     */
    const val SCROLL_TO_MATCHES_BEGINNING_KEY = "scroll_to_matches_beginning_key"
    const val SCROLL_TO_PRIZES_BEGINNING = "scroll_to_prizes_beginning"
    const val SCROLL_TO_PRIZES_BEGINNING_KEY = "scroll_to_prizes_beginning_key"
    const val SCROLL_TO_RESULTS_BEGINNING = "scroll_to_results_beginning"
    const val SCROLL_TO_RESULTS_BEGINNING_KEY = "scroll_to_results_beginning_key"
    const val SCROLL_TO_COMPETITION_RULES_BEGINNING = "scroll_to_competition_rules_beginning"
    const val SCROLL_TO_COMPETITION_RULES_BEGINNING_KEY = "scroll_to_competition_rules_beginning_key"

    // Discuss button click
    const val DISCUSS_BTN = "discuss_btn"
    const val DISCUSS_BTN_KEY = "discuss_btn_key"

    // Reply button click
    const val REPLY_BTN_CLICK = "reply_btn_click"
    const val REPLY_BTN_CLICK_KEY = "reply_btn_click_key"

    // Like contest
    const val LIKE_CONTEST = "like_contest"
    const val LIKE_CONTEST_KEY = "like_contest_key"

    // Dislike contest
    const val DISLIKE_CONTEST = "dislike_contest"
    const val DISLIKE_CONTEST_KEY = "dislike_contest_key"

    // Load comments
    const val LOAD_COMMENTS = "LOAD_COMMENTS"
    /**
     * Strings are matched exactly, so case counts. This key is lower case while LOAD_COMMENTS
     * above is upper case, and "load_comments" would match neither.
     */
    const val LOAD_COMMENTS_KEY = "load_comments_key"

    // Hide navigation bar
    const val HIDE_NAV_BAR = "hide_nav_bar"
    const val HIDE_NAV_BAR_KEY = "hide_nav_bar_key"

    // Move from contest to login
    const val CONTEST_TO_LOGIN_RESULTS_FROM_MATCHES = "contest_to_login_results_from_matches"

    // Change contest status after adding forecast
    const val CHANGE_CONTEST_STATUS_FROM_ADD_FORECAST = "change_contest_status_from_add_forecast"
    const val CHANGE_CONTEST_STATUS_FROM_ADD_FORECAST_KEY = "change_contest_status_from_add_forecast_key"

    // COMMON REQUESTS
    const val REQUEST_BUNDLE_APP_SUCCESS_CREATE_REVIEW_KEY = "successReview"
    const val REQUEST_BUNDLE_APP_ERROR_CREATE_REVIEW_KEY = "errorReview"
    const val REQUEST_BUNDLE_UPDATE_PROFILE_KEY = "updateProfileKey"
    const val REQUEST_BUNDLE_SHOW_ADD_FORECAST_EXPANDED = "request_bundle_show_add_forecast_expanded"
    const val REQUEST_BUNDLE_SHOW_ADD_FORECAST_EXPANDED_KEY = "request_bundle_show_add_forecast_expanded_key"
    /**
     * This is distinct from APP_LINK_NAV_PATH ("navPath") below. The two name different entries
     * and are not interchangeable.
     */
    const val REQUEST_BUNDLE_APP_LINK_NAV_PATH_KEY = "appLinkNavPath"
    const val NAVIGATE_TO_ALL_CONTESTS = "navigate_to_all_contests"
    const val NAVIGATE_TO_ALL_CONTESTS_KEY = "navigate_to_all_contests_key"

    const val GO_LOGIN_FROM_FORECAST_TAB = "goLoginFromForecastTab"
    const val GO_LOGIN_FROM_FORECAST_TAB_KEY = "goLoginFromForecastTabKey"

    const val NAVIGATE_TO_FORECASTER_FROM_CONTEST_RESULTS_KEY = "navigate_to_forecaster_from_contest_results_key"
    /**
     * This navigation sends two values, an id and a name, each under its own entry next to
     * NAVIGATE_TO_FORECASTER_FROM_CONTEST_RESULTS_KEY.
     */
    const val NAVIGATE_TO_FORECASTER_FROM_CONTEST_RESULTS_ID = "navigate_to_forecaster_from_contest_results_id"
    const val NAVIGATE_TO_FORECASTER_FROM_CONTEST_RESULTS_NAME = "navigate_to_forecaster_from_contest_results_name"
    const val SHOW_SUCCESS_TOP_KEY = "successTop"
    const val SHOW_ERROR_TOP_KEY = "errorTop"

    /**
     * There is one key per rating list, so a date passed for one list is read under that list's
     * key only.
     */
    const val PASS_DATE_TO_ALL_RATING_FORECASTERS_KEY = "passAllKey"
    const val PASS_DATE_TO_CAPPER_RATING_FORECASTERS_KEY = "passCapperKey"
    const val PASS_DATE_TO_EXPERT_RATING_FORECASTERS_KEY = "passExpertKey"

    // APP LINK
    const val APP_LINK_SPORT = "appLinkSport"
    const val APP_LINK_SLUG = "appLinkSlug"
    const val APP_LINK_ID = "appLinkId"
    const val APP_LINK_TAB_POSITION = "tabPosition"
    const val APP_LINK_NAV_PATH = "navPath"
    const val APP_LINK_LOGIN_PATH = "loginPath"

    // TO CHANGE PERIOD FROM TAB
    const val CHANGE_PERIOD_FROM_RATING_FORECASTERS_TAB = "changePeriodFromTab"

    const val PASS_CLICKED_DATE_TO_ALL_CHILD_RATING_FORECASTERS = "passDateAll"
    const val PASS_CLICKED_DATE_TO_EXPERTS_CHILD_RATING_FORECASTERS = "passDateExp"
    const val PASS_CLICKED_DATE_TO_CAPPERS_CHILD_RATING_FORECASTERS = "passDateCappers"

    /**
     * These are names for the three rating child pages, matching the all, experts and cappers
     * split of the date requests and keys around them.
     */
    const val CHILD_EXPERT = "childExpert"
    const val CHILD_CAPPER = "childCapper"
    const val CHILD_ALL = "childAll"

    /**
     * These are keys for the three PASS_CLICKED_DATE requests above, in the same order: all,
     * experts, cappers.
     */
    const val PASS_CLICKED_DATE_TO_ALL_CHILD_RATING_FORECASTERS_KEY = "passDateToAllKey"
    const val PASS_CLICKED_DATE_TO_EXPERTS_CHILD_RATING_FORECASTERS_KEY = "passDateToExpertsKey"
    const val PASS_CLICKED_DATE_TO_CAPPERS_CHILD_RATING_FORECASTERS_KEY = "passDateToCappersKey"

    const val CHANGE_PERIOD_FROM_ALL_FORECASTERS_PAGE = "changePeriodAllForecasters"
    const val CHANGE_PERIOD_FROM_ALL_EXPERTS_PAGE = "changePeriodAllExperts"
    const val CHANGE_PERIOD_FROM_ALL_CAPPERS_PAGE = "changePeriodAllCappers"

    const val TO_FORECASTER_KEY = "to_forecaster_key"
    /**
     * This has the same shape as the contest-results navigation above: one key plus separate name
     * and id entries.
     */
    const val TO_FORECASTER_NAME = "to_forecaster_name"
    const val TO_FORECASTER_ID = "to_forecaster_id"

    // FORECASTS BETS REQUESTS
    const val REQUEST_BUNDLE_FORECAST_KEY = "requestForecastKey"
    const val REQUEST_BUNDLE_BONUS_KEY = "requestBonusKey"
    const val REQUEST_BUNDLE_BOOKMAKER_ID_KEY = "bookmakerIdPreviewId"

    // CONFIRM PAGE
    const val UPDATE_PROFILE_FROM_CONFIRM_PAGE = "updateProfileFromConfirm"


    // SELECTED TAB REQUESTS
    const val REQUEST_BUNDLE_SELECTED_TAB_FOR_EVENT_KEY = "selectedTab"

    // WHO SCORE REQUESTS
    const val PASS_DATA_WHO_SCORE_FROM_CONTEST = "pass_data_to_who_score_from_contest"
    const val PASS_DATA_TO_WHO_SCORE_FROM_CONTEST_KEY = "pass_data_to_who_score_from_contest_key"


    // IDS FROM PREVIEW AND FORECAST TABS
    const val BONUS_ID_FROM_PREVIEW_TAB = "bonusId"
    /**
     * This differs from REQUEST_BUNDLE_BOOKMAKER_ID_KEY ("bookmakerIdPreviewId") only by the
     * trailing "Id". The two are separate Bundle keys, so a value put under one is not found under
     * the other.
     */
    const val BOOKMAKER_ID_FROM_PREVIEW_TAB ="bookmakerIdPreview"
    const val FORECAST_ID_FROM_FORECAST_TAB = "forecastId"

    // NAVIGATION TO FORECASTER REQUEST
    const val REQUEST_BUNDLE_NAVIGATE_TO_FORECASTER = "request_bundle_navigate_to_forecaster"
    const val REQUEST_BUNDLE_NAVIGATE_TO_FORECASTER_KEY = "request_bundle_navigate_to_forecaster_key"

    // FORECAST TAB REQUESTS
    const val FORECAST_TAB_FOR_EVENT_KEY = "forecastSelectedTab"

    // CONTEST NAVIGATION REQUESTS
    const val NAVIGATE_TO_SELECT_OUTCOME_FROM_CONTEST = "navigate_to_select_outcome_from_contest"
    const val NAVIGATE_TO_SELECT_OUTCOME_FROM_CONTEST_KEY = "navigate_to_select_outcome_from_contest_key"

    const val NAVIGATE_TO_EVENT_FROM_CONTEST = "navigate_to_event_from_contest"
    const val NAVIGATE_TO_EVENT_FROM_CONTEST_KEY = "navigate_to_event_from_contest_key"
    /**
     * Besides the request and key, this navigation carries three more entries in the same Bundle:
     * sport id, slug and eeid. Sender and receiver must agree on all three names.
     */
    const val NAVIGATE_TO_EVENT_FROM_CONTEST_WITH_SPORT_ID = "navigate_to_event_from_contest_with_sportId"
    const val NAVIGATE_TO_EVENT_FROM_CONTEST_WITH_SLUG = "navigate_to_event_from_contest_with_slug"
    const val NAVIGATE_TO_EVENT_FROM_CONTEST_WITH_EEID = "navigate_to_event_from_contest_with_eeid"

    const val NAVIGATE_TO_CONTEST_FROM_FORECAST_TAB = "navigate_to_contest_from_forecast_tab"
    const val NAVIGATE_TO_CONTEST_FROM_FORECAST_TAB_KEY = "navigate_to_contest_from_forecast_tab_key"

    const val UPDATE_CONTEST_RESULTS_FROM_DETAIL = "update_contest_results_from_detail"
    const val UPDATE_CONTEST_RESULTS_FROM_DETAIL_KEY = "update_contest_results_from_detail_key"

    // WHO SCORE FROM CONTEST REQUESTS
    const val NAVIGATE_TO_WHO_SCORE_FROM_CONTEST = "navigate_to_who_score_from_contest"
    const val NAVIGATE_TO_WHO_SCORE_FROM_CONTEST_KEY = "navigate_to_who_score_from_contest_key"
    /**
     * This is an extra entry carried with the who-score navigation, alongside its key.
     */
    const val NAVIGATE_TO_WHO_SCORE_FROM_CONTEST_TOUR = "navigate_to_who_score_from_contest_tour"

}

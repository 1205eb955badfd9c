/*
 * Holds the deep-link URIs the app opens, all on the rb-app scheme with host
 * ru.syvevo.rbforecasts, so each route differs only by its path.
 */
package ru.syvevo.rbforecasts.utils

/**
 * Silences the IDE inspection on how const property names are written.
 */
@Suppress("ConstPropertyName")
object DeepLinks {
    /**
     * Links ending in a slash form a prefix, so anything appended becomes the last path segment;
     * links without a trailing slash, such as the chat route, are complete routes.
     */
    const val EVENT_DEEPLINK = "rb-app://ru.syvevo.rbforecasts/event/"
    const val EVENTS_DEEPLINK = "rb-app://ru.syvevo.rbforecasts/events/"
    const val FORECASTER_DEEPLINK = "rb-app://ru.syvevo.rbforecasts/forecaster/"
    const val FORECAST_DEEPLINK = "rb-app://ru.syvevo.rbforecasts/forecast/"
    const val BOOKMAKER_DEEPLINK = "rb-app://ru.syvevo.rbforecasts/bookmaker/"
    const val APP_BOOKMAKER = "rb-app://ru.syvevo.rbforecasts/app-reviews/"
    const val BONUS_DEEPLINK = "rb-app://ru.syvevo.rbforecasts/bonus/"
    const val NEWS_DETAIL_DEEPLINK = "rb-app://ru.syvevo.rbforecasts/news_detail/"
    const val NEWS_DEEPLINK = "rb-app://ru.syvevo.rbforecasts/news/"
    const val MY_RB_DEEPLINK = "rb-app://ru.syvevo.rbforecasts/myRatingBK"
    const val CHAT_DEEPLINK = "rb-app://ru.syvevo.rbforecasts/chatFragment"
    const val SUBSCRIPTION_MANAGEMENT_DEEPLINK = "rb-app://ru.syvevo.rbforecasts/subscriptionManagement/"
    const val FORECASTER_SUBSCRIBERS_DEEPLINK = "rb-app://ru.syvevo.rbforecasts/forecasterSubscribersFragment/"
    const val FORECASTER_SUBSCRIPTION_DEEPLINK = "rb-app://ru.syvevo.rbforecasts/forecasterSubscriptionsFragment/"
    const val SEARCH_EVENT_DEEPLINK = "rb-app://ru.syvevo.rbforecasts/searchEventsFragment"
    const val CONTESTS_DEEPLINK = "rb-app://ru.syvevo.rbforecasts/contests"
    /**
     * Starts with the whole CONTESTS_DEEPLINK string, so code matching by prefix on that link also
     * matches this one.
     */
    const val CONTESTS_DETAIL_DEEPLINK = "rb-app://ru.syvevo.rbforecasts/contests/detail/"
    const val BONUSES_DEEPLINK = "rb-app://ru.syvevo.rbforecasts/bonusesFragment/"
    const val FEEDBACKS_DEEPLINK = "rb-app://ru.syvevo.rbforecasts/feedbacks/"
    const val LOGIN_DEEPLINK = "rb-app://ru.syvevo.rbforecasts/login/"
    const val EXPERTS_DEEPLINK = "rb-app://ru.syvevo.rbforecasts/experts"
}

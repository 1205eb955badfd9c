/*
 * Shared constants for the data layer: header names and the values set by the interceptors, sport
 * ids, fixed form and status codes, and placeholder strings. HeaderInterceptor uses the header
 * pairs, the Basic credential and both auth status codes. toSportAMP uses the sport ids. Values
 * here are compile-time constants, so changing one means recompiling every user.
 */
package ru.syvevo.data.util

class Constants {
    companion object {
        const val NEW_LINE_STRING = "\n"
        const val EMPTY_STRING = ""
        const val N_A_STRING = "N/A"

        const val HEADER_RB_API_VERSION = "1.1"
        /**
         * The App-Os and App-Type values that HeaderInterceptor sets on every request it builds.
         */
        const val HEADER_APP_OS = "android"
        const val HEADER_APP_TYPE = "rb"
        const val HEADER_CONTENT_TYPE_APPLICATION_JSON = "application/json"
        /**
         * Credential in user:password form. HeaderInterceptor Base64-encodes it once into a Basic
         * Authorization value.
         */
        const val ODDS_AUTH = "YOUR_ODDS_USER:YOUR_ODDS_PASSWORD"
        const val HEADER_CONTENT_TYPE = "application/x-www-form-urlencoded"

        const val HEADER_USER_AGENT = "User-Agent"
        const val HEADER_CONTENT_TYPE_KEY = "Content-Type"
        const val HEADER_APP_OS_KEY = "App-Os"
        const val HEADER_APP_TYPE_KEY = "App-Type"
        const val HEADER_APP_VERSION_KEY = "App-Version"
        const val HEADER_PARAM_USER_TOKEN_KEY = "Authorization"
        const val HEADER_RB_API_VERSION_KEY = "RB-API-Version"
        const val HEADER_X_HASH_ALWAYS_MISS_KEY = "X-hash-always-miss"
        const val HEADER_X_HASH_ALWAYS_MISS = "1"

        /**
         * Returned by toSportAMP. The football id is also its fallback for any unrecognized value.
         */
        const val FOOTBALL_AMP_SPORT_ID = 1
        const val HOCKEY_AMP_SPORT_ID = 2
        const val TENNIS_AMP_SPORT_ID = 3

        //h2h_teams_stats
        const val CONTENT_TYPE_BR = "br"
        const val CONTENT_TYPE_TEXT = "text"
        const val FORM_WINNER = 1
        const val FORM_DRAW = 0
        const val FORM_LOSER = -1
        const val HOCKEY_SPORT_ID_H2H = 32
        const val HOCKEY_MAX_PERIOD_H2H = 34
        const val H2H_CANCELED_MATCH_STATUS_ID = 7

        const val WEBSOCKET_TIMEOUT = 1000

        //Auth
        const val UNAUTHORIZED_RESPONSE_STATUS_CODE = 401
        /**
         * A 401 makes HeaderInterceptor try a token refresh. 403 is the status of the response it
         * builds itself when that refresh fails.
         */
        const val SESSION_EXPIRED_STATUS_CODE = 403

        //Player_tactic
        const val MAX_DISTANCE_PLAYER_TACTIC = 10
    }


}

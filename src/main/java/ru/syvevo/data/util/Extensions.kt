/*
 * Small helpers for the data layer. They wrap a suspending call in a flow, Base64-encode text for
 * headers and parse JSON leniently. They also check connectivity before requests, map sport names
 * and forecaster types to API values, and test the sign of doubles.
 */
package ru.syvevo.data.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Base64

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import java.lang.reflect.Type

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import ru.syvevo.domain.usecases.ForecasterType

/**
 * The flow is cold: each collection runs action once and emits its single result. An exception
 * from action reaches the collector.
 */
fun <T> emitFlow(action: suspend () -> T): Flow<T> {
    return flow {
        emit(action.invoke())
    }
}

fun String.toBase64(): String {
    val bytes = toByteArray(Charsets.UTF_8)
    // NO_WRAP keeps the output on one line, which a header value such as HeaderInterceptor's Basic
    // credential requires.
    return Base64.encodeToString(bytes, Base64.NO_WRAP)
}

/**
 * Parses only to validate and discards the result. Malformed JSON prints the stack trace and gives
 * false. Other exception types are not caught here.
 */
fun Gson.isFromJson(json: String, typeOfT: Type?): Boolean {
    return try {
        fromJson<Any>(json, typeOfT)
        true

    } catch (e: JsonSyntaxException) {
        e.printStackTrace()
        false
    }
}

/**
 * Malformed JSON gives null instead of throwing, so callers must handle null as a parse failure.
 */
fun <T> Gson.fromJsonChecked(json: String?, classOfT: Class<T>?): T? {
    return try {
        fromJson(json, classOfT)
    } catch (e: JsonSyntaxException) {
        e.printStackTrace()
        null
    }
}

/**
 * True only when the active network reports a cellular, Wi-Fi or Ethernet transport. A missing
 * service, null capabilities or any other transport gives false.
 */
fun Context.isConnectedToInternet(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    connectivityManager?.let { cm ->
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
        return (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
                || capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
                || capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true)
    }
    return false
}

/**
 * Matches the receiver against the names by equality, so only an equal String maps to its id. For
 * example, "basketball" or 5 both give the football id 1.
 */
fun Any.toSportAMP(): Int {
    return when (this) {
        "football" -> Constants.FOOTBALL_AMP_SPORT_ID
        "hockey" -> Constants.HOCKEY_AMP_SPORT_ID
        "tennis" -> Constants.TENNIS_AMP_SPORT_ID
        else -> Constants.FOOTBALL_AMP_SPORT_ID
    }
}

/**
 * Every type other than EXPERT and HANDICAPPER, present or future, becomes "all".
 */
fun getForecasterType(forecasterType: ForecasterType) = when (forecasterType) {
    ForecasterType.EXPERT -> "expert"
    ForecasterType.HANDICAPPER -> "kapper"
    else -> "all"
}

/**
 * These comparisons are strict, so 0.0 is neither negative nor positive. isZero uses ==, so -0.0
 * also counts as zero. NaN fails all three checks.
 */
fun Double.isNegative(): Boolean {
    return this < 0.0
}

fun Double.isPositive(): Boolean {
    return this > 0.0
}

fun Double.isZero(): Boolean {
    return this == 0.0
}

/*
 * Adds Gson helpers that differ in how they fail: one reports whether a string parses, one returns
 * null on a syntax error, and one rethrows any failure as a generic Exception naming the json and
 * class. Two small helpers also replace null with a default string.
 */
package ru.syvevo.entities.util

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import java.lang.reflect.Type

fun Gson.isFromJson(json: String, typeOfT: Type?): Boolean {
    return try {
        // Only JsonSyntaxException is caught, so other Gson exceptions still propagate, and a
        // parse that yields null still counts as true.
        fromJson<Any>(json, typeOfT)
        true
    } catch (e: JsonSyntaxException) {
        e.printStackTrace()
        false
    }
}

fun <T> Gson.fromJsonChecked(json: String?, classOfT: Class<T>?): T? {
    return try {
        this.fromJson(json, classOfT)
    } catch (e: JsonSyntaxException) {
        e.printStackTrace()
        null
    }
}

@Throws(Exception::class)
fun <T> Gson.fromJsonThrowable(json: String?, classOfT: Class<T>?): T? {
    return try {
        // Only the exact text [] is special-cased to null; "[ ]" with a space still reaches
        // fromJson.
        if (json == "[]") {
            null
        } else {
            this.fromJson(json, classOfT)
        }
    } catch (e: Exception) {
        throw Exception("The specified json: «$json» cannot be deserialized into an object of the specified «$classOfT»")
    }
}

fun Int?.toStringOrEmpty(): String {
    return this?.toString() ?: ""
}

fun String?.nullTo(to: String): String  = this ?: to

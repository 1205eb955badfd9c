/*
 * Gson helpers that turn lists into JSON strings and back, and build ArrayList element types for
 * runtime use.
 */
package ru.syvevo.rbforecasts.extensions

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

fun <T: Any> List<T>.toJsonString(gson: Gson = Gson()) = gson.toJson(this)

inline fun <reified T> String.jsonToArrayList(gson: Gson = Gson()) : ArrayList<T> {
    return gson.fromJson(this, object : TypeToken<ArrayList<T>>() {}.type)
}

/**
 * Builds the ArrayList type from a Type known only at runtime, where the reified jsonToArrayList
 * cannot be used.
 */
fun getTypeTokenFor(type: Type): Type {
    return TypeToken.getParameterized(ArrayList::class.java, type).type
}

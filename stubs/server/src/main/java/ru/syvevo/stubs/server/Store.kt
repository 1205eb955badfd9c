/*
 * API STAND-IN (stubs/server) — not the product's backend. Loads the data files of data/gateway/
 * ({"about": what the file holds, "records": records shaped like the app's DTOs}) and moves their
 * dates so that the data keeps its place around today: data/meta.json's base_date is taken as today,
 * and every date field is moved by the same number of days. Writes (new records, changed fields) are
 * kept in memory for the server's life and seen by every later read.
 */
package ru.syvevo.stubs.server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.io.File
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.concurrent.CopyOnWriteArrayList

/** Date fields of the DTOs: epoch seconds (or milliseconds) as numbers, 0 for none, ISO-8601 UTC as strings. */
private val DATE_KEYS = setOf(
    "event_date", "published_at", "updated_at", "ends_on", "date_time", "startDate", "endDate", "date_start", "date_end",
    "submittedAt", "createdAt", "updatedAt", "userUpdatedAt", "publishedAt", "start_date", "begin_at",
)

private val ISO_MILLIS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)

class Store(private val dataDir: File) {
    val zone: ZoneId = ZoneId.systemDefault()
    private val shiftSeconds: Long
    private val collections = mutableMapOf<String, MutableList<JsonObject>>()

    init {
        val meta = JsonParser.parseString(File(dataDir, "meta.json").readText()).asJsonObject
        val base = LocalDate.parse(meta["base_date"].asString)
        shiftSeconds = ChronoUnit.DAYS.between(base, LocalDate.now(zone)) * 86_400
    }

    /** The records of data/gateway/NAME.json, dates moved; read once, then changed in place by writes. */
    @Synchronized
    fun records(name: String): List<JsonObject> = table(name)

    private fun table(name: String): MutableList<JsonObject> = collections.getOrPut(name) {
        val file = JsonParser.parseString(File(dataDir, "gateway/$name.json").readText()).asJsonObject
        // Copy-on-write, so a read that walks the list is never upset by a write to it.
        CopyOnWriteArrayList(file["records"].asJsonArray.map { element -> element.asJsonObject.also { shiftDates(it) } })
    }

    /** The tournament (tournaments.json) of a match's league, found by its title. */
    fun tournamentOf(league: JsonObject?): JsonObject? = records("tournaments").firstOrNull { it.str("title") == league?.str("name_ru") }

    /** A value kept beside the records of data/gateway/NAME.json (e.g. users.json's sms_code). */
    fun setting(name: String, key: String): String? =
        JsonParser.parseString(File(dataDir, "gateway/$name.json").readText()).asJsonObject.str(key)

    /** A JSON value kept beside the records of data/gateway/NAME.json (e.g. support.json's config). */
    fun settingJson(name: String, key: String): JsonElement? =
        JsonParser.parseString(File(dataDir, "gateway/$name.json").readText()).asJsonObject.get(key)

    /** Adds [record] under a new id (one above the highest) and returns it. */
    @Synchronized
    fun add(name: String, record: JsonObject): JsonObject {
        val list = table(name)
        record.addProperty("id", (list.mapNotNull { it.long("id") }.maxOrNull() ?: 0) + 1)
        list.add(record)
        return record
    }

    fun nowSeconds(): Long = Instant.now().epochSecond

    /** The day of an event, here. */
    fun dayOf(eventDate: Long): LocalDate = Instant.ofEpochSecond(eventDate).atZone(zone).toLocalDate()

    /** An event still ahead: today's or later, told by days as the data moves by days (today's stay ahead all day). */
    fun isAhead(eventDate: Long?): Boolean = eventDate != null && dayOf(eventDate) >= LocalDate.now(zone)

    private fun shiftDates(element: JsonElement) {
        when {
            element.isJsonArray -> element.asJsonArray.forEach { shiftDates(it) }
            element.isJsonObject -> {
                val obj = element.asJsonObject
                for ((key, value) in obj.entrySet().toList()) {
                    if (key in DATE_KEYS && value.isJsonPrimitive) obj.add(key, shifted(value.asJsonPrimitive))
                    else shiftDates(value)
                }
            }
        }
    }

    private fun shifted(value: JsonPrimitive): JsonPrimitive = when {
        value.isNumber && value.asLong == 0L -> value
        value.isNumber -> value.asLong.let { JsonPrimitive(if (it > 100_000_000_000L) it + shiftSeconds * 1000 else it + shiftSeconds) }
        value.isString && value.asString.isNotEmpty() ->
            JsonPrimitive(ISO_MILLIS.format(Instant.parse(value.asString).plusSeconds(shiftSeconds)))
        else -> value
    }
}

// Small helpers for reading and building JSON trees.

private val gson = Gson()

fun jsonObject(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply {
    pairs.forEach { (key, value) -> add(key, if (value is JsonElement) value else gson.toJsonTree(value)) }
}

fun jsonArray(items: Iterable<JsonElement>): JsonArray = JsonArray().apply { items.forEach { add(it) } }

fun JsonObject.obj(key: String): JsonObject? = get(key)?.takeIf { it.isJsonObject }?.asJsonObject

fun JsonObject.arr(key: String): List<JsonObject> =
    get(key)?.takeIf { it.isJsonArray }?.asJsonArray?.filter { it.isJsonObject }?.map { it.asJsonObject }.orEmpty()

fun JsonObject.str(key: String): String? = get(key)?.takeIf { it.isJsonPrimitive }?.asString

fun JsonObject.long(key: String): Long? = get(key)?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }?.asLong

fun JsonObject.double(key: String): Double? =
    get(key)?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }?.asDouble

fun JsonObject.bool(key: String): Boolean = get(key)?.takeIf { it.isJsonPrimitive }?.asBoolean ?: false

/** A copy with only [keys] (those present). */
fun JsonObject.only(keys: Collection<String>): JsonObject =
    JsonObject().also { copy -> keys.forEach { key -> get(key)?.let { copy.add(key, it.deepCopy()) } } }

/** A copy without [keys]. */
fun JsonObject.without(vararg keys: String): JsonObject = deepCopy().also { copy -> keys.forEach { copy.remove(it) } }

/** The slug of a record: the last segment of its uri, e.g. "/bookmakers/alpha-bet/" gives "alpha-bet". */
fun JsonObject.slug(): String? = str("uri")?.trimEnd('/')?.substringAfterLast('/')?.takeIf { it.isNotEmpty() }

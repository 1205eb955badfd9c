/*
 * API STAND-IN (stubs/server) — not the product's backend, and a plain stand-in for its sign-in service.
 * The gateway's sign-in, user and media endpoints on data/gateway/users.json (records shaped like
 * UserDataResponse; "subscriptions" holds the ids a user follows, its subscribers are worked out from
 * them). Sign-in is by phone and confirm code: auth/send-code "sends" the code kept in users.json
 * ("sms_code", printed to the server's output, as no SMS leaves this machine), auth/login checks it and
 * issues an access token and a refresh token for the user of that phone (a new phone registers a new
 * user with no name). Calls that need a user carry "Authorization: Bearer <access token>"; an unknown
 * or expired token (an hour after issue) is answered 401, so the app refreshes through auth/refresh. Tokens and media live in memory.
 * Forecasters' statistics and ratings are worked out from the settled forecasts of forecasts.json
 * (stake 100 each: a win earns (odds - 1) * 100, a loss loses 100, a return 0).
 */
package ru.syvevo.stubs.server

import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** Fields of a user that only the user sees. */
private val PRIVATE_USER_KEYS = arrayOf("phone", "email", "birthday", "bookmaker_logins", "provide_digital_data")

/** How long an access token works (token_expires_in); then the app refreshes it. */
private const val TOKEN_SECONDS = 3600L

/** The site path that media files are served from (full_uri of MediaModel). */
private const val MEDIA_BASE = "https://api-gateway.sportsapp.example/media/files/"

/** One stored upload: its owner, bytes and content type. */
private class Media(val owner: Long, val bytes: ByteArray, val type: String)

/** A forecaster's numbers over some forecasts. */
class ForecasterStats(val forecasts: List<JsonObject>) {
    private fun odds(f: JsonObject) = f.double("odds_user") ?: 1.0
    val won = forecasts.filter { it.str("bet_status") == "winner" }
    val lost = forecasts.filter { it.str("bet_status") == "loser" }
    val returned = forecasts.filter { it.str("bet_status") == "return" }
    val count = forecasts.size
    val profit: Double = won.sumOf { (odds(it) - 1) * 100 } - lost.size * 100.0
    val roi: Double = if (count == 0) 0.0 else profit / count
    fun percent(part: List<JsonObject>): Double = if (count == 0) 0.0 else part.size * 100.0 / count
    fun average(part: List<JsonObject>): Double = if (part.isEmpty()) 0.0 else part.sumOf { odds(it) } / part.size
}

class Accounts(private val store: Store) {
    /** Access tokens: the user id and the second the token stops working. */
    private val accessTokens = ConcurrentHashMap<String, Pair<Long, Long>>()
    private val refreshTokens = ConcurrentHashMap<String, Long>()
    /** Codes sent, by phone or by "userId:email". */
    private val codes = ConcurrentHashMap<String, String>()
    private val media = ConcurrentHashMap<Long, Media>()

    init {
        // The photos the data's users already have count as their uploads (served from their own uri).
        store.records("users").forEach { u -> u.long("avatar_id")?.let { media[it] = Media(u.long("id")!!, ByteArray(0), "image/png") } }
    }

    fun handle(call: Call): Answer? {
        val s = call.segments
        val path = s.joinToString("/")
        return when (call.method to path) {
            "POST" to "auth/send-code" -> sendCode(call)
            "POST" to "auth/login" -> login(call)
            "POST" to "auth/refresh" -> refresh(call)
            "POST" to "auth/logout" -> logout(call)
            "POST" to "auth/update-contact/send-code" -> signedIn(call) { sendContactCode(call, it) }
            "POST" to "auth/update-contact/confirm" -> signedIn(call) { confirmContact(call, it) }
            "GET" to "users/me" -> signedIn(call) { Answer.json(userOut(it, it)) }
            "PATCH" to "users/me" -> signedIn(call) { updateMe(call, it) }
            "PUT" to "users/me/bookmaker-logins" -> signedIn(call) { updateLogins(call, it) }
            "GET" to "users/me/notifications" -> signedIn(call) { notifications(call, it) }
            "POST" to "users/me/notifications/status" -> signedIn(call) { markNotifications(call, it) }
            "POST" to "media" -> signedIn(call) { upload(call, it) }
            "GET" to "site/experts" -> experts(call)
            "GET" to "forecasts/forecasters/rating-page" -> ratingPage(call)
            else -> when {
                call.method == "GET" && s.size == 2 && s[0] == "users" -> user(call, s[1])
                s.size == 3 && s[0] == "users" && s[2] == "subscribe" && call.method in setOf("POST", "DELETE") ->
                    signedIn(call) { subscribe(it, s[1], call.method == "POST") }
                call.method == "GET" && s.size == 3 && s[0] == "users" && s[2] in setOf("subscribers", "subscriptions") ->
                    follows(call, s[1], s[2])
                call.method == "GET" && s.size == 4 && path.startsWith("forecasts/forecasters/") && s[3] == "stats" ->
                    statistic(call, s[2])
                call.method == "DELETE" && s.size == 2 && s[0] == "media" -> signedIn(call) { deleteMedia(s[1], it) }
                call.method == "GET" && s.size == 3 && s[0] == "media" && s[1] == "files" -> mediaFile(s[2])
                else -> null
            }
        }
    }

    // Sessions

    /** The user whose access token the call carries; null without one or for an unknown token. */
    fun userOf(call: Call): JsonObject? {
        val token = call.headers["authorization"]?.removePrefix("Bearer ")?.trim()?.takeIf { it.isNotEmpty() } ?: return null
        val (id, expires) = accessTokens[token] ?: return null
        if (store.nowSeconds() >= expires) return null
        return userById(id)
    }

    /** True when the call carries a token that is not (or no longer) valid. */
    fun badToken(call: Call): Boolean = !call.headers["authorization"].isNullOrBlank() && userOf(call) == null

    /** Runs [work] for the signed-in user, or answers 401. */
    fun signedIn(call: Call, work: (JsonObject) -> Answer): Answer =
        userOf(call)?.let(work) ?: Answer.error(401, "Требуется авторизация")

    private fun issueTokens(user: JsonObject): JsonObject {
        val id = user.long("id")!!
        val access = "at-" + UUID.randomUUID()
        val refresh = "rt-" + UUID.randomUUID()
        accessTokens[access] = id to store.nowSeconds() + TOKEN_SECONDS
        refreshTokens[refresh] = id
        return jsonObject("access_token" to access, "refresh_token" to refresh, "token_expires_in" to TOKEN_SECONDS)
    }

    /** POST auth/send-code {phone, type}: keeps the code for that phone. */
    private fun sendCode(call: Call): Answer {
        val phone = call.json().str("phone")?.filter { it.isDigit() }?.takeIf { it.length >= 10 }
            ?: return Answer.error(400, "Неверный номер телефона")
        val code = store.setting("users", "sms_code") ?: "0000"
        codes[phone] = code
        println("stand-in SMS to +$phone: code $code")
        return Answer.json(jsonObject("success" to true))
    }

    /** POST auth/login {phone, code, grant_type}: checks the code, then signs in (or registers) the phone's user. */
    private fun login(call: Call): Answer {
        val body = call.json()
        val phone = body.str("phone")?.filter { it.isDigit() }.orEmpty()
        val sent = codes[phone] ?: return Answer.error(400, "Сначала запросите код")
        if (body.str("code") != sent) return Answer.error(400, "Неверный код")
        codes.remove(phone)
        val user = store.records("users").firstOrNull { it.str("phone") == phone }
            ?: store.add("users", jsonObject("first_name" to "", "last_name" to "", "phone" to phone, "roles" to listOf("subscriber"), "subscriptions" to emptyList<Long>()))
        val out = userOut(user, user)
        issueTokens(user).entrySet().forEach { (key, value) -> out.add(key, value) }
        return Answer.json(out)
    }

    /** POST auth/refresh {refresh_token}: a new pair for a known refresh token; the old pair stops working. */
    private fun refresh(call: Call): Answer {
        val old = call.json().str("refresh_token").orEmpty()
        val id = refreshTokens.remove(old) ?: return Answer.error(401, "Недействительный токен обновления")
        accessTokens.values.removeIf { it.first == id }
        val user = userById(id) ?: return Answer.error(401, "Пользователь не найден")
        return Answer.json(issueTokens(user))
    }

    /** POST auth/logout {access_token}: the token and its user's refresh tokens stop working. */
    private fun logout(call: Call): Answer {
        val id = accessTokens.remove(call.json().str("access_token").orEmpty())?.first
        if (id != null) refreshTokens.values.removeIf { it == id }
        return Answer.json(jsonObject("success" to (id != null)))
    }

    /** POST auth/update-contact/send-code {type: email, email}: keeps a code for that address. */
    private fun sendContactCode(call: Call, me: JsonObject): Answer {
        val email = call.json().str("email")?.trim().orEmpty()
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) return Answer.error(400, "Неверный e-mail")
        val code = store.setting("users", "sms_code") ?: "0000"
        codes["${me.long("id")}:$email"] = code
        println("stand-in e-mail to $email: code $code")
        return Answer.json(jsonObject("success" to true))
    }

    /** POST auth/update-contact/confirm {email, code}: a right code sets the user's e-mail. */
    private fun confirmContact(call: Call, me: JsonObject): Answer {
        val body = call.json()
        val key = "${me.long("id")}:${body.str("email")?.trim()}"
        if (codes[key] == null || codes[key] != body.str("code")) return Answer.error(400, "Неверный код")
        codes.remove(key)
        me.addProperty("email", body.str("email")?.trim())
        return Answer.json(userOut(me, me))
    }

    // Users

    /** The ids a user follows. */
    fun subscriptionsOf(user: JsonObject): List<Long> =
        user.get("subscriptions")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asLong }.orEmpty()

    fun userById(id: Long?): JsonObject? = store.records("users").firstOrNull { it.long("id") == id }

    /** GET users/{id or slug}: anyone may read a profile; a token, when sent, must be valid (it marks is_subscribed). */
    private fun user(call: Call, key: String): Answer {
        if (badToken(call)) return Answer.error(401, "Сессия не найдена")
        val user = store.records("users").firstOrNull { it.str("id") == key || it.str("slug") == key }
            ?: return Answer.error(404, "Пользователь не найден")
        return Answer.json(userOut(user, userOf(call)))
    }

    /**
     * A user as the app reads it: name and initials from the names, biography as content nodes,
     * counts and "has actual forecasts" from forecasts.json; private fields only for the user.
     */
    fun userOut(user: JsonObject, viewer: JsonObject?): JsonObject {
        val out = if (viewer?.long("id") == user.long("id")) user.deepCopy() else user.without(*PRIVATE_USER_KEYS)
        val first = user.str("first_name").orEmpty()
        val last = user.str("last_name").orEmpty()
        val id = user.long("id")
        val forecasts = store.records("forecasts").filter { it.obj("author")?.long("id") == id }
        out.addProperty("name", "$first $last".trim())
        out.addProperty("initials", "${first.take(1)}${last.take(1)}")
        out.addProperty("empty_name", first.isEmpty())
        out.addProperty("empty_email", user.str("email").isNullOrEmpty())
        out.add("biography", jsonArray(listOfNotNull(user.str("biography_old")?.takeIf { it.isNotEmpty() }?.let { paragraph(it) })))
        out.addProperty("tips_count", forecasts.size)
        out.addProperty("has_actual_forecasts", forecasts.any { store.isAhead(it.long("event_date")) })
        out.addProperty("is_subscribed", viewer?.let { subscriptionsOf(it).contains(id) } ?: false)
        out.add("bookmakers", jsonArray(user.get("bookmakers")?.asJsonArray?.mapNotNull { b ->
            store.records("bookmakers").firstOrNull { it.long("id") == b.asLong }?.only(listOf("id", "logo_for_white_bg"))
        }.orEmpty()))
        return out
    }

    /** PATCH users/me: the fields sent (UserBodyDto, UpdateBonusSubRequest) replace the stored ones. */
    private fun updateMe(call: Call, me: JsonObject): Answer {
        val body = call.json()
        for (key in listOf("first_name", "last_name", "email", "provide_digital_data", "sport_types_interested_in", "bonuses_interested_in", "bookmakers")) {
            body[key]?.takeIf { !it.isJsonNull }?.let { me.add(key, it.deepCopy()) }
        }
        // the biography comes as the app's HTML (<p>line<br />line<br /></p>): its text is kept
        body.str("biography")?.let { me.addProperty("biography_old", it.replace("<br />", "\n").replace(Regex("<[^>]+>"), "").trim()) }
        body.long("avatar_id")?.let { id ->
            // The app sends 0 when the photo is taken off the profile.
            if (id == 0L) {
                me.add("avatar_id", JsonNull.INSTANCE)
                me.add("avatar", JsonNull.INSTANCE)
                return Answer.json(userOut(me, me))
            }
            val file = media[id] ?: return Answer.error(400, "Файл не найден")
            if (file.owner != me.long("id")) return Answer.error(403, "Чужой файл")
            me.addProperty("avatar_id", id)
            me.addProperty("avatar", "$MEDIA_BASE$id")
        }
        return Answer.json(userOut(me, me))
    }

    /** PUT users/me/bookmaker-logins {logins: [{bookmaker_id, login}]}: replaces the user's logins. */
    private fun updateLogins(call: Call, me: JsonObject): Answer {
        val logins = call.json().arr("logins").filter { !it.str("login").isNullOrBlank() && it.long("bookmaker_id") != null }
        if (logins.any { l -> store.records("bookmakers").none { it.long("id") == l.long("bookmaker_id") } }) {
            return Answer.error(400, "Неизвестный букмекер")
        }
        me.add("bookmaker_logins", jsonArray(logins))
        return Answer.json(userOut(me, me))
    }

    /** POST/DELETE users/{id}/subscribe: adds the user to (or drops it from) the caller's subscriptions. */
    private fun subscribe(me: JsonObject, key: String, on: Boolean): Answer {
        val target = userById(key.toLongOrNull()) ?: return Answer.error(404, "Пользователь не найден")
        val id = target.long("id")!!
        if (id == me.long("id")) return Answer.error(400, "Нельзя подписаться на себя")
        val ids = subscriptionsOf(me).toMutableList()
        if (on && id !in ids) ids.add(id)
        if (!on) ids.remove(id)
        me.add("subscriptions", jsonArray(ids.map { JsonPrimitive(it) }))
        return Answer.json(jsonObject("success" to true))
    }

    /** GET users/{id}/subscribers|subscriptions?page&limit: a PaginationUsers page. */
    private fun follows(call: Call, key: String, which: String): Answer {
        val user = userById(key.toLongOrNull()) ?: return Answer.error(404, "Пользователь не найден")
        val id = user.long("id")
        val list = if (which == "subscriptions") {
            subscriptionsOf(user).mapNotNull { userById(it) }
        } else {
            store.records("users").filter { id in subscriptionsOf(it) }
        }
        val page = call.intParam("page", 1).coerceAtLeast(1)
        val limit = call.intParam("limit", 15).coerceAtLeast(1)
        val from = ((page - 1) * limit).coerceAtMost(list.size)
        val viewer = userOf(call)
        return Answer.json(
            jsonObject(
                "page" to page, "total" to list.size, "limit" to limit,
                "items" to jsonArray(list.subList(from, (from + limit).coerceAtMost(list.size)).map { userOut(it, viewer) }),
            ),
        )
    }

    // Notifications

    /** GET users/me/notifications?page&limit: the user's notifications, newest first, as DataResponse. */
    private fun notifications(call: Call, me: JsonObject): Answer {
        val list = store.records("notifications").filter { it.long("user_id") == me.long("id") }.sortedByDescending { it.long("published_at") }
        val page = call.intParam("page", 1).coerceAtLeast(1)
        val limit = call.intParam("limit", 20).coerceAtLeast(1)
        val from = ((page - 1) * limit).coerceAtMost(list.size)
        val items = list.subList(from, (from + limit).coerceAtMost(list.size)).map { n ->
            n.without("user_id", "published_at").apply { addProperty("date", n.long("published_at")) }
        }
        return Answer.json(jsonObject("data" to jsonArray(items), "pagination" to jsonObject("total" to list.size, "more" to (from + limit < list.size))))
    }

    /** POST users/me/notifications/status {ids, is_read}: marks the user's notifications read (1) or unread (0). */
    private fun markNotifications(call: Call, me: JsonObject): Answer {
        val body = call.json()
        val ids = body.get("ids")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asLong }.orEmpty()
        store.records("notifications").filter { it.long("user_id") == me.long("id") && it.long("id") in ids }
            .forEach { it.addProperty("is_read", body.long("is_read") == 1L) }
        return Answer.json(jsonObject("success" to true))
    }

    // Forecasters

    /** The settled forecasts of [authorId] with their event in [from, to] (epoch seconds; open when absent). */
    private fun settled(authorId: Long?, from: Long?, to: Long?): ForecasterStats = ForecasterStats(
        store.records("forecasts").filter { f ->
            val date = f.long("event_date") ?: 0
            f.obj("author")?.long("id") == authorId && f.str("bet_status").orEmpty().isNotEmpty() &&
                (from == null || date >= from) && (to == null || date <= to)
        },
    )

    private fun forecasters(): List<JsonObject> =
        store.records("users").filter { u -> store.records("forecasts").any { it.obj("author")?.long("id") == u.long("id") } }

    /** GET forecasts/forecasters/{id}/stats?filter[dateRange][from|to]: UserStatisticResponse. */
    private fun statistic(call: Call, key: String): Answer {
        val user = userById(key.toLongOrNull()) ?: return Answer.error(404, "Прогнозист не найден")
        val from = call.param("filter[dateRange][from]")?.toLongOrNull()
        val to = call.param("filter[dateRange][to]")?.toLongOrNull()
        val stats = settled(user.long("id"), from, to)
        val place = forecasters().map { it.long("id") to settled(it.long("id"), from, to).profit }
            .sortedByDescending { it.second }.indexOfFirst { it.first == user.long("id") } + 1
        return Answer.json(
            jsonObject(
                "user_id" to user.long("id"),
                "place" to place.toString(),
                "roi" to stats.roi,
                "bets_count" to stats.count,
                "profit" to stats.profit.toInt(),
                "bets_won_percent" to stats.percent(stats.won),
                "bets_lost_percent" to stats.percent(stats.lost).toInt(),
                "bets_return_percent" to stats.percent(stats.returned).toInt(),
                "odds" to jsonObject(
                    "best_won" to (stats.won.maxOfOrNull { it.double("odds_user") ?: 0.0 } ?: 0.0),
                    "avg_won" to stats.average(stats.won),
                    "avg_return" to stats.average(stats.returned),
                    "avg_lost" to stats.average(stats.lost),
                    "avg_all" to stats.average(stats.forecasts),
                ),
                "bets" to jsonArray(emptyList()),
            ),
        )
    }

    /**
     * GET forecasts/forecasters/rating-page: filter[dateRange][from|to], filter[role] (all, expert,
     * kapper), sort (field:desc of profit, roi, win_rate), page, limit; forecasters with settled
     * forecasts in the range.
     */
    private fun ratingPage(call: Call): Answer {
        val from = call.param("filter[dateRange][from]")?.toLongOrNull()
        val to = call.param("filter[dateRange][to]")?.toLongOrNull()
        val role = call.param("filter[role]") ?: "all"
        val rows = forecasters()
            .filter { role == "all" || (role == "kapper") == it.bool("is_handicapper") }
            .map { it to settled(it.long("id"), from, to) }
            .filter { it.second.count > 0 }
            .map { (u, st) ->
                jsonObject(
                    "id" to u.long("id"), "first_name" to u.str("first_name"), "last_name" to u.str("last_name"),
                    "initials" to "${u.str("first_name").orEmpty().take(1)}${u.str("last_name").orEmpty().take(1)}",
                    "is_handicapper" to u.bool("is_handicapper"), "uri" to u.str("uri"), "avatar" to u.str("avatar"),
                    "profit" to st.profit, "avg_factor" to st.average(st.forecasts),
                    "win_count" to st.won.size, "loss_count" to st.lost.size, "refund_count" to st.returned.size,
                    "total_count" to st.count, "roi" to st.roi, "win_rate" to st.percent(st.won),
                    "win" to st.percent(st.won), "loss" to st.percent(st.lost), "refund" to st.percent(st.returned),
                )
            }
        val ordered = sorted(rows, listOf(call.param("sort") ?: "profit:desc"), mapOf(
            "profit" to { r -> r.double("profit") }, "roi" to { r -> r.double("roi") }, "win_rate" to { r -> r.double("win_rate") },
        ))
        ordered.forEachIndexed { i, r -> r.addProperty("position", i + 1) }
        val page = call.intParam("page", 1).coerceAtLeast(1)
        val limit = call.intParam("limit", 20).coerceAtLeast(1)
        val from0 = ((page - 1) * limit).coerceAtMost(ordered.size)
        return Answer.json(jsonObject("data" to jsonArray(ordered.subList(from0, (from0 + limit).coerceAtMost(ordered.size)))))
    }

    /** GET site/experts?limit: forecasters labelled experts, by priority (ForecasterResponseNew). */
    private fun experts(call: Call): Answer = Answer.json(
        jsonArray(
            store.records("users").filter { it.str("label") == "Эксперт" }
                .sortedBy { it.long("priority") ?: Long.MAX_VALUE }
                .take(call.intParam("limit", 10))
                .map { u -> u.only(listOf("id", "first_name", "last_name", "uri", "avatar", "priority")).apply { add("initials", userOut(u, null)["initials"]) } },
        ),
    )

    // Media

    /** POST media (multipart, one file part): keeps the file and answers MediaModel {id, full_uri}. */
    private fun upload(call: Call, me: JsonObject): Answer {
        val part = filePart(call) ?: return Answer.error(400, "Файл не передан")
        val id = (media.keys.maxOrNull() ?: 9000) + 1
        media[id] = Media(me.long("id")!!, part.second, part.first)
        return Answer.json(jsonObject("id" to id, "full_uri" to "$MEDIA_BASE$id"), 201)
    }

    /** DELETE media/{id}: the uploader's file goes, and so does the avatar that shows it. */
    private fun deleteMedia(key: String, me: JsonObject): Answer {
        val id = key.toLongOrNull() ?: return Answer.error(404, "Файл не найден")
        val file = media[id] ?: return Answer.error(404, "Файл не найден")
        if (file.owner != me.long("id")) return Answer.error(403, "Чужой файл")
        media.remove(id)
        if (me.long("avatar_id") == id) {
            me.add("avatar_id", JsonNull.INSTANCE)
            me.add("avatar", JsonNull.INSTANCE)
        }
        return Answer.json(jsonObject("success" to true))
    }

    private fun mediaFile(key: String): Answer {
        val file = media[key.toLongOrNull()] ?: return Answer.error(404, "Файл не найден")
        return Answer(200, file.bytes, file.type)
    }

    /** The first part with a filename of a multipart/form-data body: its content type and bytes. */
    private fun filePart(call: Call): Pair<String, ByteArray>? {
        val boundary = call.headers["content-type"]?.substringAfter("boundary=", "")?.trim('"')?.takeIf { it.isNotEmpty() } ?: return null
        val text = String(call.body, Charsets.ISO_8859_1)
        return text.split("--$boundary").drop(1).firstNotNullOfOrNull { part ->
            val head = part.substringBefore("\r\n\r\n")
            if (!head.contains("filename=")) return@firstNotNullOfOrNull null
            val type = Regex("(?i)content-type:\\s*([^\\r\\n]+)").find(head)?.groupValues?.get(1) ?: "application/octet-stream"
            type to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }
    }
}

/** Text as one paragraph of content nodes (the app's Content tree). */
fun paragraph(text: String): JsonObject =
    jsonObject("type" to "p", "child_nodes" to jsonArray(listOf(jsonObject("type" to "text", "text" to text))))

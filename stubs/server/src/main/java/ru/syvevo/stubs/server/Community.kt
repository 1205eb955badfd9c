/*
 * API STAND-IN (stubs/server) — not the product's backend. The gateway's pages that users write to:
 * forecast and news detail (with related news), comments (data/gateway/comments.json, under any
 * forecast, news item, bonus or contest by post_id), votes on comments, bonuses and feedbacks, and
 * feedback about bookmakers and betting apps (feedbacks.json, apps.json). Writes need a signed-in user
 * (see Accounts) and are kept in memory, so the next read shows them; likes are the counts in the data
 * plus the votes sent since start, and user_like is the caller's own vote.
 */
package ru.syvevo.stubs.server

import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap

/** What can be voted on, by its path's first segment, and the data file that holds it. */
private val VOTABLE = mapOf("comments" to "comments", "bonuses" to "bonuses", "feedbacks" to "feedbacks")

/** The parts of a bookmaker feedback (FeedbackAboutBookmaker); its rating is their mean. */
private val BOOKMAKER_RATINGS = listOf(
    "bonuses_rating", "coefficients_rating", "convenience_rating", "live_line_rating",
    "prematch_line_rating", "reliability_rating", "support_rating",
)

/** The files whose records comments can be under. */
private val COMMENTED = listOf("forecasts", "news", "bonuses", "contests")

class Community(private val store: Store, private val accounts: Accounts) {
    /** Votes by "kind:id", each a map of user id to 1 (like) or -1 (dislike). */
    private val votes = ConcurrentHashMap<String, ConcurrentHashMap<Long, Int>>()

    fun handle(call: Call): Answer? {
        val s = call.segments
        val m = call.method
        return when {
            m == "GET" && s == listOf("comments") -> comments(call)
            m == "POST" && s == listOf("comments") -> accounts.signedIn(call) { sendComment(call, it) }
            s.size == 3 && s[2] == "vote" && s[0] in VOTABLE && m in setOf("PUT", "DELETE") ->
                accounts.signedIn(call) { vote(s[0], s[1], if (m == "PUT") call.json().str("type") else null, it) }
            m == "GET" && s.size == 2 && s[0] == "forecasts" -> forecast(call, s[1])
            m == "GET" && s.size == 2 && s[0] == "news" -> newsItem(s[1])
            m == "GET" && s.size == 3 && s[0] == "news" && s[2] == "related" -> relatedNews(call, s[1])
            m == "GET" && s == listOf("app-reviews") -> apps(call)
            m == "GET" && s.size == 2 && s[0] == "app-reviews" -> app(s[1])
            s.size >= 3 && s[0] in setOf("bookmakers", "app-reviews") && s[2] == "feedbacks" -> feedbackRoute(call, s)
            else -> null
        }
    }

    // Votes

    /** Sets [record]'s likes to the data's counts plus the votes sent, user_like for [viewer]. */
    fun showVotes(record: JsonObject, kind: String, viewer: JsonObject?) {
        val base = record.obj("likes")
        val cast = votes["$kind:${record.long("id")}"].orEmpty()
        record.add(
            "likes",
            jsonObject(
                "likes" to (base?.long("likes") ?: 0) + cast.values.count { it > 0 },
                "dislikes" to (base?.long("dislikes") ?: 0) + cast.values.count { it < 0 },
                "user_like" to (viewer?.long("id")?.let { cast[it] } ?: 0),
            ),
        )
    }

    /** PUT {kind}/{id}/vote {type: like|dislike} sets the caller's vote, DELETE takes it back; answers LikesResponse. */
    private fun vote(kind: String, key: String, type: String?, me: JsonObject): Answer {
        val record = store.records(VOTABLE.getValue(kind)).firstOrNull { it.str("id") == key }
            ?: return Answer.error(404, "Не найдено")
        val cast = votes.getOrPut("$kind:$key") { ConcurrentHashMap() }
        val user = me.long("id")!!
        when (type) {
            null -> cast.remove(user)
            "like" -> cast[user] = 1
            "dislike" -> cast[user] = -1
            else -> return Answer.error(400, "Неизвестный голос: $type")
        }
        return Answer.json(record.deepCopy().also { showVotes(it, kind, me) }["likes"])
    }

    // Comments

    /** GET comments?post_id&page&limit: the post's top comments, pinned then newest first, replies nested oldest first. */
    private fun comments(call: Call): Answer {
        val post = call.param("post_id") ?: return Answer.error(400, "Не указан post_id")
        val viewer = accounts.userOf(call)
        val all = store.records("comments").filter { it.str("post_id") == post }
        val top = all.filter { (it.long("parent_id") ?: 0) == 0L }
            .sortedWith(compareByDescending<JsonObject> { it.bool("is_pinned") }.thenByDescending { it.long("published_at") })
        return page(top, call, defaultLimit = 20) { commentOut(it, all, viewer) }
    }

    private fun commentOut(comment: JsonObject, all: List<JsonObject>, viewer: JsonObject?): JsonObject {
        val replies = all.filter { it.long("parent_id") == comment.long("id") }.sortedBy { it.long("published_at") }
        return comment.without("post_id").apply {
            showVotes(this, "comments", viewer)
            add("children", jsonArray(replies.map { commentOut(it, all, viewer) }))
            addProperty("children_count", replies.size)
        }
    }

    /** POST comments {content, post_id, parent_id}: stores the caller's comment (or reply) and answers it. */
    private fun sendComment(call: Call, me: JsonObject): Answer {
        val body = call.json()
        val text = body.str("content")?.trim().orEmpty()
        if (text.isEmpty()) return Answer.error(400, "Комментарий пуст")
        val post = body.long("post_id") ?: return Answer.error(400, "Не указан post_id")
        if (COMMENTED.none { file -> store.records(file).any { it.long("id") == post } }) return Answer.error(404, "Запись не найдена")
        val parent = body.long("parent_id")?.takeIf { it != 0L }
        if (parent != null && store.records("comments").none { it.long("id") == parent && it.long("post_id") == post }) {
            return Answer.error(400, "Нет такого комментария")
        }
        val comment = store.add(
            "comments",
            jsonObject(
                "post_id" to post, "parent_id" to (parent ?: 0), "author" to authorOf(me),
                "content" to jsonArray(listOf(paragraph(text))), "attachments" to emptyList<Any>(),
                "likes" to jsonObject("likes" to 0, "dislikes" to 0, "user_like" to 0),
                "is_pinned" to false, "published_at" to store.nowSeconds(), "user_can_answer" to true,
            ),
        )
        return Answer.json(commentOut(comment, store.records("comments"), me), 201)
    }

    fun commentsCount(post: Long?) = store.records("comments").count { it.long("post_id") == post }

    /** A copy of [record] whose comments_count is the number of its comments now. */
    fun withCommentsCount(record: JsonObject): JsonObject =
        record.deepCopy().apply { addProperty("comments_count", commentsCount(record.long("id"))) }

    /** A user as the author block of a comment or feedback (AuthorResponse). */
    private fun authorOf(user: JsonObject): JsonObject {
        val shown = accounts.userOut(user, null)
        return jsonObject(
            "id" to user.long("id"), "first_name" to shown.str("first_name"), "last_name" to shown.str("last_name"),
            "initials" to shown.str("initials"), "label" to shown.str("label"), "uri" to shown.str("uri"),
            "avatar" to jsonObject("id" to (user.long("avatar_id") ?: 0), "thumbnail_uri" to shown.str("avatar"), "full_uri" to shown.str("avatar")),
        )
    }

    // Forecast and news detail

    /** GET forecasts/{id or slug}: the forecast (SingleForecastResponseNew), its comment count and the caller's subscription. */
    private fun forecast(call: Call, key: String): Answer {
        if (accounts.badToken(call)) return Answer.error(401, "Сессия не найдена")
        val found = store.records("forecasts").firstOrNull { it.str("id") == key || it.slug() == key }
            ?: return Answer.error(404, "Прогноз не найден")
        val viewer = accounts.userOf(call)
        val betVotes = found.arr("bets").firstOrNull()?.obj("votes")
        val total = betVotes?.long("total") ?: 0
        return Answer.json(
            found.deepCopy().apply {
                addProperty("slug", found.slug())
                addProperty("status", "publish")
                addProperty("comments_count", commentsCount(found.long("id")))
                addProperty("percent", if (total > 0) (betVotes?.long("for") ?: 0) * 100 / total else 0)
                add("tournament", jsonObject(
                    "id" to found.arr("sport_types").firstOrNull()?.obj("tournament")?.long("id"),
                    "title" to found.str("tournament_title"),
                ))
                obj("author")?.addProperty(
                    "is_subscribed",
                    viewer?.let { accounts.subscriptionsOf(it).contains(found.obj("author")?.long("id")) } ?: false,
                )
            },
        )
    }

    private fun newsById(key: String) = store.records("news").firstOrNull { it.str("id") == key || it.slug() == key }

    /** GET news/{id or slug}: the news item with its body from articles.json (NewsDetailModel). */
    private fun newsItem(key: String): Answer {
        val item = newsById(key) ?: return Answer.error(404, "Новость не найдена")
        val article = store.records("articles").firstOrNull { it.long("id") == item.long("id") }
        return Answer.json(
            item.deepCopy().apply {
                article?.entrySet()?.forEach { (k, v) -> if (k != "id") add(k, v.deepCopy()) }
                addProperty("comments_count", commentsCount(item.long("id")))
            },
        )
    }

    /** GET news/{id}/related?page&limit: other news that share a category, newest first. */
    private fun relatedNews(call: Call, key: String): Answer {
        val item = newsById(key) ?: return Answer.error(404, "Новость не найдена")
        val categories = item.arr("categories").mapNotNull { it.long("id") }.toSet()
        val list = store.records("news")
            .filter { n -> n.long("id") != item.long("id") && n.arr("categories").any { it.long("id") in categories } }
            .sortedByDescending { it.long("published_at") }
        return page(list, call, defaultLimit = 3) { it }
    }

    // Betting apps

    /** An app with its feedback count and mean rating worked out from feedbacks.json. */
    private fun appOut(app: JsonObject): JsonObject = app.deepCopy().apply {
        val feedbacks = store.records("feedbacks").filter { it.long("post_id") == app.long("id") }
        addProperty("feedbacksCount", feedbacks.size)
        if (feedbacks.isNotEmpty()) addProperty("rating", feedbacks.mapNotNull { it.double("rating") }.average())
    }

    /** GET app-reviews?page&pageSize&filter[platform]&filter[bookmakerId]: DataResponse of apps, in their order. */
    private fun apps(call: Call): Answer {
        var list = store.records("apps").sortedBy { it.long("order") }
        call.param("filter[platform]")?.let { os -> list = list.filter { it.str("os").equals(os, ignoreCase = true) } }
        call.param("filter[bookmakerId]")?.let { id -> list = list.filter { it.obj("bookmaker")?.str("id") == id } }
        val size = call.intParam("pageSize", 100).coerceAtLeast(1)
        val paging = Call(call.method, call.host, call.segments, call.query + ("limit" to listOf(size.toString())), call.headers)
        return page(list, paging, defaultLimit = size) { appOut(it) }
    }

    /** GET app-reviews/{id or slug}. */
    private fun app(key: String): Answer =
        store.records("apps").firstOrNull { it.str("id") == key || it.str("slug") == key }?.let { Answer.json(appOut(it)) }
            ?: Answer.error(404, "Приложение не найдено")

    // Feedback about bookmakers and apps

    private fun feedbackRoute(call: Call, s: List<String>): Answer? {
        val isApp = s[0] == "app-reviews"
        val target = if (isApp) store.records("apps").firstOrNull { it.str("id") == s[1] }
        else store.records("bookmakers").firstOrNull { it.str("id") == s[1] || it.str("bookmaker_post_id") == s[1] }
        // The app reads an app's feedback through bookmakers/{app id}/feedbacks.
        val postId = target?.long("id") ?: store.records("apps").firstOrNull { it.str("id") == s[1] }?.long("id")
            ?: return Answer.error(404, "Не найдено")
        return when {
            call.method == "GET" && s.size == 3 -> feedbacks(call, postId)
            call.method == "GET" && s.size == 4 && s[3] == "mine" -> accounts.signedIn(call) { me ->
                mineFeedback(postId, me)?.let { Answer.json(feedbackOut(it, me)) } ?: Answer.error(404, "Отзыва нет")
            }
            call.method == "POST" && s.size == 3 -> accounts.signedIn(call) { me ->
                if (mineFeedback(postId, me) != null) return@signedIn Answer.error(400, "Вы уже оставили отзыв")
                val fields = feedbackFields(call.json(), isApp) ?: return@signedIn Answer.error(400, "Оценка от 1 до 5")
                val created = store.add(
                    "feedbacks",
                    fields.apply {
                        addProperty("post_id", postId)
                        add("author", authorOf(me))
                        addProperty("published_at", store.nowSeconds())
                        addProperty("comments_count", 0)
                        add("likes", jsonObject("likes" to 0, "dislikes" to 0, "user_like" to 0))
                    },
                )
                created.addProperty("uri", "/feedbacks/${created.long("id")}/")
                Answer.json(jsonObject("id" to created.long("id")), 201)
            }
            call.method == "PATCH" && s.size == 4 -> accounts.signedIn(call) { me ->
                val mine = mineFeedback(postId, me)?.takeIf { it.str("id") == s[3] }
                    ?: return@signedIn Answer.error(404, "Отзыв не найден")
                val fields = feedbackFields(call.json(), isApp) ?: return@signedIn Answer.error(400, "Оценка от 1 до 5")
                fields.entrySet().forEach { (k, v) -> mine.add(k, v) }
                Answer.json(jsonObject("id" to mine.long("id")))
            }
            else -> null
        }
    }

    private fun mineFeedback(postId: Long, me: JsonObject) =
        store.records("feedbacks").firstOrNull { it.long("post_id") == postId && it.obj("author")?.long("id") == me.long("id") }

    /** The stored fields of a feedback body: content, the ratings (1..5 each) and their mean; null if a rating is out of range. */
    private fun feedbackFields(body: JsonObject, isApp: Boolean): JsonObject? {
        val keys = if (isApp) listOf("rating") else BOOKMAKER_RATINGS
        val ratings = keys.map { body.long(it) ?: 0 }
        if (ratings.any { it !in 1..5 }) return null
        return jsonObject("content" to body.str("content").orEmpty(), "rating" to ratings.average()).apply {
            if (!isApp) add("ratings", jsonObject(*keys.zip(ratings).toTypedArray()))
        }
    }

    private fun feedbackOut(feedback: JsonObject, viewer: JsonObject?): JsonObject =
        feedback.without("post_id", "ratings").also { showVotes(it, "feedbacks", viewer) }

    /** GET bookmakers/{id}/feedbacks?limit&sort&page: sort rating:desc|asc, likes:desc, else the newest first. */
    private fun feedbacks(call: Call, postId: Long): Answer {
        val viewer = accounts.userOf(call)
        val list = store.records("feedbacks").filter { it.long("post_id") == postId }
            .map { feedbackOut(it, viewer) }
            .sortedByDescending { it.long("published_at") }
        val ordered = sorted(list, listOfNotNull(call.param("sort")), mapOf(
            "rating" to { f -> f.double("rating") }, "likes" to { f -> f.obj("likes")?.long("likes") },
        ))
        return page(ordered, call, defaultLimit = 10) { it }
    }
}

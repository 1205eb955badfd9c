/*
 * API STAND-IN (stubs/server) — not the product's backend, and a plain stand-in for its support desk.
 * The gateway's support endpoints (support/...) on data/gateway/support.json: the chat's config, the
 * answer-base menu, starting a conversation (with a socket token), its history, sending a message,
 * picking an answer, attaching a file and leaving a contact e-mail. The stand-in's bot answers a message
 * with the answer whose keywords the message has, else passes it to an operator (escalated) with the
 * file's operator_reply. Its replies go out over the chat socket (Sockets.kt) to the conversation's
 * subscribers as the app's socket code reads them: typing, message_delta chunks of one run,
 * message_delta_end, then the whole message. Conversations, messages and files live in memory; a
 * conversation belongs to the caller's x-anon-id (or signed-in user) that started it.
 */
package ru.syvevo.stubs.server

import com.google.gson.JsonObject
import java.time.Instant
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** A conversation: its owner, socket token, status, contact e-mail and messages (ChatMessageDto). */
class Conversation(val id: String, val owner: String, val wsToken: String) {
    @Volatile var status = "open"
    @Volatile var contactEmail: String? = null
    val messages = CopyOnWriteArrayList<JsonObject>()
}

class SupportChat(private val store: Store, private val accounts: Accounts) {
    private val conversations = ConcurrentHashMap<String, Conversation>()
    /** Uploaded files by media id: owner and size. */
    private val attachments = ConcurrentHashMap<String, Pair<String, Int>>()
    private val replies = Executors.newSingleThreadScheduledExecutor { Thread(it, "support-bot").apply { isDaemon = true } }

    /** Where frames for a conversation go (set by the chat socket). */
    @Volatile var push: (conversationId: String, frame: JsonObject) -> Unit = { _, _ -> }

    fun handle(call: Call): Answer? {
        val s = call.segments
        if (s.firstOrNull() != "support") return null
        return when (call.method to s.joinToString("/")) {
            "GET" to "support/config" -> Answer.json(store.settingJson("support", "config") ?: JsonObject())
            "GET" to "support/answer-base/menu" -> Answer.json(jsonArray(store.records("support").map { menuOut(it) }))
            "POST" to "support/chat/start" -> start(call)
            "GET" to "support/chat/history" -> owned(call, call.param("conversationId")) { history(it, call.intParam("limit", 50)) }
            "POST" to "support/chat/message" -> owned(call, call.json().str("conversationId")) { send(call.json(), it) }
            "POST" to "support/chat/select-answer" -> owned(call, call.json().str("conversationId")) { select(call.json(), it) }
            "POST" to "support/chat/contact-email" -> owned(call, call.json().str("conversationId")) { email(call.json(), it) }
            "POST" to "support/attachments" -> upload(call)
            else -> null
        }
    }

    /** Who the caller is: the signed-in user, else the app's anonymous id. */
    private fun ownerOf(call: Call): String? =
        accounts.userOf(call)?.long("id")?.let { "user:$it" } ?: call.headers["x-anon-id"]?.takeIf { it.isNotBlank() }?.let { "anon:$it" }

    private fun owned(call: Call, id: String?, work: (Conversation) -> Answer): Answer {
        val conversation = id?.let { conversations[it] } ?: return Answer.error(404, "Диалог не найден")
        if (conversation.owner != ownerOf(call)) return Answer.error(404, "Диалог не найден")
        return work(conversation)
    }

    /** The socket's check of a subscribe frame. */
    fun conversationFor(id: String?, token: String?): Conversation? =
        id?.let { conversations[it] }?.takeIf { it.wsToken == token }

    // Menu

    /** A menu node as the app reads it (AnswerNodeDto): the answer text and keywords stay here. */
    private fun menuOut(node: JsonObject): JsonObject = node.only(listOf("id", "kind", "url")).apply {
        if (node.has("children")) add("children", jsonArray(node.arr("children").map { menuOut(it) }))
    }

    private fun answers(nodes: List<JsonObject> = store.records("support")): List<JsonObject> =
        nodes.flatMap { if (it.str("kind") == "answer") listOf(it) else answers(it.arr("children")) }

    // Conversations

    private fun message(role: String, content: String, runId: String? = null) = jsonObject(
        "id" to UUID.randomUUID().toString(), "role" to role, "content" to content,
        "createdAt" to Instant.now().toString(),
        "meta" to runId?.let { jsonObject("streamRunId" to it) },
    )

    /** POST support/chat/start: a new conversation for the caller, opened by the bot's greeting. */
    private fun start(call: Call): Answer {
        val owner = ownerOf(call) ?: return Answer.error(400, "Нет x-anon-id")
        val conversation = Conversation(UUID.randomUUID().toString(), owner, "ws-" + UUID.randomUUID())
        conversations[conversation.id] = conversation
        store.setting("support", "greeting")?.let { conversation.messages.add(message("bot", it)) }
        return Answer.json(jsonObject("conversation" to conversationOut(conversation), "wsToken" to conversation.wsToken), 201)
    }

    private fun conversationOut(c: Conversation) = jsonObject("id" to c.id, "status" to c.status, "contactEmail" to c.contactEmail)

    /** GET support/chat/history?conversationId&limit: the last messages, oldest first. */
    private fun history(c: Conversation, limit: Int): Answer {
        val messages = c.messages.sortedBy { it.str("createdAt") }.takeLast(limit.coerceAtLeast(1))
        return Answer.json(jsonObject("conversation" to conversationOut(c), "messages" to jsonArray(messages), "banned" to false))
    }

    /**
     * POST support/chat/message {conversationId, content, clientMsgId, attachments}: stores the
     * message, answers it, and has the bot reply over the socket.
     */
    private fun send(body: JsonObject, c: Conversation): Answer {
        if (c.status == "closed") return Answer.error(400, "Диалог закрыт")
        val text = body.str("content")?.trim().orEmpty()
        val files = body.arr("attachments").mapNotNull { it.str("mediaId") }
        if (files.any { attachments[it]?.first != c.owner }) return Answer.error(400, "Файл не найден")
        if (text.isEmpty() && files.isEmpty()) return Answer.error(400, "Пустое сообщение")
        val mine = message("user", text)
        c.messages.add(mine)
        push(c.id, jsonObject("type" to "message", "conversationId" to c.id, "message" to mine))
        val lower = text.lowercase()
        val answer = answers().firstOrNull { a -> a.get("keywords")?.asJsonArray?.any { lower.contains(it.asString) } == true }
        val reply = when {
            answer != null -> answer.str("answer").orEmpty()
            text.isEmpty() -> store.setting("support", "attachment_reply").orEmpty()
            else -> store.setting("support", "operator_reply").orEmpty()
        }
        val escalated = answer == null && text.isNotEmpty()
        replyLater(c, if (escalated) "operator" else "bot", reply)
        return Answer.json(jsonObject("message" to mine, "created" to true, "escalated" to escalated))
    }

    /** POST support/chat/select-answer {conversationId, answerNodeId}: the question and the bot's answer. */
    private fun select(body: JsonObject, c: Conversation): Answer {
        val node = answers().firstOrNull { it.str("id") == body.str("answerNodeId") } ?: return Answer.error(404, "Ответ не найден")
        val question = message("user", node.str("id").orEmpty())
        val answer = message("bot", node.str("answer").orEmpty())
        c.messages.add(question)
        c.messages.add(answer)
        return Answer.json(jsonObject("kind" to "answer", "userMessage" to question, "message" to answer))
    }

    /** POST support/chat/contact-email {conversationId, email}: kept on the conversation. */
    private fun email(body: JsonObject, c: Conversation): Answer {
        val email = body.str("email")?.trim().orEmpty()
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) return Answer.error(400, "Неверный e-mail")
        c.contactEmail = email
        return Answer.json(jsonObject("success" to true))
    }

    /** POST support/attachments (multipart, part "file"): checks the config's size and types, keeps it. */
    private fun upload(call: Call): Answer {
        val owner = ownerOf(call) ?: return Answer.error(400, "Нет x-anon-id")
        val config = store.settingJson("support", "config")?.asJsonObject?.obj("attachments")
        if (config?.bool("enabled") != true) return Answer.error(403, "Вложения отключены")
        val part = call.body.toString(Charsets.ISO_8859_1)
        val type = Regex("(?i)content-type:\\s*([^\\r\\n;]+)").findAll(part).map { it.groupValues[1].trim() }.lastOrNull()
        val allowed = config.get("allowedMimeTypes")?.asJsonArray?.map { it.asString }.orEmpty()
        if (type != null && allowed.isNotEmpty() && type !in allowed) return Answer.error(415, "Тип файла не поддерживается: $type")
        if (call.body.size > (config.long("maxFileSizeMb") ?: 10) * 1024 * 1024) return Answer.error(413, "Файл слишком большой")
        val id = UUID.randomUUID().toString()
        attachments[id] = owner to call.body.size
        return Answer.json(jsonObject("mediaId" to id), 201)
    }

    /** The reply goes out as the app's stream: typing, deltas of one run, its end, then the stored message. */
    private fun replyLater(c: Conversation, role: String, text: String) {
        val runId = UUID.randomUUID().toString()
        replies.schedule({
            push(c.id, jsonObject("type" to "typing", "conversationId" to c.id, "actor" to role))
            text.split(" ").chunked(4).forEachIndexed { i, words ->
                val chunk = words.joinToString(" ") + if ((i + 1) * 4 < text.split(" ").size) " " else ""
                push(c.id, jsonObject("type" to "message_delta", "conversationId" to c.id, "runId" to runId, "seq" to i + 1, "text" to chunk))
            }
            push(c.id, jsonObject("type" to "message_delta_end", "conversationId" to c.id, "runId" to runId, "outcome" to "message"))
            val reply = message(role, text, runId)
            c.messages.add(reply)
            push(c.id, jsonObject("type" to "message", "conversationId" to c.id, "message" to reply))
        }, 300, TimeUnit.MILLISECONDS)
    }
}

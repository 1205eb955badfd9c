/*
 * Holds the support chat screen state as one state flow and sends one-time UI actions, such as
 * toasts and URLs to open, through a separate shared flow. When created it loads the configuration
 * and answer menu, then restores the saved conversation's history before opening the websocket. It
 * also collects websocket events that merge messages, typing indicators and streamed AI draft text
 * into that state. User actions (menu navigation, sending, attachments, contact email, new
 * conversation) call the repository and fold the results into the same state, and failures become
 * toast events. The websocket is disconnected when the ViewModel is cleared.
 */
package ru.syvevo.rbforecasts.ui.fragments.chat

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.data.dataservice.apiservice.websocket.SupportChatWsEvent
import ru.syvevo.data.repository.SupportChatRepository
import ru.syvevo.entities.chat.AnswerNodeDto
import ru.syvevo.entities.chat.ChatAttachmentDto
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel

/**
 * Koin's generated ViewModel definition creates this and supplies the repository.
 */
@KoinViewModel
class ChatViewModel(
    private val repository: SupportChatRepository,
) : BaseViewModel() {

    /**
     * Every change goes through update, which retries on contention, so the websocket collector
     * and the action coroutines can change the state at the same time without losing each other's
     * writes. The lambdas may run more than once, so they only build a new copy.
     */
    private val _uiState = MutableStateFlow(ChatUiState())
    val uiState: StateFlow<ChatUiState> = _uiState.asStateFlow()

    /**
     * The pending timer that clears the typing indicator; each Typing event replaces it.
     */
    private var typingJob: Job? = null

    /**
     * Created with no replay or buffer: an event emitted while nothing is collecting is dropped,
     * and emit suspends until the collectors take it. This is why every emit is launched in a
     * coroutine.
     */
    private val _singleEvents = MutableSharedFlow<ChatSingleEvent>()
    val singleEvents: SharedFlow<ChatSingleEvent> = _singleEvents.asSharedFlow()

    /**
     * Both calls only launch coroutines, so the collector is in place even though connectWs is
     * called later, after history loads.
     */
    init {
        initChat()
        observeWsEvents()
    }

    /**
     * Public so it can be called again to retry. A failed config load leaves config null and a
     * failed menu load gives an empty menu, without stopping the rest.
     */
    fun initChat() {
        viewModelScope.launch {
            try {
                _uiState.update { it.copy(isLoading = true, error = null) }
                val config = repository.loadConfig().getOrNull()
                val menu = repository.getAnswerBaseMenu().getOrElse { emptyList() }

                _uiState.update { it.copy(config = config, rootAnswerMenu = menu, visibleAnswerMenu = menu) }

                // With no saved id, no conversation is restored and the websocket is not connected
                // here.
                val existingId = repository.getSavedConversationId()
                if (existingId.isNotEmpty()) {
                    repository.getHistory(existingId)
                        .onSuccess { history ->
                            val sortedMsgs = history.messages?.sortedBy { it.createdAt ?: "" } ?: emptyList()
                            _uiState.update {
                                it.copy(
                                    conversation = history.conversation,
                                    messages = sortedMsgs,
                                    isBanned = history.banned,
                                )
                            }
                            // Connected only after the history has been applied, so websocket
                            // updates merge into a loaded list.
                            repository.connectWs()
                        }
                        .onFailure { error ->
                            if (error.message?.contains("404") == true) {
                                // The saved conversation was not found
                                _uiState.update { it.copy(conversation = null, messages = emptyList()) }
                            } else {
                                _uiState.update { it.copy(error = error.message ?: "Error loading history") }
                            }
                        }
                }
            } catch (e: Exception) {
                // Loading errors are ignored; the loading flag is reset below
            } finally {
                // Runs on every path, including thrown exceptions, so the loading flag cannot stay
                // set.
                _uiState.update { it.copy(isLoading = false) }
            }
        }
    }

    private fun observeWsEvents() {
        viewModelScope.launch {
            // Collection lasts as long as viewModelScope does.
            repository.wsEvents.collect { event ->
                when (event) {
                    is SupportChatWsEvent.Subscribed -> {
                        // On each subscription the message list is replaced with the server's copy
                        // of the history. A failure here is silently ignored.
                        val existingId = repository.getSavedConversationId()
                        if (existingId.isNotEmpty()) {
                            repository.getHistory(existingId).onSuccess { history ->
                                val sortedMsgs = history.messages?.sortedBy { it.createdAt } ?: emptyList()
                                _uiState.update {
                                    it.copy(
                                        conversation = history.conversation,
                                        messages = sortedMsgs,
                                        isBanned = history.banned,
                                    )
                                }
                            }
                        }
                    }

                    is SupportChatWsEvent.MessageReceived -> {
                        // Messages are upserted by id: [a, b] plus b' gives [a, b'], and [a, b]
                        // plus c gives [a, b, c]. The result is then re-sorted by createdAt.
                        val newMsg = event.message
                        _uiState.update {
                            val existingMsgs = it.messages
                            val updatedMsgs = if (existingMsgs.any { m -> m.id == newMsg.id }) {
                                existingMsgs.map { m -> if (m.id == newMsg.id) newMsg else m }
                            } else {
                                existingMsgs + newMsg
                            }

                            // A final message carrying the draft's run id ends the draft. With no
                            // draft, the result is null either way, whatever the comparison gives.
                            val isFinalForCurrentRun = newMsg.meta?.streamRunId == it.aiDraft?.runId
                            it.copy(
                                messages = updatedMsgs.sortedBy { m -> m.createdAt },
                                isTypingBy = null,
                                aiDraft = if (isFinalForCurrentRun) null else it.aiDraft,
                            )
                        }
                    }

                    is SupportChatWsEvent.Typing -> {
                        // Each Typing event restarts a 4-second timer. Events at 0 s and 3 s
                        // therefore clear the indicator at 7 s.
                        _uiState.update { it.copy(isTypingBy = event.actor) }
                        typingJob?.cancel()
                        typingJob = viewModelScope.launch {
                            delay(4000)
                            _uiState.update { it.copy(isTypingBy = null) }
                        }
                    }

                    is SupportChatWsEvent.MessageDelta -> {
                        // A delta for the current run is appended only if its seq is higher. For
                        // example, draft seq 2 "Hel" plus seq 3 "lo" gives "Hello", and a repeated
                        // seq 3 is ignored. Gaps are not checked. A delta from a different run, or
                        // with no draft, starts a new draft from its own text.
                        _uiState.update {
                            val currentDraft = it.aiDraft
                            if (currentDraft != null && currentDraft.runId == event.runId) {
                                if (event.seq > currentDraft.seq) {
                                    it.copy(
                                        isTypingBy = null,
                                        aiDraft = currentDraft.copy(
                                            seq = event.seq,
                                            text = currentDraft.text + event.text,
                                        ),
                                    )
                                } else {
                                    it
                                }
                            } else {
                                it.copy(
                                    isTypingBy = null,
                                    aiDraft = AiDraftState(
                                        runId = event.runId,
                                        seq = event.seq,
                                        text = event.text,
                                    ),
                                )
                            }
                        }
                    }

                    is SupportChatWsEvent.MessageDeltaEnd -> {
                        // Only an aborted run discards the draft; otherwise it stays until the
                        // final MessageReceived clears it.
                        if (event.outcome == "aborted") {
                            _uiState.update { it.copy(aiDraft = null) }
                        }
                    }

                    is SupportChatWsEvent.Error -> {
                        // Only UNAUTHORIZED is handled: the stored session and the local
                        // conversation are cleared. Other error codes are ignored.
                        if (event.code == "UNAUTHORIZED") {
                            repository.clearChatSession()
                            _uiState.update {
                                it.copy(
                                    conversation = null,
                                    messages = emptyList(),
                                )
                            }
                        }
                    }

                    else -> Unit
                }
            }
        }
    }

    fun toggleMenuCollapse() {
        _uiState.update { it.copy(isMenuCollapsed = !it.isMenuCollapsed) }
    }

    fun onAnswerNodeClick(node: AnswerNodeDto) {
        // A banned user or a closed conversation ignores every kind of node, links and submenus
        // included.
        if (_uiState.value.isBanned || _uiState.value.conversation?.status == "closed") return

        when (node.kind) {
            "submenu" -> {
                // A submenu with null children opens as an empty list; the node is pushed onto the
                // breadcrumbs so popMenuBreadcrumb can return.
                val newVisible = node.children ?: emptyList()
                _uiState.update {
                    it.copy(
                        visibleAnswerMenu = newVisible,
                        menuBreadcrumbs = it.menuBreadcrumbs + node,
                    )
                }
            }

            "answer" -> {
                // The user's pick and the reply come back as a pair. Either may be null and is
                // skipped, and ids already present (for example, delivered over the websocket
                // first) are not added again.
                viewModelScope.launch {
                    try {
                        _uiState.update { it.copy(isLoading = true) }
                        repository.selectAnswer(node.id)
                            .onSuccess { msgPair ->
                                val newMsgs = listOfNotNull(msgPair.userMessage, msgPair.message)
                                if (newMsgs.isNotEmpty()) {
                                    _uiState.update { state ->
                                        val existingIds = state.messages.map { m -> m.id }.toSet()
                                        val filtered = newMsgs.filter { m -> m.id !in existingIds }
                                        val merged = (state.messages + filtered)
                                            .sortedBy { m -> m.createdAt ?: "" }
                                        state.copy(messages = merged)
                                    }
                                }
                            }
                            .onFailure { error ->
                                _singleEvents.emit(ChatSingleEvent.ShowToast(error.message ?: "Error selecting answer"))
                            }
                    } catch (e: Exception) {
                        // Errors are ignored; the loading flag is reset below
                    } finally {
                        _uiState.update { it.copy(isLoading = false) }
                    }
                }
            }

            "link" -> {
                // A link without a url does nothing, and so does any kind other than the three
                // handled.
                node.url?.let { url ->
                    viewModelScope.launch {
                        _singleEvents.emit(ChatSingleEvent.OpenUrl(url))
                    }
                }
            }
        }
    }

    /**
     * The breadcrumbs act as a stack. Popping [A, B] leaves [A] and shows A's children, popping
     * [A] shows the root menu, and an empty stack is left unchanged.
     */
    fun popMenuBreadcrumb() {
        _uiState.update {
            if (it.menuBreadcrumbs.isEmpty()) return@update it
            val newBreadcrumbs = it.menuBreadcrumbs.dropLast(1)
            val newVisibleMenu = if (newBreadcrumbs.isEmpty()) it.rootAnswerMenu
            else newBreadcrumbs.last().children ?: emptyList()
            it.copy(
                visibleAnswerMenu = newVisibleMenu,
                menuBreadcrumbs = newBreadcrumbs,
            )
        }
    }

    /**
     * Text that is only whitespace with no pending attachments sends nothing. Text may be empty
     * when attachments are sent.
     */
    fun onSendMessage(content: String) {
        val trimmed = content.trim()
        val pendingAtts = _uiState.value.pendingAttachments
        if (trimmed.isEmpty() && pendingAtts.isEmpty()) return

        viewModelScope.launch {
            // Attachments are cleared from the state before the request; the captured list is what
            // gets sent.
            _uiState.update { it.copy(isLoading = true, pendingAttachments = emptyList()) }
            val result = repository.sendMessage(trimmed, pendingAtts)
            _uiState.update { it.copy(isLoading = false) }

            // On failure the captured attachments are put back ahead of any uploaded during the
            // request, so none are lost. For example, captured [x] plus newly uploaded [y] gives
            // [x, y].
            result.onSuccess { resp ->
                // Fallback: if WS hasn't delivered the message yet,
                // update messages list immediately from REST response
                resp.message?.let { newMsg ->
                    _uiState.update { state ->
                        val alreadyPresent = state.messages.any { m -> m.id == newMsg.id }
                        if (!alreadyPresent) {
                            val merged = (state.messages + newMsg).sortedBy { m -> m.createdAt }
                            state.copy(messages = merged)
                        } else {
                            state
                        }
                    }
                }
            }.onFailure { error ->
                _uiState.update { it.copy(pendingAttachments = pendingAtts + it.pendingAttachments) }
                _singleEvents.emit(ChatSingleEvent.ShowToast(error.message ?: "Error sending message"))
            }
        }
    }

    /**
     * Checks run in this order: disabled, size, count. The disabled check applies only when a
     * config with attachment limits is loaded. Without one, the limits default to 10 MB and 10
     * files.
     */
    fun onUploadAttachment(fileName: String, mimeType: String, fileBytes: ByteArray) {
        val limits = _uiState.value.config?.attachments
        if (limits != null && !limits.enabled) {
            viewModelScope.launch {
                _singleEvents.emit(ChatSingleEvent.ShowToast("Attachments disabled"))
            }
            return
        }

        val maxFileSizeMb = limits?.maxFileSizeMb ?: 10
        // With 10 MB the limit is 10,485,760 bytes; a file of exactly that size passes.
        if (fileBytes.size > 1024 * 1024 * maxFileSizeMb) {
            viewModelScope.launch {
                _singleEvents.emit(ChatSingleEvent.ShowToast("File exceeds limit of ${maxFileSizeMb}MB"))
            }
            return
        }

        val maxFiles = limits?.maxFilesPerMessage ?: 10
        // Only attachments already uploaded count. With 10 pending and the default limit, another
        // file is rejected.
        if (_uiState.value.pendingAttachments.size >= maxFiles) {
            viewModelScope.launch {
                _singleEvents.emit(ChatSingleEvent.ShowToast("Maximum $maxFiles files per message"))
            }
            return
        }

        viewModelScope.launch {
            _uiState.update { it.copy(isUploading = true) }

            val mediaType = mimeType.toMediaType()
            val requestBody: RequestBody = fileBytes.toRequestBody(mediaType)
            // The file goes out as a multipart form field named "file" with the given file name.
            val multipartBody = MultipartBody.Part.createFormData("file", fileName, requestBody)

            val result = repository.uploadAttachment(multipartBody)
            // Cleared before the result is handled, on success and failure alike.
            _uiState.update { it.copy(isUploading = false) }

            result.onSuccess { attDto ->
                _uiState.update {
                    it.copy(pendingAttachments = it.pendingAttachments + attDto)
                }
            }.onFailure { error ->
                _singleEvents.emit(ChatSingleEvent.ShowToast(error.message ?: "Failed to upload file"))
            }
        }
    }

    /**
     * Matching is by mediaId, so every pending entry with that id is removed.
     */
    fun removePendingAttachment(attachment: ChatAttachmentDto) {
        _uiState.update {
            it.copy(pendingAttachments = it.pendingAttachments.filter { a -> a.mediaId != attachment.mediaId })
        }
    }

    fun onSendContactEmail(email: String) {
        // Only a basic check: non-blank and containing "@", so "a@" passes.
        if (email.isBlank() || !email.contains("@")) {
            viewModelScope.launch {
                _singleEvents.emit(ChatSingleEvent.ShowToast("Invalid email"))
            }
            return
        }
        viewModelScope.launch {
            val result = repository.sendContactEmail(email)
            if (result.isSuccess) {
                // If no conversation is loaded, the state stays null and only the toast is shown.
                _uiState.update { it.copy(conversation = it.conversation?.copy(contactEmail = email)) }
                _singleEvents.emit(ChatSingleEvent.ShowToast("Email saved"))
            } else {
                val errMsg = result.exceptionOrNull()?.message ?: "Failed to save email"
                _singleEvents.emit(ChatSingleEvent.ShowToast(errMsg))
            }
        }
    }

    fun startNewConversation() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            // The stored session is cleared before the new chat request, whatever its result.
            repository.clearChatSession()
            val result = repository.startChat()
            _uiState.update { it.copy(isLoading = false) }

            result
                .onSuccess { resp ->
                    _uiState.update {
                        // On success the screen starts empty: messages, ban flag and draft are all
                        // reset.
                        it.copy(
                            conversation = resp.conversation,
                            messages = emptyList(),
                            isBanned = false,
                            aiDraft = null,
                        )
                    }
                }
                .onFailure { error ->
                    _singleEvents.emit(ChatSingleEvent.ShowToast(error.message ?: "Failed to start new chat"))
                }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The websocket is closed here; the event collector stops with viewModelScope.
        repository.disconnectWs()
    }
}

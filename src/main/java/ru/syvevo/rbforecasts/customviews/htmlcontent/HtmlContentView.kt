/*
 * Turns a tree of UIContent nodes into native Android views stacked in a vertical LinearLayout.
 * setData passes the list to createViews, which picks a builder for each node by its type. Those
 * builders join inline text, bold, italic and link nodes into one SpannableStringBuilder through
 * joinParagraphTexts and then inflate a layout for the block; images and bet buttons met inline
 * are added to the container at once. Divs recurse into a fresh LinearLayout, and spoiler and
 * important-info divs wrap such a group in their own layouts. Each text block also appends its
 * text and a newline to combinedSpannableStringBuilder, which the top-level call clears.
 * Shortcodes call host callbacks, and amp_event placeholders wait in events until
 * updateAmpShortcodeView fills them.
 */
package ru.syvevo.rbforecasts.customviews.htmlcontent

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.button.MaterialButton

import java.util.regex.Pattern

import ru.syvevo.domain.model.event.PeriodEvents
import ru.syvevo.domain.model.event.StatusesEvent
import ru.syvevo.domain.model.event.UIEventInfo
import ru.syvevo.domain.model.htmlcontent.UIContent
import ru.syvevo.rbforecasts.Constants
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.HtmlBlockquoteLayoutBinding
import ru.syvevo.rbforecasts.databinding.HtmlContentViewBinding
import ru.syvevo.rbforecasts.databinding.HtmlCountingExampleParagraphBinding
import ru.syvevo.rbforecasts.databinding.HtmlEndingParagraphViewBinding
import ru.syvevo.rbforecasts.databinding.HtmlImgLayoutBinding
import ru.syvevo.rbforecasts.databinding.HtmlImportantInfoLayoutBinding
import ru.syvevo.rbforecasts.databinding.HtmlListViewBinding
import ru.syvevo.rbforecasts.databinding.HtmlParagraphLayoutBinding
import ru.syvevo.rbforecasts.databinding.HtmlSpoilerLayoutBinding
import ru.syvevo.rbforecasts.databinding.HtmlTableLayoutBinding
import ru.syvevo.rbforecasts.databinding.HtmlTextLayoutBinding
import ru.syvevo.rbforecasts.databinding.HtmlTitleH2LayoutBinding
import ru.syvevo.rbforecasts.databinding.HtmlTitleH3LayoutBinding
import ru.syvevo.rbforecasts.databinding.HtmlTitleH4Binding
import ru.syvevo.rbforecasts.databinding.HtmlTitleH5Binding
import ru.syvevo.rbforecasts.databinding.ShortCodeBannerLayoutBinding
import ru.syvevo.rbforecasts.databinding.ShortCodeBetLayoutBinding
import ru.syvevo.rbforecasts.databinding.ShortCodeBtnLayoutBinding
import ru.syvevo.rbforecasts.databinding.ShortcodeAmpEventLayoutBinding
import ru.syvevo.rbforecasts.extensions.endsWithComma
import ru.syvevo.rbforecasts.extensions.endsWithDot
import ru.syvevo.rbforecasts.extensions.endsWithNewLine
import ru.syvevo.rbforecasts.extensions.endsWithSpace
import ru.syvevo.rbforecasts.extensions.endsWithTab
import ru.syvevo.rbforecasts.extensions.getFirstLetter
import ru.syvevo.rbforecasts.extensions.isComma
import ru.syvevo.rbforecasts.extensions.isNewLine
import ru.syvevo.rbforecasts.extensions.isSpace
import ru.syvevo.rbforecasts.extensions.isTab
import ru.syvevo.rbforecasts.extensions.loadImageOrSvg
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.extensions.toFriendlyDateString
import ru.syvevo.rbforecasts.utils.ContentTypes

/**
 * Every constructor runs init, which inflates the base layout into this view. The callback
 * properties below are set by the host and are called from click listeners and shortcode builders.
 * All of them default to no-ops except onAmpEventRequested, which is nullable and skipped while
 * null.
 */
class HtmlContentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Set by inflateView from init before any other member can run, so every create function may
     * use binding.root without a check.
     */
    private lateinit var binding: HtmlContentViewBinding
    init {
        inflateView()
    }

    /**
     * Receives the numeric id of each amp_event shortcode as its placeholder is built. The
     * placeholder is filled only when updateAmpShortcodeView is later called with an event whose
     * singleEvent.id equals that id.
     */
    var onAmpEventRequested: ((Int) -> Unit)? = null
    var onParagraphTextClick: () -> Unit = {}
    var clickInShortcodeBet: (Long) -> Unit = {}
    var clickInShortcodeBetOdds: (String) -> Unit = {}
    var clickInShortcodeBookmakerBanner: (Int) -> Unit = {}
    var clickInShortcodeButton: (Long) -> Unit = {}
    /**
     * Receives the numeric bookmaker id of an rb_bet shortcode together with its logo view and bet
     * button, so the host can fill them; the default leaves both as inflated.
     */
    var getDataBookmaker: (Int, ImageView, MaterialButton) -> Unit = { _, _, _ ->

    }
    /**
     * Works like getDataBookmaker for bookmaker_banner shortcodes: the host gets the id, the two
     * header images and the sum and bonus text views to fill.
     */
    var getDataBookmakerShortCodeBanner: (Int, ImageView, ImageView, TextView, TextView) -> Unit = { _, _, _, _, _ ->

    }

    var bannerInputClick: (Long) -> Unit = {}
    var openUrlInBrowser: (String) -> Unit = {}

    /**
     * Text copy of what was rendered. Each title, paragraph, text block, quote, spoiler title and
     * important-info emoji appends its text and then a newline. Lists, tables, images, videos and
     * shortcodes add nothing to it.
     */
    val combinedSpannableStringBuilder = SpannableStringBuilder()
    /**
     * Forwarded unchanged from each of the three bookmaker slots of a filled amp event card.
     */
    var clickBkBet: (Long, String, Double, Int) -> Unit = {_, _, _, _ -> }
    /**
     * Called when an amp event card is tapped. It gets the event id, the event's eventEeId as an
     * Int, and the id of element 1 of Constants.searchEventsSportCategory.
     */
    var clickInShortcodeAmp: (Int, Int, Int) -> Unit = {_, _, _ ->}
    /**
     * Maps each amp_event id to its placeholder binding. createViews never clears it, so entries
     * from earlier setData calls remain, and a repeated id keeps only the last binding.
     */
    private val events: MutableMap<Int, ShortcodeAmpEventLayoutBinding> = mutableMapOf()
    /**
     * A null list leaves the current views and combinedSpannableStringBuilder as they are. Any
     * non-null list, even an empty one, clears both and rebuilds from that list.
     */
    fun setData(content: List<UIContent>?, type: ContentTypes = ContentTypes.DEFAULT) {
        content?.let {
            createViews(it, type = type)
        }
    }

    private fun inflateView() {
        // With attachToRoot set to true, the inflated layout becomes part of this view at once.
        binding = HtmlContentViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * Builds views for a node list into parent, or into binding.root when parent is null. Nested
     * calls return parent so that the caller can attach the filled group. The top-level call
     * returns a new, empty LinearLayout, and setData ignores it.
     */
    private fun createViews(
        contents: List<UIContent>,
        parent: ViewGroup? = null,
        type: ContentTypes
    ): ViewGroup {
        val container = parent ?: binding.root
        // Every call clears its target container. Only the top-level call clears the shared
        // builder, so nested calls made for each div add to combinedSpannableStringBuilder.
        if (parent == null) {
            combinedSpannableStringBuilder.clear()
        }
        container.removeAllViews()
        for (content in contents) {
            // An unrecognized type is skipped, and sibling nodes after it are still rendered.
            // The h2 to h5 branches get parent rather than container; the create functions fall
            // back to binding.root when it is null.
            when (content.type) {
                "h2" -> {
                    createHTextView(content, parent)
                }

                "h3" -> {
                    createHTextView(content, parent)
                }

                "div" -> {
                    // Each div gets its own vertical group, full width and as tall as its content.
                    // The spoiler and important-info branches pass this group on to hold the body.
                    val linearLayout = LinearLayout(this.context).apply {
                        orientation = LinearLayout.VERTICAL
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }
                    // A spoiler is matched by substring, so any class containing rb-text-spoiler
                    // lands here. The two important-info checks below need an exact match, because
                    // the elvis operator binds tighter than ==.
                    if (content.class_?.contains("rb-text-spoiler") == true) {
                        addSpoilerView(content, linearLayout, type, parent)
                    } else if (content.class_ ?: "" == "rb-important_info") {
                        addImportantInfoView(content, linearLayout, type, parent)
                    } else if (content.class_ ?: "" == "rb-important_info-text") {
                        // A bare important-info text div becomes one text block.
                        // addImportantInfoView relies on this branch to render its body.
                        createTextView(content, parent)
                    } else if (parent == null) {
                        // The div's group is filled first and attached afterwards. A div whose
                        // childNodes is null adds nothing, and its group is dropped.
                        content.childNodes?.let {
                            binding.root.addView(createViews(it, linearLayout, type))
                        }
                    } else {
                        // Same as the top-level case, except that the filled group goes into the
                        // current parent.
                        content.childNodes?.let {
                            parent.addView(createViews(it, linearLayout, type))
                        }
                    }
                }

                "p" -> {
                    createParagraphView(content, parent, type)
                }

                "heading" -> {
                    createHeadingView(content, parent)
                }

                "shortcode" -> {
                    createShortcodeView(content, parent)
                }

                "figure" -> {
                    createFigureView(content, parent)
                }

                "text" -> {
                    if (content.subType == "blockquote") {
                        createBlockquoteTextView(content, parent)
                    } else {
                        createTextView(content, parent)
                    }
                }

                "video" -> {
                    createVideoView(content, parent)
                }

                "list" -> {
                    createListView(content, parent)
                }

                "table" -> {
                    createTableView(content, parent)
                }

                "h4" -> {
                    createHTextView(content, parent)
                }

                "h5" -> {
                    createHTextView(content, parent)
                }

                else -> Unit
            }
        }
        return parent ?: LinearLayout(context)
    }

    /**
     * Scans the direct children of a spoiler div for a title child and a body child; when several
     * children match, the last one decides. The body is built into linearLayout, which stays
     * unattached so that createSpoilerView can adopt it. If either part is missing, nothing is
     * shown.
     */
    private fun addSpoilerView(
        content: UIContent,
        linearLayout: LinearLayout,
        type: ContentTypes,
        parent: ViewGroup?,
    ) {
        var titleUIContent: UIContent? = null
        var bodyViewGroup: ViewGroup? = null

        content.childNodes?.forEach { childNode ->
            when {
                // 1.1. Ищем заголовок: div.rb-text-spoiler-title
                childNode.class_?.contains("rb-text-spoiler-title") == true -> {
                    // Ищем рекурсивно первый TEXT с непустым текстом
                    titleUIContent = extractSpoilerTitle(childNode)
                }

                // 1.2. Ищем тело: div.rb-text-spoiler-body
                childNode.class_?.contains("rb-text-spoiler-body") == true -> {
                    // Both branches give linearLayout, because createViews returns its non-null
                    // parent. A div body whose childNodes is null keeps whatever an earlier body
                    // child produced.
                    bodyViewGroup = when {
                        // Если тело обёрнуто в <div>, создаём представления из его дочерних узлов.
                        childNode.type == "div" -> childNode.childNodes?.let {
                            createViews(it, linearLayout, type)
                        } ?: bodyViewGroup
                        // В остальных случаях передаём сам узел.
                        else -> createViews(
                            listOf(childNode),
                            linearLayout,
                            type
                        )
                    }
                }

                else -> Unit
            }
        }

        // By now the body's text is already in combinedSpannableStringBuilder, because the body
        // was built first. The spoiler title is therefore appended after the body text.
        createSpoilerView(titleUIContent, bodyViewGroup, parent)
    }

    /**
     * Runs the same scan as addSpoilerView for an important-info div. The emoji child is optional
     * and the body child is required. When the body's class is exactly rb-important_info-text,
     * createViews renders it through its createTextView branch.
     */
    private fun addImportantInfoView(
        content: UIContent,
        linearLayout: LinearLayout,
        type: ContentTypes,
        parent: ViewGroup?,
    ) {
        var emojiUIContent: UIContent? = null
        var bodyViewGroup: ViewGroup? = null

        content.childNodes?.forEach { childNode ->
            when {
                // 1.1. Ищем эмодзи: div.rb-important_info-emoji
                childNode.class_?.contains("rb-important_info-emoji") == true -> {
                    // Ищем рекурсивно первый TEXT с непустым текстом
                    emojiUIContent = extractImportantInfoEmoji(childNode)
                }

                // 1.2. Ищем тело: div.rb-important_info-text
                childNode.class_?.contains("rb-important_info-text") == true -> {
                    bodyViewGroup = createViews(
                        listOf(childNode),
                        linearLayout,
                        type
                    )
                }

                else -> Unit
            }
        }

        // As with the spoiler, the body text reaches combinedSpannableStringBuilder before the
        // emoji.
        createImportantInfoView(emojiUIContent, bodyViewGroup, parent)
    }

    /**
     * Appends text and makes only that appended range bold. For a builder holding "ab" and text
     * "cd", the length becomes 4 and the span covers 2 to 4. SPAN_EXCLUSIVE_EXCLUSIVE keeps text
     * appended later from turning bold.
     */
    private fun addStrongSpan(
        stringBuilder: SpannableStringBuilder,
        text: String
    ) {
        stringBuilder.append(text)
        // start is the appended copy.
        val start = stringBuilder.length - text.length
        val end = start + text.length
        stringBuilder.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    private fun addItalicSpan(
        stringBuilder: SpannableStringBuilder,
        text: String
    ) {
        stringBuilder.append(text)
        // Same as addStrongSpan: the appended copy becomes italic.
        val start = stringBuilder.length - text.length
        val end = start + text.length
        stringBuilder.setSpan(
            StyleSpan(Typeface.ITALIC),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Appends a node's text while collapsing separators, judged against the builder's current end
     * by the isComma, endsWithDot and related extensions. A comma is dropped after a comma or a
     * dot, a space after a space or a dot, a newline after a newline or a tab, and a tab after a
     * tab. For example, a space following "Hello." is dropped, while after "Hello" it is kept.
     */
    private fun addNormalText(content: UIContent, span: SpannableStringBuilder) {
        when {
            content.text.isComma() -> {
                if (!span.toString().endsWithComma() && !span.toString().endsWithDot()) {
                    span.append(content.text)
                }
            }

            content.text.isSpace() -> {
                if (!span.toString().endsWithSpace() && !span.toString().endsWithDot()) {
                    span.append(content.text)
                }
            }

            content.text.isNewLine() -> {
                if (!span.toString().endsWithNewLine() && !span.toString().endsWithTab()) {
                    span.append(content.text)
                }
            }

            content.text.isTab() -> {
                if (!span.toString().endsWithTab()) {
                    span.append(content.text)
                }
            }

            // Empty text falls back to the joined texts of the direct children, which are
            // appended when not empty; for example, children "A" and "B" add "AB".
            content.text.isNullOrEmpty() -> {
                val text = content.childNodes?.let { childContents ->
                    childContents.map { it.text }.joinToString("")
                }.orEmpty()
                if (text.isNotEmpty()) {
                    span.append(text)
                }
            }

            else -> {
                // Any other text is appended as it is, with no check against the builder's end.
                span.append(content.text)
            }
        }

    }

    /**
     * Joins a p node's inline children into one span, then lets type choose the layout. Inline
     * images and bet buttons inside spans are added to the container while the text is joined, so
     * they appear above the paragraph view itself.
     */
    private fun createParagraphView(
        content: UIContent,
        parent: ViewGroup?,
        type: ContentTypes
    ) {
        val container = parent ?: binding.root
        val span = SpannableStringBuilder()
        // A child that has a subType is walked as itself; any other child is replaced by its own
        // children, or walked as itself when it has none, so each node is walked once.
        content.childNodes?.map { if (it.subType != null) listOf(it) else it.childNodes ?: listOf(it) }
         ?.flatten()
         ?.filter {
             // Only text, link and img nodes survive the flattening; nodes of any other type are
             // dropped without a view.
             when (it.type) {
                 "text", "link", "img" -> true
                 else -> false
             }
         }?.forEach {
            joinParagraphTexts(
                content = it,
                stringBuilder = span,
                container = container
            )
         }

        // DEFAULT always adds a view, hidden when the span is empty, while ENDING and
        // DETERMINE_WINNERS add nothing for an empty span.
        when (type) {
            ContentTypes.DEFAULT -> createDefaultParagraph(span, container)
            ContentTypes.ENDING -> createEndingParagraph(span, container)
            ContentTypes.DETERMINE_WINNERS -> createCountingExampleParagraph(span, container)
        }
    }

    /**
     * Appends one inline node to stringBuilder and may also add views to container, namely bet
     * buttons found among span children and images. A text node with bold or italic styling but an
     * empty last child, and any type other than text, link or img, leave the builder unchanged.
     */
    private fun joinParagraphTexts(
        content: UIContent,
        stringBuilder: SpannableStringBuilder,
        container: ViewGroup
    ) {
        when (content.type) {
            "text" -> {
                when (content.subType) {
                    "b", "strong" -> {
                        // Only the last child's text is styled; it is appended at its own
                        // position and made bold.
                        content.childNodes?.lastOrNull()?.text?.let {
                            if (it.isNotEmpty()) {
                                addStrongSpan(stringBuilder, it)
                            }
                        }
                    }

                    "em" -> {
                        // Like the bold case, only the last child's text is taken, here in
                        // italics.
                        content.childNodes?.lastOrNull()?.text?.let {
                            if (it.isNotEmpty()) {
                                addItalicSpan(stringBuilder, it)
                            }
                        }
                    }

                    "span" -> {
                        this.let {
                            // Children of a span are handled one by one. A child with subType
                            // rb_bet_button becomes a button built from its title and id
                            // attributes, and any other child is passed back through this
                            // function.
                            content.childNodes?.forEach { spanContent ->
                                if (spanContent.subType == "rb_bet_button") {
                                    addShortCodeButtons(
                                        extractTitleFromShortCode(spanContent.text),
                                        extractIdFromShortCode(spanContent.text),
                                        container
                                    )
                                } else {
                                    joinParagraphTexts(
                                        content = spanContent,
                                        stringBuilder = stringBuilder,
                                        container = container
                                    )
                                }

                            }
                        }
                    }

                    else -> {
                        addNormalText(content, stringBuilder)
                    }
                }
            }

            "link" -> {
                // A link's own text is not appended; the text in its subtree becomes clickable and
                // uses the link's href.
                content.childNodes?.let {
                    appendListItems(
                        nodes = it,
                        stringBuilder = stringBuilder,
                        article = content,
                    )
                }

            }

            "img" -> createFigureView(content, container)
        }
    }

    /**
     * Walks a link's subtree depth first, parents before children, and turns each non-empty text
     * into a blue clickable span that opens article.href. With a null href the text is still
     * coloured, but a tap does nothing. A text already present anywhere in the builder is skipped,
     * so it is neither appended nor linked a second time.
     */
    private fun appendListItems(
        nodes: List<UIContent>,
        stringBuilder: SpannableStringBuilder,
        article: UIContent,
    ) {
        nodes.forEach { node ->
            // 1.1. Если на текущем ноде есть текст
            node.text.takeIf {
                !it.isNullOrEmpty()
            }?.let { nodeText ->
                // 1.1.1. и в билдер ещё ничего подобного не добавлялось
                nodeText.takeIf { !stringBuilder.contains(it) }?.let { text ->
                    // 1.1.1.1. добавляем этот текст в конец билдера
                    stringBuilder.append(node.text)
                    // The span is placed at the first occurrence of the text. For a builder
                    // holding "Read " and the text "here", that is 5 to 9.
                    val start = stringBuilder.indexOf(text)
                    val end = start + text.length

                    // 1.1.1.2. на ссылку делаем ClickableSpan с колбеками для захвата нажатия
                    // А также красим её в синий цвет.
                    val clickableSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            article.href?.let { openUrlInBrowser(it) }
                        }
                    }
                    stringBuilder.setSpan(
                        clickableSpan,
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    stringBuilder.setSpan(
                        ForegroundColorSpan(Color.BLUE),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            // 1.2. Если текущий нод содержит ещё ноды, то рекурсивно продолжаем.
            node.childNodes?.also { children ->
                appendListItems(children, stringBuilder, article)
            }
        }
    }

    /**
     * Builds one SpannableStringBuilder per list item from that item's nodes and shows them
     * through HtmlListViewAdapter. Items that end up empty are dropped before they reach the
     * adapter. A null or empty item list adds nothing.
     */
    private fun createListView(
        content: UIContent,
        parent: ViewGroup?
    ) {
        val container = parent ?: binding.root
        content.items?.let { item ->
            if (item.isNotEmpty()) {
                val items: MutableList<SpannableStringBuilder> = mutableListOf()
                item.forEach {
                    val stringBuilder = SpannableStringBuilder()
                    it.forEach {
                        joinParagraphTexts(
                            content = it,
                            stringBuilder = stringBuilder,
                            container = container
                        )
                    }
                    if (stringBuilder.isNotEmpty()) {
                        items.add(stringBuilder)
                    }
                }

                // Any subType other than "ordered", including null, gives an unordered list.
                val isListOrdered = content.subType == "ordered"
                val spannableItems = items.toList()
                val adapter = HtmlListViewAdapter(spannableItems, isListOrdered)

                // The layout is inflated against binding.root only to get its layout params, then
                // added to container. Its root takes a layout manager and an adapter, and none of
                // the list text goes into combinedSpannableStringBuilder.
                HtmlListViewBinding.inflate(
                    LayoutInflater.from(context),
                    binding.root,
                    false
                ).apply {
                    root.layoutManager = LinearLayoutManager(
                        binding.root.context,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                    root.adapter = adapter
                    container.addView(root)
                }
            }
        }
    }

    /**
     * Builds a table only for subType "table". It collects rows of cell strings from the children,
     * then from their tr rows, then from the td or th cells. A table with no usable row adds
     * nothing.
     */
    private fun createTableView(
        content: UIContent,
        parent: ViewGroup?
    ) {
        val context = parent?.context ?: binding.root.context
        val container = parent ?: binding.root
        if (content.subType == "table") {
            val rows: MutableList<List<String>> = mutableListOf()
            content.childNodes?.let { tableNodes ->
                if (tableNodes.isNotEmpty()) {
                    tableNodes.forEach {
                        it.childNodes?.let { outerChildNodes ->
                            if (outerChildNodes.isNotEmpty()) {
                                // A direct tr child is a row on its own. Any other child, such as
                                // a body section, is treated as a holder of rows. In both cases,
                                // only children with non-empty childNodes are looked at.
                                val rowNodes = if (it.subType == "tr") {
                                    listOf(it)
                                } else {
                                    it.childNodes ?: emptyList()
                                }
                                rowNodes.forEach {
                                    if (it.subType == "tr") {
                                        it.childNodes?.let { innerChildNodes ->
                                            if (innerChildNodes.isNotEmpty()) {
                                                val list: MutableList<String> = mutableListOf()
                                                val cells = it.childNodes ?: emptyList()
                                                cells.forEach {
                                                    if (it.subType == "td" || it.subType == "th") {
                                                        // Each cell keeps the trimmed text of its whole
                                                        // subtree, so a row with cells " 1 " and "2" becomes
                                                        // ["1", "2"]. Children other than td or th are
                                                        // skipped, and a row without such cells is dropped,
                                                        // so rows may have different lengths.
                                                        list.add(extractTextRecursively(it).trim())
                                                    }
                                                }
                                                if (list.isNotEmpty()) {
                                                    rows.add(list)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                if (rows.isNotEmpty()) {
                    addTableView(
                        context = context,
                        tableData = rows,
                        container = container
                    )
                }
            }
        }
    }

    /**
     * Joins a node's own text and then each child's text, depth first, with nothing in between. A
     * node "x" with children "y" and "z" gives "xyz", and null texts add nothing.
     */
    private fun extractTextRecursively(node: UIContent): String {
        val textBuilder = StringBuilder()

        node.text?.let {
            textBuilder.append(it)
        }

        node.childNodes?.let { childNodes ->
            if (childNodes.isNotEmpty()) {
                childNodes.forEach { child ->
                    textBuilder.append(extractTextRecursively(child))
                }
            }
        }
        return textBuilder.toString()
    }

    /**
     * Joins text the same way as createTextView but shows the result in the quote layout. Its text
     * goes into combinedSpannableStringBuilder only when it is not empty.
     */
    private fun createBlockquoteTextView(
        content: UIContent,
        parent: ViewGroup?
    ) {
        val container = parent ?: binding.root
        val span = SpannableStringBuilder()
        // A leaf node uses its own text. Once a node has childNodes, even an empty list, its own
        // text is ignored.
        if (content.childNodes == null && !content.text.isNullOrEmpty())
            span.append(content.text)

        content.childNodes?.map { if (it.subType != null) listOf(it) else it.childNodes ?: listOf(it) }
            ?.flatten()
            ?.filter {
                when (it.type) {
                    "text", "link", "img" -> true
                    else -> false
                }
            }?.forEach {
                joinParagraphTexts(
                    content = it,
                    stringBuilder = span,
                    container = container
                )
            }

        if (span.isNotEmpty()) {
            HtmlBlockquoteLayoutBinding.inflate(
                LayoutInflater.from(context),
                binding.root,
                false
            ).apply {
                tvQuote.text = span
                tvQuote.movementMethod = LinkMovementMethod.getInstance()
                combinedSpannableStringBuilder.append(span)
                combinedSpannableStringBuilder.append("\n")
                container.addView(root)
            }
        }
    }

    /**
     * Renders a text node, or an important-info body, as one text block. The block and its newline
     * go into combinedSpannableStringBuilder only when the span is not empty.
     */
    private fun createTextView(
        content: UIContent,
        parent: ViewGroup?
    ) {
        val container = parent ?: binding.root
        val span = SpannableStringBuilder()
        if (content.childNodes == null && !content.text.isNullOrEmpty())
            span.append(content.text)

        content.childNodes?.map { if (it.subType != null) listOf(it) else it.childNodes ?: listOf(it) }
            ?.flatten()
            ?.filter {
                when (it.type) {
                    "text", "link", "img" -> true
                    else -> false
                }
            }?.forEach {
                joinParagraphTexts(
                    content = it,
                    stringBuilder = span,
                    container = container
                )
            }

        if (span.isNotEmpty()) {
            HtmlTextLayoutBinding.inflate(
                LayoutInflater.from(context),
                binding.root,
                false
            ).apply {
                textTv.text = span
                // LinkMovementMethod lets the ClickableSpans added by appendListItems react to
                // taps.
                textTv.movementMethod = LinkMovementMethod.getInstance()
                combinedSpannableStringBuilder.append(span)
                combinedSpannableStringBuilder.append("\n")
                container.addView(root)
            }

        }
    }

    /**
     * Adds one image layout per image found. That is the node itself when it has a src; otherwise
     * it is each child, or each grandchild of a child that has children. Nothing deeper than the
     * grandchildren is looked at.
     */
    private fun createFigureView(content: UIContent, parent: ViewGroup?) {
        val container = parent ?: binding.root
        if (!content.src.isNullOrEmpty()) {
            val src = content.src
            val alt = content.alt
            addImageView(src, alt, container)
        } else {
            content.childNodes?.forEach {
                if (!it.childNodes.isNullOrEmpty()) {
                    it.childNodes!!.forEach {
                        val src = it.src
                        val alt = it.alt
                        // A child or grandchild without src still gets a layout; addImageView then
                        // loads no picture and shows a caption only if alt is set.
                        addImageView(src, alt, container)
                    }
                } else {
                    val src = it.src
                    val alt = it.alt
                    addImageView(src, alt, container)
                }
            }
        }
    }

    /**
     * Picks the builder by the shortcode's subType and reads attributes out of its raw text.
     * gallery and any unknown subType add nothing.
     */
    private fun createShortcodeView(content: UIContent, parent: ViewGroup?) {
        val container = parent ?: binding.root
        when (content.subType) {
            "rb_bet" -> {
                addShortCodeBets(
                    extractIdFromShortCode(content.text),
                    extractOddsFromShortCode(content.text),
                    extractNoteFromShortCode(content.text),
                    extractTitleFromShortCode(content.text),
                    container,
                )
            }

            "gallery" -> {
            }

            "bookmaker_banner" -> {
                addShortCodeBanners(
                    extractIdFromShortCode(content.text),
                    container
                )
            }

            "amp_event" -> {
                // Only a digit-only id is accepted here, unlike extractIdFromShortCode. Text with
                // id='42' gives 42. A value too large for an Int makes toIntOrNull return null, so
                // no placeholder is added.
                val eventIdRegex = Regex("""id='(\d+)'""")
                val eventId = eventIdRegex.find(content.text ?: "")?.groups?.get(1)?.value?.toIntOrNull()
                if (eventId != null) {
                    addShortCodeAmpEvent(eventId, container)
                }
            }
            "rb_bet_button" -> {
                addShortCodeButtons(
                    extractTitleFromShortCode(content.text),
                    extractIdFromShortCode(content.text),
                    container
                )
            }
        }
    }

    /**
     * Reuses the paragraph layout for its WebView and hides the text. A YouTube source becomes an
     * embedded iframe and a t.me source is loaded directly. Any other source still adds the layout
     * but loads no page.
     */
    private fun createVideoView(content: UIContent, parent: ViewGroup?) {
        val container = parent ?: binding.root
        HtmlParagraphLayoutBinding.inflate(
            LayoutInflater.from(context),
            binding.root,
            false
        ).apply {
            val text = tvText
            val video = wbVideo
            text.show(false)
            val idVideo: String? = extractYouTubeVideoId(content.source)

            video.apply {
                with(settings) {
                    // Both kinds of source load with JavaScript and DOM storage enabled.
                    javaScriptEnabled = true
                    layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                    loadWithOverviewMode = true
                    useWideViewPort = true
                    domStorageEnabled = true
                }

                if (!idVideo.isNullOrEmpty()) {
                    val videoUrl = "https://www.youtube.com/embed/$idVideo"
                    val html = "<html><body><br>" +
                            "<iframe width=\"100%\" height=\"100%\" src=\"$videoUrl\" frameborder=\"0\" allowfullscreen/>" +
                            "</body></html>"

                    // The height keeps a 16:9 ratio to the screen width. A screen 1080 px wide
                    // gives 1080 / 16 * 9 = 607.5, which is truncated to 607.
                    val height: Int = (resources.displayMetrics.widthPixels / 16.0 * 9.0).toInt()
                    val layoutParams = layoutParams.apply {
                        this.height = height
                    }
                    show(true)
                    video.layoutParams = layoutParams
                    loadData(html, "text/html", "utf-8")
                } else if (content.source?.startsWith("https://t.me/") == true) {
                    // Only the first onPageFinished shows the WebView; later page finishes change
                    // nothing.
                    var isPageLoading = false
                    // Показываем WebView после первой загрузки страницы
                    webViewClient = object : WebViewClient() {
                        override fun onPageFinished(view: WebView?, url: String?) {
                            super.onPageFinished(view, url)
                            if (!isPageLoading) {
                                isPageLoading = true
                                video.show(true)
                            }
                        }
                    }
                    content.source?.let {
                        loadUrl(it)
                    }
                }
            }
            container.addView(root)

        }
    }


    /**
     * Handles heading nodes by subType. h5 keeps only text children, while h3 and h2 also allow
     * images, and those images are added before the title. Any other subType adds nothing. Titles
     * are passed on as plain strings, so the bold, italic and link spans built while joining are
     * lost.
     */
    private fun createHeadingView(content: UIContent, parent: ViewGroup?) {
        val container = parent ?: binding.root
        when (content.subType) {
            "h5" -> {
                val span = SpannableStringBuilder()
                // Each child is replaced by its own children, or kept as itself when it has none.
                // h5 keeps only text nodes.
                content.childNodes?.map { it.childNodes ?: listOf(it) }?.flatten()?.filter {
                    when (it.type) {
                        "text" -> true
                        else -> false
                    }
                }?.forEach {
                    joinParagraphTexts(
                        content = it,
                        stringBuilder = span,
                        container = container
                    )
                }
                addTitleViewH5(span.toString(), container)
            }

            "h3" -> {
                val span = SpannableStringBuilder()
                content.childNodes?.map { it.childNodes ?: listOf(it) }?.flatten()?.filter {
                    when (it.type) {
                        "text", "img" -> true
                        else -> false
                    }
                }?.forEach {
                    joinParagraphTexts(
                        content = it,
                        stringBuilder = span,
                        container = container
                    )
                }
                addTitleViewH3(span.toString(), container)
            }

            "h2" -> {
                val span = SpannableStringBuilder()
                content.childNodes?.map { it.childNodes ?: listOf(it) }?.flatten()?.filter {
                    when (it.type) {
                        "text", "img" -> true
                        else -> false
                    }
                }?.forEach {
                    joinParagraphTexts(
                        content = it,
                        stringBuilder = span,
                        container = container
                    )
                }
                addTitleViewH2(span.toString(), container)
            }
        }
    }

    /**
     * Joins text the same way as createHeadingView, but chooses by the node's type, and it also
     * handles h4, which keeps text children only.
     */
    private fun createHTextView(content: UIContent, parent: ViewGroup?) {
        val container = parent ?: binding.root
        when (content.type) {
            "h3" -> {
                val span = SpannableStringBuilder()
                content.childNodes?.map { it.childNodes ?: listOf(it) }?.flatten()?.filter {
                    when (it.type) {
                        "text", "img" -> true
                        else -> false
                    }
                }?.forEach {
                    joinParagraphTexts(
                        content = it,
                        stringBuilder = span,
                        container = container
                    )
                }
                addTitleViewH3(span.toString(), container)
            }

            "h2" -> {
                val span = SpannableStringBuilder()
                content.childNodes?.map { it.childNodes ?: listOf(it) }?.flatten()?.filter {
                    when (it.type) {
                        "text", "img" -> true
                        else -> false
                    }
                }?.forEach {
                    joinParagraphTexts(
                        content = it,
                        stringBuilder = span,
                        container = container
                    )
                }
                addTitleViewH2(span.toString(), container)
            }

            "h5" -> {
                val span = SpannableStringBuilder()
                content.childNodes?.map { it.childNodes ?: listOf(it) }?.flatten()?.filter {
                    when (it.type) {
                        "text" -> true
                        else -> false
                    }
                }?.forEach {
                    joinParagraphTexts(
                        content = it,
                        stringBuilder = span,
                        container = container
                    )
                }
                addTitleViewH5(span.toString(), container)
            }

            "h4" -> {
                val span = SpannableStringBuilder()
                content.childNodes?.map { it.childNodes ?: listOf(it) }?.flatten()?.filter {
                    when (it.type) {
                        "text" -> true
                        else -> false
                    }
                }?.forEach {
                    joinParagraphTexts(
                        content = it,
                        stringBuilder = span,
                        container = container
                    )
                }
                addTitleViewH4(span.toString(), container)
            }

        }
    }

    /**
     * A null or empty title adds nothing. Otherwise the H2 layout is added to parent and the title
     * goes into combinedSpannableStringBuilder. The bet and banner shortcodes also use this to
     * show an id that is not numeric.
     */
    private fun addTitleViewH2(titleText: String?, parent: ViewGroup) {
        if (!titleText.isNullOrEmpty()) {
            HtmlTitleH2LayoutBinding.inflate(
                LayoutInflater.from(context),
                binding.root,
                false
            ).apply {
                h1Title.text = titleText
                combinedSpannableStringBuilder.append(titleText)
                combinedSpannableStringBuilder.append("\n")
                parent.addView(root)
            }
        }
    }

    private fun addTitleViewH5(titleText: String?, parent: ViewGroup) {
        if (!titleText.isNullOrEmpty()) {
            HtmlTitleH5Binding.inflate(
                LayoutInflater.from(context),
                binding.root,
                false
            ).apply {
                h5Title.text = titleText
                combinedSpannableStringBuilder.append(titleText)
                combinedSpannableStringBuilder.append("\n")
                parent.addView(root)
            }
        }
    }

    private fun addTitleViewH3(titleText: String?, parent: ViewGroup) {
        if (!titleText.isNullOrEmpty()) {
            HtmlTitleH3LayoutBinding.inflate(
                LayoutInflater.from(context),
                binding.root,
                false
            ).apply {
                h3Title.text = titleText
                combinedSpannableStringBuilder.append(titleText)
                combinedSpannableStringBuilder.append("\n")
                parent.addView(root)
            }
        }
    }

    private fun addTitleViewH4(titleText: String?, parent: ViewGroup) {
        if (!titleText.isNullOrEmpty()) {
            HtmlTitleH4Binding.inflate(
                LayoutInflater.from(context),
                binding.root,
                false
            ).apply {
                h4Title.text = titleText
                combinedSpannableStringBuilder.append(titleText)
                combinedSpannableStringBuilder.append("\n")
                parent.addView(root)
            }
        }
    }

    /**
     * Returns the run of characters that follows one of the listed URL markers, stopping at #, &,
     * ? or a newline. For example, youtu.be/abc123?t=5 gives abc123, and watch?v=XYZ&list=L gives
     * XYZ. A null url, or a url without a marker, gives null.
     */
    private fun extractYouTubeVideoId(url: String?): String? {
        val pattern = "(?<=watch\\?v=|/videos/|embed/|youtu.be/|/v/|/e/|watch\\?v%3D|watch\\?feature=player_embedded&v=|%2Fvideos%2F|embed%2F|youtu.be%2F|%2Fv%2F)[^#&?\\n]*"
        url?.let {
            val regex = Regex(pattern)
            // The match can be empty, for example when embed/ is followed directly by ?, so the
            // caller checks for empty as well as for null.
            return regex.find(it)?.value
        }
        return null
    }

    /**
     * Always adds one image layout to parent. The caption is shown only when it is not empty, and
     * loading is skipped when imageUrl is null.
     */
    private fun addImageView(imageUrl: String?, caption: String?, parent: ViewGroup) {
        HtmlImgLayoutBinding.inflate(
            LayoutInflater.from(context),
            binding.root,
            false
        ).apply {
            val image = ivPicNews
            val text = tvImage
            if (!caption.isNullOrEmpty()) {
                text.show(true)
                text.text = caption
            } else {
                text.show(false)
            }
            if (imageUrl != null) {
                image.loadImageOrSvg(imageUrl)
            }
            parent.addView(root)
        }
    }

    /**
     * A button appears only when it has a non-empty title. A tap reaches clickInShortcodeButton
     * only when id parses as a Long; otherwise the tap does nothing.
     */
    private fun addShortCodeButtons(buttonText: String?, id: String?, parent: ViewGroup) {
        if (!buttonText.isNullOrEmpty()) {
            ShortCodeBtnLayoutBinding.inflate(
                LayoutInflater.from(context),
                binding.root,
                false
            ).apply {
                 val text = buttonActionBottom
                 text.text = buttonText
                 text.setOnClickListener {
                     id?.toLongOrNull()?.let { buttonId -> clickInShortcodeButton(buttonId) }
                 }
                parent.addView(root)
            }
        }
    }

    /**
     * A banner appears only for a non-empty id. A numeric id lets the host fill the views and
     * wires the play button, the input and the whole banner to their callbacks.
     */
    private fun addShortCodeBanners(id: String?, parent: ViewGroup) {
        if (!id.isNullOrEmpty()) {
            ShortCodeBannerLayoutBinding.inflate(
                LayoutInflater.from(context),
                binding.root,
                false
            ).apply {
                // Once toIntOrNull has succeeded, toInt and toLong on the same string cannot fail.
                if (id.toIntOrNull() != null) {
                    getDataBookmakerShortCodeBanner(id.toInt(), headerImage, headerImageSupport, sum, bonusInfoTxt)
                    playBtn.setOnClickListener {
                        clickInShortcodeBookmakerBanner(id.toInt())
                    }
                    input.setOnClickListener {
                        bannerInputClick(id.toLong())
                    }
                    root.setOnClickListener {
                        bannerInputClick(id.toLong())
                    }
                } else {
                    // An id that is not numeric is shown as an H2 title placed before the banner.
                    // The banner is still added below it, with no data and no click listeners.
                    addTitleViewH2(id, parent)
                }

                parent.addView(root)
            }
        }
    }


    /**
     * Always adds a bet card, whatever its attributes. A numeric id lets the host fill the logo
     * and the button, and a non-numeric id is also shown as an H2 title above the card. A null
     * title, note or odds leaves that text empty.
     */
    private fun addShortCodeBets(id: String?, odds: String?, note: String?, title: String?, parent: ViewGroup) {
        ShortCodeBetLayoutBinding.inflate(
            LayoutInflater.from(context),
            binding.root,
            false
        ).apply {
            // The logo and the odds live in the nested finalBookOddsView and are reached through
            // its own binding.
            val bookmakerLogo = finalBookOddsView.binding.bookmakerLogo
            if (!id.isNullOrEmpty()) {
                if (id.toIntOrNull() != null) {
                    getDataBookmaker(id.toInt(), bookmakerLogo, betBtn)
                } else {
                    addTitleViewH2(id, parent)
                }
            }
            val oddsTv = finalBookOddsView.binding.oddsTv
            titleBet.text = title
            noteBet.text = note
            oddsTv.text = odds

            // Without a note, both the fire icon and the note text are hidden.
            if (note.isNullOrEmpty()) {
                iconFire.show(false)
                noteBet.show(false)
            }

            // The odds area passes the raw id string, while the bet button below needs the id to
            // parse as a Long.
            finalBookOddsView.setOnClickListener {
                if (!id.isNullOrEmpty()) {
                    clickInShortcodeBetOdds(id)
                }
            }

            betBtn.setOnClickListener {
                if (!id.isNullOrEmpty()) {
                    id.toLongOrNull()?.let { clickInShortcodeBet(it) }
                }
            }

            parent.addView(root)
        }
    }

    /**
     * Adds a shimmering placeholder for an amp event and registers it in events, so that
     * updateAmpShortcodeView can fill it in later.
     */
    private fun addShortCodeAmpEvent(id: Int, parent: ViewGroup) {
        // The host callback runs before the binding is stored in events. An update delivered
        // synchronously from inside this callback finds no entry and is ignored.
        onAmpEventRequested?.invoke(id)
        ShortcodeAmpEventLayoutBinding.inflate(LayoutInflater.from(context), binding.root, false).apply {
            events[id] = this
            bkContainer.show(false)
            titleShimmer.startShimmer()
            bkShimmer.show(true)
            bkShimmer.startShimmer()
            parent.addView(root)
        }
    }

    /**
     * Looks up the placeholder by the pair's first value and passes the second value to show, so
     * true makes the card visible. An unknown id is ignored.
     */
    fun hideAmpShortcode(hide: Pair<Int, Boolean>) {
        events[hide.first]?.let {
            it.root.show(hide.second)
        }
    }

    /**
     * Fills the placeholder registered under event.singleEvent.id and stops its shimmers. It then
     * sets the teams, the status block, the bookmaker slots and the click handlers. An id with no
     * placeholder is ignored.
     */
    fun updateAmpShortcodeView(event: UIEventInfo) {
        events[event.singleEvent.id]?.apply {
            titleShimmer.show(false)
            titleShimmer.stopShimmer()
            bkShimmer.show(false)
            bkShimmer.stopShimmer()

            tournament.show(true)
            bkContainer.show(true)
            tournamentName.text = event.singleEvent.tournament.tournamentTitle
            tournamentLogo.loadImageOrSvg(event.singleEvent.tournament.tournamentLogo)
            // The first participant fills the left side and the last fills the right side, so a
            // single participant appears on both sides. When a logo is missing, the first letter
            // of the name is shown instead.
            if (event.singleEvent.participants.isNotEmpty()) {
                firstTeamNameTv.text = event.singleEvent.participants.firstOrNull()?.name ?: ""
                secondTeamNameTv.text = event.singleEvent.participants.lastOrNull()?.name ?: ""
                if (event.singleEvent.participants.firstOrNull()?.logo.isNullOrEmpty()) {
                    firstTeamLogoText.text = event.singleEvent.participants.firstOrNull()?.name.getFirstLetter()
                    firstTeamLogo.show(false)
                    firstTeamLogoText.show(true)
                } else {
                    firstTeamLogo.show(true)
                    firstTeamLogoText.show(false)
                    firstTeamLogo.loadImageOrSvg(event.singleEvent.participants.firstOrNull()?.logo ?: "")
                }
                if (event.singleEvent.participants.lastOrNull()?.logo.isNullOrEmpty()) {
                    secondTeamLogoText.text = event.singleEvent.participants.lastOrNull()?.name.getFirstLetter()
                    secondTeamLogo.show(false)
                    secondTeamLogoText.show(true)
                } else {
                    secondTeamLogo.show(true)
                    secondTeamLogoText.show(false)
                    secondTeamLogo.loadImageOrSvg(event.singleEvent.participants.lastOrNull()?.logo ?: "")
                }
            }
            firstTeamContainer.show(true)
            secondTeamContainer.show(true)

            // Matches the odds' team ids to participant ids, because the scores refer to
            // participants. An unmatched team keeps 0, and no score entry carries that participant
            // id unless one happens to equal 0.
            var firstTeamId: Long = 0
            var secondTeamId: Long = 0
            for (i in event.newOdds.participants.indices) {
                if (event.newOdds.participants[i].teamId == event.odds.firstTeamId) {
                    firstTeamId = event.newOdds.participants[i].id
                }
                if (event.newOdds.participants[i].teamId == event.odds.secondTeamId) {
                    secondTeamId = event.newOdds.participants[i].id
                }
            }

            var firstGoals = 0
            var secondGoals = 0
            var currGoals = event.newOdds.scores.size
            // The status chooses what is shown: the date for expected events, the score with
            // period or minute for live and paused events, the struck-through time for moved
            // events, and the final score for finished ones.
            when {
                event.newOdds.statusId == StatusesEvent.EXPECTED.id -> {
                    scoreTv.show(false)
                    periodTv.show(false)
                    matchDay.show(true)
                    matchTime.show(true)
                    liveImgBig.show(false)
                    // The friendly date string is split at its first dot: the part before it is
                    // the day and the part after it is the time. For "A.B", the day is A and the
                    // time is B.
                    matchDay.text = event.singleEvent.eventDate
                        ?.toFriendlyDateString(context)
                        ?.substringBefore(".")
                    matchTime.text = event.singleEvent.eventDate
                        ?.toFriendlyDateString(context)
                        ?.substringAfter(".")
                }
                event.newOdds.statusId == StatusesEvent.LIVE.id -> {
                    matchDay.show(false)
                    matchTime.show(false)
                    scoreTv.show(true)
                    periodTv.show(true)
                    liveImgBig.show(true)
                    // A minute of 0 or null shows just "Live"; any other minute is added through
                    // the apostrophe string resource.
                    if (event.newOdds.gameMinute != null && event.newOdds.gameMinute != 0) {
                        liveImgBig.text = "Live " + context.getString(R.string.apostrophe, event.newOdds.gameMinute)
                    } else {
                        liveImgBig.text = "Live"
                    }
                    // The period label comes from the highest period number among the scores; with
                    // no scores, -1 is passed instead.
                    periodTv.text = Constants.setPeriodTxt(event.newOdds.scores.sortedByDescending { it.period }.firstOrNull()?.period
                        ?: -1)
                    // Only scores in the five full-game periods count, and a later matching entry
                    // overwrites an earlier one. For example, with first team participant 11, the
                    // entries (full game, 11, 2) and (full game, 12, 1) give 2 for the first team
                    // and 1 for the second, when 12 is the second team's participant id.
                    for (i in 0 until currGoals) {
                        if (event.newOdds.scores[i].period == PeriodEvents.FULL_GAMES.id ||
                            event.newOdds.scores[i].period == PeriodEvents.FULL_GAMES2.id ||
                            event.newOdds.scores[i].period == PeriodEvents.FULL_GAMES3.id ||
                            event.newOdds.scores[i].period == PeriodEvents.FULL_GAMES4.id ||
                            event.newOdds.scores[i].period == PeriodEvents.FULL_GAMES5.id
                        ) {
                            if (event.newOdds.scores[i].participantId == firstTeamId) {
                                firstGoals = event.newOdds.scores[i].value
                            }
                            if (event.newOdds.scores[i].participantId == secondTeamId) {
                                secondGoals = event.newOdds.scores[i].value
                            }
                        }
                    }
                    scoreTv.text = context.getString(R.string.from_to_goals, firstGoals, secondGoals)
                }
                event.newOdds.statusId == StatusesEvent.PAUSE.id -> {
                    matchDay.show(false)
                    matchTime.show(false)
                    scoreTv.show(true)
                    periodTv.show(true)
                    liveImgBig.show(false)
                    periodTv.text = context.getString(R.string.event_pause)
                    for (i in 0 until currGoals) {
                        // As in the live state, only scores of the full-game periods count.
                        if (event.newOdds.scores[i].period == PeriodEvents.FULL_GAMES.id ||
                            event.newOdds.scores[i].period == PeriodEvents.FULL_GAMES2.id ||
                            event.newOdds.scores[i].period == PeriodEvents.FULL_GAMES3.id ||
                            event.newOdds.scores[i].period == PeriodEvents.FULL_GAMES4.id ||
                            event.newOdds.scores[i].period == PeriodEvents.FULL_GAMES5.id
                        ) {
                            if (event.newOdds.scores[i].participantId == firstTeamId) {
                                firstGoals = event.newOdds.scores[i].value
                            }
                            if (event.newOdds.scores[i].participantId == secondTeamId) {
                                secondGoals = event.newOdds.scores[i].value
                            }
                        }
                    }
                    scoreTv.text = context.getString(R.string.from_to_goals, firstGoals, secondGoals)
                }
                event.newOdds.statusId == StatusesEvent.MOVED.id -> {
                    matchDay.show(false)
                    matchTime.show(false)
                    scoreTv.show(true)
                    periodTv.show(true)
                    periodTv.text = context.getString(R.string.event_moved)
                    // For a moved event, the score slot shows the time part of the date with a
                    // line through it.
                    val strikeString =
                        SpannableString(event.singleEvent.eventDate?.toFriendlyDateString(context)?.substringAfter("."))
                    strikeString.setSpan(StrikethroughSpan(), 0, strikeString.length, 0)
                    scoreTv.text = strikeString
                }
                // All three end states show the exited label, the day part of the date and the
                // last full-game score.
                event.newOdds.statusId == StatusesEvent.FINISHED.id ||
                        event.newOdds.statusId == StatusesEvent.ENDED_AFTER_EXTRA_TIME.id ||
                        event.newOdds.statusId == StatusesEvent.ENDED_AFTER_PENALTIES.id -> {
                    matchDay.show(true)
                    matchTime.show(false)
                    scoreTv.show(true)
                    periodTv.show(false)
                    matchDayClosed.show(true)
                    matchDay.text = context.getString(R.string.exited)
                    currGoals = event.newOdds.scores.size
                    var fullTimeFirstGoals: Int
                    var fullTimeSecondGoals: Int
                    var fullTimeFirst = 0
                    var fullTimeSecond = 0
                    for (i in 0 until currGoals) {
                        if (event.newOdds.scores[i].period == PeriodEvents.FULL_GAMES.id ||
                            event.newOdds.scores[i].period == PeriodEvents.FULL_GAMES2.id ||
                            event.newOdds.scores[i].period == PeriodEvents.FULL_GAMES3.id ||
                            event.newOdds.scores[i].period == PeriodEvents.FULL_GAMES4.id ||
                            event.newOdds.scores[i].period == PeriodEvents.FULL_GAMES5.id
                        ) {
                            if (event.newOdds.scores[i].participantId == firstTeamId) {
                                fullTimeFirst = event.newOdds.scores[i].value
                            }
                            if (event.newOdds.scores[i].participantId == secondTeamId) {
                                fullTimeSecond = event.newOdds.scores[i].value
                            }
                        }
                    }

                    fullTimeFirstGoals = fullTimeFirst
                    fullTimeSecondGoals = fullTimeSecond
                    matchDayClosed.text =
                        event.singleEvent.eventDate?.toFriendlyDateString(context)?.substringBefore(".")
                    firstGoals = fullTimeFirstGoals
                    secondGoals = fullTimeSecondGoals
                    scoreTv.text = context.getString(R.string.from_to_goals, firstGoals, secondGoals)
                }
                else -> {
                    matchDay.show(true)
                    matchTime.show(true)
                    scoreTv.show(false)
                    periodTv.show(false)
                    matchDay.text = event.singleEvent.eventDate?.toFriendlyDateString(context)?.substringBefore(".")
                    matchTime.text = event.singleEvent.eventDate?.toFriendlyDateString(context)?.substringAfter(".")
                }
            }

            // Two coupons fill the first and third slots and hide the middle one. Three coupons
            // fill all three slots. Any other count hides the bookmaker row.
            when (event.singleEvent.coupons.size) {
                2 -> {
                    event.singleEvent.coupons.firstOrNull()?.let {
                        firstBookmaker.setData(it, event.singleEvent.id)
                    }
                    event.singleEvent.coupons.getOrNull(1)?.let {
                        thirdBookmaker.setData(it, event.singleEvent.id)
                    }
                    secondBookmaker.show(false)
                    bkContainer.show(true)
                }
                3 -> {
                    event.singleEvent.coupons.firstOrNull()?.let {
                        firstBookmaker.setData(it, event.singleEvent.id)
                    }
                    event.singleEvent.coupons.getOrNull(1)?.let {
                        secondBookmaker.setData(it, event.singleEvent.id)
                    }
                    event.singleEvent.coupons.getOrNull(2)?.let {
                        thirdBookmaker.setData(it, event.singleEvent.id)
                    }
                    bkContainer.show(true)
                }
                else -> {
                    bkContainer.show(false)
                }
            }

            // Each slot's clicks are forwarded unchanged to clickBkBet, and they are set on every
            // update.
            firstBookmaker.onBkClick = { couponId, referralUrl, coef, bookmakerId ->
                clickBkBet(couponId, referralUrl, coef, bookmakerId)
            }

            secondBookmaker.onBkClick = { couponId, referralUrl, coef, bookmakerId ->
                clickBkBet(couponId, referralUrl, coef, bookmakerId)
            }

            thirdBookmaker.onBkClick = { couponId, referralUrl, coef, bookmakerId ->
                clickBkBet(couponId, referralUrl, coef, bookmakerId)
            }

            root.setOnClickListener { clickInShortcodeAmp(
                event.singleEvent.id,
                event.singleEvent.eventEeId.toInt(),
                Constants.searchEventsSportCategory[1].id
            ) }

        }
    }

    /**
     * Builds a TableLayout with one TableRow per entry of tableData and one TextView cell per
     * string. The result is added to container, and none of its text goes into
     * combinedSpannableStringBuilder.
     */
    private fun addTableView(
        context: Context,
        tableData: List<List<String>>,
        container: ViewGroup
    ) {
        // All three sizes come from dimension resources as pixel values, so the cells scale with
        // screen density.
        val cellMinHeight = context.resources.getDimensionPixelSize(R.dimen.table_item_vertical_padding)
        val cellMinWidth = context.resources.getDimensionPixelSize(R.dimen.table_item_horizontal_padding)
        val cellMinWidthInDp = context.resources.getDimensionPixelSize(R.dimen.table_item_min_width)
        val screenWidth = context.resources.displayMetrics.widthPixels
        HtmlTableLayoutBinding.inflate(
            LayoutInflater.from(context),
            container,
            false
        ).apply {

            tableData.forEachIndexed { rowIndex, rowData ->
                val tableRow = TableRow(context)

                for (cellData in rowData) {
                    createTableItem(
                        context = context,
                        tableItemText = cellData,
                        rowIndex = rowIndex,
                        verticalPadding = cellMinHeight,
                        horizontalPadding = cellMinWidth,
                        minWidthInDp = cellMinWidthInDp,
                        screenWidth = screenWidth
                    ).also { cell ->
                        tableRow.addView(cell)
                    }
                }

                tableLayout.addView(tableRow)
            }
        }.also { container.addView(it.root) }
    }

    /**
     * Creates one table cell. Its width lies between minWidthInDp and a third of the screen, and
     * it stretches to the row's height.
     */
    private fun createTableItem(
        context: Context,
        tableItemText: String,
        rowIndex: Int,
        verticalPadding: Int,
        horizontalPadding: Int,
        minWidthInDp: Int,
        screenWidth: Int
    ): TextView {
        // A screen 1080 px wide gives cells at most 360 px wide.
        val maxWidthInPx: Int = screenWidth / 3
        return TextView(context).apply {
            text = tableItemText
            background = ContextCompat.getDrawable(context, R.drawable.bg_table_item)
            minWidth = minWidthInDp
            this.maxWidth = maxWidthInPx
            setTextColor(ContextCompat.getColor(context, R.color.black))
            setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            gravity = Gravity.CENTER_VERTICAL

            layoutParams = TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.MATCH_PARENT
            )

            // The first row, whether made of th or td cells, is bold, and its flat gray color
            // replaces the drawable background set above.
            if (rowIndex == 0) {
                setTypeface(null, Typeface.BOLD)
                setBackgroundColor(ContextCompat.getColor(context, R.color.gray_100))
            }
        }
    }


    /**
     * Returns the first title='...' value in the shortcode text, which cannot contain a single
     * quote. A null input or no match gives null.
     */
    private fun extractTitleFromShortCode(input: String?): String? {
        input?.let {
            val pattern = Pattern.compile("title='([^']+)'")
            val matcher = pattern.matcher(input)
            return if (matcher.find()) {
                matcher.group(1)
            } else null
        }
        return null
    }

    /**
     * Returns the first id='...' value as a string. Unlike the amp_event regex, it accepts any
     * characters except a quote.
     */
    private fun extractIdFromShortCode(input: String?): String? {
        input?.let {
            val pattern = Pattern.compile("id='([^']+)'")
            val matcher = pattern.matcher(input)
            return if (matcher.find()) {
                matcher.group(1)
            } else null
        }
        return null
    }

    /**
     * Like the other extractors, but it uses Kotlin's Regex. The pattern needs at least one
     * character, so an empty odds value gives null.
     */
    private fun extractOddsFromShortCode(input: String?): String? {
        input?.let {
            val oddsRegex = Regex("""odds='([^']+)'""")
            val oddsValue = oddsRegex.find(it)?.groups?.get(1)?.value
            return oddsValue?.takeIf { it.isNotEmpty() }
        }
        return null
    }


    /**
     * Returns the first note='...' value, or null when the input is null or there is no match.
     */
    private fun extractNoteFromShortCode(input: String?): String? {
        input?.let {
            val pattern = Pattern.compile("note='([^']+)'")
            val matcher = pattern.matcher(input)
            return if (matcher.find()) {
                matcher.group(1)
            } else null
        }
        return null
    }

    /**
     * Searches only the direct children of this view, newest first, and returns the last one that
     * is a TextView. Returns null if there is none.
     */
    fun lastTextView(): TextView? {
        for (i in childCount - 1 downTo 0) {
            val view = getChildAt(i)
            if (view is TextView) {
                return view
            }
        }
        return null
    }

    /**
     * Always adds a paragraph layout, even for an empty span, in which case its text is hidden. A
     * newline is added to combinedSpannableStringBuilder in either case. Tapping the text calls
     * onParagraphTextClick, and links inside it still receive their own taps.
     */
    private fun createDefaultParagraph(span: SpannableStringBuilder, container: ViewGroup) {
        HtmlParagraphLayoutBinding.inflate(
            LayoutInflater.from(context),
            binding.root,
            false
        ).apply {
            val text = tvText
            text.visibility = if (span.isNotEmpty()) View.VISIBLE else View.GONE
            tvText.text = span
            tvText.setOnClickListener {
                onParagraphTextClick()
            }
            tvText.movementMethod = LinkMovementMethod.getInstance()
            combinedSpannableStringBuilder.append(span)
            combinedSpannableStringBuilder.append("\n")
            container.addView(root)
        }
    }

    private fun createEndingParagraph(span: SpannableStringBuilder, container: ViewGroup) {
        if (span.isNotEmpty()) {
            HtmlEndingParagraphViewBinding.inflate(
                LayoutInflater.from(context),
                binding.root,
                false
            ).apply {
                topic.text = span
                topic.movementMethod = LinkMovementMethod.getInstance()
                combinedSpannableStringBuilder.append(span)
                combinedSpannableStringBuilder.append("\n")
                container.addView(root)
            }
        }
    }

    /**
     * A span that is exactly the heading text "Пример подсчета:" is shown as a default paragraph.
     * Any other non-empty span uses the counting-example layout.
     */
    private fun createCountingExampleParagraph(span: SpannableStringBuilder, container: ViewGroup) {
        if (span.isNotEmpty()) {
            when (span.toString()) {
                "Пример подсчета:" -> {
                    createDefaultParagraph(span, container)
                }
                else -> {
                    HtmlCountingExampleParagraphBinding.inflate(
                        LayoutInflater.from(context),
                        binding.root,
                        false
                    ).apply {
                        // Only the shown text loses the heading prefix, including its trailing
                        // space; combinedSpannableStringBuilder keeps the whole span. "Пример
                        // подсчета: 2+2" is shown as "2+2".
                        topic.text = span.removePrefix("Пример подсчета: ")
                        topic.movementMethod = LinkMovementMethod.getInstance()
                        combinedSpannableStringBuilder.append(span)
                        combinedSpannableStringBuilder.append("\n")
                        container.addView(root)
                    }
                }
            }
        }
    }

    // =================================================================================================================

    /**
     * Рекурсивно ищет первый элемент в [content.childNodes], который содержит **не пустой [UIContent.text]**.
     */
    private fun extractSpoilerTitle(content: UIContent): UIContent? {
        (content.childNodes ?: listOf(content)).forEach { childNode ->
            childNode.childNodes?.also { children ->
                if (children.isNotEmpty()) {
                    // A child with non-empty childNodes is searched first, and the search moves on
                    // when nothing is found there. For a title div with children p (holding only
                    // an empty text) and text "Q", the p gives nothing, so "Q" is returned. A node
                    // without children checks only itself.
                    extractSpoilerTitle(childNode)?.also { return it }
                }
            }

            if (childNode.type == "text" && !childNode.text.isNullOrEmpty()) {
                return childNode
            }
        }

        return null
    }

    /**
     * Создаёт спойлер, только если найдены и заголовок, и тело.
     */
    private fun createSpoilerView(
        titleText: UIContent?,
        bodyView: View?,
        parent: ViewGroup?
    ) {
        // bodyView must have no parent here, because adding a view that already has one throws
        // IllegalStateException; addSpoilerView builds the body in a group that it never attaches.
        if (titleText == null || bodyView == null) return

        val container: ViewGroup = parent ?: binding.root

        HtmlSpoilerLayoutBinding
            .inflate(LayoutInflater.from(context), container, false)
            .apply {
                val titleString = SpannableStringBuilder()
                // The title node goes through the same joining as paragraph text, so a bold or em
                // title keeps its styling.
                joinParagraphTexts(titleText, titleString, container)
                spoilerView.apply {
                    setTitleText(titleString)
                    setBodyView(bodyView)
                }

                combinedSpannableStringBuilder.append(titleString)
                combinedSpannableStringBuilder.append("\n")
            }
            .also { container.addView(it.root) }
    }

    // =================================================================================================================

    /**
     * Рекурсивно ищет первый элемент в [content.childNodes], который содержит **не пустой [UIContent.text]**.
     */
    private fun extractImportantInfoEmoji(content: UIContent): UIContent? {
        (content.childNodes ?: listOf(content)).forEach { childNode ->
            childNode.childNodes?.also { children ->
                if (children.isNotEmpty()) {
                    extractImportantInfoEmoji(childNode)?.also { return it }
                }
            }

            if (childNode.type == "text" && !childNode.text.isNullOrEmpty()) {
                return childNode
            }
        }

        return null
    }

    /**
     * Создаёт блок важной информации, только если найдено тело; эмодзи необязателен.
     */
    private fun createImportantInfoView(
        emojiText: UIContent?,
        bodyView: View?,
        parent: ViewGroup?
    ) {
        // Without a body nothing is added, even when an emoji was found.
        if (bodyView == null) return

        val emojiString = SpannableStringBuilder()
        val container: ViewGroup = parent ?: binding.root
        if (emojiText != null) {
            joinParagraphTexts(emojiText, emojiString, container)
        }

        HtmlImportantInfoLayoutBinding
            .inflate(LayoutInflater.from(context), container, false)
            .apply {
                tvEmoji.show(emojiString.isNotEmpty())
                tvEmoji.text = emojiString
                // The body group has no parent yet, because addImportantInfoView built it without
                // attaching it.
                bodyContent.addView(bodyView)

                combinedSpannableStringBuilder.append(emojiString)
                combinedSpannableStringBuilder.append("\n")
            }
            .also { container.addView(it.root) }
    }
}

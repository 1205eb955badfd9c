/*
 * Turns one match broadcast event into the content of a RecyclerView row. bind passes the
 * UIBroadcast to bindData, which picks a fixed layout by event type: icon or time badge, badge
 * background, title color, comment and up to two player lines. bindData packs that layout into a
 * new Data value and hands it straight back to a callback in bind, which writes each value into
 * the views. Data is the only thing passed between the two steps, and it is not kept after the
 * call. Because the holder is reused for other rows, bind sets the visibility of every section on
 * every call.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.broadcasts.viewholders

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.syvevo.domain.model.broadcasts.UIBroadcast
import ru.syvevo.domain.model.dictionaries.odds.timeline.DicTimelineTypes
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.BroadcastItemBinding
import ru.syvevo.rbforecasts.extensions.getPersonName
import ru.syvevo.rbforecasts.extensions.setBackgroundResourceDrawable
import ru.syvevo.rbforecasts.extensions.setImageResourceOrEmpty
import ru.syvevo.rbforecasts.extensions.setTextResourceColor

/**
 * Holds the generated binding for one row. The same instance is rebound to different items as the
 * list scrolls, so each bind has to overwrite what the previous item set.
 */
class BroadcastItemViewHolder(
    private val binding: BroadcastItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Every branch in bindData calls the callback exactly once and synchronously, so all the view
     * updates below finish before bind returns.
     */
    fun bind(item: UIBroadcast) {
        bindData(item) { data ->
            binding.icon.isVisible = data.isIcon
            // iconResId is nullable. It is null in every branch where isIcon is false, so the
            // hidden icon receives a null id.
            binding.icon.setImageResourceOrEmpty(data.iconResId)
            //time
            binding.time.isVisible = data.isTime
            // The text is assigned even when the badge is hidden; MATCH_STARTED passes timeText
            // while isTime is false.
            binding.time.text = data.time
            // The badge drawable and the title color on the title line come as a pair per type:
            // gray for most events, green for goals, yellow for a yellow card, red for red and
            // yellow-red cards, and blue for penalty awarded, penalty missed and VAR.
            binding.time.setBackgroundResourceDrawable(data.drawableTimeResId)
            //title
            binding.title.text = data.title
            binding.title.setTextResourceColor(data.colorTimeTitleResId)
            //comment
            binding.comment.isVisible = data.comment.isNotEmpty()
            binding.comment.text = data.comment
            //players
            binding.divider.isVisible = data.isPlayers
            binding.players.isVisible = data.isPlayers
            // Player texts and icons are written only inside this block. When isPlayers is false,
            // the player1 and player2 views keep whatever the previously bound item left, and only
            // the divider and players visibility changes.
            if (data.isPlayers) {
                // Each player icon follows its own flag, while the name and team texts are set
                // regardless. A player whose flag is false still gets its usually empty strings.
                binding.player1.icon.isVisible = data.isPlayer1
                // The id can be null, as for the second corner-kick player or a goal with zero
                // main-player count.
                binding.player1.icon.setImageResourceOrEmpty(data.iconPlayer1ResId)
                binding.player1.playerName.text = data.namePlayer1
                binding.player1.playerTeam.text = data.teamPlayer1
                binding.player2.icon.isVisible = data.isPlayer2
                binding.player2.icon.setImageResourceOrEmpty(data.iconPlayer2ResId)
                binding.player2.playerName.text = data.namePlayer2
                binding.player2.playerTeam.text = data.teamPlayer2
            }
        }
    }

    companion object {
        /**
         * Serves both as the Data default for strings and as the fallback whenever a nullable
         * source value is null.
         */
        private const val EMPTY = ""
    }
    /**
     * One flat set of view values per row. The resource-id Ints and the Booleans have no defaults,
     * so every construction in bindData must supply them; the strings fall back to EMPTY.
     */
    data class Data(
        var isIcon: Boolean,
        var iconResId: Int?,
        var isTime: Boolean,
        var time: String = EMPTY,
        var title: String = EMPTY,
        var drawableTimeResId: Int,
        var colorTimeTitleResId: Int,
        var comment: String = EMPTY,
        var isPlayer1: Boolean,
        var iconPlayer1ResId: Int?,
        var namePlayer1: String = EMPTY,
        var teamPlayer1: String = EMPTY,
        var isPlayer2: Boolean,
        var iconPlayer2ResId: Int?,
        var namePlayer2: String = EMPTY,
        var teamPlayer2: String = EMPTY,
        var homeName: String = EMPTY,
        var awayName: String = EMPTY,
        var homeScore: String = EMPTY,
        var awayScore: String = EMPTY
    ) {
        /**
         * Computed on each read from the current values, because all fields are var and can change
         * after construction.
         */
        val isPlayers: Boolean
            get() {
                // True only when at least one of the four player strings is non-empty and at least
                // one player flag is set. For example, a corner with both names and teams empty
                // gives false despite both flags being true. A goal whose scorer is "X" gives
                // isPlayer1 true, so the block shows.
                return (namePlayer1.isEmpty() && teamPlayer1.isEmpty() && namePlayer2.isEmpty() && teamPlayer2.isEmpty()).not() && (isPlayer1 || isPlayer2)
            }
    }

    /**
     * Maps the event type to a Data layout and passes it to onBinding. Types not listed below fall
     * into the final else branch.
     */
    private fun bindData(uiBroadcast: UIBroadcast, onBinding: (Data) -> Unit) {
        // Matches the type against the DicTimelineTypes constants one branch at a time; each
        // branch builds one complete Data.
        when (uiBroadcast.type) {
            //Начало матча
            DicTimelineTypes.MATCH_STARTED -> {
                // Whistle icon, no time badge and no player lines. The comment still shows when
                // present.
                onBinding(
                    Data(
                        isIcon = true,
                        iconResId = R.drawable.ic_broadcast_whistle,
                        isTime = false,
                        time = uiBroadcast.timeText,
                        title = uiBroadcast.title,
                        drawableTimeResId = R.drawable.bg_gray_600_radius_4,
                        colorTimeTitleResId = R.color.gray_600,
                        comment = uiBroadcast.comment ?: EMPTY,
                        isPlayer1 = false,
                        iconPlayer1ResId = null,
                        namePlayer1 = EMPTY,
                        teamPlayer1 = EMPTY,
                        isPlayer2 = false,
                        iconPlayer2ResId = null,
                        namePlayer2 = EMPTY,
                        teamPlayer2 = EMPTY
                    )
                )
            }
            //Повреждение игрока
            DicTimelineTypes.INJURY -> {
                // A single player line from personMain and teamMain with the injury icon.
                // isPlayer1 is always true here, so whether the block shows rests on isPlayers,
                // that is, on whether a name or team was found.
                onBinding(
                    Data(
                        isIcon = false,
                        iconResId = null,
                        isTime = true,
                        time = uiBroadcast.timeText,
                        title = uiBroadcast.title,
                        drawableTimeResId = R.drawable.bg_gray_600_radius_4,
                        colorTimeTitleResId = R.color.gray_600,
                        comment = uiBroadcast.comment ?: EMPTY,
                        isPlayer1 = true,
                        iconPlayer1ResId = R.drawable.ic_broadcast_injury,
                        namePlayer1 = uiBroadcast.personMain?.let { it.getPersonName() } ?: EMPTY,
                        teamPlayer1 = uiBroadcast.teamMain?.name ?: EMPTY,
                        isPlayer2 = false,
                        iconPlayer2ResId = null,
                        namePlayer2 = EMPTY,
                        teamPlayer2 = EMPTY
                    )
                )
            }
            //Нарушение офсайда
            DicTimelineTypes.OFFSIDE -> {
                // Same layout and colors as INJURY; only the player icon differs.
                onBinding(
                    Data(
                        isIcon = false,
                        iconResId = null,
                        isTime = true,
                        time = uiBroadcast.timeText,
                        title = uiBroadcast.title,
                        drawableTimeResId = R.drawable.bg_gray_600_radius_4,
                        colorTimeTitleResId = R.color.gray_600,
                        comment = uiBroadcast.comment ?: EMPTY,
                        isPlayer1 = true,
                        iconPlayer1ResId = R.drawable.ic_broadcast_offside,
                        namePlayer1 = uiBroadcast.personMain?.let { it.getPersonName() } ?: EMPTY,
                        teamPlayer1 = uiBroadcast.teamMain?.name ?: EMPTY,
                        isPlayer2 = false,
                        iconPlayer2ResId = null,
                        namePlayer2 = EMPTY,
                        teamPlayer2 = EMPTY
                    )
                )
            }
            //Угловой
            DicTimelineTypes.CORNER_KICK -> {
                // The first line comes from the main person and team, the second from the
                // auxiliary ones. isPlayer2 is set, but its icon id is null.
                onBinding(
                    Data(
                        isIcon = false,
                        iconResId = null,
                        isTime = true,
                        time = uiBroadcast.timeText,
                        title = uiBroadcast.title,
                        drawableTimeResId = R.drawable.bg_gray_600_radius_4,
                        colorTimeTitleResId = R.color.gray_600,
                        comment = uiBroadcast.comment ?: EMPTY,
                        isPlayer1 = true,
                        iconPlayer1ResId = R.drawable.ic_broadcast_corner_kick,
                        namePlayer1 = uiBroadcast.personMain?.let { it.getPersonName() } ?: EMPTY,
                        teamPlayer1 = uiBroadcast.teamMain?.name ?: EMPTY,
                        isPlayer2 = true,
                        iconPlayer2ResId = null,
                        namePlayer2 = uiBroadcast.personAuxiliary?.let { it.getPersonName() } ?: EMPTY,
                        teamPlayer2 = uiBroadcast.teamAuxiliary?.name ?: EMPTY
                    )
                )
            }
            //Гол
            DicTimelineTypes.SCORE_CHANGE -> {
                // Picks the scorer icon from the main player's count. Example: a count of 3
                // outside a penalty period gives goal_3, and a count of 7 gives goal_5.
                val icon = when {
                    // Checked first, so during a penalty period the count is ignored and the
                    // single-goal icon is always used.
                    uiBroadcast.isPeriodPenalty -> R.drawable.ic_broadcast_goal_1
                    // A count of zero leaves the scorer without an icon. Negative counts reach the
                    // else branch and also give null.
                    uiBroadcast.countPlayerMain == 0 -> null
                    uiBroadcast.countPlayerMain == 1 -> R.drawable.ic_broadcast_goal_1
                    uiBroadcast.countPlayerMain == 2 -> R.drawable.ic_broadcast_goal_2
                    uiBroadcast.countPlayerMain == 3 -> R.drawable.ic_broadcast_goal_3
                    uiBroadcast.countPlayerMain == 4 -> R.drawable.ic_broadcast_goal_4
                    uiBroadcast.countPlayerMain == 5 -> R.drawable.ic_broadcast_goal_5
                    // Counts above five reuse the five-goal icon.
                    uiBroadcast.countPlayerMain > 5 -> R.drawable.ic_broadcast_goal_5
                    else -> null
                }
                // The four strings are computed once so the same values feed both the texts and
                // the player flags below.
                val namePlayer1 = uiBroadcast.personMain?.let { it.getPersonName() } ?: EMPTY
                val teamPlayer1 = uiBroadcast.teamMain?.name ?: EMPTY
                val namePlayer2 = uiBroadcast.personAuxiliary?.let { it.getPersonName() } ?: EMPTY
                val teamPlayer2 = uiBroadcast.teamAuxiliary?.name ?: EMPTY
                // The goal branch is the only one with the green badge and title color.
                onBinding(
                    Data(
                        isIcon = false,
                        iconResId = null,
                        isTime = true,
                        time = uiBroadcast.timeText,
                        title = uiBroadcast.title,
                        drawableTimeResId = R.drawable.bg_green_500_radius_4,
                        colorTimeTitleResId = R.color.green_500,
                        comment = uiBroadcast.comment ?: EMPTY,
                        isPlayer1 = namePlayer1.isNotEmpty() || teamPlayer1.isNotEmpty(),
                        iconPlayer1ResId = if (uiBroadcast.isAutoGoal) R.drawable.ic_broadcast_goal_auto else icon,
                        namePlayer1 = namePlayer1,
                        teamPlayer1 = teamPlayer1,
                        isPlayer2 = namePlayer2.isNotEmpty() || teamPlayer2.isNotEmpty(),
                        iconPlayer2ResId = R.drawable.ic_broadcast_assist,
                        namePlayer2 = namePlayer2,
                        teamPlayer2 = teamPlayer2
                    )
                )
            }
            //Замена
            DicTimelineTypes.SUBSTITUTION -> {
                // The order is reversed compared with the other branches. The auxiliary person is
                // the first line with the player-in icon, and the main person is the second line
                // with the player-out icon.
                onBinding(
                    Data(
                        isIcon = false,
                        iconResId = null,
                        isTime = true,
                        time = uiBroadcast.timeText,
                        title = uiBroadcast.title,
                        drawableTimeResId = R.drawable.bg_gray_600_radius_4,
                        colorTimeTitleResId = R.color.gray_600,
                        comment = uiBroadcast.comment ?: EMPTY,
                        isPlayer1 = true,
                        iconPlayer1ResId = R.drawable.ic_broadcast_player_in,
                        namePlayer1 = uiBroadcast.personAuxiliary?.let { it.getPersonName() } ?: EMPTY,
                        teamPlayer1 = uiBroadcast.teamAuxiliary?.name ?: EMPTY,
                        isPlayer2 = true,
                        iconPlayer2ResId = R.drawable.ic_broadcast_player_out,
                        namePlayer2 = uiBroadcast.personMain?.let { it.getPersonName() } ?: EMPTY,
                        teamPlayer2 = uiBroadcast.teamMain?.name ?: EMPTY
                    )
                )
            }
            //Начало перерыва
            DicTimelineTypes.BREAK_START -> {
                // Time and comment are forced to EMPTY, so the comment view is hidden even when
                // the event carries a comment.
                onBinding(
                    Data(
                        isIcon = true,
                        iconResId = R.drawable.ic_broadcast_whistle,
                        isTime = false,
                        time = EMPTY,
                        title = uiBroadcast.title,
                        drawableTimeResId = R.drawable.bg_gray_600_radius_4,
                        colorTimeTitleResId = R.color.gray_600,
                        comment = EMPTY,
                        isPlayer1 = false,
                        iconPlayer1ResId = null,
                        namePlayer1 = EMPTY,
                        teamPlayer1 = EMPTY,
                        isPlayer2 = false,
                        iconPlayer2ResId = null,
                        namePlayer2 = EMPTY,
                        teamPlayer2 = EMPTY
                    )
                )
            }
            //Желтая карточка
            DicTimelineTypes.YELLOW_CARD -> {
                // One player line with the yellow-card icon. The title uses a yellow color of a
                // different shade number than the badge drawable.
                onBinding(
                    Data(
                        isIcon = false,
                        iconResId = null,
                        isTime = true,
                        time = uiBroadcast.timeText,
                        title = uiBroadcast.title,
                        drawableTimeResId = R.drawable.bg_yellow_500_radius_4,
                        colorTimeTitleResId = R.color.yellow_600,
                        comment = uiBroadcast.comment ?: EMPTY,
                        isPlayer1 = true,
                        iconPlayer1ResId = R.drawable.ic_broadcast_y_card,
                        namePlayer1 = uiBroadcast.personMain?.let { it.getPersonName() } ?: EMPTY,
                        teamPlayer1 = uiBroadcast.teamMain?.name ?: EMPTY,
                        isPlayer2 = false,
                        iconPlayer2ResId = null,
                        namePlayer2 = EMPTY,
                        teamPlayer2 = EMPTY
                    )
                )
            }
            //Желтая-красная карточка
            DicTimelineTypes.YELLOW_RED_CARD -> {
                // Uses the same red badge and title color as RED_CARD and differs only in the
                // player icon.
                onBinding(
                    Data(
                        isIcon = false,
                        iconResId = null,
                        isTime = true,
                        time = uiBroadcast.timeText,
                        title = uiBroadcast.title,
                        drawableTimeResId = R.drawable.bg_red_700_radius_4,
                        colorTimeTitleResId = R.color.red_700,
                        comment = uiBroadcast.comment ?: EMPTY,
                        isPlayer1 = true,
                        iconPlayer1ResId = R.drawable.ic_broadcast_2y_card,
                        namePlayer1 = uiBroadcast.personMain?.let { it.getPersonName() } ?: EMPTY,
                        teamPlayer1 = uiBroadcast.teamMain?.name ?: EMPTY,
                        isPlayer2 = false,
                        iconPlayer2ResId = null,
                        namePlayer2 = EMPTY,
                        teamPlayer2 = EMPTY
                    )
                )
            }
            //Красная карточка
            DicTimelineTypes.RED_CARD -> {
                // One player line from personMain with the red-card icon.
                onBinding(
                    Data(
                        isIcon = false,
                        iconResId = null,
                        isTime = true,
                        time = uiBroadcast.timeText,
                        title = uiBroadcast.title,
                        drawableTimeResId = R.drawable.bg_red_700_radius_4,
                        colorTimeTitleResId = R.color.red_700,
                        comment = uiBroadcast.comment ?: EMPTY,
                        isPlayer1 = true,
                        iconPlayer1ResId = R.drawable.ic_broadcast_r_card,
                        namePlayer1 = uiBroadcast.personMain?.let { it.getPersonName() } ?: EMPTY,
                        teamPlayer1 = uiBroadcast.teamMain?.name ?: EMPTY,
                        isPlayer2 = false,
                        iconPlayer2ResId = null,
                        namePlayer2 = EMPTY,
                        teamPlayer2 = EMPTY
                    )
                )
            }
            //Конец матча
            DicTimelineTypes.MATCH_ENDED -> {
                // Builds the final score line. For example, home "A" with score 2 and away "B"
                // with score 1 gives "A 2:1 B" followed by a space and a newline.
                val ending = "${uiBroadcast.homeName} ${uiBroadcast.homeScore}:${uiBroadcast.awayScore} ${uiBroadcast.awayName} \n"
                // The score line is inserted between two fixed sentences. This text replaces
                // uiBroadcast.comment entirely for this event.
                val commentEnding = "Вот и всё, звучит финальный свисток!\n$ending" +
                        "С вами была команда Спортивного Вестника, до новых встреч!"
                // Whistle layout with no time badge and no player lines, so only the title and the
                // built comment show.
                onBinding(
                    Data(
                        isIcon = true,
                        iconResId = R.drawable.ic_broadcast_whistle,
                        isTime = false,
                        time = EMPTY,
                        title = uiBroadcast.title,
                        drawableTimeResId = R.drawable.bg_gray_600_radius_4,
                        colorTimeTitleResId = R.color.gray_600,
                        comment = commentEnding,
                        isPlayer1 = false,
                        iconPlayer1ResId = null,
                        namePlayer1 = EMPTY,
                        teamPlayer1 = EMPTY,
                        isPlayer2 = false,
                        iconPlayer2ResId = null,
                        namePlayer2 = EMPTY,
                        teamPlayer2 = EMPTY
                    )
                )
            }
            //Назначен пенальти
            DicTimelineTypes.PENALTY_AWARDED -> {
                // Blue layout with no player lines, even when the event names a person.
                onBinding(
                    Data(
                        isIcon = false,
                        iconResId = null,
                        isTime = true,
                        time = uiBroadcast.timeText,
                        title = uiBroadcast.title,
                        drawableTimeResId = R.drawable.bg_blue_600_radius_4,
                        colorTimeTitleResId = R.color.blue_600,
                        comment = uiBroadcast.comment ?: EMPTY,
                        isPlayer1 = false,
                        iconPlayer1ResId = null,
                        namePlayer1 = EMPTY,
                        teamPlayer1 = EMPTY,
                        isPlayer2 = false,
                        iconPlayer2ResId = null,
                        namePlayer2 = EMPTY,
                        teamPlayer2 = EMPTY
                    )
                )
            }
            //Пенальти пробит мимо
            DicTimelineTypes.PENALTY_MISSED -> {
                // Blue layout with one player line from personMain and the missed-penalty icon.
                onBinding(
                    Data(
                        isIcon = false,
                        iconResId = null,
                        isTime = true,
                        time = uiBroadcast.timeText,
                        title = uiBroadcast.title,
                        drawableTimeResId = R.drawable.bg_blue_600_radius_4,
                        colorTimeTitleResId = R.color.blue_600,
                        comment = uiBroadcast.comment ?: EMPTY,
                        isPlayer1 = true,
                        iconPlayer1ResId = R.drawable.ic_broadcast_penalty_missed,
                        namePlayer1 = uiBroadcast.personMain?.let { it.getPersonName() } ?: EMPTY,
                        teamPlayer1 = uiBroadcast.teamMain?.name ?: EMPTY,
                        isPlayer2 = false,
                        iconPlayer2ResId = null,
                        namePlayer2 = EMPTY,
                        teamPlayer2 = EMPTY
                    )
                )
            }
            //Решение VAR
            //Решение рефери по VAR
            DicTimelineTypes.VIDEO_ASSIST_REFEREE -> {
                // Same layout as PENALTY_AWARDED: blue badge and title, with no player lines.
                onBinding(
                    Data(
                        isIcon = false,
                        iconResId = null,
                        isTime = true,
                        time = uiBroadcast.timeText,
                        title = uiBroadcast.title,
                        drawableTimeResId = R.drawable.bg_blue_600_radius_4,
                        colorTimeTitleResId = R.color.blue_600,
                        comment = uiBroadcast.comment ?: EMPTY,
                        isPlayer1 = false,
                        iconPlayer1ResId = null,
                        namePlayer1 = EMPTY,
                        teamPlayer1 = EMPTY,
                        isPlayer2 = false,
                        iconPlayer2ResId = null,
                        namePlayer2 = EMPTY,
                        teamPlayer2 = EMPTY
                    )
                )
            }
            else -> {
                // For unlisted types the title is blanked and no player lines are built, so only
                // the gray time badge and any comment show.
                onBinding(
                    Data(
                        isIcon = false,
                        iconResId = null,
                        isTime = true,
                        time = uiBroadcast.timeText,
                        title = EMPTY,
                        drawableTimeResId = R.drawable.bg_gray_600_radius_4,
                        colorTimeTitleResId = R.color.gray_600,
                        comment = uiBroadcast.comment ?: EMPTY,
                        isPlayer1 = false,
                        iconPlayer1ResId = null,
                        namePlayer1 = EMPTY,
                        teamPlayer1 = EMPTY,
                        isPlayer2 = false,
                        iconPlayer2ResId = null,
                        namePlayer2 = EMPTY,
                        teamPlayer2 = EMPTY
                    )
                )
            }
        }
    }
}

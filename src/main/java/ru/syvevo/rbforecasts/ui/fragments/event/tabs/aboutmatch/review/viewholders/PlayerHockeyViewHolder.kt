/*
 * Renders one hockey match-review timeline entry into a RecyclerView row. bind picks the home or
 * away branch from the item's home flag. Each branch empties the shared container and hides the
 * period header. Then, by event type, it either fills the header through setHeaderView or inflates
 * a fresh side-specific row layout, sets its icons, minute and name lines, and adds it to the
 * container. Goal rows also get a colored score from setScoreData. Every bind rebuilds the row
 * from scratch, and the binding is the only field, so no per-item state survives between binds.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.review.viewholders

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.syvevo.domain.model.dictionaries.odds.timeline.DicTimelineTypes
import ru.syvevo.domain.model.dictionaries.odds.timeline.GoalTypes
import ru.syvevo.domain.model.lineups.UIMatchReview
import ru.syvevo.domain.model.timeline.UITimelineType
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.AwayHockeyPlayerGoalInfoBinding
import ru.syvevo.rbforecasts.databinding.HomeHockeyPlayerGoalInfoBinding
import ru.syvevo.rbforecasts.databinding.PlayerInfoBinding
import ru.syvevo.rbforecasts.extensions.getPersonNameNew
import ru.syvevo.rbforecasts.extensions.setMargins
import ru.syvevo.rbforecasts.extensions.show

/**
 * Holds one PlayerInfoBinding for the whole row. Each event row is a child binding inflated on
 * demand into binding.container, while the period header lives directly in binding.halfContainer,
 * so both places must be reset on every bind.
 */
class PlayerHockeyViewHolder(
    private val binding: PlayerInfoBinding
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Dispatches on item.home alone. A true value uses the Home* row layouts and the home score
     * coloring. Anything else goes to the away path, which is also the only path that draws period
     * headers.
     */
    fun bind(item: UIMatchReview) {
        if (item.home) setHomePlayerData(item)
        else setAwayPlayerData(item)
    }

    /**
     * Fills the row for an away-side event. Period-type events only show the header; the other
     * listed events inflate an AwayHockeyPlayerGoalInfoBinding, configure it and append it. Events
     * not listed leave the row with an empty container and a hidden header.
     */
    private fun setAwayPlayerData(review: UIMatchReview) {
        binding.apply {
            // Recycled holders still carry the child view from their previous item, so the
            // container is cleared before anything is added; without this, rows would accumulate
            // children.
            container.removeAllViews()
            // Hidden first so non-header events never show a stale header; setHeaderView turns it
            // back on for the period cases.
            halfContainer.show(false)
            when (review.event) {
                // All five period-like cases delegate to setHeaderView, which chooses the label by
                // event, so these branches add no child view.
                DicTimelineTypes.PERIOD_1 -> {
                    setHeaderView(review, root.context)
                }
                DicTimelineTypes.PERIOD_2 -> {
                    setHeaderView(review, root.context)
                }
                DicTimelineTypes.PERIOD_3 -> {
                    setHeaderView(review, root.context)
                }
                DicTimelineTypes.OVERTIME -> {
                    setHeaderView(review, root.context)
                }
                DicTimelineTypes.BULLET_TIME -> {
                    setHeaderView(review, root.context)
                }
                DicTimelineTypes.HOCKEY_GOAL -> {
                    // Inflating with the container as parent but attachToRoot false gives the
                    // child the container's layout params without attaching it; the explicit
                    // addView at the end of the branch does the attaching, after all fields are
                    // set.
                    val goalBinding = AwayHockeyPlayerGoalInfoBinding.inflate(
                        LayoutInflater.from(root.context),
                        container,
                        false
                    )
                    goalBinding.image.show(true)
                    goalBinding.image.setImageDrawable(
                        ContextCompat.getDrawable(
                            root.context,
                            R.drawable.ic_graph_info_hockey_goal
                        )
                    )
                    goalBinding.iconOkImg.show(false)
                    // With zero or one participant there is no assistant line, so the second line
                    // is hidden and the score gets a top margin to take its place.
                    if (review.participants.size <= 1) {
                        goalBinding.secondLineInfo.show(false)
                        // getDimension returns a float pixel value for the current density; toInt
                        // truncates it, and only the top margin is set, the other three sides
                        // being zero.
                        goalBinding.score.setMargins(0, root.context.resources.getDimension(R.dimen.space_16).toInt(),0,0)
                    }
                    goalBinding.imageSuspension.show(false)
                    // false selects the away coloring, which highlights the right-hand number of
                    // the formatted score.
                    setScoreData(
                        false,
                        scores = review.score,
                        context = root.context,
                        goalBinding.score
                    )
                    // Example: participants [Main A, Relation B, Auxiliary C] give first line "A"
                    // and second line "B + C". The loop walks in list order, so an Auxiliary
                    // placed before the Relation is overwritten when the Relation arrives.
                    review.participants.forEach {
                        if (it.timelineType == UITimelineType.Main) {
                            // A null person leaves getPersonNameNew uncalled and assigns null,
                            // which a TextView shows as empty text.
                            goalBinding.firstLineInfo.text =
                                it.person?.getPersonNameNew()
                        }
                        if (it.timelineType == UITimelineType.Relation) {
                            goalBinding.secondLineInfo.text =
                                it.person?.getPersonNameNew()
                        }
                        if (it.timelineType == UITimelineType.Auxiliary) {
                            // Appends to whatever the second line already holds. In a string
                            // template a null name renders as the literal text "null", and without
                            // a prior Relation the prefix is the layout's initial text.
                            goalBinding.secondLineInfo.text =
                                "${goalBinding.secondLineInfo.text} + ${it.person?.getPersonNameNew()}"
                        }
                    }
                    // Only these three goal types add a suffix. Example: second line "B + C"
                    // becomes "B + C - ", and the third line shows the enum constant name, such as
                    // POWERPLAY. Any other or null type leaves the third line as inflated.
                    when (review.typeGoal) {
                        GoalTypes.EMPTYNET -> {
                            goalBinding.secondLineInfo.text = "${goalBinding.secondLineInfo.text} - "
                            // typeGoal is non-null inside these branches, so the elvis fallback to
                            // an empty string is not reached here.
                            goalBinding.thirdLineInfo.text = "${review.typeGoal?.name ?: ""}"
                        }
                        GoalTypes.POWERPLAY -> {
                            goalBinding.secondLineInfo.text = "${goalBinding.secondLineInfo.text} - "
                            goalBinding.thirdLineInfo.text = "${review.typeGoal?.name ?: ""}"
                        }
                        GoalTypes.SHORTHANDED -> {
                            goalBinding.secondLineInfo.text = "${goalBinding.secondLineInfo.text} - "
                            goalBinding.thirdLineInfo.text = "${review.typeGoal?.name ?: ""}"
                        }
                    }
                    // review.time is shown as given, with no formatting applied here.
                    goalBinding.minute.text = review.time
                    // Only nullness is tested: any non-null value hides the connector line,
                    // whatever that value is; null leaves it as the layout defines it.
                    if (review.shouldShowLine != null) goalBinding.line.show(false)
                    container.addView(goalBinding.root)
                }
                // Missed shoot-out attempt: goal icon plus the miss badge in iconOkImg, the
                // shooter on the first line and the fixed missed-attempt text on the third line;
                // no score is shown.
                DicTimelineTypes.BULLET_MISSED -> {
                    val goalBinding = AwayHockeyPlayerGoalInfoBinding.inflate(
                        LayoutInflater.from(root.context),
                        container,
                        false
                    )
                    goalBinding.image.show(true)
                    goalBinding.image.setImageDrawable(
                        ContextCompat.getDrawable(
                            root.context,
                            R.drawable.ic_graph_info_hockey_goal
                        )
                    )
                    goalBinding.iconOkImg.show(true)
                    goalBinding.iconOkImg.setImageDrawable(
                        ContextCompat.getDrawable(
                            root.context,
                            R.drawable.ic_miss_hockey_goal
                        )
                    )
                    goalBinding.imageSuspension.show(false)
                    goalBinding.minute.text = review.time
                    // Takes only the last participant. An empty list, a null person or a null name
                    // all fall back to "--".
                    goalBinding.firstLineInfo.text =
                        review.participants.lastOrNull()?.person?.getPersonNameNew() ?: "--"
                    if (review.shouldShowLine != null) goalBinding.line.show(false)
                    goalBinding.thirdLineInfo.text = root.context.getString(R.string.bullet_no_ok_timeline_txt)
                    container.addView(goalBinding.root)
                }
                // Scored shoot-out attempt; identical to the missed case except for the ok badge
                // and the success text.
                DicTimelineTypes.BULLET_SCORE -> {
                    val goalBinding = AwayHockeyPlayerGoalInfoBinding.inflate(
                        LayoutInflater.from(root.context),
                        container,
                        false
                    )
                    goalBinding.image.show(true)
                    goalBinding.image.setImageDrawable(
                        ContextCompat.getDrawable(
                            root.context,
                            R.drawable.ic_graph_info_hockey_goal
                        )
                    )
                    goalBinding.iconOkImg.show(true)
                    goalBinding.iconOkImg.setImageDrawable(
                        ContextCompat.getDrawable(
                            root.context,
                            R.drawable.ic_ok_hockey_goal
                        )
                    )
                    goalBinding.imageSuspension.show(false)
                    goalBinding.minute.text = review.time
                    goalBinding.firstLineInfo.text =
                        review.participants.lastOrNull()?.person?.getPersonNameNew() ?: "--"
                    if (review.shouldShowLine != null) goalBinding.line.show(false)
                    goalBinding.thirdLineInfo.text = root.context.getString(R.string.bullet_ok_timeline_txt)
                    container.addView(goalBinding.root)
                }
                // Away assist row: the main image is hidden here even though a drawable is
                // assigned to it; the home path shows its own pass icon instead.
                DicTimelineTypes.ASSIST_HOCKEY -> {
                    val goalBinding = AwayHockeyPlayerGoalInfoBinding.inflate(
                        LayoutInflater.from(root.context),
                        container,
                        false
                    )
                    goalBinding.image.show(false)
                    goalBinding.image.setImageDrawable(
                        ContextCompat.getDrawable(
                            root.context,
                            R.drawable.ic_graph_info_hockey_assist
                        )
                    )
                    goalBinding.iconOkImg.show(false)
                    goalBinding.imageSuspension.show(false)
                    goalBinding.minute.text = review.time
                    goalBinding.firstLineInfo.text =
                        review.participants.lastOrNull()?.person?.getPersonNameNew() ?: "--"
                    if (review.shouldShowLine != null) goalBinding.line.show(false)
                    container.addView(goalBinding.root)
                }
                // Suspension rows hide both goal images and show only imageSuspension, whose
                // drawable, along with the label on the second line, distinguishes 2, 5 and 10.
                DicTimelineTypes.SUSPENSION_2_HOCKEY -> {
                    val goalBinding = AwayHockeyPlayerGoalInfoBinding.inflate(
                        LayoutInflater.from(root.context),
                        container,
                        false
                    )
                    // Both goal icons are hidden explicitly because each child is freshly inflated
                    // and these calls decide which of the three icons are visible.
                    goalBinding.image.show(false)
                    goalBinding.iconOkImg.show(false)
                    goalBinding.imageSuspension.show(true)
                    goalBinding.imageSuspension.setImageDrawable(
                        ContextCompat.getDrawable(
                            root.context,
                            R.drawable.ic_suspension_2
                        )
                    )
                    goalBinding.minute.text = review.time
                    goalBinding.firstLineInfo.text =
                        review.participants.lastOrNull()?.person?.getPersonNameNew() ?: "--"
                    if (review.shouldShowLine != null) goalBinding.line.show(false)
                    goalBinding.secondLineInfo.text =
                        root.context.getString(R.string.suspension_2_str)
                    container.addView(goalBinding.root)
                }
                // Same layout as the 2-minute suspension, using the 5 variant's icon and label.
                DicTimelineTypes.SUSPENSION_5_HOCKEY -> {
                    val goalBinding = AwayHockeyPlayerGoalInfoBinding.inflate(
                        LayoutInflater.from(root.context),
                        container,
                        false
                    )
                    goalBinding.image.show(false)
                    goalBinding.iconOkImg.show(false)
                    goalBinding.imageSuspension.show(true)
                    goalBinding.imageSuspension.setImageDrawable(
                        ContextCompat.getDrawable(
                            root.context,
                            R.drawable.ic_suspension_5
                        )
                    )
                    goalBinding.minute.text = review.time
                    goalBinding.firstLineInfo.text =
                        review.participants.lastOrNull()?.person?.getPersonNameNew() ?: "--"
                    if (review.shouldShowLine != null) goalBinding.line.show(false)
                    goalBinding.secondLineInfo.text = root.context.getString(R.string.suspension_5_str)
                    container.addView(goalBinding.root)
                }
                // Same layout as the 2-minute suspension, using the 10 variant's icon and label.
                DicTimelineTypes.SUSPENSION_10_HOCKEY -> {
                    val goalBinding = AwayHockeyPlayerGoalInfoBinding.inflate(
                        LayoutInflater.from(root.context),
                        container,
                        false
                    )
                    goalBinding.image.show(false)
                    goalBinding.iconOkImg.show(false)
                    goalBinding.imageSuspension.show(true)
                    goalBinding.imageSuspension.setImageDrawable(
                        ContextCompat.getDrawable(
                            root.context,
                            R.drawable.ic_suspension_10
                        )
                    )
                    goalBinding.minute.text = review.time
                    goalBinding.firstLineInfo.text =
                        review.participants.lastOrNull()?.person?.getPersonNameNew() ?: "--"
                    if (review.shouldShowLine != null) goalBinding.line.show(false)
                    goalBinding.secondLineInfo.text = root.context.getString(R.string.suspension_10_str)
                    container.addView(goalBinding.root)
                }
                else -> {}
            }
        }
    }

    /**
     * Home-side counterpart of setAwayPlayerData using HomeHockeyPlayerGoalInfoBinding. It has no
     * period cases, so a home item with a period event falls into else and leaves the header
     * hidden and the container empty.
     */
    private fun setHomePlayerData(review: UIMatchReview) {
        binding.apply {
            // Same reset as on the away side, needed because this holder may previously have shown
            // an away or header item.
            container.removeAllViews()
            halfContainer.show(false)
            when (review.event) {
                // Same assembly as the away goal row; the only difference besides the layout class
                // is the true flag passed to setScoreData.
                DicTimelineTypes.HOCKEY_GOAL -> {
                    val goalBinding = HomeHockeyPlayerGoalInfoBinding.inflate(
                        LayoutInflater.from(root.context),
                        container,
                        false
                    )
                    goalBinding.image.show(true)
                    goalBinding.image.setImageDrawable(
                        ContextCompat.getDrawable(
                            root.context,
                            R.drawable.ic_graph_info_hockey_goal
                        )
                    )
                    goalBinding.iconOkImg.show(false)
                    goalBinding.imageSuspension.show(false)
                    // Same rule as the away side: one or no participants hide the second line and
                    // move the score down by the space_16 dimension.
                    if (review.participants.size <= 1) {
                        goalBinding.secondLineInfo.show(false)
                        goalBinding.score.setMargins(0, root.context.resources.getDimension(R.dimen.space_16).toInt(),0,0)
                    }
                    // true selects the home coloring, which highlights the left-hand number of the
                    // formatted score.
                    setScoreData(
                        true,
                        scores = review.score,
                        context = root.context,
                        goalBinding.score
                    )
                    // Same role mapping as the away loop: Main to the first line, Relation
                    // overwriting the second, Auxiliary appending " + name" to it.
                    review.participants.forEach {
                        if (it.timelineType == UITimelineType.Main) {
                            goalBinding.firstLineInfo.text =
                                it.person?.getPersonNameNew()
                        }
                        if (it.timelineType == UITimelineType.Relation) {
                            goalBinding.secondLineInfo.text =
                                it.person?.getPersonNameNew()
                        }
                        if (it.timelineType == UITimelineType.Auxiliary) {
                            goalBinding.secondLineInfo.text =
                                "${goalBinding.secondLineInfo.text} + ${it.person?.getPersonNameNew()}"
                        }
                    }
                    // Same suffix rule as the away goal row: a trailing " - " on the second line
                    // and the enum name on the third.
                    when (review.typeGoal) {
                        GoalTypes.EMPTYNET -> {
                            goalBinding.secondLineInfo.text = "${goalBinding.secondLineInfo.text} - "
                            goalBinding.thirdLineInfo.text = "${review.typeGoal?.name ?: ""}"
                        }
                        GoalTypes.POWERPLAY -> {
                            goalBinding.secondLineInfo.text = "${goalBinding.secondLineInfo.text} - "
                            goalBinding.thirdLineInfo.text = "${review.typeGoal?.name ?: ""}"
                        }
                        GoalTypes.SHORTHANDED -> {
                            goalBinding.secondLineInfo.text = "${goalBinding.secondLineInfo.text} - "
                            goalBinding.thirdLineInfo.text = "${review.typeGoal?.name ?: ""}"
                        }
                    }
                    goalBinding.minute.text = review.time
                    if (review.shouldShowLine != null) goalBinding.line.show(false)
                    container.addView(goalBinding.root)
                }
                // Home missed shoot-out attempt; same content as the away version, with the calls
                // in a slightly different order that does not change the result.
                DicTimelineTypes.BULLET_MISSED -> {
                    val goalBinding = HomeHockeyPlayerGoalInfoBinding.inflate(
                        LayoutInflater.from(root.context),
                        container,
                        false
                    )
                    goalBinding.image.show(true)
                    goalBinding.image.setImageDrawable(
                        ContextCompat.getDrawable(
                            root.context,
                            R.drawable.ic_graph_info_hockey_goal
                        )
                    )
                    goalBinding.iconOkImg.show(true)
                    goalBinding.imageSuspension.show(false)
                    goalBinding.iconOkImg.setImageDrawable(
                        ContextCompat.getDrawable(
                            root.context,
                            R.drawable.ic_miss_hockey_goal
                        )
                    )
                    goalBinding.minute.text = review.time
                    goalBinding.firstLineInfo.text =
                        review.participants.lastOrNull()?.person?.getPersonNameNew() ?: "--"
                    if (review.shouldShowLine != null) goalBinding.line.show(false)
                    goalBinding.thirdLineInfo.text = root.context.getString(R.string.bullet_no_ok_timeline_txt)
                    container.addView(goalBinding.root)
                }
                // Home scored shoot-out attempt; mirrors the away version with the ok badge and
                // success text.
                DicTimelineTypes.BULLET_SCORE -> {
                    val goalBinding = HomeHockeyPlayerGoalInfoBinding.inflate(
                        LayoutInflater.from(root.context),
                        container,
                        false
                    )
                    goalBinding.image.show(true)
                    goalBinding.image.setImageDrawable(
                        ContextCompat.getDrawable(
                            root.context,
                            R.drawable.ic_graph_info_hockey_goal
                        )
                    )
                    goalBinding.iconOkImg.show(true)
                    goalBinding.imageSuspension.show(false)
                    goalBinding.iconOkImg.setImageDrawable(
                        ContextCompat.getDrawable(
                            root.context,
                            R.drawable.ic_ok_hockey_goal
                        )
                    )
                    goalBinding.minute.text = review.time
                    goalBinding.firstLineInfo.text =
                        review.participants.lastOrNull()?.person?.getPersonNameNew() ?: "--"
                    if (review.shouldShowLine != null) goalBinding.line.show(false)
                    goalBinding.thirdLineInfo.text = root.context.getString(R.string.bullet_ok_timeline_txt)
                    container.addView(goalBinding.root)
                }
                // Unlike the away branch, the main image is visible here and uses the pass icon.
                DicTimelineTypes.ASSIST_HOCKEY -> {
                    val goalBinding = HomeHockeyPlayerGoalInfoBinding.inflate(
                        LayoutInflater.from(root.context),
                        container,
                        false
                    )
                    goalBinding.image.show(true)
                    goalBinding.image.setImageDrawable(
                        ContextCompat.getDrawable(
                            root.context,
                            R.drawable.ic_graph_info_goal_pass
                        )
                    )
                    goalBinding.iconOkImg.show(false)
                    goalBinding.imageSuspension.show(false)
                    goalBinding.minute.text = review.time
                    goalBinding.firstLineInfo.text =
                        review.participants.lastOrNull()?.person?.getPersonNameNew() ?: "--"
                    if (review.shouldShowLine != null) goalBinding.line.show(false)
                    container.addView(goalBinding.root)
                }
                // Home suspension rows mirror the away ones: only imageSuspension is visible, and
                // the second line carries the suspension label.
                DicTimelineTypes.SUSPENSION_2_HOCKEY -> {
                    val goalBinding = HomeHockeyPlayerGoalInfoBinding.inflate(
                        LayoutInflater.from(root.context),
                        container,
                        false
                    )
                    goalBinding.image.show(false)
                    goalBinding.iconOkImg.show(false)
                    goalBinding.imageSuspension.show(true)
                    goalBinding.imageSuspension.setImageDrawable(
                        ContextCompat.getDrawable(
                            root.context,
                            R.drawable.ic_suspension_2
                        )
                    )
                    goalBinding.minute.text = review.time
                    goalBinding.firstLineInfo.text =
                        review.participants.lastOrNull()?.person?.getPersonNameNew() ?: "--"
                    if (review.shouldShowLine != null) goalBinding.line.show(false)
                    goalBinding.secondLineInfo.text =
                        root.context.getString(R.string.suspension_2_str)
                    container.addView(goalBinding.root)
                }
                DicTimelineTypes.SUSPENSION_5_HOCKEY -> {
                    val goalBinding = HomeHockeyPlayerGoalInfoBinding.inflate(
                        LayoutInflater.from(root.context),
                        container,
                        false
                    )
                    goalBinding.image.show(false)
                    goalBinding.iconOkImg.show(false)
                    goalBinding.imageSuspension.show(true)
                    goalBinding.imageSuspension.setImageDrawable(
                        ContextCompat.getDrawable(
                            root.context,
                            R.drawable.ic_suspension_5
                        )
                    )
                    goalBinding.minute.text = review.time
                    goalBinding.firstLineInfo.text =
                        review.participants.lastOrNull()?.person?.getPersonNameNew() ?: "--"
                    if (review.shouldShowLine != null) goalBinding.line.show(false)
                    goalBinding.secondLineInfo.text = root.context.getString(R.string.suspension_5_str)
                    container.addView(goalBinding.root)
                }
                DicTimelineTypes.SUSPENSION_10_HOCKEY -> {
                    val goalBinding = HomeHockeyPlayerGoalInfoBinding.inflate(
                        LayoutInflater.from(root.context),
                        container,
                        false
                    )
                    goalBinding.image.show(false)
                    goalBinding.iconOkImg.show(false)
                    goalBinding.imageSuspension.show(true)
                    goalBinding.imageSuspension.setImageDrawable(
                        ContextCompat.getDrawable(
                            root.context,
                            R.drawable.ic_suspension_10
                        )
                    )
                    goalBinding.minute.text = review.time
                    goalBinding.firstLineInfo.text =
                        review.participants.lastOrNull()?.person?.getPersonNameNew() ?: "--"
                    if (review.shouldShowLine != null) goalBinding.line.show(false)
                    goalBinding.secondLineInfo.text = root.context.getString(R.string.suspension_10_str)
                    container.addView(goalBinding.root)
                }
                else -> {}
            }
        }
    }

    // Colors the scoring team's number green and the rest of the score gray.
    private fun setScoreData(isHomePLayer: Boolean, scores: List<Int?>, context: Context, textView: TextView) {
        // Fewer than two entries means no score pair can be formed, so the score view is hidden
        // and no spans are built.
        if (scores.size < 2) {
            textView.show(false)
            return
        }
        // Uses the second-to-last and last entries, not the first and last. Example: scores [0, 1,
        // 2] give firstScore "1" and lastScore 2, while a null entry becomes "-".
        val firstScore = scores[scores.size - 2]?.toString() ?: "-"
        // lastScore is either an Int or the string "-", and the format call accepts either.
        val lastScore = scores.lastOrNull() ?: "-"
        // The span offsets below are fixed arithmetic on firstScore.length and score.length, so
        // they depend on the layout of this format resource. setSpan throws if an end passes
        // score.length, so changing the format means recomputing every offset.
        val score = context.getString(R.string.score_symbol, firstScore, lastScore)
        val ss = SpannableString(score)
        // Home coloring. With firstScore "1", the ranges are gray over [0,1), green over [1,2) and
        // gray over [3,end); index 2 gets no span and keeps the view's own text color.
        if (isHomePLayer) {
            ss.setSpan(
                ForegroundColorSpan(context.getColor(R.color.gray_700)),
                0,
                1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ss.setSpan(
                ForegroundColorSpan(context.getColor(R.color.green_500)),
                1,
                firstScore.length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ss.setSpan(
                ForegroundColorSpan(context.getColor(R.color.gray_700)),
                firstScore.length + 2,
                score.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            // Away coloring, for the same firstScore "1": gray over [0,4), green over [4,length-1)
            // and gray on the final character, so the green covers the text after the first
            // number.
            ss.setSpan(
                ForegroundColorSpan(context.getColor(R.color.gray_700)),
                0,
                firstScore.length + 3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ss.setSpan(
                ForegroundColorSpan(context.getColor(R.color.green_500)),
                firstScore.length + 3,
                score.length - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ss.setSpan(
                ForegroundColorSpan(context.getColor(R.color.gray_700)),
                score.length - 1,
                score.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The SpannableString replaces any previous text; spans survive because TextView keeps
        // them on assignment.
        textView.text = ss
    }

    /**
     * Draws the period header directly in the holder's own views (half and score), not in a child.
     * It is the only place halfContainer is shown, and it relies on the caller having cleared the
     * container and hidden the header first.
     */
    private fun setHeaderView(review: UIMatchReview, context: Context) {
        binding.apply {
            halfContainer.show(true)
            // Each branch differs only in the label string; the score rule is repeated unchanged
            // in all five.
            if (review.event == DicTimelineTypes.PERIOD_1) {
                half.text = context.getString(R.string.first_peroid)
                // The header uses the first and last score entries, unlike setScoreData, which
                // uses the last two. Example: [0, 2, 1] shows 0 and 1 here. Both must be non-null
                // and the list must hold at least two entries.
                if (review.score.size >= 2 && review.score.first() != null && review.score.last() != null) {
                    score.show(true)
                    // Shows the score when both ends are present. Otherwise the score is hidden,
                    // so text from a previous bind does not stay visible.
                    score.text = context.getString(R.string.half_score, review.score.first().toString(), review.score.last().toString())
                } else score.show(false)
            } else if (review.event == DicTimelineTypes.PERIOD_2) {
                // Second period label, with the same score rule.
                half.text = context.getString(R.string.second_peroid)
                if (review.score.size >= 2 && review.score.first() != null && review.score.last() != null) {
                    score.show(true)
                    score.text = context.getString(R.string.half_score, review.score.first().toString(), review.score.last().toString())
                } else score.show(false)
            } else if (review.event == DicTimelineTypes.PERIOD_3) {
                // Third period label, with the same score rule.
                half.text = context.getString(R.string.third_peroid)
                if (review.score.size >= 2 && review.score.first() != null && review.score.last() != null) {
                    score.show(true)
                    score.text = context.getString(R.string.half_score, review.score.first().toString(), review.score.last().toString())
                } else score.show(false)
            } else if (review.event == DicTimelineTypes.OVERTIME) {
                // Overtime label, with the same score rule.
                half.text = context.getString(R.string.overtime)
                if (review.score.size >= 2 && review.score.first() != null && review.score.last() != null) {
                    score.show(true)
                    score.text = context.getString(R.string.half_score, review.score.first().toString(), review.score.last().toString())
                } else score.show(false)
            } else if (review.event == DicTimelineTypes.BULLET_TIME) {
                // Shoot-out label, with the same score rule.
                half.text = context.getString(R.string.bullets)
                if (review.score.size >= 2 && review.score.first() != null && review.score.last() != null) {
                    score.show(true)
                    score.text = context.getString(R.string.half_score, review.score.first().toString(), review.score.last().toString())
                } else score.show(false)
            } else {
                // Any event outside the five header types hides the header again; the away caller
                // only passes the five header types, so this branch is not reached from it.
                halfContainer.show(false)
            }
        }
    }
}

/*
 * Shows a two-button vote bar in which each button's width follows its share of the votes for or
 * against. Once the event time has passed, the bar switches to a gray style whose buttons only
 * call onErrorClick. setData stores the model and event time, styles the buttons, wires their
 * clicks to the public callbacks, works out the percentages and sets the layout weights.
 * fakeVoteFor and fakeVoteAgainst change the stored model locally as if a vote had been counted,
 * then run setData again. setData must therefore run first, or the lateinit model and the notNull
 * date throw.
 */
package ru.syvevo.rbforecasts.customviews.voteforecast

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.properties.Delegates
import ru.syvevo.domain.model.bet.UIBetVoteModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.VotePercentLayoutBinding
import ru.syvevo.rbforecasts.extensions.getPx
import ru.syvevo.rbforecasts.extensions.show

class VoteForecastView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var binding: VotePercentLayoutBinding
    private lateinit var mVotes: UIBetVoteModel
    /**
     * Clamp bounds for the weights: the smaller side never drops below 20 of 100, and the other
     * side then gets 80.
     */
    private val maxValue = 80
    private val minValue = 20

    var onVoteFor: () -> Unit = { }
    var onVoteAgainst: () -> Unit = { }
    var onErrorClick: () -> Unit = { }

    /**
     * Reading this before setData assigns it throws, because of Delegates.notNull.
     */
    private var mEventDate: Long by Delegates.notNull()

    init {
        inflateView()
    }

    private fun inflateView() {
        // The view is inflated with attachToRoot false, so it must be added explicitly on the next
        // line.
        binding = VotePercentLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    private fun setVotesForBtn(isSelected: Boolean) {
        binding.apply {
            if (isSelected) {
                voteForIc.setImageResource(R.drawable.ic_vote_for_fill)
                voteForBtn.setBackgroundResource(R.drawable.voted_for_bg)
            } else {
                voteForIc.setImageResource(R.drawable.ic_vote_for)
                voteForBtn.setBackgroundResource(R.drawable.bg_white_radius_8_padding)
            }
        }
    }

    private fun setVotesAgainstBtn(isSelected: Boolean) {
        binding.apply {
            if (isSelected) {
                voteAgainstIc.setImageResource(R.drawable.ic_vote_against_fill)
                voteAgainstBtn.setBackgroundResource(R.drawable.voted_against_bg)
            } else {
                voteAgainstIc.setImageResource(R.drawable.ic_vote_against)
                voteAgainstBtn.setBackgroundResource(R.drawable.bg_white_radius_8_padding)
            }
        }
    }

    private fun selectVotesForBtn() {
        setVotesForBtn(true)
        setVotesAgainstBtn(false)
    }

    private fun selectVotesAgainstBtn() {
        setVotesForBtn(false)
        setVotesAgainstBtn(true)
    }

    /**
     * voted is 1 for a vote for, -1 for a vote against and 0 for no vote. From -1, forr gains one
     * and against loses one, so total stays the same. From 0, forr and total each gain one. From
     * 1, no count changes and the view only redraws. The model passed to setData is mutated in
     * place.
     */
    private fun fakeVotesForData() {
        if (mVotes.voted == 0 || mVotes.voted == -1)
            mVotes.forr += 1
        if (mVotes.voted == -1)
            mVotes.against -= 1
        if (mVotes.voted == 0)
            mVotes.total += 1
        mVotes.voted = 1
        setData(mVotes, mEventDate)
    }

    private fun fakeVotesAgainstData() {
        if (mVotes.voted == 1)
            mVotes.forr -= 1
        if (mVotes.voted == 0 || mVotes.voted == 1)
            mVotes.against += 1
        if (mVotes.voted == 0)
            mVotes.total += 1
        mVotes.voted = -1
        setData(mVotes, mEventDate)
    }

    fun fakeVoteFor() {
        // The 100 ms delayed runnable runs on the view's handler thread, after the current frame.
        postDelayed({
            selectVotesForBtn()
            fakeVotesForData()
        },100)
    }

    fun fakeVoteAgainst() {
        postDelayed({
            selectVotesAgainstBtn()
            fakeVotesAgainstData()
        },100)
    }

    fun setData(votes: UIBetVoteModel, eventDate: Long) {

        mVotes = votes
        mEventDate = eventDate

        binding.apply {
            votesCountTv.text = context.getString(R.string.people_voted_count, votes.total)
            votForText.show(true)
            votAgainstText.show(true)

            // eventDate is in seconds, so it is scaled to milliseconds before it is compared with
            // the current time.
            if (System.currentTimeMillis() > eventDate * 1000) {
                voteForBtn.setBackgroundResource(R.drawable.bg_transp_stroke_1_gray200)
                voteAgainstBtn.setBackgroundResource(R.drawable.bg_transp_stroke_1_gray200)
                voteForBtn.setOnClickListener {
                    onErrorClick()
                }
                voteAgainstBtn.setOnClickListener {
                    onErrorClick()
                }
            }
            else {
                voteForBtn.setBackgroundResource(R.drawable.bg_white_radius_8_padding)
                voteAgainstBtn.setBackgroundResource(R.drawable.bg_white_radius_8_padding)

                voteForBtn.setOnClickListener {
                    onVoteFor()
                }
                voteAgainstBtn.setOnClickListener {
                    onVoteAgainst()
                }
            }

            // With voted 0, neither branch runs and the plain backgrounds set above stay. When the
            // event is past, a selected side still gets its filled style over the gray one.
            if (votes.voted == 1) {
                selectVotesForBtn()
            }
            if (votes.voted == -1) {
                selectVotesAgainstBtn()
            }

            var forValue: Int
            var agnstValue: Int

            // Percentages are shown only after the user has voted. Integer division truncates, so
            // forr 1, against 2 and total 3 give 33 and 66. Otherwise both weights are 50 and both
            // texts are hidden.
            if (votes.total != 0 && (votes.voted == 1 || votes.voted == -1)) {

                forValue = 100 * votes.forr / votes.total
                agnstValue = 100 * votes.against / votes.total

                votForText.text = context.getString(R.string.percent, forValue)
                votAgainstText.text = context.getString(R.string.percent, agnstValue)
            } else {
                votForText.show(false)
                votAgainstText.show(false)

                forValue = 50
                agnstValue = 50
            }

            // After the event, the percentages are shown whether or not the user voted, replacing
            // the 50/50 fallback.
            if (System.currentTimeMillis() > eventDate * 1000 && votes.total != 0) {
                forValue = 100 * votes.forr / votes.total
                agnstValue = 100 * votes.against / votes.total

                votForText.text = context.getString(R.string.percent, forValue)
                votAgainstText.text = context.getString(R.string.percent, agnstValue)
                votForText.show(true)
                votAgainstText.show(true)
            }

            // For example, forr 1 of total 10 gives 10, which becomes weights 20 and 80, and the
            // narrow side's text is hidden. Once this branch runs, agnstValue is 80, so the next
            // check cannot fire as well.
            if (forValue < minValue) { //20 80
                forValue = minValue
                agnstValue = maxValue

                votForText.show(false)
                votAgainstText.show(true)
            }
            if (agnstValue < minValue) { //20 80
                forValue = maxValue
                agnstValue = minValue

                votForText.show(true)
                votAgainstText.show(false)
            }

            // Every button gets the same 2-unit margin, converted by getPx, on all four sides.
            val value = 2.getPx()

            // With width 0, each button's weight shares the row in proportion, for example 80 to
            // 20.
            voteForBtn.layoutParams =
                LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, forValue.toFloat()).apply {
                    setMargins(value, value, value, value)
                }
            
            voteAgainstBtn.layoutParams =
                LinearLayout.LayoutParams(0,LayoutParams.WRAP_CONTENT, agnstValue.toFloat()).apply {
                    setMargins(value, value, value, value)
                }

            voteForBtn.requestLayout()
            voteAgainstBtn.requestLayout()
        }
    }
}

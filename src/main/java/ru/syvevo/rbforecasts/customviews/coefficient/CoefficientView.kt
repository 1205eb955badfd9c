/*
 * A ConstraintLayout that shows one bookmaker's logo, odds and title, filled from either of two
 * coupon models. On tap it reports the bookmaker, odds and event id to a callback, then opens a
 * referral link with an ACTION_VIEW intent. setData or setDataAmp must run before the first tap,
 * because the click handler reads whichever lateinit model the isAmp flag selects, and reading an
 * unset one throws. The link is built in a coroutine on the view tree's lifecycle scope, so
 * nothing opens when the view has no lifecycle owner.
 */
package ru.syvevo.rbforecasts.customviews.coefficient

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject
import ru.syvevo.domain.model.event.UICouponModel
import ru.syvevo.domain.model.event.UIEventCouponModel
import ru.syvevo.domain.usecases.CreateReferralSystemLinkUseCase
import ru.syvevo.domain.usecases.LinkType
import ru.syvevo.rbforecasts.databinding.CoefficientLayoutBinding
import ru.syvevo.rbforecasts.extensions.formatCff
import ru.syvevo.rbforecasts.extensions.isZero
import ru.syvevo.rbforecasts.extensions.loadImageOrSvg
import ru.syvevo.rbforecasts.extensions.roundToOneDecimalPlace

class CoefficientView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    lateinit var binding: CoefficientLayoutBinding
    /**
     * Chooses which model the click handler reads; the last setData or setDataAmp call sets it.
     */
    private var isAmp = false
    lateinit var uiCouponModel: UICouponModel
    lateinit var uiCouponModelAmp: UIEventCouponModel
    /**
     * Defaults to a no-op, so a tap before a listener is assigned only opens the link.
     */
    var onBkClick: (bkId: Long, coefficient: Double, eventId: Int) -> Unit =
        { _, _, _ -> }

    val createReferralSystemLinkUseCase: CreateReferralSystemLinkUseCase by inject(CreateReferralSystemLinkUseCase::class.java)

    init {
        inflateView()
    }

    private fun inflateView() {
        // Inflates with attachToRoot false, and the addView below then makes the inflated root
        // this view's only child.
        binding = CoefficientLayoutBinding.inflate(
            LayoutInflater.from(context), this, false
        )
        addView(binding.root)

        binding.root.setOnClickListener {
            if (isAmp) {
                // This branch passes bookmaker.externalId where the other branch passes
                // bookmaker.id, both to the callback and to the link.
                onBkClick(uiCouponModelAmp.bookmaker.externalId, uiCouponModelAmp.odds, uiSingleEventId)
                this@CoefficientView.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                    ContextCompat.startActivity(context, Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(
                            createReferralSystemLinkUseCase(
                                LinkType.BK,
                                uiCouponModelAmp.bookmaker.externalId,
                                "Event_Rate"
                            )
                        )
                    }, null)
                }
            } else {
                onBkClick(uiCouponModel.bookmaker.id, uiCouponModel.odds, uiSingleEventId)
                this@CoefficientView.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                    ContextCompat.startActivity(context, Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(
                            createReferralSystemLinkUseCase(
                                LinkType.BK,
                                uiCouponModel.bookmaker.id,
                                "Event_Rate"
                            )
                        )
                    }, null)
                }
            }

        }
    }

    /**
     * Stays -1 until a setData call, so a tap before that reports -1 as the event id.
     */
    private var uiSingleEventId = -1

    fun setData(coupon: UICouponModel, id: Int) {
        uiSingleEventId = id
        uiCouponModel = coupon
        binding.bookmakerLogo.loadImageOrSvg(coupon.bookmaker.miniLogo)
        binding.oddsTv.text = coupon.odds.roundToOneDecimalPlace()
        binding.titleTv.text = coupon.title
        isAmp = false

    }

    fun setDataAmp(coupon: UIEventCouponModel, id: Int) {
        uiSingleEventId = id
        uiCouponModelAmp = coupon
        binding.bookmakerLogo.loadImageOrSvg(coupon.bookmaker.miniLogo)
        // Zero odds leave the previous text untouched, so the odds shown on a reused view may
        // belong to an earlier coupon.
        if (!coupon.odds.isZero()) {
            binding.oddsTv.text = coupon.odds.roundToOneDecimalPlace()
        }
        binding.titleTv.text = coupon.title.formatCff()
        isAmp = true
    }

    /**
     * Updates only the odds, and ignores zero the same way setDataAmp does.
     */
    fun setDataOddsCoefficient(value: Double) {
        if (!value.isZero()) {
            binding.oddsTv.text = value.roundToOneDecimalPlace()
        }
    }

    /**
     * True once any non-empty odds text has been set; a fresh view given only zero odds stays
     * false.
     */
    fun isCffSetup(): Boolean = !binding.oddsTv.text.isNullOrEmpty()
}

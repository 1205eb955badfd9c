/*
 * Shows one bookmaker's odds for a coupon. On tap, it builds a referral link for that bookmaker
 * and passes the bookmaker id, link, odds and event id to onBkClick. setData must run before any
 * tap, because the click handler reads the lateinit uiCouponModel. The link is built in a
 * coroutine on the view tree's lifecycle owner. With no owner nothing happens, and if that scope
 * is cancelled first the callback is never reached.
 */
package ru.syvevo.rbforecasts.customviews.coefficient

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

import org.koin.java.KoinJavaComponent

import ru.syvevo.domain.model.event.UICouponModel
import ru.syvevo.domain.usecases.CreateReferralSystemLinkUseCase
import ru.syvevo.domain.usecases.LinkType
import ru.syvevo.rbforecasts.databinding.CoefficientAmpShordcodeLayoutBinding
import ru.syvevo.rbforecasts.extensions.loadImageOrSvg
import ru.syvevo.rbforecasts.extensions.roundToOneDecimalPlace

class CoefficientAmpShortcodeView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {
    /**
     * Receives the bookmaker id, the generated referral link, the raw odds and the id given to
     * setData.
     */
    var onBkClick: (bkId: Long, bkUrl: String, coeff: Double, singleEventId: Int) -> Unit =
        { _, _, _, _ -> }
    lateinit var binding: CoefficientAmpShordcodeLayoutBinding
    lateinit var uiCouponModel: UICouponModel
    /**
     * Resolved from Koin lazily, on first access rather than at construction.
     */
    val createReferralSystemLinkUseCase: CreateReferralSystemLinkUseCase by KoinJavaComponent.inject(
        CreateReferralSystemLinkUseCase::class.java)
    /**
     * Stays -1 until setData supplies the event id.
     */
    private var uiSingleEventId: Int = -1

    init {
        inflateView()
    }

    private fun inflateView() {
        binding =
            CoefficientAmpShordcodeLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        binding.root.setOnClickListener {
            // The suspend use case runs in lifecycleScope, so the callback runs only while that
            // lifecycle is not destroyed.
            findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                val url = createReferralSystemLinkUseCase(
                    LinkType.BK,
                    uiCouponModel.bookmaker.id,
                    "Event_Rate"
                )
                // Passes coupon.odds unrounded, while oddsTv shows the value from
                // roundToOneDecimalPlace.
                onBkClick(uiCouponModel.bookmaker.id, url, uiCouponModel.odds, uiSingleEventId)
            }
        }
    }

    fun setData(coupon: UICouponModel, id: Int) {
        binding.apply {
            // Both fields are set together, so a later tap uses the same coupon that is on screen.
            uiSingleEventId = id
            uiCouponModel = coupon
            bookmakerLogo.loadImageOrSvg(coupon.bookmaker.miniLogo)
            oddsTv.text = coupon.odds.roundToOneDecimalPlace()
            titleTv.text = coupon.title
        }
    }
}

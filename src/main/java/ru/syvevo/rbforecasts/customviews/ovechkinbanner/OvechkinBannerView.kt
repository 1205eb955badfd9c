/*
 * A compound banner that inflates its layout once at construction and fills it from a
 * UiBannerOvechkin. It shows an after-record panel when the first goal count is higher; otherwise
 * it shows a before-record panel with teams, live state, date and both counts. Clicks go through
 * the mutable lambdas, which default to no-ops and are read only when a click happens, so they can
 * be assigned before or after setData.
 */
package ru.syvevo.rbforecasts.customviews.ovechkinbanner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import ru.syvevo.domain.model.banners.UiBannerOvechkin
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.event.UIStatus
import ru.syvevo.rbforecasts.databinding.OvechkinBannerLayoutBinding
import ru.syvevo.rbforecasts.extensions.correctDTZoneToLong
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.extensions.toFriendlyDateStringNew

class OvechkinBannerView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributes, defStyle) {

    /**
     * It is assigned in init, so it is ready before any caller can touch it. It is public so hosts
     * can reach inner views.
     */
    lateinit var binding: OvechkinBannerLayoutBinding

    var onMatchClick : (UIEventModel) -> Unit = {}

    var onClickRedBanner : (String,Int) -> Unit = {s,i ->}

    init {
        inflateView()
    }

    private fun inflateView() {
        binding = OvechkinBannerLayoutBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )

        // The root is added by hand because inflate was told not to attach it.
        this.addView(binding.root)
    }

    /**
     * A null banner leaves every view unchanged. Views are only shown or hidden, never cleared, so
     * the hidden panel keeps earlier text.
     */
    fun setData(banner: UiBannerOvechkin?) {
        binding.apply {
            banner?.let {
                // The comparison is strict: equal counts, such as 10 and 10, still show the
                // before-record panel.
                if (it.goalsOvechkin > it.goalsGrechkin) {
                    afterRecord.show(true)
                    beforeRecord.show(false)
                    binding.afterRecord.setOnClickListener {

                        onClickRedBanner.invoke("ovechkin-prevzoshel-rekord-grettski-po-golam-v-regulyarny-h-chempionatah-nhl",0)

                    }
                } else {
                    afterRecord.show(false)
                    beforeRecord.show(true)
                    if (it.event.participants.isNotEmpty()) {
                        teamsLogo.setTeamsLogos(it.event.participants)
                        // With a single participant, both labels show that one name.
                        firstTimeMatchName.text = it.event.participants.firstOrNull()?.name
                        secondTimeMatchName.text = it.event.participants.lastOrNull()?.name
                    }

                    if (it.event.newStatus == UIStatus.LIVE) {
                        imgLiveMatch.show(true)
                        labelMath.show(false)
                    } else {
                        imgLiveMatch.show(false)
                        labelMath.show(true)
                    }

                    // A null date sets null text, which empties the label.
                    tvTime.text = it.event.newEventDate?.correctDTZoneToLong()?.toFriendlyDateStringNew(context, true, true)
                    // `it` here is the banner from let, so a click sends the event of the banner
                    // most recently bound.
                    buttonMatch.setOnClickListener { _ ->
                        onMatchClick.invoke(it.event)
                    }

                    tvGolsOvechkin.text = it.goalsOvechkin.toString()
                    tvGolsGretskih.text = it.goalsGrechkin.toString()
                }
            }
        }
    }
}

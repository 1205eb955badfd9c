/*
 * Lets the user choose between two countries in a panel. showChooseCountry shows or hides the
 * panel and marks the given country with its check icon. Tapping a country passes it to
 * countryChosen and then hides the panel. Taps never move the check icons, so the host must call
 * showChooseCountry again with the new country to update the mark.
 */
package ru.syvevo.rbforecasts.customviews.choosecountry

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import ru.syvevo.domain.model.auth.Country
import ru.syvevo.rbforecasts.databinding.CountryChooseLayoutBinding
import ru.syvevo.rbforecasts.extensions.show

class ChooseCountryView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {
    /**
     * Receives the tapped country, called before the panel hides itself.
     */
    var countryChosen: (country: Country) -> Unit = {}
    lateinit var binding: CountryChooseLayoutBinding

    init {
        inflateView()
    }

    private fun inflateView() {
        binding = CountryChooseLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        binding.apply {
            russiaContainer.setOnClickListener {
                countryChosen(Country.RUSSIA)
                // Hides only the inflated panel; the outer layout stays attached and visible.
                root.show(false)
            }
            belarusContainer.setOnClickListener {
                countryChosen(Country.BELARUS)
                root.show(false)
            }
        }
        // Listeners are set before the root is added, so the panel is interactive as soon as it
        // appears.
        addView(binding.root)
    }

    fun showChooseCountry(show: Boolean, country: Country) {
        binding.apply {
            root.show(show)
            // Exactly one check icon is visible afterwards, for whichever of the two countries was
            // passed.
            when (country) {
                Country.RUSSIA -> {
                    icDoneRussia.show(true)
                    icDoneBelarus.show(false)
                }
                Country.BELARUS -> {
                    icDoneRussia.show(false)
                    icDoneBelarus.show(true)
                }
            }

        }
    }
}

/*
 * Builds the basic-info block of an event preview from one view binding, with rows for date,
 * tournament, venue and watch-match. Callers push data through the setters, and each setter
 * controls only its own row. A null or empty value hides that row, except for the tournament row,
 * which is always shown. sportTypeId has to be set before setTournamentInfo, which uses it to find
 * the sport category name and the fallback sport icon. Icons and logos load asynchronously through
 * Coil's shared image loader.
 */
package ru.syvevo.rbforecasts.customviews.event.previewtab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ImageRequest
import ru.syvevo.domain.model.event.UITournament
import ru.syvevo.rbforecasts.Constants
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.PreviewTabBasicInfoBinding
import ru.syvevo.rbforecasts.ui.fragments.addmaininfo.SportCategory
import ru.syvevo.rbforecasts.utils.RBUtil

class BasicInfoView(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var _binding: PreviewTabBasicInfoBinding? = null
    /**
     * Throws IllegalStateException if read before _binding is assigned; init assigns it, so the
     * setters can rely on it after construction.
     */
    private val binding get() = _binding ?: throw IllegalStateException("_binding is not initialized.")

    /**
     * Matched against the SportCategory ids in Constants.searchEventsSportCategory. Null matches
     * no category and also skips setting a sport icon.
     */
    internal var sportTypeId: Int? = null

    /**
     * Runs on each tap of the watch-match button; setWatchMatchInfo attaches the listener only
     * when the company name is non-empty.
     */
    internal var onWatchMatchClickedLogEvent: () -> Unit = {}

    init {
        inflateView()
    }

    private fun inflateView() {
        // attachToParent is false, so the root is added explicitly on the next line.
        _binding = PreviewTabBasicInfoBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    /**
     * The Long is formatted by RBUtil.getStringDateLocale; null hides the whole date row.
     */
    fun setDateInfo(item: Long?) {
        if (item != null) {
            binding.previewTabBasicInfoDateItem.root.visibility = VISIBLE
            val basicInfoLogo = binding.previewTabBasicInfoDateItem.basicInfoLogo
            Coil.imageLoader(basicInfoLogo.context).enqueue(
                ImageRequest.Builder(basicInfoLogo.context)
                    .data(R.drawable.ic_calendar_event)
                    .target(basicInfoLogo)
                    .build()
            )

            binding.previewTabBasicInfoDateItem.basicInfo.text =
                RBUtil.getStringDateLocale(context, item)
        } else {
            binding.previewTabBasicInfoDateItem.root.visibility = GONE
        }
    }

    /**
     * Fills the same row as setDateInfo, but from a date string in the pattern passed below; null
     * hides the row.
     */
    fun setDateInfoForString(dateString: String?) {
        if (dateString != null) {
            binding.previewTabBasicInfoDateItem.root.visibility = VISIBLE
            val basicInfoLogo = binding.previewTabBasicInfoDateItem.basicInfoLogo
            Coil.imageLoader(basicInfoLogo.context).enqueue(
                ImageRequest.Builder(basicInfoLogo.context)
                    .data(R.drawable.ic_calendar_event)
                    .target(basicInfoLogo)
                    .build()
            )

            binding.previewTabBasicInfoDateItem.basicInfo.text =
                RBUtil.getStringDateLocaleForIso(dateString, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        } else {
            binding.previewTabBasicInfoDateItem.root.visibility = GONE
        }
    }

    fun setTournamentInfo(item: UITournament?) {
        // The category is looked up on every call, so a change to sportTypeId shows only on the
        // next call.
        val category: SportCategory? = Constants.searchEventsSportCategory.find {
            it.id == sportTypeId
        }
        binding.previewTabBasicInfoTournamentItem.root.visibility = VISIBLE
        // With a title, the text becomes "Category. Title". A missing or empty category name
        // leaves just the title.
        if (!item?.tournamentTitle.isNullOrEmpty()) {
            binding.previewTabBasicInfoTournamentItem.basicInfo.text =
                category?.let { resources.getString(it.name) }?.takeIf { it.isNotEmpty() }
                    ?.plus(". ${item?.tournamentTitle}") ?: item?.tournamentTitle ?: ""
        } else {
            // Without a title, only the category name is shown, or null text when no category
            // matched.
            binding.previewTabBasicInfoTournamentItem.basicInfo.text =
                category?.let { resources.getString(it.name) }

        }
        // A tournament logo replaces the sport-type icon. Without a logo, the icon for sportTypeId
        // is shown instead; if sportTypeId is null, the icon is made visible but never set.
        if (!item?.tournamentLogo.isNullOrEmpty()) {
            binding
                .previewTabBasicInfoTournamentItem
                .basicInfoLogo
                .apply {
                    visibility = VISIBLE
                    binding
                        .previewTabBasicInfoTournamentItem
                        .matchTypeInIcon
                        .visibility = GONE
                    // Inside apply, context and this refer to the logo ImageView.
                    Coil.imageLoader(context).enqueue(
                        ImageRequest.Builder(context)
                            .data(item?.tournamentLogo)
                            .target(this)
                            .build()
                    )
                }
        } else {
            binding
                .previewTabBasicInfoTournamentItem
                .basicInfoLogo
                .visibility = GONE
            binding
                .previewTabBasicInfoTournamentItem
                .matchTypeInIcon
                .apply {
                    visibility = VISIBLE
                    sportTypeId?.let {
                        binding
                            .previewTabBasicInfoTournamentItem
                            .matchTypeInIcon
                            .setSportTypeIcon(sportId = it)
                    }
                }
        }
    }

    fun setVenueInfo(venueName: String?) {
        if (!venueName.isNullOrEmpty()) {
            binding.previewTabBasicInfoVenueItem.root.visibility = VISIBLE
            binding.previewTabBasicInfoVenueItem.basicInfo.text = venueName
            binding
                .previewTabBasicInfoVenueItem
                .basicInfoLogo
                .setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_stadium))
        } else {
            binding.previewTabBasicInfoVenueItem.root.visibility = GONE
        }
    }

    fun setWatchMatchInfo(companyName: String?) {
        if (!companyName.isNullOrEmpty()) {
            binding.previewTabBasicInfoWatchMatchItem.root.visibility = VISIBLE
            // The label reads "<bookmaker> <companyName> <broadcast text>", joined with single
            // spaces.
            val watchMatchLabelText =
                resources.getString(R.string.bookmaker) + " " +
                        companyName + " " + resources.getString(R.string.show_event_live_broadcast)

            binding
                .previewTabBasicInfoWatchMatchItem
                .watchMatchLabel
                .text = watchMatchLabelText

            binding
                .previewTabBasicInfoWatchMatchItem
                .watchMatch
                .setOnClickListener {
                    onWatchMatchClickedLogEvent()
                }
        } else {
            binding.previewTabBasicInfoWatchMatchItem.root.visibility = GONE
        }
    }
}

/*
 * Runs the event search screen: a RecyclerView shows a ConcatAdapter of a header, a result list
 * and a footer, and the query comes from toolbar typing, the Enter key or speech recognition
 * before going to the view model through setQuery. Chip clicks decide whether results come from
 * the paged adapter or the plain list adapter, and the chosen adapter is rebuilt into the
 * RecyclerView each time. Flows collected from the view model feed the paging data, the plain
 * list, the chips, the progress shimmer, error toasts and the dialog for banned users. Both
 * adapters' item callbacks call addForecast and push the same UISingleEventModel into the
 * activity-scoped SharedViewModel. Voice input needs RECORD_AUDIO, so it goes through an
 * explanation dialog, then the permission launcher, then the recognizer activity.
 */
package ru.syvevo.rbforecasts.ui.fragments.searchInEvents

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.syvevo.domain.model.event.UIEventInfo
import ru.syvevo.domain.model.event.UISingleEventModel
import ru.syvevo.domain.utils.Constants
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.LoadingState
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.hideNavBar
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentSearchEventsBinding
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.ui.fragments.addforecast.dialog.ForecastDialog
import ru.syvevo.rbforecasts.ui.fragments.addforecast.dialog.ForecastDialogModel
import ru.syvevo.rbforecasts.ui.fragments.event.SharedViewModel
import ru.syvevo.rbforecasts.ui.fragments.search.SearchPagingAdapter
import ru.syvevo.rbforecasts.ui.fragments.search.dialog.VoicePermissionDialog

class SearchEventsFragment : FragmentBaseNCMVVM<SearchEventsViewModel, FragmentSearchEventsBinding>() {

	companion object {
		private const val GOOGLE_SEARCH_BOX = "com.google.android.googlequicksearchbox"
		private const val PLAY_STORE_URI = "https://play.google.com/store/apps/details?id="
		private const val AUDIO_RECORD_PERMISSION_DENIED = "Record audio permission denied."
	}

	override val viewModel: SearchEventsViewModel by viewModel()
	override val binding: FragmentSearchEventsBinding by viewBinding()

	/**
	 * Scoped to the activity, so the event data set from the adapter callbacks stays readable by
	 * other fragments of the same activity after this one is gone.
	 */
	val sharedViewModel: SharedViewModel by activityViewModel()

	/**
	 * Copies eventTitle into both eventTitle and title and widens eventEeid to Long; the paged
	 * adapter's callback repeats this mapping, so a change to one must be made in the other.
	 */
	internal val sAdapter: SearchEventsAdapter = SearchEventsAdapter {
		viewModel.addForecast(it)
		sharedViewModel.setData(
			UIEventInfo(
				singleEvent = UISingleEventModel(
					id = it.id,
					eventTitle = it.eventTitle,
					title = it.eventTitle,
					eventDate = it.eventDate,
					eventEeId = it.eventEeid.toLong(),
					participants = it.participants,
					eventCoupons = it.eventCoupons,
					uri = it.uri,
					eventSportEeid = it.eventSportEeid,
					forecastCount = it.forecastCount
				)
			)
		)
	}

	/**
	 * Used for the initial list and for chips whose sport id resolves to -1 or to an amp sport id.
	 */
	internal val pagingEventAdapter: SearchPagingAdapter = SearchPagingAdapter {
		viewModel.addForecast(it)
		sharedViewModel.setData(
			UIEventInfo(
				singleEvent = UISingleEventModel(
					id = it.id,
					eventTitle = it.eventTitle,
					title = it.eventTitle,
					eventDate = it.eventDate,
					eventEeId = it.eventEeid.toLong(),
					participants = it.participants,
					eventCoupons = it.eventCoupons,
					uri = it.uri,
					eventSportEeid = it.eventSportEeid,
					forecastCount = it.forecastCount
				)
			)
		)
	}

	private var forecastDialog: ForecastDialog? = null

	private val headerAdapter = HeaderAdapter()
	private val bottomAdapter = BottomAdapter()
	private var speechRecognizer: SpeechRecognizer? = null
	private var voicePermissionDialog: VoicePermissionDialog? = null

	override fun initView() {
		// The shimmer stays until the load-state observer or the progress flow hides it.
		showProgress()

		speechRecognizer = SpeechRecognizer.createSpeechRecognizer(requireContext())
		binding.run {
			headerAdapter.submitList(listOf(HeaderModel(1, getString(R.string.upcoming_events))))
			bottomAdapter.submitList(listOf(HeaderModel(1, "")))

			// The paged adapter is shown first; the chip handler later replaces this
			// ConcatAdapter.
			val concatAdapter = ConcatAdapter(headerAdapter, pagingEventAdapter, bottomAdapter)
			eventsRv.apply {
				layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
				adapter = concatAdapter
			}
			searchToolbar.setOnSecondItemClick {
				if (isRecordAudioPermissionGranted()) {
					startVoiceRecognition()
				} else {
					showVoicePermissionDialog()
				}
			}
			// Restores the text from the view model so the query survives recreation of the view.
			searchToolbar.text = viewModel.currentQuery
			// Clearing the text restores the default header and icon and sends an empty query.
			searchToolbar.emptyText = {
				headerAdapter.submitList(listOf(HeaderModel(1, getString(R.string.upcoming_events))))
				searchToolbar.setMicroIcon()
				viewModel.setQuery("")
			}
			eventsLabel.initChips(viewModel.selectedChipPosition)
			// itemCount here counts only paged items, not the header or footer, so a LOADED page
			// with zero events shows the empty container; ERROR only stops the shimmer.
			pagingEventAdapter.observeLoadState(viewLifecycleOwner) { loadingState, _ ->
				when (loadingState) {
					LoadingState.LOADED -> {
						if (pagingEventAdapter.itemCount > 0) {
							emptySearchContainer.show(false)
							eventsRv.visibility = View.VISIBLE
							hideProgress()
						} else {
							emptySearchContainer.show(true)
							eventsRv.visibility = View.GONE
							hideProgress()
						}
					}

					LoadingState.LOADING -> {
						emptySearchContainer.show(false)
						showProgress()
					}

					LoadingState.ERROR -> hideProgress()
				}
			}
		}
	}

	override fun onDestroyView() {
		// The adapters are fields of the fragment, which outlives its view, so the RecyclerView's
		// reference to them is dropped before the view goes.
		binding.eventsRv.adapter = null
		super.onDestroyView()
	}

	override fun onResume() {
		super.onResume()
		// Also called on each back stack change in collectFlows, so the nav bar stays hidden while
		// this screen is shown.
		hideNavBar()
	}

	override fun initListeners() {
		binding.run {
			// Only trailing whitespace is trimmed; leading spaces reach the view model.
			searchToolbar.onEnterClicked = {
				viewModel.setQuery(it.trimEnd().toString())
			}
			// Non-blank text shows the close icon, otherwise the microphone icon.
			searchToolbar.onTextStopped = {
				if (it.trimEnd().toString().isNotEmpty()) {
					searchToolbar.setCloseIcon()
				} else {
					searchToolbar.setMicroIcon()
				}
			}
			searchToolbar.setOnFirstItemClick {
				viewModel.popBackStack()
			}
			// Example: a label whose id has no amp mapping gets -1 from getAmpSportId and falls
			// back to its own id; if that id is not -1 and not an amp sport id, the plain adapter
			// path is taken and setSearch is called.
			eventsLabel.onSportTypeClicked = { clickedLabel, position ->
				viewModel.filterByTournamentType(clickedLabel)
				// -1 from getAmpSportId means there is no mapped id, so the category id is used
				val sportEeid = Constants.getAmpSportId(clickedLabel.id).takeIf { it != -1 } ?: clickedLabel.id

				if (sportEeid == -1 || Constants.isAmpSportId(sportEeid)) {
					emptySearchContainer.show(false)
					eventsRv.visibility = View.VISIBLE
					val concatAdapter =
						ConcatAdapter(headerAdapter, pagingEventAdapter, bottomAdapter)
					eventsRv.apply {
						layoutManager =
							LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
						adapter = concatAdapter
					}
					// With -1 the toolbar text decides: empty loads top matches, otherwise the
					// current query is searched; a mapped id searches by that sport.
					if (sportEeid == -1) {
						if (binding.searchToolbar.text.isEmpty()) {
							viewModel.getTopMatches()
						} else {
							viewModel.searchEvents()
						}
					} else {
						viewModel.searchEventsBySportId(sportEeid)
					}
				} else {
					// This adapter is filled from the searchEvents flow in collectFlows.
					val concatAdapter = ConcatAdapter(headerAdapter, sAdapter, bottomAdapter)
					eventsRv.apply {
						layoutManager =
							LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
						adapter = concatAdapter
					}
					viewModel.setSearch()
				}
				viewModel.selectedChipPosition = position
				lifecycleScope.launch {
					// Returns the list to its top so the new filter's results start at the header.
					eventsRv.scrollToPosition(0)
				}
			}
			// The footer item and the button both navigate through toChat.
			bottomAdapter.itemClick = {
				viewModel.toChat()
			}
			seeForecastsBtn.setOnClickListener {
				viewModel.toChat()
			}
		}
	}

	override fun collectFlows() {
		collectFlow(findNavController().currentBackStackEntryFlow) {
			hideNavBar()
		}
		collectFlow(viewModel.errorAddingForecast) { error ->
			Toast.makeText(requireContext(), error.toString(), Toast.LENGTH_SHORT).show()
		}
		// The emitted wrapper's data flag drives the shimmer.
		collectFlow(viewModel.progressEvents) { isLoading ->
			if (isLoading.data) showProgress() else hideProgress()
		}
		collectFlow(viewModel.searchEvents) { events ->
			sAdapter.submitList(events)
		}
		// Null paging data is skipped; submitting with the view lifecycle ties paging to the view
		// rather than the fragment.
		collectFlow(viewModel.searchEventsNew) { pagingData ->
			pagingData?.let { pagingEventAdapter.submitData(viewLifecycleOwner.lifecycle, it) }
		}
		// The chips are rebuilt from the sports list while the saved chip position is kept
		// selected.
		collectFlow(viewModel.forecastSports) { sports ->
			binding.eventsLabel.initChips(viewModel.selectedChipPosition, sports)
		}
		collectFlow(viewModel.bannedUser) { isBanned ->
			if (isBanned) createForecastDialogForBannedUser()
		}
	}

	private fun isRecordAudioPermissionGranted(): Boolean {
		return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
	}

	private fun requestRecordAudioPermission() {
		permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
	}

	/**
	 * Launchers are registered in property initializers, during construction, as the Activity
	 * Result API needs; only the first recognition candidate is searched, and a cancelled or empty
	 * result is ignored.
	 */
	private val voiceRecognitionLauncher =
		registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
			if (result.resultCode == Activity.RESULT_OK) {
				val data = result.data
				val results =
					data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
				if (!results.isNullOrEmpty()) {
					performSearch(results[0])
				}
			}
		}

	/**
	 * A grant goes straight into voice recognition; a denial only shows a toast.
	 */
	private val permissionLauncher = registerForActivityResult(
		ActivityResultContracts.RequestPermission()
	) { isGranted ->
		if (isGranted) {
			startVoiceRecognition()
		} else {
			Toast.makeText(requireContext(), AUDIO_RECORD_PERMISSION_DENIED, Toast.LENGTH_SHORT)
				.show()
		}
	}

	/**
	 * When no activity handles the speech intent, launch throws ActivityNotFoundException; the
	 * store page of the search app is then opened through a market URI, falling back to the web
	 * URL.
	 */
	private fun startVoiceRecognition() {
		try {
			val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
				putExtra(
					RecognizerIntent.EXTRA_LANGUAGE_MODEL,
					RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
				)
				putExtra(RecognizerIntent.EXTRA_PROMPT, "Speech now...")
			}
			voiceRecognitionLauncher.launch(intent)
		} catch (e: ActivityNotFoundException) {
			try {
				startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$GOOGLE_SEARCH_BOX")))
			} catch (e1: ActivityNotFoundException) {
				startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("$PLAY_STORE_URI$GOOGLE_SEARCH_BOX")))
			}
		}
	}

	/**
	 * Allow starts the system permission request; the dialog is kept in a field so onPause can
	 * dismiss it.
	 */
	private fun showVoicePermissionDialog() {
		val dialog = VoicePermissionDialog.newInstance()
		dialog.allowClicked = {
			requestRecordAudioPermission()
		}
		voicePermissionDialog = dialog
		dialog.show(parentFragmentManager, "TAG")
	}

	override fun onPause() {
		super.onPause()
		// isAdded guards against dismissing a dialog that was never shown or is already gone.
		if (voicePermissionDialog?.isAdded == true) {
			voicePermissionDialog?.dismiss()
		}
	}

	/**
	 * Writes the toolbar text first so the visible query matches what the view model searches.
	 */
	private fun performSearch(query: String) {
		binding.searchToolbar.text = query
		viewModel.setQuery(query)
	}

	/**
	 * The shimmer and the list swap visibility; hideProgress reverses each step.
	 */
	internal fun showProgress() {
		binding.run {
			eventsRvShimmer.startShimmer()
			eventsRvShimmer.visibility = View.VISIBLE
			eventsRv.visibility = View.GONE
		}
	}

	internal fun hideProgress() {
		binding.run {
			eventsRvShimmer.stopShimmer()
			eventsRvShimmer.visibility = View.GONE
			eventsRv.visibility = View.VISIBLE
		}
	}

	/**
	 * Shows only the cancel button, and cancelling leaves the screen through popBackStack.
	 */
	internal fun createForecastDialogForBannedUser() {
		forecastDialog = ForecastDialog.newInstance(
			ForecastDialogModel(
				infoImgRes = R.drawable.ic_star_can_not_add_forecast,
				headerText = R.string.can_not_add_forecast,
				messageRes = R.string.you_banned,
				allowBtnText = R.string.get_out_anyway,
				cancelButtonVisible = true,
				allowBtnColor = R.color.gray_90,
				cancelButtonText = R.string.understand,
				allowButtonVisible = false
			)
		).apply {
			cancelClicked = {
				viewModel.popBackStack()
			}
		}
		forecastDialog?.show(parentFragmentManager, "TAG")
	}
}

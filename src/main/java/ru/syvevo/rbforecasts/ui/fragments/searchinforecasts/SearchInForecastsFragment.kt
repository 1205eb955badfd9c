/*
 * Shows a forecast search screen where the user types or speaks a query, and shows the results in
 * one RecyclerView. Three view-model flows are collected while the view is active. Paged data and
 * a plain result list each attach their own adapter to that shared RecyclerView, so the most
 * recent emission decides which adapter is shown. Voice input first checks RECORD_AUDIO. If it is
 * missing, a dialog is shown whose allow action requests the permission. A grant starts the system
 * speech intent, and its top result goes into performSearch.
 */
package ru.syvevo.rbforecasts.ui.fragments.searchinforecasts

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.syvevo.rbforecasts.appbase.adapter.LoadingState
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentSearchInForecastsBinding
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.ui.fragments.searchinforecasts.adapter.ForecastsSearchAdapter
import ru.syvevo.rbforecasts.ui.fragments.searchinforecasts.adapter.ForecastsSearchItemAdapter
import ru.syvevo.rbforecasts.ui.fragments.searchinforecasts.dialog.VoicePermissionDialog

import timber.log.Timber

class SearchInForecastsFragment : FragmentBaseNCMVVM<SearchInForecastsViewModel, FragmentSearchInForecastsBinding>() {

    override val viewModel by viewModel<SearchInForecastsViewModel>()
    override val binding by viewBinding(FragmentInflateViewBinder(FragmentSearchInForecastsBinding::class.java)::bind)

    private val forecastsAdapter: ForecastsSearchAdapter = ForecastsSearchAdapter()
    private val forecastSearchAdapter: ForecastsSearchItemAdapter = ForecastsSearchItemAdapter()
    private lateinit var speechRecognizer: SpeechRecognizer
    private lateinit var voicePermissionDialog: VoicePermissionDialog

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment reaches the started state.
     */
    private val voiceRecognitionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ){ result ->
            if(result.resultCode == Activity.RESULT_OK){
                val results = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                // Only a RESULT_OK reply with at least one candidate triggers a search. Cancelled
                // or empty recognition does nothing.
                if(!results.isNullOrEmpty()){
                    performSearch(results[0])
                }
            }
        }

    /**
     * A grant goes straight into recognition. A denial only shows a toast and leaves the search
     * untouched.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ){isGranted ->
            if(isGranted){
                startVoiceRecognition()
            }else{
                Toast.makeText(
                    requireContext(), "Record audio permission denied.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    override fun initView() {
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(
            requireContext()
        )
        // The list starts with the paged adapter. The searchForecasts collector may later replace
        // it.
        binding.forecastSearchRv.apply {
            layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
            adapter = forecastsAdapter
        }
        // Without the permission, the dialog is shown first instead of the system permission
        // prompt.
        binding.searchToolbar.setOnSecondItemClick {
           if(isRecordAudioPermissionGranted()){
               startVoiceRecognition()
           }else{
               showVoicePermissionDialog()
           }
        }
        // Stores a callback on the toolbar that passes a fixed filter string to setSearch, not an
        // empty query.
        binding.searchToolbar.emptyText = {
            viewModel.setSearch("show:unfinished")
        }
        // Observed with viewLifecycleOwner, so the callback stops with the view. LOADED lets the
        // view model clear a recorded API error. ERROR forwards a non-null throwable and logs it.
        // All other states are ignored.
        forecastsAdapter.observeLoadState(viewLifecycleOwner){ loadState, throwable ->
            when(loadState){
                LoadingState.LOADED -> {
                    viewModel.setApiExceptionFixedIfNeed()
                }
                LoadingState.ERROR -> {
                    throwable?.let {
                        viewModel.handleError(it)
                    }
                    Timber.tag("LoadingState").i("onView: ERROR ${throwable?.message}")
                }
                else -> {

                }
            }
        }
    }

    override fun onDestroyView() {
        // The adapters are fields and outlive the view, so detaching them here lets the destroyed
        // RecyclerView be released.
        binding.forecastSearchRv.adapter = null
        super.onDestroyView()
    }

    // Each flow is collected only while the view lifecycle is active
    override fun collectFlows() {
        // Each of the three collectors below checks isAdded before launching. Without this,
        // viewLifecycleOwner would throw when no view exists.
        val forecastsPagingData = viewModel.forecastsPagingData
        if(isAdded){
            viewLifecycleOwner.lifecycleScope.launch {
                forecastsPagingData.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                    it?.let { pagingData ->
                        if(viewModel.filterForForecasts.value.isNotEmpty()){
                            binding.forecastSearchRv.adapter = forecastsAdapter
                            forecastsAdapter.submitData(lifecycle,pagingData)
                        }
                    }
                }
            }
        }
        val searchForecasts = viewModel.searchForecasts
        if(isAdded){
            viewLifecycleOwner.lifecycleScope.launch {
                searchForecasts.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {list ->
                    list?.let {
                        // A non-empty list swaps in the item adapter and hides the empty
                        // placeholder. An empty list hides the RecyclerView and shows the
                        // placeholder. A null emission changes nothing.
                        if(it.isNotEmpty()){
                            binding.forecastSearchRv.adapter = forecastSearchAdapter
                            forecastSearchAdapter.submitList(list)
                            binding.emptySearchContainer.show(false)
                            binding.forecastSearchRv.show(true)
                        }else{
                            binding.forecastSearchRv.show(false)
                            binding.emptySearchContainer.show(true)
                        }
                    }
                }
            }
        }
        val retryPagingCall = viewModel.retryPagingCall
        if(isAdded){
            viewLifecycleOwner.lifecycleScope.launch {
                // Any non-null emission, whatever its value, retries the paged adapter's failed
                // load.
                retryPagingCall.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                    it?.let {
                        forecastsAdapter.retry()
                    }
                }
            }
        }
    }

    override fun initListeners() {
        // Typed queries reach the same view-model call as spoken ones, but the text is already in
        // the toolbar.
        binding.searchToolbar.onEnterClicked = {query ->
            viewModel.searchForecasts(query)
        }
        binding.searchToolbar.setOnFirstItemClick {
            viewModel.popBackStack()
        }
        // The second argument tells the view model which list the click came from: false for paged
        // results, true for search results.
        forecastsAdapter.itemClick = {id ->
            viewModel.toForecast(id, false)
        }
        forecastSearchAdapter.itemClick = {id ->
            viewModel.toForecast(id, true)
        }
    }

    private fun isRecordAudioPermissionGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestRecordAudioPermission() {
        permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
    }
    private fun startVoiceRecognition() {
        // Fallback chain: the speech intent comes first. If nothing can handle it, the store app
        // is opened through the market scheme. If that is also missing, the same page opens over
        // https.
        try {
            // Запуск стандартного интента
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                putExtra(RecognizerIntent.EXTRA_PROMPT, "Speech now...")
            }
            voiceRecognitionLauncher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            try{
                // Переход в магазин для установки приложения Google
                val playStoreIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.google.android.googlequicksearchbox")
                )
                startActivity(playStoreIntent)
            }catch (e2: ActivityNotFoundException){
                // Переход в магазин для установки приложения Google
                val playStoreIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.googlequicksearchbox")
                )
                startActivity(playStoreIntent)
            }
        }
    }
    private fun performSearch(query: String) {
        // Writes the spoken text into the toolbar so the visible query matches the search that
        // runs.
        binding.searchToolbar.text = query
        viewModel.searchForecasts(query)
    }

    private fun showVoicePermissionDialog(){
        // A new dialog is built on each request. The field keeps only the latest one so that
        // onPause can dismiss it.
        voicePermissionDialog = VoicePermissionDialog
            .newInstance()
            .also {
                it.allowClicked = {
                    requestRecordAudioPermission()
                }
            }
        voicePermissionDialog.show(
            parentFragmentManager,
            "TAG"
        )
    }

    override fun onPause() {
        super.onPause()
        // The lateinit field is assigned only once the dialog has been shown. Reading it earlier
        // would throw, so it is checked first.
        if(this::voicePermissionDialog.isInitialized){
            if(voicePermissionDialog.isAdded){
                // Dismissed only while attached, because dismissing a dialog that is not added to
                // a manager would fail.
                voicePermissionDialog.dismiss()
            }
        }
    }
}

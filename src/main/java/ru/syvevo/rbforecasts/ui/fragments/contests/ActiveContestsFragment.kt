package ru.syvevo.rbforecasts.ui.fragments.contests

import android.view.View
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.LoadingState
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentContestsListBinding
import ru.syvevo.rbforecasts.extensions.show

class ActiveContestsFragment :
    FragmentBaseNCMVVM<ContestsViewModel, FragmentContestsListBinding>() {

    // Ленивое создание ViewModel через Koin
    override val viewModel: ContestsViewModel by viewModel()

    // SharedViewModel с выбранным видом спорта, общая для активности
    private val sharedViewModel: SharedContestsViewModel by activityViewModel()

    // Используем делегат viewBinding для безопасного доступа к привязке
    override val binding: FragmentContestsListBinding by viewBinding(
        FragmentInflateViewBinder(FragmentContestsListBinding::class.java)::bind
    )

    // Ленивое создание адаптеров
    val contestsAdapter: ContestsPagingAdapter by lazy {
        // Both callbacks open the same contest. They differ only in the "section" value that is
        // logged: "card" or "button".
        ContestsPagingAdapter(
            { contest ->
                viewModel.logEvent(
                    "section_selected",
                    mapOf(
                        "sender" to "card_tab",
                        "section" to "card"
                    )
                )
                // A contest without a slug is passed on as an empty string.
                viewModel.onDetailClicked(contest.slug ?: "")
            },
            { contest ->
                viewModel.logEvent(
                    "section_selected",
                    mapOf(
                        "sender" to "card_tab",
                        "section" to "button"
                    )
                )
                viewModel.onDetailClicked(contest.slug ?: "")
            }
        )
    }

    val bottomAdapter: DiscussionAdapter by lazy {
        DiscussionAdapter()
    }

    val concatAdapter: ConcatAdapter by lazy {
        ConcatAdapter()
    }

    override fun initView() {
        // Запуск эффекта загрузки (shimmer)
        startShimmerEffect()

        // Логирование выбора секции
        val sectionName = context?.getString(R.string.active)
        // If the fragment has no context, an empty section name is logged.
        viewModel.logEvent(
            "section_selected",
            mapOf("sender" to "top_tab", "section" to sectionName.orEmpty())
        )

        // Настройка текста для пустого состояния
        binding.header.text = getString(R.string.there_are_not_active_contests)

        // Контесты и блок обсуждений в одном списке
        concatAdapter.addAdapter(contestsAdapter)
        // ConcatAdapter shows the adapters in the order they were added, so the discussion block
        // must be added after the contests to appear below them.
        concatAdapter.addAdapter(bottomAdapter)

        // Установка адаптера с данными контестов
        binding.contests.adapter = concatAdapter

        // Обработка обновления страницы
        binding.ssPullRefresh.setOnRefreshListener {
            // The empty-state block is hidden before the shimmer starts, so it does not stay
            // visible during the reload.
            if (binding.icon.visibility == View.VISIBLE) setEmptyViewVisible(false)
            startShimmerEffect()
            contestsAdapter.refresh()
        }

        // Наблюдение за изменениями состояния загрузки
        setupLoadStateObserver()

        // Загрузить данные комментариев обсуждения
        viewModel.getCommentsDiscussion()
    }

    override fun onDestroyView() {
        binding.contests.adapter = null
        super.onDestroyView()
    }

    // Наблюдение за изменениями состояния загрузки через observeLoadState
    private fun setupLoadStateObserver() {
        contestsAdapter.observeLoadState(viewLifecycleOwner) { loadingState, error ->
            when (loadingState) {
                LoadingState.LOADED -> {
                    // При успешной загрузке останавливаем shimmer
                    stopShimmerEffect()
                    // The list has loaded but has no items, so the empty-state block is shown
                    // instead.
                    if (contestsAdapter.snapshot().isEmpty()) {
                        setEmptyViewVisible(true)
                    }
                    binding.ssPullRefresh.isRefreshing = false
                    viewModel.setApiExceptionFixedIfNeed()
                }

                LoadingState.LOADING -> {
                    // При загрузке показываем shimmer
                    setEmptyViewVisible(false)
                    startShimmerEffect()
                }

                // On an error the shimmer stays on and the list stays hidden. If no error object
                // is given, no error is passed to the ViewModel.
                LoadingState.ERROR -> {
                    // При ошибке показываем shimmer и обрабатываем ошибку через ViewModel
                    startShimmerEffect()
                    binding.ssPullRefresh.isRefreshing = false
                    error?.let { viewModel.handleError(it) }
                }
            }
        }
    }

    override fun collectFlows() {
        // Сбор данных о контестах через Flow
        val pagerContestsFlow = viewModel.pagerContests
        if (isAdded)
            viewLifecycleOwner.lifecycleScope.launch {
                // Collection stops when the view lifecycle drops below STARTED and restarts when
                // it comes back.
                pagerContestsFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .collect { pagingData ->
                        if (pagingData == null) return@collect
                        binding.ssPullRefresh.isRefreshing = false
                        // This overload of submitData does not suspend, so the collector is not
                        // held up and a newer PagingData can replace the current one.
                        contestsAdapter.submitData(lifecycle, pagingData)
                    }
            }

        // Сбор типа спорта для отображения соответствующих комментариев
        val sportTypeFlow = sharedViewModel.sportType
        if (isAdded)
            viewLifecycleOwner.lifecycleScope.launch {
                sportTypeFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { sportId ->
                    if (sportId == null) return@collect
                    // The refresh indicator is turned on before contests are requested. It is
                    // turned off when new PagingData arrives or the load state becomes
                    // LOADED or ERROR.
                    binding.ssPullRefresh.isRefreshing = true
                    // Управляем видимостью секции обсуждений по sportId
                    if (sportId == 0) {
                        // Показываем обсуждения только при sportId == 0
                        if (!concatAdapter.adapters.contains(bottomAdapter)) {
                            // addAdapter appends at the end, so a re-added discussion block still
                            // comes after the contests. The contains check keeps it from being
                            // added twice when sportId 0 arrives again.
                            concatAdapter.addAdapter(bottomAdapter)
                        }
                    } else {
                        // Убираем обсуждения для всех остальных видов спорта
                        concatAdapter.removeAdapter(bottomAdapter)
                    }
                    viewModel.getContests(true, sportId)
                }
            }

        // Сбор данных комментариев по каждому Flow отдельно
        val countFlow = viewModel.commentCount
        if (isAdded)
            viewLifecycleOwner.lifecycleScope.launch {
                countFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                    if (it == null) return@collect
                    bottomAdapter.setCount(it)
                }
            }

        val commentsFlow = viewModel.commentList
        if (isAdded)
            viewLifecycleOwner.lifecycleScope.launch {
                commentsFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                    if (it == null) return@collect
                    // The whole comment list is wrapped in a single item with id 0, so the
                    // discussion block is always one row.
                    bottomAdapter.submitList(listOf(DiscussionBottomModel(0, it)))
                }
            }

        // Сбор сигнала для повторной загрузки данных контестов
        val retryFlow = viewModel.retryPagingCall
        if (isAdded)
            viewLifecycleOwner.lifecycleScope.launch {
                retryFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                    if (it == null) return@collect
                    contestsAdapter.refresh()
                }
            }
    }

    override fun initListeners() {
        // Обработчик нажатия на кнопку "Комментировать" (3543521 — id общего обсуждения)
        bottomAdapter.buttonCommentClick = {
            // -1L is passed in place of a comment id, unlike the comment click handler below,
            // which passes the id of the tapped comment.
            viewModel.onDetailClickedForDiscussion(3543521L, -1L, true)
        }

        // Обработчик нажатия на кнопку "Посмотреть"
        bottomAdapter.buttonMoreClick = {
            viewModel.onDetailClicked(3543521L)
        }

        // Обработчик нажатия на комментарий в списке
        bottomAdapter.commentClick = { commentId ->
            viewModel.onDetailClickedForDiscussion(3543521L, commentId.toLong(), false)
        }
    }

    // Запуск эффекта shimmer для плавной загрузки контента
    private fun startShimmerEffect() {
        // The shimmer and the list are never visible at the same time. The stop method reverses
        // all three steps.
        binding.contestsShimmer.startShimmer()
        binding.contestsShimmer.visibility = View.VISIBLE
        binding.contests.visibility = View.GONE
    }

    // Остановка эффекта shimmer
    private fun stopShimmerEffect() {
        binding.contestsShimmer.stopShimmer()
        binding.contestsShimmer.visibility = View.GONE
        binding.contests.visibility = View.VISIBLE
    }

    // Управление видимостью пустого состояния (когда нет контента)
    private fun setEmptyViewVisible(isVisible: Boolean) {
        binding.icon.show(isVisible)
        binding.header.show(isVisible)
        binding.description.show(isVisible)
    }
}

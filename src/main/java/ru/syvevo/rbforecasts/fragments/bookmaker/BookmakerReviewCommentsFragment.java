/*
 * Shows the paginated comments for one bookmaker, loaded through the app's Retrofit API and drawn
 * by a RecyclerView adapter, inside either MainActivity or BookmakersActivity. Every call to the
 * host checks for MainActivity and otherwise casts to BookmakersActivity. The first page is
 * requested when the view is first built. Pull-to-refresh clears the list and asks for page one
 * again, and scrolling to the end asks for the next page. Each response sets the typeError field
 * and then calls selectState, which applies the toolbar style and shows either a full error screen
 * (first load) or a retry snackbar (later pages). onStart replays the same state whenever the
 * fragment becomes visible again.
 */
package ru.syvevo.rbforecasts.fragments.bookmaker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.bookmaker.BookmakersActivity;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.adapters.bookmaker.BookmakerCommentsAdapter;
import ru.syvevo.rbforecasts.api.RequestManager;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.custom.EndlessRecyclerViewScrollListener;
import ru.syvevo.rbforecasts.custom.OnBackPressedListener;
import ru.syvevo.rbforecasts.fragments.RBFragmentStylize;
import ru.syvevo.rbforecasts.models.requests.getcomments.CommentsList;
import ru.syvevo.rbforecasts.models.requests.getcomments.CommentsModel;
import ru.syvevo.rbforecasts.preference.PreferenceManager;
import ru.syvevo.rbforecasts.singleton.Global;
import ru.syvevo.rbforecasts.utils.RBUtil;

public class BookmakerReviewCommentsFragment extends Fragment implements OnBackPressedListener, RBFragmentStylize {

    // КОНСТАНТЫ
    private final static int START_PAGE = 1;
    /**
     * Page size sent as the limit of every request. START_PAGE is the first page number, so page N
     * holds comments (N-1)*10+1 to N*10 on the server's side.
     */
    private final static int PER_PAGE = 10;

    // КОНТЕКСТЫ
    private Context context;
    /**
     * Host activity cast from the attached context. Every host call below casts it again to
     * MainActivity or BookmakersActivity.
     */
    private AppCompatActivity activity;

    // ИДЕНТИФИКАТОРЫ
    private Integer bookmakerID;
    /**
     * Both identifiers are passed straight into every getComments request, so they must be set
     * before the first load.
     */
    private String postType;

    // ШАБЛОНЫ
    private View view;
    private CoordinatorLayout clCbrf;
    private SwipeRefreshLayout srlCbrf;
    private FloatingActionButton fabCbrf;
    private RecyclerView rvCommentsCbrf;
    private ConstraintLayout clErrorScreen;
    private Snackbar snackbarError;

    // АДАПТЕРЫ
    private BookmakerCommentsAdapter commentsAdapter;

    // ТИПЫ ДАННЫХ
    private List<CommentsList> commentsList;
    private String titleToolbar;
    private Integer totalComments;

    // ПЕРЕМЕННЫЕ
    private int typeError = Global.NONE_ERROR;
    /**
     * Page most recently asked for by endless scroll. Snackbar retries re-request this same page,
     * and the scroll listener is rewound to it after a failed load.
     */
    private Integer gCurrentPage = START_PAGE; // КОНТРОЛЬ НОМЕРА СТРАНИЦЫ ПРИ ДОЗАГРУЗКЕ ДАННЫХ
    private Integer feedsTotalPages = 0; // ОБЩЕЕ КОЛИЧЕСТВО СТРАНИЦ ПОСТОВ
    /**
     * Filled from total_pages of each successful response. While it is 0 the scroll guard blocks
     * every load-more, so no later page can be requested before the first page has arrived.
     */
    private Integer commentsTotalPages = 0; // ОБЩЕЕ КОЛИЧЕСТВО СТРАНИЦ КОММЕНТАРИЕВ

    // СТАТУСЫ
    private boolean isBackPressed;
    /**
     * True when the next onViewCreated must start a first-page load. It is set in onCreate, on
     * fresh inflation and by the error screen's retry button, and cleared once the load starts.
     */
    private boolean isUpdate;
    /**
     * Tells onViewCreated whether the view was just inflated. With a retained instance a cached
     * view is returned again and must not be set up twice.
     */
    private boolean isViewCreated;
    /**
     * Set by onBackPressed so that onStop hides the host's progress screen only when the fragment
     * is leaving through the back key.
     */
    private boolean isOnBackPressed;

    // СКРОЛЛ-ЛИСТЕНЕРЫ
    private EndlessRecyclerViewScrollListener commentsScrollListener;

    /**
     * Fragments need a public no-argument constructor. The identifiers come through the setters
     * below, which must run before onCreate because onCreate hands bookmakerID to the adapter.
     */
    public BookmakerReviewCommentsFragment() {
        // Required empty public constructor
    }

    // УСТАНОВКА ИДЕНТИФИКАТОРОВ
    public void setBookmakerID(Integer bookmakerID) {
        // Stored only. The adapter receives this value in onCreate, so a later call reaches the
        // requests but not the adapter.
        this.bookmakerID = bookmakerID;
    }
    public void setPostType(String postType) {
        this.postType = postType;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context != null) {
            this.context = context;
        } else {
            this.context = RBApp.getRBAppContext();
        }
        // The cast uses the context argument, not the application fallback chosen above, so a null
        // context leaves activity null.
        this.activity = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The instance is retained, so the fields, the cached view and the adapter survive a
        // configuration change. The adapter and a fresh monitor object are also registered on the
        // global singleton so that other screens can reach this list.
        super.onCreate(savedInstanceState);
        // СОХРАНЕНИЕ START СОСТОЯНИЯ ФРАГМЕНТА
        setRetainInstance(true);

        // ВЫВОД МЕНЮ НА ТУЛБАР
        setHasOptionsMenu(true);

        // ИНЦИАЛИЗАЦИЯ ЛИСТОВ С ДАННЫМИ
        commentsList = new ArrayList<>();

        // ИНЦИАЛИЗАЦИЯ АДАПТЕРОВ
        commentsAdapter = new BookmakerCommentsAdapter(context);
        // Reads bookmakerID at creation time, so setBookmakerID must already have been called.
        commentsAdapter.setBookmakerId(bookmakerID);

        // ПОЛУЧЕНИЕ ПЕРЕМЕННЫХ ИЗ АРГУМЕНТОВ
        if (getArguments() != null && !getArguments().isEmpty()) {
            // When true, back pops this fragment off the back stack and the toolbar shows a back
            // arrow. When false, back is passed to the host's own handling.
            isBackPressed = getArguments().getBoolean("is_back_pressed");
        }

        // ИНИЦИАЛИЗАЦИЯ ЗАГОЛОВКА
        titleToolbar = getString(R.string.text_comments);

        // ПРИРАЩИВАНИЕ СПИСКА КОММЕНТАРИЕВ К ОБЩЕНИЕ МЕЖДУ АКТИВИТИ И ФРАГМЕНТОМ ДЛЯ ОБНОВЛЕНИЯ ДАННЫХ В СПИСКЕ
        RBApp.getGlobal().setCommentsAdapter(commentsAdapter);
        // ИНИЦИАЛИЗАЦИЯ МОНИТОРА ОБНОВЛЕНИЯ ДАННЫХ В СПИСКЕ
        RBApp.getGlobal().setMonitor(new Object());

        // ФЛАГ ЗАГРУЗКИ ДАННЫХ
        isUpdate = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ПОДКЛЮЧЕНИЕ ШАБЛОНА
        if (view == null) {
            // Inflated only once for the retained instance. Later calls return this same view, so
            // its listeners and state stay in place.
            view = inflater.inflate(R.layout.fragment_comments_bookmaker_review, container, false);
            isUpdate = true;
            isViewCreated = true;
        } else {
            // A cached view is being returned, so onViewCreated skips its set-up and no second
            // load starts.
            isViewCreated = false;
        }

        // A newly shown view starts the back-press tracking fresh, so an earlier exit does not
        // hide the progress screen on the next stop.
        isOnBackPressed = false;

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Early return for a reused view. Listeners, the adapter binding and the load were already
        // set up on the first pass.
        if (!isViewCreated) return;

        // ВКЛЮЧЕНИЕ ЭКРАНА ЗАГРУЗКИ
        showProgressBarScreen();

        // ИНИЦИАЛИЗАЦИЯ ОБЩЕГО РОДИТЕЛЬСКОГО ПРОСТРАНСТВА
        clCbrf = view.findViewById(R.id.clCbrf);

        // ИНИЦИАЛИЗАЦИЯ И НАСТРОЙКА СВАЙП ДЛЯ ОБНОВЛЕНИЯ ЛЕНТЫ
        srlCbrf = view.findViewById(R.id.srlCbrf);
        srlCbrf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the adapter and resetting the scroll listener first means page one
                // replaces the list instead of being appended, and endless scroll counts pages
                // again from the start.
                commentsAdapter.clear();
                commentsScrollListener.resetState();
                srlCbrf.setRefreshing(true);
                // isFirstRequest is true here, so the full progress screen shows and a failure is
                // reported with the full error screen rather than a snackbar.
                loadFirstDataFromApi();
            }
        });

        // ИНИЦИАЛИЗАЦИЯ ЛИСТА КОММЕНТАРИЕВ
        rvCommentsCbrf = view.findViewById(R.id.rvCommentsCbrf);
        // The same layout manager is given to the endless scroll listener below, which reads item
        // positions from it to decide when to load more.
        LinearLayoutManager commentsLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvCommentsCbrf.setLayoutManager(commentsLayoutManager);
        rvCommentsCbrf.setAdapter(commentsAdapter);

        // ИНИЦИАЛИЗАЦИЯ КНОПКИ ДОБАВЛЕНИЯ КОММЕНТАРИЯ (ИЛИ ПЕРЕХОДА К АВТОРИЗАЦИИ)
        fabCbrf = view.findViewById(R.id.fabCbrf);
        fabCbrf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In both hosts an authorised user opens the add-comment screen with 0 and this
                // bookmaker, and a guest is sent to authorisation with a message. The
                // BookmakersActivity branch casts context, which is the same object as activity
                // while attached.
                if (activity instanceof MainActivity) {
                    if (RBApp.getGlobal().isAuthorized()) {
                        MainActivity mActivity = (MainActivity) activity;
                        mActivity.createAddCommentFragment(0, bookmakerID, null);
                    } else {
                        MainActivity mActivity = (MainActivity) activity;
                        mActivity.startAuthorizationActivity(false, context.getString(R.string.text_message_comment_no_auth));
                    }
                } else {
                    if (RBApp.getGlobal().isAuthorized()) {
                        BookmakersActivity bookmakersActivity = (BookmakersActivity) context;
                        bookmakersActivity.createAddCommentFragment(0, bookmakerID, null);
                    } else {
                        BookmakersActivity bookmakersActivity = (BookmakersActivity) context;
                        bookmakersActivity.startAuthorizationActivity(false, context.getString(R.string.text_message_comment_no_auth));
                    }
                }
            }
        });

        // ИНИЦИАЛИЗАЦИЯ ЛИСТЕНЕРОВ ПРИ ПРОШКРОЛИВАНИИ ЭКРАНА ДЛЯ ДОГРУЗКИ НОВЫХ ДАННЫХ
        commentsScrollListener = new EndlessRecyclerViewScrollListener(commentsLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, int firstVisibleItem, RecyclerView view) {
                // Ignores pages past the server's total. For example, with commentsTotalPages = 3
                // a request for page 4 is dropped, and with 0 (no response yet) every page is
                // dropped.
                if (page <= commentsTotalPages) {
                    gCurrentPage = page;

                    loadNewCommentsFromApi(gCurrentPage);
                }
            }
        };
        rvCommentsCbrf.addOnScrollListener(commentsScrollListener);

        // ПОЛУЧЕНИЕ ЭКРАНА ОШИБКИ ЗАГРУЗКИ
        clErrorScreen = view.findViewById(R.id.clErrorScreen);

        // ЗАГРУЗКА ДАННЫХ И ВЫПОЛНЕНИЕ ЗАПРОСА В API
        if (isUpdate) {
            // Cleared before the request so that returning to the view does not load page one
            // again and duplicate the list.
            isUpdate = false;
            loadFirstDataFromApi();
        } else {
            // The progress screen was shown at the top of this method, so it has to be hidden when
            // the data is already in the adapter.
            hideProgressBarScreen();
        }
    }

    // PROGRESS BAR
    private void showProgressBarScreen() { if (activity instanceof MainActivity) ((MainActivity) activity).showProgressBarScreen(); else ((BookmakersActivity) activity).showProgressBarScreen(); }
    /**
     * Both progress helpers cast to BookmakersActivity for any host that is not MainActivity.
     */
    private void hideProgressBarScreen() { if (activity instanceof MainActivity) { ((MainActivity) activity).hideProgressBarScreen(); } else { ((BookmakersActivity) activity).hideProgressBarScreen(); } }

    // ИНФЛАЦИЯ МЕНЮ
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    // ОТОБРАЖЕНИЕ УВЕДОМЛЕНИЙ ОБ ОШИБКАХ ПРИ ЗАГРУЗКЕ
    public void showSnackbarError(String textError, View.OnClickListener clickListener) {
        // The snackbar stays until dismissed. Its action runs the given listener, which the
        // callers below use to re-request gCurrentPage. It is attached to the cached view, so it
        // needs the view to exist.
        snackbarError = Snackbar.make(view, textError, Snackbar.LENGTH_INDEFINITE)
                .setAction("Повторить", clickListener)
                .setActionTextColor(ContextCompat.getColor(context, R.color.colorRBBlue));
        snackbarError.show();
    }

    // СКРЫТИЕ УВЕДОМЛЕНИЙ ОБ ОШИБКАХ ПРИ ЗАГРУЗКЕ (УВЕДОМЛЕНИЙ)
    public void hideSnackbarError() {
        if (isShowSnackbarError()) {
            snackbarError.dismiss();
        }
    }

    // ПРОВЕРКА ОТОБРАЖЕНИЯ УВЕДОМЛЕНИЙ ОБ ОШИБКАХ ПРИ ЗАГРУЗКЕ (УВЕДОМЛЕНИЙ)
    public boolean isShowSnackbarError() {
        // Reports false when no snackbar has been created yet, so hideSnackbarError is a no-op
        // before the first error.
        boolean status = false;
        if (snackbarError != null) {
            status = snackbarError.isShown();
        }
        return status;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reapplies the toolbar style and the stored error state each time the fragment starts. A
        // return from another screen therefore restores the error screen or snackbar that was
        // current when it left.
        selectState(getTypeError());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears a progress screen that a load still in flight would otherwise leave on the host
        // after the fragment is popped.
        if (isOnBackPressed) {
            hideProgressBarScreen();
        }
        // An indefinite snackbar would otherwise stay on screen over whatever replaces this
        // fragment.
        if (!isVisible()) {
            hideSnackbarError();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        eventViewScreenLogAnalytics();
    }

    // ПЕРЕХВАТ НАЖАТИЯ КНОПКИ НАЗАД
    @Override
    public void onBackPressed() {
        isOnBackPressed = true;
        // Without the is_back_pressed argument the host's default back handling runs. With it,
        // only this fragment is popped from the fragment manager.
        if (!isBackPressed) {
            if (activity instanceof MainActivity) {
                MainActivity mActivity = (MainActivity) activity;
                mActivity.superOnBackPressed();
            } else {
                BookmakersActivity bookmakersActivity = (BookmakersActivity) activity;
                bookmakersActivity.superOnBackPressed();
            }

        } else {
            getFragmentManager().popBackStack();
        }
    }

    // ВЫБОР СОСТОЯНИЯ В ЗАВИСИМОСТИ ОТ ПЕРЕДАННОГО ПАРАМЕТРА
    @Override
    public void selectState(int typeError) {
        // NONE_ERROR restores the normal layout. Any other code goes to adjustErrorState, which
        // chooses between the full screen and the snackbar.
        if (typeError == Global.NONE_ERROR) adjustNormalState(); else adjustErrorState(typeError);
    }

    // ПОДГОНКА ДЛЯ НОРМАЛЬНОГО СОСТОЯНИЯ
    @Override
    public void adjustNormalState() {
        // Both branches apply the same toolbar setup: white background, black title, no subtitle,
        // locked drawer, elevation on and no scroll-away toolbar. The back arrow is added only for
        // the is_back_pressed case.
        if (activity instanceof MainActivity) {
            // АКТИВИРОВАНИЕ АКТИВИТИ
            MainActivity mActivity = (MainActivity) activity;
            // УСТАНОВИТЬ ЦВЕТ ИКОНОК СТАТУС БАРА
            mActivity.setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
            // УСТАНОВКА СТИЛЯ АКТИВИТИ
            mActivity.setCoordinatorFitsSystemWindows(true);
            mActivity.setDrawerLock(true);
            mActivity.showActionBar(true);
            mActivity.disableScrollToolbar();
            mActivity.enableElevationAppBar();
            // УСТАНОВКА ЗАГОЛОВКА
            mActivity.setTitle(titleToolbar);
            mActivity.getToolbar().setSubtitle(null);
            // The arrow is tinted black to match the white toolbar set just below.
            if (isBackPressed) {
                Drawable drawable = RBUtil.getColorizeForDrawable(context, R.drawable.ic_arrow_back_black, R.color.colorRBBlack);
                mActivity.setDisplayShowHome(true, drawable);
            }
            Toolbar toolbar = mActivity.getToolbar();
            toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
            toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
            RBUtil.getColorizeForDrawable(context, toolbar.getNavigationIcon(), R.color.colorRBBlack);
            RBUtil.resizeToolbar(toolbar, getResources().getInteger(R.integer.toolbar_normal_size_rb));
        } else {
            // АКТИВИРОВАНИЕ АКТИВИТИ
            BookmakersActivity bookmakersActivity = (BookmakersActivity) activity;
            // УСТАНОВИТЬ ЦВЕТ ИКОНОК СТАТУС БАРА
            bookmakersActivity.setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
            // УСТАНОВКА СТИЛЯ АКТИВИТИ
            bookmakersActivity.setCoordinatorFitsSystemWindows(true);
            bookmakersActivity.setDrawerLock(true);
            bookmakersActivity.showActionBar(true);
            bookmakersActivity.disableScrollToolbar();
            bookmakersActivity.enableElevationAppBar();
            // УСТАНОВКА ЗАГОЛОВКА
            bookmakersActivity.setTitle(titleToolbar);
            bookmakersActivity.getToolbar().setSubtitle(null);
            if (isBackPressed) {
                Drawable drawable = RBUtil.getColorizeForDrawable(context, R.drawable.ic_arrow_back_black, R.color.colorRBBlack);
                bookmakersActivity.setDisplayShowHome(true, drawable);
            }
            Toolbar toolbar = bookmakersActivity.getToolbar();
            toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
            toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
            RBUtil.getColorizeForDrawable(context, toolbar.getNavigationIcon(), R.color.colorRBBlack);
            RBUtil.resizeToolbar(toolbar, getResources().getInteger(R.integer.toolbar_normal_size_rb));
        }

        // УЦТАНОВКА СТАТУСА ПРИ ОТОБРАЖЕНИЯ ОШИБОК
        if (clErrorScreen.getVisibility() != View.GONE) {
            // Normal state always hides the full error screen. This needs clErrorScreen, which is
            // only found in onViewCreated, so selectState cannot run before the view is set up.
            clErrorScreen.setVisibility(View.GONE);
        }
    }

    // ПОДГОНКА ДЛЯ ОШИБОЧНОГО СОСТОЯНИЯ
    @Override
    public void adjustErrorState(int typeError) {
        // The toolbar setup repeats adjustNormalState. In addition, the retry button on the error
        // screen is wired to ask the host to rebuild this fragment.
        if (activity instanceof MainActivity) {
            // АКТИВИРОВАНИЕ АКТИВИТИ
            MainActivity mActivity = (MainActivity) activity;
            // УСТАНОВИТЬ ЦВЕТ ИКОНОК СТАТУС БАРА
            mActivity.setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
            // УСТАНОВКА СТИЛЯ АКТИВИТИ
            mActivity.setCoordinatorFitsSystemWindows(true);
            mActivity.setDrawerLock(true);
            mActivity.showActionBar(true);
            mActivity.disableScrollToolbar();
            mActivity.enableElevationAppBar();
            // УСТАНОВКА ЗАГОЛОВКА
            mActivity.setTitle(titleToolbar);
            mActivity.getToolbar().setSubtitle(null);
            if (isBackPressed) {
                Drawable drawable = RBUtil.getColorizeForDrawable(context, R.drawable.ic_arrow_back_black, R.color.colorRBBlack);
                mActivity.setDisplayShowHome(true, drawable);
            }
            Toolbar toolbar = mActivity.getToolbar();
            toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
            toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
            RBUtil.getColorizeForDrawable(context, toolbar.getNavigationIcon(), R.color.colorRBBlack);
            RBUtil.resizeToolbar(toolbar, getResources().getInteger(R.integer.toolbar_normal_size_rb));

            // ОБРАБОТЧИК ДЛЯ КНОПКИ ОБНОВЛЕНИЯ
            Button bUpdateCes = clErrorScreen.findViewById(R.id.bUpdateCes);
            bUpdateCes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry asks the host to refresh the current fragment. The fields below are
                    // reset so that this retained instance comes back as new.
                    MainActivity mActivity = (MainActivity) activity;
                    mActivity.updateCurrentFragment();
                    isUpdate = true;
                    // Dropping the cached view makes the next onCreateView inflate again. That
                    // sets isViewCreated, so onViewCreated runs its full set-up and the first-page
                    // load.
                    view = null;
                    setTypeError(Global.NONE_ERROR);
                }
            });
        } else {
            // АКТИВИРОВАНИЕ АКТИВИТИ
            BookmakersActivity bookmakersActivity = (BookmakersActivity) activity;
            // УСТАНОВИТЬ ЦВЕТ ИКОНОК СТАТУС БАРА
            bookmakersActivity.setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
            // УСТАНОВКА СТИЛЯ АКТИВИТИ
            bookmakersActivity.setCoordinatorFitsSystemWindows(true);
            bookmakersActivity.setDrawerLock(true);
            bookmakersActivity.showActionBar(true);
            bookmakersActivity.disableScrollToolbar();
            bookmakersActivity.enableElevationAppBar();
            // УСТАНОВКА ЗАГОЛОВКА
            bookmakersActivity.setTitle(titleToolbar);
            bookmakersActivity.getToolbar().setSubtitle(null);
            if (isBackPressed) {
                Drawable drawable = RBUtil.getColorizeForDrawable(context, R.drawable.ic_arrow_back_black, R.color.colorRBBlack);
                bookmakersActivity.setDisplayShowHome(true, drawable);
            }
            Toolbar toolbar = bookmakersActivity.getToolbar();
            toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
            toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
            RBUtil.getColorizeForDrawable(context, toolbar.getNavigationIcon(), R.color.colorRBBlack);
            RBUtil.resizeToolbar(toolbar, getResources().getInteger(R.integer.toolbar_normal_size_rb));

            // ОБРАБОТЧИК ДЛЯ КНОПКИ ОБНОВЛЕНИЯ
            Button bUpdateCes = clErrorScreen.findViewById(R.id.bUpdateCes);
            bUpdateCes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BookmakersActivity bookmakersActivity = (BookmakersActivity) activity;
                    bookmakersActivity.updateCurrentFragment();
                    isUpdate = true;
                    view = null;
                    setTypeError(Global.NONE_ERROR);
                }
            });
        }

        // ОТОБРАЖЕНИЕ ЭКРАНА ОШИБКИ ИЛИ SNACKBAR ПРИ ПОЛУЧЕНИИ ОШИБОК ПРИ ЗАГРУЗКЕ ДАННЫХ
        TextView tvTextErrorCes = clErrorScreen.findViewById(R.id.tvTextErrorCes);
        // Only the two full-screen codes change the error text. The snackbar codes bring their own
        // text below.
        if (typeError == Global.NO_INTERNET_ERROR) tvTextErrorCes.setText(getString(R.string.text_no_internet));
        if (typeError == Global.SERVER_ERROR) tvTextErrorCes.setText(getString(R.string.text_error_server));

        // A full error screen replaces any retry snackbar still showing, so the two are never on
        // screen together.
        if (typeError == Global.NO_INTERNET_ERROR || typeError == Global.SERVER_ERROR) {
            clErrorScreen.setVisibility(View.VISIBLE);
            hideSnackbarError();
        }

        // The retry in either snackbar asks for the same page that failed, using gCurrentPage as
        // it stood when the request was made.
        if (typeError == Global.NO_INTERNET_ERROR_SNACK) {
            showSnackbarError(getString(R.string.text_no_internet), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadNewCommentsFromApi(gCurrentPage);
                }
            });
        }
        if (typeError == Global.SERVER_ERROR_SNACK) {
            showSnackbarError(getString(R.string.text_error_server), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadNewCommentsFromApi(gCurrentPage);
                }
            });
        }
    }

    // ПОЛУЧЕНИЕ ТИПА ОШИБКИ
    @Override
    public int getTypeError() {
        return typeError;
    }

    // УСТАНОВКА ТИПА ОШИБКИ
    @Override
    public void setTypeError(int typeError) {
        this.typeError = typeError;
    }

    // ЗАГРУЗКА ДАННЫХ И ВЫПОЛНЕНИЕ ЗАПРОСА В API: 1. ПЕРВОНАЧАЛЬНАЯ ЗАГРУЗКА ДАННЫХ
    private void loadFirstDataFromApi() {
        // First-page mode: progress screen on, no loading row, and failures reported on the full
        // error screen.
        loadMoreCommentsTask(true, false, START_PAGE, PER_PAGE);
    }

    // ЗАГРУЗКА ДАННЫХ И ВЫПОЛНЕНИЕ ЗАПРОСА В API: 2. ПРИ РЕГИСТРАЦИИ ПРОКРУТКИ ДЛЯ ДОЗАГРУЗКИ НОВЫХ ДАННЫХ
    private void loadNewCommentsFromApi(Integer page) {
        // Update mode: a loading row is shown at the end of the list, and failures are reported
        // with a retry snackbar.
        loadMoreCommentsTask(false, true, page, PER_PAGE);
    }

    // ВЫПОЛНЕНИЕ ЗАПРОСА В API ДЛЯ ПОЛУЧЕНИЯ ДАННЫХ
    private void loadMoreCommentsTask(final boolean isFirstRequest, final boolean isUpdate, final int pageOffset, final int pageLimit) {
        // ВЫПОЛНЕНИЕ ЗАПРОСА НА СЕРВЕР
        String token = PreferenceManager.getInstance().getUserToken();
        // The stored user token is sent as a bearer authorisation header on every comments
        // request.
        String auth = RequestManager.getBearerToken(token);

        if (isFirstRequest) {
            showProgressBarScreen();
        }

        // This parameter shadows the isUpdate field, so throughout this method and its callbacks
        // it means the page-append mode, not the pending-reload flag.
        if (isUpdate) {
            commentsAdapter.enableLoadingView();
        }

        // Asynchronous request. The callbacks run after the fragment may have been detached, which
        // is why each one checks isAdded first.
        RBApp.getGlobal().getApi().getComments(auth, bookmakerID, postType, pageOffset, pageLimit).enqueue(new Callback<CommentsModel>() {
            @Override
            public void onResponse(Call<CommentsModel> call, Response<CommentsModel> response) {
                // A response for a fragment that is no longer added is dropped. getString and the
                // views used below need an attached fragment.
                if(isAdded()) {
                    if (response.isSuccessful()){
                        if (response.body() != null) {
                            // The field ends up holding only this page's reordered comments. The
                            // adapter is what accumulates all pages, because each page is appended
                            // to it.
                            commentsList = sortCommentsList(response.body().getList());

                            commentsAdapter.addAllToList(commentsList);

                            // Totals are refreshed from every page, so the endless-scroll guard
                            // always uses the server's latest page count.
                            totalComments = response.body().getTotal();
                            commentsTotalPages = response.body().getTotal_pages();

                            // ПЕРЕДАЧА ДАННЫХ ИЗ ФРАГМЕНТА В ФРАГМЕНТ
                            Intent intent = new Intent();
                            // Sends an empty RESULT_OK intent to the target fragment after every
                            // successful page. This expects setTargetFragment to have been called
                            // by whoever created this fragment.
                            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);

                            // After page one, including after a swipe refresh, the scroll listener
                            // is set back to start and current page 1, so its next request is page
                            // 2.
                            if (gCurrentPage == START_PAGE && commentsScrollListener != null) {
                                commentsScrollListener.setStartingPageIndex(START_PAGE);
                                commentsScrollListener.setCurrentPage(gCurrentPage);
                            }

                            // First-load and append modes both clear the error on success. Only
                            // append mode also removes the snackbar and the loading row it added.
                            if (isFirstRequest) setTypeError(Global.NONE_ERROR);
                            if (isUpdate) {
                                setTypeError(Global.NONE_ERROR);

                                // СКРЫТЬ ОПОВЕЩЕНИЕ О НЕОБХОДИМОСТИ ПОВТОРНОЙ ЗАГРУЗКИ
                                hideSnackbarError();

                                // ОСТАНОВИТЬ ENDLESS SCROLL И УДАЛИТЬ ОБЪЕКТ ПРОГРЕСС БАРА
                                commentsAdapter.disableLoadingView();
                            }

                            // ПРИМЕНЕНИЕ ТЕКУЩЕГО СОСТОЯНИЯ
                            selectState(getTypeError());

                        } else {
                            // ПРИ ЗАГРУЗКЕ ДАННЫХ
                            if (isFirstRequest) {
                                // An empty body on the first load is shown like a server error:
                                // full screen with a retry button.
                                setTypeError(Global.SERVER_ERROR);

                                // УСТАНОВКА ОШИБОЧЕК В СЛУЧАЕ ОТСУТСТВИИ ДАННЫХ ОТ СЕРВЕРА
                                selectState(getTypeError());
                            }

                            // ПРИ ОБНОВЛЕНИИ ДАННЫХ
                            if (isUpdate) {
                                // A failed append shows a snackbar instead, so the comments
                                // already loaded stay visible.
                                setTypeError(Global.SERVER_ERROR_SNACK);
                                commentsAdapter.disableLoadingView();

                                // Rewinds the scroll listener to the failed page, so the next
                                // load-more or snackbar retry asks for that same page again.
                                commentsScrollListener.setCurrentPage(gCurrentPage);

                                // ПРИ ОШИБКЕ ПРИ ОБНОВЛЕНИИ ДАННЫХ ОТОБРАЗИТЬ SNACK BAR
                                showSnackbarError(getString(R.string.text_error_server), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadNewCommentsFromApi(gCurrentPage);
                                    }
                                });
                            }
                        }
                    } else {
                        // ПРИ ЗАГРУЗКЕ ДАННЫХ
                        if (isFirstRequest) {
                            // Any HTTP error status is handled exactly like an empty body: full
                            // screen on first load, snackbar with retry on append.
                            setTypeError(Global.SERVER_ERROR);

                            // УСТАНОВКА ОШИБОЧЕК В СЛУЧАЕ ОТСУТСТВИИ ДАННЫХ ОТ СЕРВЕРА
                            selectState(getTypeError());
                        }

                        // ПРИ ОБНОВЛЕНИИ ДАННЫХ
                        if (isUpdate) {
                            setTypeError(Global.SERVER_ERROR_SNACK);
                            commentsAdapter.disableLoadingView();

                            commentsScrollListener.setCurrentPage(gCurrentPage);

                            // ПРИ ОШИБКЕ ПРИ ОБНОВЛЕНИИ ДАННЫХ ОТОБРАЗИТЬ SNACK BAR
                            showSnackbarError(getString(R.string.text_error_server), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadNewCommentsFromApi(gCurrentPage);
                                }
                            });
                        }
                    }

                    // Runs after every branch above, so the progress screen and the refresh
                    // spinner are cleared whether the page loaded or failed.
                    if (isFirstRequest) hideProgressBarScreen();
                    if (srlCbrf.isRefreshing()) srlCbrf.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<CommentsModel> call, Throwable t) {
                // onFailure means no HTTP response arrived at all, so every such case is reported
                // as no connection rather than a server error.
                if(isAdded()) {
                    // ПРИ ЗАГРУЗКЕ ДАННЫХ
                    if (isFirstRequest) {
                        setTypeError(Global.NO_INTERNET_ERROR);

                        // УСТАНОВКА ОШИБКИ ПРИ ОТСУТСТВИИ СОЕДИНЕНИЯ
                        selectState(getTypeError());
                    }

                    // ПРИ ОБНОВЛЕНИИ ДАННЫХ
                    if (isUpdate) {
                        // Same recovery as a server error while appending, except for the
                        // no-internet code and text.
                        setTypeError(Global.NO_INTERNET_ERROR_SNACK);
                        commentsAdapter.disableLoadingView();

                        commentsScrollListener.setCurrentPage(gCurrentPage);

                        // ПРИ ОШИБКЕ ПРИ ОБНОВЛЕНИИ ДАННЫХ ОТОБРАЗИТЬ SNACK BAR
                        showSnackbarError(getString(R.string.text_no_internet), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadNewCommentsFromApi(gCurrentPage);
                            }
                        });
                    }

                    // The same clean-up as in onResponse, so a swipe refresh that fails still
                    // stops its spinner.
                    if (isFirstRequest) hideProgressBarScreen();
                    if (srlCbrf.isRefreshing()) srlCbrf.setRefreshing(false);
                }
            }
        });
    }

    // СОРТИРОВКА ЛИСТА КОММЕНТАРИЕВ (СНАЧАЛА РОДИТЕЛЬ, ПОТОМ РЕБЕНОК)
    private List<CommentsList> sortCommentsList(List<CommentsList> commentsList) {
        // Puts each top-level comment (parent 0) first, followed by the comments whose parent
        // field equals its id. Each element's direct replies are appended right after it is
        // visited. Example input A(id 1, parent 0), B(2, 1), D(4, 1), C(3, 2) gives A, B, D
        // (replies of A), then C (reply of B).
        List<CommentsList> resList = new ArrayList<>();

        int sizeList = commentsList.size();

        int currentElementID;

        for (int i = 0; i < sizeList; i++) {
            // Only top-level comments are added at this step. Replies are added solely by the
            // inner loop, when some element on the same page has their parent id.
            if (commentsList.get(i).getParent() == 0) {
                resList.add(commentsList.get(i));
                currentElementID = commentsList.get(i).getId();
            } else {
                // A reply is not added here, but its id is still used so that replies to it are
                // placed after the earlier elements.
                currentElementID = commentsList.get(i).getId();
            }

            // Scans the whole page again for each element, so the cost grows with the square of
            // the page size (100 comparisons for 10 items).
            for (int k = 0; k < sizeList; k++) {
                if (commentsList.get(k).getParent() == currentElementID) {
                    resList.add(commentsList.get(k));
                }
            }
        }

        // A reply whose parent id matches no element on this page never reaches the result. An
        // empty input gives an empty list.
        return resList;
    }

    // ЛОГИРОВАНИ ПРОСМОТРА ЭКРАНА
    @Override
    public void eventViewScreenLogAnalytics() {
    }
}

/*
 * Shows one news item on a detail screen: a header with picture, author and subscription toggle,
 * and two tabs, one for the article body with related news and one for the comment list. A freshly
 * inflated view starts a chain of three requests (detail, then comments, then related news), each
 * launched only from the previous one's success callback, and initData fills every view once the
 * last one returns. Each request records its outcome through setTypeError and selectState, which
 * switch between the normal layout and an error screen with a retry button. The instance is
 * retained and keeps its inflated view, so onCreateView returns the cached view when one exists
 * and onViewCreated then skips both setup and the requests. The article body is built from typed
 * content blocks: images, videos and quotes become inflated items, while headings, text and links
 * are merged as styled spans into shared TextViews.
 */
package ru.syvevo.rbforecasts.fragments.news;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.adapters.bookmaker.BookmakerCommentsAdapter;
import ru.syvevo.rbforecasts.adapters.news.NewsPreviewAdapter;
import ru.syvevo.rbforecasts.api.ConverterModels;
import ru.syvevo.rbforecasts.api.RequestManager;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.custom.OnBackPressedListener;
import ru.syvevo.rbforecasts.custom.SeparatorDecoration;
import ru.syvevo.rbforecasts.fragments.RBFragmentStylize;
import ru.syvevo.rbforecasts.models.data.subscribe.UserSubscribeData;
import ru.syvevo.rbforecasts.models.requests.getcomments.CommentsList;
import ru.syvevo.rbforecasts.models.requests.getcomments.CommentsModel;
import ru.syvevo.rbforecasts.models.requests.getnews.Author;
import ru.syvevo.rbforecasts.models.requests.getnews.ContentData;
import ru.syvevo.rbforecasts.models.requests.getnews.DetailNews;
import ru.syvevo.rbforecasts.models.requests.getnews.News;
import ru.syvevo.rbforecasts.models.requests.subscribe.UserSubscribeModel;
import ru.syvevo.rbforecasts.preference.PreferenceManager;
import ru.syvevo.rbforecasts.singleton.Global;
import ru.syvevo.rbforecasts.utils.RBUtil;

/* Фрагмент отображения детального новостного сообщения */
public class DetailNewsFragment
        extends Fragment
        implements OnBackPressedListener, RBFragmentStylize
{
//---------------------------------------Declarations-------------------------------------------//
    private Context context;                       //  контекст приложения
    /**
     * Cached inflated layout. It is kept while the fragment is retained so onCreateView can hand
     * it back. It is cleared on a configuration change or by the retry button, so a later
     * onCreateView inflates afresh.
     */
    private View view;                             //  view фрагмента
    /**
     * Set only when the attached context is a MainActivity; every ((MainActivity) activity) cast
     * below relies on that.
     */
    private AppCompatActivity activity;            //  главная activity
    /**
     * Must be set through setDetailNewsID, or restored from saved state, before onCreate runs,
     * because onCreate hands it to the comments adapter. All three requests send it, and initData
     * then overwrites it with the id from the detail response.
     */
    private Integer detailNewsID;                  //  идентификатор новости
    private String titleNews;                      //  заголовок новости (для Toolbar)
    /**
     * Filled from the news uri in initData. The share button substitutes a placeholder string
     * while it is still null or empty.
     */
    private String shareUri;                       //  ссылка репоста
    /**
     * Compared against the Global error constants. onStart reapplies it, so coming back to the
     * screen restores whichever layout the last request recorded.
     */
    private int typeError;                         //  обработка ошибок подключения, состояния, запроса к Api: 0 - нет ошибки, 1 - нет связи, 2 - ошибка Api
    /**
     * True only when the current onCreateView inflated a new view. On a cached view onViewCreated
     * returns early, so listeners, adapters and the request chain are not set up twice.
     */
    private boolean isViewCreated;                 //  view создана
    /**
     * Reset to false in every onCreateView and set by onBackPressed, so onStop hides the activity
     * progress screen only when the user leaves through back navigation.
     */
    private boolean isOnBackPressed;               //  флаг при нажатии клавиши "onBackPressed"
    private boolean isUpdate;                      // обновить

//---------- Список новостей ---------//
    private DetailNews curNews;                    // текущая новость
    /**
     * Starts empty and is replaced by the related-news response. createNewsTab and
     * switcherTabLayout choose visibility from whether it is empty.
     */
    private List<News> relatedNews;                // список сопутствующих новостей
    private RecyclerView rvRelatedNewsDnf;         // список новостей (RecyclerView)
    private NewsPreviewAdapter newsAdapter;        // адаптер для списка новостей

//---------- Список комментариев ---------//
    private List<CommentsList> commentsList;       // список комментариев
    private RecyclerView rvCommentsDnf;            // список комментариев (RecyclerView)
    /**
     * Created once in onCreate and also stored in the global holder, so the shared instance
     * survives rotation together with its data.
     */
    private BookmakerCommentsAdapter commentsAdapter; // адаптер для списка комментариев

//-------------------------Идентификаторы детальной новости-----------------------------//
    private ConstraintLayout clToolBarDnf;         //  ToolBar
    private ImageView ivPictureDnf;                //  картинка
    private ImageButton ibBackDnf;                 //  кнопка назад
    private ImageButton ibShareDnf;                //  кнопка поделиться

    private NestedScrollView nsvDnf;               //  скролл

    private TextView tvTypeDnf;                    //  тип новости
    private TextView tvDateDnf;                    //  дата и время новости
    private TextView tvTitleDnf;                   //  заголовок новости

    private CircleImageView civAvatarDnf;          //  аватар автора
    private TextView tvInitialDnf;                 //  инициалы в векторной заглушке
    private TextView tvFullNameDnf;                //  ФИО
    private ToggleButton tbSubscriptionDnf;        //  toggleButton подпиши\отписаться
    private FrameLayout flSubscriptionDnf;         //  подложка для контрола подписаться

    private TabLayout tlDnf;                       //  контрол просмотра и выбора вкладок

    private TextView tvNewsStubDnf;                //  "Нет новостей"
    private LinearLayout llDescriptionNewsDnf;     //  полное описание новости
    private ConstraintLayout clRelatedNewsDnf;     //  окно сопутствующих новостей
    private TextView tvTitleRelatedNewsDnf;        //  заголовок окна сопутствующих новостей

    private TextView tvCommentsStubDnf;            //  тексовая заглушка для комментариев "Нет комментарий"

//--- Управляющие элементы ---//
    private View vMidSpace;                        //  оформление нижнего отступа 16dp
    private View vBottomSpace;                     //  оформление нижнего отступа 8dp
    private FloatingActionButton fabAddCommentDnf; //  плавающая кнопка (Добавление комментариев)

//--- Управление ErrorScreen ---//
    private ConstraintLayout clErrorScreen;        //  окно информационного сообщения (проблема со связью и т.п.)

//---------- Идентификаторы вкладок (TabLayout) ---------//
    private static int NEWS_TAB = 0;               //  вкладка подробное описание новости без комментариев
    private static int COMMENTS_TAB = 1;           //  вкладка комментариев

//------------------------------------Идентификаторы Сеттеры---------------------------------------//
    public void setDetailNewsID(Integer detailNewsID)
    {
        this.detailNewsID = detailNewsID;
    }

    public Integer getDetailNewsID()
    {
        return detailNewsID;
    }

    public void setTitleNews(String titleNews)
    {
        // The title is read only by adjustErrorState, which shows it on the main toolbar while the
        // custom header is hidden.
        this.titleNews = titleNews;
    }

//--------------------------------------Подготовка фрагмента--------------------------------------//
    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Keeps a usable context even when none is passed, by falling back to the application
        // context.
        if(context !=  null){
            this.context = context;
        }else{
            this.context = RBApp.getRBAppContext();
        }

        // Any other host leaves activity null.
        if (context instanceof MainActivity) {
            activity = ((AppCompatActivity) context);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Restores the id written in onSaveInstanceState when the system recreates the fragment. A
        // bundle without the key leaves any id already set through the setter.
        if(savedInstanceState != null && savedInstanceState.containsKey("detailNewsID")) {
            detailNewsID = savedInstanceState.getInt("detailNewsID");  //  восстановление идентификатора новости
        }
        // The retained instance keeps its fields across configuration changes; the inflated view
        // is dropped then and inflated again. onCreate and the adapter setup therefore run only once.
        setRetainInstance(true);    //  сохранить фрагмент при повороте экрана

        // Both lists start empty, so isEmpty checks in switcherTabLayout and createNewsTab work
        // before any response arrives.
        commentsList = new ArrayList<>();
        relatedNews = new ArrayList<>();
        newsAdapter = new NewsPreviewAdapter(context);
        commentsAdapter = new BookmakerCommentsAdapter(context);   //  адаптер для комментариев, который позволяет удалять свои сообщения (необходимо задать ID - "detailNewsID")
        // The adapter receives the news id only here, once per retained instance. initData later
        // reassigns the field but does not call setBookmakerId again.
        commentsAdapter.setBookmakerId(detailNewsID);
        RBApp.getGlobal().setCommentsAdapter(commentsAdapter); //  чтобы можно было добавить комментарий
    }

    /**
     * Inserts into whichever list the field currently holds; after the comments request that is
     * the response's list. The index must lie between 0 and the list size, or List.add throws
     * IndexOutOfBoundsException.
     */
    public void add(int index, CommentsList comments)
    {
        commentsList.add(index, comments);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // Depends on the flag set in onBackPressed, so the progress screen is hidden only when the
        // stop comes from back navigation. Any other stop leaves it as it is.
        if(isOnBackPressed)  ((MainActivity) activity).hideProgressBarScreen();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Only a configuration change drops the cached view. When the fragment just goes to the
        // back stack the view is kept, so returning shows it unchanged and no new requests are
        // made.
        if(getActivity().isChangingConfigurations())  view = null;  //  при повороте view создаётся заново
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // A null id is not written. onCreate's containsKey check then leaves the field as it was.
        if(detailNewsID != null)  outState.putInt("detailNewsID", detailNewsID);
    }

    @Override
    public void onBackPressed()
    {
        // The flag is raised before popping so that onStop, which follows the removal, can see it.
        isOnBackPressed = true;
        // Calling popBackStack after the state is saved throws IllegalStateException, so in that
        // case the tap only raises the flag.
        if(!isStateSaved())    getFragmentManager().popBackStack();
    }


//----------------------------------------Создание фрагмента--------------------------------------//
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Reuses the cached view when it survived. Only a fresh inflation marks the view as
        // created for onViewCreated.
        if(view == null) {
            view = inflater.inflate(R.layout.fragment_detail_news2, container, false);  //  создание view
            isUpdate = true;
            isViewCreated = true;   //  view создана
        }
        else {
            isViewCreated = false;   //  view не создана
        }
        isOnBackPressed = false;
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // A cached view already carries its listeners and filled data, so setup and the request
        // chain run only for a freshly inflated view.
        if(!isViewCreated)  return;  // view не создана


//--- Окно новости ---//
        nsvDnf = view.findViewById(R.id.nsvDnf);
        // Stretches the scroll content to at least the viewport height, so a short article still
        // fills the screen.
        nsvDnf.setFillViewport(true);

//--- ToolBar ---//
        clToolBarDnf =  view.findViewById(R.id.clToolBarDnf);
//--- Картинка ---//
        ivPictureDnf = view.findViewById(R.id.ivPictureDnf);
//--- Кнока назад ---//
        ibBackDnf = view.findViewById(R.id.ibBackDnf);
        ibBackDnf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
//--- Кнока поделиться ---//
        ibShareDnf = view.findViewById(R.id.ibShareDnf);
        ibShareDnf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty share link is replaced by a placeholder text and stored, so
                // later taps share the same placeholder.
                if(TextUtils.isEmpty(shareUri)){
                    shareUri = getString(R.string.text_empty_share_text);
                }
                ((MainActivity)activity).shareText(shareUri);
            }
        });


//--- Тип новости ---//
        tvTypeDnf = view.findViewById(R.id.tvTypeDnf);
//--- Заголовок ---//
        tvTitleDnf = view.findViewById(R.id.tvTitleDnf);
//--- Время создания ---//
        tvDateDnf = view.findViewById(R.id.tvDateDnf);

 //--- Аватар автора ---//
        civAvatarDnf = view.findViewById(R.id.civAvatarDnf);
//--- Инициалы автора ---//
        tvInitialDnf = view.findViewById(R.id.tvInitialDnf);
//--- ФИО автора ---//
        tvFullNameDnf = view.findViewById(R.id.tvFullNameDnf);
//--- Статус подписки ---//
        tbSubscriptionDnf = view.findViewById(R.id.tbSubscriptionDnf);
        // The toggle ignores direct taps; clicks go to flSubscriptionDnf instead. Its checked
        // state changes only in code, in initData and in the subscribe response, and each change
        // fires this listener to restyle it.
        tbSubscriptionDnf.setClickable(false);  //  блокируем клик
        tbSubscriptionDnf.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(isChecked)     setStyleOnTbSubscriptionDff();
                else                 setStyleOffTbSubscriptionDff();
            }
        });
//--- Подложка статуса подписки ---//
        flSubscriptionDnf = view.findViewById(R.id.flSubscriptionDnf);
        // Clickable here. initData turns clicks off again when the author is the current user.
        flSubscriptionDnf.setClickable(true);  //  разрешаем клик

//--- Управление вкладками ---//
        tlDnf = view.findViewById(R.id.tlDnf);
        /* Обработчик выбора вкладки */
        tlDnf.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                // Both tabs are views inside one scroll container shown or hidden by
                // switcherTabLayout. The scroll is reset so the newly selected tab starts at its
                // top.
                switcherTabLayout(tab.getPosition());   /* Синхронизация элемента управления при выборе вкладки клавишей */
                scrollToZeroPosition();                 /* Управление скроллом (возврат к нулевой позиции) */
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab){}

            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {
                // Reselecting reapplies the visibility but keeps the current scroll position.
                switcherTabLayout(tab.getPosition());   /*   Синхронизация элемента управления при повторном нажатии клавишей на выбранную вкладку   */
            }
        });

//-------- Описание новости --------//
        llDescriptionNewsDnf = view.findViewById(R.id.llDescriptionNewsDnf);

//-------- Сопутствующие новости --------//
        clRelatedNewsDnf = view.findViewById(R.id.clRelatedNewsDnf);
        tvTitleRelatedNewsDnf = view.findViewById(R.id.tvTitleRelatedNewsDnf);  // заголовок сопутствующие новости
        rvRelatedNewsDnf = view.findViewById(R.id.rvRelatedNewsDnf);

        tvNewsStubDnf = view.findViewById(R.id.tvNewsStubDnf);  //   строка "нет новостей"


//-------- Комментарии --------//
        rvCommentsDnf = view.findViewById(R.id.rvCommentsDnf);
        vMidSpace = view.findViewById(R.id.vMidSpace);
        vBottomSpace = view.findViewById(R.id.vBottomSpace);
        // The comment list is always vertical, whatever display type setting applies to related
        // news below.
        LinearLayoutManager manager = new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL,
                false);
        rvCommentsDnf.setLayoutManager(manager);
        // The adapter comes from onCreate, so after a rotation the new RecyclerView reattaches the
        // same instance together with its items.
        rvCommentsDnf.setAdapter(commentsAdapter);

        tvCommentsStubDnf = view.findViewById(R.id.tvCommentsStubDnf);   //  строка "нет комментариев"
//--- Плавающая кнока (добавление комментариев) ---//
        fabAddCommentDnf = view.findViewById(R.id.fabAddCommentDnf);
        // createCommentsTab later replaces this listener with an equivalent one once the data has
        // loaded.
        fabAddCommentDnf.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Adding a comment needs an authorised user. Otherwise the authorisation screen
                // opens with a message explaining why.
                if(RBApp.getGlobal().isAuthorized()) {
                    ((MainActivity) context).createAddCommentFragment(0, detailNewsID, null);  //  создание фрагмента добавление комментариев для текущей новости
                }else{
                    ((MainActivity) context).startAuthorizationActivity(false,context.getString(R.string.text_message_comment_no_auth));
                }  //  активация окна авторизации
            }
        });

        // Chosen from the global display type. If the type is neither grid nor list, the manager
        // stays null and the related list gets no layout manager.
        LinearLayoutManager linearLayoutManager = null;
        View brightenBottomView = view.findViewById(R.id.brightenBottomDnf);
        CardView cardView = view.findViewById(R.id.cv4Dnf);
        // Grid mode shows related news as a horizontal strip of tiles with vertical separators,
        // hides the bottom brightening view and removes the card's elevation.
        if(RBApp.getGlobal().getDisplayType().equals("display_type_grid")){
            linearLayoutManager = new LinearLayoutManager(context,
                    LinearLayoutManager.HORIZONTAL,
                    false);
            newsAdapter.setDisplayType(NewsPreviewAdapter.DISPLAY_TYPE_GRID);  //  плитка

            // The separator colour depends on the API level: gray from API 21 onward, white below
            // it.
            int drawableDevideId = Build.VERSION.SDK_INT >= 21 ? R.color.colorRBGray4 : R.color.colorRBWhite;
            SeparatorDecoration decoration =  new SeparatorDecoration(context,
            ContextCompat.getColor(context, drawableDevideId ),
                    16f, SeparatorDecoration.VERTICAL);
            rvRelatedNewsDnf.addItemDecoration(decoration);

            brightenBottomView.setVisibility(View.GONE);
            cardView.setCardElevation(0f);
        }else if(RBApp.getGlobal().getDisplayType().equals("display_type_list")){

            // List mode drops the list's constraint margins, stacks items vertically with thin
            // gray dividers, shows the bottom view and gives the card a 2dp elevation.
            RBUtil.removeMarginConstrain(rvRelatedNewsDnf);

            linearLayoutManager = new LinearLayoutManager(context,
                    LinearLayoutManager.VERTICAL,
                    false);
            newsAdapter.setDisplayType(NewsPreviewAdapter.DISPLAY_TYPE_LIST);  //  список
            //  созданеие разделителей списка сообщений
            SeparatorDecoration decoration = new SeparatorDecoration(context,
            ContextCompat.getColor(context, R.color.colorRBGray10), 1f,
                    LinearLayoutManager.VERTICAL);
            rvRelatedNewsDnf.addItemDecoration(decoration);
            // The list lives inside the NestedScrollView, so it hands scrolling to the outer view
            // instead of scrolling on its own.
            rvRelatedNewsDnf.setNestedScrollingEnabled(false);

            brightenBottomView.setVisibility(View.VISIBLE);
            cardView.setCardElevation(RBUtil.dpToPx(getResources(), 2));
        }
        rvRelatedNewsDnf.setLayoutManager(linearLayoutManager);

//--- Создание подложки ---//
        clErrorScreen = view.findViewById(R.id.clErrorScreen);

//--- Вызов запроса к Api приложения ---//
                getDetailNews();

    }

    @Override
    public void onStart()
    {
        // Reapplies the last recorded error state each time the fragment starts, so coming back
        // restores either the normal layout or the error screen.
        super.onStart();

//--- нет подключения или ошибка сервера ---//
        selectState(getTypeError());
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Only forces the comment list visible, and only when the comments tab is current and the
        // adapter has items. Otherwise the visibility last set by switcherTabLayout stays.
        if(tlDnf.getSelectedTabPosition() == COMMENTS_TAB) {  //   отрисовка вкладки комментариев
            if (commentsAdapter != null && !commentsAdapter.isEmpty()) { //  список комментариев получен
                tvCommentsStubDnf.setVisibility(View.GONE);
                rvCommentsDnf.setVisibility(View.VISIBLE);
            }
        }
    }

//-------------------------------------Обработчик работы Api по ошибкам-------------------------------------//
    /*  Выбор состояния в соответствии с типом ошибки */
    @Override
    public void selectState(int typeError)
    {
        // Any value other than NONE_ERROR, including an unknown one, leads to the error layout.
        if(typeError == Global.NONE_ERROR) {   //  ошибок нет
            adjustNormalState();
        }
        else {                  //  ошибки в работе Api
            adjustErrorState(typeError);
        }
    }

//-------------------------------------Элементы настройки состояний-------------------------------------//
    /* Подготовка экрана к отображению информация о новости без ошибок */
    @Override
    public void adjustNormalState()
    {
//--------------------- Подготовка главного ToolBar ---------------------//
        ((MainActivity) activity).setTransparentStatusBar(true);  //  управление цветом главного Toolbar
        ((MainActivity) activity).setCoordinatorFitsSystemWindows(false);
        ((MainActivity) activity).showActionBar(false);  //  скрываем главный toolbar

//--------------------- Управление кнопкой Drawer Layout ---------------------//
        ((MainActivity) activity).setDrawerLock(true);  //  блокируем активацию DrawerLayout
//---------------------------- Состояние экрана ---------------------------//
        if(clErrorScreen.getVisibility() != View.GONE )  clErrorScreen.setVisibility(View.GONE);  /*  Убираем экран ошибки */

        // The custom header takes the place of the hidden main action bar: it stays transparent
        // over the news picture, its back icon is tinted white and the share button is shown.
        clToolBarDnf.setBackgroundColor(Color.TRANSPARENT);
        ibBackDnf.setColorFilter(ContextCompat.getColor(context, R.color.colorRBWhite), PorterDuff.Mode.SRC_ATOP);
        ibShareDnf.setVisibility(View.VISIBLE);
    }

    /*  Адаптировать  экран к ошибкам подключения к интернету */
    @Override
    public void adjustErrorState(int typeError)
    {
        //--------------------- Подготовка главного ToolBar ---------------------//
        ((MainActivity) activity).setColorStatusBar(R.color.colorRBGray6);  //  управление цветом главного Toolbar
        ((MainActivity) activity).setCoordinatorFitsSystemWindows(true);
        ((MainActivity) activity).showActionBar(true);  //  восстанавливаем главный toolbar
        ((MainActivity) activity).getToolbar().setTitle(titleNews);
        ((MainActivity) activity).getToolbar().setSubtitle(null);
//--------------------- Управление кнопкой Drawer Layout ---------------------//
        ((MainActivity) activity).setDrawerLock(true);  //  блокируем активацию Drawer Layout
        ((MainActivity) activity).setDisplayShowHome(true);

//---------------------------- Состояние экрана ---------------------------//
        clErrorScreen.setVisibility(View.VISIBLE);
        // The error layout brings back the main toolbar in white, with a black title and Up icon
        // at standard height showing titleNews, and removes the custom header.
        Toolbar toolbar = ((MainActivity) activity).getToolbar();
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
        RBUtil.getColorizeForDrawable(context, toolbar.getNavigationIcon(), R.color.colorRBBlack);  //  кнопка Up
        RBUtil.resizeToolbar(toolbar,  getResources().getInteger(R.integer.toolbar_normal_size_rb));  //  стандартный размер
        clToolBarDnf.setVisibility(View.GONE); /*  Убираем кастомный ToolBar*/

        TextView tv = clErrorScreen.findViewById(R.id.tvTextErrorCes);
        String text;
        // The message follows the error type. A value matching neither constant leaves whatever
        // text the layout defines.
        if (typeError == Global.NO_INTERNET_ERROR) {
            text = getString(R.string.text_no_internet);
            tv.setText(text);
        }
        if (typeError == Global.SERVER_ERROR) {
            text = getString(R.string.text_error_server);
            tv.setText(text);
        }
        Button bUpdate =  clErrorScreen.findViewById(R.id.bUpdateCes);
        // Retry clears the cached view and the error type, so a later onCreateView inflates afresh
        // and reruns setup and the whole request chain.
        bUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity)activity).updateCurrentFragment();
                isUpdate = true;
                DetailNewsFragment.this.view = null;
                setTypeError(Global.NONE_ERROR);
            }
        });
    }


//---------------------------------------Getters Setters-----------------------------------------//
    @Override
    public int getTypeError()
    {
        return typeError;
    }

    @Override
    public void setTypeError(int typeError)
    {
        this.typeError = typeError;
    }

    /**
     * Switches tabs purely through view visibility inside one layout; the TabLayout's own
     * selection is not changed here. It reads curNews, so it must run only after the detail
     * request has filled it.
     */
    private void switcherTabLayout(int posTab)   /*   Синхронизация элемента управления TabLayout при нажатии клавишей на выбор вкладки*/
    {
        if (posTab == NEWS_TAB)   /*  Новость  */
        {
            // The description block is shown only when the news has content blocks. The related
            // section and its title need a non-empty list.
            if(curNews.getContentDataList() != null && !curNews.getContentDataList().isEmpty())     llDescriptionNewsDnf.setVisibility(View.VISIBLE);/*  Если контент имеется, то отображаем контент новости   */
            else                                                                               llDescriptionNewsDnf.setVisibility(View.GONE);/*  скрываем полное описание новости  */
            if(relatedNews == null || relatedNews.isEmpty()){
                rvRelatedNewsDnf.setVisibility(View.GONE);             /*  убираем список сопутствующих новостей */
                tvTitleRelatedNewsDnf.setVisibility(View.GONE);       /* убираем заголовок */
            }
            else{
                tvTitleRelatedNewsDnf.setVisibility(View.VISIBLE);    /* отображаем заголовок */
                rvRelatedNewsDnf.setVisibility(View.VISIBLE);          /*  отображаем список сопутствующих новостей */
            }

            // The spacer views appear only on the news tab, which is followed by the related
            // section.
            vBottomSpace.setVisibility(View.VISIBLE);
            vMidSpace.setVisibility(View.VISIBLE);

            // The news tab hides every comment view, including the add button.
            rvCommentsDnf.setVisibility(View.GONE);             /*  убираем список комментариев */
            tvCommentsStubDnf.setVisibility(View.GONE);       /*  убираем текст (нет комментариев) */
            fabAddCommentDnf.setVisibility(View.GONE);           /* Убираем кнопку добавить комментарий */
        }
        else if (posTab == COMMENTS_TAB)  /*  Комментарии */
        {
            llDescriptionNewsDnf.setVisibility(View.GONE);    /*  скрываем полное описание новости  */
            tvTitleRelatedNewsDnf.setVisibility(View.GONE);    /*  скрываем список сопутствующих новостей  */
            rvRelatedNewsDnf.setVisibility(View.GONE);    /*  скрываем список сопутствующих новостей  */

            vBottomSpace.setVisibility(View.GONE);
            vMidSpace.setVisibility(View.GONE);

            // A null or empty comment list shows the stub. The add button is visible in both
            // cases, so the first comment can still be written.
            if (commentsList == null || commentsList.isEmpty())  /*  Если список комментарий отсутствует, то отображаем заглушку */
            {
                tvCommentsStubDnf.setVisibility(View.VISIBLE);       /*  отображаем текст (нет комментариев) */
                rvCommentsDnf.setVisibility(View.GONE);             /*  убираем список комментариев */
            }
            else   /*  Иначе отображаем список комментариев */
            {
                rvCommentsDnf.setVisibility(View.VISIBLE);             /*  отображаем список комментариев */
                tvCommentsStubDnf.setVisibility(View.GONE);       /*  убираем текст (нет комментариев) */
            }
            fabAddCommentDnf.setVisibility(View.VISIBLE);           /* отображаем кнопку добавить комментарий */
        }
    }

    private void scrollToZeroPosition()   /*   Управление скроллом (возврат к нулевой позиции) */
    {
        // Posted to the view's queue so the reset runs after the layout pass caused by the
        // visibility changes, not before it.
        nsvDnf.post(new Runnable() {
            @Override
            public void run()
            {
                nsvDnf.setScrollX(0);
                nsvDnf.setScrollY(0);
            }
        });
    }

    /** Получить данные о текущей новости */
    private void getDetailNews()
    {
        // Start of the request chain: detail, then comments, then related news. The progress
        // screen shown here is hidden by initData at the end of the chain, or by the first
        // failure.
        String token = RequestManager.getBearerToken(PreferenceManager.getInstance().getUserToken());   //  токен текущей сессии
        ((MainActivity) activity).showProgressBarScreen();
        RBApp.getGlobal().getApi().getDetailNews(token, detailNewsID).enqueue(new Callback<DetailNews>() {
            @Override
            public void onResponse(Call<DetailNews> call, Response<DetailNews> response)
            {
                // A callback can arrive after the fragment has left its activity. Returning early
                // stops it from touching views or the activity then; the same guard opens every
                // callback below.
                if(!isAdded())   return;    //  фрагмент не добавлен
                if (response.isSuccessful() && response.body() != null)  //  данные успешно получены
                {
                    curNews = response.body();  /*   вытаскиваем тело ответа   */
                    // The comments request is started only on success. A failed detail request
                    // therefore never loads comments or related news.
                    getNewsComments();
                    setTypeError(Global.NONE_ERROR);
                    selectState(getTypeError());
                }
                else
                {
                    // A non-successful status or an empty body counts as a server error, while a
                    // transport failure in onFailure counts as no internet.
                    setTypeError(Global.SERVER_ERROR);
                    selectState(getTypeError());
                    ((MainActivity) activity).hideProgressBarScreen();
                }
            }

            @Override
            public void onFailure(Call<DetailNews> call, Throwable t)
            {
                if(!isAdded())   return;    //  фрагмент не добавлен
                //ОШИБКА В ИНТЕРНЕТЕ
                setTypeError(Global.NO_INTERNET_ERROR);
                selectState(getTypeError());
                ((MainActivity) activity).hideProgressBarScreen();
            }
        });
    }

    /** Получение списка сообщений комментариев к новости */
    private void getNewsComments() {
        String token = RequestManager.getBearerToken(PreferenceManager.getInstance().getUserToken());   //  токен текущей сессии

        RBApp.getGlobal().getApi().getComments(token, detailNewsID, "post", null,null).enqueue(new Callback<CommentsModel>() {
            @Override
            public void onResponse(Call<CommentsModel> call, Response<CommentsModel> response) {
                if(!isAdded())   return;    //  фрагмент не добавлен
                // Only success moves the chain on to related news. A failure stops it here and
                // hides the progress screen.
                if(response.isSuccessful() && response.body() != null){  //  данные успешно получены
                    CommentsModel commentsModel = response.body();
                    DetailNewsFragment.this.commentsList = commentsModel.getList();
                    getRelatedNews();  //  получение сопутствующих новостей
                    setTypeError(Global.NONE_ERROR);
                    selectState(getTypeError());
                }
                else{
                    setTypeError(Global.SERVER_ERROR);
                    selectState(getTypeError());
                    ((MainActivity) activity).hideProgressBarScreen();
                }
            }

            @Override
            public void onFailure(Call<CommentsModel> call, Throwable t) {
                if(!isAdded())   return;    //  фрагмент не добавлен
                //ОШИБКА В ИНТЕРНЕТЕ
                setTypeError(Global.NO_INTERNET_ERROR);
                selectState(getTypeError());
                ((MainActivity) activity).hideProgressBarScreen();
            }
        });
    }

    /** Получение списка сопутствующих новостей */
    private void getRelatedNews() {
        String token = RequestManager.getBearerToken(PreferenceManager.getInstance().getUserToken());   //  токен текущей сессии

        RBApp.getGlobal().getApi().getRelatedNews(token, detailNewsID).enqueue(new Callback<List<News>>() {
            @Override
            public void onResponse(Call<List<News>> call, Response<List<News>> response) {
                if(!isAdded())   return;    //  фрагмент не добавлен
                if(response.isSuccessful() && response.body() != null){  //  данные успешно получены
                    // initData runs only once related news has arrived, so all three response
                    // bodies are in place when the views are filled.
                    DetailNewsFragment.this.relatedNews = response.body();
                    initData();
                    setTypeError(Global.NONE_ERROR);
                    selectState(getTypeError());
                }
                else{
                    setTypeError(Global.SERVER_ERROR);
                    selectState(getTypeError());
                    ((MainActivity) activity).hideProgressBarScreen();
                }
            }

            @Override
            public void onFailure(Call<List<News>> call, Throwable t) {
                if(!isAdded())   return;    //  фрагмент не добавлен
                //ОШИБКА В ИНТЕРНЕТЕ
                setTypeError(Global.NO_INTERNET_ERROR);
                selectState(getTypeError());
                ((MainActivity) activity).hideProgressBarScreen();
            }
        });
    }

    /** Иннициализация всех данных */
    private void initData()
    {
//** Тип новости **//
        detailNewsID = curNews.getId();
        // The id was just reset from the response; the share link and type label come from the
        // same body.
        shareUri = curNews.getUri();
        tvTypeDnf.setText(curNews.getType());

        tvDateDnf.setText(RBUtil.getStringDateOfRbPattern(curNews.getCreationDate()));  // дата и время новости

//---------------------------- Заголовок сообщения  ----------------------------//
        tvTitleDnf.setText(curNews.getTitle());
//--- Установка картинки новости ---//
        if (curNews.getPicture() != null){
            // The view target is overridden so the loaded picture is combined with the
            // gradient_detail_tip drawable before it is shown. A null picture loads nothing and
            // keeps whatever the layout shows.
            Glide.with(context).load(curNews.getPicture()).dontAnimate().fitCenter().into(new ImageViewTarget<GlideDrawable>(ivPictureDnf){


                @Override
                protected void setResource(GlideDrawable resource) {
                    Drawable drawable = RBUtil.combineDrawable(resource.getCurrent(),
                            ContextCompat.getDrawable(context, R.drawable.gradient_detail_tip));
                    ivPictureDnf.setImageDrawable(drawable);
                }
            });
        }

        Author author = curNews.getAuthor();

//** ФИО и аватар пользователя **//
        String fullName = author.getFirstName()
                .concat("\n")
                .concat(author.getLastName());
        // First and last name are placed on two lines, and the same string is passed on to the
        // profile screen.
        tvFullNameDnf.setText(fullName);
        // Tapping the name, avatar or initials opens the author's profile, passing the current
        // fragment along.
        final Integer authorId = author.getId();
        View.OnClickListener listener = new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                ((MainActivity) activity).createTipsterProfileFragment(authorId,
                        fullName, false, ((MainActivity) activity).getCurrentFragment());
            }
        };
        /* Отключение кликов от элементов управления и картинок при просмотре профиля самого себя */
        if (isMyProfile(author.getId()))  /*  Проверка совпадения с собственным профилем  */
        {
            // When the author is the current user, the subscription underlay is hidden but keeps
            // its space (INVISIBLE) and stops taking clicks.
            flSubscriptionDnf.setVisibility(View.INVISIBLE);  /*  Скрываем кнопку подписки на автора */
            flSubscriptionDnf.setClickable(false);    /*  Блокируем клики */
            tvFullNameDnf.setOnClickListener(null);   /* Снимаем слушатель нажатий */
        }
        /* Иначе разрешаем клики от элементов управления */
        else
        {
            flSubscriptionDnf.setVisibility(View.VISIBLE);   /*  Отображаем кнопку подписки  */
            flSubscriptionDnf.setClickable(true);
            tvFullNameDnf.setOnClickListener(listener);       /*  Разрешаем нажатие на ФИО пользователя */
            civAvatarDnf.setOnClickListener(listener);       /*  Разрешаем нажатие на изображение пользователя */
            tvInitialDnf.setOnClickListener(listener);       /*  Разрешаем нажатие на вектор, отображающий инициалы пользователя (если нет аватара */
        }
//** Подписка или нет **//
        tbSubscriptionDnf.setChecked(author.getSubscriptionStatus());

        // A tap asks for the opposite of the current state, and only for authorised users. The
        // toggle itself changes only when the server answers, in setSubscribe.
        flSubscriptionDnf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(RBApp.getGlobal().isAuthorized()) {
                    Integer subscribe = 0;
                    // Example: a checked toggle means subscribed, so subscribe becomes 0 and the
                    // request unsubscribes; an unchecked toggle sends 1.
                    if (tbSubscriptionDnf.isChecked()) {
                        subscribe = 0;
                    } else {
                        subscribe = 1;
                    }
                    ((MainActivity)activity).showProgressBarDialog();
                    setSubscribe(String.valueOf(author.getId()), subscribe);
                }else{
                    ((MainActivity)activity).startAuthorizationActivity(false, getString(R.string.text_message_subs_no_auth));
                }
            }
        });

//** Аватар автора **//
//--- вектор с инициалами ---//
        tvInitialDnf.setText(curNews.getAuthor().getInitials());
        // Initials are shown first and the avatar is hidden. The avatar replaces them only once
        // Glide reports the image ready, so a failed or missing avatar leaves the initials on
        // screen.
        tvInitialDnf.setVisibility(View.VISIBLE);
//--- Аватар автора ---//
        civAvatarDnf.setVisibility(View.INVISIBLE);  //  убираем изображение
        // An avatar whose full URL is an empty string counts as no avatar.
        if (author.getAvatar() != null && !author.getAvatar().getFull().equals(""))
        {
            Glide.with(context)
                    .load(curNews.getAuthor().getAvatar().getFull())
                    .dontAnimate()
                    .fitCenter()
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            // Returning false in both callbacks lets Glide go on and apply the
                            // result or error to the target itself.
                            return false;
                        }
                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            civAvatarDnf.setVisibility(View.VISIBLE);
                            tvInitialDnf.setVisibility(View.INVISIBLE);
                            return false;
                        }
                    })
                    .into(civAvatarDnf);
        }

//---------------------------- Создаем вкладку "Новость" ----------------------------//
        createNewsTab(curNews.getContentDataList());    //  заполняем вкладку "Новость"
//---------------------------- Создаем вкладку "Комментарии" ----------------------------//
        createCommentsTab(commentsList);   //  заполняем вкладку "Комментарии"
        // Both tab layouts are applied in turn, comments first and then news, so the news layout
        // is what remains on screen.
        selectCommentsTab();
        selectNewsTab();    //  отображаем только вкладку "новость"

        ((MainActivity) activity).hideProgressBarScreen();
    }

    /*                                                        Проверка, является ли автор текущим пользователем                                                             */
    private boolean isMyProfile(int authorId)
    {
        // Anonymous users never match. For an authorised user, the stored current user's id is
        // compared with the author id.
        return (RBApp.getGlobal().isAuthorized()
                && RBApp.getGlobal().getCurrentUserInfoModel().getId() == authorId);  //   сравнение с ID текущего пользователя
    }

    /*                                                                  Функция выбора стиля подписки ON                                                                                  */
    private void setStyleOnTbSubscriptionDff()
    {
        // The "on" style adds a leading icon, and the "off" style below removes every compound
        // drawable.
        RBUtil.setTextAppearance(tbSubscriptionDnf, R.style.RBTextTbSubscriptionOn);
        tbSubscriptionDnf.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tb_subscription_on, 0,0,0);
    }

    /*                                                             Функция выбора стиля подписки OFF                                                                               */
    private void setStyleOffTbSubscriptionDff()
    {
        RBUtil.setTextAppearance(tbSubscriptionDnf, R.style.RBTextTbSubscriptionOff);
        tbSubscriptionDnf.setCompoundDrawablesWithIntrinsicBounds(0, 0,0,0);
    }


    private void selectNewsTab()        //  сделать вкладку Новость выбранной на Tablayout
    {
        switcherTabLayout(NEWS_TAB);
    }


    private void  createNewsTab(List<ContentData> contentDataList)   //  создание вкладки "НОВОСТЬ"
    {
        // Blocks are appended after whatever llDescriptionNewsDnf already holds, in list order;
        // nothing is cleared first.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
         // One LayoutParams object is shared by every inflated block, and each branch sets the
         // same 16dp bottom margin on it.
         LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if(contentDataList != null && !contentDataList.isEmpty()) {
            // imageUrlList collects only non-empty image URLs, and curImageIndex counts the same
            // ones, so each image's index equals its position in the list. Example: img A, text,
            // img with empty src, img B gives [A, B] with indices 0 and 1.
            List<String> imageUrlList = new ArrayList<>();
            int curImageIndex = 0;
            for (int i = 0; i < contentDataList.size(); i++) {
                ContentData cd = contentDataList.get(i);

                if (cd.getType().equals("img")) { //  тип content: img
                    View incView = inflater.inflate(R.layout.item_detail_news_content_image, null);

                    ContentImageHolder incHolder = new ContentImageHolder(incView);
                    String url = cd.getSrc();
                    if (url != null && !url.equals("")) {
                        imageUrlList.add(url);
                        Glide.with(context).load(url).dontAnimate().fitCenter().into(incHolder.ivPictureInc);
                        // The list is captured by reference and clicks happen after the loop has
                        // finished, so the slider receives every image URL of the article and
                        // opens at this one.
                        final int finalCurImageIndex = curImageIndex;
                        incHolder.ivPictureInc.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ((MainActivity)context).createSliderImage(imageUrlList, finalCurImageIndex);
                            }
                        });
                        curImageIndex ++;
                    }
                    // Image blocks hide the play button. A caption is shown at 14sp only when it
                    // is non-empty.
                    incHolder.ibPlayInc.setVisibility(View.GONE);
                    String caption = cd.getCaption();
                    if (caption != null && !caption.isEmpty()) {
                        incHolder.tvCaptionInc.setVisibility(View.VISIBLE);
                        incHolder.tvCaptionInc.setText(cd.getCaption());
                        incHolder.tvCaptionInc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                    } else
                        incHolder.tvCaptionInc.setVisibility(View.GONE);

                    layoutParams.bottomMargin = (int) RBUtil.dpToPx(getResources(), 16);
                    incView.setLayoutParams(layoutParams);
                    llDescriptionNewsDnf.removeView(incView);
                    llDescriptionNewsDnf.addView(incView);
                } else if (cd.getType().equals("video")) { //  тип content: video
                    // Video blocks reuse the image layout. The block's text is taken as a YouTube
                    // URL, from which the video id and thumbnail address are derived; the play
                    // button opens the video and the caption stays hidden.
                    View incView = inflater.inflate(R.layout.item_detail_news_content_image, null);
                    ContentImageHolder incHolder = new ContentImageHolder(incView);

                    //  получаем идентификатор видео и ссылку на его заставку
                    final String videoId =  RBUtil.YouTubeHelper.getInstance().extractVideoIdFromUrl(cd.getText());
                    String href = RBUtil.YouTubeHelper.getInstance().getThumbnailUrlFromVideoId(videoId, true);
                    // Without a thumbnail address the picture stays empty, but the play button
                    // still opens the video.
                    if (href != null && !href.equals("")) {
                        //   загрузка картинки заставки видео
                        Glide.with(context).load(href).dontAnimate().fitCenter().into(incHolder.ivPictureInc);
                    }
                    //   управление переходом
                    incHolder.ibPlayInc.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ((MainActivity)activity).startYoutubeActivity(videoId,true);
                        }
                    });
                    incHolder.ibPlayInc.setVisibility(View.VISIBLE);
                    incHolder.tvCaptionInc.setVisibility(View.GONE);

                    layoutParams.bottomMargin = (int) RBUtil.dpToPx(getResources(), 16);
                    incView.setLayoutParams(layoutParams);
                    llDescriptionNewsDnf.removeView(incView);
                    llDescriptionNewsDnf.addView(incView);
                } else if (cd.getType().equals("quote")) { //  тип content: quote
                    View incView = inflater.inflate(R.layout.item_detail_news_content_quote, null, false);
                    ContentQuoteHolder incHolder = new ContentQuoteHolder(incView);
                    // Quote text is set only when it is non-empty; otherwise the layout's own text
                    // stays.
                    if(!cd.getText().isEmpty()) incHolder.tvTitleNiq.setText(cd.getText());

                    layoutParams.bottomMargin =(int) RBUtil.dpToPx(getResources(), 16);
                    incView.setLayoutParams(layoutParams);
                    llDescriptionNewsDnf.removeView(incView);
                    llDescriptionNewsDnf.addView(incView);
                } else {    //  тип content отличный от предыдущих
                    String str = cd.getText();
                    // Every other type is turned into a Spannable. When the very first block is
                    // exactly one newline it is skipped, so the body does not open with a blank
                    // line.
                    Spannable spannable = new SpannableString( "" + str);
                    //  Для избежания ошибок с применением класса Spannable
                    SpannableStringBuilder sbb = new SpannableStringBuilder();
                    //Игнорирование первой строки, которая состоит из одного "\n"
                    if (i == 0 && spannable.toString().equals("\n")) {

                    } else {
                        // Headings are black and bold and get an extra newline. The builder keeps
                        // the spans already set on the string.
                        if (cd.getType().equals("heading")) {   //  тип heading

                            spannable.setSpan(
                                    new ForegroundColorSpan(
                                            ContextCompat.getColor(context,R.color.colorRBBlack)
                                    ),
                                    0, spannable.length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannable.setSpan(new StyleSpan(Typeface.BOLD),
                                    0, spannable.length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            spannable = sbb.append(spannable).append("\n");
                        } else if (cd.getType().equals("text")) { //  тип "text"
                            spannable.setSpan(
                                    new ForegroundColorSpan(
                                            ContextCompat.getColor(context,R.color.colorRBBlack)
                                    ),
                                    0, spannable.length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            // Text that ends in a newline gets one more, but only when it is
                            // longer than three characters. Example: "abc\n" (length 4) becomes
                            // "abc\n\n", while "ab\n" (length 3) is left as it is.
                            if (spannable.toString().endsWith("\n") &&
                                    spannable.toString().length() > 3) {
                                spannable = sbb.append(spannable).append("\n");
                            }
                        } else if (cd.getType().equals("link")) { //  тип "link"
                            // Links are blue, underlined and clickable; a tap opens the block's
                            // href with ACTION_VIEW. Unknown types get no spans and are added as
                            // plain text.
                            spannable.setSpan(
                                    new ForegroundColorSpan(
                                            ContextCompat.getColor(context,R.color.colorRBBlue)
                                    ),
                                    0, spannable.length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannable.setSpan(new UnderlineSpan(),
                                    0, spannable.length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannable.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View textView) {
                                    final Intent intent = new Intent(Intent.ACTION_VIEW,
                                            Uri.parse(cd.getHref()));
                                    context.startActivity(intent);
                                }
                            }, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        }

                        //    заставляем, чтобы все html текста шли в одном textView
                        View incView = llDescriptionNewsDnf.getChildAt(llDescriptionNewsDnf.getChildCount() - 1);
                        // Consecutive text-like blocks merge: if the last child is a TextView the
                        // spans are appended to it, otherwise a new 16sp TextView is started. An
                        // inflated image, video or quote item in between makes the next text start
                        // a new TextView.
                        if (incView instanceof TextView) {
                            ((TextView) incView).append(spannable);
                        } else {
                            TextView tv = new TextView(context);
                            tv.setText(spannable);
                            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                            tv.setTextColor(
                                    ContextCompat.getColor(context,R.color.colorRBBlack)
                            );
                            tv.setGravity(Gravity.LEFT);
                            // The movement method makes ClickableSpans respond to taps, and the
                            // auto-link mask also turns plain web addresses in the text into
                            // links.
                            tv.setAutoLinkMask(Linkify.WEB_URLS);
                            tv.setMovementMethod(LinkMovementMethod.getInstance());
                            tv.setLinkTextColor(
                                    ContextCompat.getColor(context,R.color.colorRBBlue)
                            );

                            llDescriptionNewsDnf.removeView(tv);
                            llDescriptionNewsDnf.addView(tv);
                        }
                    }
                }
            }
            // Related news is shown only when the article has content. An empty list hides the
            // section but keeps its space.
            if(!relatedNews.isEmpty()){
                clRelatedNewsDnf.setVisibility(View.VISIBLE);
                // The adapter is cleared before the new list is set, then reattached to the list
                // view.
                newsAdapter.clear();
                newsAdapter.setNewsList(relatedNews);
                rvRelatedNewsDnf.setAdapter(newsAdapter);
            }else {
                clRelatedNewsDnf.setVisibility(View.INVISIBLE);
            }
            tvNewsStubDnf.setVisibility(View.GONE);
            showStub(false);
        }else {
            // Without content, the related section is removed and the stub takes the place of the
            // rest of the layout.
            clRelatedNewsDnf.setVisibility(View.GONE);
            tvNewsStubDnf.setVisibility(View.VISIBLE);
            showStub(true);

        }
    }

    private void showStub(boolean show) {
        // Every child that follows the stub in llDnf is switched to the opposite of the stub's
        // visibility. indexOfChild returns -1 when the stub is not a direct child, and then the
        // loop covers every child.
        LinearLayout linearLayout = view.findViewById(R.id.llDnf);
        int start = linearLayout.indexOfChild(tvNewsStubDnf);
        if(show) tvNewsStubDnf.setVisibility(View.VISIBLE);
        else tvNewsStubDnf.setVisibility(View.GONE);
        for(int i=start+1; i< linearLayout.getChildCount(); i++){
            View view = linearLayout.getChildAt(i);
            if(show) view.setVisibility(View.GONE);
            else view.setVisibility(View.VISIBLE);
        }
    }

    /** установить подписку
     * @param authorId
     * @param subscribe  0-отписаться, 1 - подписатья
     */
    private void setSubscribe(String authorId, Integer subscribe)
    {
        // The progress dialog is hidden again on success, on a server error and on a transport
        // failure alike, as long as the fragment is still attached.
        String token = RequestManager.getBearerToken(PreferenceManager.getInstance().getUserToken());   //  токен текущей сессии
        ((MainActivity)activity).showProgressBarDialog();
        RBApp.getGlobal().getApi().subscribe(token,authorId, subscribe).enqueue(new Callback<UserSubscribeModel>() {
            @Override
            public void onResponse(Call<UserSubscribeModel> call, Response<UserSubscribeModel> response) {
                if(!isAdded())   return;    //  фрагмент не добавлен
                if(response.isSuccessful() && response.body() != null) {
                    UserSubscribeData subscribeStatus = ConverterModels.convertUserSubscribeModelToUserSubscribeData(response.body());
                    // The toggle follows the status the server returns, not the requested one.
                    // setChecked notifies the change listener only when the value actually
                    // changes, so an unchanged status causes no restyle.
                    tbSubscriptionDnf.setChecked( subscribeStatus.getSubscriptionStatus());
                    if(RBApp.getGlobal().isAuthorized()){
                        // The change is recorded in the global holder only while a user is
                        // authorised.
                        RBApp.getGlobal().yesSubscriptionChanged();
                    }
                }else{
                    ((MainActivity)activity).showErrorServerDialog();
                }
                ((MainActivity)activity).hideProgressBarDialog();
            }
            @Override
            public void onFailure(Call<UserSubscribeModel> call, Throwable t) {
                if(!isAdded())   return;    //  фрагмент не добавлен
                //ОШИБКА В ИНТЕРНЕТЕ
                ((MainActivity)activity).hideProgressBarDialog();
                ((MainActivity)activity).showErrorNoInternetDialog();
            }
        });
    }

    /**
     * Applies the comments layout without changing the TabLayout's selected tab.
     */
    private void selectCommentsTab()    //   отображение вкладки комментариев(активным)
    {
        switcherTabLayout(COMMENTS_TAB);
    }

    private void createCommentsTab(List<CommentsList> comments)  //  инициализация адаптера
    {
        // A null or empty list leaves the adapter with whatever it held before. The FAB listener
        // set below replaces the one from onViewCreated.
        if (comments != null && !comments.isEmpty()) {
            commentsAdapter.setCommentsLists(comments); //  инициализируем адаптер
        }

        /*                                                          Обработчик активации Плоавющей кнопки (FAB) для добавления комментариев                                                                                  */
        fabAddCommentDnf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(RBApp.getGlobal().isAuthorized()) {
                    ((MainActivity) context).createAddCommentFragment(0, detailNewsID, null);  //  создание фрагмента добавление комментариев для текущей новости
                }else{
                    ((MainActivity) activity).startAuthorizationActivity(false,getString(R.string.text_message_comment_no_auth));
                }
            }
        });

    }

    @Override
    public void eventViewScreenLogAnalytics(){
    }

    /**
     * Holds the text view of an inflated quote block.
     */
    private class ContentQuoteHolder {
        public TextView tvTitleNiq;

        public ContentQuoteHolder(View view) {
            tvTitleNiq = view.findViewById(R.id.tvTitleNiq);
        }
    }

    /**
     * Holds the views of the shared image and video item: picture, play button and caption.
     */
    private class ContentImageHolder {
        public ImageView ivPictureInc;
        public ImageButton ibPlayInc;
        public TextView tvCaptionInc;

        public ContentImageHolder(View view) {
            ivPictureInc = view.findViewById(R.id.ivPictureInc);
            ibPlayInc = view.findViewById(R.id.ibPlayInc);
            tvCaptionInc = view.findViewById(R.id.tvCaptionInc);
        }
    }
}

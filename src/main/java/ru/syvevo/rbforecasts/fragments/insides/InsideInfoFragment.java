/*
 * Shows one insider post: it loads the post by insideId over the network, fills the title, author,
 * content, linked matches and related posts, and lets the user share it or subscribe to its
 * author. The layout is inflated once and reused, and the isViewCreated flag makes onViewCreated
 * bind views and fetch data only for a fresh layout. The result of each request is stored in
 * typeError, and selectState turns that value into either the normal page or an error screen whose
 * retry button forces a new layout. Subscribing sends a second request, and the toggle shows
 * whatever subscription status the server returns.
 */
package ru.syvevo.rbforecasts.fragments.insides;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.bumptech.glide.Glide;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.adapters.inside.InsideMatchAdapter;
import ru.syvevo.rbforecasts.adapters.inside.InsidesAdapter;
import ru.syvevo.rbforecasts.api.ConverterModels;
import ru.syvevo.rbforecasts.api.RequestManager;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.fragments.RBFragmentStylize;
import ru.syvevo.rbforecasts.models.data.subscribe.UserSubscribeData;
import ru.syvevo.rbforecasts.models.requests.getinsides.Author;
import ru.syvevo.rbforecasts.models.requests.getinsides.Inside;
import ru.syvevo.rbforecasts.models.requests.getinsides.InsidePost;
import ru.syvevo.rbforecasts.models.requests.getinsides.PostMatch;
import ru.syvevo.rbforecasts.models.requests.subscribe.UserSubscribeModel;
import ru.syvevo.rbforecasts.preference.PreferenceManager;
import ru.syvevo.rbforecasts.singleton.Global;
import ru.syvevo.rbforecasts.utils.RBUtil;

/**
 * Фрагмент для страницы инсайда
 */
public class InsideInfoFragment extends Fragment implements RBFragmentStylize {

    /**
     * Set in onAttach; if that call receives a null context, the application context is used
     * instead, so Glide and colour lookups still have one.
     */
    private Context context;
    /**
     * Assigned only when the host is a MainActivity; every later cast to MainActivity depends on
     * that.
     */
    private AppCompatActivity activity;

    /**
     * Cached layout; it outlives a single onCreateView call because the instance is retained, and
     * setting it to null is what forces a new inflate.
     */
    private View view;
    /**
     * Must be set through setInsideId or restored from the "insideId" bundle key before
     * getCurrentInside runs, because it is passed directly as the request parameter.
     */
    private Integer insideId;
    /**
     * True only when onCreateView has just inflated a new layout; onViewCreated skips all setup
     * when it is false.
     */
    private boolean isViewCreated;

    private InsidePost insidePost;
    /**
     * Taken from the loaded post; setData hides the matches section when this is null or empty.
     */
    private List<PostMatch> matchList;
    /**
     * Related posts from the same response, handled the same way as matchList.
     */
    private List<Inside> relatedList;
    private InsideMatchAdapter matchAdapter;
    private InsidesAdapter relatedAdapter;

    private TextView tvTitleIif;
    private TextView tvFullnameIif;
    private TextView tvMatchesIif;
    private TextView tvRelatedIif;
    private TextView tvContentIif;
    private TextView tvInitialIif;
    private ImageButton ibShareIif;
    private CircleImageView civAvatarIif;
    private ToggleButton tbSubscriptionIif;
    private FrameLayout flSubscriptionIif;
    private ImageButton ibBackDff;
    private RecyclerView rvRelatedIif;
    private RecyclerView rvMatchesIif;
    private ConstraintLayout clMatchesIif;
    private ConstraintLayout clRelatedIif;
    private ConstraintLayout clErrorScreen;

    /**
     * Last load outcome; onStart reapplies it so that returning to the fragment shows the same
     * normal or error screen.
     */
    private int typeError = Global.NONE_ERROR;

    //ID инсайда
    public void setInsideId(Integer insideId) { this.insideId = insideId; }

    //region >>Время жизни жизненного цикла фрагмента<<

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Keeps a usable context for later calls even if the argument is null.
        if (context != null) {
            this.context = context;
        } else {
            this.context = RBApp.getRBAppContext();
        }

        if (context instanceof MainActivity) {
            this.activity = (AppCompatActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the id after the fragment has been recreated; the key matches the one written
        // in onSaveInstanceState.
        if (savedInstanceState != null && savedInstanceState.containsKey("insideId")) {
            insideId = savedInstanceState.getInt("insideId");
        }
        // Keeps this instance and its fields, including the cached view, across configuration
        // changes.
        setRetainInstance(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Skipped when no id was set, so onCreate then leaves insideId null.
        if (insideId != null) outState.putInt("insideId", insideId);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Reuses the existing layout so that returning from the back stack keeps the loaded
        // content and does not fetch again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_inside_info, container, false);

            //признак того, что фрагмент только что был создан
            isViewCreated = true;
        }
        else {
            isViewCreated = false;
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the layout is reused, every view and listener is already bound, so repeating the
        // setup would send a second request.
        if (!isViewCreated) {
            return;
        }

        ((MainActivity) activity).showProgressBarScreen();

        ibBackDff = view.findViewById(R.id.ibBackDff);
        ibBackDff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ibShareIif = view.findViewById(R.id.ibShareIif);

        tvTitleIif = view.findViewById(R.id.tvTitleIif);
        civAvatarIif = view.findViewById(R.id.civAvatarIif);
        tvInitialIif = view.findViewById(R.id.tvInitialIif);
        tvFullnameIif = view.findViewById(R.id.tvFullnameIif);
        flSubscriptionIif = view.findViewById(R.id.flSubscriptionIif);
        tbSubscriptionIif = view.findViewById(R.id.tbSubscriptionIif);
        tvContentIif = view.findViewById(R.id.tvContentIif);
        tvMatchesIif = view.findViewById(R.id.tvMatchesIif);
        clMatchesIif = view.findViewById(R.id.clMatchesIif);
        rvMatchesIif = view.findViewById(R.id.rvMatchesIif);
        tvRelatedIif = view.findViewById(R.id.tvRelatedIif);
        clRelatedIif = view.findViewById(R.id.clRelatedIif);
        rvRelatedIif = view.findViewById(R.id.rvRelatedIif);

        // Clicks go to the surrounding frame; the toggle itself cannot be clicked, so its checked
        // state changes only through setChecked from loaded or server data.
        flSubscriptionIif.setClickable(true);
        tbSubscriptionIif.setClickable(false);

        // Restyles the toggle whenever its checked state is set in code, for example by setChecked
        // in setData or after a subscribe response.
        tbSubscriptionIif.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setStyleOnTbSubscriptionDff();
                } else {
                    setStyleOffTbSubscriptionDff();
                }
            }
        });

        // Both lists use vertical linear layouts; the adapters are attached later in setData, and
        // only when their list has items.
        LinearLayoutManager matchesLayoutManager = new LinearLayoutManager(RBApp.getRBAppContext());
        rvMatchesIif.setLayoutManager(matchesLayoutManager);
        matchAdapter = new InsideMatchAdapter(context);

        LinearLayoutManager relatedLayoutManager = new LinearLayoutManager(RBApp.getRBAppContext());
        rvRelatedIif.setLayoutManager(relatedLayoutManager);
        relatedAdapter = new InsidesAdapter(context);
        relatedAdapter.setIsBanner(false); //отключение функции размещения баннера в списке

        clErrorScreen = view.findViewById(R.id.clErrorScreen);

        // Starts the load; the progress screen shown above is hidden in both network callbacks.
        getCurrentInside();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onViewCreated has already found clErrorScreen by this point, which both state methods
        // need.
        selectState(typeError);
    }

    @Override
    public void onResume() {
        super.onResume();
        eventViewScreenLogAnalytics();
    }

    //endregion

    //Обработчик нажатия на кнопку "назад"
    public void onBackPressed() {
        // Removes this fragment from the back stack, the same as the system back action.
        getFragmentManager().popBackStack();
    }

    //region >>Методы для работы с режимами<<

    @Override
    public void selectState(int typeError) {
        // NONE_ERROR gives the normal page; any other value, such as NO_INTERNET_ERROR or
        // SERVER_ERROR, gives the error screen.
        if (typeError == Global.NONE_ERROR) {
            adjustNormalState();
        }else {
            adjustErrorState(typeError);
        }
    }

    @Override
    public void adjustNormalState() {
        ((MainActivity) activity).setColorStatusBarDarkIcons(
                R.color.colorPrimaryDark,
                R.color.colorRBGray6);
        ((MainActivity) activity).setCoordinatorFitsSystemWindows(true);
        ((MainActivity) activity).showActionBar(false);
        ((MainActivity) activity).setDrawerLock(true);

        // Hides the error overlay left over from an earlier failed load or retry.
        if (clErrorScreen.getVisibility() != View.GONE) {
            clErrorScreen.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a white toolbar titled "Инсайд" with a black title and navigation icon above the error
     * overlay, because the page's own header sits behind that overlay.
     */
    @Override
    public void adjustErrorState(int typeError) {
        ((MainActivity) activity).setColorStatusBarDarkIcons(
                R.color.colorPrimaryDark,
                R.color.colorRBGray6);
        ((MainActivity) activity).setCoordinatorFitsSystemWindows(true);
        ((MainActivity) activity).showActionBar(true);
        ((MainActivity) activity).setDisplayShowHome(true);
        ((MainActivity) activity).getToolbar().setTitle("Инсайд");
        ((MainActivity) activity).getToolbar().setSubtitle(null);
        ((MainActivity) activity).setDrawerLock(true);

        ((MainActivity) activity).enableElevationAppBar();

        Toolbar toolbar = ((MainActivity) activity).getToolbar();
        toolbar.setBackgroundColor(
                ContextCompat.getColor(context, R.color.colorRBWhite));
        toolbar.setTitleTextColor(
                ContextCompat.getColor(context, R.color.colorRBBlack));
        RBUtil.getColorizeForDrawable(context,
                toolbar.getNavigationIcon(),
                R.color.colorRBBlack);
        // Toolbar height is set through RBUtil with this fixed value.
        RBUtil.resizeToolbar(toolbar, 56);

        clErrorScreen.setVisibility(View.VISIBLE);
        TextView tvTextErrorCes = clErrorScreen.findViewById(R.id.tvTextErrorCes);

        // Error types other than these two leave the message text as it is in the layout.
        if (typeError == Global.NO_INTERNET_ERROR) {
            tvTextErrorCes.setText((getString(R.string.text_no_internet)));
        }

        if (typeError == Global.SERVER_ERROR) {
            tvTextErrorCes.setText((getString(R.string.text_error_server)));
        }

        Button bUpdateCes = clErrorScreen.findViewById(R.id.bUpdateCes);
        bUpdateCes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) activity).updateCurrentFragment();
                // Dropping the cached layout makes the next onCreateView inflate again and set
                // isViewCreated, so onViewCreated repeats setup and the request.
                view = null;
                // Reset so that the next onStart does not bring the error screen back before the
                // new load finishes.
                setTypeError(Global.NONE_ERROR);
            }
        });
    }

    @Override
    public int getTypeError() {
        return typeError;
    }

    @Override
    public void setTypeError(int typeError) {
        this.typeError = typeError;
    }

    //endregion

    /**
     * Получение данных - пост текущего инсайда
     */
    public void getCurrentInside() {
        String bearerToken = PreferenceManager.getInstance().getUserToken();

        // A null or empty stored token sends no authorization header; otherwise the header becomes
        // "Bearer " followed by the token.
        if (bearerToken != null && !bearerToken.equals("")) {
            bearerToken = "Bearer " + PreferenceManager.getInstance().getUserToken();
        } else {
            bearerToken = null;
        }

        RBApp.getGlobal();
        Global.getApi().getInsidePost(bearerToken, insideId)
                .enqueue(new Callback<InsidePost>() {
            @Override
            public void onResponse(Call<InsidePost> call, Response<InsidePost> response) {
                // Responses that arrive after the fragment has been removed are ignored, because
                // views and getString would no longer be usable.
                if (InsideInfoFragment.this.isAdded()) {

                    ((MainActivity) activity).hideProgressBarScreen();

                    if (response.isSuccessful()) {

                        insidePost = response.body();
                        // The lists are stored in fields before setData runs, because setData
                        // reads the fields and not the post.
                        matchList = insidePost.getPostMatches();
                        relatedList = insidePost.getRelatedPosts();
                        setData(insidePost);
                        setTypeError(Global.NONE_ERROR);

                    } else {
                        // Any non-2xx status counts as a server error, separate from the
                        // connection failure handled in onFailure.
                        setTypeError(Global.SERVER_ERROR);
                    }

                    // Applied here as well as in onStart, because the response usually comes after
                    // the fragment has started.
                    selectState(getTypeError());
                }
            }

            @Override
            public void onFailure(Call<InsidePost> call, Throwable t) {
                if (InsideInfoFragment.this.isAdded()) {

                    ((MainActivity) activity).hideProgressBarScreen();

                    // Failing to reach the server at all, for example with no connection, is shown
                    // as the no-internet message.
                    setTypeError(Global.NO_INTERNET_ERROR);
                    selectState(getTypeError());
                }
            }
        });
    }

    /**
     * Заполнение данных - пост инсайда
     * @param post данные поста инсайда
     */
    private void setData(final InsidePost post) {
        // Captures the post so that sharing uses this post's link.
        ibShareIif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) activity).shareText(post.getUri());
            }
        });

        tvTitleIif.setText(post.getTitle());
        final Author author = post.getAuthor();
        tvInitialIif.setText(author.getInitials());

        // With no avatar, the initials stay visible and the image view keeps its layout state.
        if (author.getAvatar() != null) {
            Glide.with(context)
                    .load(author.getAvatar().getFull())
                    .dontAnimate()
                    .fitCenter()
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide handle the failure in its usual way, and
                            // the initials remain shown.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Swaps initials for the image only once it has loaded; returning
                            // false still lets Glide put the drawable into civAvatarIif.
                            tvInitialIif.setVisibility(View.INVISIBLE);
                            civAvatarIif.setVisibility(View.VISIBLE);
                            return false;
                        }
                    })
                    .into(civAvatarIif);
        }

        String firstName = author.getFirsName();

        // The displayed name spans two lines when there is a last name: first "F" and last "L"
        // give "F\nL", while the profile title below joins them with a space as "F L".
        if (!author.getLasName().isEmpty()) {
            firstName += "\n" + author.getLasName();
        }
        tvFullnameIif.setText(firstName);

        tvContentIif.setClickable(true);

        //region >>Переход на страницу профиля автора<<
        final String authFullName = author.getFirsName()
                + (author.getLasName().isEmpty() ? "" : " " + author.getLasName());

        // Tapping the name opens the author's profile, with the one-line name as its title.
        tvFullnameIif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) activity).createTipsterProfileFragment(
                        author.getId(),
                        authFullName,
                        false,
                        null);
            }
        });
        //endregion

        tvContentIif.setText(post.getContent());

        // Empty sections are hidden together with their headers instead of showing an empty list.
        if (matchList != null && !matchList.isEmpty()) {
            matchAdapter.setMatchList(matchList);
            rvMatchesIif.setAdapter(matchAdapter);
        } else {
            clMatchesIif.setVisibility(View.GONE);
            tvMatchesIif.setVisibility(View.GONE);
        }

        if (relatedList != null && !relatedList.isEmpty()) {
            relatedAdapter.setInsideDataList(relatedList);
            rvRelatedIif.setAdapter(relatedAdapter);
        } else {
            clRelatedIif.setVisibility(View.GONE);
            tvRelatedIif.setVisibility(View.GONE);
        }

        //region >>Кнопка подписки на автора инсайда<<

        if (RBApp.getGlobal().isAuthorized()) {
            // The subscribe button is hidden and disabled on the user's own posts; for anonymous
            // users it keeps the state set in onViewCreated.
            int yourId = RBApp.getGlobal().getCurrentUserInfoModel().getId();

            if (author.getId().equals(yourId)) {
                flSubscriptionIif.setVisibility(View.INVISIBLE);
                flSubscriptionIif.setClickable(false);
            } else {
                flSubscriptionIif.setVisibility(View.VISIBLE);
                flSubscriptionIif.setClickable(true);
            }
        }

        // The starting toggle state comes from the loaded author; the change listener styles it to
        // match.
        tbSubscriptionIif.setChecked(author.getSubscribed());

        flSubscriptionIif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RBApp.getGlobal().isAuthorized()) {
                    Integer status = 0;

                    // The request asks for the opposite of the current state: a checked toggle
                    // sends 0 to unsubscribe, an unchecked one sends 1 to subscribe.
                    if (tbSubscriptionIif.isChecked()) {
                        status = 0;
                    } else {
                        status = 1;
                    }

                    ((MainActivity) activity).showProgressBarDialog();
                    // The id is sent as a string; the toggle changes only when the response
                    // arrives, not on click.
                    setSubscribe(String.valueOf(author.getId()), status);
                } else {
                    ((MainActivity) activity).startAuthorizationActivity(false,
                            getString(R.string.text_message_subs_no_auth));
                }
            }
        });

        //endregion
    }

    private void setStyleOnTbSubscriptionDff() {
        RBUtil.setTextAppearance(tbSubscriptionIif, R.style.RBTextTbSubscriptionOn);
        tbSubscriptionIif.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_tb_subscription_on,
                0,
                0,
                0);
    }

    private void setStyleOffTbSubscriptionDff() {
        RBUtil.setTextAppearance(tbSubscriptionIif, R.style.RBTextTbSubscriptionOff);
        tbSubscriptionIif.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                0);
    }

    /**
     * Подписаться/отписаться от автора инсайда
     * @param authorId ID автора (пользователя)
     * @param status статус подписки
     */
    private void setSubscribe(String authorId, Integer status) {
        // The header is built by RequestManager here, not with the inline null check that
        // getCurrentInside uses.
        final String bearerToken = RequestManager.getBearerToken(
                PreferenceManager.getInstance().getUserToken());

        ((MainActivity) activity).showProgressBarDialog();

        RBApp.getGlobal();
        Global.getApi().subscribe(bearerToken, authorId, status)
                .enqueue(new Callback<UserSubscribeModel>() {
            @Override
            public void onResponse(Call<UserSubscribeModel> call,
                                   Response<UserSubscribeModel> response) {
                if (InsideInfoFragment.this.isAdded()) {
                    // A successful status with an empty body is treated as a server error.
                    if (response.isSuccessful() && response.body() != null) {
                        UserSubscribeData userSubscribeData = ConverterModels
                                .convertUserSubscribeModelToUserSubscribeData(response.body());
                        // Sets the toggle from the status the server reports, so the UI matches
                        // the server even if that differs from the request.
                        tbSubscriptionIif.setChecked(
                                userSubscribeData.getSubscriptionStatus());

                        // Records in the shared Global that a subscription changed, so that other
                        // screens can react to it.
                        if (RBApp.getGlobal().isAuthorized()) {
                            RBApp.getGlobal().yesSubscriptionChanged();
                        }
                    } else {
                        ((MainActivity) activity).showErrorServerDialog();
                    }
                    ((MainActivity) activity).hideProgressBarDialog();
                }
            }

            @Override
            public void onFailure(Call<UserSubscribeModel> call, Throwable t) {
                // A network failure closes the progress dialog and shows the no-internet dialog;
                // the toggle stays as it was.
                if (InsideInfoFragment.this.isAdded()) {
                    ((MainActivity) activity).hideProgressBarDialog();
                    ((MainActivity) activity).showErrorNoInternetDialog();
                }
            }
        });
    }

    @Override
    public void eventViewScreenLogAnalytics() {
    }
}

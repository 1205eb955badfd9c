/*
 * Runs the screen where the user writes a comment on a tip, or a reply to another comment, and can
 * attach up to two images. Typing updates bSendMaybe and the tint of the send icon, and picked
 * images arrive from ChooserImageFragment in onActivityResult. The send action either calls
 * sendComment directly or first runs uploadMediaTask, which uploads one image per call, collects
 * server ids in uploadMediaId and then chains into sendComment. Once the server accepts the
 * comment, it is inserted into a shared adapter, reported to a target fragment, or the comment
 * list is refetched on a worker thread with retries, and then the screen closes. typeError and
 * selectState switch the toolbar and the error screen.
 */
package ru.syvevo.rbforecasts.fragments.addcomments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.adapters.bookmaker.BookmakerCommentsAdapter;
import ru.syvevo.rbforecasts.adapters.tips.TipCommentsAdapter;
import ru.syvevo.rbforecasts.api.RequestManager;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.custom.OnBackPressedListener;
import ru.syvevo.rbforecasts.fragments.RBFragmentStylize;
import ru.syvevo.rbforecasts.fragments.authorization.ChooserImageFragment;
import ru.syvevo.rbforecasts.models.data.AppModelData;
import ru.syvevo.rbforecasts.models.data.detailtip.CommentsData;
import ru.syvevo.rbforecasts.models.data.detailtip.CommentsListData;
import ru.syvevo.rbforecasts.models.requests.getcomments.CommentsList;
import ru.syvevo.rbforecasts.models.requests.getcurrentuserinfo.CurrentUserInfoModel;
import ru.syvevo.rbforecasts.models.requests.uploadmediafile.UploadMediaModel;
import ru.syvevo.rbforecasts.preference.PreferenceManager;
import ru.syvevo.rbforecasts.singleton.Global;
import ru.syvevo.rbforecasts.utils.RBUtil;

/**
 * onBackPressed comes from OnBackPressedListener, and selectState, the adjust methods and the
 * typeError accessors come from RBFragmentStylize; the host drives the screen through these.
 */
public class AddCommentFragment
        extends Fragment
        implements OnBackPressedListener, RBFragmentStylize {

    /**
     * Set only when the host is MainActivity, yet most methods cast it to MainActivity without a
     * check, so the fragment can only work inside that activity.
     */
    private AppCompatActivity activity;
    /**
     * Holds the attach context, or the application context from RBApp when the attach context is
     * null; used for colors, drawables and analytics.
     */
    private Context context;

    // Views
    private ConstraintLayout clFafs1;
    /**
     * Error overlay inside the layout: adjustErrorState shows it and adjustNormalState hides it.
     */
    private ConstraintLayout clErrorScreen;
    private TextInputLayout tilTitleFafs1;
    private TextInputLayout tilTextFafs1;
    private TextInputLayout tilCommentTextFafs1;
    private TextView tvTitleCounterFafs1;
    private TextView tvCommentDescFafs1;
    private CardView cvImageFafs1;
    private CardView cvCommentImageFafs2;
    /**
     * The comment body; its full text, newlines included, is what createComment sends.
     */
    private TextInputEditText tietCommentTextFafs1;
    private TextView tvTextCounterFafs1;
    /**
     * Slot 1 image; whether its drawable is null decides if anything is uploaded before sending.
     */
    private ImageView ivCommentImageFafs1;
    private ImageView ivCommentStubFafs1;
    private ImageView ivCommentImageFafs2;
    private ImageView ivCommentStubFafs2;
    private ImageView ivCommentCloseImgFafs1;
    private ImageView ivCommentCloseImgFafs2;

    private CardView cvFafs1;

    /**
     * Cached inflated root. Because the instance is retained, onCreateView hands this back instead
     * of inflating again, until the retry button sets it to null.
     */
    private View view;
    /**
     * The send action, assigned in onPrepareOptionsMenu; the text watcher tints its icon, so the
     * menu must be prepared before the user types.
     */
    private MenuItem menuItem;
    /**
     * A comments ListView owned by another screen and taken from the global holder; getPostTask
     * refills it after a comment is posted.
     */
    private ListView lvCommentsTab;

    // Добавленный комментарий
    private CommentsList comment;

    // Bitmap
    private Bitmap imageBitmap1;
    /**
     * Bitmap in slot 2; when slot 1 is closed, it is moved into slot 1.
     */
    private Bitmap imageBitmap2;

    /**
     * The text with line breaks removed, used only to test for content, so a comment made of line
     * breaks alone counts as empty.
     */
    private String textWithoutNewLine;
    /**
     * Gate for the send action: true only while textWithoutNewLine is non-empty.
     */
    private Boolean bSendMaybe = false;

    // ArrayList
    private ArrayList<Integer> uploadMediaId;

    /**
     * True while a second upload is still owed; uploadMediaTask clears it after the first upload.
     */
    private boolean twoImage = false;
    private int typeError = Global.NONE_ERROR;
    /**
     * Counts failed attempts in retryPostTask to fetch the list.
     */
    private int sendCommentTry = 0;

    // Два кнопки загрузки картинки
    private boolean clickImage1 = false;
    /**
     * Together with clickImage1, tells onActivityResult which slot the chosen bitmap belongs to.
     */
    private boolean clickImage2 = false;
    // отображать картинку 2 или нет
    private boolean showImage2 = false;

    // Состояния
    private boolean isBackPressed;
    private boolean isUpdate;
    /**
     * True only when onCreateView inflated a fresh view; onViewCreated binds views and listeners
     * only in that case, so a reused view does not get its listeners added twice.
     */
    private boolean isViewCreated;

    private InputMethodManager imm;

    /**
     * Id of the tip the comment belongs to; it is sent with the comment and used again to refetch
     * the list.
     */
    private Integer idDetailTip;
    private String token;
    /**
     * Parent comment id as a string for the request, or null when the comment is top-level.
     */
    private String parentIdComment;

    /**
     * A null context falls back to the application context; activity is stored only for a
     * MainActivity host.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context != null) {
            this.context = context;
        } else {
            this.context = RBApp.getRBAppContext();
        }

        if (context instanceof MainActivity) {
            activity = (AppCompatActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The retained instance keeps the bitmaps, the cached view and the upload ids across
        // configuration changes; the options menu flag makes onPrepareOptionsMenu run so the send
        // item can be shown.
        setRetainInstance(true);
        setHasOptionsMenu(true);

        // getArguments must not be null here. An empty bundle leaves isBackPressed false and
        // idDetailTip null.
        if (!getArguments().isEmpty()) {
            isBackPressed = getArguments().getBoolean("is_back_pressed");
            idDetailTip = getArguments().getInt("idDetailTip");

            // IF the current comment has a parent
            if (getArguments().getInt("id_comment") != 0) {
                // getInt returns 0 for a missing key, so 0 means no parent. For example,
                // id_comment 42 becomes "42" and the post is a reply to comment 42.
                parentIdComment = Integer.toString(getArguments().getInt("id_comment"));
            } else {
                parentIdComment = null;
            }
        }

        isUpdate = true;
        textWithoutNewLine = "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A retained fragment can reach onCreateView again with its old view, and that view is
        // returned as is.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_add_comment, container, false);
            isUpdate = true;
            isViewCreated = true;
        } else {
            isViewCreated = false;
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views and listeners from the first pass are still attached, so rebinding is skipped.
        if (!isViewCreated) {
            return;
        }

        ((MainActivity) activity).showProgressBarScreen();

        // Bind views parent layout
        clFafs1 = view.findViewById(R.id.clFafs1);
        tilTitleFafs1 = view.findViewById(R.id.tilTitleFafs1);
        tvTitleCounterFafs1 = view.findViewById(R.id.tvTitleCounterFafs1);
        tilTextFafs1 = view.findViewById(R.id.tilTextFafs1);
        tietCommentTextFafs1 = view.findViewById(R.id.tietCommentTextFafs1);
        tvCommentDescFafs1 = view.findViewById(R.id.tvCommentDescFafs1);
        cvImageFafs1 = view.findViewById(R.id.cvImageFafs1);
        ivCommentImageFafs1 = view.findViewById(R.id.ivCommentImageFafs1);
        ivCommentImageFafs2 = view.findViewById(R.id.ivCommentImageFafs2);
        ivCommentStubFafs1 = view.findViewById(R.id.ivCommentStubFafs1);
        ivCommentStubFafs2 = view.findViewById(R.id.ivCommentStubFafs2);
        ivCommentCloseImgFafs1 = view.findViewById(R.id.ivCommentCloseImgFafs1);
        ivCommentCloseImgFafs2 = view.findViewById(R.id.ivCommentCloseImgFafs2);

        clErrorScreen = view.findViewById(R.id.clErrorScreen);
        // Taken from global state rather than from this layout; it can only be filled after
        // another screen has stored it.
        lvCommentsTab = RBApp.getGlobal().getCommentsListView();
        cvCommentImageFafs2 = view.findViewById(R.id.cvCommentImageFafs2);
        tilCommentTextFafs1 = view.findViewById(R.id.tilCommentTextFafs1);;
        imm  = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Starts empty on each fresh binding; uploadMediaTask fills it and sendComment sends it.
        uploadMediaId = new ArrayList<>();

        // Если заголовок совпадает, с тем который
        // отправлен для ответа, то изменяем текст Hint
        if (getArguments().getString("title_tip").equals(getString(R.string.text_response_comment))) {
            tietCommentTextFafs1.setHint(getString(R.string.text_hint_add_comment_reply));
        } else {
            tietCommentTextFafs1.setHint(getString(R.string.text_hint_add_comment));
        }

        // Forces the soft keyboard open whenever the field gains focus.
        tietCommentTextFafs1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Открытие клавиатуры
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);
                }
            }
        });

        // Обработчик строки описания коментария
        tietCommentTextFafs1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged runs before afterTextChanged, so this value is current when
                // afterTextChanged reads it. For example, "\n\n" gives "", which disables sending.
                textWithoutNewLine = s.toString().replaceAll("\n", "");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Strips every styling span, such as those carried by pasted rich text, so only
                // plain characters remain in the field.
                CharacterStyle span[] = s.getSpans(0, s.length(), CharacterStyle.class);
                // Remove styling spans
                for (int i = 0; i < span.length; i++) {
                    s.removeSpan(span[i]);
                }

                if (textWithoutNewLine.length() > 0) {
                    // Скрываем tvCommentDescFafs1
                    tvCommentDescFafs1.setVisibility(View.GONE);
                    // Blue icon plus bSendMaybe true enable the send action; the gray branch below
                    // disables it.
                    RBUtil.getColorizeForDrawable(
                            getContext(),
                            menuItem.getIcon(),
                            R.color.colorRBBlue
                    );
                    bSendMaybe = true;
                } else {
                    tvCommentDescFafs1.setVisibility(View.VISIBLE);
                    RBUtil.getColorizeForDrawable(
                            getContext(),
                            menuItem.getIcon(),
                            R.color.colorRBGray1
                    );
                    bSendMaybe = false;
                }

                validateAll();
            }
        });

        // Opens the image chooser for slot 1; the flags are set right after, before the dialog can
        // return its result to onActivityResult.
        ivCommentImageFafs1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RBUtil.hideKeyboardFrom(getView());
                createChooserImageFragment();
                clickImage1 = true;
                clickImage2 = false;
            }
        });

        ivCommentImageFafs2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RBUtil.hideKeyboardFrom(getView());
                createChooserImageFragment();
                clickImage1 = false;
                clickImage2 = true;
            }
        });

        // With no second image, slot 1 is cleared and the slot 2 block hidden. With a second
        // image, slot 2 is cleared and its bitmap moved into slot 1, so the filled images stay
        // packed to the front.
        ivCommentCloseImgFafs1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!showImage2) {
                    // Скрываем изображение comment и
                    // управление изображением
                    ivCommentImageFafs1.setImageBitmap(null);
                    ivCommentImageFafs1.setImageDrawable(null);
                    ivCommentImageFafs1.destroyDrawingCache();
                    ivCommentStubFafs1.setVisibility(View.VISIBLE);
                    ivCommentCloseImgFafs1.setVisibility(View.INVISIBLE);
                    // Скрываем блок добавления второй картинки
                    cvCommentImageFafs2.setVisibility(View.GONE);
                    // Разрешаем нажатие кнопке
                    ivCommentImageFafs1.setClickable(true);
                } else {
                    // Очищаем картинку2
                    ivCommentImageFafs2.setImageBitmap(null);
                    ivCommentImageFafs2.setImageDrawable(null);
                    ivCommentImageFafs2.destroyDrawingCache();
                    ivCommentStubFafs2.setVisibility(View.VISIBLE);
                    ivCommentCloseImgFafs2.setVisibility(View.INVISIBLE);
                    ivCommentImageFafs2.setClickable(true);

                    // Переносим картинку2 на место первой
                    imageBitmap1 = imageBitmap2;
                    ivCommentImageFafs1.setImageBitmap(imageBitmap1);

                    showImage2 = false;
                }

                validateAll();
            }
        });

        // Clears only slot 2 and makes it pickable again; slot 1 and the visible slot 2 block
        // stay.
        ivCommentCloseImgFafs2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivCommentImageFafs2.setImageBitmap(null);
                ivCommentImageFafs2.setImageDrawable(null);
                ivCommentImageFafs2.destroyDrawingCache();
                ivCommentStubFafs2.setVisibility(View.VISIBLE);
                ivCommentCloseImgFafs2.setVisibility(View.INVISIBLE);
                ivCommentImageFafs2.setClickable(true);
                showImage2 = false;

                validateAll();
            }
        });

        validateAll();
        ((MainActivity) activity).hideProgressBarScreen();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reapplies the toolbar and error screen from the stored typeError each time the screen
        // starts again, so an earlier error stays visible.
        selectState(getTypeError());
    }

    @Override
    public void onStop() {
        super.onStop();
        RBUtil.hideKeyboardFrom(getView());

        // The close icon is set only in the isBackPressed case, so the home button is turned back
        // off only then.
        if (isBackPressed) {
            ((MainActivity) activity).setDisplayShowHome(false);
        }

        ((MainActivity) activity).hideProgressBarScreen();
    }

    @Override
    public void onResume() {
        super.onResume();
        eventViewScreenLogAnalytics();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The chooser is a child fragment, and its result arrives here. data must carry the bitmap
        // under "choose_bitmap".
        if ((resultCode == getActivity().RESULT_OK) && (requestCode == ChooserImageFragment.REQUEST_CODE_CHOOSER)) {
            // clickImage1 sends the result to slot 1; any other case, including both flags false,
            // fills slot 2.
            if (clickImage1) {
                imageBitmap1 = (Bitmap) data.getExtras().get("choose_bitmap");

                ivCommentImageFafs1.setImageBitmap(imageBitmap1);
                ivCommentStubFafs1.setVisibility(View.INVISIBLE);
                ivCommentCloseImgFafs1.setVisibility(View.VISIBLE);

                // Открываем блок картинки2
                cvCommentImageFafs2.setVisibility(View.VISIBLE);
                // Запрещаем нажатие кнопке
                ivCommentImageFafs1.setClickable(false);
            } else {
                imageBitmap2 = (Bitmap) data.getExtras().get("choose_bitmap");

                ivCommentImageFafs2.setImageBitmap(imageBitmap2);
                ivCommentStubFafs2.setVisibility(View.INVISIBLE);
                ivCommentCloseImgFafs2.setVisibility(View.VISIBLE);

                showImage2 = true;
                // Запрещаем нажатие кнопке
                ivCommentImageFafs2.setClickable(false);
            }

            validateAll();
        }
    }

    /**
     * Logs the add_comment event, with the current user's id when user info is loaded and with no
     * parameters otherwise.
     */
    private void eventAddCommentLogAnalytics(){
        Bundle params = new Bundle();
        CurrentUserInfoModel currentUserInfoModel = RBApp.getGlobal().getCurrentUserInfoModel();
        if (currentUserInfoModel != null) {
            params.putString("user_id", String.valueOf(currentUserInfoModel.getId()));
        }
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        mFirebaseAnalytics.logEvent("add_comment", params);
    }

    @Override
    public void onPause() {
        super.onPause();
        RBUtil.hideKeyboardFrom(getView());
    }

    /**
     * When isBackPressed is false, the activity's default back handling runs first. In both cases
     * this fragment's back stack entry is popped 100 ms later on the main thread.
     */
    @Override
    public void onBackPressed() {
        RBUtil.hideKeyboardFrom(getView());

        if (!isBackPressed) {
            ((MainActivity) activity).superOnBackPressed();
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getFragmentManager().popBackStack();
            }
        }, 100);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Looks up the send item in the menu built by the host and shows it; menuItem is null until
     * this runs.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menuItem = menu.findItem(R.id.action_send);
        menuItem.setVisible(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Taps on send while bSendMaybe is false, and all other items, go to the default handler.
        if (id == R.id.action_send && bSendMaybe) {
            // Скрываем клавиатуру
            RBUtil.hideKeyboardFrom(view);
            // Cleared before each send so ids from an earlier attempt are not sent again.
            uploadMediaId.clear();

            // Images are detected by the drawables on screen, not by the bitmap fields; an empty
            // slot 1 sends text only.
            if (ivCommentImageFafs1.getDrawable() == null) {
                sendComment();
            } else {
                // Если имеется вторая картинка
                twoImage = ivCommentImageFafs2.getDrawable() != null;

                uploadMediaTask();
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void eventViewScreenLogAnalytics() {

    }

    // Custom methods
    @Override
    public void selectState(int errorType) {
        // NONE_ERROR gives the normal layout; any other code gives the error screen.
        if (errorType == Global.NONE_ERROR) {
            adjustNormalState();
        } else {
            adjustErrorState(errorType);
        }
    }

    /**
     * Sets the host's status bar, drawer lock, toolbar and title for editing; the title comes from
     * the "title_tip" argument.
     */
    @Override
    public void adjustNormalState() {
        ((MainActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
        ((MainActivity) activity).setCoordinatorFitsSystemWindows(true);
        ((MainActivity) activity).setDrawerLock(true);
        ((MainActivity) activity).showActionBar(true);
        ((MainActivity) activity).disableScrollToolbar();
        ((MainActivity) activity).setTitle(getArguments().getString("title_tip"));
        ((MainActivity) activity).getToolbar().setSubtitle(null);
        ((MainActivity) activity).enableElevationAppBar();

        // A black close icon replaces the home indicator only when the screen was opened with
        // is_back_pressed.
        if (isBackPressed) {
            Drawable upArrow = RBUtil.getColorizeForDrawable(context, R.drawable.ic_clear_white, R.color.colorRBBlack);
            ((MainActivity) activity).setDisplayShowHome(true, upArrow);
        }

        if (clErrorScreen.getVisibility() != View.GONE) {
            clErrorScreen.setVisibility(View.GONE);
        }

        Toolbar toolbar = ((MainActivity) activity).getToolbar();
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
    }

    /**
     * Same host setup as the normal state, but with the "new comment" title and a visible error
     * overlay.
     */
    @Override
    public void adjustErrorState(int errorType) {
        ((MainActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
        ((MainActivity) activity).setCoordinatorFitsSystemWindows(true);
        ((MainActivity) activity).setDrawerLock(true);
        ((MainActivity) activity).showActionBar(true);
        ((MainActivity) activity).disableScrollToolbar();
        ((MainActivity) activity).setTitle(getString(R.string.text_new_comment));
        ((MainActivity) activity).getToolbar().setSubtitle(null);

        if (isBackPressed) {
            Drawable upArrow = RBUtil.getColorizeForDrawable(context, R.drawable.ic_clear_white, R.color.colorRBBlack1);
            ((MainActivity) activity).setDisplayShowHome(true, upArrow);
        }

        clErrorScreen.setVisibility(View.VISIBLE);
        Toolbar toolbar = ((MainActivity) activity).getToolbar();
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));

        TextView text = clErrorScreen.findViewById(R.id.tvTextErrorCes);

        // Only these two codes set a message; any other code keeps the text the layout already
        // has.
        if (errorType == Global.NO_INTERNET_ERROR) {
            text.setText(getString(R.string.text_no_internet));
        }

        if (errorType == Global.SERVER_ERROR) {
            text.setText(getString(R.string.text_error_server));
        }

        Button update = clErrorScreen.findViewById(R.id.bUpdateCes);
        // Retry asks the host to refresh the fragment, drops the cached view so the next
        // onCreateView inflates again, and resets the error so onStart restores the normal state.
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) activity).updateCurrentFragment();
                isUpdate = true;
                view = null;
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

    // Создаём chooser image Bottom Sheet фрагмент
    private void createChooserImageFragment() {
        // Shown with the child fragment manager, which is why its result reaches onActivityResult
        // here.
        ChooserImageFragment ciFragment = new ChooserImageFragment();
        ciFragment.show(getChildFragmentManager(), "chooser image dialog");
    }

    /**
     * Posts the comment with the tip id, raw text, parent id and uploaded image ids; a progress
     * dialog covers the request until a callback hides it.
     */
    private void sendComment() {
        ((MainActivity) activity).showProgressBarDialog();
        token = PreferenceManager.getInstance().getUserToken();
        String auth = RequestManager.getBearerToken(token);


        Call<CommentsList> callBaseTips = RBApp.getGlobal().getApi().createComment(
                auth,
                idDetailTip,
                tietCommentTextFafs1.getText().toString(),
                parentIdComment,
                null,
                uploadMediaId);

        callBaseTips.enqueue(new Callback<CommentsList>() {
            @Override
            public void onResponse(Call<CommentsList> call, Response<CommentsList> response) {
                // The response can arrive after the fragment is detached, and getString and
                // getContext would then fail, so the response is ignored.
                if (!isAdded()) {
                    return;
                }

                if (response.isSuccessful() && response.body() != null) {
                    comment = response.body();

                    // Three outcomes: insert into a bookmaker adapter, report to a target
                    // fragment, or refetch the tip's comment list.
                    if (RBApp.getGlobal().getCommentsAdapter() instanceof BookmakerCommentsAdapter) {
                        BookmakerCommentsAdapter adapter =
                                (BookmakerCommentsAdapter) RBApp.getGlobal().getCommentsAdapter();

                        // Позиция комментария, на который отвечаем
                        Integer replyPosition = adapter.getReplyPosition();

                        // For example, a reply to the comment at position 3 is inserted at 4,
                        // right below it; with no reply position the new comment goes to the top.
                        if (replyPosition != null) {
                            adapter.add(replyPosition + 1, comment);
                        } else {
                            adapter.add(0, comment);
                        }

                        onBackPressed();
                        Toast.makeText(getContext(), getString(R.string.text_comment_added), Toast.LENGTH_LONG).show();
                    } else if (RBApp.getGlobal().getBackToReviewsPage()) {
                        // Return the value to parent fragment
                        Intent returnIntent = new Intent();
                        // The caller must have set a target fragment; RESULT_OK tells it a comment
                        // was added.
                        getTargetFragment().onActivityResult(getTargetRequestCode(), AppCompatActivity.RESULT_OK, returnIntent);

                        // Закрываем фрагмент
                        onBackPressed();
                        Toast.makeText(getContext(), getString(R.string.text_comment_added), Toast.LENGTH_LONG).show();
                    } else {
                        // Обновляем список ListView
                        Thread threadPostTask = new Thread(getPostTask());
                        threadPostTask.start();
                    }

                    ((MainActivity) activity).hideProgressBarDialog();
                    eventAddCommentLogAnalytics();

                    setTypeError(Global.NONE_ERROR);
                    selectState(getTypeError());

                } else {
                    JSONObject jObjError;

                    try {
                        // The error body is expected to be JSON with a "message" field; if it
                        // cannot be read or parsed, only a stack trace is printed before the
                        // dialog is hidden.
                        jObjError = new JSONObject(response.errorBody().string());
                        Toast.makeText(getContext(), jObjError.getString("message"), Toast.LENGTH_LONG).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    ((MainActivity) activity).hideProgressBarDialog();
                }
            }

            @Override
            public void onFailure(Call<CommentsList> call, Throwable t) {
                // Setup the failed fragment
                if (!isAdded()) {
                    return;
                }

                // A network failure switches this screen to the no-internet error state.
                setTypeError(Global.NO_INTERNET_ERROR);
                selectState(getTypeError());
                ((MainActivity) activity).hideProgressBarDialog();
            }
        });
    }

    // Поток обновления списка комментариев
    private Runnable getPostTask() {
        // The Handler binds to the thread that calls getPostTask, the main thread on both paths
        // here, so the inner post updates views on the UI thread.
        final Handler finalHandler = new Handler();

        Runnable runnable = new Runnable() {
            AppModelData amdCommentsData;
            CommentsData commentsData;

            @Override
            public void run() {
                // Blocking fetch of the whole comment list for the tip.
                amdCommentsData = RequestManager.createCommentsTipsData(
                        PreferenceManager.getInstance().getUserToken(),
                        idDetailTip
                );

                finalHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (amdCommentsData != null) {
                                commentsData = (CommentsData) amdCommentsData.getData();

                                // sendCommentTry is a field, so it keeps counting across calls.
                                // When the fetch fails or the list is null for the fourth time,
                                // the screen closes.
                                if (commentsData.getList() == null) {
                                    retryPostTask();
                                } else {
                                    ArrayList<CommentsListData> comments = commentsData.getList();
                                    // The list is rebuilt from the server copy instead of
                                    // inserting the single new comment.
                                    lvCommentsTab.setAdapter(null);

                                    lvCommentsTab.setVisibility(View.VISIBLE);
                                    List<CommentsListData> commentsListData = sortList(comments);
                                    TipCommentsAdapter adapterComments =
                                            new TipCommentsAdapter(activity, commentsListData, getContext(), idDetailTip);
                                    lvCommentsTab.setAdapter(adapterComments);
                                    Toast.makeText(getContext(), getString(R.string.text_comment_added), Toast.LENGTH_LONG).show();

                                    ((MainActivity) activity).hideProgressBarDialog();
                                    // Tab label becomes the tab name, a space and the count, for
                                    // example 12 comments gives the name followed by " 12".
                                    RBApp.getGlobal().getCommentsTextView().setText(getString(R.string.name_tab_comments).concat(" ")
                                            .concat(Integer.toString(commentsData.getList().size())));
                                    onBackPressed();
                                }
                            } else {
                                retryPostTask();
                            }
                        } catch (Exception e) {
                            // Any exception in the UI step is only logged, and the screen stays
                            // open.
                            Log.e("kdf-_e", e.toString());
                        }
                    }
                });
            }
        };

        return runnable;
    }

    // Повторный запрос списка комментариев через секунду
    private void retryPostTask() {
        // Failures 1, 2 and 3 each schedule a new fetch one second later; the fourth closes the
        // screen.
        sendCommentTry++;
        if (sendCommentTry < 4) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    new Thread(getPostTask()).start();
                }
            }, 1000);
        } else {
            onBackPressed();
        }
    }

    // Выстраиваем последовательность комментариев
    // с учётом дочерних комментариев
    private List<CommentsList> refreshList(List<CommentsList> inputList) {
        // Builds the same parent-then-children order as sortList, for CommentsList items.
        List<CommentsList> outputList = new ArrayList<>();
        int listSize = inputList.size();
        int currentItem;

        for (int i = 0; i < listSize; i++) {
            // Проверяем parent id
            if (inputList.get(i).getParent() == 0) {
                outputList.add(inputList.get(i));
                currentItem = inputList.get(i).getId();
            } else {
                currentItem = inputList.get(i).getId();
            }

            for (int j = 0; j < listSize; j++) {
                if (inputList.get(j).getParent() == currentItem) outputList.add(inputList.get(j));
            }
        }

        return outputList;
    }

    // Загружаем фотографию на сервер
    private void uploadMediaTask() {
        // Получаем токен пользователя
        token = PreferenceManager.getInstance().getUserToken();
        // Создаем авторизационный токен
        String auth = RequestManager.getBearerToken(token);

        ((MainActivity) activity).showProgressBarDialog();
        // Сохраняем картинку в файл
        File file;

        if (!twoImage) {
            // The bitmap is written to a named file, because the multipart body is built from a
            // file.
            file = RBUtil.bitmapToImage(imageBitmap1, "thumbnail_add_comment");
        } else {
            file = RBUtil.bitmapToImage(imageBitmap2, "thumbnail_add_comment2");
        }

        // Create a request body with file and image media type
        RequestBody fileReqBody = RequestBody.create(MediaType.parse("image/*"), file);
        // Create MultipartBody.Part using file request-body,file name and part name
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileReqBody);

        Call<UploadMediaModel> callBaseTips = RBApp.getGlobal().getApi().uploadMedia(
                auth,
                part,
                null,
                null,
                null
        );

        callBaseTips.enqueue(new Callback<UploadMediaModel>() {
            @Override
            public void onResponse(Call<UploadMediaModel> call, Response<UploadMediaModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    UploadMediaModel uploadMedia = response.body();

                    // Добавляем Id картинки в массив
                    uploadMediaId.add(uploadMedia.getId());
                    setTypeError(Global.NONE_ERROR);
                    selectState(getTypeError());

                    if (!twoImage) {
                        // Вызываем метод отправки комментария
                        sendComment();
                    } else {
                        // Сбрасываем флаг
                        twoImage = false;
                        // Выполняем повторное обращение к uploadMediaTask
                        // Теперь имеем ID второй картинки
                        uploadMediaTask();
                    }
                } else {
                    ((MainActivity) activity).hideProgressBarDialog();
                    ((MainActivity) activity).showErrorServerDialog();
                }
            }

            // Upload failures show a dialog and leave the screen in its normal state, unlike
            // sendComment, which switches to the error screen.
            @Override
            public void onFailure(Call<UploadMediaModel> call, Throwable t) {
                ((MainActivity) activity).hideProgressBarDialog();
                ((MainActivity) activity).showErrorNoInternetDialog();
            }
        });
    }

    // Выстраиваем последовательность комментариев
    // с учётом дочерних комментариев
    private List<CommentsListData> sortList(List<CommentsListData> inputList) {
        // Each top-level item is followed by the items whose parent is its id, and every item in
        // turn adds its own children after it. For example, [A(1,p0), B(2,p1), D(4,p2), C(3,p0)]
        // gives A, B, D, C. An item whose parent is not top-level is placed only after its parent
        // has been output, and an item whose parent is missing from the list never appears.
        List<CommentsListData> outputList = new ArrayList<>();
        int listSize = inputList.size();
        int currentItem;

        for (int i = 0; i < listSize; i++) {
            // Проверяем parent id
            if (inputList.get(i).getParent() == 0) {
                outputList.add(inputList.get(i));
                currentItem = inputList.get(i).getId();
            } else {
                currentItem = inputList.get(i).getId();
            }

            for (int j = 0; j < listSize; j++) {
                if (inputList.get(j).getParent() == currentItem) outputList.add(inputList.get(j));
            }
        }

        return outputList;
    }

    private void validateAll() {}
}

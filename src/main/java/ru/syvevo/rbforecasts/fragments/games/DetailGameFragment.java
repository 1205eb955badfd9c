/*
 * Loads one game from the server by id, then walks the user through its quiz questions one at a
 * time and shows a score screen at the end. Once the game arrives, initPage builds the first
 * question. Each answer tap calls chooseAnswer, which submits the answer and, on success,
 * refreshAnswersView reveals the right and wrong answers and counts correct ones in result. The
 * next button moves through the questions and finally shows the score screen, where the user can
 * retake the quiz, share the score or save it. Every server callback records an error code in
 * typeError and calls selectState, which switches between the normal quiz screen and an error
 * screen with a retry button.
 */
package ru.syvevo.rbforecasts.fragments.games;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.bumptech.glide.Glide;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.api.RequestManager;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.fragments.RBFragmentStylize;
import ru.syvevo.rbforecasts.models.requests.SuccessData;
import ru.syvevo.rbforecasts.models.requests.getgame.Game;
import ru.syvevo.rbforecasts.models.requests.getgame.Quiz;
import ru.syvevo.rbforecasts.models.requests.getgame.QuizAnswer;
import ru.syvevo.rbforecasts.models.requests.getgame.Result;
import ru.syvevo.rbforecasts.models.requests.getgame.ScoreData;
import ru.syvevo.rbforecasts.preference.PreferenceManager;
import ru.syvevo.rbforecasts.singleton.Global;
import ru.syvevo.rbforecasts.utils.RBUtil;

/**
 * Hosted by MainActivity: all bar, drawer and progress calls cast the stored activity or context
 * to MainActivity.
 */
public class DetailGameFragment extends Fragment implements RBFragmentStylize {

    /**
     * Bundle key under which the caller passes the game id as an int.
     */
    public static final String GAME_ID = "id_game";
    /**
     * Set in onAttach, falling back to the application context when the attach context is null.
     */
    private Context context;

    /**
     * Assigned only when the host is a MainActivity, so it stays null under any other host.
     */
    private AppCompatActivity activity;

    private View view;
    private ConstraintLayout clInfoFq;
    private ConstraintLayout clAnswersQuizFq;
    private ConstraintLayout clResultFq;
    private TextView tvIndexFq;
    private TextView tvActionNextFq;
    private TextView tvTitleQuizFq;
    private ImageView ivPictureQuizFq;
    private LinearLayout llAnswersFq;
    private ImageView ivBackFq;
    /**
     * True while the shown question still waits for an accepted answer. It gates both the answer
     * rows and the next button.
     */
    private boolean canAnswer;
    /**
     * Zero-based index into game.getQuizzes(). It stays null until initPage finds at least one
     * quiz.
     */
    private Integer currentQuiz;
    private ConstraintLayout clSocialFq;
    private ImageView ivShareResult;
    /**
     * True only when onCreateView inflated a new layout, and false when it returned the cached
     * one.
     */
    private boolean isViewCreated;

    private ConstraintLayout clErrorScreen;
    /**
     * Number of correct answers in the current pass. It is reset by initPage and by the retake
     * button.
     */
    private Integer result = 0;
    /**
     * Last error code. onStart reapplies it, so the error screen and bar styling survive a stop
     * and start.
     */
    private int typeError = Global.NONE_ERROR;

    private Integer gameID;
    private Game game;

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
        // Reads the id only from a non-empty bundle. Otherwise gameID stays null.
        if (getArguments() != null && !getArguments().isEmpty()) {
            gameID = (Integer) getArguments().getInt(GAME_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the inflated layout across view recreations, for example when returning from the
        // back stack. The retry button clears it so the next onCreateView inflates a fresh layout.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_quiz, container, false);
            isViewCreated = true;
        } else {
            isViewCreated = false;
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Runs on every view creation, including when the cached layout is reused. The game is
        // therefore fetched again and initPage restarts the quiz from question 1.
        super.onViewCreated(view, savedInstanceState);

        ivBackFq = view.findViewById(R.id.ivBackFq);
        ivBackFq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        tvIndexFq = view.findViewById(R.id.tvIndexFq);
        tvActionNextFq = view.findViewById(R.id.tvActionNextFq);
        clInfoFq = view.findViewById(R.id.clInfoFq);
        tvTitleQuizFq = view.findViewById(R.id.tvTitleQuizFq);
        ivPictureQuizFq = view.findViewById(R.id.ivPictureQuizFq);
        clAnswersQuizFq = view.findViewById(R.id.clAnswersQuizFq);
        llAnswersFq = view.findViewById(R.id.llAnswersFq);

        clResultFq = view.findViewById(R.id.clResultFq);
        clSocialFq = view.findViewById(R.id.clSocialFq);
        ivShareResult = view.findViewById(R.id.ivShareResult);
        ivShareResult.setImageDrawable(RBUtil.getColorizeForDrawable(context, R.drawable.ic_share, R.color.colorRBGray6));

        clErrorScreen = view.findViewById(R.id.clErrorScreen);

        getGame();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restores normal or error mode from the stored code each time the fragment becomes
        // visible.
        selectState(typeError);
    }

    public void onBackPressed() {
        getFragmentManager().popBackStack();
    }

    @Override
    public void eventViewScreenLogAnalytics() {
    }

    @Override
    public void selectState(int typeNormal) {
        // Only 0 leads to normal mode. Any other code, even one unknown to adjustErrorState, shows
        // the error screen.
        if (typeNormal == 0) {
            adjustNormalState();
        } else {
            adjustErrorState(typeNormal);
        }
    }

    @Override
    public void adjustNormalState() {
        ((MainActivity) activity).setCoordinatorFitsSystemWindows(true);
        ((MainActivity) activity).showActionBar(false);
        ((MainActivity) activity).setDrawerLock(true);
        // Hides the error overlay that an earlier failed request may have left visible.
        if (clErrorScreen.getVisibility() != View.GONE) {
            clErrorScreen.setVisibility(View.GONE);
        }
    }

    @Override
    public void adjustErrorState(int typeError) {
        ((MainActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
        ((MainActivity) activity).setCoordinatorFitsSystemWindows(true);
        ((MainActivity) activity).showActionBar(true);
        ((MainActivity) activity).setDisplayShowHome(true);
        ((MainActivity) activity).getToolbar().setSubtitle(null);
        ((MainActivity) activity).setDrawerLock(true);
        ((MainActivity) activity).disableElevationAppBar();
        Toolbar actionBar = ((MainActivity) activity).getToolbar();
        actionBar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
        actionBar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
        RBUtil.getColorizeForDrawable(context, actionBar.getNavigationIcon(), R.color.colorRBBlack);
        RBUtil.resizeToolbar(actionBar, 56);
        clErrorScreen.setVisibility(View.VISIBLE);
        TextView tvErrorText = clErrorScreen.findViewById(R.id.tvTextErrorCes);
        // Only these two codes set a message. For any other code the text keeps whatever it
        // already holds.
        if (typeError == Global.NO_INTERNET_ERROR) {
            tvErrorText.setText(getString(R.string.text_no_internet));
        }
        if (typeError == Global.SERVER_ERROR) {
            tvErrorText.setText(getString(R.string.text_error_server));
        }

        Button bUpdateCes = clErrorScreen.findViewById(R.id.bUpdateCes);
        bUpdateCes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) activity).updateCurrentFragment();
                // Clearing the cached view makes the refreshed fragment inflate a new layout
                // instead of reusing the one under the error screen. Resetting the code keeps
                // onStart from showing the error again.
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

    private void createQuiz(final Quiz quiz) {
        // The index is zero-based but shown one-based against the server's question count. With
        // currentQuiz 2 and a count of 5, the label reads "3/5".
        Integer quizIndex = currentQuiz + 1;
        // Unlocks answering for the new question. Without this, taps on the new rows would be
        // ignored after the previous answer locked them.
        canAnswer = true;
        tvIndexFq.setText(quizIndex.toString() + "/" + game.getQuestionsCount().toString());
        // Needed when the retake button calls this from the score screen, which is otherwise still
        // shown.
        clResultFq.setVisibility(View.GONE);
        clInfoFq.setVisibility(View.VISIBLE);
        tvActionNextFq.setVisibility(View.VISIBLE);
        tvTitleQuizFq.setText(quiz.getQuestion());
        // The picture is shown only for a non-null, non-empty image string and is hidden
        // otherwise, so a previous question's picture does not linger.
        if (quiz.getImage() != null && !quiz.getImage().isEmpty()) {
            ivPictureQuizFq.setVisibility(View.VISIBLE);
            Glide.with(context).load(quiz.getImage()).dontAnimate().fitCenter().into(ivPictureQuizFq);
        } else {
            ivPictureQuizFq.setVisibility(View.GONE);
        }

        createAnswers(quiz);
    }

    private void createAnswers(final Quiz quiz) {

        final List<QuizAnswer> answers = quiz.getAnswers();
        // Removes the previous question's rows so that child i lines up with answers.get(i).
        // refreshAnswersView relies on that pairing.
        llAnswersFq.removeAllViews();
        View answerView;
        for (int i = 0; i < answers.size(); i++) {
            answerView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_quiz_answer, null);
            final QuizAnswerHolder holderQuizAnswer = new QuizAnswerHolder(answerView);
            holderQuizAnswer.tvAnswerIqa.setText(answers.get(i).getAnswer());
            holderQuizAnswer.tvAnswerIqa.setTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
            // Final copy of the loop index for the click listener.
            final int currentIndex = i;
            holderQuizAnswer.clIqa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Once an answer is accepted, canAnswer is false and further taps on any row
                    // do nothing.
                    if (canAnswer) {
                        // Sends the answer's own index from the model, not its position in the row
                        // list.
                        chooseAnswer(gameID, quiz, answers.get(currentIndex).getIndex());
                    }
                }
            });

            llAnswersFq.addView(answerView);
        }

    }

    /**
     * Shows a progress dialog and submits the answer with the bearer token, game id, question
     * index, answer index and the type "quiz". If the server reports success, answering is locked
     * and the rows are recoloured. If it reports no success, nothing is revealed and canAnswer
     * stays true, so the user can pick again.
     */
    private void chooseAnswer(int gameId, final Quiz quiz, final int quizAnswer) {
        ((MainActivity) context).showProgressBarDialog();
        String token = RequestManager.getBearerToken(PreferenceManager.getInstance().getUserToken());
        RBApp.getGlobal().getApi().chooseAnswerForGame(token, gameId, quiz.getIndex(), quizAnswer, "quiz").enqueue(new Callback<SuccessData>() {
            @Override
            public void onResponse(Call<SuccessData> call, Response<SuccessData> response) {
                // Skips the whole callback when the fragment is no longer attached, because views,
                // getString and the host activity may be unavailable then.
                if (isAdded()) {
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().getSuccess()) {
                            canAnswer = false;
                            refreshAnswersView(quiz, quizAnswer);
                        }
                        setTypeError(Global.NONE_ERROR);
                        selectState(getTypeError());
                    } else {
                        setTypeError(Global.SERVER_ERROR);
                        selectState(getTypeError());
                    }

                    ((MainActivity) context).hideProgressBarDialog();
                }
            }

            @Override
            public void onFailure(Call<SuccessData> call, Throwable t) {
                if (isAdded()) {
                    // A transport failure, with no response at all, is reported as missing
                    // internet.
                    setTypeError(Global.NO_INTERNET_ERROR);
                    selectState(getTypeError());
                    ((MainActivity) context).hideProgressBarDialog();
                }
            }
        });
    }

    /**
     * Pairs row i with answer i, which depends on the ordering set up in createAnswers. Every row
     * shows its vote percentage. The chosen row also shows its comment and a tick or cross. Among
     * the other rows, only the correct ones get a tick and green colouring, and the rest are reset
     * to gray and black.
     */
    private void refreshAnswersView(Quiz quiz, int quizAnswer) {
        Integer childCount = llAnswersFq.getChildCount();
        for (int i = 0; i < childCount; i++) {
            QuizAnswer currentAnswer = quiz.getAnswers().get(i);
            final View view = llAnswersFq.getChildAt(i);
            ImageView resultImage = view.findViewById(R.id.ivResultIqa);
            TextView textAnswer = view.findViewById(R.id.tvAnswerIqa);
            TextView tvCommentAnswerIqa = view.findViewById(R.id.tvCommentAnswerIqa);
            final ImageView ivStatsImage = view.findViewById(R.id.ivStatAnswerIqa);
            TextView tvStatsPercent = view.findViewById(R.id.tvPercentAnswerIqa);
            ivStatsImage.setVisibility(View.VISIBLE);
            tvStatsPercent.setVisibility(View.VISIBLE);
            // The percentage is shown as the plain number, so 42 is displayed as "42".
            tvStatsPercent.setText(currentAnswer.getVotePercent().toString());
            tvCommentAnswerIqa.setText(currentAnswer.getComment());
            tvCommentAnswerIqa.setLinkTextColor(ContextCompat.getColor(context, R.color.colorRBBlack9));
            // Makes web URLs in the answer comment clickable.
            Linkify.addLinks(tvCommentAnswerIqa, Linkify.WEB_URLS);
            tvStatsPercent.setTextColor(ContextCompat.getColor(context, R.color.colorRBGray13));
            ivStatsImage.setImageDrawable(RBUtil.getColorizeForDrawable(context, R.drawable.ic_stat, R.color.colorRBGray13));
            if (currentAnswer.getIndex().equals(quizAnswer)) {
                ivStatsImage.setVisibility(View.VISIBLE);
                tvStatsPercent.setVisibility(View.VISIBLE);
                tvCommentAnswerIqa.setVisibility(View.VISIBLE);
                resultImage.setVisibility(View.VISIBLE);
                if (currentAnswer.getCorrect()) {
                    // The only place that increases the score. It runs once per question, because
                    // canAnswer is cleared right after a successful submission.
                    result++;
                    resultImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_right));
                    textAnswer.setTextColor(ContextCompat.getColor(context, R.color.colorRBGreen));
                    tvStatsPercent.setTextColor(ContextCompat.getColor(context, R.color.colorRBGreen));
                    ivStatsImage.setImageDrawable(RBUtil.getColorizeForDrawable(context, R.drawable.ic_stat, R.color.colorRBGreen));
                } else {
                    resultImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_wrong));
                    textAnswer.setTextColor(ContextCompat.getColor(context, R.color.colorRBRed3));
                    tvStatsPercent.setTextColor(ContextCompat.getColor(context, R.color.colorRBRed3));
                    ivStatsImage.setImageDrawable(RBUtil.getColorizeForDrawable(context, R.drawable.ic_stat, R.color.colorRBRed3));
                }
            } else {
                tvCommentAnswerIqa.setVisibility(View.GONE);
                if (currentAnswer.getCorrect()) {
                    resultImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_right));
                    textAnswer.setTextColor(ContextCompat.getColor(context, R.color.colorRBGreen));
                    resultImage.setVisibility(View.VISIBLE);
                    ivStatsImage.setImageDrawable(RBUtil.getColorizeForDrawable(context, R.drawable.ic_stat, R.color.colorRBGreen));
                    tvStatsPercent.setTextColor(ContextCompat.getColor(context, R.color.colorRBGreen));

                } else {
                    resultImage.setVisibility(View.GONE);
                    tvStatsPercent.setTextColor(ContextCompat.getColor(context, R.color.colorRBGray13));
                    ivStatsImage.setImageDrawable(RBUtil.getColorizeForDrawable(context, R.drawable.ic_stat, R.color.colorRBGray13));
                    textAnswer.setTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));

                }
            }
        }
    }

    /**
     * Shows a full-screen progress indicator while the game is fetched. On success it stores the
     * game, builds the first question and switches to normal mode.
     */
    private void getGame() {
        ((MainActivity) context).showProgressBarScreen();
        String token = RequestManager.getBearerToken(PreferenceManager.getInstance().getUserToken());
        RBApp.getGlobal().getApi().getGamePost(token, gameID).enqueue(new Callback<Game>() {
            @Override
            public void onResponse(Call<Game> call, Response<Game> response) {
                if (isAdded()) {
                    if (response.isSuccessful() && response.body() != null) {
                        // Replaces any previously loaded game, and initPage then resets the quiz
                        // state from it.
                        game = response.body();
                        initPage();
                        setTypeError(Global.NONE_ERROR);
                        selectState(getTypeError());
                    } else {
                        setTypeError(Global.SERVER_ERROR);
                        selectState(getTypeError());
                    }
                    ((MainActivity) context).hideProgressBarScreen();
                }
            }

            @Override
            public void onFailure(Call<Game> call, Throwable t) {
                if (isAdded()) {
                    setTypeError(Global.NO_INTERNET_ERROR);
                    selectState(getTypeError());
                    ((MainActivity) context).hideProgressBarScreen();
                }
            }
        });
    }

    private void initPage() {
        // With an empty quiz list, currentQuiz is left unset, the next button is hidden and no
        // question is built.
        if (game.getQuizzes().size() > 0) {
            currentQuiz = 0;
        }
        result = 0;

        tvActionNextFq.setVisibility(game.getQuizzes().size() > 0 ? View.VISIBLE : View.GONE);
        // While the current question is unanswered, the button only shows a toast. Otherwise it
        // advances, or shows the score screen after the last question.
        tvActionNextFq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canAnswer) {
                    Toast.makeText(context, R.string.text_choose_answer_continue, Toast.LENGTH_SHORT).show();
                } else {
                    // The bound uses the server's question count, not the list size. With a count
                    // of 3, index 1 advances to 2, but at index 2 the check 2 < 2 fails and the
                    // score screen opens.
                    if (currentQuiz < game.getQuestionsCount() - 1) {
                        currentQuiz++;
                        createQuiz(game.getQuizzes().get(currentQuiz));
                    } else {
                        clInfoFq.setVisibility(View.GONE);
                        tvActionNextFq.setVisibility(View.GONE);
                        clResultFq.setVisibility(View.VISIBLE);
                        calculateAndShowResult();
                    }
                }

            }
        });

        if (game.getQuizzes().size() > 0) {
            createQuiz(game.getQuizzes().get(currentQuiz));
        }

    }


    /**
     * Fills the score screen with the title and "correct/count", plus the matching score band's
     * title and text. Only when a band matches does it attach a ScoreData to the game and register
     * the game as passed globally.
     */
    private void calculateAndShowResult() {
        TextView tvGameTitle = clResultFq.findViewById(R.id.tvGameTitleFq);
        TextView tvResult = clResultFq.findViewById(R.id.tvResultFq);
        TextView tvResultTitle = clResultFq.findViewById(R.id.tvResultTitleFq);
        TextView tvResultComment = clResultFq.findViewById(R.id.tvResultCommentFq);
        ToggleButton tbReadyFq = clResultFq.findViewById(R.id.tbReadyFq);
        TextView tvPassAgainFq = clResultFq.findViewById(R.id.tvPassAgainFq);

        tvGameTitle.setText(game.getTitle());
        tvResult.setText(result.toString() + "/" + game.getQuestionsCount());

        // Each call repeats the same lookup with unchanged inputs, so all calls here return the
        // same band.
        if (getScoreDataByResult(result) != null) {
            tvResultTitle.setText(getScoreDataByResult(result).getScoreTitle());
            tvResultComment.setText(getScoreDataByResult(result).getScoreText());
            ScoreData scoreData = new ScoreData();
            scoreData.setScore(result);
            scoreData.setTitle(getScoreDataByResult(result).getScoreTitle());
            game.setScoreData(scoreData);
            RBApp.getGlobal().setPassedGame(game);
        }

        tbReadyFq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveGameResult();
            }
        });

        // Retake resets the counter and index and rebuilds question 1, and createQuiz hides the
        // score panel. The score screen is reachable only through the next button, which is shown
        // only for a non-empty quiz list.
        tvPassAgainFq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentQuiz = 0;
                result = 0;
                createQuiz(game.getQuizzes().get(currentQuiz));
            }
        });

        clSocialFq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });

    }

    /**
     * Sends the final correct count for this game. On success it refreshes the games list adapter
     * and leaves the screen. When the server reports no success, the score screen stays open.
     */
    private void saveGameResult() {
        ((MainActivity) context).showProgressBarScreen();
        String token = RequestManager.getBearerToken(PreferenceManager.getInstance().getUserToken());
        RBApp.getGlobal().getApi().saveGameResult(token, gameID, result).enqueue(new Callback<SuccessData>() {
            @Override
            public void onResponse(Call<SuccessData> call, Response<SuccessData> response) {
                if (isAdded()) {
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().getSuccess()) {
                            // Updates the list before popping, so the previous screen shows the
                            // new result.
                            RBApp.getGlobal().getGamesAdapter().updateResult();
                            onBackPressed();
                        }
                        setTypeError(Global.NONE_ERROR);
                        selectState(getTypeError());
                    } else {
                        setTypeError(Global.SERVER_ERROR);
                        selectState(getTypeError());
                    }
                    ((MainActivity) context).hideProgressBarScreen();
                }
            }

            @Override
            public void onFailure(Call<SuccessData> call, Throwable t) {
                if (isAdded()) {
                    setTypeError(Global.NO_INTERNET_ERROR);
                    selectState(getTypeError());
                    ((MainActivity) context).hideProgressBarScreen();
                }
            }
        });
    }

    // Picks the highest result whose minimum score is reached
    private Result getScoreDataByResult(int result) {
        // The backward scan assumes the bands are sorted by ascending minimum score. With minimum
        // scores [0, 3, 6] and a result of 4, index 2 fails the check (4 < 6) and index 1 is
        // returned. The method returns null for an empty list or a result below every minimum.
        List<Result> results = game.getResults();
        for (int i = results.size() - 1; i >= 0; i--) {
            if (result >= results.get(i).getMinScore()) {
                return results.get(i);
            }
        }
        return null;
    }

    /**
     * Builds the share text from a formatted string holding the score and the band title, using an
     * empty title when no band matches, and appends the game's URI. The same text goes to both
     * subject and body of a plain-text send intent, opened through a chooser.
     */
    private void share() {
        String scoreText = result.toString() + "/" + game.getQuestionsCount();
        Result scoreResult = getScoreDataByResult(result);
        String scoreTitle = scoreResult != null ? scoreResult.getScoreTitle() : "";
        String text = context.getString(R.string.text_result_share, scoreText, scoreTitle) + game.getUri();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, text);
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(sendIntent, "Опубликовать через..."));
    }

    /**
     * Looks up an answer row's views once. createAnswers uses only the row container and the
     * answer text, while refreshAnswersView looks the row's views up again by id.
     */
    private static class QuizAnswerHolder {

        private ConstraintLayout clIqa;
        private ImageView ivResultIqa;
        private TextView tvAnswerIqa;
        private TextView tvCommentAnswerIqa;
        private TextView tvPercentAnswerIqa;

        public QuizAnswerHolder(View view) {
            clIqa = view.findViewById(R.id.clIqa);
            ivResultIqa = view.findViewById(R.id.ivResultIqa);
            tvAnswerIqa = view.findViewById(R.id.tvAnswerIqa);
            tvCommentAnswerIqa = view.findViewById(R.id.tvCommentAnswerIqa);
            tvPercentAnswerIqa = view.findViewById(R.id.tvPercentAnswerIqa);
        }
    }
}

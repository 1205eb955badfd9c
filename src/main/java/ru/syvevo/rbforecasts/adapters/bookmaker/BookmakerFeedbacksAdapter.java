/*
 * Feeds a RecyclerView with bookmaker feedback rows, each showing the author, the text, the date,
 * a star rating and like/dislike counts. Callers fill the adapter through setFeedbackList,
 * addAllToList and addToStart, and onBindViewHolder then fills a holder and wires its click
 * handlers. A like or dislike tap from an authorized user sends a rate request through the app
 * API, and the reply updates the feedback's Likes and recolours the row. A tap from a user who is
 * not authorized opens authorization on MainActivity. The isLoadingView flag blocks taps and, when
 * more than two items are held, gives the last position the loading layout. The context must be a
 * MainActivity, because the click paths cast it.
 */
package ru.syvevo.rbforecasts.adapters.bookmaker;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.api.RequestManager;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.models.requests.getfeedbacks.Author;
import ru.syvevo.rbforecasts.models.requests.getfeedbacks.Feedback;
import ru.syvevo.rbforecasts.models.requests.getfeedbacks.Likes;
import ru.syvevo.rbforecasts.preference.PreferenceManager;
import ru.syvevo.rbforecasts.utils.RBUtil;

public class BookmakerFeedbacksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the list it is given, not a copy, so add and remove calls change the caller's list
     * too.
     */
    private List<Feedback> feedbackList;
    private Context context;

    /**
     * Only stored and returned here, for callers that track paging.
     */
    private boolean isLoadMorePageTask;
    /**
     * While true, rate and profile taps are ignored, and the last row may render as a spinner.
     */
    private boolean isLoadingView = false;

    // region view type constants
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    // endregion

    public BookmakerFeedbacksAdapter(Context context) {
        this.context = context;
        this.feedbackList = new ArrayList<>();
    }

    public void setFeedbackList(List<Feedback> feedbackList) {
        // Replaces the backing list without calling notify, so the caller must refresh the view;
        // null is allowed and counts as empty.
        this.feedbackList = feedbackList;
    }

    // Add given data to the list
    public void addAllToList(List<Feedback> listItems) {
        feedbackList.addAll(listItems);
        notifyDataSetChanged();
    }

    // Add a feedback to start
    public void addToStart(Feedback feedback) {
        // Inserting at index 0 shifts every position, so the whole set is redrawn rather than a
        // single insert.
        feedbackList.add(0, feedback);
        notifyDataSetChanged();
    }

    // Clear the list
    public void clear() {
        // Removes index 0 one element at a time, and each removal fires notifyItemRemoved(0)
        // instead of one full refresh.
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public Feedback getItem(int position) {
        return feedbackList.get(position);
    }

    // Remove a feedback item from the adapter
    public void remove(Feedback feedback) {
        // indexOf matches by equals, and an absent feedback gives -1, so nothing is removed and no
        // notify is sent.
        int position = feedbackList.indexOf(feedback);
        if (position > -1) {
            feedbackList.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView;

        // getItemViewType only yields ITEM or LOADING, so the null holder is never returned for
        // those types.
        switch (viewType) {
            case ITEM:
                itemView = inflater.inflate(R.layout.item_feedback_bookmaker, parent, false);
                holder = new BookmakerFeedbacksHolder(itemView);
                break;
            case LOADING:
                itemView = inflater.inflate(R.layout.item_loading_tips, parent, false);
                holder = new LoadingViewHolder(itemView);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // A LOADING position gets nothing bound; its spinner layout needs no data.
        if (getItemViewType(position) == ITEM) {
            final BookmakerFeedbacksHolder holder = (BookmakerFeedbacksHolder) viewHolder;

            final Feedback curFeedback = feedbackList.get(position);

            final Author author = curFeedback.getAuthor();
            holder.tvNameIbc.setText(author.getName());
            holder.tvContentIbc.setText(curFeedback.getContent()); // отзыв
            holder.tvWhenIbc.setText(curFeedback.getDateStr()); // время отзыва
            // Shows the rating's string form followed by "/5"; a rating of 4 gives "4/5".
            holder.tvStarsIfb.setText(curFeedback.getRating().toString() + "/5"); // числовая оценка
            holder.rbRatingIfb.setRating(curFeedback.getRating()); // рейтинг

            // Initials are shown and the avatar hidden first, so a recycled row never shows the
            // previous author's picture while a new one loads.
            holder.tvInitialIbc.setText(author.getInitials());
            holder.tvInitialIbc.setVisibility(View.VISIBLE);
            holder.civAvatarIbc.setVisibility(View.INVISIBLE);

            // set up avatar to circle image view
            if (author.getAvatar().getFull() != null && !author.getAvatar().getFull().isEmpty())
                Glide.with(context).load(author.getAvatar().getFull()).dontAnimate().fitCenter()
                        .listener(new RequestListener<String, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, String model,
                                                       Target<GlideDrawable> target, boolean isFirstResource) {
                                // Returning false lets Glide handle the error itself; the initials
                                // stay visible because nothing here swaps them.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String model,
                                                           Target<GlideDrawable> target, boolean isFromMemoryCache,
                                                           boolean isFirstResource) {
                                // avatar loaded: show it instead of the initials
                                holder.civAvatarIbc.setVisibility(View.VISIBLE);
                                holder.tvInitialIbc.setVisibility(View.INVISIBLE);
                                return false; // let Glide set the resource on the target
                            }
                        })
                        .into(holder.civAvatarIbc);
            else
                Glide.clear(holder.civAvatarIbc);

            // The feedback id is stored as a tag so setRate's callback can check whether this
            // holder still shows the same feedback.
            holder.ivLikeIbc.setTag(curFeedback.getId());
            holder.ivLikeIbc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (RBApp.getGlobal().isAuthorized()) {
                        // Taps are ignored while the loading view is on.
                        if (!isLoadingView) {
                            setRate("like", curFeedback.getId(), holder.tvLikeIbc, holder.tvDislikeIbc, holder.ivLikeIbc, holder.ivDislikeIbc, curFeedback);
                        }
                    } else
                        ((MainActivity) context).startAuthorizationActivity(false, context.getString(R.string.text_message_vote_no_auth));
                }
            });

            holder.ivDislikeIbc.setTag(new Integer(position));
            holder.ivDislikeIbc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (RBApp.getGlobal().isAuthorized()) {
                        if (!isLoadingView) {
                            setRate("dislike", curFeedback.getId(), holder.tvLikeIbc, holder.tvDislikeIbc, holder.ivLikeIbc, holder.ivDislikeIbc, curFeedback);
                        }
                    } else
                        ((MainActivity) context).startAuthorizationActivity(false, context.getString(R.string.text_message_vote_no_auth));
                }
            });

            // Draws the counts and colours stored in the feedback, including any reply setRate
            // saved earlier.
            showNewRate(holder.tvLikeIbc, holder.tvDislikeIbc,
                    Integer.toString(curFeedback.getLikes().getLike()),
                    Integer.toString(curFeedback.getLikes().getDislike()),
                    holder.ivLikeIbc, holder.ivDislikeIbc, curFeedback.getLikes().getUserLike());

            holder.civAvatarIbc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Открываем страницу пользователя по id
                    visitToUser(author.getId(), author.getName());
                }
            });

            holder.tvInitialIbc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Открываем страницу пользователя по id
                    visitToUser(curFeedback.getAuthor().getId(), curFeedback.getAuthor().getName());
                }
            });

            holder.tvNameIbc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Открываем страницу пользователя по id
                    visitToUser(curFeedback.getAuthor().getId(), curFeedback.getAuthor().getName());
                }
            });
        }
    }

    public boolean isLoadMorePageTask() {
        return isLoadMorePageTask;
    }

    public void setLoadMorePageTask(boolean loadMorePageTask) {
        this.isLoadMorePageTask = loadMorePageTask;
    }

    public void enableLoadingView() {
        this.isLoadingView = true;
    }

    public void disableLoadingView() {
        this.isLoadingView = false;
    }

    /**
     * Method returns true if data of the list is empty, false otherwise
     */
    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * Opens the author's tipster profile on MainActivity unless the loading view is on.
     */
    private void visitToUser(Integer id, String name) {
        if (!isLoadingView)
            ((MainActivity) context).createTipsterProfileFragment(id, name, false, null);
    }

    /**
     * Writes both counts, then colours the icons and texts from userLike: "1" makes like green and
     * dislike gray, "-1" makes dislike red and like gray, and any other value makes both gray.
     * userLike must not be null, because a switch on a null String throws NullPointerException.
     */
    private void showNewRate(TextView tvLike, TextView tvDislike,
                             String newLike,
                             String newDislike,
                             ImageView ivLike,
                             ImageView ivDislike,
                             String userLike) {
        tvLike.setText(newLike);
        tvDislike.setText(newDislike);

        switch (userLike) {
            case "1": // like
                ivLike.setColorFilter(ContextCompat.getColor(context, R.color.colorRBGreen), PorterDuff.Mode.SRC_ATOP);
                tvLike.setTextColor(ContextCompat.getColor(context, R.color.colorRBGreen));
                ivDislike.setColorFilter(ContextCompat.getColor(context, R.color.colorRBGray1), PorterDuff.Mode.SRC_ATOP);
                tvDislike.setTextColor(ContextCompat.getColor(context, R.color.colorRBGray1));
                break;
            case "-1": // dislike
                ivDislike.setColorFilter(ContextCompat.getColor(context, R.color.colorRBRed1), PorterDuff.Mode.SRC_ATOP);
                tvDislike.setTextColor(ContextCompat.getColor(context, R.color.colorRBRed1));
                ivLike.setColorFilter(ContextCompat.getColor(context, R.color.colorRBGray1), PorterDuff.Mode.SRC_ATOP);
                tvLike.setTextColor(ContextCompat.getColor(context, R.color.colorRBGray1));
                break;
            default:
                ivLike.setColorFilter(ContextCompat.getColor(context, R.color.colorRBGray1), PorterDuff.Mode.SRC_ATOP);
                tvLike.setTextColor(ContextCompat.getColor(context, R.color.colorRBGray1));
                ivDislike.setColorFilter(ContextCompat.getColor(context, R.color.colorRBGray1), PorterDuff.Mode.SRC_ATOP);
                tvDislike.setTextColor(ContextCompat.getColor(context, R.color.colorRBGray1));
        }
    }

    /**
     * mode is sent as given ("like" or "dislike" from the click handlers). A successful response with
     * a body is stored in the feedback, so a later bind shows it, and redraws the row if it still
     * shows that feedback. A failure or an error status leaves both unchanged.
     */
    private void setRate(String mode,
                         final Integer id,
                         final TextView tvLike,
                         final TextView tvDislike,
                         final ImageView ivLike,
                         final ImageView ivDislike,
                         final Feedback feedback) {
        // The stored user token is turned into the Authorization header value by RequestManager.
        String token = RequestManager.getBearerToken(PreferenceManager.getInstance().getUserToken());
        Call<Likes> call = RBApp.getGlobal().getApi().setFeedbacksRate(token, id, mode);
        // enqueue runs the request off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread, so touching views here is allowed.
        call.enqueue(new Callback<Likes>() {
            @Override
            public void onResponse(Call<Likes> call, Response<Likes> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Likes data = response.body();
                    feedback.setLikes(data);
                    // A holder recycled for another feedback carries that feedback's id in the
                    // like icon's tag, so the check fails and the stale row is left alone.
                    if (id.equals(ivLike.getTag())) {
                        showNewRate(tvLike, tvDislike, data.getLike().toString(), data.getDislike().toString(), ivLike, ivDislike, data.getUserLike());
                    }
                }
            }

            @Override
            public void onFailure(Call<Likes> call, Throwable t) {
            }
        });
    }

    /**
     * Example: with 5 items and the loading view on, position 4 is LOADING; with 2 items, every
     * position is ITEM.
     */
    @Override
    public int getItemViewType(int position) {
        // Loader
        return (position == feedbackList.size() - 1 && isLoadingView && feedbackList.size() > 2) ? LOADING : ITEM;
    }

    @Override
    public int getItemCount() {
        // Guards against a null list passed to setFeedbackList.
        return (null == feedbackList) ? 0 : feedbackList.size();
    }

    /**
     * Finds the row's views once per holder, so binding only sets values.
     */
    protected class BookmakerFeedbacksHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout clIfb;
        public CircleImageView civAvatarIbc;
        public TextView tvInitialIbc, tvNameIbc, tvWhenIbc, tvContentIbc,
                tvLikeIbc, tvDislikeIbc, tvReplyAllIbc, tvStarsIfb;
        public ImageView ivLikeIbc, ivDislikeIbc;
        public RatingBar rbRatingIfb;

        public BookmakerFeedbacksHolder(View view) {
            super(view);

            clIfb = view.findViewById(R.id.clIfb);
            civAvatarIbc = view.findViewById(R.id.civAvatarIfb);
            tvInitialIbc = view.findViewById(R.id.tvInitialIfb);
            tvNameIbc = view.findViewById(R.id.tvNameIfb);
            tvWhenIbc = view.findViewById(R.id.tvWhenIfb);
            tvStarsIfb = view.findViewById(R.id.tvStarsIfb);
            rbRatingIfb = view.findViewById(R.id.rbRatingIfb);
            // Star tinting happens once, at creation, and a recycled holder keeps it.
            colorizeStars();
            tvReplyAllIbc = view.findViewById(R.id.tvReplyAllIbc);
            tvContentIbc = view.findViewById(R.id.tvContentIfb);
            ivLikeIbc = view.findViewById(R.id.ivLikeIfb);
            ivDislikeIbc = view.findViewById(R.id.ivDislikeIfb);
            tvLikeIbc = view.findViewById(R.id.tvLikeIfb);
            tvDislikeIbc = view.findViewById(R.id.tvDislikeIfb);
        }

        // Окрашиваем звезды
        private void colorizeStars() {
            RBUtil.colorizeRatingBarToRBTheme(context, rbRatingIfb);
        }
    }

    /**
     * Only holds the spinner; nothing is bound to it.
     */
    protected class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar pbIlf;

        public LoadingViewHolder(View view) {
            super(view);
            pbIlf = view.findViewById(R.id.pbIlf);
        }
    }
}

/*
 * Feeds a RecyclerView with a bookmaker's comments. Each row shows the comment's author, text,
 * time, reply target, up to two attachment thumbnails and like/dislike counts. The held list is
 * the single source for item count, view type and binding; callers fill it through
 * setCommentsLists, addAllToList or add. Taps route into MainActivity for login, replying, author
 * profile or the image slider. Like and dislike taps send a rate request whose reply is written
 * back into the comment and repainted through showNewRate. The bookmaker id set by the caller is
 * handed to the reply form.
 */
package ru.syvevo.rbforecasts.adapters.bookmaker;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import ru.syvevo.rbforecasts.fragments.news.DetailNewsFragment;
import ru.syvevo.rbforecasts.models.requests.getcomments.Author;
import ru.syvevo.rbforecasts.models.requests.getcomments.CommentsList;
import ru.syvevo.rbforecasts.models.requests.getcomments.Likes;
import ru.syvevo.rbforecasts.preference.PreferenceManager;
import ru.syvevo.rbforecasts.singleton.Global;

public class BookmakerCommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for a normal comment row, returned by getItemViewType and switched on in
     * onCreateViewHolder and onBindViewHolder.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;

    private Context context;
    private Fragment fragment;

    /**
     * When true and the list holds more than two comments, the last position is drawn as a
     * progress row instead of a comment; toggled by enableLoadingView and disableLoadingView.
     */
    private boolean isLoadingView = false;

    /**
     * Held only for callers that page in more comments; nothing in this adapter reads it.
     */
    private boolean isLoadMorePageTask;

    private MainActivity activity;

    /**
     * Backing list for every position; getItemCount, getItemViewType and binding all index
     * straight into it, with no header or footer offset.
     */
    private List<CommentsList> commentsLists;

    //id букмекер
    private Integer bookmakerId;

    //позиция комментрия, которому происходит ответ
    private Integer replyPosition;

    /**
     * The context must be a MainActivity: it is cast here and again in the click handlers, so any
     * other Context fails with a ClassCastException at construction.
     */
    public BookmakerCommentsAdapter(Context context) {
        this.context = context;
        commentsLists = new ArrayList<>();
        activity = (MainActivity) this.context;
    }

    /**
     * Stores the given list itself, not a copy, so later add, remove and clear calls through this
     * adapter change the caller's list too. No notify is sent here, so the caller must refresh the
     * view.
     */
    public void setCommentsLists(List<CommentsList> commentsLists) {
        this.commentsLists = commentsLists;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public List<CommentsList> getCommentsLists() {
        return commentsLists;
    }

    /**
     * Appends a page of comments at the end and redraws every row.
     */
    public void addAllToList(List<CommentsList> commentsLists) {
        this.commentsLists.addAll(commentsLists);
        notifyDataSetChanged();
    }

    public void addAndRefreshList(CommentsList commentsList) {
        this.commentsLists.add(commentsList);
        notifyDataSetChanged();
    }

    //очистка адаптера
    public void clear() {
        // Removes from the head one comment at a time so each removal sends its own
        // notifyItemRemoved; each pass removes one element, so the loop ends when the list is
        // empty.
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    //получаем элемент списка
    public CommentsList getItem(int position) {
        return commentsLists.get(position);
    }

    /**
     * Удаление элемента списка
     *
     * @param commentsList
     */
    public void remove(CommentsList commentsList) {
        // indexOf matches by equals, so with equal duplicates only the first match is removed; a
        // comment not in the list is ignored and nothing is notified.
        int position = commentsLists.indexOf(commentsList);
        if (position > -1) {
            commentsLists.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void setBookmakerId(Integer bookmakerId) {
        this.bookmakerId = bookmakerId;
    }

    public boolean isLoadMorePageTask() {
        return isLoadMorePageTask;
    }

    public void setLoadMorePageTask(boolean loadMorePageTask) {
        isLoadMorePageTask = loadMorePageTask;
    }

    /**
     * Changes only the flag; the caller must notify the adapter for the last row to switch between
     * comment and progress layout.
     */
    public void enableLoadingView() {
        isLoadingView = true;
    }

    public void disableLoadingView() {
        isLoadingView = false;
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with five comments and the flag on, position 4 gets LOADING and that comment is
        // not drawn; with two or fewer comments the flag has no effect.
        return (position == commentsLists.size() - 1 && isLoadingView && commentsLists.size() > 2) ? LOADING : ITEM;
    }

    @Override
    public int getItemCount() {
        // A null list, which setCommentsLists accepts, counts as empty.
        return commentsLists == null ? 0 : commentsLists.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        // getItemViewType yields only ITEM or LOADING, and both cases assign a holder, so this
        // null start is not returned for them.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case ITEM:
                View viewItem = inflater.inflate(R.layout.item_boomaker_preview_comment, parent, false);
                viewHolder = new BookmakerCommentsHolder(viewItem);
                break;
            case LOADING:
                View viewLoading = inflater.inflate(R.layout.item_loading_tips, parent, false);
                viewHolder = new LoadingViewHolder(viewLoading);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        switch (getItemViewType(position)) {
            case ITEM:
                final BookmakerCommentsHolder bookmakerCommentsHolder = (BookmakerCommentsHolder) holder;
                final CommentsList comment = commentsLists.get(position);

                final Author author = comment.getAuthor();

                bookmakerCommentsHolder.tvNameIbc.setText(author.getName());
                bookmakerCommentsHolder.tvContentIbc.setText(comment.getContent());
                bookmakerCommentsHolder.tvWhenIbc.setText(comment.getWhen());

                bookmakerCommentsHolder.tvInitialIbc.setText(author.getInitials());

                // Rows are recycled, so visibility is reset on every bind: the initials show first
                // and the avatar stays hidden until Glide reports the image is ready.
                bookmakerCommentsHolder.tvInitialIbc.setVisibility(View.VISIBLE);
                bookmakerCommentsHolder.civAvatarIbc.setVisibility(View.INVISIBLE);
                if (author.getAvatar().getFull() != null && !author.getAvatar().getFull().isEmpty()) {
                    Glide.with(context)
                            .load(author.getAvatar().getFull())
                            .dontAnimate()
                            .fitCenter()
                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    // Returning false lets Glide run its default error handling;
                                    // the initials stay visible because nothing is swapped on
                                    // failure.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                    bookmakerCommentsHolder.civAvatarIbc.setVisibility(View.VISIBLE);
                                    bookmakerCommentsHolder.tvInitialIbc.setVisibility(View.INVISIBLE);
                                    // Returning false lets Glide still place the image into the
                                    // avatar view itself after the visibility swap.
                                    return false;
                                }
                            })
                            .into(bookmakerCommentsHolder.civAvatarIbc);

                } else {
                    // Cancels any earlier load into this recycled view so another author's avatar
                    // cannot land on a row that has none.
                    Glide.clear(bookmakerCommentsHolder.civAvatarIbc);
                }

                // Both dividers start hidden, so the first row at position 0 never draws a
                // divider.
                bookmakerCommentsHolder.vDividerIbc.setVisibility(View.GONE);
                bookmakerCommentsHolder.vDividerShortIbc.setVisibility(View.GONE);

                // The row's parent must be a FrameLayout or this cast fails. The same params
                // object is changed below and set back so the new margin takes effect.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) bookmakerCommentsHolder.clIbc.getLayoutParams();

                // A non-empty respondent marks a reply. It shows the reply banner, indents the row
                // 56dp from the left and uses the short divider; 56dp becomes 112px at density
                // 2.0. A top-level comment gets no margin and the full divider.
                if (!(TextUtils.isEmpty(comment.getRespondent()))) {
                    bookmakerCommentsHolder.tvReplyAllIbc.setText(comment.getRespondent());
                    bookmakerCommentsHolder.clReplyAllIbc.setVisibility(View.VISIBLE);
                    layoutParams.setMargins((int)
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, context.getResources().getDisplayMetrics()),
                            0, 0, 0);
                    if (position > 0) {
                        bookmakerCommentsHolder.vDividerIbc.setVisibility(View.GONE);
                        bookmakerCommentsHolder.vDividerShortIbc.setVisibility(View.VISIBLE);
                    }
                } else {
                    layoutParams.setMargins(0, 0, 0, 0);
                    bookmakerCommentsHolder.clReplyAllIbc.setVisibility(View.GONE);
                    if (position > 0) {
                        bookmakerCommentsHolder.vDividerIbc.setVisibility(View.VISIBLE);
                        bookmakerCommentsHolder.vDividerShortIbc.setVisibility(View.GONE);
                    }
                }

                bookmakerCommentsHolder.clIbc.setLayoutParams(layoutParams);


                //лайк комментария
                bookmakerCommentsHolder.ivLikeIbc.setTag(comment.getId());
                // The tag set just above holds the comment id; setRate's callback compares against
                // it to tell whether the row still shows the comment that was rated.
                bookmakerCommentsHolder.ivLikeIbc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Voting requires login; otherwise MainActivity opens the sign-in screen
                        // with the vote message.
                        if (RBApp.getGlobal().isAuthorized()) {
                            setRate("like", comment.getId(), bookmakerCommentsHolder.tvLikeIbc, bookmakerCommentsHolder.tvDislikeIbc,
                                    bookmakerCommentsHolder.ivLikeIbc, bookmakerCommentsHolder.ivDislikeIbc, comment);
                        } else {
                            ((MainActivity) context).startAuthorizationActivity(false, context.getString(R.string.text_message_vote_no_auth));
                        }
                    }
                });
                //дизлайк комментария
                bookmakerCommentsHolder.ivDislikeIbc.setTag(new Integer(position));
                bookmakerCommentsHolder.ivDislikeIbc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (RBApp.getGlobal().isAuthorized()) {
                            setRate("dislike", comment.getId(), bookmakerCommentsHolder.tvLikeIbc, bookmakerCommentsHolder.tvDislikeIbc,
                                    bookmakerCommentsHolder.ivLikeIbc, bookmakerCommentsHolder.ivDislikeIbc, comment);
                        } else {
                            ((MainActivity) context).startAuthorizationActivity(false, context.getString(R.string.text_message_vote_no_auth));
                        }
                    }
                });


                // Counts come from the comment's stored Likes, which setRate overwrites after a
                // successful vote, so a rebound row shows the latest server numbers.
                String like = Integer.toString(comment.getLikes().getLike());
                String dislike = Integer.toString(comment.getLikes().getDislike());
                showNewRate(bookmakerCommentsHolder.tvLikeIbc, bookmakerCommentsHolder.tvDislikeIbc,
                        like, dislike, bookmakerCommentsHolder.ivLikeIbc, bookmakerCommentsHolder.ivDislikeIbc, comment.getLikes().getUser_like());

                // Signed-out users always see the reply button so a tap can prompt login.
                // Signed-in users get it hidden, though still laid out, when the comment does not
                // allow an answer.
                bookmakerCommentsHolder.ivReplyIbc.setVisibility(View.VISIBLE);
                if (RBApp.getGlobal().isAuthorized()) {
                    if (!comment.getCan_answer()) {
                        bookmakerCommentsHolder.ivReplyIbc.setVisibility(View.INVISIBLE);
                    }
                }

                bookmakerCommentsHolder.ivReplyIbc.setTag(new Integer(position));
                // position is the value captured at bind time; after the reply form opens with
                // this comment id and the bookmaker id, it is saved as replyPosition.
                bookmakerCommentsHolder.ivReplyIbc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (RBApp.getGlobal().isAuthorized()) {
                            if (comment.getCan_answer()) {
                                ((MainActivity) context).createAddCommentFragment(comment.getId(), bookmakerId, null);
                                setReplyPosition(position);
                            }
                        } else {
                            ((MainActivity) context).startAuthorizationActivity(false, context.getString(R.string.text_message_comment_no_auth));
                        }
                    }
                });

                // Avatar, initials and name all open the same author profile through visitToUser.
                bookmakerCommentsHolder.civAvatarIbc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        visitToUser(author.getId(), author.getName());
                    }
                });

                bookmakerCommentsHolder.tvInitialIbc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        visitToUser(comment.getAuthor().getId(), comment.getAuthor().getName());
                    }
                });

                bookmakerCommentsHolder.tvNameIbc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        visitToUser(comment.getAuthor().getId(), comment.getAuthor().getName());
                    }
                });

                // There are only two thumbnail slots. Index 0 fills the first slot and index 1
                // fills the second; later attachments get no thumbnail.
                if (comment.getAttachments().size() > 0) {

                    // The second slot is hidden up front so a comment with a single attachment
                    // does not keep a stale second image from a recycled row.
                    bookmakerCommentsHolder.ivThurCommentsIbc2.setVisibility(View.GONE);
                    for (int i = 0; i < comment.getAttachments().size() && i < 2; i++) {

                        bookmakerCommentsHolder.clThurIbc.setVisibility(View.VISIBLE);

                        // Each slot opens the slider on the full attachment list at its own index,
                        // 0 for the first slot and 1 for the second.
                        if (i == 0) {
                            bookmakerCommentsHolder.ivThurCommentsIbc.setVisibility(View.VISIBLE);
                            Glide.with(context)
                                    .load(comment.getAttachments().get(i))
                                    .dontAnimate()
                                    .fitCenter()
                                    .into(bookmakerCommentsHolder.ivThurCommentsIbc);

                            //открываем слайдер при нажании на фото
                            bookmakerCommentsHolder.ivThurCommentsIbc.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ((MainActivity) context).createSliderImage(comment.getAttachments(), 0);
                                }
                            });
                        } else {
                            bookmakerCommentsHolder.ivThurCommentsIbc2.setVisibility(View.VISIBLE);
                            Glide.with(context)
                                    .load(comment.getAttachments().get(i))
                                    .dontAnimate()
                                    .fitCenter()
                                    .into(bookmakerCommentsHolder.ivThurCommentsIbc2);

                            //открываем слайдер при нажании на фото
                            bookmakerCommentsHolder.ivThurCommentsIbc2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ((MainActivity) context).createSliderImage(comment.getAttachments(), 1);
                                }
                            });
                        }
                    }

                } else {
                    // With no attachments the container and both slots are hidden so a recycled
                    // row shows no old thumbnails.
                    bookmakerCommentsHolder.clThurIbc.setVisibility(View.GONE);
                    bookmakerCommentsHolder.ivThurCommentsIbc.setVisibility(View.GONE);
                    bookmakerCommentsHolder.ivThurCommentsIbc2.setVisibility(View.GONE);
                }

                break;
            // The progress row has nothing to bind; it shows its layout as inflated.
            case LOADING:
                break;
        }
    }

    //отображаем лайки к комментариям
    private void showNewRate(TextView tvLike, TextView tvDislike, String statLike, String statDislike,
                             ImageView ivLike, ImageView ivDislike, String userLike) {

        // userLike "1" paints like green and "-1" paints dislike red; any other value paints both
        // gray. The opposite side is always set gray, so a changed vote clears the earlier colour
        // on a reused row. SRC_ATOP tints the icon while keeping its shape.
        tvLike.setText(statLike);
        tvDislike.setText(statDislike);

        switch (userLike) {
            case "1": //like
                ivLike.setColorFilter(ContextCompat.getColor(context, R.color.colorRBGreen), PorterDuff.Mode.SRC_ATOP);
                tvLike.setTextColor(ContextCompat.getColor(context, R.color.colorRBGreen));
                ivDislike.setColorFilter(ContextCompat.getColor(context, R.color.colorRBGray1), PorterDuff.Mode.SRC_ATOP);
                tvDislike.setTextColor(ContextCompat.getColor(context, R.color.colorRBGray1));
                break;
            case "-1": //dislike
                ivDislike.setColorFilter(ContextCompat.getColor(context, R.color.colorRBRed1), PorterDuff.Mode.SRC_ATOP);
                tvDislike.setTextColor(ContextCompat.getColor(context, R.color.colorRBRed1));
                ivLike.setColorFilter(ContextCompat.getColor(context, R.color.colorRBGray1), PorterDuff.Mode.SRC_ATOP);
                tvLike.setTextColor(ContextCompat.getColor(context, R.color.colorRBGray1));
                break;
            case "0": //none
            default: //none
                ivLike.setColorFilter(ContextCompat.getColor(context, R.color.colorRBGray1), PorterDuff.Mode.SRC_ATOP);
                tvLike.setTextColor(ContextCompat.getColor(context, R.color.colorRBGray1));
                ivDislike.setColorFilter(ContextCompat.getColor(context, R.color.colorRBGray1), PorterDuff.Mode.SRC_ATOP);
                tvDislike.setTextColor(ContextCompat.getColor(context, R.color.colorRBGray1));
                break;
        }
    }

    /**
     * Отправляем запрос на сервер к комментария
     *
     * @param likeStatus
     * @param id
     * @param textLike
     * @param textDislike
     * @param likeImage
     * @param dislikeImage
     * @param comment
     */
    private void setRate(String likeStatus, final Integer id, final TextView textLike, final TextView textDislike, final ImageView likeImage, final ImageView dislikeImage, final CommentsList comment) {

        // RequestManager turns the stored user token into the bearer value sent with the rate
        // request.
        String bearerToken = RequestManager.getBearerToken(PreferenceManager.getInstance().getUserToken());

        Global global = RBApp.getGlobal();
        // The call runs asynchronously, and the views passed in are updated from the callback
        // only while they still show this comment.
        Call<Likes> likes = global.getApi().setCommentsRate(bearerToken, id, likeStatus);
        likes.enqueue(new Callback<Likes>() {
            @Override
            public void onResponse(Call<Likes> call, Response<Likes> response) {
                // A non-success response or an empty body leaves the shown counts as they were.
                // Network failures are ignored. A reply is kept in the comment, so a rebind shows it.
                if (response.isSuccessful() && response.body() != null) {
                    comment.setLikes(response.body());
                }
                // Example: rate comment 7, then scroll so the row rebinds to comment 12 before the
                // reply arrives. The like icon's tag is now 12, so this test fails and the row
                // keeps 12's counts, while comment 7's stored Likes are still updated above.
                if (response.isSuccessful() && id.equals(likeImage.getTag())) {
                    if (response.body() != null) {
                        Likes likes = response.body();
                        // The Likes getters are converted to text here because showNewRate takes
                        // the counts as strings.
                        showNewRate(textLike, textDislike, likes.getLike().toString(),
                                likes.getDislike().toString(), likeImage, dislikeImage, likes.getUser_like());

                    }
                }
            }

            @Override
            public void onFailure(Call<Likes> call, Throwable t) {
            }
        });
    }

    /**
     * Inserts at the given index and redraws all rows. When the owning fragment is a
     * DetailNewsFragment, the same insert is forwarded to it so its list stays in step.
     */
    public void add(int position, CommentsList item) {
        commentsLists.add(position, item);
        notifyDataSetChanged();
        if (fragment instanceof DetailNewsFragment) {
            DetailNewsFragment detailNewsFragment = (DetailNewsFragment) fragment;
            detailNewsFragment.add(position, item);
        }
    }

    /**
     * Prepends the comment at index 0, with the same forwarding to a DetailNewsFragment owner.
     */
    public void add(CommentsList item) {
        commentsLists.add(0, item);
        notifyDataSetChanged();
        if (fragment instanceof DetailNewsFragment) {
            DetailNewsFragment detailNewsFragment = (DetailNewsFragment) fragment;
            detailNewsFragment.add(0, item);
        }
    }

    /**
     * Looks up every row view once at creation so each bind reuses these references instead of
     * searching the layout again.
     */
    public class BookmakerCommentsHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout clIbc;
        public CircleImageView civAvatarIbc;
        public TextView tvInitialIbc;
        public TextView tvNameIbc;
        public TextView tvWhenIbc;
        public TextView tvReplyAllIbc;
        public TextView tvContentIbc;
        public ConstraintLayout clReplyAllIbc;
        public ConstraintLayout clThurIbc;
        public ImageView ivLikeIbc;
        public ImageView ivDislikeIbc;
        public ImageView ivThurCommentsIbc;
        public ImageView ivThurCommentsIbc2;
        public TextView tvLikeIbc;
        public TextView tvDislikeIbc;
        public ImageView ivReplyIbc;
        public View vDividerIbc;
        public View vDividerShortIbc;

        public BookmakerCommentsHolder(View view) {
            super(view);
            clIbc = view.findViewById(R.id.clIbc);
            civAvatarIbc = view.findViewById(R.id.civAvatarIbc);
            tvInitialIbc = view.findViewById(R.id.tvInitialIbc);
            tvNameIbc = view.findViewById(R.id.tvNameIbc);
            tvWhenIbc = view.findViewById(R.id.tvWhenIbc);
            tvReplyAllIbc = view.findViewById(R.id.tvReplyAllIbc);
            tvContentIbc = view.findViewById(R.id.tvContentIbc);
            clReplyAllIbc = view.findViewById(R.id.clReplyAllIbc);

            clThurIbc = view.findViewById(R.id.clThurIbc);
            ivLikeIbc = view.findViewById(R.id.ivLikeIbc);
            ivDislikeIbc = view.findViewById(R.id.ivDislikeIbc);
            ivThurCommentsIbc = view.findViewById(R.id.ivThurCommentsIbc);
            ivThurCommentsIbc2 = view.findViewById(R.id.ivThurCommentsIbc2);
            tvLikeIbc = view.findViewById(R.id.tvLikeIbc);
            tvDislikeIbc = view.findViewById(R.id.tvDislikeIbc);
            ivReplyIbc = view.findViewById(R.id.ivReplyIbc);
            vDividerIbc = view.findViewById(R.id.vDividerIbc);
            vDividerShortIbc = view.findViewById(R.id.vDividerShortIbc);
        }
    }

    /**
     * Holder for the progress row inflated from item_loading_tips.
     */
    protected class LoadingViewHolder extends RecyclerView.ViewHolder {

        public ProgressBar pbIlf;

        public LoadingViewHolder(View view) {
            super(view);
            pbIlf = view.findViewById(R.id.pbIlf);
        }
    }

    /**
     * Opens the author's profile through MainActivity with the given id and display name.
     */
    private void visitToUser(Integer idUser, String nameUser) {
        ((MainActivity) context).createTipsterProfileFragment(idUser, nameUser, false, null);
    }

    /**
     * Position of the comment last tapped for reply, taken from that row's bind-time position;
     * null until a reply tap happens.
     */
    public Integer getReplyPosition() {
        return replyPosition;
    }

    public void setReplyPosition(Integer replyPosition) {
        this.replyPosition = replyPosition;
    }
}

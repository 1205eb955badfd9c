/*
 * Binds a list of comments to RecyclerView rows, each showing the author's avatar or initials,
 * name, time, text, the post it belongs to and like/dislike counts. Tapping the post line shows a
 * full-screen progress bar and hands MainActivity's handler thread a task that waits until the
 * shared OkHttp client has no running calls, then opens that post's detail screen. Tapping like or
 * dislike sends a rating request through the shared API; on success the new counts are stored in
 * the Comment and the row is repainted if it still shows that comment. A flag turns the last row
 * into a loading row once the list holds more than two items. The context is cast to MainActivity
 * on clicks and callbacks, so it must be one.
 */
package ru.syvevo.rbforecasts.adapters;

import android.content.Context;
import android.os.Handler;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;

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
import ru.syvevo.rbforecasts.models.requests.getcommentsprofile.Author;
import ru.syvevo.rbforecasts.models.requests.getcommentsprofile.Comment;
import ru.syvevo.rbforecasts.models.requests.getcommentsprofile.Likes;
import ru.syvevo.rbforecasts.models.requests.ratecomment.RateCommentModel;
import ru.syvevo.rbforecasts.preference.PreferenceManager;
import ru.syvevo.rbforecasts.singleton.Global;
import ru.syvevo.rbforecasts.utils.RBUtil;

public class CommentsProfileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private Fragment fragment;
    /**
     * Held by reference: setCommentList swaps it without any notify call, and getCommentList
     * exposes the live list, so changes made through either bypass the adapter's notifications.
     */
    private List<Comment> commentList;

    /**
     * The two view types returned by getItemViewType; isLoadingView is switched only through
     * enableLoadingView and disableLoadingView.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    private boolean isLoadingView = false;

    public CommentsProfileAdapter(Context context, Fragment fragment) {
        this.context = context;
        commentList = new ArrayList<>();
        this.fragment = fragment;
    }

    public List<Comment> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<Comment> commentList) {
        this.commentList = commentList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // getItemViewType returns only ITEM or LOADING, so one of the cases below always assigns
        // the holder.
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case ITEM:
                View itemView = inflater.inflate(R.layout.item_comments_profile, parent, false);
                viewHolder = new CommentViewHolder(itemView);
                break;
            case LOADING:
                View loadingView = inflater.inflate(R.layout.item_loading_tips, parent, false);
                viewHolder = new LoadingViewHolder(loadingView);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The comment is read before the type check even for the loading row, because that row
        // occupies the slot of the last real list element, and nothing is bound for it.
        final Comment comment = commentList.get(position);

        switch (getItemViewType(position)) {
            case ITEM:
                final CommentViewHolder commentHolder = (CommentViewHolder) holder;

                // Holders are recycled, so each bind first falls back to initials with the avatar
                // hidden; the avatar is shown only once Glide delivers an image.
                commentHolder.tvInitialIcp.setText(comment.getAuthor() != null ? comment.getAuthor().getInitials() : "");
                commentHolder.civAvatarIcp.setVisibility(View.INVISIBLE);
                commentHolder.tvInitialIcp.setVisibility(View.VISIBLE);

                /* аватар автора комментария */
                String imageUrl = comment.getAuthor() != null ? comment.getAuthor().getAvatar().getFull() : null;
                // A null or empty URL clears any pending or finished load on this recycled view,
                // so a previous row's avatar cannot appear here.
                if (!TextUtils.isEmpty(imageUrl)) {
                    Glide
                            .with(context)
                            .load(imageUrl)
                            .dontAnimate()
                            .fitCenter()
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                                    // Swaps visibility only on success; returning false still lets
                                    // Glide put the drawable into the image view.
                                    commentHolder.civAvatarIcp.setVisibility(View.VISIBLE);
                                    commentHolder.tvInitialIcp.setVisibility(View.INVISIBLE);

                                    return false;
                                }

                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    // Returning false leaves error handling to Glide; the initials
                                    // set above stay visible.
                                    return false;
                                }
                            })
                            .into(commentHolder.civAvatarIcp);
                } else {
                    Glide.with(context).clear(commentHolder.civAvatarIcp);
                }

                /* имя автора */
                Author author = comment.getAuthor();
                if (author != null) {
                    commentHolder.tvFullNameIcp.setText(author.getName());
                }

                /* "источник" */
                final Integer postId = comment.getPost().getId();
                final String postTitle = comment.getPost().getTitle();
                // The listener captures this bind's post id and title; each rebind replaces it
                // with the new row's values.
                commentHolder.flSourceIcp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((MainActivity) context).showProgressBarScreen();
                        ((MainActivity) context).getRbHandlerThreadMain().postTask(replaceDetailFragment(postId, postTitle));
                    }
                });

                /* "когда" */
                commentHolder.tvWhenIcp.setText(comment.getWhen());

                // Builds the text_to_record string followed by the post title in guillemets, with
                // the title coloured blue by RBUtil.
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                ssb.append(context.getString(R.string.text_to_record).concat(" «"));
                ssb.append(RBUtil.getSpannableString(comment.getPost().getTitle(), R.color.colorRBBlue));
                ssb.append("»");
                commentHolder.tvSourceIcp.setText(ssb);

                commentHolder.tvContentIcp.setText(comment.getContent());

                /* "LIKE/DISLIKE" */
                Likes likes = comment.getLikes();
                // Without likes data both icons turn gray and the counts are blank, which also
                // clears values left over from a recycled row.
                if (likes != null) {
                    setColorsLikes(likes.getUserLike(), commentHolder);
                    commentHolder.tvLikeIcp.setText(String.valueOf(likes.getLike()));
                    commentHolder.tvDislikeIcp.setText(String.valueOf(likes.getDislike()));
                } else {
                    setColorsLikes(0, commentHolder);
                    commentHolder.tvLikeIcp.setText("");
                    commentHolder.tvDislikeIcp.setText("");
                }

                /* "LIKE" */
                commentHolder.clLikeIcp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both rating listeners capture this bind's Comment object, so the
                        // response updates the same object even if the holder is later rebound.
                        createRateCommentTask(comment.getId(), "like", commentHolder, comment);
                    }
                });

                /* "DISLIKE" */
                commentHolder.clDislikeIcp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        createRateCommentTask(comment.getId(), "dislike", commentHolder, comment);
                    }
                });

                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView never asks for positions.
        return (commentList == null) ? 0 : commentList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // LOADING needs all three conditions: last position, the flag set, and more than two
        // items. With three items and the flag on, position 2 is LOADING; with two items it never
        // is.
        return ((position == commentList.size() - 1) && isLoadingView && commentList.size() > 2) ? LOADING : ITEM;
    }

    public void enableLoadingView() {
        this.isLoadingView = true;
    }

    public void disableLoadingView() {
        this.isLoadingView = false;
    }

    public boolean isLoadingView() {
        return this.isLoadingView;
    }

    public void add(Comment comment) {
        commentList.add(comment);
        // Only the new last position is announced, so existing rows are not rebound.
        notifyItemInserted(commentList.size() - 1);
    }

    public void addAll(List<Comment> comments) {
        commentList.addAll(comments);
        // Announces a full data change, so every visible row is rebound.
        notifyDataSetChanged();
    }

    public void remove(Comment comment) {
        // indexOf matches by equals; a comment not found gives -1 and nothing is removed or
        // notified.
        int position = commentList.indexOf(comment);
        if (position > -1) {
            commentList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void removeAll() {
        commentList.clear();
        // Clears in one step with one full-change notification, unlike clear, which removes rows
        // one by one.
        notifyDataSetChanged();
    }

    public void clear() {
        // Removes index 0 repeatedly, sending one notifyItemRemoved per item; getItem(0) always
        // finds itself at index 0, so the loop ends once the list is empty.
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public Comment getItem(int position) {
        // An out-of-range position throws IndexOutOfBoundsException from List.get.
        return commentList.get(position);
    }

    /* устанавливаем цвета для "LIKE" и "DISLIKE" */
    private void setColorsLikes(int userLike, CommentViewHolder commentHolder) {
        int colorGreen = ContextCompat.getColor(RBApp.getRBAppContext(), R.color.colorRBGreen);
        int colorRed = ContextCompat.getColor(RBApp.getRBAppContext(), R.color.colorRBRed1);
        int colorGray = ContextCompat.getColor(RBApp.getRBAppContext(), R.color.colorRBGray1);

        if (userLike == 1) {
            commentHolder.ivLikeIcp.setColorFilter(colorGreen);
            commentHolder.tvLikeIcp.setTextColor(colorGreen);
            commentHolder.ivDislikeIcp.setColorFilter(colorGray);
            commentHolder.tvDislikeIcp.setTextColor(colorGray);
        } else if (userLike == -1) {
            commentHolder.ivLikeIcp.setColorFilter(colorGray);
            commentHolder.tvLikeIcp.setTextColor(colorGray);
            commentHolder.ivDislikeIcp.setColorFilter(colorRed);
            commentHolder.tvDislikeIcp.setTextColor(colorRed);
        } else if (userLike == 0) {
            commentHolder.ivLikeIcp.setColorFilter(colorGray);
            commentHolder.tvLikeIcp.setTextColor(colorGray);
            commentHolder.ivDislikeIcp.setColorFilter(colorGray);
            commentHolder.tvDislikeIcp.setTextColor(colorGray);
        }
    }

    /* показываем подробную запись */
    private Runnable replaceDetailFragment(final Integer id, final String title) {
        // The returned task first blocks its thread until the shared client reports no running
        // calls, then posts the navigation as a separate message.
        return new Runnable() {
            @Override
            public void run() {
                // ждем завершения всех запросов
                while (true) {
                    RBApp.getGlobal();
                    // Leaves the loop as soon as no OkHttp call is running; otherwise it sleeps on
                    // Global's monitor and rechecks the count after each wake-up.
                    if (Global.getOkHttpClient().dispatcher().runningCallsCount() <= 0) {
                        break;
                    }
                    RBApp.getGlobal().waitOnMonitor();
                }

                // переключаемся на подробную запись
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        ((MainActivity) context).createDetailTipFragment(id, title);
                    }
                });
            }
        };
    }

    /* LIKE/DISLIKE комментария */
    private void createRateCommentTask(final Integer commentId, final String rate, final CommentViewHolder commentHolder, final Comment comment) {
        ((MainActivity) context).showProgressBarDialog();
        // The auth header is built from the user token stored in preferences.
        String bearerToken = RequestManager.getBearerToken(PreferenceManager.getInstance().getUserToken());
        RBApp.getGlobal();
        // The raw Callback leaves the body as a plain Object, which toRateCommentModel converts
        // into a typed model.
        Global.getApi().rateComment(bearerToken, String.valueOf(commentId), rate).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // Once the fragment is detached the response is dropped entirely, including hiding
                // the progress dialog.
                if (fragment.isAdded()) {
                    if (response.isSuccessful() && response.body() != null) {
                        RateCommentModel commentModel = toRateCommentModel(response.body());
                        // Kept in the comment, so a later bind shows the new counts and colours.
                        Likes likes = new Likes();
                        likes.setUserLike(commentModel.getUserLike());
                        likes.setLike(commentModel.getLike());
                        likes.setDislike(commentModel.getDislike());
                        comment.setLikes(likes);

                        // The holder may have been recycled while the request ran. NO_POSITION
                        // means it is not bound, and the id check skips a row that now shows
                        // another comment: rating comment 17 while the holder shows 42 updates
                        // only the stored likes, not the views.
                        int pos = commentHolder.getAdapterPosition();
                        if (pos != RecyclerView.NO_POSITION && commentId.equals(commentList.get(pos).getId())) {
                            /* устанавливаем соответствующие цвета для "LIKE/DISLIKE" */
                            setColorsLikes(commentModel.getUserLike(), commentHolder);

                            /* устанавливаем "LIKE/DISLIKE" */
                            commentHolder.tvLikeIcp.setText(String.valueOf(commentModel.getLike()));
                            commentHolder.tvDislikeIcp.setText(String.valueOf(commentModel.getDislike()));
                        }
                    } else {
                        ((MainActivity) context).showErrorServerDialog();
                    }

                    ((MainActivity) context).hideProgressBarDialog();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Any transport failure is reported as no internet, again only while the fragment
                // is attached.
                if (fragment.isAdded()) {
                    ((MainActivity) context).showErrorNoInternetDialog();
                    ((MainActivity) context).hideProgressBarDialog();
                }
            }

            /* маппим "RateCommentModel" */
            private RateCommentModel toRateCommentModel(Object data) {
                // Round-trips the body through JSON so boolean false for user_like becomes integer
                // 0 before parsing: {"user_like":false,"like":3} turns into
                // {"user_like":0,"like":3}. Gson's default toJson output has no spaces, so this
                // exact pattern can match.
                String jsonData = (new Gson()).toJson(data);
                jsonData = jsonData.replaceAll("\"user_like\":false", "\"user_like\":0");
                return (new Gson()).fromJson(jsonData, RateCommentModel.class);
            }
        });
    }

    /* ИНФОРМАЦИЯ О КОММЕНТАРИИ */

    protected class CommentViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views are looked up once per inflated row and reused on every bind of this holder.
         */
        public CircleImageView civAvatarIcp;
        public TextView tvInitialIcp;
        public TextView tvWhenIcp;
        public FrameLayout flSourceIcp;
        public TextView tvSourceIcp;
        public TextView tvFullNameIcp;
        public TextView tvContentIcp;

        public ConstraintLayout clLikeIcp;
        public ImageView ivLikeIcp;
        public TextView tvLikeIcp;

        public ConstraintLayout clDislikeIcp;
        public ImageView ivDislikeIcp;
        public TextView tvDislikeIcp;

        public CommentViewHolder(View itemView) {
            super(itemView);
            civAvatarIcp = itemView.findViewById(R.id.civAvatarIcp);
            tvInitialIcp = itemView.findViewById(R.id.tvInitialIcp);
            tvWhenIcp = itemView.findViewById(R.id.tvWhenIcp);
            flSourceIcp = itemView.findViewById(R.id.flSourceIcp);
            tvSourceIcp = itemView.findViewById(R.id.tvSourceIcp);
            tvFullNameIcp = itemView.findViewById(R.id.tvFullNameIcp);
            tvContentIcp = itemView.findViewById(R.id.tvContentIcp);

            clLikeIcp = itemView.findViewById(R.id.clLikeIcp);
            ivLikeIcp = itemView.findViewById(R.id.ivLikeIcp);
            tvLikeIcp = itemView.findViewById(R.id.tvLikeIcp);

            clDislikeIcp = itemView.findViewById(R.id.clDislikeIcp);
            ivDislikeIcp = itemView.findViewById(R.id.ivDislikeIcp);
            tvDislikeIcp = itemView.findViewById(R.id.tvDislikeIcp);
        }
    }

    /* LOADING */

    protected class LoadingViewHolder extends RecyclerView.ViewHolder {
        /**
         * The loading row only holds its progress bar; onBindViewHolder binds nothing to it.
         */
        public ProgressBar pbIlf;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            pbIlf = itemView.findViewById(R.id.pbIlf);
        }
    }
}

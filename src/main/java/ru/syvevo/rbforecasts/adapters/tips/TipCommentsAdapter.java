/*
 * Builds one list row per comment on a detailed tip, showing the author's name, avatar or
 * initials, the text, the date, up to two attachment thumbnails, a reply indent and like/dislike
 * counts. getView inflates a fresh row on every call and sets click listeners that hand work to
 * MainActivity: the author's profile, the image slider, the authorization screen and the reply
 * screen. A vote goes through setRate, which posts it to the server. On a successful reply setRate
 * stores the new Likes in the comment and repaints through showNewRate, the same painter getView
 * uses for the starting state. Vote and reply clicks check authorization when tapped, and the
 * reply icon is also shown or hidden at bind time.
 */
package ru.syvevo.rbforecasts.adapters.tips;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.api.ConverterModels;
import ru.syvevo.rbforecasts.api.RequestManager;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.models.data.detailtip.CommentsListData;
import ru.syvevo.rbforecasts.models.requests.getcomments.Likes;
import ru.syvevo.rbforecasts.preference.PreferenceManager;
import ru.syvevo.rbforecasts.singleton.Global;

/*********************************************************************
 ADAPTER FOR COMMRNTS DETAIL TIP FRAGMENT
 *********************************************************************/
public class TipCommentsAdapter extends BaseAdapter {

    /**
     * Held by reference as given to the constructor; getCount and getItem read it directly, so
     * edits made by the owner appear once the list view is refreshed.
     */
    private final List<CommentsListData> commentsList;
    private Activity activity;
    private LayoutInflater inflater;
    private String like = "like", dislike = "dislike";
    private Context context;
    private String backColor;
    private Boolean bUserLike = false, bUserDisike = false;
    private boolean isImageScaled = false;
    private Integer idDetailTip;


    /**
     * Click handlers cast activity, and for the slider and reply actions also context, to
     * MainActivity, so both must be that activity at runtime. idDetailTip is only passed on when
     * the reply screen is opened.
     */
    public TipCommentsAdapter(Activity activity, List<CommentsListData> commentsList, Context context, Integer idDetailTip) {
        this.commentsList = commentsList;

        this.context = context;
        this.activity = activity;
        this.idDetailTip = idDetailTip;

        inflater = activity.getLayoutInflater();
    }

    @Override
    public int getCount() {
        return commentsList.size();
    }

    @Override
    public Object getItem(int location) {
        return commentsList.get(location);
    }

    /**
     * The id is just the position, so ids shift whenever comments are inserted or removed ahead of
     * a row.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on each call rather than reusing convertView, so every row starts
        // from the layout's default visibilities and the code below changes only the parts it
        // needs.
        View convertViewf = inflater.inflate(R.layout.item_detail_tip_comments, parent, false);
        // This local shadows the field and holds the single comment for this position; every
        // listener below captures it.
        final CommentsListData commentsList = (CommentsListData) getItem(position);


        TextView tvName = convertViewf.findViewById(R.id.tvNameItfComments);
        TextView tvInitial = convertViewf.findViewById(R.id.tvInitialItfComments);
        TextView tvLabel = convertViewf.findViewById(R.id.tvLabelItfComments);
        TextView tvContent = convertViewf.findViewById(R.id.tvContentItfComments);
        TextView tvWhen = convertViewf.findViewById(R.id.tvWhenItfComments);
        TextView tvLike = convertViewf.findViewById(R.id.tvLikeItfComments);
        TextView tvDislike = convertViewf.findViewById(R.id.tvDislikeItfComments);
        TextView tvReplyAll = convertViewf.findViewById(R.id.tvReplyAllItfComments);
        ConstraintLayout llReplyAll = convertViewf.findViewById(R.id.llReplyAllItfComments);
        ConstraintLayout clItf = convertViewf.findViewById(R.id.clItfComments);

        CircleImageView cvAvatar = convertViewf.findViewById(R.id.cvAvatarItfComments);
        View vDivider = convertViewf.findViewById(R.id.vDividerComments);
        View vDividerShort = convertViewf.findViewById(R.id.vDividerCommentsShort);

        ImageView ivThur = convertViewf.findViewById(R.id.ivThurComments);
        ImageView ivThur2 = convertViewf.findViewById(R.id.ivThurComments2);
        ConstraintLayout clThur = convertViewf.findViewById(R.id.clThurItfComments);

        // set info
        //set name
        tvName.setText(commentsList.getAuthor().getName());
        //set content
        tvContent.setText(commentsList.getContent());
        //set date
        tvWhen.setText(commentsList.getWhen());

        // The avatar, the name and the initials all open the same author profile with identical
        // arguments.
        cvAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity)activity).createTipsterProfileFragment(commentsList.getAuthor().getId(), commentsList.getAuthor().getName(), false, null);
            }
        });

        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity)activity).createTipsterProfileFragment(commentsList.getAuthor().getId(), commentsList.getAuthor().getName(), false, null);
            }
        });

        tvInitial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity)activity).createTipsterProfileFragment(commentsList.getAuthor().getId(), commentsList.getAuthor().getName(), false, null);
            }
        });

        // Index 0 loads into the first thumbnail and every later index loads into the second. With
        // three attachments, index 1 and then index 2 go into ivThur2, so the last one is what
        // shows there. With no attachments the loop never runs and the thumbnail block keeps its
        // layout visibility.
        for (int i = 0; i < commentsList.getAttachments().size(); i++) {
            clThur.setVisibility(View.VISIBLE);
            if (i == 0) {
                ivThur.setVisibility(View.VISIBLE);
                Glide
                        .with(context)
                        .load(commentsList.getAttachments().get(i))
                        .dontAnimate()
                        .fitCenter()
                        .into(ivThur);
            } else {
                ivThur2.setVisibility(View.VISIBLE);
                Glide
                        .with(context)
                        .load(commentsList.getAttachments().get(i))
                        .dontAnimate()
                        .fitCenter()
                        .into(ivThur2);
            }
        }
        ArrayList<String> attch = new ArrayList<>();
        attch.add("https://i1.wp.com/tips-portal.example/wp-content/uploads/2017/11/thumbnail_add_comment-3.jpg?fit=160%2C120&ssl=1");
        attch.add("https://i1.wp.com/tips-portal.example/wp-content/uploads/2017/11/thumbnail_add_comment-3.jpg?fit=160%2C120&ssl=1");
        // Both thumbnails open the slider over the full attachment list. The second always starts
        // at index 1, even when it displays a later attachment.
        ivThur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) context).createSliderImage(commentsList.getAttachments(), 0);
            }
        });
        ivThur2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) context).createSliderImage(commentsList.getAttachments(), 1);
            }
        });
        //check for image profile
        if (!TextUtils.isEmpty(commentsList.getAuthor().getAvatar().getFull())) {
            Glide
                    .with(context)
                    .load(commentsList.getAuthor().getAvatar().getFull())
                    .dontAnimate()
                    .fitCenter()
                    .into(cvAvatar);
            // INVISIBLE rather than GONE keeps the initials view's space, so the row does not
            // shift when the avatar is shown instead; the else branch swaps the two.
            tvInitial.setVisibility(View.INVISIBLE);
            cvAvatar.setVisibility(View.VISIBLE);
        } else {
            //if no image set initial
            String initials = commentsList.getAuthor().getInitials();
            tvInitial.setText(initials);
            tvInitial.setVisibility(View.VISIBLE);
            cvAvatar.setVisibility(View.INVISIBLE);
        }

        //check for label
        if (!TextUtils.isEmpty(commentsList.getAuthor().getLabel().getLabel())) {
            tvLabel.setText(commentsList.getAuthor().getLabel().getLabel());
            // Color.parseColor throws IllegalArgumentException on a malformed colour string, so
            // backColor must hold a valid colour whenever it is non-null.
            if (backColor != null) {
                tvLabel.setBackgroundColor(Color.parseColor(backColor));
            }
        } else {
            tvLabel.setVisibility(View.INVISIBLE);
        }
        tvLabel.setVisibility(View.GONE);

        // Both dividers start hidden; the branches below turn on at most one of them, and never
        // for the first row.
        vDivider.setVisibility(View.GONE);
        vDividerShort.setVisibility(View.GONE);

        // The cast requires the row's root to sit in a FrameLayout. The params are changed in
        // place and handed back at the end, so the new margin takes effect.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) clItf.getLayoutParams();

        //set respondent
        if (!TextUtils.isEmpty(commentsList.getRespondent())) {
            tvReplyAll.setText(commentsList.getRespondent());
            // A reply row is indented by 56dp converted to pixels for the screen density; at
            // density 2.0 this gives a left margin of 112px.
            int dp = 56;
            int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
            lp.setMargins(px, 0, 0, 0);
            // Position 0 gets no divider, so the list has no line above its first comment.
            if (position > 0) {
                vDivider.setVisibility(View.GONE);
                vDividerShort.setVisibility(View.VISIBLE);
            }
        } else {
            // A top-level comment hides the reply block and takes the full-width divider instead
            // of the short one.
            llReplyAll.setVisibility(View.GONE);
            if (position > 0) {
                vDivider.setVisibility(View.VISIBLE);
                vDividerShort.setVisibility(View.GONE);
            }
        }
        // The margin changes only in the reply branch; other rows keep the margin the freshly
        // inflated layout gave them.
        clItf.setLayoutParams(lp);


        final ImageView ivLike = convertViewf.findViewById(R.id.ivLikeItfComments);
        final ImageView ivDislike = convertViewf.findViewById(R.id.ivDislikeItfComments);

        ivLike.setTag(new Integer(position));
        // The listener climbs two parents from the icon to find the count texts and both icons.
        // The layout must therefore keep the icon exactly two levels below a container that holds
        // all four views.
        ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View v = (View) view.getParent();
                v = (View) v.getParent();
                TextView tvLike = v.findViewById(R.id.tvLikeItfComments);
                TextView tvDislike = v.findViewById(R.id.tvDislikeItfComments);
                ImageView ivLike1 = v.findViewById(R.id.ivLikeItfComments);
                ImageView ivDislike = v.findViewById(R.id.ivDislikeItfComments);
                Global global = RBApp.getGlobal();
                // A guest is sent to the authorization screen with the voting message instead of
                // voting.
                if (global.isAuthorized()) {
                    setRate(like, commentsList.getId(), tvLike, tvDislike, ivLike1, ivDislike, commentsList);
                } else {
                    ((MainActivity) activity).startAuthorizationActivity(false, context.getString(R.string.text_message_vote_no_auth));
                }
            }
        });

        ivDislike.setTag(new Integer(position));
        // Mirrors the like handler, sending "dislike" for the same comment.
        ivDislike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View v = (View) view.getParent();
                v = (View) v.getParent();
                TextView tvDislike = v.findViewById(R.id.tvDislikeItfComments);
                TextView tvLike = v.findViewById(R.id.tvLikeItfComments);
                ImageView ivLike1 = v.findViewById(R.id.ivLikeItfComments);
                ImageView ivDislike1 = v.findViewById(R.id.ivDislikeItfComments);
                Global global = RBApp.getGlobal();
                if (global.isAuthorized()) {
                    setRate(dislike, commentsList.getId(), tvLike, tvDislike, ivLike1, ivDislike1, commentsList);
                } else {
                    ((MainActivity) activity).startAuthorizationActivity(false, context.getString(R.string.text_message_vote_no_auth));
                }
            }
        });

        // Paints the stored counts and the user's current vote when the row is built; the colours
        // depend on user_like.
        showNewRate(tvLike, tvDislike, Integer.toString(commentsList.getLikes().getLike()), Integer.toString(commentsList.getLikes().getDislike()), ivLike, ivDislike, commentsList.getLikes().getUser_like());

        final ImageView ivReply = convertViewf.findViewById(R.id.ivReplyItfComments);
        // The reply icon is hidden only for authorized users who may not answer; guests still see
        // it, and tapping it sends them to authorization.
        if (RBApp.getGlobal().isAuthorized()) {
            if (!commentsList.getCan_answer()) {
                ivReply.setVisibility(View.INVISIBLE);
            }
        }

        ivReply.setTag(new Integer(position));
        ivReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Global global = RBApp.getGlobal();
                if (global.isAuthorized()) {
                    // An authorized user without answer rights gets no reaction to a tap.
                    if (commentsList.getCan_answer()) {
                        ((MainActivity) context).createAddCommentFragment(commentsList.getId(), idDetailTip, null);
                    }
                } else {
                    ((MainActivity) activity).startAuthorizationActivity(false, context.getString(R.string.text_message_comment_no_auth));
                }
            }
        });

        return convertViewf;
    }

    /**
     * Writes the counts, then tints by vote: "1" makes like green, "-1" makes dislike red, any
     * other value grays both. Each case also resets the opposite side to gray, so switching a vote
     * clears the old tint. user_like must not be null, because a switch on a null String throws
     * NullPointerException.
     */
    private void showNewRate(TextView tvLike, TextView tvDislike, String like, String dislike, ImageView ivLike, ImageView ivDislike, String user_like) {
        tvLike.setText(like);
        tvDislike.setText(dislike);
        //  1 like
        // -1 dislike
        switch (user_like) {
            case "1":
                ivLike.setColorFilter(ContextCompat.getColor(context, R.color.colorRBGreen), android.graphics.PorterDuff.Mode.SRC_ATOP);
                tvLike.setTextColor(ContextCompat.getColor(context, R.color.colorRBGreen));
                //setColor
                ivDislike.setColorFilter(ContextCompat.getColor(context, R.color.colorRBGray1), android.graphics.PorterDuff.Mode.SRC_ATOP);
                tvDislike.setTextColor(ContextCompat.getColor(context, R.color.colorRBGray1));
                break;
            case "-1":
                ivDislike.setColorFilter(ContextCompat.getColor(context, R.color.colorRBRed1), android.graphics.PorterDuff.Mode.SRC_ATOP);
                tvDislike.setTextColor(ContextCompat.getColor(context, R.color.colorRBRed1));
                //setColor
                ivLike.setColorFilter(ContextCompat.getColor(context, R.color.colorRBGray1), android.graphics.PorterDuff.Mode.SRC_ATOP);
                tvLike.setTextColor(ContextCompat.getColor(context, R.color.colorRBGray1));
                break;
            default:
                ivLike.setColorFilter(ContextCompat.getColor(context, R.color.colorRBGray1), android.graphics.PorterDuff.Mode.SRC_ATOP);
                tvLike.setTextColor(ContextCompat.getColor(context, R.color.colorRBGray1));
                ivDislike.setColorFilter(ContextCompat.getColor(context, R.color.colorRBGray1), android.graphics.PorterDuff.Mode.SRC_ATOP);
                tvDislike.setTextColor(ContextCompat.getColor(context, R.color.colorRBGray1));
                break;
        }
    }

    /**
     * Counts and the user's vote state come only from the server's Likes reply. Nothing changes on
     * screen until that reply arrives; the reply is also stored in the comment, so a rebuilt row
     * shows it.
     */
    private void setRate(String resp, Integer idComment, final TextView tvLike, final TextView tvDislike, final ImageView ivLike, final ImageView ivDislike, final CommentsListData comment) {
        // The bearer header is built from the user token saved in preferences at the time of the
        // click.
        String bearerToken = RequestManager.getBearerToken(PreferenceManager.getInstance().getUserToken());
        RBApp.getGlobal();
        // enqueue runs the request in the background; Retrofit on Android delivers these callbacks
        // on the main thread, so the views can be touched directly inside them.
        Global.getApi().setCommentsRate(bearerToken, idComment, resp).enqueue(new Callback<Likes>() {
            @Override
            public void onResponse(Call<Likes> call, Response<Likes> response) {
                // A 2xx reply with an empty body changes nothing on screen.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        Likes data = response.body();
                        comment.setLikes(ConverterModels.convertCommentsModelToCommentsLikesData(data));
                        //change likes
                        showNewRate(tvLike, tvDislike, data.getLike().toString(), data.getDislike().toString(), ivLike, ivDislike, data.getUser_like());
                    }
                } else {
                    // For a non-2xx reply the error body is read as JSON and its "message" is
                    // logged. Any read or parse failure is logged with the exception message
                    // instead.
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        Log.e("kdf-e", jObjError.getString("message"));
                    } catch (Exception e) {
                        Log.e("kdf-e", e.getMessage());
                    }
                    Log.e("kdf", "Global.SERVER_ERROR");
                }
            }

            // On a network failure nothing is logged or redrawn, so the row keeps its previous
            // counts.
            @Override
            public void onFailure(Call<Likes> call, Throwable t) {
            }
        });
    }
}

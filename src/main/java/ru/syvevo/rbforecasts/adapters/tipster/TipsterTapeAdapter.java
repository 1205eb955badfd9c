/*
 * Binds a list of SortedTipsterData to a strip of tipster items. Each item shows initials, or the
 * avatar once Glide has loaded it, and a border that marks unseen tips. Items come in three kinds,
 * and each is bound and clicked differently. An item with id -1 is a placeholder that sends the
 * user to authorization. The owner's own item opens adding a tip, unless the current user is
 * banned. Any other item clears its new-tip count, reorders the shared list through RBUtil, opens
 * that tipster's profile and redraws the whole strip.
 */
package ru.syvevo.rbforecasts.adapters.tipster;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.firebase.analytics.FirebaseAnalytics;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.models.data.tips.SortedTipsterData;
import ru.syvevo.rbforecasts.models.requests.getcurrentuserinfo.CurrentUserInfoModel;
import ru.syvevo.rbforecasts.utils.RBUtil;

/**
 * RecyclerView для полоски с тейпом
 */

public class TipsterTapeAdapter extends RecyclerView.Adapter<TipsterTapeAdapter.TipsterViewHolder> {

    /**
     * Used for resources, drawables, Glide and Firebase, and it also serves as the hosting
     * activity.
     */
    private Context context;
    private List<SortedTipsterData> tipsterDataList;
    private MainActivity mainActivity;
    /**
     * Set to 3 dp in pixels at construction, using the device density from RBUtil.dpToPx.
     */
    private int borderWidth = 0;

    public TipsterTapeAdapter(Context context) {
        this.context = context;
        this.tipsterDataList = new ArrayList<>();
        // Throws ClassCastException unless the adapter is created with a MainActivity as its
        // context.
        this.mainActivity = (MainActivity) this.context;
        this.borderWidth = (int) RBUtil.dpToPx(context.getResources(), 3);
    }


    public List<SortedTipsterData> getTipsterDataList() {
        return this.tipsterDataList;
    }

    /**
     * Replaces the list reference itself and sends no change notification, so later add and remove
     * calls work on the caller's list.
     */
    public void setTipsterDataList(List<SortedTipsterData> tipsterData) {
        this.tipsterDataList = tipsterData;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }


    @Override
    public TipsterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_tipster_tape, parent, false);

        return new TipsterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TipsterViewHolder tipsterViewHolder, int position) {
        // An id of -1 marks the placeholder item rather than a real tipster.
        final SortedTipsterData tipsterData = tipsterDataList.get(position);

        if (tipsterData.getId() == -1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tipsterViewHolder.tvFullNameIfr.setText(context.getResources().getString(R.string.text_add_tip));
            }
            // Placeholder: the add marker is shown and both picture frames are hidden.
            tipsterViewHolder.tvAddHolder.setVisibility(View.VISIBLE);
            tipsterViewHolder.flAvatarIft.setVisibility(View.INVISIBLE);
            tipsterViewHolder.flInitialIft.setVisibility(View.INVISIBLE);
        } else {
            tipsterViewHolder.tvAddHolder.setVisibility(View.INVISIBLE);
            // The owner's own item gets the add-tip label and marker; other tipsters get their
            // full name.
            if (tipsterData.getOwner()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    tipsterViewHolder.tvAddIFT.setVisibility(View.VISIBLE);
                    String message = context.getResources().getString(R.string.text_add_tip);
                    tipsterViewHolder.tvFullNameIfr.setText(message);
                }
            } else {
                tipsterViewHolder.tvAddIFT.setVisibility(View.INVISIBLE);
                tipsterViewHolder.tvFullNameIfr.setText(tipsterData.getFullName());
            }
        }


        // Задаем рамку в зависимости от наличия новых прогнозов и выбора текущего пользователья.
        setBorder(tipsterViewHolder.flInitialIft, tipsterData);
        // The avatar frame is hidden again here because views are recycled, so a holder does not
        // show the previous item's avatar before this item's avatar has loaded.
        tipsterViewHolder.tvInitialIfr.setText(tipsterData.getInitials());
        tipsterViewHolder.flAvatarIft.setVisibility(View.INVISIBLE);
        // The placeholder keeps both frames hidden, and every real tipster starts with the
        // initials frame visible.
        tipsterViewHolder.flInitialIft.setVisibility(tipsterData.getId() == -1 ? View.INVISIBLE : View.VISIBLE);

        // A load is started only for a non-null, non-empty avatar URL; otherwise the initials
        // stay.
        if (tipsterData.getAvatar() != null && !tipsterData.getAvatar().equals("")) {
            Glide.with(context)
                    .load(tipsterData.getAvatar())
                    .dontAnimate()
                    .fitCenter()
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide carry on with its default failure
                            // handling, and the initials frame stays visible.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // On success the avatar frame replaces the initials frame.
                            tipsterViewHolder.flAvatarIft.setVisibility(View.VISIBLE);
                            tipsterViewHolder.flInitialIft.setVisibility(View.INVISIBLE);

                            return false;
                        }
                    })
                    .into(tipsterViewHolder.civAvatarIfr);
            // The border is also set on the avatar frame, so whichever frame ends up visible has
            // the same border.
            setBorder(tipsterViewHolder.flAvatarIft, tipsterData);
        }

        tipsterViewHolder.clIft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tipsterData.getId() == -1) {
                    // The placeholder asks the user to sign in, with a message about adding a tip.
                    mainActivity.startAuthorizationActivity(false, context.getString(R.string.text_message_add_tip_no_auth));
                } else if (tipsterData.getOwner()) {
                    eventClicksAddTipLogAnalytics();
                    // A non-null ban value makes this show a warning toast instead of opening the
                    // add-tip screen; the analytics event is logged in either case.
                    if(RBApp.getGlobal().getCurrentUserInfoModel().getBan() != null){
                        Toast.makeText(context, context.getString(R.string.ban_warning_tip), Toast.LENGTH_SHORT).show();
                    } else {
                        mainActivity.startAddTipActivity("add_mode", null, null, null, null);
                    }
                } else {
                    // The count is reset and the list is reordered before notifyDataSetChanged, so
                    // the redraw shows the new order and a seen border for this tipster.
                    updateTapeData(tipsterData);
                    mainActivity.createTipsterProfileFragment(tipsterData.getId(), tipsterData.getFullName(), false, null);
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Clears the background first, so a recycled frame loses its old border. Only real, non-owner
     * tipsters get a border: the new drawable when hasNewTip is true, else the seen drawable.
     * Below Lollipop the frame keeps no border.
     */
    public void setBorder(FrameLayout frameLayout, SortedTipsterData tipsterData) {
        frameLayout.setBackground(null);

        if (!tipsterData.getOwner() && tipsterData.getId() != -1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (hasNewTip(tipsterData)) {
                    frameLayout.setBackground(context.getDrawable(R.drawable.ic_tape_item_bg_new));
                } else {
                    frameLayout.setBackground(context.getDrawable(R.drawable.ic_tape_item_bg_seen));
                }
            }
        }

    }

    /**
     * True only for a positive count; for example, a count of 0 gives the seen border.
     */
    public Boolean hasNewTip(SortedTipsterData tipsterData) {
        return tipsterData.getNewTipsCount() > 0;
    }


    /**
     * Changes the item and the list order but does not notify the adapter; the click handler does
     * that afterwards.
     */
    public void updateTapeData(SortedTipsterData tipsterData) {
        tipsterData.setNewTipsCount(0);
        RBUtil.reArrangeTipsterDataList(tipsterDataList);
    }


    /**
     * Logs the event tape_add_tip, with user_id added only when current user info is available.
     */
    private void eventClicksAddTipLogAnalytics() {
        Bundle bundle = new Bundle();
        CurrentUserInfoModel currentUserInfoModel = RBApp.getGlobal().getCurrentUserInfoModel();
        if (currentUserInfoModel != null) {
            bundle.putString("user_id", String.valueOf(currentUserInfoModel.getId()));
        }
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        mFirebaseAnalytics.logEvent("tape_" + "add_tip", bundle);
    }



    @Override
    public int getItemCount() {
        return tipsterDataList.size();
    }

    public void add(SortedTipsterData tipster) {
        tipsterDataList.add(tipster);
        // The new item is at the last index, which is size − 1 after the append.
        notifyItemInserted(tipsterDataList.size() - 1);
    }

    public void addAll(List<SortedTipsterData> tipsterList) {
        for (SortedTipsterData tipster : tipsterList) {
            add(tipster);
        }
    }

    public void remove(SortedTipsterData tipster) {
        // Finds the first element equal to the argument; if it is not in the list, nothing
        // changes.
        int position = tipsterDataList.indexOf(tipster);
        if (position > -1) {
            tipsterDataList.remove(position);
            notifyItemRemoved(position);
        }
    }


    public void clear() {
        // Removes from the front one item at a time, so each removal sends its own
        // notifyItemRemoved.
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public SortedTipsterData getItem(int position) {
        return tipsterDataList.get(position);
    }

    public boolean isEmpty() {
        return (getItemCount() == 0);
    }


    /**
     * Holds the item's views, looked up once per inflated layout and reused on every bind.
     */
    public class TipsterViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout clIft;
        public FrameLayout flAvatarIft;
        public FrameLayout flInitialIft;
        public CircleImageView civAvatarIfr;
        public TextView tvFullNameIfr;
        public TextView tvAddHolder;
        public TextView tvInitialIfr;
        public TextView tvAddIFT;

        public TipsterViewHolder(View view) {
            super(view);

            clIft = view.findViewById(R.id.clIft);
            flAvatarIft = view.findViewById(R.id.flAvatarIft);
            flInitialIft = view.findViewById(R.id.flInitialIft);
            civAvatarIfr = view.findViewById(R.id.civAvatarIf);
            tvFullNameIfr = view.findViewById(R.id.tvFullNameIfr);
            tvAddHolder = view.findViewById(R.id.tvAddHolder);
            tvInitialIfr = view.findViewById(R.id.tvInitialIfr);
            tvAddIFT = view.findViewById(R.id.tvAddIFT);
        }
    }
}

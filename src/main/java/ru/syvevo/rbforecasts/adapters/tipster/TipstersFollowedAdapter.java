/*
 * Shows the tipsters the user follows, one swipeable row each, with initials replaced by the
 * avatar once it loads. Tapping a row's info area opens that tipster's profile in the hosting
 * MainActivity. The unsubscribe button logs an analytics event, then sends a subscribe request
 * with flag 0 through Retrofit. The row is removed from the list only after the converted response
 * reports the subscription as off. Every network callback first checks that the owning fragment is
 * still added before it touches dialogs, the swipe layout or the list. A progress dialog is shown
 * when a request starts and hidden by whichever callback runs while the fragment is still
 * attached.
 */
package ru.syvevo.rbforecasts.adapters.tipster;

import android.content.Context;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.firebase.analytics.FirebaseAnalytics;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.api.ConverterModels;
import ru.syvevo.rbforecasts.api.RequestManager;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.models.data.tipster.TipsterFollowedData;
import ru.syvevo.rbforecasts.models.requests.getcurrentuserinfo.CurrentUserInfoModel;
import ru.syvevo.rbforecasts.models.requests.subscribe.UserSubscribeModel;
import ru.syvevo.rbforecasts.preference.PreferenceManager;
import ru.syvevo.rbforecasts.singleton.Global;
import ru.rambler.libs.swipe_layout.SwipeLayout;

/**
 * Адаптер для списка типстеров, на которых подписан пользователь
 */

public class TipstersFollowedAdapter extends RecyclerView.Adapter<TipstersFollowedAdapter.TipsterViewHolder> {

    private Context context;
    private List<TipsterFollowedData> tipsterFollowedDataList;
    /**
     * The context cast to MainActivity; the constructors throw ClassCastException for any other
     * context.
     */
    private MainActivity activity;
    /**
     * Used only to check isAdded in the request callbacks.
     */
    private Fragment fragment;

    public TipstersFollowedAdapter(Context context, Fragment fragment) {
        this.context = context;
        this.activity = (MainActivity) this.context;
        this.tipsterFollowedDataList = new ArrayList<>();
        this.fragment = fragment;
    }

    public TipstersFollowedAdapter(Context context, List<TipsterFollowedData> tipsterFollowedData, Fragment fragment) {
        this.context = context;
        this.activity = (MainActivity) this.context;
        // Uses the given list directly as the backing list, so add and remove change the caller's
        // list.
        this.tipsterFollowedDataList = tipsterFollowedData;
        this.fragment = fragment;
    }

    public List<TipsterFollowedData> getData() {
        return tipsterFollowedDataList;
    }

    /**
     * Swaps the backing list without notifying the adapter.
     */
    public void setData(List<TipsterFollowedData> data) {
        this.tipsterFollowedDataList = data;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }



    @Override
    public TipstersFollowedAdapter.TipsterViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_tipster_followed, parent, false);
        return new TipstersFollowedAdapter.TipsterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TipsterViewHolder fTipsterViewHolder, int position) {

        final TipsterFollowedData tipsterFollowedData = tipsterFollowedDataList.get(position);

        // The initials are shown and the avatar is hidden on each bind, so a recycled row never
        // briefly shows another tipster's avatar.
        fTipsterViewHolder.tvInitialIfrf.setText(tipsterFollowedDataList.get(position).getInitials());
        fTipsterViewHolder.tvInitialIfrf.setVisibility(View.VISIBLE);
        fTipsterViewHolder.civAvatarIfrf.setVisibility(View.INVISIBLE);
        // Only a null check guards the load; when it fails, onException returns false and the
        // initials stay visible.
        if (tipsterFollowedDataList.get(position).getAvatarFull() != null) {
            Glide.with(context)
                    .load(tipsterFollowedDataList.get(position).getAvatarFull())
                    .dontAnimate()
                    .fitCenter()
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            fTipsterViewHolder.civAvatarIfrf.setVisibility(View.VISIBLE);
                            fTipsterViewHolder.tvInitialIfrf.setVisibility(View.INVISIBLE);
                            return false;
                        }
                    })
                    .into(fTipsterViewHolder.civAvatarIfrf);
        }

        fTipsterViewHolder.clInfroIfrf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer tipsterId = tipsterFollowedData.getId();
                // The first and last names must be non-null, because concat on a null receiver
                // throws.
                String tipsterFullName = tipsterFollowedData.getFirstName().concat(" ").concat(tipsterFollowedData.getLastName());
                activity.createTipsterProfileFragment(tipsterId, tipsterFullName, false, null);
            }
        });

        fTipsterViewHolder.tvFullNameIfrf.setText(tipsterFollowedData.getFirstName().concat(" ").concat(tipsterFollowedData.getLastName()));

        fTipsterViewHolder.flUnsubscribeIfrf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventSubsLogAnalytics(false, tipsterFollowedData.getId());
                // The position is looked up when the click happens, not taken from bind time,
                // because earlier removals shift indexes; for example, in rows A, B, C, removing A
                // moves B from 1 to 0.
                int position = tipsterFollowedDataList.indexOf(tipsterFollowedData);
                // Flag 0 goes with the subs_tipster_off event logged just before, and the row's
                // swipe layout is passed so it can be reset after the request.
                createUserSubscribeTask(String.valueOf(tipsterFollowedData.getId()), 0, position, fTipsterViewHolder.slIfrf);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tipsterFollowedDataList.size();
    }

    public void add(TipsterFollowedData tipster) {
        tipsterFollowedDataList.add(tipster);
        notifyItemInserted(tipsterFollowedDataList.size() - 1);
    }

    public void addAll(List<TipsterFollowedData> tipsterList) {
        for (TipsterFollowedData tipster : tipsterList) {
            add(tipster);
        }
    }

    public void remove(TipsterFollowedData tipster) {
        int position = tipsterFollowedDataList.indexOf(tipster);
        if (position > -1) {
            tipsterFollowedDataList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Guards only against -1; an index at or past the list size still throws.
     */
    public void remove(int position) {
        if (position > -1) {
            tipsterFollowedDataList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // Removes the first item until the list is empty, with one notification per removal.
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public TipsterFollowedData getItem(int position) {
        return tipsterFollowedDataList.get(position);
    }



    public boolean isEmpty() {
        return (getItemCount() == 0);
    }

    /**
     * Shows the progress dialog, builds a bearer header from the stored user token, and enqueues
     * the request asynchronously. Retrofit on Android runs the callbacks on the main thread, so
     * they can update views directly.
     */
    private void createUserSubscribeTask(String authorId, final Integer subscriptionFlag, final int position, final SwipeLayout slForReset) {
        activity.showProgressBarDialog();
        String token = PreferenceManager.getInstance().getUserToken();
        String bearerToken = RequestManager.getBearerToken(token);
        RBApp.getGlobal();

        Global.getApi().subscribe(bearerToken, authorId, subscriptionFlag)
                .enqueue(new Callback<UserSubscribeModel>() {

                    @Override
                    public void onResponse(Call<UserSubscribeModel> call, Response<UserSubscribeModel> response) {
                        // Once the fragment has been detached, the response is ignored, the
                        // progress dialog is not hidden and the row stays.
                        if (fragment.isAdded()) {

                            if (response.isSuccessful() && response.body() != null) {
                                UserSubscribeModel userSubscribe = response.body();
                                // The response body is converted to data, and a status of false
                                // means the user is no longer subscribed.
                                boolean subscriptionStatus = ConverterModels.convertUserSubscribeModelToUserSubscribeData(userSubscribe).getSubscriptionStatus();
                                if (!subscriptionStatus) {
                                    // Мы можем наконец восставновить исходное  состояние ячейки
                                    slForReset.reset();
                                    if (RBApp.getGlobal().isAuthorized()) {
                                        // Marks a global subscription change, but only for an
                                        // authorized user.
                                        RBApp.getGlobal().yesSubscriptionChanged();
                                    }
                                    // Uses the index captured at click time; -1 removes nothing.
                                    remove(position);
                                }
                            } else {
                                // A failed status or a missing body shows the server error dialog.
                                activity.showErrorServerDialog();
                            }
                            // Runs for both success and error responses, but only while the
                            // fragment is attached.
                            activity.hideProgressBarDialog();
                        }
                    }


                    @Override
                    public void onFailure(Call<UserSubscribeModel> call, Throwable t) {
                        if (fragment.isAdded()) {
                            // Network failures show the no-internet dialog and leave the row in
                            // place.
                            activity.showErrorNoInternetDialog();
                            activity.hideProgressBarDialog();
                        }

                    }

                });
    }

    /**
     * Logs subs_tipster_on or subs_tipster_off. user_id and author_id are added only when they are
     * known.
     */
    private void eventSubsLogAnalytics(boolean on, Integer authorId) {
        Bundle bundle = new Bundle();
        CurrentUserInfoModel currentUserInfoModel = RBApp.getGlobal().getCurrentUserInfoModel();
        if (currentUserInfoModel != null) {
            bundle.putString("user_id", String.valueOf(currentUserInfoModel.getId()));
        }
        if (authorId != null) {
            bundle.putString("author_id", String.valueOf(authorId));
        }

        String event;
        if (on) {
            event = "subs_tipster_on";
        } else {
            event = "subs_tipster_off";
        }

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        mFirebaseAnalytics.logEvent(event, bundle);
    }


    public class TipsterViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout clInfroIfrf;
        public SwipeLayout slIfrf;
        public CircleImageView civAvatarIfrf;
        public TextView tvFullNameIfrf;
        public TextView tvInitialIfrf;
        public FrameLayout flUnsubscribeIfrf;

        public TipsterViewHolder(View itemView) {
            super(itemView);
            slIfrf = itemView.findViewById(R.id.slIfrf);
            clInfroIfrf = itemView.findViewById(R.id.clInfroIfrf);

            civAvatarIfrf = itemView.findViewById(R.id.civAvatarIfrf);
            tvFullNameIfrf = itemView.findViewById(R.id.tvFullNameIfrf);
            tvInitialIfrf = itemView.findViewById(R.id.tvInitialIfrf);
            flUnsubscribeIfrf = itemView.findViewById(R.id.flUnsubscribeIfrf);
            // Makes the unsubscribe frame accept taps, which the click listener set during binding
            // relies on.
            flUnsubscribeIfrf.setClickable(true);
        }
    }

}

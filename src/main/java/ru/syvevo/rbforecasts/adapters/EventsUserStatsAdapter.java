package ru.syvevo.rbforecasts.adapters;

import android.content.Context;
import android.os.Build;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.List;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.models.requests.getuserstatistics.Event;
import ru.syvevo.rbforecasts.utils.RBUtil;

/**
 * Adapter for the list of events of the statistics of the user's tip.
 */

public class EventsUserStatsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Constants
    private static final int ITEM = 0;

    // Objects of the class
    private Context context; // The current context
    /**
     * Starts empty; setEventList stores the caller's list itself, so add, remove and clear below
     * change that same list.
     */
    private List<Event> eventList; // A list of events of the statistics of the user's tip
    private View.OnClickListener onClickListener;
    /**
     * Used only in the crash log written when binding an event throws, to tie the failure to its
     * bet.
     */
    private String idBet;
    private String titleBet;

    /**
     * Constructor.
     *
     * @param context The current context.
     */
    public EventsUserStatsAdapter(Context context) {
        this.context = context;
        this.eventList = new ArrayList<>();
    }

    public List<Event> getEventList() {
        return eventList;
    }

    /**
     * Does not notify the adapter; the caller must call a notify method for the new list to be
     * displayed.
     */
    public void setEventList(List<Event> eventList) {
        this.eventList = eventList;
    }

    public String getIdBet() {
        return idBet;
    }

    public void setIdBet(String idBet) {
        this.idBet = idBet;
    }

    public String getTitleBet() {
        return titleBet;
    }

    public void setTitleBet(String titleBet) {
        this.titleBet = titleBet;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than ITEM, but getItemViewType only ever returns
        // ITEM.
        RecyclerView.ViewHolder viewHolder = null;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;

        switch (viewType) {
            case ITEM:
                view = inflater.inflate(R.layout.item_event_user_stat, parent, false);
                // The listener is read when the holder is created, so setOnClickListener has to be
                // called before the list is first laid out to reach every row.
                viewHolder = new EventViewHolder(view, this.onClickListener);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Event event = eventList.get(position);

        switch (getItemViewType(position)) {
            case ITEM:
                EventViewHolder eventViewHolder = (EventViewHolder) viewHolder;
                // The total count is passed because numbering and the factor box size depend on
                // whether there is more than one event.
                bindEvent(eventViewHolder, event, position, eventList.size());
                break;
        }
    }

    @Override
    public int getItemCount() {
        return (eventList == null) ? 0 : eventList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM;
    }

    /**
     * Binds the event to the view holder.
     *
     * @param eventViewHolder Instance of the view holder.
     * @param event Instance of the event.
     * @param position Position in the list of events.
     * @param size The number of events.
     */
    private void bindEvent(EventViewHolder eventViewHolder, Event event, int position, int size) {
        // Any exception while binding is caught and logged instead of thrown; views set before the
        // throw keep their new values and the rest keep those of the recycled row.
        try {
            // Status of the event
            if (event.getStatus() <= 1) {
                // Status 1 or below hides the icon; visibility is set on every bind because
                // holders are reused between rows.
                eventViewHolder.ivStatusIeus.setVisibility(View.GONE);
            } else {
                eventViewHolder.ivStatusIeus.setVisibility(View.VISIBLE);
            }

            int resIdEventStatus = RBUtil.getResIdEventStatus(event.getStatus());
            eventViewHolder.ivStatusIeus.setImageResource(resIdEventStatus);

            // Number of the event
            String text = "";
            // Numbers appear only for several events: with 3 events, position 0 shows "1 " before
            // the event text, while a single event shows the text alone.
            if (size > 1) {
                String pos = String.valueOf(position + 1);
                text += pos;
                text += " ";
            }
            text += context.getString(R.string.text_event);
            eventViewHolder.tvNumberIeus.setText(text);

            // Date of the event
            long eventDate = event.getEventDate();
            String stringEventDateOfRbPattern = RBUtil.getStringDateOfRbPattern(eventDate);
            eventViewHolder.tvDateIeus.setText(stringEventDateOfRbPattern);

            // title of the event
            eventViewHolder.tvEventIeus.setText(event.getEvent());

            // Type of the event
            if (TextUtils.isEmpty(event.getEventType())) {
                // Hidden for a null or empty type; the text is still set below in both cases.
                eventViewHolder.tvTypeIeus.setVisibility(View.GONE);
            } else {
                eventViewHolder.tvTypeIeus.setVisibility(View.VISIBLE);
            }
            eventViewHolder.tvTypeIeus.setText(event.getEventType());

            // Bet data
            String text2 = context.getString(R.string.text_bet) + ": " + event.getBet();
            eventViewHolder.tvBetIeus.setText(text2);
            String factor = RBUtil.getFactorRbFormat(event.getFactor());
            eventViewHolder.tvFactorIeus.setText("K: " + factor);

            // Several events use a 52x25 dp factor box with RBTextFactor2, a single event a 68x32
            // dp box with RBTextFactor1; both branches set size and style because a reused holder
            // may carry the other one.
            if (size > 1) {
                eventViewHolder.tvFactorIeus.getLayoutParams().height = (int) RBUtil.dpToPx(context.getResources(), 25);
                eventViewHolder.tvFactorIeus.getLayoutParams().width = (int) RBUtil.dpToPx(context.getResources(), 52);
                // setTextAppearance(int) exists only from API 23 (M); older devices need the
                // overload taking a Context.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    eventViewHolder.tvFactorIeus.setTextAppearance(context, R.style.RBTextFactor2);
                } else {
                    eventViewHolder.tvFactorIeus.setTextAppearance(R.style.RBTextFactor2);
                }
            } else {
                eventViewHolder.tvFactorIeus.getLayoutParams().height = (int) RBUtil.dpToPx(context.getResources(), 32);
                eventViewHolder.tvFactorIeus.getLayoutParams().width = (int) RBUtil.dpToPx(context.getResources(), 68);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    eventViewHolder.tvFactorIeus.setTextAppearance(context, R.style.RBTextFactor1);
                } else {
                    eventViewHolder.tvFactorIeus.setTextAppearance(R.style.RBTextFactor1);
                }
            }
        } catch (Exception e) {
            // Crashlytics is called only once Fabric is initialised; the bet id and title are
            // logged before the exception so they appear with it.
            if (Fabric.isInitialized()) {
                Crashlytics.log("id_bet = " + this.idBet);
                Crashlytics.log("title_bet = " + this.titleBet);
                Crashlytics.logException(e);
            }
            e.printStackTrace();
        }
    }

    /**
     * Returns the instance of the item in the list of items by position.
     *
     * @param position Position in the list of items.
     * @return Instance of the event.
     */
    public Event getItem(int position) {
        return eventList.get(position);
    }

    /**
     * Checks if the list of events is empty.
     *
     * @return True, if the list is empty.
     */
    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * Adds a new event to the list and notify the adapter about new item.
     *
     * @param item Instance of the event.
     */
    public void add(Event item) {
        eventList.add(item);
        // The item is appended, so its position is the last index.
        notifyItemInserted(eventList.size() - 1);
    }

    /**
     * Add a range of events in the list.
     *
     * @param list List of events.
     */
    public void addAll(List<Event> list) {
        // Notifies the whole data set rather than the inserted range.
        eventList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Removes an event from the list and notify the adapter about removed item.
     *
     * @param item Instance of the event.
     */
    public void remove(Event item) {
        // Matches by equals and removes only the first match; an item not in the list is ignored.
        int position = eventList.indexOf(item);
        if (position > -1) {
            eventList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Clears in one step with a single full refresh, unlike clear, which removes and notifies one
     * item at a time.
     */
    public void removeAll() {
        this.eventList.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes all items from the list.
     */
    public void clear() {
        // Each pass removes the first item with its own removal notice, so n items give n
        // notifications.
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    /**
     * Sets the OnClickListener for the item in the list.
     *
     * @param onClickListener OnClickListener
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Returns the OnClickListener for the item in the list.
     *
     * @return OnClickListener
     */
    public View.OnClickListener getOnClickListener() {
        return this.onClickListener;
    }

    /**
     * A ViewHolder describes an item view and metadata about its place within the RecyclerView.
     */
    public static class EventViewHolder extends RecyclerView.ViewHolder {
        public View view; // Layout of the item is displayed
        public ConstraintLayout clIeus; // The main container of the item
        public ImageView ivStatusIeus; // Event status image
        public TextView tvNumberIeus; // Number of the event
        public TextView tvDateIeus; // Date and time of the event
        public TextView tvEventIeus; // The title of the event
        public TextView tvTypeIeus; // The type of the event
        public TextView tvBetIeus; // The title of the bet
        public TextView tvFactorIeus; // Factor of the bet

        /**
         * Constructor.
         *
         * @param view Layout of the item is displayed with this view holder.
         * @param onClickListener Listener on clicked in the list of items.
         */
        public EventViewHolder(View view, View.OnClickListener onClickListener) {
            super(view);

            this.view = view;
            view.setOnClickListener(onClickListener);
            this.clIeus = view.findViewById(R.id.clIeus);
            this.ivStatusIeus = view.findViewById(R.id.ivStatusIeus);
            // Hidden at creation; bindEvent sets the real visibility from the event status.
            this.ivStatusIeus.setVisibility(View.GONE);
            this.tvNumberIeus = view.findViewById(R.id.tvNumberIeus);
            this.tvDateIeus = view.findViewById(R.id.tvDateIeus);
            this.tvEventIeus = view.findViewById(R.id.tvEventIeus);
            this.tvTypeIeus = view.findViewById(R.id.tvTypeIeus);
            this.tvBetIeus = view.findViewById(R.id.tvBetIeus);
            this.tvFactorIeus = view.findViewById(R.id.tvFactorIeus);
        }
    }
}

/*
 * Shows bookmakers as a RecyclerView list, one row per BookmakerData, with the bookmaker's logo
 * loaded by Glide and its name shown as text. The rows are backed by one list that setData
 * replaces without notifying, while add, addAll, remove and clear change it in place and send
 * item-level notifications. Each bind first shows the name and hides the logo. A listener on the
 * Glide request then shows the logo and hides the name if the image loads, or keeps the name shown
 * if it fails.
 */
package ru.syvevo.rbforecasts.adapters.bookmaker;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.models.data.detailtip.BookmakerData;

public class PlayBookmakersAdapter extends RecyclerView.Adapter<PlayBookmakersAdapter.BookmakerViewHolder> {

    private Context context;
    /**
     * Live backing list: getData returns this same instance, so changing it from outside skips the
     * adapter's notifications.
     */
    private List<BookmakerData> bookmakerDataList;

    public PlayBookmakersAdapter(Context context) {
        this.context = context;
        this.bookmakerDataList = new ArrayList<>();
    }

    public List<BookmakerData> getData() {
        return bookmakerDataList;
    }

    public void setData(List<BookmakerData> data) {
        // Only swaps the list reference; the caller has to call a notify method afterwards or the
        // RecyclerView keeps its old item count.
        this.bookmakerDataList = data;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public BookmakerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View viewBook = inflater.inflate(R.layout.item_play_bookmakers, viewGroup, false);

        return new BookmakerViewHolder(viewBook);
    }

    @Override
    public void onBindViewHolder(final BookmakerViewHolder holder, int i) {
        BookmakerData bookmakerData = null;
        if (!bookmakerDataList.isEmpty())
            bookmakerData = bookmakerDataList.get(i);

        if (bookmakerData != null) {
            holder.tvNameBookmakerIpb.setText(bookmakerData.getName());
            // Cancels any load still pending from the item this recycled holder showed before, so
            // a late result cannot swap the new row's logo and name visibility.
            Glide.clear(holder.ivBookmakerIpb);
            // Default state is name only; the logo becomes visible only through onResourceReady
            // below, and with an empty logo URL no request starts and the name stays.
            holder.ivBookmakerIpb.setVisibility(View.GONE);
            holder.tvNameBookmakerIpb.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(bookmakerData.getLogo())) {
                Glide
                    .with(context)
                    .load(bookmakerData.getLogo())
                    .dontAnimate()
                    .fitCenter()
                    .placeholder(R.color.colorRBWhite)
                    .error(R.color.colorRBWhite)
                    .fallback(R.color.colorRBWhite)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            holder.ivBookmakerIpb.setVisibility(View.INVISIBLE);
                            holder.tvNameBookmakerIpb.setVisibility(View.VISIBLE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            holder.ivBookmakerIpb.setVisibility(View.VISIBLE);
                            holder.tvNameBookmakerIpb.setVisibility(View.INVISIBLE);
                            return false;
                        }
                    })
                    .into(holder.ivBookmakerIpb);
            }
        }
    }

    @Override
    public int getItemCount() {
        return bookmakerDataList.size();
    }

    public void add(BookmakerData bookmakerData) {
        bookmakerDataList.add(bookmakerData);
        // The new item is always the last one, so for a list of 3 items this notifies an insert at
        // index 3.
        notifyItemInserted(bookmakerDataList.size() - 1);
    }

    public void addAll(List<BookmakerData> bookmakerData) {
        // Adds one by one, so a list of n items sends n separate insert notifications.
        for (BookmakerData data : bookmakerData) {
            add(data);
        }
    }

    public void remove(BookmakerData bookmakerData) {
        // Found with equals, so with duplicates only the first match is removed; a missing item
        // gives -1 and nothing changes.
        int position = bookmakerDataList.indexOf(bookmakerData);
        if (position > -1) {
            bookmakerDataList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void remove(int position) {
        // Only negatives are ignored; a position at or past the size makes List.remove throw
        // IndexOutOfBoundsException.
        if (position > -1) {
            bookmakerDataList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // Removes from the head each time, so every removal sends its own notifyItemRemoved(0)
        // instead of one full refresh.
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public BookmakerData getItem(int position) {
        return bookmakerDataList.get(position);
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public class BookmakerViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivBookmakerIpb;
        public TextView tvNameBookmakerIpb;

        public BookmakerViewHolder(View itemView) {
            super(itemView);
            ivBookmakerIpb = itemView.findViewById(R.id.ivBookmakerIpb);
            tvNameBookmakerIpb = itemView.findViewById(R.id.tvNameBookmakerIpb);

            // Both views start GONE; onBindViewHolder decides which one is visible.
            ivBookmakerIpb.setVisibility(View.GONE);
            tvNameBookmakerIpb.setVisibility(View.GONE);
        }
    }
}

/*
 * Lists bookmakers with a logo, a name and a checkbox, and records which ones the user ticks. Each
 * tick is saved on its BookmakerData, so a rebind restores it, and the ids of ticked bookmakers
 * collect in the bookmakers list. Callers seed that list with setBookmakers and read it with
 * getBookmakers. setData replaces the rows without calling notify. The context must be a
 * MainActivity, because the constructor casts it.
 */
package ru.syvevo.rbforecasts.adapters.bookmaker;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.models.data.detailtip.BookmakerData;
import ru.syvevo.rbforecasts.models.requests.getbets.Bookmaker;
import ru.syvevo.rbforecasts.utils.RBUtil;

public class BookmakersAdapter extends RecyclerView.Adapter<BookmakersAdapter.BookmakersViewHolder> {
    private List<BookmakerData> bookmakerDataList;
    /**
     * Ids of bookmakers the user has ticked, kept in the order they were ticked.
     */
    private List<Integer> bookmakers;
    private Context context;

    private MainActivity mainActivity;

    public BookmakersAdapter(Context ctx) {
        this.context = ctx;
        mainActivity = (MainActivity) context;
        bookmakerDataList = new ArrayList<>();
        bookmakers = new ArrayList<>();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public List<BookmakerData> getData() {
        return bookmakerDataList;
    }

    public void setData(List<BookmakerData> customers) {
        this.bookmakerDataList = customers;
    }

    @Override
    public BookmakersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bookmaker, parent, false);
        return new BookmakersViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final BookmakersViewHolder holder, int position) {
        final BookmakerData data = bookmakerDataList.get(position);

        holder.tvNameBookmaker.setText(data.getName());

        // The logo is loaded only when its URL is non-empty.
        if (!TextUtils.isEmpty(data.getLogo()))
            Glide.with(context).load(data.getLogo()).dontAnimate().fitCenter().into(holder.ivBookmaker);

        // Detaches the old listener first, so restoring a recycled checkbox's state does not fire
        // the previous row's listener and change the id list.
        holder.cbBookmaker.setOnCheckedChangeListener(null);
        holder.cbBookmaker.setChecked(data.getCheked());

        holder.cbBookmaker.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Ticking appends the id. Unticking removes it only when it is present, so an id
                // that was never recorded leaves the list unchanged.
                if (isChecked)
                    bookmakers.add(data.getId());
                else
                if (bookmakers.contains(data.getId()))
                    bookmakers.remove(data.getId());
                // Saves the state on the item, so a later bind shows the same tick.
                data.setCheked(isChecked);
            }
        });
    }

    public List<Integer> getBookmakers() {
        return bookmakers;
    }

    public void setBookmakers(List<Integer> bookmakers) {
        this.bookmakers = bookmakers;
    }

    @Override
    public int getItemCount() {
        return bookmakerDataList.size();
    }

    // set checked data from user info
    private void signCheckedData() {
        // read the current user's bookmakers list
        List<Bookmaker> userBookmakers = RBApp.getGlobal().getCurrentUserInfoModel().getBookmakers();

        for (int i = 0; i < userBookmakers.size(); i++) {
            // read bookmaker data find by id from common list
            BookmakerData currentBookmaker = RBUtil.getBookmakerById(userBookmakers.get(i).getId());
            // marked as checked
            currentBookmaker.setCheked(true);
        }
    }

    /**
     * View holder class
     */
    public class BookmakersViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivBookmaker;
        public TextView tvNameBookmaker;
        public CheckBox cbBookmaker;

        public BookmakersViewHolder(View view) {
            super(view);
            ivBookmaker = view.findViewById(R.id.ivBookmaker);
            tvNameBookmaker = view.findViewById(R.id.tvNameBookmaker);
            cbBookmaker = view.findViewById(R.id.cbBookmaker);
        }
    }
}

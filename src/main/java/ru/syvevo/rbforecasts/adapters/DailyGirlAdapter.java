/*
 * Shows one image card per entry of the preview list, loading each with Glide and a positioned
 * crop. Tapping a card opens MainActivity's slider fragment with the full list and an index one
 * greater than the card's position. The two lists are set independently, so the card count and
 * slider contents come from different lists.
 */
package ru.syvevo.rbforecasts.adapters;

import android.content.Context;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.util.ArrayList;
import java.util.List;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.custom.PositionedCropTransformation;
import ru.syvevo.rbforecasts.models.requests.getdaiiygirl.DailyGirl;

public class DailyGirlAdapter extends RecyclerView.Adapter<DailyGirlAdapter.DailyGirlViewHolder> {

    private Context context;
    private MainActivity mainActivity;
    private List<DailyGirl> dailyGirls;
    private List<DailyGirl> prevGirls;
    private ArrayList<String> picUrls;

    public DailyGirlAdapter(Context context) {
        this.context = context;
        // The constructor casts the context, so any Context that is not a MainActivity throws
        // ClassCastException here.
        this.mainActivity = (MainActivity) this.context;
        dailyGirls = new ArrayList<>();
        prevGirls = new ArrayList<>();
        picUrls = new ArrayList<>();
    }

    public void setDailyGirls(List<DailyGirl> dailyGirls) {
        // Only passed to the slider on click; the rows and the count come from prevGirls.
        this.dailyGirls = dailyGirls;
    }

    public void setPrevGirls(List<DailyGirl> prevGirls) {
        this.prevGirls = prevGirls;
    }

    public void setPicUrls(ArrayList<String> picUrls) {
        this.picUrls = picUrls;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public DailyGirlViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_daily_girl, parent, false);
        return new DailyGirlViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DailyGirlViewHolder holder, final int position) {
        // Rows are taken from prevGirls, the same list that sizes the adapter.
        final DailyGirl dailyGirl = prevGirls.get(position);

        // A null URI clears any load on this recycled view, so a previous card's image cannot
        // remain.
        if (dailyGirl.getUri() != null) {
            Glide
                    .with(context)
                    .load(dailyGirl.getUri())
                    .dontAnimate()
                    .transform(new BitmapTransformation[]{new PositionedCropTransformation(context, 1.0f, 0.2f)})
                    .into(holder.ivGirlIdg);
        } else {
            Glide.with(context).clear(holder.ivGirlIdg);
        }

        // One greater than the adapter position: the first card, at position 0, opens the slider
        // with 1.
        final int itemPos = position + 1;
        // открываем галерею
        holder.cvGirlIdg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) context).createGirlsSliderFragment(dailyGirls, itemPos);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null preview list shows no cards.
        return (prevGirls == null) ? 0 : prevGirls.size();
    }

    /* ИНФОРМАЦИЯ О ТИЗЕРЕ */

    public class DailyGirlViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per inflated row and reused on each bind.
         */
        public CardView cvGirlIdg;
        public ImageView ivGirlIdg;

        public DailyGirlViewHolder(View itemView) {
            super(itemView);
            cvGirlIdg = itemView.findViewById(R.id.cvGirlIdg);
            ivGirlIdg = itemView.findViewById(R.id.ivGirlIdg);
        }
    }
}

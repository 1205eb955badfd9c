/*
 * Shows bookmaker bonus cards, each with a type, a title, a picture, a dark-theme bookmaker logo
 * and icons for exclusive and promo-code bonuses. A tap on the toggle button opens the referral
 * link through an ACTION_VIEW intent when the bonus has one. A tap on the picture asks
 * MainActivity to open the bonus details screen by id. Each optional element is set in both
 * branches of its check, so a recycled holder keeps no image, icon or link from an earlier bonus.
 * setBonusDataList replaces the rows without calling notify, and the context must be a
 * MainActivity.
 */
package ru.syvevo.rbforecasts.adapters.bookmaker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.models.requests.getbookmakersbonus.BookmakersBonusModel;

public class BookmakersBonusAdapter extends RecyclerView.Adapter<BookmakersBonusAdapter.BookmakersBonusViewHolder> {

    private List<BookmakersBonusModel> bonusDataList;
    private MainActivity activity;
    private Context context;

    public BookmakersBonusAdapter(Context ctx) {
        this.context = ctx;
        activity = (MainActivity) context;
        bonusDataList = new ArrayList<>();
    }

    public void setBonusDataList(List<BookmakersBonusModel> dataList) {
        this.bonusDataList = dataList;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public BookmakersBonusAdapter.BookmakersBonusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bookmakers_bonus, parent, false);
        return new BookmakersBonusAdapter.BookmakersBonusViewHolder(v);
    }

    @Override
    public void onBindViewHolder(BookmakersBonusAdapter.BookmakersBonusViewHolder holder, int position) {
        // The exclusive and promocode icons are shown or hidden here on every bind.
        final BookmakersBonusModel bonus = bonusDataList.get(position);

        // Type and title are always overwritten.
        holder.tvTypeIbb.setText(bonus.getType());
        holder.tvTitleIbb.setText(bonus.getTitle());
        /*
            Если бонус эксклюзивный
         */
        if (bonus.getIsExclusive())
            holder.ivIconExIbb.setVisibility(View.VISIBLE);
        else
            holder.ivIconExIbb.setVisibility(View.GONE);
        /*
            Если бонус по промокоду
         */
        if (bonus.getPromocode() != null)
            holder.ivIconPromoIbb.setVisibility(View.VISIBLE);
        else
            holder.ivIconPromoIbb.setVisibility(View.GONE);
        /*
            Если существует ссылка на изображение
         */
        if (bonus.getPicture() != null)
            Glide.with(context).load(bonus.getPicture()).dontAnimate().fitCenter().into(holder.ivPictureIbb);
        else {
            // Cancels a pending picture load and drops the old image, so the previous bonus's
            // picture neither stays nor arrives late.
            Glide.clear(holder.ivPictureIbb);
            holder.ivPictureIbb.setImageDrawable(null);
        }
        /*
            Если существует ссылка на логотип букмекерской конторы
         */
        if (bonus.getBookmaker().getLogoForDark() != null)
            Glide.with(context).load(bonus.getBookmaker().getLogoForDark()).dontAnimate().fitCenter().into(holder.ivLogoIbb);
        else {
            // Same cleanup as the picture, applied to the logo view.
            Glide.clear(holder.ivLogoIbb);
            holder.ivLogoIbb.setImageDrawable(null);
        }
        /*
            Если бонус контора предоставляет реферальную ссылку
         */
        if (bonus.getUriReferral() != null && !bonus.getUriReferral().isEmpty()) {
            holder.tbBonusIbb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(bonus.getUriReferral()));
                    activity.startActivity(i);
                }
            });
        } else {
            // Removes a listener left from an earlier bonus, so this card cannot open another
            // bonus's link.
            holder.tbBonusIbb.setOnClickListener(null);
        }
        /*
            Обработчик открытие картинки с бонусом
         */
        holder.ivPictureIbb.setClickable(true);
        // The listener captures this bind's bonus, so the id sent is that of the card on screen.
        holder.ivPictureIbb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // creating a sub screen fragment for bookmakers bonus details
                activity.createBookmakersBonusInfoFragment(bonus.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return bonusDataList.size();
    }

    /**
     * View holder class
     */
    public class BookmakersBonusViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivPictureIbb;
        public ImageView ivLogoIbb;
        public TextView tvTypeIbb;
        public TextView tvTitleIbb;
        public ToggleButton tbBonusIbb;
        public ImageView ivIconExIbb;
        public ImageView ivIconPromoIbb;

        public BookmakersBonusViewHolder(View view) {
            super(view);
            ivPictureIbb = view.findViewById(R.id.ivPictureIbb);
            tvTypeIbb = view.findViewById(R.id.tvTypeIbb);
            tvTitleIbb = view.findViewById(R.id.tvTitleIbb);
            tbBonusIbb = view.findViewById(R.id.tbBonusIbb);
            ivLogoIbb = view.findViewById(R.id.ivLogoIbb);
            ivIconExIbb = view.findViewById(R.id.ivIconExIbb);
            ivIconPromoIbb = view.findViewById(R.id.ivIconPromoIbb);
        }
    }
}

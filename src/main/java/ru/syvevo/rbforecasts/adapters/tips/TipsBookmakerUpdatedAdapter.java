/*
 * Shows a ranked list of bookmakers in a RecyclerView, each row giving its place number, logo,
 * bonus text and star image, with a tap that opens its link through ACTION_VIEW. getItemViewType
 * turns the last position into a button row leading to the full bookmakers screen whenever the
 * list has more than one entry, so that last entry's own data is never displayed. The list is
 * supplied through setBookmakersList and emptied by clear, which removes items one at a time with
 * a removal notification for each.
 */
package ru.syvevo.rbforecasts.adapters.tips;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.models.requests.getbookmakersrating.SyveVo;

public class TipsBookmakerUpdatedAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Cast to MainActivity both to open a bookmaker link and to open the bookmakers screen, so it
     * must be that activity.
     */
    private Context context;
    private List<SyveVo> bookmakersList;

    /**
     * View types returned by getItemViewType: a normal bookmaker row or the trailing button row.
     */
    private static final int ITEM = 0;
    private static final int LAST_CLICK = 1;

    public TipsBookmakerUpdatedAdapter(Context context) {
        this.context = context;
        bookmakersList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Any view type other than the two constants would return null; getItemViewType produces
        // only those two.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        switch (viewType) {
            case ITEM:
                View viewTape = inflater.inflate(R.layout.item_tape_bookmaker_new, viewGroup, false);
                viewHolder = new TipsBookmakersUpdatedHolder(viewTape);
                break;
            case LAST_CLICK:
                View viewItem = inflater.inflate(R.layout.item_goto_all_bookmakers, viewGroup, false);
                viewHolder = new LastClickViewHolder(viewItem);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // The entry is read before checking the type, which works for the button row because it
        // still sits on a real list index.
        final SyveVo bookmaker = bookmakersList.get(position);

        switch (getItemViewType(position)) {
            case ITEM:

                TipsBookmakersUpdatedHolder holder = (TipsBookmakersUpdatedHolder) viewHolder;

                // The place is 1-based, so position 0 shows "1".
                String count = String.valueOf(position + 1);
                holder.tvPlaceItbn.setText(count);

                if (bookmaker.getLogo() != null && !bookmaker.getLogo().equals("")) {
                    Glide
                            .with(context)
                            .load(bookmaker.getLogo())
                            .dontAnimate()
                            .fitCenter()
                            .into(holder.ivLogoItbn);
                } else {
                    // Clearing cancels any pending load, so a recycled holder does not keep the
                    // previous bookmaker's logo.
                    Glide.with(context).clear(holder.ivLogoItbn);
                }

                if (bookmaker.getBonus() != null) {
                    // The text is the bonus size, a space, then the currency string. A missing
                    // bonus shows " 0 " padded with spaces on both sides.
                    holder.tvBonusItbn.setText(bookmaker.getBonus().getSize().concat(" ").concat(context.getString(R.string.text_br_bonus_rub)));
                } else {
                    holder.tvBonusItbn.setText(" 0 ".concat(context.getString(R.string.text_br_bonus_rub)));
                }

                // Ratings 1 to 5 pick the matching star image and any other value falls back to
                // one star. The Integer is unboxed by the switch, so a null rating throws
                // NullPointerException.
                Integer rating = bookmaker.getRating();
                int drImage;
                switch (rating) {
                    case 1:
                        drImage = R.drawable.ic_br_star1;
                        break;
                    case 2:
                        drImage = R.drawable.ic_br_star2;
                        break;
                    case 3:
                        drImage = R.drawable.ic_br_star3;
                        break;
                    case 4:
                        drImage = R.drawable.ic_br_star4;
                        break;
                    case 5:
                        drImage = R.drawable.ic_br_star5;
                        break;
                    default:
                        drImage = R.drawable.ic_br_star1;
                }
                holder.ivStarsItbn.setImageResource(drImage);

                // An empty referral link falls back to the plain link and is written into the
                // model, so later binds of the same entry already see it.
                if (bookmaker.getUri_referral() == null || bookmaker.getUri_referral().isEmpty()) {
                    bookmaker.setUri_referral(bookmaker.getUri());
                }



                if (bookmaker.getUri_referral() != null && !bookmaker.getUri_referral().isEmpty()) {
                    holder.clItbn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bookmaker.getUri_referral()));
                            ((MainActivity) context).startActivity(intent);
                        }
                    });
                } else {
                    // The listener is removed when there is no link, so a recycled holder cannot
                    // open the previous bookmaker's page.
                    holder.clItbn.setOnClickListener(null);
                }

                break;

            case LAST_CLICK:
                break;
        }

    }

    @Override
    public int getItemCount() {
        // getItemViewType and getItem read the list without a null check, so only this count
        // survives a null list.
        return bookmakersList == null ? 0 : bookmakersList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With five entries, positions 0 to 3 are bookmaker rows and position 4 is the button.
        // With a single entry, position 0 stays a normal row.
        return (position == bookmakersList.size() - 1) && bookmakersList.size() > 1 ? LAST_CLICK : ITEM;
    }


    /**
     * The reference is replaced without a notification, so the RecyclerView redraws only after the
     * caller notifies it.
     */
    public void setBookmakersList(List<SyveVo> bookmakersList) {
        this.bookmakersList = bookmakersList;
    }

    public List<SyveVo> getBookmakersList() {
        return bookmakersList;
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * Repeatedly removes the head. indexOf finds it at 0, so each pass removes index 0 and sends
     * notifyItemRemoved(0). This empties the same list object passed to setBookmakersList.
     */
    public void clear() {
        while (getItemCount() > 0) {
            SyveVo item = getItem(0);
            remove(item);
        }
    }

    public SyveVo getItem(int position) {
        return bookmakersList.get(position);
    }

    /**
     * indexOf uses equals and removes only the first match; an item not in the list is ignored and
     * triggers no notification.
     */
    public void remove(SyveVo item) {
        int position = bookmakersList.indexOf(item);
        if (position > -1) {
            bookmakersList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /*********************************************************************
     HOLDER
     *********************************************************************/
    protected class TipsBookmakersUpdatedHolder extends RecyclerView.ViewHolder {
        /**
         * Views are looked up once per holder and reused on every bind.
         */
        public ConstraintLayout clItbn;
        public TextView tvPlaceItbn;
        public TextView tvBonusItbn;
        public ImageView ivLogoItbn;
        public ImageView ivStarsItbn;

        public TipsBookmakersUpdatedHolder(View itemView) {
            super(itemView);
            this.clItbn = itemView.findViewById(R.id.clItbn);
            this.tvPlaceItbn = itemView.findViewById(R.id.tvPlaceItbn);
            this.ivLogoItbn = itemView.findViewById(R.id.ivLogoItbn);
            this.tvBonusItbn = itemView.findViewById(R.id.tvBonusItbn);
            this.ivStarsItbn = itemView.findViewById(R.id.ivStarsItbn);
        }
    }

    /*********************************************************************
     HOLDER
     *********************************************************************/
    protected class LastClickViewHolder extends RecyclerView.ViewHolder {

        public Button btnGotoBookmakers;

        public LastClickViewHolder(View itemView) {
            super(itemView);
            btnGotoBookmakers = itemView.findViewById(R.id.btnGotoBookmakers);
            // Set once in the constructor because the button carries no per-entry data; it always
            // opens the bookmakers screen with "rating".
            btnGotoBookmakers.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) context).startBookmakersActivity("rating");
                }
            });
        }
    }


}

/*
 * Lists bookmakers as cards for picking one during the add-tip flow, each card showing a logo and
 * a name. Tapping a card puts the bookmaker's id, name and logo into an Intent. The adapter passes
 * that Intent as RESULT_OK straight to onActivityResult of the target fragment of the activity's
 * current ChooseOneBookmakerFragment, then closes the picker. The context has to be an
 * AddTipsActivity, and its current fragment has to be that picker with a target fragment set.
 */
package ru.syvevo.rbforecasts.adapters.bookmaker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.addtip.AddTipsActivity;
import ru.syvevo.rbforecasts.fragments.addtip.ChooseOneBookmakerFragment;
import ru.syvevo.rbforecasts.models.requests.getbookmakersposts.BookmakerModel;

public class ChooseOneBookmakerAdapter extends RecyclerView.Adapter<ChooseOneBookmakerAdapter.BookmakerViewHolder> {

    private Context context;
    private List<BookmakerModel> bookmakerModelList;
    private AddTipsActivity addTipsActivity;

    /**
     * The fragment argument is ignored. Casting the context throws ClassCastException unless it is
     * an AddTipsActivity.
     */
    public ChooseOneBookmakerAdapter(Context context, Fragment fragment) {
        this.context = context;
        addTipsActivity = (AddTipsActivity) this.context;
        bookmakerModelList = new ArrayList<BookmakerModel>();
    }

    /**
     * Keeps the caller's list itself, so add and remove here also change that list, and a null
     * list would break getItemCount.
     */
    public ChooseOneBookmakerAdapter(Context context, final List<BookmakerModel> bookmakerModelList) {
        this.context = context;
        addTipsActivity = (AddTipsActivity) this.context;
        this.bookmakerModelList = bookmakerModelList;
    }

    public List<BookmakerModel> getData() {
        return bookmakerModelList;
    }

    /**
     * Swaps the list without notifying, so the caller must refresh the RecyclerView.
     */
    public void setData(List<BookmakerModel> bookmakerModelList) {
        this.bookmakerModelList = bookmakerModelList;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public ChooseOneBookmakerAdapter.BookmakerViewHolder onCreateViewHolder(final ViewGroup parent,
                                                                            final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View bookmakerView =
                inflater.inflate(R.layout.item_choose_one_bookmaker, parent, false);
        return new BookmakerViewHolder(bookmakerView);
    }

    @Override
    public void onBindViewHolder(final ChooseOneBookmakerAdapter.BookmakerViewHolder holder,
                                 final int position) {
        final BookmakerModel bookmakerModel = bookmakerModelList.get(position);
        // Both branches start a Glide request on the ImageView, so a recycled card never keeps an
        // old logo. A null model shows the white fallback.
        if (!TextUtils.isEmpty(bookmakerModel.getLogo())) {
            Glide.with(context)
                    .load(bookmakerModel.getLogo())
                    .dontAnimate()
                    .fitCenter()
                    .placeholder(R.color.colorRBWhite)
                    .error(R.color.colorRBWhite)
                    .fallback(R.color.colorRBWhite)
                    .into(holder.ivBookmakerCob);
        } else {
            Glide.with(context)
                    .load((String) null)
                    .fallback(R.color.colorRBWhite)
                    .into(holder.ivBookmakerCob);
        }
        holder.tvNameBookmakerCob.setText(bookmakerModel.getName());
        // The listener is set again on every bind, so the captured bookmakerModel always matches
        // the card's current position.
        holder.cvItemBookmakerCob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent();
                // These extra keys are what the receiving fragment has to read.
                intent.putExtra("id_bookmaker", bookmakerModel.getId());
                intent.putExtra("name_bookmaker", bookmakerModel.getName());
                intent.putExtra("logo_bookmaker", bookmakerModel.getLogo());
                final ChooseOneBookmakerFragment chobf =
                        (ChooseOneBookmakerFragment) ((AddTipsActivity) context).getCurrentFragment();
                // The result is delivered synchronously while the picker is still the current
                // fragment. Only after that does onBackPressed close it.
                chobf.getTargetFragment().onActivityResult(chobf.getTargetRequestCode(), Activity.RESULT_OK, intent);
                chobf.onBackPressed();
            }
        });
    }

    @Override
    public int getItemCount() {
        return bookmakerModelList.size();
    }

    public void add(BookmakerModel bookmakerModel) {
        bookmakerModelList.add(bookmakerModel);
        notifyItemInserted(bookmakerModelList.size() - 1);
    }

    /**
     * Adds one element at a time, so each element gets its own insert notification.
     */
    public void addAll(List<BookmakerModel> bookmakerModels) {
        for (BookmakerModel bookmakerModel : bookmakerModels) {
            add(bookmakerModel);
        }
    }

    public void remove(BookmakerModel item) {
        int position = bookmakerModelList.indexOf(item);
        if (position > -1) {
            bookmakerModelList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Guards only against negative positions. A position at or past the size throws
     * IndexOutOfBoundsException.
     */
    public void remove(int position) {
        if (position > -1) {
            bookmakerModelList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Empties the list through remove, sending one removal notification per element.
     */
    public void clear() {
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public BookmakerModel getItem(int position) {
        return bookmakerModelList.get(position);
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public class BookmakerViewHolder extends RecyclerView.ViewHolder {
        public CardView cvItemBookmakerCob;
        public ImageView ivBookmakerCob;
        public TextView tvNameBookmakerCob;


        public BookmakerViewHolder(View view) {
            super(view);
            cvItemBookmakerCob = view.findViewById(R.id.cvItemBookmakerCob);
            ivBookmakerCob = view.findViewById(R.id.ivBookmakerCob);
            tvNameBookmakerCob = view.findViewById(R.id.tvNameBookmakerCob);
        }

    }
}

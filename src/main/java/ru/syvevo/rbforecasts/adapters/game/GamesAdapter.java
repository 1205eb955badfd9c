/*
 * Lists games in a RecyclerView, showing each game's picture, creation date, question count, title
 * and, once a game is passed, its result title and score. The adapter needs a MainActivity as its
 * Context: the constructor casts to it, and both the picture and the pass button call it to open
 * the game's detail screen by id. updateResult copies the score of the game stored in RBApp's
 * global state onto the matching entry in the list and redraws every row.
 */
package ru.syvevo.rbforecasts.adapters.game;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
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
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.models.requests.getgame.Game;
import ru.syvevo.rbforecasts.utils.RBUtil;

public class GamesAdapter extends RecyclerView.Adapter<GamesAdapter.GamesViewHolder> {

    private Context context;
    private List<Game> gamesList;

    private MainActivity mainActivity;

    public GamesAdapter(Context context) {
        this.context = context;
        // Any Context that is not a MainActivity makes this cast throw ClassCastException.
        mainActivity = (MainActivity) this.context;

        this.gamesList = new ArrayList<>();
    }

    public void setGamesList(List<Game> gamesList) {
        // May be null, which getItemCount treats as an empty list; no notification is sent here.
        this.gamesList = gamesList;
    }

    /**
     * Copies the score of the globally stored passed game onto each listed game with an equal id,
     * then redraws everything. The passed game and its id must be non-null.
     */
    public void updateResult() {
        Game passedGame = RBApp.getGlobal().getPassedGame();
        // Guards only the loop; notifyDataSetChanged below still runs with a null list.
        if (gamesList != null)
        for (Game game : gamesList) {
            if (passedGame.getId().equals(game.getId()))
                game.setScoreData(passedGame.getScoreData());
        }
        notifyDataSetChanged();
    }

    @Override
    public GamesViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_game, viewGroup, false);
        return new GamesViewHolder(v);
    }

    @Override
    public void onBindViewHolder(GamesViewHolder holder, int i) {
        final Game game = gamesList.get(i);
        // If there is no picture, no load is started and the image view is cleared.
        if (game.getPicture() != null)
            Glide
                .with(context)
                .load(game.getPicture())
                .dontAnimate()
                .fitCenter()
                .into(holder.ivPictureIg);
        else {
            Glide.with(context).clear(holder.ivPictureIg);
            holder.ivPictureIg.setImageDrawable(null);
        }

        holder.ivDateIg.setImageDrawable(RBUtil.getColorizeForDrawable(context, R.drawable.ic_date, R.color.colorRBWhite));
        // The date icon is tinted white on every bind, with RBUtil making a coloured copy of the
        // drawable each time.
        holder.tvDateIg.setText(RBUtil.getDateWithStringMonth(game.getCreationDate()));
        // The question count must be non-null, because toString is called on it directly.
        holder.tvQuestionIg.setText(context.getString(R.string.text_question_count, game.getQuestionsCount().toString()));
        holder.tvTitleIg.setText(game.getTitle());

        // Every branch sets both the result view's visibility and the button text, so a recycled
        // holder keeps nothing from a game it showed before.
        if (game.getScoreData() != null) {
            holder.tvResultIg.setVisibility(View.VISIBLE);
            holder.tvResultIg.setText(game.getScoreData().getTitle());
            // Score over total question count: a score of 7 on a 10-question game reads "7/10".
            holder.tbPassIg.setText(game.getScoreData().getScore().toString() + "/" + game.getQuestionsCount());
        }
        else {
            holder.tvResultIg.setVisibility(View.GONE);
            // Games without score data get a fixed call-to-action label in place of a score.
            holder.tbPassIg.setText("Пройти тест");
        }

        holder.ivPictureIg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picture and the button both open the same detail screen, keyed by the game
                // id captured at bind time.
                mainActivity.createDetailGameFragment(game.getId());
            }
        });

        holder.tbPassIg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainActivity.createDetailGameFragment(game.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return gamesList == null ? 0 : gamesList.size();
    }

    public class GamesViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivPictureIg;
        public ImageView ivDateIg;
        public TextView tvDateIg;
        public TextView tvQuestionIg;
        public TextView tvTitleIg;
        public ToggleButton tbPassIg;
        public TextView tvResultIg;

        public GamesViewHolder(View itemView) {
            super(itemView);
            ivPictureIg = itemView.findViewById(R.id.ivPictureIg);
            ivDateIg = itemView.findViewById(R.id.ivDateIg);
            tvDateIg = itemView.findViewById(R.id.tvDateIg);
            tvQuestionIg = itemView.findViewById(R.id.tvQuestionIg);
            tvTitleIg = itemView.findViewById(R.id.tvTitleIg);
            tbPassIg = itemView.findViewById(R.id.tbPassIg);
            tvResultIg = itemView.findViewById(R.id.tvResultIg);
        }
    }
}

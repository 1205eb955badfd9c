/*
 * Gives typed access to a match item laid out in a MaterialCardView. The item has three
 * MaterialButton fields, W1, W2 and X, plus text views for teams, scores, date, status and bet, an
 * edit ImageView, and several container layouts. inflate builds the tree from
 * R.layout.contest_1x2_match_item and passes it to bind. bind resolves seventeen ids in a fixed
 * order and returns an instance only when all are found. A NullPointerException names the first id
 * that is absent.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ru.syvevo.rbforecasts.R;

public final class Contest1x2MatchItemBinding implements ViewBinding {
    /**
     * Private root, reached only through getRoot, which returns it as a MaterialCardView.
     */
    @NonNull
    private final MaterialCardView rootView;

    /**
     * W1, W2 and X are bound to R.id.W1, R.id.W2 and R.id.X, whose names match the fields exactly.
     */
    @NonNull
    public final MaterialButton W1;

    @NonNull
    public final MaterialButton W2;

    @NonNull
    public final MaterialButton X;

    /**
     * Field names are camel-case forms of snake-case ids. For example, advantageLayout is looked
     * up under R.id.advantage_layout and awayScore under R.id.away_score.
     */
    @NonNull
    public final FrameLayout advantageLayout;

    @NonNull
    public final TextView awayScore;

    @NonNull
    public final TextView awayTeam;

    @NonNull
    public final TextView bet;

    @NonNull
    public final LinearLayout betContainer;

    @NonNull
    public final TextView date;

    @NonNull
    public final ImageView edit;

    @NonNull
    public final LinearLayout forecastsContainer;

    @NonNull
    public final TextView homeScore;

    @NonNull
    public final TextView homeTeam;

    /**
     * Keeps its id name unchanged: R.id.linearLayout4 maps to the field linearLayout4.
     */
    @NonNull
    public final LinearLayout linearLayout4;

    @NonNull
    public final LinearLayout llAdvantages;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView txtAdvantage;

    /**
     * Private, with eighteen parameters in the same order bind passes them. Several share a type,
     * such as the TextView and LinearLayout groups, so swapping two would compile and bind the
     * wrong views.
     */
    private Contest1x2MatchItemBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton W1,
                                       @NonNull MaterialButton W2, @NonNull MaterialButton X,
                                       @NonNull FrameLayout advantageLayout, @NonNull TextView awayScore,
                                       @NonNull TextView awayTeam, @NonNull TextView bet,
                                       @NonNull LinearLayout betContainer, @NonNull TextView date,
                                       @NonNull ImageView edit, @NonNull LinearLayout forecastsContainer,
                                       @NonNull TextView homeScore, @NonNull TextView homeTeam,
                                       @NonNull LinearLayout linearLayout4, @NonNull LinearLayout llAdvantages,
                                       @NonNull TextView status, @NonNull TextView txtAdvantage) {
        this.rootView = rootView;
        this.W1 = W1;
        this.W2 = W2;
        this.X = X;
        this.advantageLayout = advantageLayout;
        this.awayScore = awayScore;
        this.awayTeam = awayTeam;
        this.bet = bet;
        this.betContainer = betContainer;
        this.date = date;
        this.edit = edit;
        this.forecastsContainer = forecastsContainer;
        this.homeScore = homeScore;
        this.homeTeam = homeTeam;
        this.linearLayout4 = linearLayout4;
        this.llAdvantages = llAdvantages;
        this.status = status;
        this.txtAdvantage = txtAdvantage;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static Contest1x2MatchItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is kept false so the returned binding always wraps the card root. When
     * attachToParent is true, parent must be non-null or addView throws NullPointerException.
     */
    @NonNull
    public static Contest1x2MatchItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.contest_1x2_match_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Contest1x2MatchItemBinding bind(@NonNull View rootView) {
        // Tracks the id whose lookup is under way. Each step overwrites it before the call, so on
        // failure it names exactly the view not found.
        int id;
        // Nested checks follow the order W1, W2, X, advantage_layout, away_score, away_team, bet,
        // bet_container, date, edit, forecasts_container, home_score, home_team, linearLayout4,
        // ll_advantages, status, txt_advantage. Only the first missing one is reported, even if
        // later ones are also absent.
        missingId:
        {
            id = R.id.W1;
            // The generic lookup casts to the declared type on assignment. A view of another class
            // under an id throws ClassCastException here instead of failing the null check.
            MaterialButton W1 = ViewBindings.findChildViewById(rootView, id);
            if (W1 != null) {
                id = R.id.W2;
                MaterialButton W2 = ViewBindings.findChildViewById(rootView, id);
                if (W2 != null) {
                    id = R.id.X;
                    MaterialButton X = ViewBindings.findChildViewById(rootView, id);
                    if (X != null) {
                        id = R.id.advantage_layout;
                        FrameLayout advantageLayout = ViewBindings.findChildViewById(rootView, id);
                        if (advantageLayout != null) {
                            id = R.id.away_score;
                            TextView awayScore = ViewBindings.findChildViewById(rootView, id);
                            if (awayScore != null) {
                                id = R.id.away_team;
                                TextView awayTeam = ViewBindings.findChildViewById(rootView, id);
                                if (awayTeam != null) {
                                    id = R.id.bet;
                                    TextView bet = ViewBindings.findChildViewById(rootView, id);
                                    if (bet != null) {
                                        id = R.id.bet_container;
                                        LinearLayout betContainer = ViewBindings.findChildViewById(rootView, id);
                                        if (betContainer != null) {
                                            id = R.id.date;
                                            TextView date = ViewBindings.findChildViewById(rootView, id);
                                            if (date != null) {
                                                id = R.id.edit;
                                                ImageView edit = ViewBindings.findChildViewById(rootView, id);
                                                if (edit != null) {
                                                    id = R.id.forecasts_container;
                                                    LinearLayout forecastsContainer = ViewBindings.findChildViewById(rootView, id);
                                                    if (forecastsContainer != null) {
                                                        id = R.id.home_score;
                                                        TextView homeScore = ViewBindings.findChildViewById(rootView, id);
                                                        if (homeScore != null) {
                                                            id = R.id.home_team;
                                                            TextView homeTeam = ViewBindings.findChildViewById(rootView, id);
                                                            if (homeTeam != null) {
                                                                id = R.id.linearLayout4;
                                                                LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
                                                                if (linearLayout4 != null) {
                                                                    id = R.id.ll_advantages;
                                                                    LinearLayout llAdvantages = ViewBindings.findChildViewById(rootView, id);
                                                                    if (llAdvantages != null) {
                                                                        id = R.id.status;
                                                                        TextView status = ViewBindings.findChildViewById(rootView, id);
                                                                        if (status != null) {
                                                                            // The last lookup. If all sixteen earlier ones
                                                                            // succeeded but this id is missing, id stays
                                                                            // R.id.txt_advantage and the message ends with the
                                                                            // entry name txt_advantage.
                                                                            id = R.id.txt_advantage;
                                                                            TextView txtAdvantage = ViewBindings.findChildViewById(rootView, id);
                                                                            if (txtAdvantage != null) {
                                                                                // Throws ClassCastException if the inflated root is
                                                                                // not a MaterialCardView, for example if bind is
                                                                                // given a view from another layout.
                                                                                return new Contest1x2MatchItemBinding((MaterialCardView) rootView, W1, W2, X,
                                                                                        advantageLayout, awayScore, awayTeam, bet, betContainer, date, edit,
                                                                                        forecastsContainer, homeScore, homeTeam, linearLayout4, llAdvantages,
                                                                                        status, txtAdvantage);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its full resource name for the message. The lookups that ran
        // before it only read the tree and changed nothing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

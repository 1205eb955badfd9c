/*
 * Gives typed access to the lineups_teams_item layout, a MaterialCardView root holding two
 * parallel team groups. Each group has a logo card, a logo image, a logo text and a name text, and
 * a separator view sits between them. Both inflate methods end in bind, which searches for the
 * children in a fixed order and casts the root partway through that sequence. The first missing
 * child produces a NullPointerException naming it. When all are found, the private constructor
 * stores them in final fields.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.syvevo.rbforecasts.R;

public final class LineupsTeamsItemBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialCardView firstTeamCardLogo;

    @NonNull
    public final AppCompatImageView firstTeamLogo;

    @NonNull
    public final AppCompatTextView firstTeamLogoTv;

    @NonNull
    public final AppCompatTextView firstTeamNameTv;

    /**
     * The same object as rootView, because bind casts the root into this field instead of looking
     * up a child.
     */
    @NonNull
    public final MaterialCardView lineupsContainer;

    @NonNull
    public final MaterialCardView secondTeamCardLogo;

    @NonNull
    public final AppCompatImageView secondTeamLogo;

    @NonNull
    public final AppCompatTextView secondTeamLogoTv;

    @NonNull
    public final AppCompatTextView secondTeamNameTv;

    /**
     * Typed as plain View, so any kind of view carrying the separator id satisfies the lookup.
     */
    @NonNull
    public final View separator;

    private LineupsTeamsItemBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialCardView firstTeamCardLogo, @NonNull AppCompatImageView firstTeamLogo,
            @NonNull AppCompatTextView firstTeamLogoTv,
            @NonNull AppCompatTextView firstTeamNameTv,
            @NonNull MaterialCardView lineupsContainer,
            @NonNull MaterialCardView secondTeamCardLogo,
            @NonNull AppCompatImageView secondTeamLogo,
            @NonNull AppCompatTextView secondTeamLogoTv,
            @NonNull AppCompatTextView secondTeamNameTv, @NonNull View separator) {
        this.rootView = rootView;
        this.firstTeamCardLogo = firstTeamCardLogo;
        this.firstTeamLogo = firstTeamLogo;
        this.firstTeamLogoTv = firstTeamLogoTv;
        this.firstTeamNameTv = firstTeamNameTv;
        this.lineupsContainer = lineupsContainer;
        this.secondTeamCardLogo = secondTeamCardLogo;
        this.secondTeamLogo = secondTeamLogo;
        this.secondTeamLogoTv = secondTeamLogoTv;
        this.secondTeamNameTv = secondTeamNameTv;
        this.separator = separator;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LineupsTeamsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LineupsTeamsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater. When attachToParent is true the root is added
        // below, so parent must then be non-null.
        View root = inflater.inflate(R.layout.lineups_teams_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LineupsTeamsItemBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found.
        int id;
        // All four first-team ids are searched first, then the root cast, then the four
        // second-team ids and the separator. id tracks the current lookup, so a break always
        // leaves it naming the absent view.
        missingId: {
            id = R.id.firstTeamCardLogo;
            MaterialCardView firstTeamCardLogo = ViewBindings.findChildViewById(rootView, id);
            if (firstTeamCardLogo == null) {
                break missingId;
            }

            id = R.id.firstTeamLogo;
            AppCompatImageView firstTeamLogo = ViewBindings.findChildViewById(rootView, id);
            if (firstTeamLogo == null) {
                break missingId;
            }

            id = R.id.firstTeamLogoTv;
            AppCompatTextView firstTeamLogoTv = ViewBindings.findChildViewById(rootView, id);
            if (firstTeamLogoTv == null) {
                break missingId;
            }

            id = R.id.firstTeamNameTv;
            AppCompatTextView firstTeamNameTv = ViewBindings.findChildViewById(rootView, id);
            if (firstTeamNameTv == null) {
                break missingId;
            }

            // This cast sits between the two team groups, so its failure depends on what came
            // before. If firstTeamNameTv is absent, the NullPointerException wins even when the
            // root is not a card. If all four first-team views exist and the root is not a
            // MaterialCardView, ClassCastException is thrown before the second team is checked.
            MaterialCardView lineupsContainer = (MaterialCardView) rootView;

            id = R.id.secondTeamCardLogo;
            MaterialCardView secondTeamCardLogo = ViewBindings.findChildViewById(rootView, id);
            if (secondTeamCardLogo == null) {
                break missingId;
            }

            id = R.id.secondTeamLogo;
            AppCompatImageView secondTeamLogo = ViewBindings.findChildViewById(rootView, id);
            if (secondTeamLogo == null) {
                break missingId;
            }

            id = R.id.secondTeamLogoTv;
            AppCompatTextView secondTeamLogoTv = ViewBindings.findChildViewById(rootView, id);
            if (secondTeamLogoTv == null) {
                break missingId;
            }

            id = R.id.secondTeamNameTv;
            AppCompatTextView secondTeamNameTv = ViewBindings.findChildViewById(rootView, id);
            if (secondTeamNameTv == null) {
                break missingId;
            }

            id = R.id.separator;
            // The separator is the last lookup, so it is only reached when all eight team views
            // were found.
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            // rootView and lineupsContainer receive the same card, cast once more here.
            return new LineupsTeamsItemBinding((MaterialCardView) rootView, firstTeamCardLogo,
                    firstTeamLogo, firstTeamLogoTv, firstTeamNameTv, lineupsContainer,
                    secondTeamCardLogo, secondTeamLogo, secondTeamLogoTv, secondTeamNameTv,
                    separator);
        }
        // getResourceName converts the numeric id into a readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

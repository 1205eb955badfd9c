/*
 * Reads a "type" string extra from the launching intent and places one fragment into the
 * R.id.llFragmentContainerMa container: a SyveVoFragment for "rating" or a BookmakersBonusFragment
 * for "bonus". A missing, empty or unknown value adds no fragment here. The isVisible flag is set
 * between onResume and onPause. It decides whether each replacement is committed normally or with
 * state loss allowed.
 */
package ru.syvevo.rbforecasts.activity.bookmaker;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.fragments.bookmaker.BookmakersBonusFragment;
import ru.syvevo.rbforecasts.fragments.bookmaker.SyveVoFragment;

/**
 * Экран букмекеров
 */

public class BookmakersActivity extends MainActivity {
    public static final String TYPE = "type";

    public static final String TYPE_RATING = "rating";
    public static final String TYPE_BONUS = "bonus";

    private boolean isVisible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the flag is already in place when the superclass
        // onCreate runs.
        setRealMainActivity(false);

        super.onCreate(savedInstanceState);

        //достаем данные из интент
        String type = null;
        if (getIntent() != null) {
            type = getIntent().getStringExtra(TYPE);
        }

        // TextUtils.isEmpty covers both null and the empty string. The equals checks are exact and
        // case-sensitive, so a value such as "Rating" matches neither branch.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals(TYPE_RATING)) {
                createSyveVoFragment();
            } else if (type.equals(TYPE_BONUS)) {
                createBookmakersBonusFragment();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        isVisible = true;
    }

    @Override
    public void onPause() {
        super.onPause();

        isVisible = false;
    }

    @Override
    public void createSyveVoFragment()
    {
        //заменяем фрагмент
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.replace(R.id.llFragmentContainerMa, new SyveVoFragment());

        // commit() throws IllegalStateException once state has been saved. onCreate runs before
        // onResume, so isVisible is still false there, and the replacement made from onCreate uses
        // commitAllowingStateLoss.
        if (isVisible) {
            fragmentTransaction.commit();
        } else {
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void createBookmakersBonusFragment()
    {
        //заменяем фрагмент
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        final BookmakersBonusFragment bookmakersBonusFragment = new BookmakersBonusFragment();

        final Bundle bundle = new Bundle();
        // The fragment receives its title under the key "title_tip", so it must read that same
        // key.
        bundle.putString("title_tip", getString(R.string.name_nav_bookmakers_bonus));
        bookmakersBonusFragment.setArguments(bundle);

        fragmentTransaction.replace(R.id.llFragmentContainerMa, bookmakersBonusFragment);

        if (isVisible) {
            fragmentTransaction.commit();
        } else {
            fragmentTransaction.commitAllowingStateLoss();
        }
    }
}

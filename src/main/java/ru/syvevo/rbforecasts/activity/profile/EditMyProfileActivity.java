/*
 * Opens the profile-editing fragment for the author id passed in the AUTHOR_ID extra, clearing the
 * real-main flag before the superclass onCreate runs. If there is no intent or no extra, the
 * sentinel id -10 is used.
 */
package ru.syvevo.rbforecasts.activity.profile;

import android.os.Bundle;

import ru.syvevo.rbforecasts.activity.main.MainActivity;

/**
 * Экран редактирования своих данных прфиля
 */

public class EditMyProfileActivity extends MainActivity {
    //extras для передачи
    public static final String AUTHOR_ID = "author_id_empa";

    /**
     * Request code that MyProfileActivity uses both to start this screen and to match its result.
     */
    public static final int REQUEST_CODE = 29959;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRealMainActivity(false);

        super.onCreate(savedInstanceState);

        int authorId = -10;
        //достаем данные из интент
        if (getIntent() != null) {
            authorId = getIntent().getIntExtra(AUTHOR_ID, -10);
        }

        createEditProfileFragment(authorId);
    }
}

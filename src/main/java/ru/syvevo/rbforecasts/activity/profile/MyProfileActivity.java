/*
 * Shows a tipster profile fragment built from author id and full-name extras, and wires the
 * inherited fab to open EditMyProfileActivity. A RESULT_OK result from the edit screen or from
 * AddTipsActivity rebuilds the fragment from the global current-user model. Its name is formed as
 * first name, a space and last name. Any other result leaves the screen as it is.
 */
package ru.syvevo.rbforecasts.activity.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ru.syvevo.rbforecasts.activity.addtip.AddTipsActivity;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.application.RBApp;

/**
 * Экран с моим профилем.
 */

public class MyProfileActivity extends MainActivity {
    //extras для передачи на фрагмент
    public static final String AUTHOR_ID = "author_id_mpa";
    public static final String AUTHOR_FULLNAME = "author_fullname_mpa";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        setRealMainActivity(false);

        super.onCreate(savedInstanceState);

        // These defaults only survive when there is no intent; with an intent that lacks the name
        // extra, getStringExtra returns null instead of the empty string.
        int authorId = -10;
        String authorFullName = "";
        //достаем данные из интент
        if (getIntent() != null) {
            authorId = getIntent().getIntExtra(AUTHOR_ID, -10);
            authorFullName = getIntent().getStringExtra(AUTHOR_FULLNAME);
        }
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //вызываем экран редактирования профиля
                Integer authorId = RBApp.getGlobal().getCurrentUserInfoModel().getId();
                startEditMyProfileActivity(authorId);
            }
        });

        createTipsterProfileFragment(authorId, authorFullName, true, null);
    }

    @Override
    public void startEditMyProfileActivity(Integer authorId)
    {
        Intent intent = new Intent(MyProfileActivity.this, EditMyProfileActivity.class);
        //extras передаем
        intent.putExtra(EditMyProfileActivity.AUTHOR_ID, authorId);

        startActivityForResult(intent, EditMyProfileActivity.REQUEST_CODE);
    }

    public void startAddTipActivityForResult() {
        Intent intent = new Intent(this, AddTipsActivity.class);
        intent.putExtra("mode", "add_mode");

        // The same request code is the case label in onActivityResult.
        startActivityForResult(intent, AddTipsActivity.REQUEST_CODE);
    }

    //получение результата из других активити
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled, so a cancelled edit or add keeps the current
        // fragment.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case EditMyProfileActivity.REQUEST_CODE: {
                    // The rebuilt name is concatenated from the model; for example, first name "A"
                    // and last name "B" give "A B".
                    createTipsterProfileFragment(RBApp.getGlobal().getCurrentUserInfoModel().getId(), RBApp.getGlobal().getCurrentUserInfoModel().getFirstName().concat(" ").concat(RBApp.getGlobal().getCurrentUserInfoModel().getLastName()), true, null);

                    break;
                }

                // Same rebuild as the edit case, so new data appears in the profile after a tip is
                // added.
                case AddTipsActivity.REQUEST_CODE: {
                    //обновление данных профиля после добавления форы
                    createTipsterProfileFragment(RBApp.getGlobal().getCurrentUserInfoModel().getId(), RBApp.getGlobal().getCurrentUserInfoModel().getFirstName().concat(" ").concat(RBApp.getGlobal().getCurrentUserInfoModel().getLastName()), true, null);

                    break;
                }
            }
        }
    }
}

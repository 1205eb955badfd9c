/*
 * Holds a user's notification settings as five per-category int values plus a list of Firebase
 * token strings. The fields carry no Gson annotations, so Gson keys them on the snake_case field
 * names as written, and renaming a field changes its key.
 */
package ru.syvevo.rbforecasts.models.data.currentuserinfo;

import java.util.ArrayList;

public class NotificationSettingsData {
    /**
     * Plain ints default to 0, so a category never set looks the same as one set to 0.
     */
    private int new_tips;
    private int comment_my_posts;
    private int comment_my_comment;
    private int tip_result;
    private int tip_mod_check;
    /**
     * Starts null, not empty; the getter returns the stored list itself, so callers must
     * null-check it.
     */
    private ArrayList<String> firebase_tokens = null;

    public int getNew_tips() {
        return new_tips;
    }

    public void setNew_tips(int new_tips) {
        this.new_tips = new_tips;
    }

    public int getComment_my_posts() {
        return comment_my_posts;
    }

    public void setComment_my_posts(int comment_my_posts) {
        this.comment_my_posts = comment_my_posts;
    }

    public int getComment_my_comment() {
        return comment_my_comment;
    }

    public void setComment_my_comment(int comment_my_comment) {
        this.comment_my_comment = comment_my_comment;
    }

    public int getTip_result() {
        return tip_result;
    }

    public void setTip_result(int tip_result) {
        this.tip_result = tip_result;
    }

    public ArrayList<String> getFirebase_tokens() {
        return firebase_tokens;
    }

    public void setFirebase_tokens(ArrayList<String> firebase_tokens) {
        this.firebase_tokens = firebase_tokens;
    }

    public int getTip_mod_check() {
        return tip_mod_check;
    }

    public void setTip_mod_check(int tip_mod_check) {
        this.tip_mod_check = tip_mod_check;
    }
}

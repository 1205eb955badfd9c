/*
 * Gson model of notification switches plus a list of Firebase tokens. Unlike
 * EmailNotificationSettings, the Java names keep the JSON keys' snake_case, so accessors read like
 * getNew_tips. Each switch is a primitive int that stays 0 when its key is absent.
 */
package ru.syvevo.rbforecasts.models.requests.getcurrentuserinfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NotificationsSettings {
    @SerializedName("new_tips")
    @Expose
    private int new_tips;
    @SerializedName("comment_my_posts")
    @Expose
    private int comment_my_posts;
    @SerializedName("comment_my_comment")
    @Expose
    private int comment_my_comment;
    @SerializedName("tip_result")
    @Expose
    private int tip_result;
    /**
     * Null when the key is absent or null; the getter hands back this same list, so changes a
     * caller makes to it show in the model.
     */
    @SerializedName("firebase_tokens")
    @Expose
    private ArrayList<String> firebase_tokens;

    /**
     * Declared after the token list but mapped like the other int switches; Gson matches keys by
     * name, so field order does not matter.
     */
    @SerializedName("tip_mod_check")
    @Expose
    private int tip_mod_check;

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

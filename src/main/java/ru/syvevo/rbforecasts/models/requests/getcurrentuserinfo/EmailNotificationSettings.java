/*
 * Gson model of per-event email notification switches, one int per JSON key such as new_tips or
 * complaint_status, each mapped to a camelCase field with a plain getter and setter.
 */
package ru.syvevo.rbforecasts.models.requests.getcurrentuserinfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmailNotificationSettings {
    /**
     * Primitive ints: when a key is absent Gson leaves the field at 0, so a missing setting cannot
     * be told apart from one sent as 0.
     */
    @SerializedName("new_tips")
    @Expose
    private int newTips;
    @SerializedName("new_bonuses")
    @Expose
    private int newBonuses;
    @SerializedName("comment_my_comment")
    @Expose
    private int commentMyComment;
    @SerializedName("comment_my_posts")
    @Expose
    private int commentMyPosts;
    /**
     * The code limits no field to 0 or 1; whatever integer the JSON holds is stored unchanged.
     */
    @SerializedName("complaint_status")
    @Expose
    private int complaintStatus;

    public int getNewTips() {
        return newTips;
    }

    public void setNewTips(int newTips) {
        this.newTips = newTips;
    }

    public int getNewBonuses() {
        return newBonuses;
    }

    public void setNewBonuses(int newBonuses) {
        this.newBonuses = newBonuses;
    }

    public int getCommentMyComment() {
        return commentMyComment;
    }

    public void setCommentMyComment(int commentMyComment) {
        this.commentMyComment = commentMyComment;
    }

    public int getCommentMyPosts() {
        return commentMyPosts;
    }

    public void setCommentMyPosts(int commentMyPosts) {
        this.commentMyPosts = commentMyPosts;
    }

    public int getComplaintStatus() {
        return complaintStatus;
    }

    public void setComplaintStatus(int complaintStatus) {
        this.complaintStatus = complaintStatus;
    }
}

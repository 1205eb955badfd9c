/*
 * Models one comment from a comments list as Gson reads it: scalar fields for the id, text, time
 * and reply data, plus nested Author and Likes objects built from their keys. The class only
 * stores and returns what was parsed; it links to no other comment and checks nothing.
 */
package ru.syvevo.rbforecasts.models.requests.getcomments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class CommentsList {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("content")
    @Expose
    private String content;

    @SerializedName("when")
    @Expose
    private String when;

    /**
     * respondent, can_answer, parent and attachments are all declared String, so Gson accepts JSON
     * strings, numbers or booleans for them as text, but a JSON object or array under any of these
     * keys makes the parse fail.
     */
    @SerializedName("respondent")
    @Expose
    private String respondent;

    @SerializedName("can_answer")
    @Expose
    private String can_answer;

    @SerializedName("parent")
    @Expose
    private String parent;

    @SerializedName("attachments")
    @Expose
    private String attachments;

    @SerializedName("author")
    @Expose
    private Author author;

    /**
     * likes uses the getcomments Likes class, whose user_like is a String, unlike the
     * getcommentsprofile Likes that Comment uses, where it is an Integer.
     */
    @SerializedName("likes")
    @Expose
    private Likes likes;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getWhen() {
        return when;
    }

    public void setWhen(String when) {
        this.when = when;
    }

    public String getRespondent() {
        return respondent;
    }

    public void setRespondent(String respondent) {
        this.respondent = respondent;
    }

    public String getCan_answer() {
        return can_answer;
    }

    public void setCan_answer(String can_answer) {
        this.can_answer = can_answer;
    }

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public String getAttachments() {
        return attachments;
    }

    public void setAttachments(String attachments) {
        this.attachments = attachments;
    }

    public Author getAuthor() {
        return author;
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    public Likes getLikes() {
        return likes;
    }

    public void setLikes(Likes likes) {
        this.likes = likes;
    }
}

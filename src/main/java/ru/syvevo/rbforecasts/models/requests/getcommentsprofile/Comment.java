/*
 * Represents one comment in a profile's comment list, combining nested Author, Post and Likes
 * objects from this package with the comment's id, time and text. Gson fills every part from the
 * matching JSON keys in one pass, and the accessors only pass those references through.
 */
package ru.syvevo.rbforecasts.models.requests.getcommentsprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class Comment {

    @SerializedName("author")
    @Expose
    private Author author;

    @SerializedName("post")
    @Expose
    private Post post;

    /**
     * when is raw text: nothing here parses it as a date, so its format is whatever the JSON held.
     */
    @SerializedName("when")
    @Expose
    private String when;

    @SerializedName("content")
    @Expose
    private String content;

    @SerializedName("likes")
    @Expose
    private Likes likes;

    @SerializedName("id")
    @Expose
    private Integer id;

    public Author getAuthor() {
        return author;
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    public Post getPost() {
        return post;
    }

    public void setPost(Post post) {
        this.post = post;
    }

    public String getWhen() {
        return when;
    }

    public void setWhen(String when) {
        this.when = when;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Likes getLikes() {
        return likes;
    }

    public void setLikes(Likes likes) {
        this.likes = likes;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}

/*
 * Maps one post payload from JSON. Gson fills the text fields and builds the nested PostMatch and
 * Inside lists and the Author object from the keys named in SerializedName. Callers then read
 * everything through the getters.
 */
package ru.syvevo.rbforecasts.models.requests.getinsides;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class InsidePost {

    /**
     * Null, not an empty list, when the payload lacks the key, so code that iterates over it needs
     * a null check first.
     */
    @SerializedName("post_matches")
    @Expose
    private List<PostMatch> postMatches;

    @SerializedName("related_posts")
    @Expose
    private List<Inside> relatedPosts;

    @SerializedName("uri")
    @Expose
    private String uri;

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * No import names an Author, so this resolves to the type in this same package, not the
     * getpost or getposts one.
     */
    @SerializedName("author")
    @Expose
    private Author author;

    @SerializedName("content")
    @Expose
    private String content;

    /**
     * Returns the held list itself, not a copy, so changes a caller makes to it show up in this
     * object.
     */
    public List<PostMatch> getPostMatches() {
        return postMatches;
    }

    public void setPostMatches(List<PostMatch> postMatches) {
        this.postMatches = postMatches;
    }

    public List<Inside> getRelatedPosts() {
        return relatedPosts;
    }

    public void setRelatedPosts(List<Inside> relatedPosts) {
        this.relatedPosts = relatedPosts;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Author getAuthor() {
        return author;
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

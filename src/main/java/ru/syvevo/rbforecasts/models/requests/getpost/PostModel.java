/*
 * Holds one full post as Gson deserializes it: text and media fields, status flags, the author and
 * a filter of sport types and tags. The nested objects use this package's Author and Filter, which
 * are different from the same-named classes in getposts and getnews. Every field is a wrapper or
 * reference type, so each key absent from the JSON reads back as null rather than as a default.
 */
package ru.syvevo.rbforecasts.models.requests.getpost;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class PostModel {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("content")
    @Expose
    private String content;

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("picture")
    @Expose
    private String picture;

    @SerializedName("source")
    @Expose
    private String source;

    @SerializedName("uri")
    @Expose
    private String uri;

    @SerializedName("video")
    @Expose
    private String video;

    /**
     * Kept apart from video, and nothing here ties the two together, so a caller may see a video
     * string while this flag is false or null.
     */
    @SerializedName("video_available")
    @Expose
    private Boolean videoAvailable;

    /**
     * A raw integer from the payload. This class gives its values no meaning and does no range
     * check.
     */
    @SerializedName("moderation_status")
    @Expose
    private Integer moderationStatus;

    /**
     * Gson binds the is_event_ended key here through SerializedName, not through the field name,
     * so renaming the field keeps the mapping.
     */
    @SerializedName("is_event_ended")
    @Expose
    private Boolean isEventEnded;

    @SerializedName("author")
    @Expose
    private Author author;

    /**
     * A Boolean wrapper that is null when absent, so unboxing it without a check throws.
     */
    @SerializedName("in_favorites")
    @Expose
    private Boolean inFavorites;

    /**
     * Resolves to getpost.Filter, the one holding sport type and tag lists, because both classes
     * share this package.
     */
    @SerializedName("filter")
    @Expose
    private Filter filter;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public Boolean getVideoAvailable() {
        return videoAvailable;
    }

    public void setVideoAvailable(Boolean videoAvailable) {
        this.videoAvailable = videoAvailable;
    }

    public Integer getModerationStatus() {
        return moderationStatus;
    }

    public void setModerationStatus(Integer moderationStatus) {
        this.moderationStatus = moderationStatus;
    }

    public Boolean getIsEventEnded() {
        return isEventEnded;
    }

    public void setIsEventEnded(Boolean isEventEnded) {
        this.isEventEnded = isEventEnded;
    }

    public Author getAuthor() {
        return author;
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    public Boolean getInFavorites() {
        return inFavorites;
    }

    public void setInFavorites(Boolean inFavorites) {
        this.inFavorites = inFavorites;
    }

    public Filter getFilter() {
        return filter;
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
    }
}

/*
 * Holds what is shown for one detailed tip: an id, picture and avatar strings, title and content,
 * author and subscription details, moderation and favorite state, and a nested FilterData. It
 * implements Serializable, so Java serialization writes every non-static field, filterData
 * included, and that succeeds only because FilterData implements it too. Every field uses a boxed
 * type, so each is null until set and unboxing an unset one throws NullPointerException.
 */
package ru.syvevo.rbforecasts.models.data.detailtip;

import java.io.Serializable;

public class DetailTipData implements Serializable {

    private Integer id;
    private String picture;
    private String avatar;
    private String initials;
    private String title;
    private Boolean isEventEnded;
    private String source;
    private String uri;
    private String video;
    private Boolean videoAvailable;

    /**
     * Nothing here limits it to the constants below; any Integer or null can be stored, and an ==
     * test against those ints unboxes it and throws while it is null.
     */
    private Integer moderationStatus;
    private Integer authorId;
    private String authorFullname;
    private Boolean subscriptionStatus;
    private String content;
    private Boolean inFavorites;

    /**
     * Serialized along with this object, so its lists must be serializable at runtime too.
     */
    private FilterData filterData;

    // константы статуса модерации
    public static final int NONE_MODER = 0;
    public static final int FAILED_MODER = 1;
    public static final int ON_CONSIDER_MODER = 2;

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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getInitials() {
        return initials;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Boolean isEventEnded() {
        return isEventEnded;
    }

    public void setEventEnded(Boolean eventEnded) {
        isEventEnded = eventEnded;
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

    public Integer getAuthorId() {
        return authorId;
    }

    public void setAuthorId(Integer authorId) {
        this.authorId = authorId;
    }

    public String getAuthorFullname() {
        return authorFullname;
    }

    public void setAuthorFullname(String authorFullname) {
        this.authorFullname = authorFullname;
    }

    public Boolean getSubscriptionStatus() {
        return subscriptionStatus;
    }

    public void setSubscriptionStatus(Boolean subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public FilterData getFilterData() {
        return filterData;
    }

    public void setFilterData(FilterData filterData) {
        this.filterData = filterData;
    }

    /**
     * The parameter uses the snake_case name in_favorites while the field is camelCase; the setter
     * stores it unchanged.
     */
    public void setInFavorites(Boolean in_favorites) {
        this.inFavorites = in_favorites;
    }

    public Boolean getInFavorites() {
        return inFavorites;
    }
}

/*
 * Holds one ranked tipster entry: id, full name, two avatar images, initials, a place number and a
 * stats object, each read and written through a plain getter and setter.
 */
package ru.syvevo.rbforecasts.models.data.tipster;

public class TopTipsterData {

    private Integer id;
    private String fullName;
    private String avatarThumbnail;
    private String avatarFull;
    private String initials;
    /**
     * place is a boxed Integer and is null until setPlace runs; nothing here ties it to id or
     * checks that two entries have different places.
     */
    private Integer place;

    /**
     * stats is kept by reference, so changes made through the object returned by getStats are seen
     * by every holder of it.
     */
    private TopTipsterStats stats;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getAvatarThumbnail() {
        return avatarThumbnail;
    }

    public void setAvatarThumbnail(String avatarThumbnail) {
        this.avatarThumbnail = avatarThumbnail;
    }

    public String getAvatarFull() {
        return avatarFull;
    }

    public void setAvatarFull(String avatarFull) {
        this.avatarFull = avatarFull;
    }

    public String getInitials() {
        return initials;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }

    public TopTipsterStats getStats() {
        return stats;
    }

    public void setStats(TopTipsterStats stats) {
        this.stats = stats;
    }

    public Integer getPlace() {
        return place;
    }

    public void setPlace(Integer place) {
        this.place = place;
    }
}

/*
 * Groups the sport types and tags attached to a post. Gson parses each JSON array into a list of
 * this package's SportType or Tag objects.
 */
package ru.syvevo.rbforecasts.models.requests.getpost;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class Filter {

    /**
     * Stays null when the array is absent, while an empty JSON array gives an empty list. Callers
     * have to handle both.
     */
    @SerializedName("sport_types")
    @Expose
    private List<SportType> sportTypes;

    @SerializedName("tags")
    @Expose
    private List<Tag> tags;

    public List<SportType> getSportTypes() {
        return sportTypes;
    }

    public void setSportTypes(List<SportType> sportTypes) {
        this.sportTypes = sportTypes;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }
}

/*
 * Holds an item's creation date, title and id as Gson reads them from JSON. creation_date stays
 * raw text, and id is a boxed Integer that is null when its key is missing and fails the parse on
 * non-numeric text.
 */
package ru.syvevo.rbforecasts.models.requests.getinsides;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class Inside {

    @SerializedName("creation_date")
    @Expose
    private String creationDate;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("id")
    @Expose
    private Integer id;

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}

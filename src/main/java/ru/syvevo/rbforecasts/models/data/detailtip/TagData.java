/*
 * Gson model of a tag's id and name that also implements Serializable; with no serialVersionUID
 * declared, Java derives one from the class, so a stored copy fails to load after the class
 * changes.
 */
package ru.syvevo.rbforecasts.models.data.detailtip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class TagData implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("name")
    @Expose
    private String name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

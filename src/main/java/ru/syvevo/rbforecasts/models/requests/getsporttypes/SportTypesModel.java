/*
 * One sport type from a sport types list as Gson reads it: id, name, icon, an integer parent and a
 * list of query ids. The class only stores these, and any key absent from the JSON leaves its
 * field null.
 */
package ru.syvevo.rbforecasts.models.requests.getsporttypes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class SportTypesModel {

    /**
     * Another integer id as sent. Nothing here checks that it matches the id of any entry.
     */
    @SerializedName("parent")
    @Expose
    private Integer parent;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("icon")
    @Expose
    private String icon;

    /**
     * Declared as ArrayList rather than List, so Gson creates an ArrayList here. It is null if the
     * key is missing.
     */
    @SerializedName("query_ids")
    @Expose
    private ArrayList<Integer> queryIds;

    @SerializedName("id")
    @Expose
    private Integer id;

    public Integer getParent() {
        return parent;
    }

    public void setParent(Integer parent) {
        this.parent = parent;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Hands out the stored list itself, not a copy, so edits by the caller change this object.
     */
    public ArrayList<Integer> getQueryIds() {
        return queryIds;
    }

    public void setQueryIds(ArrayList<Integer> queryIds) {
        this.queryIds = queryIds;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}

/*
 * Serializable Gson model of a tip to be sent, grouping its bets with text and thumbnail fields;
 * the thumbnail can be held as a Drawable, a File or an Integer id.
 */
package ru.syvevo.rbforecasts.models.data.sent.addtip;

import java.io.Serializable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import android.graphics.drawable.Drawable;
import java.io.File;
import java.util.List;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class TipData implements Serializable {

    @SerializedName("bet_list")
    @Expose
    private List<Bet> betList;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("content")
    @Expose
    private String content;

    /**
     * transient makes both Gson with its default settings and Java serialization skip this field
     * despite its annotations, so the Drawable is null after any round trip and has to be set
     * again in memory.
     */
    @SerializedName("thumbnail_drawable")
    @Expose
    private transient Drawable thumbnailDrawable;

    /**
     * File is Serializable, so this field survives Java serialization as a path, not as the file's
     * contents.
     */
    @SerializedName("thumbnail_file")
    @Expose
    private File thumbnailFile;

    /**
     * An Integer, so Gson with its default settings leaves out a null id when writing.
     */
    @SerializedName("thumbnail_id")
    @Expose
    private Integer thumbnailId;

    public List<Bet> getBetList() {
        return betList;
    }

    public void setBetList(List<Bet> betList) {
        this.betList = betList;
    }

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

    public Drawable getThumbnailDrawable() {
        return thumbnailDrawable;
    }

    public void setThumbnailDrawable(Drawable thumbnailDrawable) {
        this.thumbnailDrawable = thumbnailDrawable;
    }

    public File getThumbnailFile() {
        return thumbnailFile;
    }

    public void setThumbnailFile(File thumbnailFile) {
        this.thumbnailFile = thumbnailFile;
    }

    public Integer getThumbnailId() {
        return thumbnailId;
    }

    public void setThumbnailId(Integer thumbnailId) {
        this.thumbnailId = thumbnailId;
    }
}

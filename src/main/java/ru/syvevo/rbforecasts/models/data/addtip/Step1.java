/*
 * Holds the contents of one step as five Gson-mapped strings, each serialized under its own field
 * name and marked @Expose so it survives an exposure-only Gson. The counters and ivImage are text
 * like the other fields, and nothing here checks lengths or formats; any counting or parsing is
 * left to the code that fills or reads them.
 */
package ru.syvevo.rbforecasts.models.data.addtip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Step1 {

    @SerializedName("tietTitle")
    @Expose
    private String tietTitle;
    /**
     * Stored as a String, not a number, so the counter keeps whatever text the caller sets.
     */
    @SerializedName("tvTitleCounter")
    @Expose
    private String tvTitleCounter;
    @SerializedName("tietText")
    @Expose
    private String tietText;
    @SerializedName("tvTextCounter")
    @Expose
    private String tvTextCounter;
    @SerializedName("ivImage")
    @Expose
    private String ivImage;

    public String getTietTitle() {
        return tietTitle;
    }

    public void setTietTitle(String tietTitle) {
        this.tietTitle = tietTitle;
    }

    public String getTvTitleCounter() {
        return tvTitleCounter;
    }

    public void setTvTitleCounter(String tvTitleCounter) {
        this.tvTitleCounter = tvTitleCounter;
    }

    public String getTietText() {
        return tietText;
    }

    public void setTietText(String tietText) {
        this.tietText = tietText;
    }

    public String getTvTextCounter() {
        return tvTextCounter;
    }

    public void setTvTextCounter(String tvTextCounter) {
        this.tvTextCounter = tvTextCounter;
    }

    public String getIvImage() {
        return ivImage;
    }

    public void setIvImage(String ivImage) {
        this.ivImage = ivImage;
    }
}

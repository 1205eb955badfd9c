/*
 * Holds three Boolean capability flags of the current user, which Gson reads from the level0, read
 * and subscriber keys. Each is null when its key is missing, so a check such as if (getRead())
 * then throws; a quoted "true" reads as true and other text as false.
 */
package ru.syvevo.rbforecasts.models.requests.getcurrentuserinfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class Capabilities {

    @SerializedName("level0")
    @Expose
    private Boolean level0;

    @SerializedName("read")
    @Expose
    private Boolean read;

    @SerializedName("subscriber")
    @Expose
    private Boolean subscriber;

    public Boolean getLevel0() {
        return level0;
    }

    public void setLevel0(Boolean level0) {
        this.level0 = level0;
    }

    public Boolean getRead() {
        return read;
    }

    public void setRead(Boolean read) {
        this.read = read;
    }

    public Boolean getSubscriber() {
        return subscriber;
    }

    public void setSubscriber(Boolean subscriber) {
        this.subscriber = subscriber;
    }
}

/*
 * Gson model for a JSON object with one "subscriber" flag. The Boolean stays null when the key is
 * absent from the input.
 */
package ru.syvevo.rbforecasts.models.requests.registeruser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExtraCapabilities {

    @SerializedName("subscriber")
    @Expose
    private Boolean subscriber;

    public Boolean getSubscriber() {
        return subscriber;
    }

    public void setSubscriber(Boolean subscriber) {
        this.subscriber = subscriber;
    }
}

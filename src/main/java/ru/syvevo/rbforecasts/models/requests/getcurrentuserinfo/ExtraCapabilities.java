/*
 * Gson model with one boxed flag, subscriber, which is null when the key is absent, so unboxing it
 * then throws.
 */
package ru.syvevo.rbforecasts.models.requests.getcurrentuserinfo;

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

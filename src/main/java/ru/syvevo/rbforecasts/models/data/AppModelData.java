package ru.syvevo.rbforecasts.models.data;

import com.google.gson.JsonObject;

/**
 * Result holder. Data and extra are untyped, so callers must cast them, and nothing stops data and
 * errorJson both being set.
 */
public class AppModelData {

    private Object data;
    private JsonObject errorJson;
    private Object extra;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public JsonObject getErrorJson() {
        return errorJson;
    }

    public void setErrorJson(JsonObject errorJson) {
        this.errorJson = errorJson;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }
}

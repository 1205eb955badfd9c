/*
 * Wraps one result of generic type T with an optional Gson JsonObject of error content and an
 * untyped extra value; the three are set independently and each stays null until its setter runs.
 */
package ru.syvevo.rbforecasts.models.data;

import com.google.gson.JsonObject;

public class AppModelData<T> {

    private T data;
    private JsonObject errorJson;
    private Object extra;

    public T getData() {
        return data;
    }

    public void setData(T data) {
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

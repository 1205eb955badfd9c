/*
 * Wraps two nested parts of a JSON reply. The raw_response object is read into RawResponse with a
 * user id and email, and the response object into Response with name, birth date and location.
 * Either field is null when its key is absent.
 */
package ru.syvevo.rbforecasts.models.data.social.vk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class VkontakteOAuthData {

    @SerializedName("raw_response")
    @Expose
    private RawResponse rawResponse;

    @SerializedName("response")
    @Expose
    private Response response;

    public RawResponse getRawResponse() {
        return rawResponse;
    }

    public void setRawResponse(RawResponse rawResponse) {
        this.rawResponse = rawResponse;
    }

    public Response getResponse() {
        return response;
    }

    public void setResponse(Response response) {
        this.response = response;
    }
}

package ru.syvevo.rbforecasts.models.requests.requestpasswordreset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class RequestPasswordResetModel {
}

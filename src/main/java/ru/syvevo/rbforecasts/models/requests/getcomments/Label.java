/*
 * Has no fields, so Gson drops any content of that JSON object.
 */
package ru.syvevo.rbforecasts.models.requests.getcomments;

public class Label {
}

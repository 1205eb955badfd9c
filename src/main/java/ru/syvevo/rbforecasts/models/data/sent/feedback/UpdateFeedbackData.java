/*
 * Write-only request body for editing a feedback. Its setters fill the text and the extra rating,
 * which Gson names "content" and "additional_ratings". Fields that were never set stay null.
 */
package ru.syvevo.rbforecasts.models.data.sent.feedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ru.syvevo.rbforecasts.models.requests.getfeedbacks.AdditionalRating;

public class UpdateFeedbackData {

    // Содержимое отзыва
    @SerializedName("content")
    @Expose
    private String content;

    // Дополнительный рейтинг
    @SerializedName("additional_ratings")
    @Expose
    private AdditionalRating additionalRating;

    // Setters
    public void setContent(String content) {
        this.content = content;
    }

    public void setAdditionalRating(AdditionalRating additionalRating) {
        this.additionalRating = additionalRating;
    }
}

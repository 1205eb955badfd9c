/*
 * Gson model for vote data: a count of votes, the counts for and against, and whether the user has
 * voted. Each field maps to a snake_case JSON key through @SerializedName.
 */
package ru.syvevo.rbforecasts.models.requests.voteforbet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Vote {

    /**
     * The counts are boxed Integers, so a key missing from the JSON deserializes to null rather
     * than 0. Check for null before unboxing.
     */
    @SerializedName("voted")
    @Expose
    private Integer voted;

    @SerializedName("voted_for")
    @Expose
    private Integer votedFor;

    @SerializedName("voted_against")
    @Expose
    private Integer votedAgainst;

    /**
     * The JSON key is "is_voted", and the accessors are named getIsVoted and setIsVoted.
     */
    @SerializedName("is_voted")
    @Expose
    private Boolean isVoted;

    public Integer getVoted() {
        return voted;
    }

    public void setVoted(Integer voted) {
        this.voted = voted;
    }

    public Integer getVotedFor() {
        return votedFor;
    }

    public void setVotedFor(Integer votedFor) {
        this.votedFor = votedFor;
    }

    public Integer getVotedAgainst() {
        return votedAgainst;
    }

    public void setVotedAgainst(Integer votedAgainst) {
        this.votedAgainst = votedAgainst;
    }

    public Boolean getIsVoted() {
        return isVoted;
    }

    public void setIsVoted(Boolean isVoted) {
        this.isVoted = isVoted;
    }
}

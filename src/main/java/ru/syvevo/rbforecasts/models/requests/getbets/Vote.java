/*
 * Gson model of vote data: @SerializedName binds each snake_case JSON key to a camelCase field,
 * and @Expose keeps the field when Gson includes only exposed fields. Every field is a boxed
 * Integer left null when its key is missing.
 */
package ru.syvevo.rbforecasts.models.requests.getbets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Vote {
    @SerializedName("voted")
    @Expose
    private Integer voted;
    @SerializedName("voted_for")
    @Expose
    private Integer votedFor;
    @SerializedName("voted_against")
    @Expose
    private Integer votedAgainst;
    @SerializedName("vote_type")
    @Expose
    private Integer voteType;
    /**
     * An Integer, not a Boolean, so the JSON value for is_voted must be numeric for Gson to parse
     * it.
     */
    @SerializedName("is_voted")
    @Expose
    private Integer isVoted;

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

    public Integer getVoteType() {
        return voteType;
    }

    public void setVoteType(Integer voteType) {
        this.voteType = voteType;
    }

    public Integer getIsVoted() {
        return isVoted;
    }

    public void setIsVoted(Integer isVoted) {
        this.isVoted = isVoted;
    }
}

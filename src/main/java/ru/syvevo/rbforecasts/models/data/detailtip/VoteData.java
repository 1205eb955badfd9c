/*
 * Holds the vote state of one item: three vote texts stored as strings, a Boolean voted flag, the
 * vote type and a resource id, all null until set.
 */
package ru.syvevo.rbforecasts.models.data.detailtip;

public class VoteData {
    /**
     * Paired by name with votedType, which is boxed, so an == test against these ints unboxes it
     * and throws while it is null.
     */
    public static int TYPE_AGAINST = 0;
    public static int TYPE_FOR = 1;

    private String voted;
    private String votedFor;
    private String votedAgainst;
    private Boolean isVoted;
    private Integer votedType;
    private Integer votedResId;

    public String getVoted() {
        return voted;
    }

    public void setVoted(String voted) {
        this.voted = voted;
    }

    public String getVotedFor() {
        return votedFor;
    }

    public void setVotedFor(String votedFor) {
        this.votedFor = votedFor;
    }

    public String getVotedAgainst() {
        return votedAgainst;
    }

    public void setVotedAgainst(String votedAgainst) {
        this.votedAgainst = votedAgainst;
    }

    /**
     * Returns the boxed field unchanged, so it can be null; its setter is setIsVoted, not
     * setVoted.
     */
    public Boolean isVoted() {
        return isVoted;
    }

    public void setIsVoted(Boolean isVoted) {
        this.isVoted = isVoted;
    }

    public Integer getVotedType() { return votedType; }

    public void setVotedType(Integer votedType) { this.votedType = votedType; }

    public Integer getVotedResId() { return votedResId; }

    public void setVotedResId(Integer votedResId) { this.votedResId = votedResId; }
}

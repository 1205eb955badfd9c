/*
 * Decodes a block whose JSON shape depends on its "type" tag. Gson first stores "block" as an
 * untyped Object, and each typed getter turns it back into a JSON tree and converts that into the
 * form the tag selects. The two typed results are transient caches, and a successful conversion to
 * one clears the other.
 */
package ru.syvevo.rbforecasts.models.requests.getposts;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class AdditionalBlock {

    public static final String TOP_BOOKMAKERS = "top_bookmakers";
    public static final String BONUS = "bonus";

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("block")
    @Expose
    private Object block = null;

    /**
     * transient keeps both caches out of Gson serialization and deserialization.
     */
    private transient List<TopBookmakersBlock> topBookmakersBlockList;

    private transient BonusBlock bonusBlock;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private Object getBlock() {
        return block;
    }

    private void setBlock(Object block) {
        this.block = block;
    }

    public List<TopBookmakersBlock> getTopBookmakersBlockList() {
        Gson gson = new Gson();
        JsonElement jsonElement = gson.toJsonTree(block);

        // type must be non-null here. For "top_bookmakers", a JSON array of two objects becomes a
        // two-element list; any other tag returns whatever was cached or set before.
        if(type.equals(TOP_BOOKMAKERS)){
            topBookmakersBlockList = gson.fromJson(jsonElement, new TypeToken<List<TopBookmakersBlock>>(){}.getType());
            setBonusBlock(null);
        }
        return topBookmakersBlockList;
    }


    public void setTopBookmakersBlockList(List<TopBookmakersBlock> topBookmakersBlockList) {
        this.topBookmakersBlockList = topBookmakersBlockList;
    }

    public BonusBlock getBonusBlock() {
        Gson gson = new Gson();
        JsonElement jsonElement = gson.toJsonTree(block);

        // Same pattern for "bonus": the tree is read as a single object, and the list cache is
        // cleared.
        if(type.equals(BONUS)) {
            bonusBlock = gson.fromJson(jsonElement, new TypeToken<BonusBlock>(){}.getType());
            setTopBookmakersBlockList(null);
        }
        return bonusBlock;
    }

    public void setBonusBlock(BonusBlock bonusBlock) {
        this.bonusBlock = bonusBlock;
    }

}

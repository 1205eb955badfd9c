/*
 * Pairs a sport-type list with a tag list, both null until set.
 */
package ru.syvevo.rbforecasts.models.data.detailtip;

import java.io.Serializable;
import java.util.List;

public class FilterData implements Serializable {

    /**
     * Declared as List, which is not itself Serializable, so serializing this object works only
     * when the assigned list and its elements are.
     */
    private List<SportTypeData> sportTypesData = null;
    private List<TagData> tagsData = null;

    public List<SportTypeData> getSportTypesData() {
        return sportTypesData;
    }

    public void setSportTypesData(List<SportTypeData> sportTypesData) {
        this.sportTypesData = sportTypesData;
    }

    public List<TagData> getTagsData() {
        return tagsData;
    }

    public void setTagsData(List<TagData> tagsData) {
        this.tagsData = tagsData;
    }
}

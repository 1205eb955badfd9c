/*
 * Pairs one SportTypesModel, stored as parent, with a list stored as child. Both are plain
 * references set and read through accessors, and the list stays null until setChild is called.
 */
package ru.syvevo.rbforecasts.models.data.sporttypes;

import java.util.ArrayList;

import ru.syvevo.rbforecasts.models.requests.getsporttypes.SportTypesModel;

public class SportTypesData {

    private SportTypesModel parent;

    private ArrayList<SportTypesModel> child;

    public SportTypesModel getParent() {
        return parent;
    }

    public void setParent(SportTypesModel parent) {
        this.parent = parent;
    }

    public ArrayList<SportTypesModel> getChild() {
        return child;
    }

    public void setChild(ArrayList<SportTypesModel> child) {
        this.child = child;
    }
}

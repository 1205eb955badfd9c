/*
 * Holds a screen title and a list of sport types so screens can share them, and the query fragment
 * reads both once when it is created.
 */
package ru.syvevo.rbforecasts.fragments.sporttype;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import ru.syvevo.rbforecasts.models.requests.getsporttypes.SportTypesModel;

public class QueryViewModel extends ViewModel {
    private final MutableLiveData<String> titleLiveData;
    private final MutableLiveData<List<SportTypesModel>> queryLiveData;

    public QueryViewModel() {
        super();
        titleLiveData = new MutableLiveData<>();
        queryLiveData = new MutableLiveData<>();
    }

    public void seTitle(String title) {
        // LiveData.setValue must be called on the main thread.
        titleLiveData.setValue(title);
    }

    public String getTitle() {
        return titleLiveData.getValue();
    }

    public void setQuery(List<SportTypesModel> query) {
        queryLiveData.setValue(query);
    }

    public List<SportTypesModel> getQuery() {
        // Returns null until setQuery has run.
        return queryLiveData.getValue();
    }
}

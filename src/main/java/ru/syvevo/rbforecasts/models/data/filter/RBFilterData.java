package ru.syvevo.rbforecasts.models.data.filter;

import java.util.ArrayList;

/**
 * Holds one selected filter and a list of enabled sources. The list has no duplicates as long as
 * it is filled only through addSource.
 */
public class RBFilterData {

    // Выбранный фильтр
    private String filter;
    // Список включенных источников (объектов)
    private ArrayList<String> sourceList = new ArrayList<>();

    // Возможные фильтры
    public static final String FILTER_TODAY = "today"; // сегодня
    public static final String FILTER_TOMORROW = "tomorrow"; // завтра

    // Возможные источники
    public static final String SOURCE_EXPERTS = "experts"; // Эксперты
    public static final String SOURCE_HANDICAPPERS = "handicappers"; // Хэндикапперы
    public static final String SOURCE_HANDICAPPERS_TRUSTED = "handicappers-trusted"; // Доверенные хэндикапперы
    public static final String SOURCE_EDITORS = "editors"; // Сотрудники
    public static final String SOURCE_PARTNERS = "partners"; // Партнеры

    // Возможные фильтры
    public static final String FILTER_NEW = "new"; // новые
    public static final String FILTER_ACTUAL = "actual"; // актуальные
    public static final String FILTER_POPULAR = "popular"; // популярные

    // Добавляем источник, если его ещё нет в списке
    public void addSource(String source) {
        // contains compares with equals, so adding an equal string again changes nothing. A null
        // source is kept at most once as well.
        if (sourceList.contains(source)) {
            return;
        }
        sourceList.add(source);
    }

    // Включен ли источник
    public boolean containsSource(String source) {
        if (sourceList.contains(source)) {
            return true;
        }
        return false;
    }

    // Удаляем источник
    public void removeSource(String source) {
        // Removes only the first equal entry. Because addSource never adds a second copy, that is
        // normally the only one.
        sourceList.remove(source);
    }

    // Удаляем все источники
    public void clearSources() {
        sourceList.clear();
    }

    // Возвращаем все источники
    public ArrayList<String> getSources() {
        // Returns the live list, not a copy. Edits made through it skip the duplicate check in
        // addSource.
        return sourceList;
    }

    // Возвращаем размер списка источников
    public int getSourcesSize() {
        return sourceList.size();
    }

    public void setFilter(String filter) {
        // Accepts any string, null included. Nothing compares it with the FILTER_ constants.
        this.filter = filter;
    }

    public String getFilter() {
        return filter;
    }

}

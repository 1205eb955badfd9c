/*
 * Holds shared constants: two toolbar sizes and the popular query type.
 */
package ru.syvevo.rbforecasts.utils;

public class RBConstants {
    public static final int TOOLBAR_NORMAL_SIZE = 56;
    public static final int TOOLBAR_BIG_SIZE = 72;

    public static final String QUERY_TYPE_POPULAR = "popular";
}

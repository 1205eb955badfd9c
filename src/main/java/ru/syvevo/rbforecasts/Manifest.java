/*
 * Exposes a single permission name string as a constant, nested under a permission class.
 */
package ru.syvevo.rbforecasts;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="ru.syvevo.rbforecasts.permission.C2D_MESSAGE";
    }
}

/*
 * Single-method callback for handling a back press.
 */
package ru.syvevo.rbforecasts.custom;

public interface OnBackPressedListener {
    void onBackPressed();
}

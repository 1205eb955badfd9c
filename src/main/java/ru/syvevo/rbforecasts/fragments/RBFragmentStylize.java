/*
 * Contract for fragments that toggle between normal and error screen styling, tracking an error
 * code.
 */
package ru.syvevo.rbforecasts.fragments;

public interface RBFragmentStylize {

    void selectState(int state);

    void adjustNormalState();

    void adjustErrorState(int typeError);

    int getTypeError();

    void setTypeError(int typeError);

    void eventViewScreenLogAnalytics();
}

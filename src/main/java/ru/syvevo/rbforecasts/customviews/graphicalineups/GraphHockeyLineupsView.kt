/*
 * Declares GraphHockeyLineupsView as a class with no body, fields or methods.
 */
package ru.syvevo.rbforecasts.customviews.graphicalineups

class GraphHockeyLineupsView

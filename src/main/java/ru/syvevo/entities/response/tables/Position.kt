/*
 * Declares an empty open class with no members that other classes may extend.
 */
package ru.syvevo.entities.response.tables

open class Position

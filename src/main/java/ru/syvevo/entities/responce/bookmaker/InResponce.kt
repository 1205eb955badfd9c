/*
 * One element of the "in" list, carrying an optional min.
 */
package ru.syvevo.entities.responce.bookmaker

data class InResponce(val min: Int?)

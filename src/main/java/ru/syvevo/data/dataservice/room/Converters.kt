/*
 * Empty class that AppDatabase registers as its type converter holder; it defines no conversions.
 */
package ru.syvevo.data.dataservice.room

class Converters

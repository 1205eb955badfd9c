/*
 * Room database with one table, OwnerUserData, at schema version 8 with no schema export, reached
 * through TestDao.
 */
package ru.syvevo.data.dataservice.room

import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import ru.syvevo.data.model.room.OwnerUserData

@androidx.room.Database(entities = [OwnerUserData::class], version = 8, exportSchema = false)
@TypeConverters(value = [Converters::class])
abstract class AppDatabase : RoomDatabase() {
    abstract fun testDao(): TestDao
}

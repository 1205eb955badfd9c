package ru.syvevo.data.dataservice.room

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

/**
 * Write methods shared by DAOs. Both inserts and the update replace a conflicting row instead of
 * failing.
 */
interface BaseDao<T> {

    // insert a single item
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: T)

    // insert a list of items
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: List<T>)

    // update an item
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(data: T)

    // delete an item
    @Delete
    fun delete(data: T)

}

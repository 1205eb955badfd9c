/*
 * Room DAO for OwnerUserData that inherits the base writes and adds a one-row read, which yields
 * null when the table is empty.
 */
package ru.syvevo.data.dataservice.room

import androidx.room.Dao
import androidx.room.Query
import ru.syvevo.data.model.room.OwnerUserData

@Dao
interface TestDao : BaseDao<OwnerUserData> {

    @Query("SELECT * FROM owner_balance LIMIT 1")
    fun getOwnerData(): OwnerUserData?

}

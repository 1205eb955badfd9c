/*
 * Room entity storing a balance per owner id in the table owner_balance.
 */
package ru.syvevo.data.model.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = OwnerUserData.TABLE_NAME)
data class OwnerUserData(
    @PrimaryKey
    val id: Int,
    val balance: Int = 0
) {
    /**
     * These constants repeat the table and column names so queries can refer to them.
     */
    companion object {
        const val TABLE_NAME = "owner_balance"
        const val COLUMN_ID = "id"
        const val COLUMN_balance = "balance"
    }
}

/*
 * Room access to BankListTable: insert overwrites any row with the same id, so each id holds one
 * list.
 */
package com.miretia.solution.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.miretia.solution.data.database.entity.bankList.StaticDataList

@Dao
interface StaticDataListDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(staticDataList: StaticDataList)

    /**
     * Emits null while no row has this id.
     */
    @Query("SELECT * FROM BankListTable where id = :id")
    fun getBankList(id: Int): LiveData<StaticDataList?>
}

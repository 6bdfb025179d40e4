package com.miretia.solution.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.miretia.solution.data.database.converters.BankListConverter
import com.miretia.solution.data.database.dao.StaticDataListDao
import com.miretia.solution.data.database.entity.bankList.StaticDataList

@Database(entities = [StaticDataList::class], version = 1, exportSchema = false)
@TypeConverters(BankListConverter::class)
abstract class MyDatabase : RoomDatabase() {
    abstract fun BankListDao(): StaticDataListDao

    companion object {
        @Volatile
        private var INSTANCE: MyDatabase? = null

        /**
         * One database per process, so every DAO shares the same invalidation tracker and a list
         * inserted through one DAO reaches the LiveData of another.
         */
        fun getInstance(context: Context): MyDatabase {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    MyDatabase::class.java,
                    "my_database"
                ).build().also { INSTANCE = it }
            }
        }
    }
}

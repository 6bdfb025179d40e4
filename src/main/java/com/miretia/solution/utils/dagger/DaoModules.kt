/*
 * Supplies StaticDataListDao by asking the injected MyDatabase for its BankListDao; being
 * unscoped, it runs on every request.
 */
package com.miretia.solution.utils.dagger

import com.miretia.solution.data.database.MyDatabase
import com.miretia.solution.data.database.dao.StaticDataListDao
import dagger.Module
import dagger.Provides

@Module
class DaoModules {
    @Provides
    fun provideBankListDao(database: MyDatabase): StaticDataListDao {
        return database.BankListDao()
    }

}

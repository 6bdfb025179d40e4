package com.miretia.solution.data

import com.miretia.solution.BackendTest
import com.miretia.solution.MyApplication
import com.miretia.solution.activity.searchCustomer.SearchCustomerViewModel
import com.miretia.solution.activity.searchCustomer.branchModel.StaticData
import com.miretia.solution.data.database.MyDatabase
import com.miretia.solution.data.database.entity.bankList.StaticDataList
import com.miretia.solution.data.repositories.moneyTransferRepo.StaticDataType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test

/**
 * The Dagger graph MyApplication builds gives SearchCustomerViewModel a repository over the Room
 * cache: a static list stored through the DAO reaches the view model's LiveData, as the money
 * transfer form's spinners get their lists.
 */
class StaticDataCacheTest : BackendTest() {
    @Test
    fun staticListStoredThroughTheDaoReachesTheViewModel() {
        val viewModel = (app as MyApplication).applicationComponent.getMap()[SearchCustomerViewModel::class.java] as SearchCustomerViewModel
        var genders: StaticDataList? = null
        viewModel.genderList.observeForever { genders = it }

        val stored = StaticDataList(StaticDataType.GENDER_LIST.id, arrayListOf(StaticData(0, "Select Gender"), StaticData(7, "Female")))
        runBlocking { MyDatabase.getInstance(app).BankListDao().insert(stored) }

        waitFor { genders == stored }
    }

    /** The database is one per process: leave its cache empty for the next test. */
    @After
    fun clearCache() = runBlocking(Dispatchers.IO) { MyDatabase.getInstance(app).clearAllTables() }
}

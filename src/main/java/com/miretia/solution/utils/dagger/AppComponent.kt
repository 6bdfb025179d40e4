/*
 * Dagger root component built from the network, database, ViewModel and DAO modules; its factory
 * binds the given Context so every provider that asks for Context receives it.
 */
package com.miretia.solution.utils.dagger

import android.content.Context
import androidx.lifecycle.ViewModel
import com.miretia.solution.activity.searchCustomer.SearchCustomer
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        NetworkModule::class,
        DatabaseModule::class,
        ViewModelBuilder::class,
        DaoModules::class
    ]
)
interface AppComponent {

    fun getMap(): MutableMap<Class<*>, ViewModel>

    @Component.Factory
    interface Factory {
        fun create(@BindsInstance context: Context): AppComponent
    }

        fun injectSearchCustomer(searchCustomer: SearchCustomer)

}

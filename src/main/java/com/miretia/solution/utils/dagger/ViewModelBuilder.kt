/*
 * Adds SearchCustomerViewModel to the multibound ViewModel map under its class key, the map that
 * AppComponent.getMap and ViewModelFactory receive.
 */
package com.miretia.solution.utils.dagger

import androidx.lifecycle.ViewModel
import com.miretia.solution.activity.searchCustomer.SearchCustomerViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelBuilder {
    @Binds
    @ClassKey(SearchCustomerViewModel::class)
    @IntoMap
    abstract fun bindSearchCustomerViewModel(searchCustomerViewModel: SearchCustomerViewModel): ViewModel
}

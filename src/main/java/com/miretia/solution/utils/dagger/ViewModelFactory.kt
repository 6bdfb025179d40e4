/*
 * Gives ViewModelProvider the instance Dagger placed in the class-keyed map instead of
 * constructing one.
 */
package com.miretia.solution.utils.dagger

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

class ViewModelFactory @Inject constructor(
    private val map: @JvmSuppressWildcards Map<Class<*>, ViewModel>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return map[modelClass] as T
    }

}

/*
 * Adapts a lambda taking a nullable value into a LiveData Observer, passing each change to it,
 * with equality and hashing based on that lambda.
 */
package com.miretia.solution.activity.searchCustomer

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class SearchCustomerObserverAdapter<T>(private val function: (T?) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) = function(value)
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Any observer that is also a FunctionAdapter compares by its delegate, so two adapters
        // around one lambda are equal.
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}

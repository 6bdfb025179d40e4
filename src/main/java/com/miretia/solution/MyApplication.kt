/*
 * Application that, after the base App setup, builds the Dagger AppComponent from itself and keeps
 * it in applicationComponent.
 */
package com.miretia.solution

import com.miretia.solution.Utilities.App
import com.miretia.solution.utils.dagger.AppComponent
import com.miretia.solution.utils.dagger.DaggerAppComponent

class MyApplication : App() {
    lateinit var applicationComponent: AppComponent
    override fun onCreate() {
        super.onCreate()
        applicationComponent = DaggerAppComponent.factory().create(this)
    }
}

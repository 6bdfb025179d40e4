package com.miretia.solution

import android.app.Application
import com.miretia.solution.utils.dagger.AppComponent
import com.miretia.solution.utils.dagger.DaggerAppComponent

class MyApplication : Application() {
    lateinit var applicationComponent: AppComponent
    override fun onCreate() {
        super.onCreate()
        // Built once per process here; reading applicationComponent before onCreate throws
        // UninitializedPropertyAccessException.
        applicationComponent = DaggerAppComponent.factory().create(this)
    }
}

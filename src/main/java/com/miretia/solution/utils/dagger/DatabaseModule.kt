/*
 * Provides MyDatabase through MyDatabase.getInstance with the component's Context; having no
 * scope, each injection calls getInstance again.
 */
package com.miretia.solution.utils.dagger

import android.content.Context
import com.miretia.solution.data.database.MyDatabase
import dagger.Module
import dagger.Provides

@Module
class DatabaseModule {
    @Provides
    fun provideDatabase(context: Context): MyDatabase {
        return MyDatabase.getInstance(context)
    }
}

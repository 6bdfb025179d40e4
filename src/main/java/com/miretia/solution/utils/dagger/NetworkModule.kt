/*
 * Provides a ConnectivityManager, the active network info, a Volley request queue and Gson;
 * including DatabaseModule adds its database binding to any component using this module.
 */
package com.miretia.solution.utils.dagger

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import dagger.Module
import dagger.Provides

@Module(includes = [DatabaseModule::class])
class NetworkModule {

    @Provides
    fun provideConnectivityManager(context: Context): ConnectivityManager {
        return context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    @Provides
    fun provideActiveNetworkInfo(connectivityManager: ConnectivityManager): NetworkInfo? {
        // Read at injection time, so it is a snapshot and is null when no network is active.
        return connectivityManager.activeNetworkInfo
    }


    private var requestQueue: RequestQueue? = null

    @Provides
    @Synchronized
    fun getVolleyRequestQueue(context: Context) : RequestQueue {
        // The first call creates the queue and keeps it in this module instance, and later calls
        // reuse it; @Synchronized stops two threads from creating separate queues.
        return requestQueue ?: Volley.newRequestQueue(context).also { requestQueue = it }
    }

    @Provides
    fun getGson() : Gson {
        // Each injection gets a new Gson instance.
        return Gson()
    }
}

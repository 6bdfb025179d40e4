/*
 * Supplies a NetworkInfo by passing a ConnectivityManager, fetched from its provider on each
 * get(), to NetworkModule.provideActiveNetworkInfo.
 */
package com.miretia.solution.utils.dagger;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkModule_ProvideActiveNetworkInfoFactory implements Factory<NetworkInfo> {
  private final NetworkModule module;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public NetworkModule_ProvideActiveNetworkInfoFactory(NetworkModule module,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    this.module = module;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public NetworkInfo get() {
    return provideActiveNetworkInfo(module, connectivityManagerProvider.get());
  }

  public static NetworkModule_ProvideActiveNetworkInfoFactory create(NetworkModule module,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new NetworkModule_ProvideActiveNetworkInfoFactory(module, connectivityManagerProvider);
  }

  /**
   * Unlike the other NetworkModule factories shown, no null check wraps this module call. A null
   * NetworkInfo from the module therefore reaches the caller unchanged, and callers must handle
   * null.
   */
  public static NetworkInfo provideActiveNetworkInfo(NetworkModule instance,
      ConnectivityManager connectivityManager) {
    return instance.provideActiveNetworkInfo(connectivityManager);
  }
}

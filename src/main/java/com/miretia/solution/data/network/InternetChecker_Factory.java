/*
 * Dagger factory for InternetChecker whose only dependency is a ConnectivityManager provider; get
 * resolves it and passes the manager to newInstance, which calls the constructor.
 */
package com.miretia.solution.data.network;

import android.net.ConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InternetChecker_Factory implements Factory<InternetChecker> {
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public InternetChecker_Factory(Provider<ConnectivityManager> connectivityManagerProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public InternetChecker get() {
    // The manager is fetched from the provider on every call, not once at construction.
    return newInstance(connectivityManagerProvider.get());
  }

  public static InternetChecker_Factory create(
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new InternetChecker_Factory(connectivityManagerProvider);
  }

  public static InternetChecker newInstance(ConnectivityManager connectivityManager) {
    return new InternetChecker(connectivityManager);
  }
}

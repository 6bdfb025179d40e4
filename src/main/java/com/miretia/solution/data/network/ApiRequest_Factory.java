/*
 * Dagger factory that builds ApiRequest from four providers: a Volley request queue, an internet
 * checker, shared preferences and an encryption manager. create wraps the providers, and get
 * resolves them and hands them to newInstance. newInstance does the actual construction, so it can
 * also be called directly with ready values.
 */
package com.miretia.solution.data.network;

import com.android.volley.RequestQueue;
import com.miretia.solution.utils.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiRequest_Factory implements Factory<ApiRequest> {
  // Kept as providers rather than values so that no dependency is resolved until get runs.
  private final Provider<RequestQueue> volleyRequestQueueProvider;

  private final Provider<InternetChecker> internetCheckerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<EncryptionManager> encryptionManagerProvider;

  public ApiRequest_Factory(Provider<RequestQueue> volleyRequestQueueProvider,
      Provider<InternetChecker> internetCheckerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EncryptionManager> encryptionManagerProvider) {
    this.volleyRequestQueueProvider = volleyRequestQueueProvider;
    this.internetCheckerProvider = internetCheckerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.encryptionManagerProvider = encryptionManagerProvider;
  }

  @Override
  public ApiRequest get() {
    // Each call asks every provider again and constructs a new ApiRequest, and the argument order
    // must match the ApiRequest constructor.
    return newInstance(volleyRequestQueueProvider.get(), internetCheckerProvider.get(), sharedPreferencesProvider.get(), encryptionManagerProvider.get());
  }

  public static ApiRequest_Factory create(
      Provider<RequestQueue> volleyRequestQueueProvider,
      Provider<InternetChecker> internetCheckerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EncryptionManager> encryptionManagerProvider) {
    return new ApiRequest_Factory(volleyRequestQueueProvider, internetCheckerProvider, sharedPreferencesProvider, encryptionManagerProvider);
  }

  // Bypasses the providers entirely, which lets callers or tests pass concrete dependencies.
  public static ApiRequest newInstance(RequestQueue volleyRequestQueue,
      InternetChecker internetChecker, SharedPreferences sharedPreferences,
      EncryptionManager encryptionManager) {
    return new ApiRequest(volleyRequestQueue, internetChecker, sharedPreferences, encryptionManager);
  }
}

/*
 * Supplies a Volley RequestQueue by passing a context to NetworkModule.getVolleyRequestQueue.
 * get() reads the context from its provider at call time, whereas the component calls the static
 * getVolleyRequestQueue directly with its stored context.
 */
package com.miretia.solution.utils.dagger;

import android.content.Context;

import com.android.volley.RequestQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_GetVolleyRequestQueueFactory implements Factory<RequestQueue> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_GetVolleyRequestQueueFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RequestQueue get() {
    return getVolleyRequestQueue(module, contextProvider.get());
  }

  public static NetworkModule_GetVolleyRequestQueueFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_GetVolleyRequestQueueFactory(module, contextProvider);
  }

  /**
   * A null queue from the module is rejected here with an exception rather than handed on to
   * ApiRequest.
   */
  public static RequestQueue getVolleyRequestQueue(NetworkModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.getVolleyRequestQueue(context));
  }
}

/*
 * Supplies a Gson from NetworkModule.getGson. get() calls the module on every request with no
 * caching here, and checkNotNullFromProvides turns a null return from the module into an
 * exception.
 */
package com.miretia.solution.utils.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_GetGsonFactory implements Factory<Gson> {
  private final NetworkModule module;

  public NetworkModule_GetGsonFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return getGson(module);
  }

  public static NetworkModule_GetGsonFactory create(NetworkModule module) {
    return new NetworkModule_GetGsonFactory(module);
  }

  public static Gson getGson(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getGson());
  }
}

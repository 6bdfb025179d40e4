/*
 * Creates SharedPreferences from a context: get() reads the context provider and calls
 * newInstance, which makes a new object on each call. The component wraps this factory in
 * DoubleCheck, so there it runs once.
 */
package com.miretia.solution.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferences_Factory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public SharedPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static SharedPreferences_Factory create(Provider<Context> contextProvider) {
    return new SharedPreferences_Factory(contextProvider);
  }

  public static SharedPreferences newInstance(Context context) {
    return new SharedPreferences(context);
  }
}

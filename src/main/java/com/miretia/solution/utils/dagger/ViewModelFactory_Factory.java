/*
 * Builds a ViewModelFactory around a class-to-ViewModel map. get() fetches the map from its
 * provider on every call and wraps it in a new factory, while the component constructs
 * ViewModelFactory directly from its own getMap.
 */
package com.miretia.solution.utils.dagger;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactory_Factory implements Factory<ViewModelFactory> {
  private final Provider<Map<Class<?>, ViewModel>> mapProvider;

  public ViewModelFactory_Factory(Provider<Map<Class<?>, ViewModel>> mapProvider) {
    this.mapProvider = mapProvider;
  }

  @Override
  public ViewModelFactory get() {
    return newInstance(mapProvider.get());
  }

  public static ViewModelFactory_Factory create(Provider<Map<Class<?>, ViewModel>> mapProvider) {
    return new ViewModelFactory_Factory(mapProvider);
  }

  public static ViewModelFactory newInstance(Map<Class<?>, ViewModel> map) {
    return new ViewModelFactory(map);
  }
}

/*
 * Fills the viewModelFactory field of a SearchCustomer with a ViewModelFactory taken from a
 * Provider. create or the constructor keeps the provider. Each injectMembers call asks the
 * provider for a value and writes it through injectViewModelFactory, which can also be called
 * directly when a factory is already at hand.
 */
package com.miretia.solution.activity.searchCustomer;

import com.miretia.solution.utils.dagger.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchCustomer_MembersInjector implements MembersInjector<SearchCustomer> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public SearchCustomer_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SearchCustomer> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new SearchCustomer_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SearchCustomer instance) {
    // The provider is asked on every call, so whether instances share one factory depends on how
    // the provider is bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.miretia.solution.activity.searchCustomer.SearchCustomer.viewModelFactory")
  public static void injectViewModelFactory(SearchCustomer instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

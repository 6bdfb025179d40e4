/*
 * Dagger factory that assembles MoneyTransferRepository from an ApiRequest provider and a
 * StaticDataListDao provider, joining the network layer to the local bank-list table. create
 * stores the providers, and get resolves both and passes them to newInstance.
 */
package com.miretia.solution.data.repositories.moneyTransferRepo;

import com.miretia.solution.data.database.dao.StaticDataListDao;
import com.miretia.solution.data.network.ApiRequest;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MoneyTransferRepository_Factory implements Factory<MoneyTransferRepository> {
  private final Provider<ApiRequest> apiRequestProvider;

  private final Provider<StaticDataListDao> staticDataListDaoProvider;

  public MoneyTransferRepository_Factory(Provider<ApiRequest> apiRequestProvider,
      Provider<StaticDataListDao> staticDataListDaoProvider) {
    this.apiRequestProvider = apiRequestProvider;
    this.staticDataListDaoProvider = staticDataListDaoProvider;
  }

  @Override
  public MoneyTransferRepository get() {
    // Both dependencies are resolved on each call, so every get builds a new repository around
    // whatever instances the providers return at that moment.
    return newInstance(apiRequestProvider.get(), staticDataListDaoProvider.get());
  }

  public static MoneyTransferRepository_Factory create(
      Provider<ApiRequest> apiRequestProvider,
      Provider<StaticDataListDao> staticDataListDaoProvider) {
    return new MoneyTransferRepository_Factory(apiRequestProvider, staticDataListDaoProvider);
  }

  public static MoneyTransferRepository newInstance(ApiRequest apiRequest,
      StaticDataListDao staticDataListDao) {
    return new MoneyTransferRepository(apiRequest, staticDataListDao);
  }
}

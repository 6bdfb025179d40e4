/*
 * Supplies a StaticDataListDao by handing a database to DaoModules.provideBankListDao. get() pulls
 * a database from the provider on every call, while the component skips the provider and calls the
 * static provideBankListDao directly with its own database.
 */
package com.miretia.solution.utils.dagger;

import com.miretia.solution.data.database.MyDatabase;
import com.miretia.solution.data.database.dao.StaticDataListDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModules_ProvideBankListDaoFactory implements Factory<StaticDataListDao> {
  private final DaoModules module;

  private final Provider<MyDatabase> databaseProvider;

  public DaoModules_ProvideBankListDaoFactory(DaoModules module,
      Provider<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public StaticDataListDao get() {
    return provideBankListDao(module, databaseProvider.get());
  }

  public static DaoModules_ProvideBankListDaoFactory create(DaoModules module,
      Provider<MyDatabase> databaseProvider) {
    return new DaoModules_ProvideBankListDaoFactory(module, databaseProvider);
  }

  /**
   * checkNotNullFromProvides throws if the module returns null, so callers never receive a null
   * DAO.
   */
  public static StaticDataListDao provideBankListDao(DaoModules instance, MyDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideBankListDao(database));
  }
}

/*
 * Dagger factory for MyDatabase. Its get() fetches a Context from contextProvider and hands it,
 * together with the module, to the static provideDatabase, which calls
 * DatabaseModule.provideDatabase and checks the result.
 */
package com.miretia.solution.utils.dagger;

import android.content.Context;

import com.miretia.solution.data.database.MyDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDatabaseFactory implements Factory<MyDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideDatabaseFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MyDatabase get() {
    // No caching happens here: each get() takes a fresh Context and calls the module again.
    return provideDatabase(module, contextProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(module, contextProvider);
  }

  public static MyDatabase provideDatabase(DatabaseModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(context));
  }
}

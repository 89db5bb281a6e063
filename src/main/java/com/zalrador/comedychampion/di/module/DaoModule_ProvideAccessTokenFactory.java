/*
 * Supplies the access token string to Dagger's object graph: get() asks the DbDao provider for a
 * DbDao on every call and hands it to DaoModule.provideAccessToken through the static proxy. The
 * result may be null, and nothing here checks or caches it.
 */
package com.zalrador.comedychampion.di.module;

import com.zalrador.comedychampion.data.local.database.DbDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

public final class DaoModule_ProvideAccessTokenFactory implements Factory<String> {
  private final DaoModule module;

  private final Provider<DbDao> dbDaoProvider;

  public DaoModule_ProvideAccessTokenFactory(DaoModule module,
      Provider<DbDao> dbDaoProvider) {
    this.module = module;
    this.dbDaoProvider = dbDaoProvider;
  }

  @Override
  @Nullable
  public String get() {
    return provideInstance(module, dbDaoProvider);
  }

  @Nullable
  public static String provideInstance(DaoModule module, Provider<DbDao> dbDaoProvider) {
    return proxyProvideAccessToken(module, dbDaoProvider.get());
  }

  public static DaoModule_ProvideAccessTokenFactory create(DaoModule module,
      Provider<DbDao> dbDaoProvider) {
    return new DaoModule_ProvideAccessTokenFactory(module, dbDaoProvider);
  }

  @Nullable
  public static String proxyProvideAccessToken(DaoModule instance, DbDao dbDao) {
    return instance.provideAccessToken(dbDao);
  }
}

/*
 * Builds DataRepository objects for a Dagger dependency graph. It holds three providers, for the
 * API service, the database DAO and the preference store, and get asks each one for a value and
 * passes them to the repository constructor. Static helpers build the same object either from
 * providers or from dependencies the caller already has.
 */
package com.zalrador.comedychampion.data;

import com.zalrador.comedychampion.data.local.PreferenceLab;
import com.zalrador.comedychampion.data.local.database.DbDao;
import com.zalrador.comedychampion.data.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataRepository_Factory implements Factory<DataRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DbDao> dbDaoProvider;

  private final Provider<PreferenceLab> preferenceProvider;

  public DataRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<DbDao> dbDaoProvider, Provider<PreferenceLab> preferenceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.dbDaoProvider = dbDaoProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public DataRepository get() {
    // Each call constructs a new DataRepository; this factory keeps no instance of its own.
    return provideInstance(apiServiceProvider, dbDaoProvider, preferenceProvider);
  }

  public static DataRepository provideInstance(Provider<ApiService> apiServiceProvider,
      Provider<DbDao> dbDaoProvider, Provider<PreferenceLab> preferenceProvider) {
    // The providers are resolved in constructor argument order: API service, DAO, then
    // preferences.
    return new DataRepository(apiServiceProvider.get(), dbDaoProvider.get(), preferenceProvider.get());
  }

  public static DataRepository_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<DbDao> dbDaoProvider, Provider<PreferenceLab> preferenceProvider) {
    return new DataRepository_Factory(apiServiceProvider, dbDaoProvider, preferenceProvider);
  }

  public static DataRepository newDataRepository(ApiService apiService, DbDao dbDao,
      PreferenceLab preference) {
    return new DataRepository(apiService, dbDao, preference);
  }
}

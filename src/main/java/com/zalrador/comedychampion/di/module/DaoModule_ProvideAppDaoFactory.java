/*
 * Builds the DbDao for Dagger's graph: get() asks the Application provider for the app and passes
 * it to DaoModule.provideAppDao through the static proxy. The constructor and create() only store
 * the module and provider, so no work happens until get(). Each get() calls the module again,
 * because this class keeps no instance of its own.
 */
package com.zalrador.comedychampion.di.module;

import android.app.Application;

import com.zalrador.comedychampion.data.local.database.DbDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideAppDaoFactory implements Factory<DbDao> {
    private final DaoModule module;

    private final Provider<Application> appProvider;

    public DaoModule_ProvideAppDaoFactory(DaoModule module,
                                          Provider<Application> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    @Override
    public DbDao get() {
        return provideInstance(module, appProvider);
    }

    public static DbDao provideInstance(DaoModule module, Provider<Application> appProvider) {
        return proxyProvideAppDao(module, appProvider.get());
    }

    public static DaoModule_ProvideAppDaoFactory create(DaoModule module,
                                                        Provider<Application> appProvider) {
        return new DaoModule_ProvideAppDaoFactory(module, appProvider);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException with the given message if
     * provideAppDao returns null, so callers never receive a null DbDao.
     */
    public static DbDao proxyProvideAppDao(DaoModule instance, Application app) {
        return Preconditions.checkNotNull(instance.provideAppDao(app), "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Supplies the Executor for Dagger's graph by calling RepositoryModule.provideExecuter, which
 * takes no dependencies. get(), provideInstance and the proxy only pass the module down, and each
 * get() asks the module again.
 */
package com.zalrador.comedychampion.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class RepositoryModule_ProvideExecuterFactory implements Factory<Executor> {
    private final RepositoryModule module;

    public RepositoryModule_ProvideExecuterFactory(RepositoryModule module) {
        this.module = module;
    }

    @Override
    public Executor get() {
        return provideInstance(module);
    }

    public static Executor provideInstance(RepositoryModule module) {
        return proxyProvideExecuter(module);
    }

    public static RepositoryModule_ProvideExecuterFactory create(RepositoryModule module) {
        return new RepositoryModule_ProvideExecuterFactory(module);
    }

    /**
     * Throws NullPointerException with the fixed message if provideExecuter returns null.
     */
    public static Executor proxyProvideExecuter(RepositoryModule instance) {
        return Preconditions.checkNotNull(instance.provideExecuter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

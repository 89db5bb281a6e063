/*
 * Connects ApiModule.providesApiService to Dagger's Provider API. Both get() and the static
 * provideInstance() take a Retrofit from retrofitProvider, then hand it to
 * proxyProvidesApiService, which calls the module and checks the result. create() is the static
 * way to build the factory from a module and a Retrofit provider.
 */
package com.zalrador.comedychampion.di.module;

import com.zalrador.comedychampion.data.remote.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies ApiService from ApiModule.providesApiService, using a Retrofit taken from its provider
 * on every get(). No instance is kept here, so each get() calls the module again.
 */
public final class ApiModule_ProvidesApiServiceFactory implements Factory<ApiService> {
    private final ApiModule module;

    /**
     * Held unresolved; the constructor never calls it, so no Retrofit is built until the first
     * get().
     */
    private final Provider<Retrofit> retrofitProvider;

    public ApiModule_ProvidesApiServiceFactory(ApiModule module,
                                                  Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ApiService get() {
        return provideInstance(module, retrofitProvider);
    }

    public static ApiService provideInstance(ApiModule module, Provider<Retrofit> retrofitProvider) {
        // The Retrofit is fetched before the module is called, and the scoping of retrofitProvider
        // decides whether every ApiService shares one Retrofit.
        return proxyProvidesApiService(module, retrofitProvider.get());
    }

    public static ApiModule_ProvidesApiServiceFactory create(ApiModule module,
                                                                Provider<Retrofit> retrofitProvider) {
        return new ApiModule_ProvidesApiServiceFactory(module, retrofitProvider);
    }

    public static ApiService proxyProvidesApiService(ApiModule instance, Retrofit retrofit) {
        // If providesApiService returns null, a NullPointerException with this message is thrown
        // here, so the null never reaches an injection site.
        return Preconditions.checkNotNull(instance.providesApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}

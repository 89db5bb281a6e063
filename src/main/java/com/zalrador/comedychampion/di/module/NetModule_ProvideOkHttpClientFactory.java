/*
 * Assembles the OkHttpClient for Dagger's graph from four dependencies: a cache, an interceptor, a
 * logging interceptor and a token provider. get() delegates to the static provideInstance, which
 * resolves the first three providers and forwards them, with the token provider itself, to
 * NetModule.provideOkHttpClient through proxyProvideOkHttpClient. The interceptor factory reads
 * its token string once at build time. This path hands over the Provider<String> instead, so how
 * often the token is read is up to NetModule.
 */
package com.zalrador.comedychampion.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
    private final NetModule module;

    private final Provider<Cache> cacheProvider;

    private final Provider<Interceptor> interceptorProvider;

    private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
    /**
     * Held as a provider, not a resolved String, so provideInstance passes it on unread instead of
     * fixing the token when the client is built.
     */
    private final Provider<String> tokenProvider;

    /**
     * Stores the four providers only; none of them is called until get().
     */
    public NetModule_ProvideOkHttpClientFactory(NetModule module,
                                                Provider<Cache> cacheProvider,
                                                Provider<Interceptor> interceptorProvider,
                                                Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
                                                Provider<String> tokenProvider) {
        this.module = module;
        this.cacheProvider = cacheProvider;
        this.interceptorProvider = interceptorProvider;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.tokenProvider = tokenProvider;
    }

    /**
     * Each call builds a fresh client through the module, because this class holds no client of
     * its own; any sharing has to be arranged by whoever calls get().
     */
    @Override
    public OkHttpClient get() {
        return provideInstance(module, cacheProvider, interceptorProvider, loggingInterceptorProvider, tokenProvider);
    }

    public static OkHttpClient provideInstance(
            NetModule module,
            Provider<Cache> cacheProvider,
            Provider<Interceptor> interceptorProvider,
            Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
            Provider<String> tokenProvider) {
        // Providers are called in argument order: cache, interceptor, logging interceptor. If one
        // throws, the later providers are never called and no client is built. The token provider
        // is handed on, to be read on each request.
        return proxyProvideOkHttpClient(
                module,
                cacheProvider.get(),
                interceptorProvider.get(),
                loggingInterceptorProvider.get(),
                tokenProvider);
    }

    /**
     * Same as the constructor. Arguments must stay in its order: cache, interceptor, logging
     * interceptor, token. The three Interceptor-like providers differ only by type, so a swap of
     * the two interceptor providers would not compile, but one of two Provider<String> bindings
     * could be passed by mistake.
     */
    public static NetModule_ProvideOkHttpClientFactory create(NetModule module,
                                                              Provider<Cache> cacheProvider,
                                                              Provider<Interceptor> interceptorProvider,
                                                              Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
                                                              Provider<String> tokenProvider) {
        return new NetModule_ProvideOkHttpClientFactory(module, cacheProvider, interceptorProvider, loggingInterceptorProvider, tokenProvider);
    }

    public static OkHttpClient proxyProvideOkHttpClient(NetModule instance,
                                                        Cache cache,
                                                        Interceptor interceptor,
                                                        HttpLoggingInterceptor loggingInterceptor,
                                                        Provider<String> token) {
        // Only the client is null-checked. The cache, both interceptors and the token provider
        // reach provideOkHttpClient exactly as they were handed in, nulls included.
        return Preconditions.checkNotNull(
                instance.provideOkHttpClient(
                        cache, interceptor, loggingInterceptor, token),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

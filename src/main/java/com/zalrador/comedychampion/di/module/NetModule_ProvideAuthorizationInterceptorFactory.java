/*
 * Supplies an OkHttp Interceptor built from a token: get() reads one String from the token
 * provider and passes it to NetModule.provideAuthorizationInterceptor through the static proxy.
 * The token is read once, when the interceptor is built, so a later change in the provider's value
 * does not reach an interceptor already made here.
 */
package com.zalrador.comedychampion.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetModule_ProvideAuthorizationInterceptorFactory implements Factory<Interceptor> {
  private final NetModule module;

  private final Provider<String> tokenProvider;

  public NetModule_ProvideAuthorizationInterceptorFactory(NetModule module,
      Provider<String> tokenProvider) {
    this.module = module;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public Interceptor get() {
    return provideInstance(module, tokenProvider);
  }

  public static Interceptor provideInstance(NetModule module, Provider<String> tokenProvider) {
    return proxyProvideAuthorizationInterceptor(module, tokenProvider.get());
  }

  public static NetModule_ProvideAuthorizationInterceptorFactory create(NetModule module,
      Provider<String> tokenProvider) {
    return new NetModule_ProvideAuthorizationInterceptorFactory(module, tokenProvider);
  }

  /**
   * A null token is passed through unchecked; only a null interceptor is rejected, with
   * NullPointerException.
   */
  public static Interceptor proxyProvideAuthorizationInterceptor(NetModule instance, String token) {
    return Preconditions.checkNotNull(instance.provideAuthorizationInterceptor(token), "Cannot return null from a non-@Nullable @Provides method");
  }
}

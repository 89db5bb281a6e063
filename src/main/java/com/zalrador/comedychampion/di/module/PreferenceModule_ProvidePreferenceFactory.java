/*
 * Supplies the PreferenceLab for Dagger's graph: get() asks the Application provider for the app
 * and passes it to PreferenceModule.providePreference through the static proxy. The constructor
 * and create() only store the module and provider. Each get() calls the module again, because no
 * instance is kept here.
 */
package com.zalrador.comedychampion.di.module;

import android.app.Application;

import com.zalrador.comedychampion.data.local.PreferenceLab;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferenceModule_ProvidePreferenceFactory implements Factory<PreferenceLab> {
  private final PreferenceModule module;

  private final Provider<Application> appProvider;

  public PreferenceModule_ProvidePreferenceFactory(PreferenceModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public PreferenceLab get() {
    return provideInstance(module, appProvider);
  }

  public static PreferenceLab provideInstance(PreferenceModule module,
      Provider<Application> appProvider) {
    return proxyProvidePreference(module, appProvider.get());
  }

  public static PreferenceModule_ProvidePreferenceFactory create(PreferenceModule module,
      Provider<Application> appProvider) {
    return new PreferenceModule_ProvidePreferenceFactory(module, appProvider);
  }

  /**
   * Throws NullPointerException with the fixed message if providePreference returns null, so a
   * PreferenceLab from this factory is never null.
   */
  public static PreferenceLab proxyProvidePreference(PreferenceModule instance, Application app) {
    return Preconditions.checkNotNull(instance.providePreference(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Writes a DataRepository into SelfieViewModel's repository field, which must be set before
 * selfieFrame first fetches. injectMembers draws it from the provider on each call, and
 * injectRepository assigns it directly.
 */
package com.zalrador.comedychampion.ui.selfie;

import com.zalrador.comedychampion.data.DataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelfieViewModel_MembersInjector implements MembersInjector<SelfieViewModel> {
  private final Provider<DataRepository> repositoryProvider;

  public SelfieViewModel_MembersInjector(Provider<DataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SelfieViewModel> create(Provider<DataRepository> repositoryProvider) {
    return new SelfieViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(SelfieViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(SelfieViewModel instance, DataRepository repository) {
    instance.repository = repository;
  }
}

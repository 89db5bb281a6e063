/*
 * Sets SponsorsViewModel.repository, which must happen before sponsors is first read.
 * injectMembers takes a repository from the provider on every call, and injectRepository writes it
 * straight into the field.
 */
package com.zalrador.comedychampion.ui.sponsor;

import com.zalrador.comedychampion.data.DataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SponsorsViewModel_MembersInjector implements MembersInjector<SponsorsViewModel> {
  private final Provider<DataRepository> repositoryProvider;

  public SponsorsViewModel_MembersInjector(Provider<DataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SponsorsViewModel> create(Provider<DataRepository> repositoryProvider) {
    return new SponsorsViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(SponsorsViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(SponsorsViewModel instance, DataRepository repository) {
    instance.repository = repository;
  }
}

/*
 * Sets AdsViewModel.repository, which must be done before browseAds is called. injectMembers takes
 * a repository from the provider on each call, and injectRepository assigns the field.
 */
package com.zalrador.comedychampion.ui.userform;

import com.zalrador.comedychampion.data.DataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdsViewModel_MembersInjector implements MembersInjector<AdsViewModel> {
  private final Provider<DataRepository> repositoryProvider;

  public AdsViewModel_MembersInjector(Provider<DataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<AdsViewModel> create(Provider<DataRepository> repositoryProvider) {
    return new AdsViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(AdsViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(AdsViewModel instance, DataRepository repository) {
    instance.repository = repository;
  }
}

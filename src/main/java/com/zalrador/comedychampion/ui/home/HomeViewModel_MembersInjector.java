/*
 * Fills HomeViewModel's repository field: injectMembers takes a DataRepository from the provider
 * and assigns it through injectRepository. The view model's lazy streams read repository, so this
 * must run before any of them is first read.
 */
package com.zalrador.comedychampion.ui.home;

import com.zalrador.comedychampion.data.DataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeViewModel_MembersInjector implements MembersInjector<HomeViewModel> {
  private final Provider<DataRepository> repositoryProvider;

  public HomeViewModel_MembersInjector(Provider<DataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<HomeViewModel> create(Provider<DataRepository> repositoryProvider) {
    return new HomeViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(HomeViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(HomeViewModel instance, DataRepository repository) {
    instance.repository = repository;
  }
}

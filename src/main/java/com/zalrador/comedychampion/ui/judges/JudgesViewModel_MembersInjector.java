/*
 * Fills JudgesViewModel's repository field: injectMembers takes a DataRepository from the provider
 * and assigns it through injectRepository. Because judges reads repository lazily, this must run
 * before judges is first read, or the lateinit field throws.
 */
package com.zalrador.comedychampion.ui.judges;

import com.zalrador.comedychampion.data.DataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JudgesViewModel_MembersInjector implements MembersInjector<JudgesViewModel> {
  private final Provider<DataRepository> repositoryProvider;

  public JudgesViewModel_MembersInjector(Provider<DataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<JudgesViewModel> create(Provider<DataRepository> repositoryProvider) {
    return new JudgesViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(JudgesViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(JudgesViewModel instance, DataRepository repository) {
    instance.repository = repository;
  }
}

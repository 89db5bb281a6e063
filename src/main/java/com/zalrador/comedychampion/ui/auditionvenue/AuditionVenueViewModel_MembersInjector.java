/*
 * Fills the repository field of an AuditionVenueViewModel that already exists: injectMembers
 * fetches one DataRepository from the provider on each call and assigns it through the static
 * injectRepository.
 */
package com.zalrador.comedychampion.ui.auditionvenue;

import com.zalrador.comedychampion.data.DataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuditionVenueViewModel_MembersInjector implements MembersInjector<AuditionVenueViewModel> {
  private final Provider<DataRepository> repositoryProvider;

  public AuditionVenueViewModel_MembersInjector(Provider<DataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<AuditionVenueViewModel> create(
      Provider<DataRepository> repositoryProvider) {
    return new AuditionVenueViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(AuditionVenueViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Plain field write with no null check. It compiles only while repository stays visible to this
   * package.
   */
  public static void injectRepository(AuditionVenueViewModel instance, DataRepository repository) {
    instance.repository = repository;
  }
}

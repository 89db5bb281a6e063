/*
 * Fills the repository field of a UserNotificationViewModel. injectMembers takes one
 * DataRepository from the provider on each call and passes it to injectRepository, which writes
 * the field directly and can also be called on its own with any repository.
 */
package com.zalrador.comedychampion.ui.notification;

import com.zalrador.comedychampion.data.DataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserNotificationViewModel_MembersInjector implements MembersInjector<UserNotificationViewModel> {
  private final Provider<DataRepository> repositoryProvider;

  public UserNotificationViewModel_MembersInjector(Provider<DataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<UserNotificationViewModel> create(Provider<DataRepository> repositoryProvider) {
    return new UserNotificationViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(UserNotificationViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(UserNotificationViewModel instance, DataRepository repository) {
    instance.repository = repository;
  }
}

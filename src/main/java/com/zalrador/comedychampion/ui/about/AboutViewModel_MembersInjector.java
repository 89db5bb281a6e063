/*
 * Fills the repository field of an AboutViewModel that already exists: injectMembers fetches a
 * DataRepository from the provider and assigns it through the static injectRepository.
 */
package com.zalrador.comedychampion.ui.about;

import com.zalrador.comedychampion.data.DataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutViewModel_MembersInjector implements MembersInjector<AboutViewModel> {
    private final Provider<DataRepository> repositoryProvider;

    public AboutViewModel_MembersInjector(Provider<DataRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<AboutViewModel> create(Provider<DataRepository> repositoryProvider) {
        return new AboutViewModel_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(AboutViewModel instance) {
        injectRepository(instance, repositoryProvider.get());
    }

    /**
     * Writes the field directly, so it must not be private. A null repository is stored without
     * any check.
     */
    public static void injectRepository(AboutViewModel instance, DataRepository repository) {
        instance.repository = repository;
    }
}

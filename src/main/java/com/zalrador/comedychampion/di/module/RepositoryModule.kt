package com.zalrador.comedychampion.di.module

import dagger.Module
import dagger.Provides
import java.util.concurrent.Executor
import javax.inject.Singleton

/**
 * Tasks never queue: no pool and no limit on threads.
 */
@Module
class RepositoryModule {



    // Runs each task on a new thread
    @Singleton
    @Provides
    fun provideExecuter() = Executor { Thread(it).start() }

}

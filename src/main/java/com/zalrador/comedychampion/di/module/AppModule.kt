/*
 * Supplies the Application given at component creation, which the database, cache and preferences
 * bindings build on.
 */
package com.zalrador.comedychampion.di.module

import android.app.Application
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppModule(private val application: Application) {


    @Provides
    @Singleton
    fun provideApplication(): Application = application
}

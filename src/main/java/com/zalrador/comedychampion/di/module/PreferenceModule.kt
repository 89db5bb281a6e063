/*
 * Creates one PreferenceLab per component from the application context, so every injected view
 * model shares it.
 */
package com.zalrador.comedychampion.di.module

import android.app.Application
import com.zalrador.comedychampion.data.local.PreferenceLab
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class PreferenceModule {

    @Provides
    @Singleton
    fun providePreference(app:Application): PreferenceLab {
        return PreferenceLab(app.applicationContext)
    }

}

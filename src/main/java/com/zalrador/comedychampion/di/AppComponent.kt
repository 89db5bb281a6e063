/*
 * Defines the app's Dagger graph from six modules, plus calls that fill @Inject fields in the
 * listed view models with shared instances. AppModule takes the Application in its constructor, so
 * the component cannot be built until an AppModule instance is given to its builder.
 */
package com.zalrador.comedychampion.di

import android.content.Context
import com.zalrador.comedychampion.di.module.ApiModule
import com.zalrador.comedychampion.di.module.AppModule
import com.zalrador.comedychampion.di.module.DaoModule
import com.zalrador.comedychampion.di.module.NetModule
import com.zalrador.comedychampion.di.module.PreferenceModule
import com.zalrador.comedychampion.di.module.RepositoryModule
import com.zalrador.comedychampion.ui.about.AboutViewModel
import com.zalrador.comedychampion.ui.auditionvenue.AuditionVenueViewModel
import com.zalrador.comedychampion.ui.home.HomeViewModel
import com.zalrador.comedychampion.ui.judges.JudgesViewModel
import com.zalrador.comedychampion.ui.notification.UserNotificationViewModel
import com.zalrador.comedychampion.ui.selfie.SelfieViewModel
import com.zalrador.comedychampion.ui.sponsor.SponsorsViewModel
import com.zalrador.comedychampion.ui.userform.AdsViewModel
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class, NetModule::class, RepositoryModule::class, ApiModule::class, DaoModule::class,  PreferenceModule::class])
interface AppComponent {
    fun inject(context: Context)
    fun inject(viewModel: AboutViewModel)
    fun inject(viewModel: AuditionVenueViewModel)
    fun inject(viewModel: HomeViewModel)
    fun inject(viewModel: JudgesViewModel)
    fun inject(viewModel: UserNotificationViewModel)
    fun inject(viewModel: SelfieViewModel)
    fun inject(viewModel: SponsorsViewModel)
    fun inject(viewModel: AdsViewModel)
}

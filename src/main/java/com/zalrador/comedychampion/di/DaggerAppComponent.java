/*
 * Builds the app's object graph and hands a repository to each view model. The Builder collects
 * the modules, initialize wires the providers in dependency order, and every inject overload
 * passes a freshly built DataRepository to that view model's members injector. The repository is
 * new on each call, but its ApiService, DbDao and PreferenceLab come from DoubleCheck providers,
 * so every view model shares one instance of each. DoubleCheck providers are lazy: the Retrofit
 * stack, database access and preferences are created on the first get(), which is the first inject
 * call.
 */
package com.zalrador.comedychampion.di;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.zalrador.comedychampion.data.DataRepository;
import com.zalrador.comedychampion.data.local.PreferenceLab;
import com.zalrador.comedychampion.data.local.database.DbDao;
import com.zalrador.comedychampion.data.remote.ApiService;
import com.zalrador.comedychampion.di.module.ApiModule;
import com.zalrador.comedychampion.di.module.ApiModule_ProvidesApiServiceFactory;
import com.zalrador.comedychampion.di.module.AppModule;
import com.zalrador.comedychampion.di.module.AppModule_ProvideApplicationFactory;
import com.zalrador.comedychampion.di.module.DaoModule;
import com.zalrador.comedychampion.di.module.DaoModule_ProvideAccessTokenFactory;
import com.zalrador.comedychampion.di.module.DaoModule_ProvideAppDaoFactory;
import com.zalrador.comedychampion.di.module.NetModule;
import com.zalrador.comedychampion.di.module.NetModule_ProvideAuthorizationInterceptorFactory;
import com.zalrador.comedychampion.di.module.NetModule_ProvideGsonFactory;
import com.zalrador.comedychampion.di.module.NetModule_ProvideHttpCacheFactory;
import com.zalrador.comedychampion.di.module.NetModule_ProvideHttpLoggingInterceptorFactory;
import com.zalrador.comedychampion.di.module.NetModule_ProvideOkHttpClientFactory;
import com.zalrador.comedychampion.di.module.NetModule_ProvideRetrofitFactory;
import com.zalrador.comedychampion.di.module.PreferenceModule;
import com.zalrador.comedychampion.di.module.PreferenceModule_ProvidePreferenceFactory;
import com.zalrador.comedychampion.di.module.RepositoryModule;
import com.zalrador.comedychampion.ui.about.AboutViewModel;
import com.zalrador.comedychampion.ui.about.AboutViewModel_MembersInjector;
import com.zalrador.comedychampion.ui.auditionvenue.AuditionVenueViewModel;
import com.zalrador.comedychampion.ui.auditionvenue.AuditionVenueViewModel_MembersInjector;
import com.zalrador.comedychampion.ui.home.HomeViewModel;
import com.zalrador.comedychampion.ui.home.HomeViewModel_MembersInjector;
import com.zalrador.comedychampion.ui.judges.JudgesViewModel;
import com.zalrador.comedychampion.ui.judges.JudgesViewModel_MembersInjector;
import com.zalrador.comedychampion.ui.notification.UserNotificationViewModel;
import com.zalrador.comedychampion.ui.notification.UserNotificationViewModel_MembersInjector;
import com.zalrador.comedychampion.ui.selfie.SelfieViewModel;
import com.zalrador.comedychampion.ui.selfie.SelfieViewModel_MembersInjector;
import com.zalrador.comedychampion.ui.sponsor.SponsorsViewModel;
import com.zalrador.comedychampion.ui.sponsor.SponsorsViewModel_MembersInjector;
import com.zalrador.comedychampion.ui.userform.AdsViewModel;
import com.zalrador.comedychampion.ui.userform.AdsViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {

    private Provider<ApiService> providesApiServiceProvider;

    private Provider<DbDao> provideAppDaoProvider;

    private Provider<Application> provideApplicationProvider;

    private Provider<PreferenceLab> providePreferenceProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<Cache> provideHttpCacheProvider;

    /**
     * The access-token provider and the two interceptor providers are not wrapped in DoubleCheck,
     * so each get() goes back to its factory instead of returning a cached instance.
     */
    private DaoModule_ProvideAccessTokenFactory provideAccessTokenProvider;

    private NetModule_ProvideAuthorizationInterceptorFactory provideAuthorizationInterceptorProvider;

    private NetModule_ProvideHttpLoggingInterceptorFactory provideHttpLoggingInterceptorProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    /**
     * Only Builder.build reaches this, and only after every module field is non-null.
     */
    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Entry point for building the component; call appModule(...) before build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a new repository on each call; the three arguments come from shared single-instance
     * providers.
     */
    private DataRepository getDataRepository() {
        return new DataRepository(providesApiServiceProvider.get(), provideAppDaoProvider.get(), providePreferenceProvider.get());
    }

    /**
     * The assignment order is required, because each create call captures the current value of a
     * provider field, so a provider must be assigned before it is passed on. Gson and Application
     * come first. Application then feeds the HTTP cache and the database access. DbDao feeds the
     * access token, which feeds the authorization interceptor and the OkHttpClient. The client and
     * Gson feed Retrofit, and Retrofit feeds ApiService. Moving a line above its inputs would pass
     * null into that factory.
     */
    private void initialize(final Builder builder) {
        // DoubleCheck caches the first value the factory returns and hands it back on every later
        // get(), with locking so that concurrent first calls still create only one instance.
        this.provideGsonProvider = DoubleCheck.provider(NetModule_ProvideGsonFactory.create(builder.netModule));
        this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));
        this.provideHttpCacheProvider = DoubleCheck.provider(NetModule_ProvideHttpCacheFactory.create(builder.netModule, provideApplicationProvider));
        this.provideAppDaoProvider = DoubleCheck.provider(DaoModule_ProvideAppDaoFactory.create(builder.daoModule, provideApplicationProvider));
        this.provideAccessTokenProvider = DaoModule_ProvideAccessTokenFactory.create(builder.daoModule, provideAppDaoProvider);
        this.provideAuthorizationInterceptorProvider = NetModule_ProvideAuthorizationInterceptorFactory.create(builder.netModule, provideAccessTokenProvider);
        this.provideHttpLoggingInterceptorProvider = NetModule_ProvideHttpLoggingInterceptorFactory.create(builder.netModule);
        this.provideOkHttpClientProvider = DoubleCheck.provider(NetModule_ProvideOkHttpClientFactory.create(builder.netModule, provideHttpCacheProvider, provideAuthorizationInterceptorProvider, provideHttpLoggingInterceptorProvider, provideAccessTokenProvider));
        this.provideRetrofitProvider = DoubleCheck.provider(NetModule_ProvideRetrofitFactory.create(builder.netModule, provideGsonProvider, provideOkHttpClientProvider));
        // ApiService comes from the shared Retrofit provider and is itself cached, so one instance
        // exists per component.
        this.providesApiServiceProvider = DoubleCheck.provider(ApiModule_ProvidesApiServiceFactory.create(builder.apiModule, provideRetrofitProvider));
        // Preferences depend only on the Application provider, so this line only has to come after
        // that assignment.
        this.providePreferenceProvider = DoubleCheck.provider(PreferenceModule_ProvidePreferenceFactory.create(builder.preferenceModule, provideApplicationProvider));
    }

    /**
     * Each inject overload delegates to a private helper that sets the view model's repository;
     * the helper's return value is discarded.
     */
    @Override
    public void inject(HomeViewModel viewModel) {
        injectHomeViewModel(viewModel);
    }

    @Override
    public void inject(AboutViewModel viewModel) {
        injectAboutViewModel(viewModel);
    }

    @Override
    public void inject(JudgesViewModel viewModel) {
        injectJudgesViewModel(viewModel);
    }

    @Override
    public void inject(SelfieViewModel viewModel) {
        injectSelfieViewModel(viewModel);
    }

    @Override
    public void inject(SponsorsViewModel viewModel) {
        injectSponsorsViewModel(viewModel);
    }

    @Override
    public void inject(UserNotificationViewModel viewModel) {
        injectUserNotificationViewModel(viewModel);
    }

    /**
     * Leaves the context untouched; no members are injected for this type.
     */
    @Override
    public void inject(Context context) {
    }

    @Override
    public void inject(AuditionVenueViewModel viewModel) {
        injectAuditionVenueViewModel(viewModel);
    }

    @Override
    public void inject(AdsViewModel viewModel) {
        injectAdsViewModel(viewModel);
    }

    /**
     * Calls the members injector with a new repository and returns the same instance it received.
     */
    private HomeViewModel injectHomeViewModel(HomeViewModel instance) {
        HomeViewModel_MembersInjector.injectRepository(instance, getDataRepository());
        return instance;
    }

    private AboutViewModel injectAboutViewModel(AboutViewModel instance) {
        AboutViewModel_MembersInjector.injectRepository(instance, getDataRepository());
        return instance;
    }

    private JudgesViewModel injectJudgesViewModel(JudgesViewModel instance) {
        JudgesViewModel_MembersInjector.injectRepository(instance, getDataRepository());
        return instance;
    }

    private SelfieViewModel injectSelfieViewModel(SelfieViewModel instance) {
        SelfieViewModel_MembersInjector.injectRepository(instance, getDataRepository());
        return instance;
    }

    private SponsorsViewModel injectSponsorsViewModel(SponsorsViewModel instance) {
        SponsorsViewModel_MembersInjector.injectRepository(instance, getDataRepository());
        return instance;
    }

    private UserNotificationViewModel injectUserNotificationViewModel(UserNotificationViewModel instance) {
        UserNotificationViewModel_MembersInjector.injectRepository(instance, getDataRepository());
        return instance;
    }

    private AuditionVenueViewModel injectAuditionVenueViewModel(AuditionVenueViewModel instance) {
        AuditionVenueViewModel_MembersInjector.injectRepository(instance, getDataRepository());
        return instance;
    }

    private AdsViewModel injectAdsViewModel(AdsViewModel instance) {
        AdsViewModel_MembersInjector.injectRepository(instance, getDataRepository());
        return instance;
    }

    /**
     * Collects the modules before build. Each setter rejects null with Preconditions.checkNotNull,
     * which throws NullPointerException, and returns this for chaining.
     */
    public static final class Builder {
        private ApiModule apiModule;

        private NetModule netModule;

        private AppModule appModule;

        private DaoModule daoModule;

        private PreferenceModule preferenceModule;

        /**
         * Private, so instances come only from DaggerAppComponent.builder().
         */
        private Builder() {
        }

        /**
         * Modules left unset are default-constructed, except AppModule. If appModule(...) was
         * never called, build throws IllegalStateException naming it. For example,
         * builder().build() fails on that check, while builder().appModule(m).build() succeeds
         * with new ApiModule, NetModule, DaoModule and PreferenceModule instances.
         */
        public AppComponent build() {
            if (apiModule == null) {
                this.apiModule = new ApiModule();
            }
            if (netModule == null) {
                this.netModule = new NetModule();
            }
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (daoModule == null) {
                this.daoModule = new DaoModule();
            }
            if (preferenceModule == null) {
                this.preferenceModule = new PreferenceModule();
            }
            return new DaggerAppComponent(this);
        }

        /**
         * This is the only module that build() will not create itself.
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder netModule(NetModule netModule) {
            this.netModule = Preconditions.checkNotNull(netModule);
            return this;
        }

        public Builder daoModule(DaoModule daoModule) {
            this.daoModule = Preconditions.checkNotNull(daoModule);
            return this;
        }

        /**
         * The module is only null-checked and then dropped; no provider uses it, since
         * getDataRepository constructs DataRepository directly.
         */
        @Deprecated
        public Builder repositoryModule(RepositoryModule repositoryModule) {
            Preconditions.checkNotNull(repositoryModule);
            return this;
        }

        public Builder apiModule(ApiModule apiModule) {
            this.apiModule = Preconditions.checkNotNull(apiModule);
            return this;
        }

        public Builder preferenceModule(PreferenceModule preferenceModule) {
            this.preferenceModule = Preconditions.checkNotNull(preferenceModule);
            return this;
        }
    }
}

/*
 * Turns the shared Retrofit into a single ApiService whose interface methods become HTTP calls.
 */
package com.zalrador.comedychampion.di.module

import com.zalrador.comedychampion.data.remote.ApiService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class ApiModule {

    @Provides
    @Singleton
    fun providesApiService(retrofit: Retrofit): ApiService {
        return retrofit.create(ApiService::class.java)
    }
}

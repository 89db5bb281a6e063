/*
 * Assembles the HTTP stack: a cache object, lenient Gson, an OkHttpClient that adds headers to
 * each request, and the Retrofit built on that client. A request passes through the logging
 * interceptor, then the header interceptor, then Stetho at network level. The access token comes
 * from DaoModule, which this module includes. The client reads the token through a Provider, while
 * the named authorization interceptor receives the token value once, when it is created.
 */
package com.zalrador.comedychampion.di.module

import android.app.Application
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zalrador.comedychampion.data.remote.ApiEndPoint
import com.zalrador.comedychampion.utils.LiveDataCallAdapterFactory
import dagger.Module
import dagger.Provides
import java.io.IOException
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

@Module(includes = [DaoModule::class])
 class NetModule {

    @Provides
    @Singleton
    fun provideHttpCache(application: Application): Cache {
        // 10 * 1024 is computed as Int 10240, and multiplying by the Long 1024 widens the result
        // to 10,485,760 bytes.
        val cacheSize = 10 * 1024 * 1024.toLong()
        return Cache(application.cacheDir, cacheSize)
    }

    @Provides
    @Singleton
    fun provideGson(): Gson {

        return GsonBuilder()
            .setLenient()
            .create()
    }


    /**
     * The token is read on each request, so a user who logs in after this singleton client is
     * built is sent with their token.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(
            cache: Cache,
            @Named("authInterceptor") interceptor: Interceptor,
            loggingInterceptor: HttpLoggingInterceptor,
        @Named("access_token") token : Provider<String?>
    ): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .addInterceptor(object : Interceptor {
                @Throws(IOException::class)
                override fun intercept(chain: Interceptor.Chain): Response {
                    val builder = chain.request().newBuilder()

                    builder.addHeader("Accept", "application/json")
                    // When no user is stored, the request goes out with only the Accept header
                    // added.
                    token.get()?.let { builder.addHeader("Authorization", "Bearer $it")
                        Timber.d("Injecting token") }

                    return chain.proceed(builder.build())
                }
            })
            .addNetworkInterceptor(StethoInterceptor())

            .build()
    }

    @Provides
    @Singleton
    fun provideRetrofit(gson: Gson, okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .baseUrl(ApiEndPoint.BASE_URL)
            .client(okHttpClient)
            .build()
    }



    // Sends the bearer token when one is stored, otherwise identifies as guest
    @Provides
    @Named("authInterceptor")
    fun provideAuthorizationInterceptor(@Named("access_token") token :String?): Interceptor {

        return object :Interceptor {
            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): Response {

                val builder = chain.request().newBuilder()
                builder.addHeader("Accept", "application/json")

                // This token was fixed when the interceptor was built, so it does not change for
                // the life of that interceptor.
                if (token != null){

                    Timber.d("Authorization token is set")
                    builder.addHeader("Authorization", "Bearer $token")
                }else{
                    Timber.d("Authorization token is: null")
                    builder.addHeader("Authorization", "guest")
                }


                return chain.proceed(builder.build())
            }
        }


    }






    @Provides
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        val httpLoggingInterceptor =  HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                Timber.d(message)
            }
        })
        // BODY logs headers and full request and response bodies through Timber.
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        return httpLoggingInterceptor
    }





}

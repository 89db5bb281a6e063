/*
 * Builds the Retrofit ApiService for the backend, with get creating a new Gson converter, Retrofit
 * instance and OkHttp client on every call. At build time the client reads the first stored user's
 * token into the shared ACCESS_TOKEN field, and its header interceptor reads that field on each
 * request. Two public interceptor factories rewrite cache headers, one on responses and one on
 * requests made while offline; getOkHttpClient does not attach either of them.
 */
package com.zalrador.comedychampion.data.remote

import android.content.Context
import com.google.gson.GsonBuilder
import com.zalrador.comedychampion.data.local.database.AppDatabase
import com.zalrador.comedychampion.data.model.UserModel
import com.zalrador.comedychampion.utils.Commons
import com.zalrador.comedychampion.utils.LiveDataCallAdapterFactory
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

object ApiManager {

    /**
     * Every client built here shares this field, so each new getOkHttpClient call overwrites it
     * and earlier clients start sending the new value too.
     */
    private var ACCESS_TOKEN :String?= null

    @Deprecated(message = "Use DI for getting the instance of this class")
    fun get(context: Context): ApiService = initService(initRetrofit(context))

    private fun initService(retrofit: Retrofit): ApiService =
        retrofit.create(ApiService::class.java)

    private fun initRetrofit(con: Context): Retrofit {

        val gson = GsonBuilder().setLenient().create()

        // Call adapters are tried in the order they are added, so RxJava return types are matched
        // before the LiveData factory is consulted.
        return Retrofit.Builder()
            .baseUrl(ApiEndPoint.BASE_URL)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(getOkHttpClient(con))
            .build()

    }

    /**
     * OKHTTP client
     */

    private fun getOkHttpClient(context: Context): OkHttpClient {

        // Any failure, including IndexOutOfBoundsException on an empty user table, leaves the
        // token null, and requests then go out without an Authorization header.
        ACCESS_TOKEN = try {
            val user: List<UserModel> = AppDatabase.getAppDatabase(context).dbDao().getAllUser()
            user[0].accessToken
        }catch (e: Exception){
            null
        }

        // Logs only whether a token exists, never its value.
        Timber.d("Access token is set : ${ACCESS_TOKEN != null}")


        return OkHttpClient()
            .newBuilder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(object : Interceptor {
                // Every request gets Accept: application/json. The bearer header uses the field's
                // value at send time, not its value when the client was built.
                override fun intercept(chain: Interceptor.Chain): Response {
                    val original = chain.request()
                    val requestBuilder = original.newBuilder()
                        .addHeader("Accept","application/json")
                        .apply { ACCESS_TOKEN?.let { addHeader("Authorization", "Bearer $it") } }
                    return chain.proceed(requestBuilder.build())
                }
            })
            .addInterceptor(provideHttpLoggingInterceptor())
            .cache(provideCache(context))
            .build()
    }

    @Suppress("TooGenericExceptionCaught")
    private fun provideCache(context: Context): Cache? {
        var cache: Cache? = null
        try {
            // toLong applies only to the last factor, which widens the product to 5 * 1024 * 1024
            // = 5,242,880 bytes. On failure the error is logged and null is returned, and a null
            // cache leaves the client with no HTTP caching.
            cache = Cache(
                File(context.cacheDir, "http-cache"),
                5 * 1024 * 1024.toLong()
            ) // 5 MB
        } catch (e: Exception) {
            Timber.d(e, "provided cache")
        }
        return cache
    }

    private fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        val loggingInterceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger {
                message -> Timber.d(message)
        })
        // Level NONE suppresses all output, so the Timber logger above never receives a message.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        return loggingInterceptor
    }

    private const val CACHE_CONTROL = "Cache-Control"

    fun provideCacheInterceptor(): Interceptor {
        return object : Interceptor {
            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): Response {
                val response = chain.proceed(chain.request())
                val cacheControl: String? = response.header(CACHE_CONTROL)

                // The checks are substring matches, so a header such as "private, no-cache" is
                // replaced whole, and a missing header gets the same treatment.
                if (cacheControl == null
                    || cacheControl.contains("no-store")
                    || cacheControl.contains("no-cache")
                    || cacheControl.contains("must-revalidate")
                    || cacheControl.contains("max-age=0")
                ) {
                    Timber.d("intercept: cache controls")
                    // Two days serializes as max-age=172800, so the cache can serve the response
                    // for that long without revalidating.
                    val cc: CacheControl =
                        CacheControl.Builder()
                            .maxAge(2, TimeUnit.DAYS)
                            .build()
                    return response.newBuilder()
                        .header(CACHE_CONTROL, cc.toString())
                        .build()
                } else {
                    return response
                }
            }
        }
    }

    fun provideOfflineCacheInterceptor(context: Context): Interceptor {
        return object : Interceptor {
            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): Response {
                var request: Request = chain.request()
                // Only while offline, max-stale of two days lets the cache answer with an entry up
                // to 172800 seconds past expiry; online requests pass through unchanged.
                if (!Commons.isNetworkAvailable(context)) {
                    Timber.d("intercept: Fetching offline datas")
                    val cacheControl: CacheControl = CacheControl.Builder()
                        .maxStale(2, TimeUnit.DAYS)
                        .build()
                    request = request.newBuilder()
                        .cacheControl(cacheControl)
                        .build()
                }
                return chain.proceed(request)
            }
        }
    }

}

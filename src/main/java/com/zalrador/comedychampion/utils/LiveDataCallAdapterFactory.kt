/*
 * Registered with Retrofit as a call adapter factory. get accepts only LiveData return types and
 * builds an adapter for the body type, and adapt wraps each Call in a LiveData that enqueues it
 * once.
 */
package com.zalrador.comedychampion.utils

import androidx.lifecycle.LiveData

import com.zalrador.comedychampion.data.model.ApiResponse

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets ApiService return LiveData<ApiResponse<T>>: the call is sent once, when the LiveData first
 * becomes active, and its outcome is posted as one ApiResponse.
 */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != LiveData::class.java) {
            // Returning null lets Retrofit try its other factories for methods that do not return
            // LiveData.
            return null
        }
        val apiResponseType = getParameterUpperBound(0, returnType as ParameterizedType)
        // Unwraps two levels. For LiveData<ApiResponse<CCApiRespose<List<JudgeModel>>>>,
        // apiResponseType is ApiResponse<CCApiRespose<...>>, and the body type given to Retrofit
        // is CCApiRespose<List<JudgeModel>>. Both levels must carry type arguments, or the casts
        // throw.
        return LiveDataCallAdapter<Any>(getParameterUpperBound(0, apiResponseType as ParameterizedType))
    }

    private class LiveDataCallAdapter<R>(private val responseType: Type) : CallAdapter<R, LiveData<ApiResponse<R>>> {

        override fun responseType() = responseType

        override fun adapt(call: Call<R>): LiveData<ApiResponse<R>> = object : LiveData<ApiResponse<R>>() {
            // onActive runs each time the observer count goes from zero to one. The flag stops a
            // later activation from enqueuing the same Call again, which Retrofit refuses once a
            // call has been executed.
            private val started = AtomicBoolean(false)

            override fun onActive() {
                if (started.compareAndSet(false, true)) {
                    call.enqueue(object : Callback<R> {
                        override fun onResponse(call: Call<R>, response: Response<R>) {
                            // postValue works from any thread; observers that attach later get
                            // this last value without a new request.
                            postValue(ApiResponse(response))
                        }

                        override fun onFailure(call: Call<R>, t: Throwable) {
                            postValue(ApiResponse<R>(t))
                        }
                    })
                }
            }
        }
    }
}

/*
 * Subclasses supply loadFromDb, shouldFetch, createCall and saveCallResult. The constructor starts
 * the chain, and callers observe asLiveData, a MediatorLiveData whose sources are swapped as each
 * stage ends.
 */
package com.zalrador.comedychampion.utils

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.zalrador.comedychampion.data.model.ApiResponse
import com.zalrador.comedychampion.data.model.Resource

/**
 * Cache then network: emits LOADING with the rows loadFromDb holds, fetches createCall when
 * shouldFetch says so, saves the response off the main thread, then emits SUCCESS with the rows
 * read back from loadFromDb. A failed call or a failing saveCallResult emits ERROR with the cached
 * rows. Build it on the main thread.
 */
abstract class NetworkBoundResource<ResultType, RequestType> {

    private val result = MediatorLiveData<Resource<ResultType>>()

    val asLiveData: LiveData<Resource<ResultType>>
        get() = result

    /**
     * Runs during construction, so loadFromDb and shouldFetch must not depend on a subclass's own
     * property initializers, which have not run yet.
     */
    init {
        result.value = Resource.loading(null)
        val dbSource = loadFromDb()
        result.addSource(dbSource) { data ->
            result.removeSource(dbSource)
            // The source was removed on its first value, so shouldFetch is asked exactly once,
            // with the first rows.
            if (shouldFetch(data)) {
                fetchFromNetwork(dbSource)
            } else {
                // No fetch: every later database change is emitted as SUCCESS.
                result.addSource(dbSource) { result.value = Resource.success(it) }
            }
        }
    }

    private fun fetchFromNetwork(dbSource: LiveData<ResultType>) {
        val apiResponse = createCall()
        // Re-adding the source delivers its current value again, so observers see LOADING with the
        // cached rows while the call runs.
        result.addSource(dbSource) { result.value = Resource.loading(it) }
        result.addSource(apiResponse) { response ->
            result.removeSource(apiResponse)
            // Both sources are dropped before handling the outcome, so a late database change
            // cannot overwrite the final state with LOADING.
            result.removeSource(dbSource)
            if (response.isSuccessful) {
                // Saving runs on the disk executor, and the outcome returns to the main thread
                // because result is set through value.
                ArchTaskExecutor.getInstance().executeOnDiskIO {
                    val failure = try {
                        saveCallResult(response.body)
                        null
                    } catch (e: Exception) {
                        e
                    }
                    ArchTaskExecutor.getInstance().postToMainThread {
                        if (failure == null) {
                            // A fresh loadFromDb query, so SUCCESS carries the rows as saved and
                            // keeps emitting on later changes.
                            result.addSource(loadFromDb()) { result.value = Resource.success(it) }
                        } else {
                            fail(failure, dbSource)
                        }
                    }
                }
            } else {
                fail(response.error, dbSource)
            }
        }
    }

    private fun fail(error: Throwable, dbSource: LiveData<ResultType>) {
        // Re-attaches the cached query, so ERROR carries the cached rows and repeats on each
        // database change.
        result.addSource(dbSource) { result.value = Resource.error(error, it) }
    }

    protected abstract fun saveCallResult(item: RequestType)

    protected abstract fun shouldFetch(data: ResultType?): Boolean

    protected abstract fun createCall(): LiveData<ApiResponse<RequestType>>

    protected abstract fun loadFromDb(): LiveData<ResultType>
}

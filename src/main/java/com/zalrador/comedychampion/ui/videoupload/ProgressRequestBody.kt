/*
 * writeTo streams the file chunk by chunk and posts each running percentage through a main-looper
 * Handler. It ends with onFinish, or with onError followed by a rethrow of the IOException.
 */
package com.zalrador.comedychampion.ui.videoupload

import android.os.Handler
import android.os.Looper

import java.io.File
import java.io.FileInputStream
import java.io.IOException

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * Sends the file in chunks and reports the share sent so far, in percent, to the callbacks on the
 * main thread. contentType is only the main part of the media type (e.g. "video"); any subtype.
 */
class ProgressRequestBody(
    private val file: File,
    private val contentType: String,
    private val callbacks: UploadCallbacks
) : RequestBody() {

    interface UploadCallbacks {
        fun onProgressUpdate(percentage: Int)
        fun onError()
        fun onFinish()
    }

    override fun contentType(): MediaType? = MediaType.parse("$contentType/*")

    /**
     * The declared length is the file's size, the same byte count that writeTo sends.
     */
    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: BufferedSink) {
        val fileLength = file.length()
        // Kotlin's DEFAULT_BUFFER_SIZE, 8192 bytes per chunk.
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        // writeTo runs on whatever thread executes the call, so callbacks are posted to the main
        // looper instead of being called directly.
        val handler = Handler(Looper.getMainLooper())
        var uploaded = 0L
        try {
            FileInputStream(file).use { input ->
                var read = input.read(buffer)
                while (read != -1) {
                    sink.write(buffer, 0, read)
                    uploaded += read
                    // The multiplication comes before the division, in Long: a 20000-byte file
                    // reports 40, 81, then 100 after chunks of 8192, 8192 and 3616 bytes. An empty
                    // file never enters the loop, so fileLength is never 0 here.
                    val percentage = (100 * uploaded / fileLength).toInt()
                    // percentage is a new val for each chunk, so every posted lambda reports its
                    // own value even when it runs later.
                    handler.post { callbacks.onProgressUpdate(percentage) }
                    read = input.read(buffer)
                }
            }
            handler.post { callbacks.onFinish() }
        } catch (e: IOException) {
            handler.post { callbacks.onError() }
            // Rethrown after posting onError so that OkHttp still sees the failure.
            throw e
        }
    }
}

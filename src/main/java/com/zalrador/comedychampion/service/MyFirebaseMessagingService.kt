/*
 * Turns incoming data-only push messages into system notifications and reports refreshed push
 * tokens to the backend. onMessageReceived reads message, id, title and image from the data map
 * and downloads the image first if a URL is given. It then passes these values to
 * sendNotification, which registers the channel, builds a notification that opens
 * UserNotificationActivity, and posts it under the payload id. onNewToken stores the token in
 * PreferenceLab before sending it to the server, and the server result is ignored.
 */
package com.zalrador.comedychampion.service

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.zalrador.comedychampion.R
import com.zalrador.comedychampion.data.local.PreferenceLab
import com.zalrador.comedychampion.data.model.CCApiRespose
import com.zalrador.comedychampion.data.remote.ApiManager
import com.zalrador.comedychampion.data.remote.CallbackWrapper
import com.zalrador.comedychampion.ui.notification.UserNotificationActivity

import io.reactivex.schedulers.Schedulers

import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

import timber.log.Timber

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // The values are read from the data map, not from a notification payload, so any key the
        // sender leaves out is null here.
        val message = remoteMessage.data.get("message");
        val id = remoteMessage.data.get("id");
        val title = remoteMessage.data.get("title");
        val image = remoteMessage.data.get("image");


        // The bitmap stays null when there is no image key or when getBitmapfromUrl fails. The
        // notification is then shown without a large icon or big picture.
        var bitmap: Bitmap? = null
        image?.let {
            bitmap = getBitmapfromUrl(it)
        }
        Timber.d("Notification is ${remoteMessage.data}")
        // The id is parsed as a decimal int and used as both the notification id and the
        // PendingIntent request code. A later message with the same id, e.g. "7", replaces the
        // shown notification instead of adding a second one.
        sendNotification(Integer.parseInt(id), title!!, bitmap, message!!)
    }

    /**
     * Stores the current instance token and sends it to the server.
     *
     * @param refreshedToken The new token.
     */
    override fun onNewToken(refreshedToken: String) {
        super.onNewToken(refreshedToken)
        // save token here.
        // preference save
        // The token is saved locally before the server call, so it is kept even when sending
        // fails.
        PreferenceLab.get(this).firebaseInstanceToken = refreshedToken
        Timber.d("onTokenRefresh: $refreshedToken")
        sendInstanceTokenToServer(refreshedToken)
    }

    @SuppressLint("CheckResult")
    private fun sendInstanceTokenToServer(token: String) {
        // The platform is sent as "android". The returned disposable is not kept, which is why
        // CheckResult is suppressed above.
        ApiManager.get(this).saveFirebaseInstanceToken("android", token).subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeWith(object : CallbackWrapper<CCApiRespose<String>>() {
                // Both callbacks are empty, so neither success nor failure changes anything; the
                // token is already saved locally by then.
                override fun onSuccess(response: CCApiRespose<String>?) {
                }

                override fun onFailure(message: String?, status: Int) {

                }

            })
    }

    private fun sendNotification(
        id: Int,
        title: String,
        image: Bitmap?,
        text: String
    ) {

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        var channel: NotificationChannel;
        val CHANNEL_ID: String = "com.zalrador.comedychampion";
        // Channels exist only from API 26. This runs for every notification, and re-registering an
        // existing channel id leaves the user's channel settings in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = "Apps Notification"
            val importance: Int = NotificationManager.IMPORTANCE_HIGH
            channel = NotificationChannel(CHANNEL_ID, name, importance)
            channel.enableLights(true)
            Timber.d("Create notification channels")
            notificationManager.createNotificationChannel(channel)
        }

        val intent: Intent = Intent(this, UserNotificationActivity::class.java)
        // With CLEAR_TOP, if UserNotificationActivity is already in the task, the activities above
        // it are closed instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // With FLAG_ONE_SHOT, this PendingIntent can be sent only once, so each notification id
        // gets its own request code and thus its own PendingIntent.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            this, id, intent,
            PendingIntent.FLAG_ONE_SHOT
        )

        val defaultSoundUri: Uri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // Below API 26 the channel id is ignored, and the sound and priority come from the builder
        // alone.
        val notification: NotificationCompat.Builder = NotificationCompat.Builder(this,
            CHANNEL_ID
        )
            .setLargeIcon(image)
            .setSmallIcon(R.drawable.ic_notification_comedy)
            .setContentTitle(title)
            .setContentText(text)
            .setAutoCancel(true)
            .setColor(resources.getColor(R.color.colorPrimary))
            .setColorized(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        // The expanded big-picture style is set only when an image was decoded.
        image?.let {
            notification.setStyle(
                NotificationCompat.BigPictureStyle()
                        .bigPicture(image)
            )
        }

        notificationManager.notify(
            id /* ID of notification */,
            notification.build()
        )

        Timber.d("Shown notification")
    }

    /**
     * Opens the URL, decodes the response body into a bitmap, and closes the stream and connection
     * in finally. Any exception returns null, for example a malformed URL, an I/O error, or a
     * non-HTTP URL failing the cast. decodeStream itself returns null for data it cannot decode.
     */
    private fun getBitmapfromUrl(imageUrl: String): Bitmap? {
        return try {
            val url = URL(imageUrl)
            val connection = url
                .openConnection() as HttpURLConnection
            connection.doInput = true
            connection.connect()
            val input: InputStream = connection.inputStream
            try {
                BitmapFactory.decodeStream(input)
            } finally {
                input.close()
                connection.disconnect()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}

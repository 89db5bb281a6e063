/*
 * Shows a finished selfie image from a file path passed in the intent and lets the user save it to
 * the public Pictures folder or share it. start packs the path and a comma-separated hashtag
 * string into the intent, and initData reads them into the lateinit fields that the click handlers
 * use. Saving moves the file and repoints both fields. Sharing uses the Facebook share dialog when
 * the Facebook app is installed, and otherwise a system chooser with a file URI.
 */
package com.zalrador.comedychampion.ui.selfie

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.widget.ImageView

import androidx.appcompat.widget.Toolbar

import com.bumptech.glide.Glide
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareDialog
import com.zalrador.comedychampion.R
import com.zalrador.comedychampion.ui.base.PermissionBaseActivity

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

import timber.log.Timber

class SelfieShareSaveActivity : PermissionBaseActivity() {

    companion object {
        const val FILE_PATH = "file_path"
        const val HASH_TAG = "hash_tag"

        /**
         * initData reads both extras with non-null assertions, so callers must pass real strings;
         * an empty hashtag is allowed and selects a default tag when sharing.
         */
        fun start(context: Context, path: String, hashtag: String) {
            val intent = Intent(context, SelfieShareSaveActivity::class.java).apply {
                putExtra(FILE_PATH, path)
                putExtra(HASH_TAG, hashtag)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Set in initData before any click can reach them, and replaced after a successful save;
     * reading them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var bitmapFilePath: String
    lateinit var bitmapFile: File
    lateinit var hashtag: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_selfie_save)

        initToolbar()
        initData()
    }

    private fun initToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.title = "Selfie & Share"
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    private fun initData() {
        // Throws when the activity is opened without either extra.
        bitmapFilePath = intent.getStringExtra(FILE_PATH)!!
        bitmapFile = File(bitmapFilePath)
        hashtag = intent.getStringExtra(HASH_TAG)!!

        Glide.with(this)
            .load(bitmapFile)
            .into(findViewById<ImageView>(R.id.ivOutputImage)!!)

        findViewById<ImageView>(R.id.ivCancel)!!.setOnClickListener {
            onBackPressed()
        }
        findViewById<ImageView>(R.id.ivShare)!!.setOnClickListener {
            showToast("Sharing via facebook")
            // Decodes from the current path on every tap, so it follows any save made since the
            // screen opened.
            val bitmap = BitmapFactory.decodeFile(bitmapFilePath)
            shareImageInFacebook(bitmap, hashtag)
        }
        findViewById<ImageView>(R.id.ivSaveToDevice)!!.setOnClickListener {
            saveImageInStorage()
        }
    }

    /**
     * Creates the Comedy Champion folder under the public Pictures directory when it is missing,
     * and returns without any message if that fails. It then moves the image there under a
     * timestamped name.
     */
    private fun saveImageInStorage() {
        val directory = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            ),
            "Comedy Champion"
        )
        if (!directory.exists() && !directory.mkdirs()) {
            return
        }

        // The pattern has seconds precision, so a save at 14:05:09 gives a name ending in
        // _140509.jpg, and two saves in the same second produce the same name.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val newFile = File(directory.path + File.separator + "IMG_" + timeStamp + ".jpg")
        // renameTo moves the file rather than copying it, so a later share reads the moved file.
        if (!bitmapFile.renameTo(newFile)) {
            showErrorToast("Could not save the image to device.")
            return
        }
        // After this, a second save moves the file out of the Pictures folder to another
        // timestamped name in the same folder.
        bitmapFile = newFile
        bitmapFilePath = newFile.path
        showSuccessToast("Successfully saved to device.")
    }

    /**
     * The user sees a toast only on success; cancel and error are only logged.
     */
    private val callback = object : FacebookCallback<Sharer.Result> {
        override fun onSuccess(result: Sharer.Result) {
            showToast("Successfully posted to facebook :)")
        }

        override fun onCancel() {
            Timber.v("Sharing cancelled")
        }

        override fun onError(error: FacebookException) {
            Timber.e(error)
        }

    }

    private fun shareImageInFacebook(bitmap: Bitmap, hashtag: String) {
        val photo = SharePhoto.Builder()
            .setBitmap(bitmap)
            .setCaption("Comedy Champions")
            .build()

        val sharePhotoContentBuilder = SharePhotoContent.Builder()
            .addPhoto(photo)

        // An empty string falls back to the default tag. Otherwise the string is split on commas
        // and each piece gets a leading #, so "fun,laugh" leads to setShareHashtag being called
        // with #fun and then with #laugh, in that order.
        if (hashtag.isEmpty()) {
            sharePhotoContentBuilder.setShareHashtag(ShareHashtag.Builder().setHashtag("#ComedyChampion").build())
        } else {
            for (tag in hashtag.split(",")) {
                sharePhotoContentBuilder.setShareHashtag(ShareHashtag.Builder().setHashtag("#$tag").build())
            }
        }

        if (isPackageInstalled(this, "com.facebook.katana")) {
            val content = sharePhotoContentBuilder.build()
            val shareDialog = ShareDialog(this)
            // A new CallbackManager is created for each share and is not kept in a field.
            shareDialog.registerCallback(CallbackManager.Factory.create(), callback)
            shareDialog.show(content)
        } else {
            showInfoToast("You don't have facebook installed on your phone. Share via..")
            try {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "image/*"
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(bitmapFile))
                startActivity(Intent.createChooser(intent, "Share Image Using"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Asks PackageManager for the package's info and treats NameNotFoundException as not
     * installed.
     */
    private fun isPackageInstalled(context: Context, targetPackage: String): Boolean {
        val pm: PackageManager = context.packageManager
        try {
            pm.getPackageInfo(targetPackage, PackageManager.GET_META_DATA)
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
    }
}

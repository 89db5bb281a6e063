/*
 * Collects a digital audition as either one picked local video or a web link, checks it, and posts
 * it with the user's profile fields as a multipart request. onCreate wires the views; tapping the
 * picker area goes through a storage permission check, opens a video picker, and the picked file
 * is stored in selectedVideoFile and shown as a thumbnail. The submit handler sets the contentType
 * and link fields, which updateUserProfile reads when it builds the request parts. A successful
 * reply rewrites the first locally stored user and opens the result screen; the pending request
 * lives in compositeDisposable until onDestroy.
 */
package com.zalrador.comedychampion.ui.videoupload

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.webkit.URLUtil
import android.widget.TextView
import android.widget.Toast

import com.zalrador.comedychampion.R
import com.zalrador.comedychampion.data.local.database.AppDatabase
import com.zalrador.comedychampion.data.model.CCApiRespose
import com.zalrador.comedychampion.data.model.UserModel
import com.zalrador.comedychampion.data.remote.ApiManager
import com.zalrador.comedychampion.data.remote.CallbackWrapper
import com.zalrador.comedychampion.ui.auditionresult.AuditionResultActivity
import com.zalrador.comedychampion.ui.base.BaseActivity
import com.vincent.filepicker.activity.VideoPickActivity
import com.vincent.filepicker.filter.entity.VideoFile

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_video_upload.*

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

import timber.log.Timber

class VideoUploadActivity : BaseActivity() {

    companion object {
        /**
         * Intent extra key for the UserModel; initUI reads it with a non-null assertion, so the
         * screen must be started through start or with this extra set.
         */
        const val DATA = "user_data"
        const val STORAGE_PERMISSION_ID = 1001
        const val VIDEO_REQUEST_CODE = 1002

        fun start(context: Context, userModel: UserModel) {
            val intent = Intent(context, VideoUploadActivity::class.java)
            intent.putExtra(DATA, userModel)
            context.startActivity(intent)
        }
    }

    /**
     * Null means no video is picked; it is set in onActivityResult and cleared by the discard
     * button, and it decides both the submit path and whether a video part is attached.
     */
    var selectedVideoFile: VideoFile? = null
    val compositeDisposable = CompositeDisposable()
    /**
     * Sent as a form field: "normal" for a file upload, "link" for a submitted URL.
     */
    var contentType: String = "normal"
    /**
     * Only assigned on the link path, so a file upload still sends this field, left empty.
     */
    var link: String = ""

    /**
     * setContentView must run before the init calls, since they all reach views through the
     * synthetic layout properties.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_upload)
        initToolbar()
        initUI()
        initHeader()
        initMobileAds()
    }

    /**
     * builder.append returns the builder itself, so clickable.length is the text length so far;
     * "Please read " is 12 characters and "Audition Guidelines" 19, giving a span from 12 to 31
     * over just the guideline words.
     */
    private fun initHeader() {
        var builder = SpannableStringBuilder()

        val readAnotherString = "Please read "
        builder.append(readAnotherString)

        val clickableString = "Audition Guidelines"
        val clickable: CharSequence = builder.append(clickableString)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://talentcontest.example/terms-conditions")
                startActivity(intent)
            }
        }
        builder.setSpan(
            clickableSpan,
            clickable.length - clickableString.length,
            clickable.length,
            0
        )

        val restOfString =
            " and thoroughly review all the information you provided in the application form before submitting your digital audition."
        builder.append(restOfString)

        // Without LinkMovementMethod the TextView does not forward touches to the ClickableSpan
        // and the guideline text would not react.
        tvVideoGuidelineText.movementMethod = LinkMovementMethod.getInstance()
        tvVideoGuidelineText.setText(builder, TextView.BufferType.SPANNABLE)
    }

    private fun initUI() {
        setUploaderLayout()

        // Throws if the activity was started without the DATA extra.
        val user = intent.getParcelableExtra<UserModel>(DATA)!!

        var defaultTimeLimit = 0L
        var defaultTimeLimitText = ""

        // Both branches set 300000 ms, which is 5 minutes, and the text shown in the warning;
        // country must be non-null or this line throws.
        when (user.country!!.toLowerCase()) {
            "nepal" -> {
                defaultTimeLimit = 300000
                defaultTimeLimitText = "5"
            }
            else -> {
                defaultTimeLimit = 300000
                defaultTimeLimitText = "5"
            }
        }

        // Checks run in this order: a file and a link together are refused, a file is checked
        // against the duration limit, no input asks for one, and a link must pass
        // URLUtil.isValidUrl; e.g. a 301000 ms video exceeds 300000 and only shows the warning.
        btnSubmit.setOnClickListener {
            val link = tietLink.text.toString()
            if (link.isNotEmpty() && selectedVideoFile != null) {
                showWarningToast("Please select only one method of submission either video upload or link")
                return@setOnClickListener
            }
            if (selectedVideoFile != null) {
                if (selectedVideoFile!!.duration > defaultTimeLimit) {
                    showWarningToast("Please add video with maximum duration of $defaultTimeLimitText minutes")
                } else {
                    contentType = "normal"
                    // Every profile field is asserted non-null here, so a user with any missing
                    // field makes submission throw.
                    updateUserProfile(
                        user.name!!,
                        user.dob!!,
                        user.country!!,
                        user.address!!,
                        user.email!!,
                        user.phone!!,
                        user.about!!
                    )
                }
            } else if (link.isEmpty()) {
                showToast("Please add video or link to continue..")
            } else {
                if (URLUtil.isValidUrl(link)) {
                    // The local link shadows the field; this.link is needed so updateUserProfile
                    // sends the typed URL.
                    this.link = link
                    contentType = "link"
                    updateUserProfile(
                        user.name!!,
                        user.dob!!,
                        user.country!!,
                        user.address!!,
                        user.email!!,
                        user.phone!!,
                        user.about!!
                    )
                } else {
                    showToast("Invalid link.")
                }
            }
        }
    }

    private fun setUploaderLayout() {
        // Child 0 of the switcher is the picker prompt and child 1 the thumbnail view set by
        // setThumbnailLayout.
        vsLayout.displayedChild = 0
        llSelectVideo.setOnClickListener { checkPermission() }
    }

    private fun setThumbnailLayout() {
        vsLayout.displayedChild = 1
        ivVideoThumbnail.setImageBitmap(
            ThumbnailUtils.createVideoThumbnail(
                selectedVideoFile!!.path,
                MediaStore.Video.Thumbnails.MINI_KIND
            )
        )
        // e.g. a duration of 125000 ms shows as "2 min, 5 sec".
        tvVideoDuration.text = getFormattedVideoDuration(selectedVideoFile!!.duration)
        tvVideoSize.text = getFileSizeLabel(File(selectedVideoFile?.path))

        btnDiscard.setOnClickListener {
            selectedVideoFile = null
            setUploaderLayout()
        }
        // The file path is parsed as the Uri and given a fixed video/mp4 type;
        // ActivityNotFoundException means no installed app handles that intent.
        btnPlay.setOnClickListener {
            val videoFile = selectedVideoFile
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(videoFile?.path))
            intent.setDataAndType(Uri.parse(videoFile?.path), "video/mp4")
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                showErrorToast("Video player app not found in your application.")
            } catch (e: Exception) {
                showErrorToast("Unknown error")
            }
        }
    }

    /**
     * Integer division truncates at each step: 1572864 bytes is 1536 Kb and is shown as "1 Mb",
     * while 524288 bytes shows as "512 Kb".
     */
    fun getFileSizeLabel(file: File): String {
        val size: Long = file.length()
        val kbSize: Long = size / 1024
        return if (kbSize >= 1024) {
            "${kbSize / 1024} Mb"
        } else {
            "$kbSize Kb"
        }
    }

    /**
     * Seconds are the total seconds minus the whole minutes converted back to seconds, leaving the
     * remainder below 60.
     */
    fun getFormattedVideoDuration(duration: Long): String {
        return String.format(
            "%d min, %d sec",
            TimeUnit.MILLISECONDS.toMinutes(duration),
            TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(duration)
            )
        )
    }

    private fun initToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    /**
     * Reached from the picker area and again from EasyPermissions after a grant; that second call
     * depends on onRequestPermissionsResult forwarding the result.
     */
    @AfterPermissionGranted(STORAGE_PERMISSION_ID)
    private fun checkPermission() {
        val perms = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        if (EasyPermissions.hasPermissions(this, *perms)) {
            initUploadImage()
            Toast.makeText(this, "Permission granted", Toast.LENGTH_SHORT).show()
        } else {
            EasyPermissions.requestPermissions(
                this, "App need storage permission to upload video file",
                STORAGE_PERMISSION_ID, *perms
            )
        }
    }


    /**
     * The extras are keys read by the picker library, turning off camera capture and allowing a
     * single video.
     */
    private fun initUploadImage() {
        val intent = Intent(this, VideoPickActivity::class.java)
        intent.putExtra("IsNeedCamera", false)
        intent.putExtra("MaxNumber", 1)
        // request code of the video picker, checked again in onActivityResult
        startActivityForResult(intent, 512)
    }

    /**
     * Only the toolbar's home arrow has an action, yet every item is reported as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels an upload still in flight so its callbacks do not touch views of a
        // destroyed activity.
        compositeDisposable.dispose()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding to EasyPermissions is what triggers the @AfterPermissionGranted method or its
        // rationale handling.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results and results without data are ignored, and only the picker's request
        // code with RESULT_OK is handled.
        if (resultCode != Activity.RESULT_CANCELED && data != null) {
            when (requestCode) {
                512 -> when (resultCode) {
                    Activity.RESULT_OK -> {

                        val videoFiles =
                            data.getParcelableArrayListExtra<VideoFile>("ResultPickVideo")
                        // The result list is asserted non-null; with one item allowed, only its
                        // first entry is used.
                        if (!videoFiles!!.isEmpty()) {
                            selectedVideoFile = videoFiles.get(0)
                            setThumbnailLayout()
                        } else {
                            showErrorToast("Cannot add the video.")
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the multipart request from the profile strings plus contentType, link and the
     * optional video part, then subscribes to the upload; the email argument is accepted but not
     * placed in any part.
     */
    private fun updateUserProfile(
        fullName: String, dob: String, country: String, address: String, email: String,
        contactNo: String, about: String
    ) {
        /**
         * here we are uploading the user profiles
         */

        var videoRequestBody: MultipartBody.Part? = null

        // This dialog stays up until a progress update, error, finish, or API reply hides it.
        showLoading("Please wait", "Uploading the data")

        // The video part and the progress views are set up only when a file is picked; on the link
        // path videoRequestBody stays null.
        if (selectedVideoFile != null) {
            grpUploadingUI.visibility = View.VISIBLE
            pbUploadStatus.max = 100

            val file = File(selectedVideoFile!!.path)
            val fileBody = ProgressRequestBody(
                file,
                "video",
                object : ProgressRequestBody.UploadCallbacks {
                    // Runs for every reported percentage, so the first update replaces the loading
                    // dialog with the inline progress bar, which is hidden once 99 is reported.
                    override fun onProgressUpdate(percentage: Int) {
                        hideLoading()
                        tvUploadProgress.text = "Uploaded $percentage %"
                        pbUploadStatus.progress = percentage
                        if (percentage == 99) {
                            grpUploadingUI.visibility = View.INVISIBLE
                        }
                        Log.d(
                            VideoUploadActivity::class.java.simpleName,
                            "Percentage is $percentage"
                        )
                    }

                    override fun onError() {
                        hideLoading()
                        showToast("Error on uploading file")
                        grpUploadingUI.visibility = View.INVISIBLE
                        Timber.e("On error")
                    }

                    override fun onFinish() {
                        hideLoading()
                        grpUploadingUI.visibility = View.GONE
                    }

                })
            // The form field name is "video", with the picked file's name as the filename.
            videoRequestBody =
                MultipartBody.Part.createFormData("video", selectedVideoFile?.name, fileBody)
        }


        // Each text field is wrapped as its own part; sendAuditionData takes them by position, so
        // the argument order below decides which field each value fills.
        val fullnameBody = RequestBody.create(MediaType.parse("multipart/form-data"), fullName)
        val dobBody = RequestBody.create(MediaType.parse("multipart/form-data"), dob)
        val countryBody = RequestBody.create(MediaType.parse("multipart/form-data"), country)
        val addressBody = RequestBody.create(MediaType.parse("multipart/form-data"), address)
        val phoneBody = RequestBody.create(MediaType.parse("multipart/form-data"), contactNo)
        val aboutBody = RequestBody.create(MediaType.parse("multipart/form-data"), about)
        val contentTypeRequestBody =
            RequestBody.create(MediaType.parse("multipart/form-data"), contentType)
        val linkRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), link)

        // The request runs on the IO scheduler and its results arrive on the main thread, so the
        // callbacks can update views directly.
        compositeDisposable.add(
            ApiManager.get(this)
                .sendAuditionData(
                    fullnameBody,
                    phoneBody,
                    countryBody,
                    addressBody,
                    dobBody,
                    aboutBody,
                    contentTypeRequestBody,
                    linkRequestBody,
                    videoRequestBody
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : CallbackWrapper<CCApiRespose<String>>() {
                    override fun onFailure(message: String, status: Int) {
                        hideLoading()
                        showToast(message)
                    }

                    override fun onSuccess(t: CCApiRespose<String>?) {
                        hideLoading()
                        // A null response body throws here, and a false status only shows the
                        // server message.
                        t!!.let { responseData ->
                            if (responseData.status) {
                                showToast("${responseData.message}")
                                // Takes the first stored user row, which throws if the table is
                                // empty, and copies the server's uniqueId and the submitted fields
                                // onto it before saving it again.
                                val model = AppDatabase.getAppDatabase(this@VideoUploadActivity)
                                    .dbDao().getAllUser()[0]
                                model.uniqueId = responseData.uniqueId
                                model.isRegistered = true
                                model.name = fullName
                                model.address = address
                                model.dob = dob
                                model.phone = contactNo
                                model.country = country
                                model.about = about
                                AppDatabase.getAppDatabase(this@VideoUploadActivity).dbDao()
                                    .addUser(model)

                                val intent =
                                    Intent(this@VideoUploadActivity, AuditionResultActivity::class.java)
                                // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing
                                // result screen in the task when it is reused, and the "data"
                                // extra is set to true.
                                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                                intent.putExtra("data", true)
                                startActivity(intent)
                            } else {
                                showToast("${responseData.message}")
                            }
                        }
                    }
                })

        )
    }
}

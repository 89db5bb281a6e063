/*
 * Shows a live camera preview above a horizontal list of frames that come from the view model.
 * Tapping a frame loads it as a bitmap through Glide, and the capture button only takes a snapshot
 * once a frame bitmap is held. The snapshot is decoded, mirrored for the front camera, and drawn
 * under the frame stretched to the photo's size. The result is written to the first external media
 * directory and handed to SelfieShareSaveActivity with the tapped frame's hashtags. The camera is
 * started in onResume, stopped in onPause and destroyed in onDestroy.
 */
package com.zalrador.comedychampion.ui.selfie

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraUtils
import com.otaliastudios.cameraview.Facing
import com.otaliastudios.cameraview.Flash
import com.otaliastudios.cameraview.WhiteBalance
import com.zalrador.comedychampion.ComedyChampionApp
import com.zalrador.comedychampion.R
import com.zalrador.comedychampion.data.model.Resource
import com.zalrador.comedychampion.ui.base.PermissionBaseActivity
import kotlinx.android.synthetic.main.activity_selfie.*
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class SelfieActivity : PermissionBaseActivity() {

    private lateinit var selfieFrameListAdapter: SelfieFrameListAdapter
    private lateinit var viewModel : SelfieViewModel
    /**
     * Set only by Glide's onResourceReady. Capture is refused while this is null, which is what
     * lets onPictureTaken use it with !!.
     */
    var selectedFrameBitmap : Bitmap? = null
    /**
     * Set as soon as a frame is tapped, before its image has loaded.
     */
    var selectedHashTag = ""

    companion object {
        fun start(context : Context) {
            context.startActivity(Intent(context, SelfieActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_selfie)

        initToolbar()

        viewModel = SelfieViewModel.create(this)
        // The view model is injected here, before initData calls loadSelfieFrame.
        ComedyChampionApp.appComponent.inject(viewModel)

        // initUI must run before initData, because the observer calls submitList on the lateinit
        // adapter that initUI assigns.
        initUI()
        initData()
        initCamera()

    }

    /**
     * The -1 horizontal scale mirrors the image left to right, and createBitmap keeps the size, so
     * a 640x480 source gives a mirrored 640x480 bitmap.
     */
    fun flip(source: Bitmap): Bitmap {
        val m = Matrix()
        m.preScale(-1f, 1f)
        val dst = Bitmap.createBitmap(source, 0, 0, source.width, source.height, m, false)
        dst.density = DisplayMetrics.DENSITY_DEFAULT
        return dst
    }

    fun rotateBitmap(source: Bitmap, angle: Float): Bitmap {
        val m = Matrix()
        // For a 90 degree angle, createBitmap returns the bounds of the rotated image, so 640x480
        // becomes 480x640.
        m.postRotate(angle)
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, m, true)
    }

    private fun initCamera() {
        cameraView.whiteBalance = WhiteBalance.AUTO
        cameraView.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(jpeg: ByteArray?) {
                CameraUtils.decodeBitmap(jpeg, object : CameraUtils.BitmapCallback {
                    override fun onBitmapReady(bitmap: Bitmap) {

                        val folder = externalMediaDirs.first()
                        // The file name is the current time in milliseconds.
                        val photo = File(folder, System.currentTimeMillis().toString() + ".jpg")

                        // Front camera snapshots are mirrored back before the frame is applied
                        var capturedBitmap = bitmap
                        if (cameraView.facing == Facing.FRONT) {
                            capturedBitmap = flip(bitmap)
                        }

                        val bitmapCombined = overlay(capturedBitmap, selectedFrameBitmap!!)

                        try {
                            FileOutputStream(photo).use { out ->
                                bitmapCombined.compress(Bitmap.CompressFormat.PNG, 100, out)
                            }
                        } catch (e: IOException) {
                            // On a write failure the dialog is closed and the error is shown, and
                            // the share screen is not opened.
                            e.printStackTrace()
                            hideLoading()
                            showErrorToast("Could not save the picture.")
                            return
                        }
                        hideLoading()
                        SelfieShareSaveActivity.start(this@SelfieActivity, photo.path, selectedHashTag)
                    }
                })


            }
        })
    }

    internal fun overlay(photo: Bitmap, frame: Bitmap): Bitmap {
        // The output has the photo's size and pixel config, and the config must be non-null.
        val bmOverlay = Bitmap.createBitmap(photo.width, photo.height, photo.config!!)
        val canvas = Canvas(bmOverlay)

        // The frame is stretched without keeping its aspect ratio, so a 1000x1000 frame over a
        // 720x1280 photo becomes 720x1280.
        val bmpFrame = Bitmap.createScaledBitmap(frame, photo.width, photo.height, false)

        // The photo is drawn first so the frame sits on top, and the photo shows through the
        // frame's transparent areas.
        canvas.drawBitmap(photo, Matrix(), null)
        canvas.drawBitmap(bmpFrame, Matrix(), null)
        return bmOverlay
    }

    private fun initToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar!!.title = "Selfie & Share"
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    private fun initUI() {
        // Each tap cycles the flash OFF to ON to AUTO to OFF, and TORCH also goes to OFF. The icon
        // is changed to match the new mode.
        ivCameraFlash.setOnClickListener  {
            val flash: Flash = cameraView.getFlash() ?: return@setOnClickListener
            when (flash) {
                Flash.OFF -> {
                    cameraView.setFlash(Flash.ON)
                    ivCameraFlash.setImageDrawable(resources.getDrawable(R.drawable.ic_flash_enable))
                }
                Flash.ON -> {
                    cameraView.setFlash(Flash.AUTO)
                    ivCameraFlash.setImageDrawable(resources.getDrawable(R.drawable.ic_flash_auto))

                }
                Flash.AUTO, Flash.TORCH -> {
                    cameraView.setFlash(Flash.OFF)
                    ivCameraFlash.setImageDrawable(resources.getDrawable(R.drawable.ic_flash_off))
                }

            }
        }

        ivCameraToggle.setOnClickListener {
            cameraView.toggleFacing()
        }

        ivCameraCapture.setOnClickListener {
            if(selectedFrameBitmap == null){
                showToast("Please select the frame")
            }else {
                showLoading("Please wait", "Processing image")

                // The snapshot comes back through onPictureTaken in initCamera, which closes the
                // loading dialog shown here.
                cameraView.captureSnapshot()
            }
        }

        selfieFrameListAdapter = SelfieFrameListAdapter {
            selectedHashTag = it.hashTags
            Glide.with(this)
                    .asBitmap()
                    .load(it.image)
                    .listener(object : RequestListener<Bitmap> {
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                            e?.printStackTrace()
                            // Returning false lets the into(ivFrame) target handle the failure,
                            // while selectedFrameBitmap keeps the previously loaded frame.
                            return false
                        }

                        override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                            selectedFrameBitmap = resource!!
                            ivFrame.setImageBitmap(resource)
                            // Returning true tells Glide the result is handled, so the target does
                            // not set it. That is why the bitmap is put on ivFrame by hand above.
                            return true
                        }

                    })
                    .into(ivFrame)
        }
        rvFrameList.adapter = selfieFrameListAdapter
        rvFrameList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    }

    private fun initData() {
        viewModel.selfieFrame.observe(this, Observer {
            when (it?.status) {
                // If LOADING already carries data, the list is shown and the dialog closed at
                // once. Otherwise the dialog stays open until ERROR or SUCCESS arrives.
                Resource.Status.LOADING -> {
                    showLoading("Loading", "Please wait a minute..")
                    if (it.data != null && it.data!!.data != null) {
                        selfieFrameListAdapter.submitList(it.data!!.data!!)
                        hideLoading()
                    }
                }
                Resource.Status.ERROR -> {
                    hideLoading()
                    showErrorToast("ERROR : ${it.exception.message}")
                }
                Resource.Status.SUCCESS -> {
                    hideLoading()
                    selfieFrameListAdapter.submitList(it.data!!.data!!)
                }
                // A null resource is ignored.
                null -> {}
            }
        })

        viewModel.loadSelfieFrame()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
            onBackPressed()
        // Every menu item is reported as handled, not just the home button.
        return true
    }

    override fun onResume() {
        super.onResume()
        // The preview runs only while the activity is resumed, and onPause stops it.
        cameraView.start()
    }

    override fun onPause() {
        super.onPause()
        cameraView.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraView.destroy()
    }



}

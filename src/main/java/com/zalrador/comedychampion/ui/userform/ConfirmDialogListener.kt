/*
 * Keeps the form values as they were when the dialog was built, so edits made to the form
 * afterwards do not reach this click.
 */
package com.zalrador.comedychampion.ui.userform

import android.content.DialogInterface

import com.zalrador.comedychampion.data.local.database.AppDatabase
import com.zalrador.comedychampion.ui.videoupload.VideoUploadActivity

/*
Positive button of the confirm dialog: puts the form values on the stored user and moves on to the
video upload, which saves them once the audition is sent.
*/
class ConfirmDialogListener(
    private val submitClickListener: SubmitClickListener,
    private val about: String,
    private val address: String,
    private val country: String,
    private val dob: String,
    private val name: String,
    private val phone: String
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val activity = submitClickListener.activity
        // Takes the first row of getAllUser, so a user must already be stored; with none, the
        // index throws.
        val user = AppDatabase.getAppDatabase(activity).dbDao().getAllUser()[0]
        user.about = about
        user.address = address
        user.country = country
        user.dob = dob
        user.name = name
        user.phone = phone
        // Hands over the object itself, because only this in-memory copy holds the new values.
        VideoUploadActivity.start(activity, user)
    }
}

/*
 * Validates the user form when its submit view is clicked, reading every field from the given
 * FormActivity on each click instead of keeping field state. Old errors are cleared, then fields
 * are checked one at a time, and the first failure puts a message on its TextInputLayout and
 * stops. If all fields pass and the terms checkbox is ticked, a confirmation dialog hands this
 * listener and the six values to ConfirmDialogListener. Otherwise the activity shows a toast.
 */
package com.zalrador.comedychampion.ui.userform

import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zalrador.comedychampion.R

/*
Sets up an onclick listener for the submission part.
Takes a reference to a userform activity object to let the listener know about the form values.
Will display any errors if the form values are not present.
*/
class SubmitClickListener(val activity: FormActivity) : View.OnClickListener {

    /**
     * Each view lookup uses !!, so a layout missing any of these ids throws NullPointerException
     * instead of skipping that check.
     */
    override fun onClick(view: View) {

        // Clearing all six errors first means only the field failing on this click shows a
        // message. Without it, an error from an earlier click would stay after the user fixes that
        // field.
        activity.findViewById<TextInputLayout>(R.id.tilFullName)!!.isErrorEnabled = false
        activity.findViewById<TextInputLayout>(R.id.tilContactPhone)!!.isErrorEnabled = false
        activity.findViewById<TextInputLayout>(R.id.tilAddress)!!.isErrorEnabled = false
        activity.findViewById<TextInputLayout>(R.id.tilDob)!!.isErrorEnabled = false
        activity.findViewById<TextInputLayout>(R.id.tilCountry)!!.isErrorEnabled = false
        activity.findViewById<TextInputLayout>(R.id.tilAbout)!!.isErrorEnabled = false

        // TextUtils.isEmpty fails only a zero-length string, so a value of only spaces passes the
        // emptiness checks below.
        val name = activity.findViewById<TextInputEditText>(R.id.tietFullName)!!.text.toString()
        val dob = activity.findViewById<TextInputEditText>(R.id.tietDob)!!.text.toString()
        val address = activity.findViewById<TextInputEditText>(R.id.tietAddress)!!.text.toString()
        val country = activity.findViewById<TextInputEditText>(R.id.tietCountry)!!.text.toString()
        val phone = activity.findViewById<TextInputEditText>(R.id.tietPhoneNumber)!!.text.toString()
        val about = activity.findViewById<TextInputEditText>(R.id.tietAbout)!!.text.toString()

        // Checks run in this order: name, dob, address, country, phone, about, then the checkbox.
        // Because each returns early, at most one error shows per click.
        if(TextUtils.isEmpty(name)){
            activity.findViewById<TextInputLayout>(R.id.tilFullName)!!.error = "Empty name"
            activity.findViewById<TextInputLayout>(R.id.tilFullName)!!.isErrorEnabled = true
            return
        }

        if(TextUtils.isEmpty(dob)){
            activity.findViewById<TextInputLayout>(R.id.tilDob)!!.error = "Empty dob"
            activity.findViewById<TextInputLayout>(R.id.tilDob)!!.isErrorEnabled = true
            return
        }

        if(TextUtils.isEmpty(address)){
            activity.findViewById<TextInputLayout>(R.id.tilAddress)!!.error = "Empty temporary address"
            activity.findViewById<TextInputLayout>(R.id.tilAddress)!!.isErrorEnabled = true
            return
        }

        if(TextUtils.isEmpty(country)){
            activity.findViewById<TextInputLayout>(R.id.tilCountry)!!.error = "Empty country"
            activity.findViewById<TextInputLayout>(R.id.tilCountry)!!.isErrorEnabled = true
            return
        }

        if(TextUtils.isEmpty(phone)){
            activity.findViewById<TextInputLayout>(R.id.tilContactPhone)!!.error = "Empty Phone No."
            activity.findViewById<TextInputLayout>(R.id.tilContactPhone)!!.isErrorEnabled = true
            return
        }

        // Only the length is checked here. A 9-character number is rejected and a 10-character one
        // passes.
        if(phone.length <= 9) {
            activity.findViewById<TextInputLayout>(R.id.tilContactPhone)!!.error = "Phone no. must be greater than 10 characters."
            activity.findViewById<TextInputLayout>(R.id.tilContactPhone)!!.isErrorEnabled = true
            return
        }

        if(TextUtils.isEmpty(about)){
            activity.findViewById<TextInputLayout>(R.id.tilAbout)!!.error = "Empty About."
            activity.findViewById<TextInputLayout>(R.id.tilAbout)!!.isErrorEnabled = true
            return
        }

        // A 19-character about is rejected and a 20-character one passes. The empty case is caught
        // just above, so it gets its own message.
        if(about.length < 20){
            activity.findViewById<TextInputLayout>(R.id.tilAbout)!!.error = "About must be at least 20 characters"
            activity.findViewById<TextInputLayout>(R.id.tilAbout)!!.isErrorEnabled = true
            return
        }

        // The no button has a null listener, so pressing it just closes the dialog and leaves the
        // form editable.
        if(activity.findViewById<CheckBox>(R.id.cbAgreeToTerms)!!.isChecked){
            AlertDialog.Builder(activity)
                .setTitle("Confirm your information")
                .setMessage("Are you sure all the information are correct and valid ? This is the last time that you get to change your information.")
                .setPositiveButton(android.R.string.yes, ConfirmDialogListener(this, about, address, country, dob, name, phone))
                .setNegativeButton(android.R.string.no, null)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show()
        }else{
            // This is reached only when every text field has passed.
            activity.showInfoToast("Please accept the terms and condition")
        }
    }
}

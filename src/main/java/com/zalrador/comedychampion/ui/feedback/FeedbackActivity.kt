/*
 * Collects a feedback form and submits it. A submit click checks in order that the name is
 * non-empty, the email is non-empty and passes Commons.isValidEmail, and the feedback is
 * non-empty, stopping at the first failure. sendFeedback then posts all four fields through
 * ApiManager on the io scheduler and handles the result on the main thread. On success the form is
 * cleared, and on failure an error toast is shown. The request's subscription is kept in
 * mCompositeDisposable so that onDestroy can dispose it.
 */
package com.zalrador.comedychampion.ui.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar

import com.shashank.sony.fancytoastlib.FancyToast
import com.zalrador.comedychampion.R
import com.zalrador.comedychampion.data.model.CCApiRespose
import com.zalrador.comedychampion.data.remote.ApiManager
import com.zalrador.comedychampion.data.remote.CallbackWrapper
import com.zalrador.comedychampion.ui.base.BaseActivity
import com.zalrador.comedychampion.utils.Commons

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_feedback.*

class FeedbackActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        initToolbar()
        btnSubmit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val name = tietFullName.text.toString()
                val email = tietEmail.text.toString()
                val feedback = tietFeedback.text.toString()
                val phone = tietPhoneNumber.text.toString()

                // Each check marks only its own field and returns, so one click shows at most one
                // new error, and errors set earlier on other fields stay visible. The phone number
                // is never checked and may be empty.
                if (TextUtils.isEmpty(name)) {
                    tilFullName.error = "Empty Name"
                    tilFullName.isErrorEnabled = true
                    return
                }

                if (TextUtils.isEmpty(email)) {
                    tilEmail.error = "Empty Email"
                    tilEmail.isErrorEnabled = true
                    return
                }

                // This check is reached only for a non-empty email, so the format message never
                // replaces the empty message on the same click.
                if (!Commons.isValidEmail(email)) {
                    tilEmail.error = "Invalid Email"
                    tilEmail.isErrorEnabled = true
                    return
                }

                if (TextUtils.isEmpty(feedback)) {
                    tilFeedback.error = "Empty Feedback"
                    tilFeedback.isErrorEnabled = true
                    return
                }

                sendFeedback(name, email, feedback, phone)
            }
        })
    }

    // The !! calls assume an action bar exists once the layout's toolbar has been installed.
    private fun initToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        /**
         * Getting the Support ActionBar
         */
        supportActionBar!!.title = "App Feedback"
        /**
         * Showing the back button in action bar
         */
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    // Every item is consumed by returning true; only home triggers back navigation.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            onBackPressed()
        }
        return true
    }

    // Holds the feedback request's subscription, disposed when the screen is destroyed.
    private val mCompositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        super.onDestroy()
        mCompositeDisposable.dispose()
    }

    // The loading dialog is shown first, and both callbacks hide it before doing anything else, so
    // it stays up until the request ends either way.
    private fun sendFeedback(name: String, email: String, feedback: String, phone: String) {
        showLoading("Sending Feedback", "This may take a while.")
        mCompositeDisposable.add(
            ApiManager.get(this).sendFeedback(name, email, feedback, phone).subscribeOn(
                Schedulers.io()
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : CallbackWrapper<CCApiRespose<String?>?>() {
                    override fun onSuccess(result: CCApiRespose<String?>?) {
                        hideLoading()
                        // The thank-you toast needs a non-null result whose status is true. The
                        // form below is cleared on every success callback, even when status is
                        // false.
                        if (result != null && result.status) {
                            FancyToast.makeText(
                                this@FeedbackActivity,
                                "Thank you for your feedback",
                                FancyToast.LENGTH_LONG, FancyToast.SUCCESS, false
                            ).show()
                        }

                        // Error flags are switched off along with the text, so the next submission
                        // starts without old messages.
                        tietFullName.setText("")
                        tilFullName.isErrorEnabled = false
                        tilContactPhone.isErrorEnabled = false
                        tilFeedback.isErrorEnabled = false
                        tilEmail.isErrorEnabled = false
                        tietEmail.setText("")
                        tietFullName.setText("")
                        tietPhoneNumber.setText("")
                        tietFeedback.setText("")
                    }

                    // The entered text is kept, so the user can submit again without retyping.
                    override fun onFailure(message: String, status: Int) {
                        hideLoading()
                        showErrorToast(message)
                    }
                })
        )
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, FeedbackActivity::class.java)
            context.startActivity(intent)
        }
    }
}

/*
 * Shows a sign-in screen that offers Google, Facebook or a skip, and sends a user already stored
 * in AppDatabase straight to HomeActivity. Both social paths end in loginToAppsWithSocial.
 * Google's result comes back through onActivityResult and handleGoogleSignInResult. Facebook's
 * comes through the callback registered on LoginManager, which first fetches profile fields with a
 * Graph request. loginToAppsWithSocial posts the email, provider name and token to the backend,
 * and on code 200 replaces the stored user and opens HomeActivity. onCreate must build the Google
 * and Facebook clients before any tap, and onDestroy releases them.
 */
package com.zalrador.comedychampion.ui.login

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.BounceInterpolator
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.Group

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.material.button.MaterialButton
import com.zalrador.comedychampion.R
import com.zalrador.comedychampion.data.local.database.AppDatabase
import com.zalrador.comedychampion.data.model.CCApiRespose
import com.zalrador.comedychampion.data.model.UserModel
import com.zalrador.comedychampion.data.remote.ApiManager
import com.zalrador.comedychampion.data.remote.CallbackWrapper
import com.zalrador.comedychampion.ui.base.BaseActivity
import com.zalrador.comedychampion.ui.home.HomeActivity
import com.zalrador.comedychampion.utils.Commons

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

class LoginActivity : BaseActivity() {

    companion object {
        private val TAG = LoginActivity::class.java.simpleName
        /**
         * Request code for the Google sign-in intent; onActivityResult compares against it to
         * route the result to handleGoogleSignInResult.
         */
        private var RC_GOOGLE_SIGN_IN: Int = 9001
        private const val EMAIL = "email"
        private const val RC_FACEBOOK_SIGN_IN: Int = 9002
        private const val EVENT_DATA = "event_data"

        /**
         * Opens the login screen as the root of a fresh task: NEW_TASK plus CLEAR_TASK drop every
         * existing activity, so Back from here leaves the app. NEW_TASK also lets a non-activity
         * context start it.
         */
        fun start(context: Context) {
            val starter = Intent(context, LoginActivity::class.java)
            starter.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(starter)
        }
    }

    private var mProgressDialog: ProgressDialog? = null
    private var mAlertDialog: AlertDialog? = null
    /**
     * Created in initFacebookLogin. onActivityResult forwards results to it so the Facebook SDK
     * can reach the registered callback, and onDestroy unregisters it with a non-null assertion.
     */
    private var mCallbackManager: CallbackManager? = null
    private var mGoogleSignInClient: GoogleSignInClient? = null
    /**
     * Server client ID passed to requestIdToken, so the signed-in Google account carries an ID
     * token that handleGoogleSignInResult sends as loginToken.
     */
    private var GOOGLE_REQUEST_TOKEN: String? = null

    private val mCompositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A non-empty user table means a login was already saved by loginToAppsWithSocial, so
        // HomeActivity is opened instead of waiting for a sign-in.
        val userList = AppDatabase.getAppDatabase(this).dbDao().getAllUser()

        if (!userList.isEmpty()) {
            startActivity(Intent(this, HomeActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP;
            })
            finish()
        }

        setContentView(R.layout.activity_login)
        // Must be read before initGoogleLogin runs, because that method builds the sign-in options
        // from it.
        GOOGLE_REQUEST_TOKEN = resources.getString(R.string.google_backend_request_token)

        handleUIClick()
        initGoogleLogin()
        initFacebookLogin()
        initPardaAnimation()
    }

    /**
     * Slides the two parda images 120 pixels outward over 2 seconds with a bounce, then fades and
     * scales in the logo and the btnGroup view. The last two animations have no start call;
     * ViewPropertyAnimator begins them on the next frame anyway.
     */
    private fun initPardaAnimation() {
        findViewById<ImageView>(R.id.parda_left)!!.animate().translationX(-120f).setDuration(2000).setInterpolator(BounceInterpolator()).start()
        findViewById<ImageView>(R.id.parda_right)!!.animate().translationX(120f).setDuration(2000).setInterpolator(BounceInterpolator()).start()
        findViewById<ImageView>(R.id.ivLoginChampionLogo)!!.animate().alpha(1f).setDuration(1000).scaleX(1f).scaleY(1f).setStartDelay(200);
        findViewById<Group>(R.id.btnGroup)!!.animate().alpha(1f).setDuration(1000).setStartDelay(300);
    }

    private fun handleUIClick() {

        // Skip opens HomeActivity as a new task root without storing a user, so the check in
        // onCreate finds an empty table and shows this screen again on the next launch.
        findViewById<MaterialButton>(R.id.tvSkipNow)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(this@LoginActivity, HomeActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK;
                startActivity(intent)
            }

        })

        findViewById<MaterialButton>(R.id.tvGoogleLogin)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                onGoogleLogin()
            }

        })

        findViewById<MaterialButton>(R.id.tvFacebookLogin)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                onFacebookLogin()
            }

        })

    }

    /**
     * Requests the email and an ID token; GOOGLE_REQUEST_TOKEN has to be set before this is
     * called.
     */
    private fun initGoogleLogin() {
        val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(GOOGLE_REQUEST_TOKEN)
                .build()

        mGoogleSignInClient = GoogleSignIn.getClient(this, signInOptions)
    }

    private fun initFacebookLogin() {
        // The SDK is initialised before the callback manager and LoginManager are used.
        FacebookSdk.sdkInitialize(applicationContext)
        mCallbackManager = CallbackManager.Factory.create()

        Timber.d("fb callback manager initiated")

        val manager: LoginManager = LoginManager.getInstance()

        // Receives the login result that onActivityResult forwards through mCallbackManager. On
        // success, a Graph "me" request fetches the profile, and the backend login runs only once
        // that request completes.
        manager.registerCallback(mCallbackManager!!, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                Timber.d("Facebook on success result.. " + loginResult)
                val request = GraphRequest.newMeRequest(loginResult.accessToken, object : GraphRequest.GraphJSONObjectCallback {
                    override fun onCompleted(jsonObject: JSONObject?, response: GraphResponse) {

                        if (response.error != null) {
                            // handle error
                            val error = response.error
                            error.getException().printStackTrace();
                            Timber.d("Facebook error : " + response.error)
                        } else {
                            // jsonObject is asserted non-null whenever the response carries no
                            // error.
                            val email = jsonObject!!.optString("email")
                            val name = jsonObject.optString("name")

                            var proPic=""
                            var pictureData: JSONObject?
                            var imageUrl: String?="";

                            // The picture object is present only because the fields parameter
                            // below asks for picture.width(150).height(150). If it or its url is
                            // missing, the JSONException is logged and proPic stays an empty
                            // string.
                            try {
                                pictureData = jsonObject.getJSONObject("picture").getJSONObject("data")
                                imageUrl = pictureData?.getString("url")
                                proPic = imageUrl!!;
                                Timber.d("onCompleted image url: " + imageUrl);
                            } catch (e: JSONException) {

                                e.printStackTrace();
                            }

                            if (email == null) {
                                showErrorToast("You don't have email id associated with this account. Please add email on your facebook account to continue.");
                                return;
                            }

                            // For Facebook, the user ID becomes socialId and the access token
                            // becomes loginToken.
                            loginToAppsWithSocial(name, email, loginResult.accessToken.userId, "facebook", loginResult.accessToken.token, proPic);
                        }
                    }
                })
                // Fields requested from the Graph API; executeAsync delivers the response to
                // onCompleted above.
                val params = Bundle();
                params.putString("fields", "id,name,email,first_name,last_name,picture.width(150).height(150)");
                request.setParameters(params);
                request.executeAsync();
            }

            override fun onCancel() {

                showWarningToast("Login Cancel");
            }

            override fun onError(exception: FacebookException) {
                showErrorToast(exception.message!!);

            }
        })

    }

    /**
     * hideLoading clears any progress left by loginToAppsWithSocial. Unregistering the callback
     * and disposing the subscription stop late Facebook or backend results from reaching this
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        hideLoading();
        LoginManager.getInstance().unregisterCallback(mCallbackManager!!);
        mCompositeDisposable.dispose()
    }

    /**
     * Checks connectivity first. The sign-in intent returns its result to onActivityResult under
     * RC_GOOGLE_SIGN_IN.
     */
    private fun onGoogleLogin() {
        if (!Commons.isNetworkAvailable(this)) {
            showNetworkNotAvailableError()
            return
        }
        startActivityForResult(mGoogleSignInClient!!.getSignInIntent(), RC_GOOGLE_SIGN_IN)
    }

    /**
     * True when the Facebook SDK still holds an access token from an earlier login.
     */
    fun isLoggedIn(): Boolean {
        val accessToken = AccessToken.getCurrentAccessToken()
        return accessToken != null
    }

    private fun onFacebookLogin() {
        if (!Commons.isNetworkAvailable(this)) {
            showNetworkNotAvailableError()
            return
        }

        // Any existing Facebook session is cleared first, so each tap runs a fresh login with the
        // read permissions below and yields a new token.
        if (isLoggedIn()) {
            Timber.d("Loggouting from fb.");
            AccessToken.setCurrentAccessToken(null);
            LoginManager.getInstance().logOut();
        }


        LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile", "email"));


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every result is forwarded to the Facebook callback manager first; Google results are
        // then picked out by their request code.
        mCallbackManager?.onActivityResult(requestCode, resultCode, data)
        Timber.d("RequestData code is: $requestCode")


        if (requestCode == RC_GOOGLE_SIGN_IN) {
            Timber.d(TAG, "onActivityResult: google request");
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleGoogleSignInResult(task);
        }
    }

    private fun handleGoogleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        Timber.d("Google signin result called");
        try {
            // getResult throws ApiException when sign-in fails or is cancelled. That case is only
            // logged, so the user stays on this screen with no message.
            val account = completedTask.getResult(ApiException::class.java)

            // A missing account or photo URL falls back to an empty string instead of failing the
            // login.
            val photoUrl: String = try {
                account!!.photoUrl!!.toString();
            } catch (e: Exception) {
                //avoiding null pointer exception here.
                Timber.e("handleGoogleSignInResult: null photo url");
                "";
            }

            // A null display name, email or ID token becomes an empty string. For Google, the
            // account ID becomes socialId and the ID token becomes loginToken.
            loginToAppsWithSocial(account!!.displayName
                    ?: "", account.email ?: "", account.id, "google", account.idToken
                    ?: "", photoUrl)

        } catch (e: ApiException) {
            // The ApiException status code indicates the detailed failure reason.
            Timber.e("signInResult:failed code=" + e.statusCode)
        }

    }

    /**
     * Only email, from and loginToken go to the backend; name and photoUrl stay local and are
     * copied onto the returned user. For example, a Google login sends (email, "google", idToken).
     */
    internal fun loginToAppsWithSocial(name: String, email: String, socialId: String?, from: String, loginToken: String, photoUrl: String) {
        Timber.d("loginToAppsWithSocial: called with : $from")

        showLoading("Logging In", "Please wait. This takes less than a second.");
        // The request runs on the io scheduler and delivers on the main thread. Adding it to
        // mCompositeDisposable lets onDestroy dispose it, so no callback reaches a destroyed
        // activity.
        mCompositeDisposable.add(ApiManager.get(this)
                .socialLoginUser(email, from, loginToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : CallbackWrapper<CCApiRespose<UserModel>>() {

                    // Any failure reported through CallbackWrapper hides the progress and shows
                    // its message; the user stays here to try again.
                    override fun onFailure(message: String, status: Int) {
                        hideLoading();
                        showErrorToast(message);
                    }

                    override fun onSuccess(t: CCApiRespose<UserModel>?) {
                        hideLoading();
                        // Only code 200 stores the user and leaves this screen. Any other code
                        // shows the server's message and stays here.
                        if (t!!.code == 200) {
                            // The server's user is given the social name, photo and provider, none
                            // of which were sent in the request.
                            val userModel = t.data!!
                            userModel.name = name;
                            userModel.image = photoUrl;
                            userModel.loginPortal = from

                            //save to database.
                            AppDatabase.getAppDatabase(this@LoginActivity).dbDao().deleteAllUser();
                            // Together with the delete before it, this leaves exactly one stored
                            // user, the one onCreate checks on the next launch.
                            AppDatabase.getAppDatabase(this@LoginActivity).dbDao().addUser(userModel);

                            showSuccessToast("Successfully logged in..")
                            val intent = Intent(this@LoginActivity, HomeActivity::class.java)
                            // CLEAR_TASK removes this screen from the back stack, so Back from
                            // HomeActivity does not return to login.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK;
                            startActivity(intent)
                        } else {
                            showErrorToast(t.message)
                        }
                        Timber.d("On Success")
                    }

                }))
    }
}

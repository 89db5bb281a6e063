/*
 * Greets the user stored in the local database and shows their audition code. Back navigation
 * depends on whether the screen was reached right after registration. start() puts that flag under
 * the "data" extra, and onCreate reads it into fromRegistration, which onBackPressed checks.
 */
package com.zalrador.comedychampion.ui.auditionresult

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.zalrador.comedychampion.R
import com.zalrador.comedychampion.data.local.database.AppDatabase
import com.zalrador.comedychampion.ui.home.HomeActivity

class AuditionResultActivity : AppCompatActivity() {

    var fromRegistration = false;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_audition_result)
        initToolbar()
        fromRegistration = intent.getBooleanExtra("data", false)

        // set data
        val userList = AppDatabase.getAppDatabase(this).dbDao().getAllUser()
        if(userList.isNotEmpty()) {
            findViewById<TextView>(R.id.tvUserName)!!.text = "Hello, ${userList[0].name}"
            findViewById<TextView>(R.id.tvUserAuditionCode)!!.text = (userList[0].uniqueId)
        }
    }

    private fun initToolbar() {
        val toolbar: Toolbar = findViewById(R.id.toolbar)!!
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // This calls the superclass directly, so the toolbar up button always pops this screen
            // and skips the HomeActivity redirect below. The method returns true for every item.
            super.onBackPressed()
        }
        return true
    }

    override fun onBackPressed() {
        // After registration, back opens HomeActivity with CLEAR_TOP. If Home is already in the
        // task, this activity is cleared above it. Otherwise a new Home starts on top and this
        // screen stays beneath it.
        if(fromRegistration){
            val intent = Intent(this, HomeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }
        else{
            super.onBackPressed()
        }
    }

    companion object{
        fun start(context: Context, data: Boolean){
            val intent = Intent(context, AuditionResultActivity::class.java)
            intent.putExtra("data", data)
            context.startActivity(intent)
        }
    }
}

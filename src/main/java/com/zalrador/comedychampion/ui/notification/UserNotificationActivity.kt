/*
 * Lists the user's notifications. onCreate sets up the toolbar, gets the activity's
 * UserNotificationViewModel, injects its repository, attaches a vertical list and then observes
 * notifications, passing each list to the adapter. Injection has to happen before notifications is
 * read.
 */
package com.zalrador.comedychampion.ui.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.recyclerview.widget.LinearLayoutManager

import com.zalrador.comedychampion.ComedyChampionApp
import com.zalrador.comedychampion.R
import com.zalrador.comedychampion.ui.base.BaseActivity

import kotlinx.android.synthetic.main.activity_user_notification.*

class UserNotificationActivity : BaseActivity() {

    private lateinit var viewModel: UserNotificationViewModel
    private lateinit var listAdapter: UserNotificationListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_notification)
        initToolbar()

        viewModel = UserNotificationViewModel.create(this)
        // Must come before viewModel.notifications is observed below.
        ComedyChampionApp.getAppComponent().inject(viewModel)

        // Rows are newest first, as the DAO reads them.
        listAdapter = UserNotificationListAdapter()
        rvUserNotification.adapter = listAdapter
        rvUserNotification.layoutManager = LinearLayoutManager(this)

        observeResource(viewModel.notifications) { listAdapter.submitList(it) }
    }

    private fun initToolbar() {
        setSupportActionBar(toolbar)
        // Non-null because setSupportActionBar has just installed the toolbar.
        supportActionBar!!.title = "Notifications"
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
            onBackPressed()
        // Every item counts as handled, so none reaches the superclass.
        return true
    }

    companion object {
        fun start(context: Context) {
            // Needs only a Context; the list comes from the view model, not from extras.
            context.startActivity(Intent(context, UserNotificationActivity::class.java))
        }
    }
}

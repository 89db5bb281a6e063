/*
 * Keeps a handful of app flags and values in the default SharedPreferences file. Each is a
 * read/write property whose getter gives a fallback when the key is missing and whose setter
 * writes through apply(). The companion keeps one lazily built instance bound to the application
 * context. clear() wipes the whole file, so every property returns to its default.
 */
package com.zalrador.comedychampion.data.local

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

class PreferenceLab(val context: Context) {

    private val mSharedPreferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    companion object {

        private const val FIREBASE_INSTANCE_TOKEN = "firebase_instance_token"
        private const val IS_REGISTERED = "is_registered"
        private const val VOTING_STATUS = "voting_status"
        private const val AUDITION_STATUS = "audition_status"
        private const val FIRST_TIME = "first_time"
        private const val LAST_UPDATED = "last_updated"
        private const val AUDITION_UNIQUE_ID = "audition_unique_id"

        // The cached instance holds the application context that get() passes in, so it does not
        // keep an Activity alive.
        @SuppressLint("StaticFieldLeak")
        private var sPreferenceLab: PreferenceLab? = null

        @Deprecated("Use DI for getting the instance")
        fun get(context: Context): PreferenceLab =
            sPreferenceLab ?: PreferenceLab(context.applicationContext)
                .also { sPreferenceLab = it }
    }

    /**
     * The elvis turns the platform-nullable getString result into a non-null String. The setter's
     * apply() updates the in-memory map at once and writes to disk in the background, so a get
     * right after a set sees the new value.
     */
    var firebaseInstanceToken: String
        get() = mSharedPreferences.getString(FIREBASE_INSTANCE_TOKEN, "") ?: ""
        set(inValue) = mSharedPreferences.edit().putString(FIREBASE_INSTANCE_TOKEN, inValue)
            .apply()

    var isRegistered: Boolean
        get() = mSharedPreferences.getBoolean(IS_REGISTERED, false)
        set(inValue) = mSharedPreferences.edit().putBoolean(IS_REGISTERED, inValue).apply()

    var votingStatus: Boolean
        get() = mSharedPreferences.getBoolean(VOTING_STATUS, false)
        set(inValue) = mSharedPreferences.edit().putBoolean(VOTING_STATUS, inValue).apply()

    var auditionStatus: Boolean
        get() = mSharedPreferences.getBoolean(AUDITION_STATUS, false)
        set(inValue) = mSharedPreferences.edit().putBoolean(AUDITION_STATUS, inValue).apply()

    /**
     * Unlike the other flags this defaults to true, so a fresh install, or a read after clear(),
     * counts as a first run until it is set false.
     */
    var firstTime: Boolean
        get() = mSharedPreferences.getBoolean(FIRST_TIME, true)
        set(inValue) = mSharedPreferences.edit().putBoolean(FIRST_TIME, inValue).apply()

    /**
     * Reads 0L when nothing has been stored yet, for example right after clear().
     */
    var lastUpdatedTime: Long
        get() = mSharedPreferences.getLong(LAST_UPDATED, 0L)
        set(inValue) = mSharedPreferences.edit().putLong(LAST_UPDATED, inValue).apply()

    var auditionUniqueID: String
        get() = mSharedPreferences.getString(AUDITION_UNIQUE_ID, "") ?: ""
        set(inValue) = mSharedPreferences.edit().putString(AUDITION_UNIQUE_ID, inValue).apply()

    /**
     * Removes every key in the default preferences file, not only the ones declared here, so
     * firstTime reads true again.
     */
    fun clear() {
        mSharedPreferences.edit().clear().apply()
    }
}

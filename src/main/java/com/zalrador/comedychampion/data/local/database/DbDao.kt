/*
 * Declares the Room queries behind the app's local cache. Every table has a delete-all, a REPLACE
 * insert and a read. Reads that return LiveData are re-run and re-emitted whenever their table
 * changes, so a refresh done as a delete followed by an add reaches observers with no further
 * calls. getAllUser instead returns a plain list on the caller's thread.
 */
package com.zalrador.comedychampion.data.local.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zalrador.comedychampion.data.model.AboutShowModel
import com.zalrador.comedychampion.data.model.AdsModel
import com.zalrador.comedychampion.data.model.AuditionVenueModel
import com.zalrador.comedychampion.data.model.ContestantModel
import com.zalrador.comedychampion.data.model.HomeSliderModel
import com.zalrador.comedychampion.data.model.JudgeModel
import com.zalrador.comedychampion.data.model.NewsModel
import com.zalrador.comedychampion.data.model.SelfieFrameModel
import com.zalrador.comedychampion.data.model.SponsorModel
import com.zalrador.comedychampion.data.model.UserModel
import com.zalrador.comedychampion.data.model.UserNotificationModel

@Dao
interface DbDao {

    /**
     * With REPLACE, a row that clashes on primary key or a unique index is deleted before the new
     * one goes in. Re-adding the same user therefore overwrites the stored one instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addUser(userModel: UserModel)

    @Query("SELECT * FROM user_notification order by date desc")
    fun getUserNotificationLD(): LiveData<List<UserNotificationModel>>

    @Query("DELETE FROM user")
    fun deleteAllUser()

    /**
     * Returns a snapshot taken at call time, or an empty list when the table is empty, and blocks
     * the calling thread until the query finishes.
     */
    @Query("SELECT * FROM user")
    fun getAllUser(): List<UserModel>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addUserNotification(models: List<UserNotificationModel>)

    @Query("DELETE FROM user_notification")
    fun deleteAllUserNotification()

    @Query("DELETE FROM home_news")
    fun deleteAllNews()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addNews(models: List<NewsModel>)

    /**
     * News sorts newest first by id and the slider by createdAt. Reads with no ORDER BY get rows
     * in whatever order SQLite returns them.
     */
    @Query("SELECT * FROM home_news ORDER BY id DESC")
    fun getNews(): LiveData<List<NewsModel>>

    @Query("SELECT * FROM judges")
    fun getJudges(): LiveData<List<JudgeModel>>

    @Query("DELETE FROM judges")
    fun deleteJudges()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addJudges(models: List<JudgeModel>)

    @Query("SELECT * FROM auditionvenue")
    fun getAuditionVenue(): LiveData<List<AuditionVenueModel>>

    @Query("DELETE FROM auditionvenue")
    fun deleteAuditionVenue()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addAuditionVenue(models: List<AuditionVenueModel>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addAboutShow(about: AboutShowModel)

    @Query("DELETE FROM about_show")
    fun deleteAboutShowData()

    /**
     * Maps a single row. If about_show holds several rows, the first is used; if it is empty, the
     * LiveData emits null, so observers must handle null despite the non-null type.
     */
    @Query("SELECT * FROM about_show")
    fun getAboutShowLD(): LiveData<AboutShowModel>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addSponsors(models: List<SponsorModel>)

    @Query("SELECT * FROM sponsors")
    fun getSponsors(): LiveData<List<SponsorModel>>

    @Query("DELETE FROM sponsors")
    fun deleteSponsors()

    @Query("DELETE FROM selfie_frame")
    fun deleteSelfieFrame()

    @Query("SELECT * FROM selfie_frame")
    fun getSelfieFrame(): LiveData<List<SelfieFrameModel>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addSelfieFrame(models: List<SelfieFrameModel>)

    @Query("SELECT * FROM slider_videos ORDER BY createdAt DESC")
    fun getHomeSlider(): LiveData<List<HomeSliderModel>>

    @Query("DELETE FROM slider_videos")
    fun deleteHomeSlider()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addSliderVideos(models: List<HomeSliderModel>)

    @Query("DELETE FROM ads")
    fun deleteAds()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addAds(models: List<AdsModel>)

    @Query("SELECT * FROM ads")
    fun getAds(): LiveData<List<AdsModel>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addContestant(models: List<ContestantModel>)

    /**
     * Reads the table that MIGRATION_4_5 extended with the winner column.
     */
    @Query("SELECT * FROM top_contestant")
    fun getContestant(): LiveData<List<ContestantModel>>

    /**
     * After this runs, getContestant observers receive an empty list until addContestant fills the
     * table again.
     */
    @Query("DELETE FROM top_contestant")
    fun deleteContestant()

}

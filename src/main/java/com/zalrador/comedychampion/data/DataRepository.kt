/*
 * Exposes each kind of show content as LiveData of Resource, built from anonymous
 * NetworkBoundResource subclasses that each fill in four hooks: a call on ApiService, a DAO query,
 * a save step and a fetch rule. In every such method, saveCallResult clears one DAO table and
 * inserts the response's data list or object, and loadFromDb queries that same table. So the table
 * is the state shared between the save and load hooks. The contestant method also copies two
 * status fields from the response into PreferenceLab. The last three methods work on the stored
 * users directly through the DAO, with no network call.
 */
package com.zalrador.comedychampion.data

import androidx.lifecycle.LiveData

import com.zalrador.comedychampion.data.local.PreferenceLab
import com.zalrador.comedychampion.data.local.database.DbDao
import com.zalrador.comedychampion.data.model.AboutShowModel
import com.zalrador.comedychampion.data.model.AdsModel
import com.zalrador.comedychampion.data.model.ApiResponse
import com.zalrador.comedychampion.data.model.AuditionVenueModel
import com.zalrador.comedychampion.data.model.CCApiRespose
import com.zalrador.comedychampion.data.model.ContestantModel
import com.zalrador.comedychampion.data.model.HomeSliderModel
import com.zalrador.comedychampion.data.model.JudgeModel
import com.zalrador.comedychampion.data.model.NewsModel
import com.zalrador.comedychampion.data.model.Resource
import com.zalrador.comedychampion.data.model.SelfieFrameModel
import com.zalrador.comedychampion.data.model.SponsorModel
import com.zalrador.comedychampion.data.model.UserModel
import com.zalrador.comedychampion.data.model.UserNotificationModel
import com.zalrador.comedychampion.data.remote.ApiService
import com.zalrador.comedychampion.utils.NetworkBoundResource

import javax.inject.Inject

import timber.log.Timber

/**
 * All three collaborators come from the injector and are public mutable properties. Every
 * NetworkBoundResource built below captures them, so reassigning one changes what later calls of
 * these methods read and write.
 */
class DataRepository @Inject constructor(var apiService: ApiService, var dbDao: DbDao, var preference: PreferenceLab) {

    fun browseHomeSlider(): LiveData<Resource<List<HomeSliderModel>>> {
        return object : NetworkBoundResource<List<HomeSliderModel>, CCApiRespose<List<HomeSliderModel>>>() {
            /**
             * Clears the slider table, then inserts the new list. A null data field makes the !!
             * in the log line throw, and the delete has already run by then.
             */
            override fun saveCallResult(item: CCApiRespose<List<HomeSliderModel>>) {
                dbDao.deleteHomeSlider()
                Timber.d("Data repo books list is: ${item.data!!.size}")
                dbDao.addSliderVideos(item.data!!)
            }

            /**
             * Returns true for any cached value, including null. So this hook never vetoes the
             * network call, whatever the table holds.
             */
            override fun shouldFetch(data: List<HomeSliderModel>?) = true

            override fun createCall(): LiveData<ApiResponse<CCApiRespose<List<HomeSliderModel>>>> {
                return apiService.getHomeSlider()
            }

            /**
             * Reads the same table that saveCallResult rewrites.
             */
            override fun loadFromDb(): LiveData<List<HomeSliderModel>> {
                return dbDao.getHomeSlider()
            }
        }.asLiveData
    }



    fun browseHomeNews(): LiveData<Resource<List<NewsModel>>> {
        return object : NetworkBoundResource<List<NewsModel>, CCApiRespose<List<NewsModel>>>() {
            /**
             * Deletes before inserting, so the news table ends up holding only the latest
             * response's list and not a merge with older rows. If data is null, addNews is never
             * reached and the !! throws.
             */
            override fun saveCallResult(item: CCApiRespose<List<NewsModel>>) {
                dbDao.deleteAllNews()
                dbDao.addNews(item.data!!)
            }

            override fun shouldFetch(data: List<NewsModel>?) = true

            override fun createCall(): LiveData<ApiResponse<CCApiRespose<List<NewsModel>>>> {
                return apiService.getRegularNews()
            }

            override fun loadFromDb(): LiveData<List<NewsModel>> {
                return dbDao.getNews()
            }
        }.asLiveData
    }

    fun browseContestant(): LiveData<Resource<List<ContestantModel>>> {
        return object : NetworkBoundResource<List<ContestantModel>, CCApiRespose<List<ContestantModel>>>() {
            /**
             * Both status values are written to preferences before the table is touched. So they
             * are stored even when data is null and the !! below throws.
             */
            override fun saveCallResult(item: CCApiRespose<List<ContestantModel>>) {
                preference.votingStatus = item.votingStatus
                preference.auditionStatus = item.auditionStatus
                dbDao.deleteContestant()
                dbDao.addContestant(item.data!!)
            }

            override fun shouldFetch(data: List<ContestantModel>?) = true

            override fun createCall(): LiveData<ApiResponse<CCApiRespose<List<ContestantModel>>>> {
                return apiService.getContestant()
            }

            override fun loadFromDb(): LiveData<List<ContestantModel>> {
                return dbDao.getContestant()
            }
        }.asLiveData
    }

    fun browseJudges(): LiveData<Resource<List<JudgeModel>>> {
        return object : NetworkBoundResource<List<JudgeModel>, CCApiRespose<List<JudgeModel>>>() {
            override fun saveCallResult(item: CCApiRespose<List<JudgeModel>>) {
                dbDao.deleteJudges()
                dbDao.addJudges(item.data!!)
            }

            /**
             * Always true, as in every content method here. The shouldFetch overrides differ only
             * in their element type.
             */
            override fun shouldFetch(data: List<JudgeModel>?) = true

            override fun createCall(): LiveData<ApiResponse<CCApiRespose<List<JudgeModel>>>> {
                // Judges, sponsors, ads, audition venues and about-show data are read as
                // ApiService properties rather than called as functions. Each is still expected to
                // yield a LiveData of ApiResponse.
                return apiService.judges
            }

            override fun loadFromDb(): LiveData<List<JudgeModel>> {
                return dbDao.getJudges()
            }
        }.asLiveData
    }

    fun browseSponsor(): LiveData<Resource<List<SponsorModel>>> {
        return object : NetworkBoundResource<List<SponsorModel>, CCApiRespose<List<SponsorModel>>>() {
            override fun saveCallResult(item: CCApiRespose<List<SponsorModel>>) {
                dbDao.deleteSponsors()
                dbDao.addSponsors(item.data!!)
            }

            override fun shouldFetch(data: List<SponsorModel>?) = true

            override fun createCall(): LiveData<ApiResponse<CCApiRespose<List<SponsorModel>>>> {
                return apiService.sponsors
            }

            override fun loadFromDb(): LiveData<List<SponsorModel>> {
                return dbDao.getSponsors()
            }
        }.asLiveData
    }

    fun browseAds(): LiveData<Resource<List<AdsModel>>> {
        return object : NetworkBoundResource<List<AdsModel>, CCApiRespose<List<AdsModel>>>() {
            override fun saveCallResult(item: CCApiRespose<List<AdsModel>>) {
                dbDao.deleteAds()
                dbDao.addAds(item.data!!)
            }

            override fun shouldFetch(data: List<AdsModel>?) = true

            override fun createCall(): LiveData<ApiResponse<CCApiRespose<List<AdsModel>>>> {
                return apiService.ads
            }

            override fun loadFromDb(): LiveData<List<AdsModel>> {
                return dbDao.getAds()
            }
        }.asLiveData
    }

    fun browseAuditionVenue(): LiveData<Resource<List<AuditionVenueModel>>> {
        return object : NetworkBoundResource<List<AuditionVenueModel>, CCApiRespose<List<AuditionVenueModel>>>() {
            /**
             * Same delete-then-insert order as the other lists. An empty data list leaves the
             * venue table empty, while a null one throws at the !!.
             */
            override fun saveCallResult(item: CCApiRespose<List<AuditionVenueModel>>) {
                dbDao.deleteAuditionVenue()
                dbDao.addAuditionVenue(item.data!!)
            }

            override fun shouldFetch(data: List<AuditionVenueModel>?) = true

            override fun createCall(): LiveData<ApiResponse<CCApiRespose<List<AuditionVenueModel>>>> {
                return apiService.auditionVenue
            }

            override fun loadFromDb(): LiveData<List<AuditionVenueModel>> {
                return dbDao.getAuditionVenue()
            }
        }.asLiveData
    }

    fun browseUserNotification(): LiveData<Resource<List<UserNotificationModel>>> {
        return object : NetworkBoundResource<List<UserNotificationModel>, CCApiRespose<List<UserNotificationModel>>>() {
            override fun saveCallResult(item: CCApiRespose<List<UserNotificationModel>>) {
                dbDao.deleteAllUserNotification()
                dbDao.addUserNotification(item.data!!)
            }

            override fun shouldFetch(data: List<UserNotificationModel>?) = true

            override fun createCall(): LiveData<ApiResponse<CCApiRespose<List<UserNotificationModel>>>> {
                return apiService.allUserNotificationLD()
            }

            override fun loadFromDb(): LiveData<List<UserNotificationModel>> {
                return dbDao.getUserNotificationLD()
            }
        }.asLiveData
    }

    /**
     * Unlike the other content methods, this one resolves to a single AboutShowModel rather than a
     * list. Both the insert and the LiveData query deal with one object.
     */
    fun browseAboutShows(): LiveData<Resource<AboutShowModel>> {
        return object : NetworkBoundResource<AboutShowModel, CCApiRespose<AboutShowModel>>() {
            /**
             * Whatever about-show data was stored is removed first, so a successful save leaves
             * only the object from this response.
             */
            override fun saveCallResult(item: CCApiRespose<AboutShowModel>) {
                dbDao.deleteAboutShowData()
                dbDao.addAboutShow(item.data!!)
            }

            override fun shouldFetch(data: AboutShowModel?) = true

            override fun createCall(): LiveData<ApiResponse<CCApiRespose<AboutShowModel>>> {
                return apiService.aboutShowData
            }

            override fun loadFromDb(): LiveData<AboutShowModel> {
                return dbDao.getAboutShowLD()
            }
        }.asLiveData
    }

    fun browseSelfieFrame(): LiveData<Resource<List<SelfieFrameModel>>> {
        return object : NetworkBoundResource<List<SelfieFrameModel>, CCApiRespose<List<SelfieFrameModel>>>() {
            override fun saveCallResult(item: CCApiRespose<List<SelfieFrameModel>>) {
                dbDao.deleteSelfieFrame()
                dbDao.addSelfieFrame(item.data!!)
            }

            override fun shouldFetch(data: List<SelfieFrameModel>?) = true

            override fun createCall(): LiveData<ApiResponse<CCApiRespose<List<SelfieFrameModel>>>> {
                return apiService.allSelfieFrame()
            }

            override fun loadFromDb(): LiveData<List<SelfieFrameModel>> {
                return dbDao.getSelfieFrame()
            }
        }.asLiveData
    }

    /**
     * Reads the DAO synchronously and returns every stored user row, not just one. The list is
     * empty once logoutUser has run.
     */
    fun getCurrentUser(): List<UserModel> {
        return dbDao.getAllUser()
    }

    /**
     * Logged-in status is derived solely from whether the user table has at least one row. For
     * example, one stored row gives true and zero rows give false. No preference or token is
     * consulted.
     */
    fun getUserLoggedInStatus() = dbDao.getAllUser().isNotEmpty()

    /**
     * Deletes every user row, which makes getUserLoggedInStatus return false and getCurrentUser
     * return an empty list. Cached show content and the stored voting and audition status are left
     * untouched.
     */
    fun logoutUser() {
        dbDao.deleteAllUser()
    }

}

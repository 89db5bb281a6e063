/*
 * Builds the Room database once and exposes its DAO. The token binding is unscoped, so it queries
 * the user table again on each injection or Provider.get().
 */
package com.zalrador.comedychampion.di.module

import android.app.Application
import androidx.room.Room
import com.zalrador.comedychampion.data.local.database.AppDatabase
import com.zalrador.comedychampion.data.local.database.DbDao
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class DaoModule {
    @Singleton
    @Provides
    fun provideAppDao(app: Application): DbDao {
        return Room.databaseBuilder(app, AppDatabase::class.java, "AppDatabase")
            .allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .build()
            .dbDao()
    }

    // Token of the first stored user, or null when none is stored
    @Provides
    @Named("access_token")
    fun provideAccessToken( dbDao: DbDao): String? {
        return try {
            dbDao.getAllUser()[0].accessToken
        } catch (e: Exception) {
            null
        }
    }


}

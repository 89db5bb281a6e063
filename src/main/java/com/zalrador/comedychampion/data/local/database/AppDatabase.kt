/*
 * Defines the Room database over eleven entity tables at schema version 5, with the converters in
 * RoomConverters registered for its columns. Every table is reached through the single DbDao. The
 * companion builds one database file named AppDatabase on first request and lets it be queried
 * from the main thread. It also registers the migration that moves an existing version 4 file to
 * version 5.
 */
package com.zalrador.comedychampion.data.local.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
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

/**
 * Any change to these entities needs a higher version number and a matching Migration added to the
 * builder in getAppDatabase.
 */
@Database(
    entities = [UserModel::class, UserNotificationModel::class, JudgeModel::class, AuditionVenueModel::class,
        AboutShowModel::class, SponsorModel::class, SelfieFrameModel::class, HomeSliderModel::class,
        NewsModel::class, AdsModel::class, ContestantModel::class],
    version = 5,
    exportSchema = false
)


@TypeConverters(RoomConverters::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun dbDao(): DbDao


    companion object {

        @Deprecated("Please use DI to inject the instance")
        fun getAppDatabase(context: Context): AppDatabase {
            // Builds only on the first call; later calls return the cached instance whatever
            // context they pass.
            if (instance == null) {
                instance =
                    Room.databaseBuilder(
                        context.applicationContext,
                        AppDatabase::class.java,
                        "AppDatabase"
                    )
                        .allowMainThreadQueries().addMigrations(MIGRATION_4_5)
                        .build()
            }
            return instance as AppDatabase
        }

        /**
         * SQLite needs a default for an added NOT NULL column, so DEFAULT 0 fills winner in every
         * existing top_contestant row.
         */
        val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "ALTER TABLE top_contestant ADD COLUMN winner INTEGER NOT NULL DEFAULT 0"
                )
            }
        }

        private var instance: AppDatabase? = null

    }
}

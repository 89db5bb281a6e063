/*
 * Defines the on-disk SQLite schema for eleven app tables, opens the database and checks the
 * schema after migrations. createOpenHelper joins a RoomOpenHelper delegate to the configured
 * SQLite helper factory. The delegate creates or drops tables, forwards lifecycle events to
 * registered callbacks and validates each table's layout. createInvalidationTracker registers the
 * same eleven tables for change notification, and clearAllTables empties them in one transaction.
 * A single DbDao bound to this database is created lazily and shared across threads.
 */
package com.zalrador.comedychampion.data.local.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete AppDatabase whose table list must match everywhere it appears: createAllTables,
 * dropAllTables, validateMigration, createInvalidationTracker and clearAllTables each name the
 * same eleven tables, so adding or renaming a table means editing all five places.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Lazily created DAO. It is volatile so that the unsynchronized first check in dbDao sees a
   * fully constructed instance once another thread has published it inside the synchronized block.
   */
  private volatile DbDao _dbDao;

  /**
   * Builds the helper that opens the database file. The RoomOpenHelper callback decides whether to
   * create, migrate or just open the schema. That callback is wrapped in a Configuration built
   * from the caller's DatabaseConfiguration, and the configured factory turns it into the real
   * helper that is returned.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version is 5. RoomOpenHelper compares it with the version stored in the file to
    // choose between createAllTables and running migrations. The first hash string passed to its
    // constructor after this delegate must equal the one written into room_master_table below, or
    // opening an existing file fails the identity check.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every table uses its INTEGER id as the single primary key. Here image, loginPortal and
        // uniqueId are the only nullable columns, and the boolean-like isRegistered is kept as
        // INTEGER. Column names, types and NOT NULL flags must match the expected TableInfo in
        // validateMigration exactly.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`about` TEXT NOT NULL, `accessToken` TEXT NOT NULL, `address` TEXT NOT NULL, `country` TEXT NOT NULL, `dob` TEXT NOT NULL, `email` TEXT NOT NULL, `name` TEXT NOT NULL, `id` INTEGER NOT NULL, `phone` TEXT NOT NULL, `tokenType` TEXT NOT NULL, `image` TEXT, `loginPortal` TEXT, `uniqueId` TEXT, `isRegistered` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_notification` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `image` TEXT, `date` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `judges` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `image` TEXT NOT NULL, `about` TEXT NOT NULL, `fbLink` TEXT, `instaLink` TEXT, `createdAt` TEXT NOT NULL, `dateString` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // date is stored as INTEGER while dateString keeps a TEXT form beside it. latitude and
        // longitude are TEXT, not REAL, so any numeric handling happens outside SQLite.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `auditionvenue` (`id` INTEGER NOT NULL, `location` TEXT NOT NULL, `venue` TEXT NOT NULL, `phone` TEXT NOT NULL, `date` INTEGER NOT NULL, `dateString` TEXT NOT NULL, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `about_show` (`aboutShow` TEXT NOT NULL, `contact` TEXT NOT NULL, `contact1` TEXT NOT NULL, `email` TEXT NOT NULL, `email1` TEXT NOT NULL, `image` TEXT NOT NULL, `website` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sponsors` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `image` TEXT NOT NULL, `about` TEXT NOT NULL, `postedAt` TEXT NOT NULL, `dateString` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `selfie_frame` (`createdAt` INTEGER NOT NULL, `dateString` TEXT NOT NULL, `id` INTEGER NOT NULL, `hashTags` TEXT NOT NULL, `image` TEXT NOT NULL, `message` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // title and url are the nullable columns in this table; validateMigration expects false
        // for notNull on exactly these two.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `slider_videos` (`id` INTEGER NOT NULL, `title` TEXT, `image` TEXT NOT NULL, `url` TEXT, `createdAt` INTEGER NOT NULL, `dateString` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `home_news` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `publishDate` TEXT NOT NULL, `image` TEXT NOT NULL, `shortDescription` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ads` (`bannerImage` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `dateString` TEXT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Column names such as profilePicutre and unqiueId are spelled exactly as the validation
        // map expects. Renaming one here without renaming it there, and in the DAO queries, breaks
        // validation after a migration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `top_contestant` (`address` TEXT NOT NULL, `coverPicture` TEXT NOT NULL, `description` TEXT NOT NULL, `id` INTEGER NOT NULL, `is_saved` INTEGER NOT NULL, `name` TEXT NOT NULL, `profilePicutre` TEXT NOT NULL, `unqiueId` TEXT NOT NULL, `vote_count` INTEGER NOT NULL, `winner` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Bookkeeping table holding the schema identity hash. It is not one of the app tables, so
        // dropAllTables and clearAllTables leave it alone.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the hash into a single row keyed by the fixed id 42. INSERT OR REPLACE keeps it
        // to one row if creation runs again, overwriting instead of duplicating.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0b41834f8bc12261603b1dd018eba4c3')");
      }

      // Removes all eleven app tables, which RoomOpenHelper does before recreating them when a
      // destructive migration path is taken. room_master_table is not dropped here; its row is
      // replaced when createAllTables runs again.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `user_notification`");
        _db.execSQL("DROP TABLE IF EXISTS `judges`");
        _db.execSQL("DROP TABLE IF EXISTS `auditionvenue`");
        _db.execSQL("DROP TABLE IF EXISTS `about_show`");
        _db.execSQL("DROP TABLE IF EXISTS `sponsors`");
        _db.execSQL("DROP TABLE IF EXISTS `selfie_frame`");
        _db.execSQL("DROP TABLE IF EXISTS `slider_videos`");
        _db.execSQL("DROP TABLE IF EXISTS `home_news`");
        _db.execSQL("DROP TABLE IF EXISTS `ads`");
        _db.execSQL("DROP TABLE IF EXISTS `top_contestant`");
      }

      // Runs after the tables are first created. Registered callbacks receive onCreate in list
      // order. mCallbacks is null when no callbacks were registered, hence the guard.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open. mDatabase is assigned before the invalidation tracker is initialised
      // and before callbacks run, so both already see the open database when they issue
      // statements.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // Prepares change tracking on this connection so that writes to the tables listed in
        // createInvalidationTracker notify observers. It must happen before any callback might
        // write.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migration steps. It removes FTS synchronisation triggers so migrations can
      // alter tables without those triggers firing; the shadow-table map below is empty, so no FTS
      // tables are declared here.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // After migrations, rebuilds the expected layout of each of the eleven tables in turn and
      // compares it with what TableInfo.read finds in the file. Checking stops at the first
      // mismatch, which throws, so later tables are not inspected. In each Column the boolean is
      // NOT NULL and the last number is the primary-key position: 1 for the id column, 0 for
      // columns outside the key.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Initial capacity equals the fourteen columns put into the map. The map is keyed by name,
        // so the order of puts need not follow the CREATE TABLE order.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(14);
        _columnsUser.put("about", new TableInfo.Column("about", "TEXT", true, 0));
        _columnsUser.put("accessToken", new TableInfo.Column("accessToken", "TEXT", true, 0));
        _columnsUser.put("address", new TableInfo.Column("address", "TEXT", true, 0));
        _columnsUser.put("country", new TableInfo.Column("country", "TEXT", true, 0));
        _columnsUser.put("dob", new TableInfo.Column("dob", "TEXT", true, 0));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", true, 0));
        _columnsUser.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsUser.put("phone", new TableInfo.Column("phone", "TEXT", true, 0));
        _columnsUser.put("tokenType", new TableInfo.Column("tokenType", "TEXT", true, 0));
        _columnsUser.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsUser.put("loginPortal", new TableInfo.Column("loginPortal", "TEXT", false, 0));
        _columnsUser.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", false, 0));
        _columnsUser.put("isRegistered", new TableInfo.Column("isRegistered", "INTEGER", true, 0));
        // Empty sets mean the table must have no foreign keys and no indices. A migration that
        // added an index would make the equals check below fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        // Reads the live table description (columns, types, nullability, key positions, foreign
        // keys, indices) from the database as migrated.
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        // A missing table also fails here: the read returns an empty description that cannot equal
        // the expected one.
        if (! _infoUser.equals(_existingUser)) {
          // The message prints both layouts so a developer can see which column's type,
          // nullability or key position differs.
          throw new IllegalStateException("Migration didn't properly handle user(com.zalrador.comedychampion.data.model.UserModel).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Five columns: only image is nullable, matching the CREATE TABLE for user_notification.
        final HashMap<String, TableInfo.Column> _columnsUserNotification = new HashMap<String, TableInfo.Column>(5);
        _columnsUserNotification.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsUserNotification.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        _columnsUserNotification.put("message", new TableInfo.Column("message", "TEXT", true, 0));
        _columnsUserNotification.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsUserNotification.put("date", new TableInfo.Column("date", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserNotification = new TableInfo("user_notification", _columnsUserNotification, _foreignKeysUserNotification, _indicesUserNotification);
        final TableInfo _existingUserNotification = TableInfo.read(_db, "user_notification");
        if (! _infoUserNotification.equals(_existingUserNotification)) {
          throw new IllegalStateException("Migration didn't properly handle user_notification(com.zalrador.comedychampion.data.model.UserNotificationModel).\n"
                  + " Expected:\n" + _infoUserNotification + "\n"
                  + " Found:\n" + _existingUserNotification);
        }
        // fbLink and instaLink are the nullable columns. createdAt is TEXT here, unlike
        // selfie_frame, slider_videos and ads, where it is INTEGER.
        final HashMap<String, TableInfo.Column> _columnsJudges = new HashMap<String, TableInfo.Column>(8);
        _columnsJudges.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsJudges.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsJudges.put("image", new TableInfo.Column("image", "TEXT", true, 0));
        _columnsJudges.put("about", new TableInfo.Column("about", "TEXT", true, 0));
        _columnsJudges.put("fbLink", new TableInfo.Column("fbLink", "TEXT", false, 0));
        _columnsJudges.put("instaLink", new TableInfo.Column("instaLink", "TEXT", false, 0));
        _columnsJudges.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0));
        _columnsJudges.put("dateString", new TableInfo.Column("dateString", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJudges = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJudges = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJudges = new TableInfo("judges", _columnsJudges, _foreignKeysJudges, _indicesJudges);
        final TableInfo _existingJudges = TableInfo.read(_db, "judges");
        if (! _infoJudges.equals(_existingJudges)) {
          throw new IllegalStateException("Migration didn't properly handle judges(com.zalrador.comedychampion.data.model.JudgeModel).\n"
                  + " Expected:\n" + _infoJudges + "\n"
                  + " Found:\n" + _existingJudges);
        }
        // Eight columns, all NOT NULL. date is INTEGER, and both coordinates are TEXT.
        final HashMap<String, TableInfo.Column> _columnsAuditionvenue = new HashMap<String, TableInfo.Column>(8);
        _columnsAuditionvenue.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAuditionvenue.put("location", new TableInfo.Column("location", "TEXT", true, 0));
        _columnsAuditionvenue.put("venue", new TableInfo.Column("venue", "TEXT", true, 0));
        _columnsAuditionvenue.put("phone", new TableInfo.Column("phone", "TEXT", true, 0));
        _columnsAuditionvenue.put("date", new TableInfo.Column("date", "INTEGER", true, 0));
        _columnsAuditionvenue.put("dateString", new TableInfo.Column("dateString", "TEXT", true, 0));
        _columnsAuditionvenue.put("latitude", new TableInfo.Column("latitude", "TEXT", true, 0));
        _columnsAuditionvenue.put("longitude", new TableInfo.Column("longitude", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAuditionvenue = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAuditionvenue = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAuditionvenue = new TableInfo("auditionvenue", _columnsAuditionvenue, _foreignKeysAuditionvenue, _indicesAuditionvenue);
        final TableInfo _existingAuditionvenue = TableInfo.read(_db, "auditionvenue");
        if (! _infoAuditionvenue.equals(_existingAuditionvenue)) {
          throw new IllegalStateException("Migration didn't properly handle auditionvenue(com.zalrador.comedychampion.data.model.AuditionVenueModel).\n"
                  + " Expected:\n" + _infoAuditionvenue + "\n"
                  + " Found:\n" + _existingAuditionvenue);
        }
        // The primary key id is put last here, as it is declared last in CREATE TABLE, though only
        // names and attributes take part in the comparison.
        final HashMap<String, TableInfo.Column> _columnsAboutShow = new HashMap<String, TableInfo.Column>(8);
        _columnsAboutShow.put("aboutShow", new TableInfo.Column("aboutShow", "TEXT", true, 0));
        _columnsAboutShow.put("contact", new TableInfo.Column("contact", "TEXT", true, 0));
        _columnsAboutShow.put("contact1", new TableInfo.Column("contact1", "TEXT", true, 0));
        _columnsAboutShow.put("email", new TableInfo.Column("email", "TEXT", true, 0));
        _columnsAboutShow.put("email1", new TableInfo.Column("email1", "TEXT", true, 0));
        _columnsAboutShow.put("image", new TableInfo.Column("image", "TEXT", true, 0));
        _columnsAboutShow.put("website", new TableInfo.Column("website", "TEXT", true, 0));
        _columnsAboutShow.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAboutShow = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAboutShow = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAboutShow = new TableInfo("about_show", _columnsAboutShow, _foreignKeysAboutShow, _indicesAboutShow);
        final TableInfo _existingAboutShow = TableInfo.read(_db, "about_show");
        if (! _infoAboutShow.equals(_existingAboutShow)) {
          throw new IllegalStateException("Migration didn't properly handle about_show(com.zalrador.comedychampion.data.model.AboutShowModel).\n"
                  + " Expected:\n" + _infoAboutShow + "\n"
                  + " Found:\n" + _existingAboutShow);
        }
        // All six columns are NOT NULL, and the time field is postedAt TEXT rather than createdAt.
        final HashMap<String, TableInfo.Column> _columnsSponsors = new HashMap<String, TableInfo.Column>(6);
        _columnsSponsors.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSponsors.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsSponsors.put("image", new TableInfo.Column("image", "TEXT", true, 0));
        _columnsSponsors.put("about", new TableInfo.Column("about", "TEXT", true, 0));
        _columnsSponsors.put("postedAt", new TableInfo.Column("postedAt", "TEXT", true, 0));
        _columnsSponsors.put("dateString", new TableInfo.Column("dateString", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSponsors = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSponsors = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSponsors = new TableInfo("sponsors", _columnsSponsors, _foreignKeysSponsors, _indicesSponsors);
        final TableInfo _existingSponsors = TableInfo.read(_db, "sponsors");
        if (! _infoSponsors.equals(_existingSponsors)) {
          throw new IllegalStateException("Migration didn't properly handle sponsors(com.zalrador.comedychampion.data.model.SponsorModel).\n"
                  + " Expected:\n" + _infoSponsors + "\n"
                  + " Found:\n" + _existingSponsors);
        }
        // createdAt is INTEGER here while dateString holds text; both are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsSelfieFrame = new HashMap<String, TableInfo.Column>(7);
        _columnsSelfieFrame.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0));
        _columnsSelfieFrame.put("dateString", new TableInfo.Column("dateString", "TEXT", true, 0));
        _columnsSelfieFrame.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSelfieFrame.put("hashTags", new TableInfo.Column("hashTags", "TEXT", true, 0));
        _columnsSelfieFrame.put("image", new TableInfo.Column("image", "TEXT", true, 0));
        _columnsSelfieFrame.put("message", new TableInfo.Column("message", "TEXT", true, 0));
        _columnsSelfieFrame.put("url", new TableInfo.Column("url", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSelfieFrame = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSelfieFrame = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSelfieFrame = new TableInfo("selfie_frame", _columnsSelfieFrame, _foreignKeysSelfieFrame, _indicesSelfieFrame);
        final TableInfo _existingSelfieFrame = TableInfo.read(_db, "selfie_frame");
        if (! _infoSelfieFrame.equals(_existingSelfieFrame)) {
          throw new IllegalStateException("Migration didn't properly handle selfie_frame(com.zalrador.comedychampion.data.model.SelfieFrameModel).\n"
                  + " Expected:\n" + _infoSelfieFrame + "\n"
                  + " Found:\n" + _existingSelfieFrame);
        }
        // title and url are the two nullable columns (notNull false); all others are required.
        final HashMap<String, TableInfo.Column> _columnsSliderVideos = new HashMap<String, TableInfo.Column>(6);
        _columnsSliderVideos.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSliderVideos.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsSliderVideos.put("image", new TableInfo.Column("image", "TEXT", true, 0));
        _columnsSliderVideos.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsSliderVideos.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0));
        _columnsSliderVideos.put("dateString", new TableInfo.Column("dateString", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSliderVideos = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSliderVideos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSliderVideos = new TableInfo("slider_videos", _columnsSliderVideos, _foreignKeysSliderVideos, _indicesSliderVideos);
        final TableInfo _existingSliderVideos = TableInfo.read(_db, "slider_videos");
        if (! _infoSliderVideos.equals(_existingSliderVideos)) {
          throw new IllegalStateException("Migration didn't properly handle slider_videos(com.zalrador.comedychampion.data.model.HomeSliderModel).\n"
                  + " Expected:\n" + _infoSliderVideos + "\n"
                  + " Found:\n" + _existingSliderVideos);
        }
        // Five NOT NULL columns, with publishDate stored as TEXT.
        final HashMap<String, TableInfo.Column> _columnsHomeNews = new HashMap<String, TableInfo.Column>(5);
        _columnsHomeNews.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsHomeNews.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        _columnsHomeNews.put("publishDate", new TableInfo.Column("publishDate", "TEXT", true, 0));
        _columnsHomeNews.put("image", new TableInfo.Column("image", "TEXT", true, 0));
        _columnsHomeNews.put("shortDescription", new TableInfo.Column("shortDescription", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeNews = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomeNews = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomeNews = new TableInfo("home_news", _columnsHomeNews, _foreignKeysHomeNews, _indicesHomeNews);
        final TableInfo _existingHomeNews = TableInfo.read(_db, "home_news");
        if (! _infoHomeNews.equals(_existingHomeNews)) {
          throw new IllegalStateException("Migration didn't properly handle home_news(com.zalrador.comedychampion.data.model.NewsModel).\n"
                  + " Expected:\n" + _infoHomeNews + "\n"
                  + " Found:\n" + _existingHomeNews);
        }
        // Six columns, all NOT NULL, with createdAt as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsAds = new HashMap<String, TableInfo.Column>(6);
        _columnsAds.put("bannerImage", new TableInfo.Column("bannerImage", "TEXT", true, 0));
        _columnsAds.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0));
        _columnsAds.put("dateString", new TableInfo.Column("dateString", "TEXT", true, 0));
        _columnsAds.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAds.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsAds.put("url", new TableInfo.Column("url", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAds = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAds = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAds = new TableInfo("ads", _columnsAds, _foreignKeysAds, _indicesAds);
        final TableInfo _existingAds = TableInfo.read(_db, "ads");
        if (! _infoAds.equals(_existingAds)) {
          throw new IllegalStateException("Migration didn't properly handle ads(com.zalrador.comedychampion.data.model.AdsModel).\n"
                  + " Expected:\n" + _infoAds + "\n"
                  + " Found:\n" + _existingAds);
        }
        // Ten columns; is_saved, vote_count and winner are INTEGER and everything else except id
        // is TEXT. The misspelled names must match the table exactly.
        final HashMap<String, TableInfo.Column> _columnsTopContestant = new HashMap<String, TableInfo.Column>(10);
        _columnsTopContestant.put("address", new TableInfo.Column("address", "TEXT", true, 0));
        _columnsTopContestant.put("coverPicture", new TableInfo.Column("coverPicture", "TEXT", true, 0));
        _columnsTopContestant.put("description", new TableInfo.Column("description", "TEXT", true, 0));
        _columnsTopContestant.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTopContestant.put("is_saved", new TableInfo.Column("is_saved", "INTEGER", true, 0));
        _columnsTopContestant.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsTopContestant.put("profilePicutre", new TableInfo.Column("profilePicutre", "TEXT", true, 0));
        _columnsTopContestant.put("unqiueId", new TableInfo.Column("unqiueId", "TEXT", true, 0));
        _columnsTopContestant.put("vote_count", new TableInfo.Column("vote_count", "INTEGER", true, 0));
        _columnsTopContestant.put("winner", new TableInfo.Column("winner", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTopContestant = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTopContestant = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTopContestant = new TableInfo("top_contestant", _columnsTopContestant, _foreignKeysTopContestant, _indicesTopContestant);
        final TableInfo _existingTopContestant = TableInfo.read(_db, "top_contestant");
        if (! _infoTopContestant.equals(_existingTopContestant)) {
          throw new IllegalStateException("Migration didn't properly handle top_contestant(com.zalrador.comedychampion.data.model.ContestantModel).\n"
                  + " Expected:\n" + _infoTopContestant + "\n"
                  + " Found:\n" + _existingTopContestant);
        }
      }

      // Nothing runs after migrations; validateMigration has already run by then.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "0b41834f8bc12261603b1dd018eba4c3", "1a75401b072c4ab3354395c41edff324");
    // A null configuration.name gives an in-memory database under SupportSQLiteOpenHelper, so this
    // code path serves both file-backed and in-memory databases.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the SQLite implementation is chosen outside
    // this class. The resulting helper is returned as-is.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Both maps are empty because no FTS shadow tables or views are declared. The varargs name the
   * tables whose changes observers can subscribe to, the same eleven as the schema.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user","user_notification","judges","auditionvenue","about_show","sponsors","selfie_frame","slider_videos","home_news","ads","top_contestant");
  }

  /**
   * Empties every app table while keeping the schema and the stored identity hash.
   */
  @Override
  public void clearAllTables() {
    // Blocks use on the main thread, since deleting every row and then vacuuming can be slow.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so if any DELETE throws, endTransaction in the finally
      // block rolls back and no table is left half-cleared.
      super.beginTransaction();
      // No foreign keys link these tables, so the order of deletes does not affect constraint
      // checks.
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `user_notification`");
      _db.execSQL("DELETE FROM `judges`");
      _db.execSQL("DELETE FROM `auditionvenue`");
      _db.execSQL("DELETE FROM `about_show`");
      _db.execSQL("DELETE FROM `sponsors`");
      _db.execSQL("DELETE FROM `selfie_frame`");
      _db.execSQL("DELETE FROM `slider_videos`");
      _db.execSQL("DELETE FROM `home_news`");
      _db.execSQL("DELETE FROM `ads`");
      _db.execSQL("DELETE FROM `top_contestant`");
      // Only reached when every DELETE succeeded. Without it, endTransaction would roll all of
      // them back.
      super.setTransactionSuccessful();
    } finally {
      // Closes the transaction whether or not the deletes succeeded, before any maintenance
      // statement runs.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log back into the main database file. The
      // returned cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when the caller was already in an
      // outer transaction that is still open after endTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Returns the one shared DAO, creating it on first use.
   */
  @Override
  public DbDao dbDao() {
    // Fast path with no lock once the DAO exists, relying on the volatile field.
    if (_dbDao != null) {
      return _dbDao;
    } else {
      // The lock is on this database, so two threads racing on first use create only one DbDao.
      synchronized(this) {
        // Checked again under the lock because another thread may have created the DAO between the
        // first check and acquiring the lock.
        if(_dbDao == null) {
          _dbDao = new DbDao_Impl(this);
        }
        return _dbDao;
      }
    }
  }
}

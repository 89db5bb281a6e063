/*
 * Implements the data-access interface over one Room database, which keeps one table for each kind
 * of record the app shows. Writes go through insertion adapters that copy each model's getters, by
 * position, into INSERT OR REPLACE statements. Table wipes go through reusable DELETE statements,
 * and every write runs in its own transaction. Reads map cursor columns back into model
 * constructors. Every read except getAllUser returns LiveData, which Room re-runs whenever the
 * watched table changes. A delete followed by an add commits as two transactions, so an observer
 * can be re-run between them and see an empty table.
 */
package com.zalrador.comedychampion.data.local.database;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zalrador.comedychampion.data.model.AboutShowModel;
import com.zalrador.comedychampion.data.model.AdsModel;
import com.zalrador.comedychampion.data.model.AuditionVenueModel;
import com.zalrador.comedychampion.data.model.ContestantModel;
import com.zalrador.comedychampion.data.model.HomeSliderModel;
import com.zalrador.comedychampion.data.model.JudgeModel;
import com.zalrador.comedychampion.data.model.NewsModel;
import com.zalrador.comedychampion.data.model.SelfieFrameModel;
import com.zalrador.comedychampion.data.model.SponsorModel;
import com.zalrador.comedychampion.data.model.UserModel;
import com.zalrador.comedychampion.data.model.UserNotificationModel;
import java.lang.Exception;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The adapter and statement fields are declared with the raw EntityInsertionAdapter type, so calls
 * to insert on them are unchecked; this silences those warnings for the whole class.
 */
@SuppressWarnings("unchecked")
public final class DbDao_Impl implements DbDao {
  /**
   * The single database that every adapter, shared statement, query and transaction in this class
   * works against; it is fixed once in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Each insertion adapter owns one compiled INSERT OR REPLACE statement for its table, and the
   * same statement is reused for every row. Inserting a row whose key collides with an existing
   * row deletes the old row and writes the new one, so re-adding a record updates it instead of
   * failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUserModel;

  private final EntityInsertionAdapter __insertionAdapterOfUserNotificationModel;

  private final EntityInsertionAdapter __insertionAdapterOfNewsModel;

  private final EntityInsertionAdapter __insertionAdapterOfJudgeModel;

  private final EntityInsertionAdapter __insertionAdapterOfAuditionVenueModel;

  private final EntityInsertionAdapter __insertionAdapterOfAboutShowModel;

  private final EntityInsertionAdapter __insertionAdapterOfSponsorModel;

  private final EntityInsertionAdapter __insertionAdapterOfSelfieFrameModel;

  private final EntityInsertionAdapter __insertionAdapterOfHomeSliderModel;

  private final EntityInsertionAdapter __insertionAdapterOfAdsModel;

  private final EntityInsertionAdapter __insertionAdapterOfContestantModel;

  /**
   * Each shared statement holds one compiled DELETE for its table. acquire hands out the cached
   * statement when it is free and a fresh one when it is already in use, and release gives it
   * back.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUser;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUserNotification;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNews;

  private final SharedSQLiteStatement __preparedStmtOfDeleteJudges;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAuditionVenue;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAboutShowData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSponsors;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSelfieFrame;

  private final SharedSQLiteStatement __preparedStmtOfDeleteHomeSlider;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAds;

  private final SharedSQLiteStatement __preparedStmtOfDeleteContestant;

  /**
   * Builds every adapter and delete statement up front against the given database. No SQL runs
   * here; statements are only compiled once they are first acquired, so constructing the DAO is
   * cheap.
   */
  public DbDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserModel = new EntityInsertionAdapter<UserModel>(__db) {
      @Override
      public String createQuery() {
        // The column order in this list fixes the 1-based parameter positions that bind uses:
        // about is 1, id is 8, isRegistered is 14. Changing the order here without changing bind
        // would write values into the wrong columns.
        return "INSERT OR REPLACE INTO `user`(`about`,`accessToken`,`address`,`country`,`dob`,`email`,`name`,`id`,`phone`,`tokenType`,`image`,`loginPortal`,`uniqueId`,`isRegistered`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserModel value) {
        // bindString does not accept null, so every nullable string is checked first and written
        // as SQL NULL instead; getAllUser then reads that NULL back as a null String.
        if (value.getAbout() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAbout());
        }
        if (value.getAccessToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccessToken());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAddress());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCountry());
        }
        if (value.getDob() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDob());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmail());
        }
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        // The id comes from a primitive getter, so it is always bound as a number and never as
        // NULL.
        stmt.bindLong(8, value.getId());
        if (value.getPhone() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPhone());
        }
        if (value.getTokenType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTokenType());
        }
        if (value.getImage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getImage());
        }
        if (value.getLoginPortal() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLoginPortal());
        }
        if (value.getUniqueId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUniqueId());
        }
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false;
        // getAllUser turns any nonzero value back into true.
        final int _tmpIsRegistered;
        _tmpIsRegistered = value.isRegistered() ? 1 : 0;
        stmt.bindLong(14, _tmpIsRegistered);
      }
    };
    this.__insertionAdapterOfUserNotificationModel = new EntityInsertionAdapter<UserNotificationModel>(__db) {
      @Override
      public String createQuery() {
        // Notification rows have id at position 1 and date at position 5; date is bound as a
        // string, not as a number.
        return "INSERT OR REPLACE INTO `user_notification`(`id`,`title`,`message`,`image`,`date`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserNotificationModel value) {
        // Unlike the user table, id comes first here, so the position numbers below are shifted
        // compared with the user adapter.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMessage());
        }
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
        if (value.getDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDate());
        }
      }
    };
    this.__insertionAdapterOfNewsModel = new EntityInsertionAdapter<NewsModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `home_news`(`id`,`title`,`publishDate`,`image`,`shortDescription`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewsModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getPublishDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPublishDate());
        }
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
        if (value.getShortDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getShortDescription());
        }
      }
    };
    this.__insertionAdapterOfJudgeModel = new EntityInsertionAdapter<JudgeModel>(__db) {
      @Override
      public String createQuery() {
        // In this table createdAt and dateString are both bound as strings, whereas the venue,
        // selfie-frame, slider and ads adapters bind their time fields as integers.
        return "INSERT OR REPLACE INTO `judges`(`id`,`name`,`image`,`about`,`fbLink`,`instaLink`,`createdAt`,`dateString`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JudgeModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage());
        }
        if (value.getAbout() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAbout());
        }
        if (value.getFbLink() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFbLink());
        }
        if (value.getInstaLink() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getInstaLink());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreatedAt());
        }
        if (value.getDateString() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDateString());
        }
      }
    };
    this.__insertionAdapterOfAuditionVenueModel = new EntityInsertionAdapter<AuditionVenueModel>(__db) {
      @Override
      public String createQuery() {
        // Eight columns: the numeric date goes to position 5, and latitude and longitude are kept
        // as strings at 7 and 8, not as numbers.
        return "INSERT OR REPLACE INTO `auditionvenue`(`id`,`location`,`venue`,`phone`,`date`,`dateString`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AuditionVenueModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getLocation() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocation());
        }
        if (value.getVenue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVenue());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhone());
        }
        // The primitive date is bound with bindLong; getAuditionVenue reads it back with getLong,
        // so the full 64-bit value makes the round trip.
        stmt.bindLong(5, value.getDate());
        if (value.getDateString() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDateString());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLongitude());
        }
      }
    };
    this.__insertionAdapterOfAboutShowModel = new EntityInsertionAdapter<AboutShowModel>(__db) {
      @Override
      public String createQuery() {
        // id is the last column here (position 8), after all the text fields; bind below follows
        // the same order.
        return "INSERT OR REPLACE INTO `about_show`(`aboutShow`,`contact`,`contact1`,`email`,`email1`,`image`,`website`,`id`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AboutShowModel value) {
        if (value.getAboutShow() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAboutShow());
        }
        if (value.getContact() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContact());
        }
        if (value.getContact1() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContact1());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        if (value.getEmail1() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail1());
        }
        if (value.getImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImage());
        }
        if (value.getWebsite() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getWebsite());
        }
        // The primitive id is bound last, matching its place in the column list above.
        stmt.bindLong(8, value.getId());
      }
    };
    this.__insertionAdapterOfSponsorModel = new EntityInsertionAdapter<SponsorModel>(__db) {
      @Override
      public String createQuery() {
        // Six columns, with postedAt and dateString both held as text.
        return "INSERT OR REPLACE INTO `sponsors`(`id`,`name`,`image`,`about`,`postedAt`,`dateString`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SponsorModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage());
        }
        if (value.getAbout() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAbout());
        }
        if (value.getPostedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPostedAt());
        }
        if (value.getDateString() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDateString());
        }
      }
    };
    this.__insertionAdapterOfSelfieFrameModel = new EntityInsertionAdapter<SelfieFrameModel>(__db) {
      @Override
      public String createQuery() {
        // createdAt comes first and id third in this table, so the bind positions below differ
        // from the other tables that start with id.
        return "INSERT OR REPLACE INTO `selfie_frame`(`createdAt`,`dateString`,`id`,`hashTags`,`image`,`message`,`url`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SelfieFrameModel value) {
        // createdAt is a primitive and is bound as an integer; getSelfieFrame reads it back with
        // getLong.
        stmt.bindLong(1, value.getCreatedAt());
        if (value.getDateString() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDateString());
        }
        stmt.bindLong(3, value.getId());
        if (value.getHashTags() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHashTags());
        }
        if (value.getImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImage());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMessage());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUrl());
        }
      }
    };
    this.__insertionAdapterOfHomeSliderModel = new EntityInsertionAdapter<HomeSliderModel>(__db) {
      @Override
      public String createQuery() {
        // Rows written here are the ones getHomeSlider reads back, ordered newest createdAt first.
        return "INSERT OR REPLACE INTO `slider_videos`(`id`,`title`,`image`,`url`,`createdAt`,`dateString`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomeSliderModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        // createdAt is bound as an integer, which is the value getHomeSlider sorts on in
        // descending order.
        stmt.bindLong(5, value.getCreatedAt());
        if (value.getDateString() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDateString());
        }
      }
    };
    this.__insertionAdapterOfAdsModel = new EntityInsertionAdapter<AdsModel>(__db) {
      @Override
      public String createQuery() {
        // bannerImage is at position 1 and id at position 4; the bind calls below must keep that
        // order.
        return "INSERT OR REPLACE INTO `ads`(`bannerImage`,`createdAt`,`dateString`,`id`,`name`,`url`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdsModel value) {
        if (value.getBannerImage() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBannerImage());
        }
        // createdAt is a primitive, so it is bound as an integer and never as NULL.
        stmt.bindLong(2, value.getCreatedAt());
        if (value.getDateString() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDateString());
        }
        stmt.bindLong(4, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUrl());
        }
      }
    };
    this.__insertionAdapterOfContestantModel = new EntityInsertionAdapter<ContestantModel>(__db) {
      @Override
      public String createQuery() {
        // Column names are used as they stand, including is_saved and vote_count; the read in
        // getContestant looks up these exact names.
        return "INSERT OR REPLACE INTO `top_contestant`(`address`,`coverPicture`,`description`,`id`,`is_saved`,`name`,`profilePicutre`,`unqiueId`,`vote_count`,`winner`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContestantModel value) {
        if (value.getAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAddress());
        }
        if (value.getCoverPicture() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCoverPicture());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        stmt.bindLong(4, value.getId());
        // The saved flag is stored as 1 or 0 and read back as true for any nonzero value.
        final int _tmpIsSaved;
        _tmpIsSaved = value.isSaved() ? 1 : 0;
        stmt.bindLong(5, _tmpIsSaved);
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getProfilePicutre() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProfilePicutre());
        }
        if (value.getUnqiueId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUnqiueId());
        }
        // The vote count is primitive, so it is always written as an integer; no null check is
        // needed.
        stmt.bindLong(9, value.getVoteCount());
        final int _tmpWinner;
        // The winner flag uses the same 1/0 mapping as is_saved: true becomes 1 and false becomes
        // 0.
        _tmpWinner = value.getWinner() ? 1 : 0;
        stmt.bindLong(10, _tmpWinner);
      }
    };
    // Each of these DELETE statements has no WHERE clause, so running it removes every row in its
    // table; nothing in this class deletes single rows.
    this.__preparedStmtOfDeleteAllUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllUserNotification = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_notification";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllNews = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM home_news";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteJudges = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM judges";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAuditionVenue = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM auditionvenue";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAboutShowData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM about_show";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSponsors = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sponsors";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSelfieFrame = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM selfie_frame";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteHomeSlider = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM slider_videos";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ads";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteContestant = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM top_contestant";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one user row. The adapter call sits between begin and
   * setTransactionSuccessful, so if it throws, endTransaction in the finally block rolls the write
   * back.
   */
  @Override
  public void addUser(final UserModel userModel) {
    // Fails fast if the caller is inside a suspending (coroutine) transaction, where this blocking
    // call on the same connection could deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserModel.insert(userModel);
      // Marking success must come after the insert and before endTransaction; without it
      // endTransaction would roll the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<UserNotificationModel>> getUserNotificationLD() {
    // The date column holds bound strings, so the descending order follows SQLite's comparison of
    // the stored values, not any parsing of the date text.
    final String _sql = "SELECT * FROM user_notification order by date desc";
    // Acquires a query object from Room's shared pool with zero bind arguments. It is kept for the
    // LiveData's lifetime and returned in finalize below, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The first argument lists the tables to watch; a commit that touches user_notification
    // invalidates it and re-runs call while the LiveData has active observers. false means each
    // run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_notification"}, false, new Callable<List<UserNotificationModel>>() {
      @Override
      public List<UserNotificationModel> call() throws Exception {
        // false asks for the cursor itself and not a copied window; it is closed in the finally
        // block, even when mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up once per run by name, and a missing column throws at
          // once instead of returning -1 and misreading every row.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          // The list is pre-sized to the row count, so an empty table gives an empty list, never
          // null.
          final List<UserNotificationModel> _result = new ArrayList<UserNotificationModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserNotificationModel _item;
            final int _tmpId;
            // getInt on a NULL column returns 0, so a row with a NULL id maps to id 0.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpMessage;
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            // Constructor arguments follow the model's declared order, which here happens to match
            // the column order of the insert.
            _item = new UserNotificationModel(_tmpId,_tmpTitle,_tmpMessage,_tmpImage,_tmpDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query only when the callable is garbage-collected, which ties the
      // query's lifetime to the LiveData that holds it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Removes every stored user inside its own transaction, which fires a table invalidation when it
   * commits.
   */
  @Override
  public void deleteAllUser() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction starts and released only after
    // endTransaction. That keeps it marked busy for the whole write, so a concurrent caller gets a
    // separate statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUser.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllUser.release(_stmt);
    }
  }

  /**
   * Unlike the other reads, this runs at once on the calling thread and returns a plain list. Room
   * rejects it on the main thread unless the database allows main-thread queries, and it returns
   * an empty list when there are no users.
   */
  @Override
  public List<UserModel> getAllUser() {
    final String _sql = "SELECT * FROM user";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query is not wrapped in a transaction; each row read is a snapshot of that moment, with
    // no later updates.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfAbout = CursorUtil.getColumnIndexOrThrow(_cursor, "about");
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfDob = CursorUtil.getColumnIndexOrThrow(_cursor, "dob");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfTokenType = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenType");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfLoginPortal = CursorUtil.getColumnIndexOrThrow(_cursor, "loginPortal");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfIsRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegistered");
      final List<UserModel> _result = new ArrayList<UserModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserModel _item;
        final String _tmpAbout;
        _tmpAbout = _cursor.getString(_cursorIndexOfAbout);
        final String _tmpAccessToken;
        _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        final String _tmpDob;
        _tmpDob = _cursor.getString(_cursorIndexOfDob);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final String _tmpTokenType;
        _tmpTokenType = _cursor.getString(_cursorIndexOfTokenType);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final String _tmpLoginPortal;
        _tmpLoginPortal = _cursor.getString(_cursorIndexOfLoginPortal);
        final String _tmpUniqueId;
        _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        final boolean _tmpIsRegistered;
        final int _tmp_isRegistered;
        _tmp_isRegistered = _cursor.getInt(_cursorIndexOfIsRegistered);
        // The stored 1/0 flag becomes a boolean: 0 maps to false, and 1 or any other nonzero value
        // maps to true.
        _tmpIsRegistered = _tmp_isRegistered != 0;
        _item = new UserModel(_tmpAbout,_tmpAccessToken,_tmpAddress,_tmpCountry,_tmpDob,_tmpEmail,_tmpName,_tmpId,_tmpPhone,_tmpTokenType,_tmpImage,_tmpLoginPortal,_tmpUniqueId,_tmpIsRegistered);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // This query object is used once, so it goes back to the pool right after the cursor closes,
      // unlike the LiveData reads, which hold theirs.
      _statement.release();
    }
  }

  /**
   * All rows in the list are written in one transaction, so a failure partway leaves none of them
   * stored. An empty list commits with no change.
   */
  @Override
  public void addUserNotification(final List<UserNotificationModel> models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserNotificationModel.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Clears the whole notification table; observers of getUserNotificationLD are re-run after the
   * commit and get an empty list.
   */
  @Override
  public void deleteAllUserNotification() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUserNotification.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllUserNotification.release(_stmt);
    }
  }

  /**
   * Wipes every cached news row; getNews observers receive an empty list after this commits.
   */
  @Override
  public void deleteAllNews() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNews.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllNews.release(_stmt);
    }
  }

  /**
   * Writes all news rows at once; any row whose key is already present is replaced, not
   * duplicated.
   */
  @Override
  public void addNews(final List<NewsModel> models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNewsModel.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<NewsModel>> getNews() {
    // Highest id first, for example stored ids 3, 7 and 5 come back as 7, 5, 3.
    final String _sql = "SELECT * FROM home_news ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"home_news"}, false, new Callable<List<NewsModel>>() {
      @Override
      public List<NewsModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishDate");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescription");
          final List<NewsModel> _result = new ArrayList<NewsModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NewsModel _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpPublishDate;
            _tmpPublishDate = _cursor.getString(_cursorIndexOfPublishDate);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final String _tmpShortDescription;
            _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
            _item = new NewsModel(_tmpId,_tmpTitle,_tmpPublishDate,_tmpImage,_tmpShortDescription);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * No ORDER BY, so the order of judges is whatever SQLite returns and is not guaranteed to stay
   * stable.
   */
  @Override
  public LiveData<List<JudgeModel>> getJudges() {
    final String _sql = "SELECT * FROM judges";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"judges"}, false, new Callable<List<JudgeModel>>() {
      @Override
      public List<JudgeModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfAbout = CursorUtil.getColumnIndexOrThrow(_cursor, "about");
          final int _cursorIndexOfFbLink = CursorUtil.getColumnIndexOrThrow(_cursor, "fbLink");
          final int _cursorIndexOfInstaLink = CursorUtil.getColumnIndexOrThrow(_cursor, "instaLink");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfDateString = CursorUtil.getColumnIndexOrThrow(_cursor, "dateString");
          final List<JudgeModel> _result = new ArrayList<JudgeModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final JudgeModel _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final String _tmpAbout;
            _tmpAbout = _cursor.getString(_cursorIndexOfAbout);
            final String _tmpFbLink;
            _tmpFbLink = _cursor.getString(_cursorIndexOfFbLink);
            final String _tmpInstaLink;
            _tmpInstaLink = _cursor.getString(_cursorIndexOfInstaLink);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpDateString;
            _tmpDateString = _cursor.getString(_cursorIndexOfDateString);
            _item = new JudgeModel(_tmpId,_tmpName,_tmpImage,_tmpAbout,_tmpFbLink,_tmpInstaLink,_tmpCreatedAt,_tmpDateString);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Removes all judges in one statement and transaction; the shared statement is returned in the
   * finally block even if the delete throws.
   */
  @Override
  public void deleteJudges() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteJudges.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteJudges.release(_stmt);
    }
  }

  /**
   * Batch insert in one transaction: the whole list is stored, or none of it is if any row fails.
   */
  @Override
  public void addJudges(final List<JudgeModel> models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfJudgeModel.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Watches the auditionvenue table and returns every venue, in no set order.
   */
  @Override
  public LiveData<List<AuditionVenueModel>> getAuditionVenue() {
    final String _sql = "SELECT * FROM auditionvenue";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"auditionvenue"}, false, new Callable<List<AuditionVenueModel>>() {
      @Override
      public List<AuditionVenueModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfVenue = CursorUtil.getColumnIndexOrThrow(_cursor, "venue");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDateString = CursorUtil.getColumnIndexOrThrow(_cursor, "dateString");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final List<AuditionVenueModel> _result = new ArrayList<AuditionVenueModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AuditionVenueModel _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpLocation;
            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            final String _tmpVenue;
            _tmpVenue = _cursor.getString(_cursorIndexOfVenue);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final long _tmpDate;
            // The date is read as a 64-bit long, matching the bindLong used when it was written.
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final String _tmpDateString;
            _tmpDateString = _cursor.getString(_cursorIndexOfDateString);
            final String _tmpLatitude;
            _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            final String _tmpLongitude;
            _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
            _item = new AuditionVenueModel(_tmpId,_tmpLocation,_tmpVenue,_tmpPhone,_tmpDate,_tmpDateString,_tmpLatitude,_tmpLongitude);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Clears every audition venue; observers are re-run after the commit.
   */
  @Override
  public void deleteAuditionVenue() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAuditionVenue.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAuditionVenue.release(_stmt);
    }
  }

  /**
   * Inserts or replaces every venue in the list within a single transaction.
   */
  @Override
  public void addAuditionVenue(final List<AuditionVenueModel> models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAuditionVenueModel.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Stores a single about-show record, replacing any row with the same key.
   */
  @Override
  public void addAboutShow(final AboutShowModel about) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAboutShowModel.insert(about);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the about_show table; getAboutShowLD then emits null, because its query finds no first
   * row.
   */
  @Override
  public void deleteAboutShowData() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAboutShowData.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAboutShowData.release(_stmt);
    }
  }

  /**
   * Emits at most one record: the first row the query returns, or null when the table is empty.
   */
  @Override
  public LiveData<AboutShowModel> getAboutShowLD() {
    final String _sql = "SELECT * FROM about_show";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"about_show"}, false, new Callable<AboutShowModel>() {
      @Override
      public AboutShowModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfAboutShow = CursorUtil.getColumnIndexOrThrow(_cursor, "aboutShow");
          final int _cursorIndexOfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "contact");
          final int _cursorIndexOfContact1 = CursorUtil.getColumnIndexOrThrow(_cursor, "contact1");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfEmail1 = CursorUtil.getColumnIndexOrThrow(_cursor, "email1");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final AboutShowModel _result;
          // Only the first row is mapped; if several rows are stored, the others are ignored and
          // which one comes first is not fixed, since the query has no ORDER BY.
          if(_cursor.moveToFirst()) {
            final String _tmpAboutShow;
            _tmpAboutShow = _cursor.getString(_cursorIndexOfAboutShow);
            final String _tmpContact;
            _tmpContact = _cursor.getString(_cursorIndexOfContact);
            final String _tmpContact1;
            _tmpContact1 = _cursor.getString(_cursorIndexOfContact1);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpEmail1;
            _tmpEmail1 = _cursor.getString(_cursorIndexOfEmail1);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final String _tmpWebsite;
            _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result = new AboutShowModel(_tmpAboutShow,_tmpContact,_tmpContact1,_tmpEmail,_tmpEmail1,_tmpImage,_tmpWebsite,_tmpId);
          } else {
            // An empty table gives a null result, which the LiveData passes on to observers as
            // null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Adds or replaces sponsors in one transaction, so a failing row leaves the table as it was.
   */
  @Override
  public void addSponsors(final List<SponsorModel> models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSponsorModel.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns all sponsors as LiveData, in no particular order, and refreshes after any write to
   * sponsors.
   */
  @Override
  public LiveData<List<SponsorModel>> getSponsors() {
    final String _sql = "SELECT * FROM sponsors";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"sponsors"}, false, new Callable<List<SponsorModel>>() {
      @Override
      public List<SponsorModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfAbout = CursorUtil.getColumnIndexOrThrow(_cursor, "about");
          final int _cursorIndexOfPostedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "postedAt");
          final int _cursorIndexOfDateString = CursorUtil.getColumnIndexOrThrow(_cursor, "dateString");
          final List<SponsorModel> _result = new ArrayList<SponsorModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SponsorModel _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final String _tmpAbout;
            _tmpAbout = _cursor.getString(_cursorIndexOfAbout);
            final String _tmpPostedAt;
            _tmpPostedAt = _cursor.getString(_cursorIndexOfPostedAt);
            final String _tmpDateString;
            _tmpDateString = _cursor.getString(_cursorIndexOfDateString);
            _item = new SponsorModel(_tmpId,_tmpName,_tmpImage,_tmpAbout,_tmpPostedAt,_tmpDateString);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Deletes every sponsor; sponsor observers then see an empty list.
   */
  @Override
  public void deleteSponsors() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSponsors.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSponsors.release(_stmt);
    }
  }

  /**
   * Clears the selfie_frame table in one transaction.
   */
  @Override
  public void deleteSelfieFrame() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSelfieFrame.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSelfieFrame.release(_stmt);
    }
  }

  /**
   * Returns every selfie frame as LiveData, re-run after each commit that changes selfie_frame.
   */
  @Override
  public LiveData<List<SelfieFrameModel>> getSelfieFrame() {
    final String _sql = "SELECT * FROM selfie_frame";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"selfie_frame"}, false, new Callable<List<SelfieFrameModel>>() {
      @Override
      public List<SelfieFrameModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfDateString = CursorUtil.getColumnIndexOrThrow(_cursor, "dateString");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHashTags = CursorUtil.getColumnIndexOrThrow(_cursor, "hashTags");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final List<SelfieFrameModel> _result = new ArrayList<SelfieFrameModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SelfieFrameModel _item;
            final long _tmpCreatedAt;
            // createdAt is read with getLong, matching the integer it was bound as.
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpDateString;
            _tmpDateString = _cursor.getString(_cursorIndexOfDateString);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpHashTags;
            _tmpHashTags = _cursor.getString(_cursorIndexOfHashTags);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final String _tmpMessage;
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _item = new SelfieFrameModel(_tmpCreatedAt,_tmpDateString,_tmpId,_tmpHashTags,_tmpImage,_tmpMessage,_tmpUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Inserts or replaces all given frames atomically.
   */
  @Override
  public void addSelfieFrame(final List<SelfieFrameModel> models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSelfieFrameModel.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Newest first by the numeric createdAt; for example values 300, 100 and 200 come back as 300,
   * 200, 100.
   */
  @Override
  public LiveData<List<HomeSliderModel>> getHomeSlider() {
    final String _sql = "SELECT * FROM slider_videos ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"slider_videos"}, false, new Callable<List<HomeSliderModel>>() {
      @Override
      public List<HomeSliderModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfDateString = CursorUtil.getColumnIndexOrThrow(_cursor, "dateString");
          final List<HomeSliderModel> _result = new ArrayList<HomeSliderModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HomeSliderModel _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final long _tmpCreatedAt;
            // Read as a long, so the full stored value goes into the model used for the descending
            // sort above.
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpDateString;
            _tmpDateString = _cursor.getString(_cursorIndexOfDateString);
            _item = new HomeSliderModel(_tmpId,_tmpTitle,_tmpImage,_tmpUrl,_tmpCreatedAt,_tmpDateString);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Removes every slider video; getHomeSlider observers then receive an empty list.
   */
  @Override
  public void deleteHomeSlider() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHomeSlider.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteHomeSlider.release(_stmt);
    }
  }

  /**
   * Writes into slider_videos, the same table getHomeSlider watches, so a commit here refreshes
   * that LiveData.
   */
  @Override
  public void addSliderVideos(final List<HomeSliderModel> models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHomeSliderModel.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wipes every stored ad in its own transaction.
   */
  @Override
  public void deleteAds() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAds.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAds.release(_stmt);
    }
  }

  /**
   * Inserts or replaces all ads in one transaction; an empty list commits with no change.
   */
  @Override
  public void addAds(final List<AdsModel> models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdsModel.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Emits every ad, in no set order, each time the ads table changes while the LiveData is
   * observed.
   */
  @Override
  public LiveData<List<AdsModel>> getAds() {
    final String _sql = "SELECT * FROM ads";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"ads"}, false, new Callable<List<AdsModel>>() {
      @Override
      public List<AdsModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfBannerImage = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerImage");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfDateString = CursorUtil.getColumnIndexOrThrow(_cursor, "dateString");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final List<AdsModel> _result = new ArrayList<AdsModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AdsModel _item;
            final String _tmpBannerImage;
            _tmpBannerImage = _cursor.getString(_cursorIndexOfBannerImage);
            final int _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getInt(_cursorIndexOfCreatedAt);
            final String _tmpDateString;
            _tmpDateString = _cursor.getString(_cursorIndexOfDateString);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _item = new AdsModel(_tmpBannerImage,_tmpCreatedAt,_tmpDateString,_tmpId,_tmpName,_tmpUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Stores the contestant list atomically, replacing any existing row with the same key.
   */
  @Override
  public void addContestant(final List<ContestantModel> models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContestantModel.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every row of top_contestant, with no ORDER BY, so the order is not fixed even though
   * the table name suggests a ranking.
   */
  @Override
  public LiveData<List<ContestantModel>> getContestant() {
    final String _sql = "SELECT * FROM top_contestant";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"top_contestant"}, false, new Callable<List<ContestantModel>>() {
      @Override
      public List<ContestantModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCoverPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "coverPicture");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "is_saved");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfProfilePicutre = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePicutre");
          final int _cursorIndexOfUnqiueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unqiueId");
          final int _cursorIndexOfVoteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "vote_count");
          final int _cursorIndexOfWinner = CursorUtil.getColumnIndexOrThrow(_cursor, "winner");
          final List<ContestantModel> _result = new ArrayList<ContestantModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContestantModel _item;
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final String _tmpCoverPicture;
            _tmpCoverPicture = _cursor.getString(_cursorIndexOfCoverPicture);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final boolean _tmpIsSaved;
            final int _tmp_isSaved;
            // is_saved goes back from 1/0 to a boolean; any nonzero value counts as saved.
            _tmp_isSaved = _cursor.getInt(_cursorIndexOfIsSaved);
            _tmpIsSaved = _tmp_isSaved != 0;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpProfilePicutre;
            _tmpProfilePicutre = _cursor.getString(_cursorIndexOfProfilePicutre);
            final String _tmpUnqiueId;
            _tmpUnqiueId = _cursor.getString(_cursorIndexOfUnqiueId);
            final int _tmpVoteCount;
            // A NULL vote_count would read as 0, since getInt returns 0 for NULL.
            _tmpVoteCount = _cursor.getInt(_cursorIndexOfVoteCount);
            final boolean _tmpWinner;
            final int _tmp_winner;
            _tmp_winner = _cursor.getInt(_cursorIndexOfWinner);
            // Same nonzero-is-true mapping as is_saved; 0 means not a winner.
            _tmpWinner = _tmp_winner != 0;
            _item = new ContestantModel(_tmpAddress,_tmpCoverPicture,_tmpDescription,_tmpId,_tmpIsSaved,_tmpName,_tmpProfilePicutre,_tmpUnqiueId,_tmpVoteCount,_tmpWinner);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Deletes all contestants; the shared statement is released after endTransaction, so it stays
   * reserved until the commit or rollback has finished.
   */
  @Override
  public void deleteContestant() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteContestant.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteContestant.release(_stmt);
    }
  }
}

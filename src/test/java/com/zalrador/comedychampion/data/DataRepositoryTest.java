/*
 * Checks DataRepository as injected by the app component, with a known stale judge cached before
 * every test. The tests cover the browse flow, error and save-failure endings, the auth header,
 * logout, and the 4-to-5 database migration.
 */
package com.zalrador.comedychampion.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zalrador.comedychampion.AppTestBase;
import com.zalrador.comedychampion.ComedyChampionApp;
import com.zalrador.comedychampion.data.local.database.AppDatabase;
import com.zalrador.comedychampion.data.model.ApiResponse;
import com.zalrador.comedychampion.data.model.CCApiRespose;
import com.zalrador.comedychampion.data.model.ContestantModel;
import com.zalrador.comedychampion.data.model.JudgeModel;
import com.zalrador.comedychampion.data.model.Resource;
import com.zalrador.comedychampion.data.model.UserModel;
import com.zalrador.comedychampion.ui.judges.JudgesViewModel;
import com.zalrador.comedychampion.utils.NetworkBoundResource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The data layer as the app's component wires it, against the stub backend. */
public class DataRepositoryTest extends AppTestBase {

    /**
     * Id 999 and its name mark a cached row, so the tests can tell it apart from served data.
     */
    private static final JudgeModel STALE = new JudgeModel(999, "Stale Judge", "", "", null, null, "", "");

    private DataRepository repository;

    @Before
    public void inject() {
        // A JudgesViewModel is injected only to reach the DataRepository the component gives it.
        JudgesViewModel viewModel = new JudgesViewModel();
        ComedyChampionApp.getAppComponent().inject(viewModel);
        repository = viewModel.getRepository();
        // Seeded before each test so that every browse starts with a non-empty cache.
        repository.getDbDao().addJudges(Collections.singletonList(STALE));
    }

    private static <T> List<Resource<T>> states(LiveData<Resource<T>> data) {
        List<Resource<T>> seen = new ArrayList<>();
        // observeForever delivers the current LOADING state at once, so seen is never empty when
        // the condition first reads it.
        data.observeForever(seen::add);
        // Stops at the first state that is not LOADING; the LOADING states before it stay in the
        // list for the assertions.
        waitFor("a final state", () -> seen.get(seen.size() - 1).status != Resource.Status.LOADING);
        return seen;
    }

    private static <T> Resource<T> last(List<Resource<T>> seen) {
        return seen.get(seen.size() - 1);
    }

    @Test
    public void browseShowsTheCacheThenTheServedRowsFromRoom() {
        List<Resource<List<JudgeModel>>> seen = states(repository.browseJudges());

        // Shows that the cache was emitted first: some LOADING state carried the stale judge.
        assertTrue(seen.stream().anyMatch(r -> r.status == Resource.Status.LOADING && r.data != null && r.data.contains(STALE)));
        assertEquals(Resource.Status.SUCCESS, last(seen).status);
        List<String> names = new ArrayList<>();
        for (JudgeModel judge : last(seen).data) {
            names.add(judge.getName());
        }
        // Only the two served judges, in that order, are in the final rows; the stale one is no
        // longer among them after the save.
        assertEquals(Arrays.asList("Rosa Delgado", "Felix Arnaud"), names);
    }

    @Test
    public void anHttpErrorEndsInErrorWithItsMessageAndKeepsTheCache() {
        // Scripts the stub to answer with status 500 and this message.
        backend.failWith(500, "Judges are resting");

        Resource<List<JudgeModel>> result = last(states(repository.browseJudges()));

        assertEquals(Resource.Status.ERROR, result.status);
        // The message reaches the ERROR state's exception, and the data is exactly the cached
        // list, here only STALE.
        assertEquals("Judges are resting", result.exception.getMessage());
        assertEquals(Collections.singletonList(STALE), result.data);
    }

    @Test
    public void aFailingSaveEndsInError() {
        // A resource built here so that its save can throw; the fetch uses the repository's own
        // API service and DAO.
        Resource<List<JudgeModel>> result = last(states(new NetworkBoundResource<List<JudgeModel>, CCApiRespose<List<JudgeModel>>>() {
            @Override
            protected void saveCallResult(CCApiRespose<List<JudgeModel>> item) {
                // Thrown on the disk executor; NetworkBoundResource catches it and reports ERROR
                // on the main thread.
                throw new IllegalStateException("disk full");
            }

            @Override
            protected boolean shouldFetch(List<JudgeModel> data) {
                // Always fetches, so the save is reached even when a cache exists.
                return true;
            }

            @Override
            protected LiveData<ApiResponse<CCApiRespose<List<JudgeModel>>>> createCall() {
                return repository.getApiService().getJudges();
            }

            @Override
            protected LiveData<List<JudgeModel>> loadFromDb() {
                return repository.getDbDao().getJudges();
            }
        }.getAsLiveData()));

        assertEquals(Resource.Status.ERROR, result.status);
        assertEquals("disk full", result.exception.getMessage());
    }

    @Test
    public void aUserWhoLogsInAfterTheClientIsBuiltIsSentWithTheirToken() {
        // The user is stored after inject built the repository, so the token must be read when the
        // request is sent.
        String token = storeUser("ann@example.com", "Ann").getAccessToken();

        states(repository.browseJudges());

        // Checks the Authorization header that the stub recorded, expecting "Bearer " followed by
        // the token.
        assertEquals("Bearer " + token, backend.lastAuthorization());
    }

    @Test
    public void logoutRemovesEveryUser() {
        storeUser("ann@example.com", "Ann");
        // A second, different user, so logout must clear more than one row.
        repository.getDbDao().addUser(new UserModel("", "t", "", "", "", "bob@example.com", "Bob", 7, "", "bearer", null, null, null, false));
        assertTrue(repository.getUserLoggedInStatus());

        // Afterwards, getUserLoggedInStatus and getCurrentUser must both reflect an empty user
        // table.
        repository.logoutUser();

        assertFalse(repository.getUserLoggedInStatus());
        assertTrue(repository.getCurrentUser().isEmpty());
    }

    @Test
    public void migration4To5AcceptsAVersion4TopContestantTable() {
        Context app = RuntimeEnvironment.getApplication();
        // Built with the current schema first; allowMainThreadQueries lets the test thread query
        // directly.
        AppDatabase v4 = Room.databaseBuilder(app, AppDatabase.class, "v4").allowMainThreadQueries().build();
        SupportSQLiteDatabase db = v4.getOpenHelper().getWritableDatabase();
        // Replaces the current top_contestant with a nine-column table, using the column names
        // exactly as the migration expects to find them.
        db.execSQL("DROP TABLE top_contestant");
        db.execSQL("CREATE TABLE `top_contestant` (`address` TEXT NOT NULL, `coverPicture` TEXT NOT NULL, `description` TEXT NOT NULL, `id` INTEGER NOT NULL, `is_saved` INTEGER NOT NULL, `name` TEXT NOT NULL, `profilePicutre` TEXT NOT NULL, `unqiueId` TEXT NOT NULL, `vote_count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // One row with is_saved 1, to check that it survives the migration.
        db.execSQL("INSERT INTO top_contestant VALUES ('Town', 'c.png', 'Bio', 3, 1, 'Ann', 'p.png', 'u3', 12)");
        // Marking the file as version 4 makes the next open run the migration.
        db.setVersion(4);
        v4.close();

        // Reopens the same file "v4"; Room can open a file marked version 4 only through the added
        // MIGRATION_4_5.
        AppDatabase v5 = Room.databaseBuilder(app, AppDatabase.class, "v4")
                .addMigrations(AppDatabase.Companion.getMIGRATION_4_5()).allowMainThreadQueries().build();
        v5.getOpenHelper().getWritableDatabase();
        List<List<ContestantModel>> seen = new ArrayList<>();
        v5.dbDao().getContestant().observeForever(seen::add);
        // waitFor idles the main looper until the query's first list arrives.
        waitFor("the migrated row", () -> !seen.isEmpty());
        v5.close();

        // Maps column by column: is_saved 1 becomes true, vote_count 12 stays 12, and the tenth
        // value, which the version-4 table has no column for, is false.
        assertEquals(Collections.singletonList(new ContestantModel("Town", "c.png", "Bio", 3, true, "Ann", "p.png", "u3", 12, false)), seen.get(0));
    }
}

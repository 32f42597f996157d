/*
 * Implements BannerDao on Room, storing Banner rows and reading them back. The constructor
 * compiles statement adapters against the shared RoomDatabase. insertAll and deleteAll run as
 * suspending calls through CoroutinesRoom.execute, each inside an explicit transaction so that a
 * failure rolls back. getAllBanners does not query at once: it returns LiveData whose callable
 * runs when observed and again whenever the invalidation tracker reports a change to the Banner
 * table, such as one made by insertAll or deleteAll.
 */
package dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorririx.yanwangge.data.reponse.Banner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BannerDaoImpl implements BannerDao {
  // Database handle that every adapter, shared statement and query in this class is bound to;
  // transactions are begun and ended on it.
  public final RoomDatabase __db;

  // Writes whole rows with INSERT OR REPLACE, so inserting a banner whose id already exists
  // overwrites that row instead of failing. The id is bound as given, so an id of 0 is stored as 0
  // rather than assigned by SQLite.
  public final EntityInsertionAdapter<Banner> __insertionAdapterOfBanner;

  public final EntityDeletionOrUpdateAdapter<Banner> __deletionAdapterOfBanner;

  // Rewrites every column of the row matched by id; with UPDATE OR REPLACE, a clash on a unique
  // key replaces the other row instead of aborting.
  public final EntityDeletionOrUpdateAdapter<Banner> __updateAdapterOfBanner;

  // One compiled DELETE reused across calls; each acquire must be matched by a release so the
  // statement returns to the pool.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BannerDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBanner = new EntityInsertionAdapter<Banner>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Banner` (`id`,`module`,`title`,`imageUrl`,`clickUrl`,`score`,`createTime`,`updateTime`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Banner entity) {
        // Bind positions 1 to 8 follow the column order in createQuery above; changing one without
        // the other stores values in the wrong columns.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getModule());
        // A null title is stored as SQL NULL through bindNull instead of being passed to
        // bindString.
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getImageUrl());
        }
        if (entity.getClickUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getClickUrl());
        }
        statement.bindDouble(6, entity.getScore());
        statement.bindLong(7, entity.getCreateTime());
        statement.bindLong(8, entity.getUpdateTime());
      }
    };
    this.__deletionAdapterOfBanner = new EntityDeletionOrUpdateAdapter<Banner>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `Banner` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Banner entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfBanner = new EntityDeletionOrUpdateAdapter<Banner>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR REPLACE `Banner` SET `id` = ?,`module` = ?,`title` = ?,`imageUrl` = ?,`clickUrl` = ?,`score` = ?,`createTime` = ?,`updateTime` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Banner entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getModule());
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getImageUrl());
        }
        if (entity.getClickUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getClickUrl());
        }
        statement.bindDouble(6, entity.getScore());
        statement.bindLong(7, entity.getCreateTime());
        statement.bindLong(8, entity.getUpdateTime());
        // Parameter 9 is the WHERE key and takes the same id as the SET clause, so the row keeps
        // its key; a banner with no matching id changes nothing.
        statement.bindLong(9, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM Banner";
      }
    };
  }

  // Resolves to the row id of each inserted banner, in list order; the true flag tells
  // CoroutinesRoom the block is transactional.
  @Override
  public Object insertAll(final List<? extends Banner> banners,
      Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfBanner.insertAndReturnIdsList(banners);
          // Marked successful only after every insert returns; if one throws, endTransaction rolls
          // back the batch, so a list of 5 never lands as 3.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Acquired before the transaction and released in the finally block after endTransaction,
        // so the statement goes back to the pool even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<Banner>> getAllBanners() {
    final String _sql = "SELECT * FROM Banner";
    // The statement takes no arguments and lives as long as the LiveData, so each re-run reuses
    // it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query needs no transaction; each invalidation of Banner re-runs the callable
    // and gives observers a fresh full list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Banner"}, false, new Callable<List<Banner>>() {
      @Override
      public List<Banner> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, and a missing column throws, so
          // the reads below do not depend on the column order of SELECT *.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfModule = CursorUtil.getColumnIndexOrThrow(_cursor, "module");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfClickUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "clickUrl");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          // Presized to the row count; an empty table yields an empty list, not null.
          final List<Banner> _result = new ArrayList<Banner>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Banner _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpModule;
            _tmpModule = _cursor.getInt(_cursorIndexOfModule);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpClickUrl;
            if (_cursor.isNull(_cursorIndexOfClickUrl)) {
              _tmpClickUrl = null;
            } else {
              _tmpClickUrl = _cursor.getString(_cursorIndexOfClickUrl);
            }
            final double _tmpScore;
            _tmpScore = _cursor.getDouble(_cursorIndexOfScore);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item = new Banner(_tmpId,_tmpModule,_tmpTitle,_tmpImageUrl,_tmpClickUrl,_tmpScore,_tmpCreateTime,_tmpUpdateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; the statement stays for later re-runs.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Releases the query statement once this callable is finalized, because the LiveData may
        // run it many times before then.
        _statement.release();
      }
    });
  }

  // Banner needs no type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

package dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import b1.h_2;
import b1.i_2;

import com.dorririx.yanwangge.data.entity.SearchHistory;

import f1.k_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Each adapter binds by position, so indexes must follow the column order of its SQL.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchHistoryDaoImpl implements SearchHistoryDao2 {
  public final RoomDatabase __db;

  public final i_2<SearchHistory> __insertionAdapterOfSearchHistory;

  public final h_2<SearchHistory> __deletionAdapterOfSearchHistory;

  public final h_2<SearchHistory> __updateAdapterOfSearchHistory;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SearchHistoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchHistory = new i_2<SearchHistory>(__db) {
      @Override
      public String e() {
        // nullif(?, 0) sends NULL when the id is 0 and the id itself otherwise, e.g. 7 stays 7;
        // REPLACE then overwrites any row that collides.
        return "INSERT OR REPLACE INTO `SearchHistory` (`id`,`name`,`createTime`,`updateTime`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void i(k_2 statement, SearchHistory entity) {
        statement.Z(1, entity.getId());
        if (entity.getName() == null) {
          statement.f(2);
        } else {
          statement.d(2, entity.getName());
        }
        statement.Z(3, entity.getCreateTime());
        statement.Z(4, entity.getUpdateTime());
      }
    };
    this.__deletionAdapterOfSearchHistory = new h_2<SearchHistory>(__db) {
      @Override
      public String e() {
        return "DELETE FROM `SearchHistory` WHERE `id` = ?";
      }

      @Override
      public void i(k_2 statement, SearchHistory entity) {
        statement.Z(1, entity.getId());
      }
    };
    this.__updateAdapterOfSearchHistory = new h_2<SearchHistory>(__db) {
      @Override
      public String e() {
        return "UPDATE OR REPLACE `SearchHistory` SET `id` = ?,`name` = ?,`createTime` = ?,`updateTime` = ? WHERE `id` = ?";
      }

      @Override
      public void i(k_2 statement, SearchHistory entity) {
        statement.Z(1, entity.getId());
        if (entity.getName() == null) {
          statement.f(2);
        } else {
          statement.d(2, entity.getName());
        }
        statement.Z(3, entity.getCreateTime());
        statement.Z(4, entity.getUpdateTime());
        // Position 5 is the WHERE key and matches position 1, so the row keeps its id.
        statement.Z(5, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String e() {
        return "DELETE FROM SearchHistory";
      }
    };
  }

  @Override
  public Object insertHistories(final SearchHistory[] searchHistory,
      Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.a(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // D() is reached only after the adapter call returns normally; i() runs on every path.
        __db.e();
        try {
          List<Long> _result = __insertionAdapterOfSearchHistory.k(searchHistory);
          __db.D();
          return _result;
        } finally {
          __db.i();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateHistories(final SearchHistory[] searchHistory,
      Continuation<? super Integer> continuation) {
    return CoroutinesRoom.a(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.e();
        try {
          int _total = 0;
          // A single call covers the whole array; _total is just its count.
          _total += __updateAdapterOfSearchHistory.j(searchHistory);
          __db.D();
          return _total;
        } finally {
          __db.i();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<SearchHistory>> getAllHistory() {
    // Only the ten rows with the latest updateTime, newest first; ties have no fixed order.
    final String _sql = "SELECT * FROM SearchHistory order by updateTime desc limit 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.g(_sql, 0);
    return __db.m().d(new String[]{"SearchHistory"}, false, new Callable<List<SearchHistory>>() {
      @Override
      public List<SearchHistory> call() throws Exception {
        // Closed in finally even if reading a row throws.
        final Cursor _cursor = d1.b_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = d1.a_2.e(_cursor, "id");
          final int _cursorIndexOfName = d1.a_2.e(_cursor, "name");
          final int _cursorIndexOfCreateTime = d1.a_2.e(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = d1.a_2.e(_cursor, "updateTime");
          // No rows give an empty list, never null.
          final List<SearchHistory> _result = new ArrayList<SearchHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SearchHistory _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item = new SearchHistory(_tmpId,_tmpName,_tmpCreateTime,_tmpUpdateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query stays in use across runs of call(), so its m() call is left to finalize.
      @Override
      public void finalize() {
        _statement.m();
      }
    });
  }

  @Override
  public SearchHistory findByName(String name) {
    final String _sql = "SELECT * FROM SearchHistory where name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.g(_sql, 1);
    int _argIndex = 1;
    // A null name is bound through a separate call; since NULL = NULL is not true in SQL, such a
    // lookup finds no row and returns null.
    if (name == null) {
      _statement.f(_argIndex);
    } else {
      _statement.d(_argIndex, name);
    }
    __db.d();
    final Cursor _cursor = d1.b_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = d1.a_2.e(_cursor, "id");
      final int _cursorIndexOfName = d1.a_2.e(_cursor, "name");
      final int _cursorIndexOfCreateTime = d1.a_2.e(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = d1.a_2.e(_cursor, "updateTime");
      final SearchHistory _result;
      // Only the first row is read; with duplicate names and no ORDER BY, which one comes back is
      // unspecified.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result = new SearchHistory(_tmpId,_tmpName,_tmpCreateTime,_tmpUpdateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Unlike the LiveData query, this statement serves one lookup, so m() is called right after
      // the cursor closes.
      _cursor.close();
      _statement.m();
    }
  }

  // No type converters are needed for SearchHistory's columns.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

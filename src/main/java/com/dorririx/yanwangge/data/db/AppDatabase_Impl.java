package com.dorririx.yanwangge.data.db;

import androidx.annotation.NonNull;
import androidx.room.util.TableInfo;

import b1.j0_2;
import b1.n_2;

import dao.BannerDao;
import dao.BannerDaoImpl;
import dao.SearchHistoryDao;
import dao.SearchHistoryDaoImpl;

import f1.g_2;
import f1.h_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database with two tables, Banner and SearchHistory. Any table change must be made alike in
 * create, drop, validation in g, the table list in g() and the identity hash.
 */
public final class AppDatabase_Impl extends AppDatabase {
  public volatile BannerDao _bannerDao;

  public volatile SearchHistoryDao _searchHistoryDao;

  @Override
  public h_2 h(b1.f_2 config) {
    final j0_2 _openCallback = new j0_2(config, new j0_2.b_2(3) {
      // creates both tables and the room master table
      @Override
      public void a(g_2 db) {
        // Column types, NOT NULL flags and primary keys here must match the entries built in g, or
        // validation fails when the database opens.
        db.w("CREATE TABLE IF NOT EXISTS `Banner` (`id` INTEGER NOT NULL, `module` INTEGER NOT NULL, `title` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `clickUrl` TEXT NOT NULL, `score` REAL NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // With AUTOINCREMENT, SQLite never reuses the id of a deleted row.
        db.w("CREATE TABLE IF NOT EXISTS `SearchHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL)");
        db.w("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps one row at id 42, so reopening overwrites the stored hash
        // instead of failing on the key. The hash must equal the first string passed below.
        db.w("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b78534acc1e226f926e0e96e807c0454')");
      }

      // drops both tables and notifies the registered callbacks
      @Override
      public void b(g_2 db) {
        db.w("DROP TABLE IF EXISTS `Banner`");
        db.w("DROP TABLE IF EXISTS `SearchHistory`");
        // The list may be null. Then the tables are dropped with no one notified.
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).b(db);
          }
        }
      }

      @Override
      public void c(g_2 db) {
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).a(db);
          }
        }
      }

      // keeps the opened database, then notifies the registered callbacks
      @Override
      public void d(g_2 db) {
        // The database is stored before x and the callbacks run, so both see it set.
        AppDatabase_Impl.this.a = db;
        AppDatabase_Impl.this.x(db);
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).c(db);
          }
        }
      }

      @Override
      public void e(g_2 db) {
      }

      @Override
      public void f(g_2 db) {
        d1.b_2.a(db);
      }

      // compares the expected table layouts with the ones found in the database
      @Override
      public j0_2.c_2 g(g_2 db) {
        final HashMap<String, TableInfo.a_2> _columnsBanner = new HashMap<String, TableInfo.a_2>(8);
        // The fourth argument is 1 only for id, the column marked as primary key in the CREATE
        // statements.
        _columnsBanner.put("id", new TableInfo.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsBanner.put("module", new TableInfo.a_2("module", "INTEGER", true, 0, null, 1));
        _columnsBanner.put("title", new TableInfo.a_2("title", "TEXT", true, 0, null, 1));
        _columnsBanner.put("imageUrl", new TableInfo.a_2("imageUrl", "TEXT", true, 0, null, 1));
        _columnsBanner.put("clickUrl", new TableInfo.a_2("clickUrl", "TEXT", true, 0, null, 1));
        _columnsBanner.put("score", new TableInfo.a_2("score", "REAL", true, 0, null, 1));
        _columnsBanner.put("createTime", new TableInfo.a_2("createTime", "INTEGER", true, 0, null, 1));
        _columnsBanner.put("updateTime", new TableInfo.a_2("updateTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.c_2> _foreignKeysBanner = new HashSet<TableInfo.c_2>(0);
        final HashSet<TableInfo.e_2> _indicesBanner = new HashSet<TableInfo.e_2>(0);
        final TableInfo _infoBanner = new TableInfo("Banner", _columnsBanner, _foreignKeysBanner, _indicesBanner);
        final TableInfo _existingBanner = TableInfo.a(db, "Banner");
        // Checking stops at the first mismatch. A SearchHistory mismatch is reported only if
        // Banner matches.
        if (!_infoBanner.equals(_existingBanner)) {
          return new j0_2.c_2(false, "Banner(com.dorririx.yanwangge.data.reponse.Banner).\n"
                  + " Expected:\n" + _infoBanner + "\n"
                  + " Found:\n" + _existingBanner);
        }
        final HashMap<String, TableInfo.a_2> _columnsSearchHistory = new HashMap<String, TableInfo.a_2>(4);
        _columnsSearchHistory.put("id", new TableInfo.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsSearchHistory.put("name", new TableInfo.a_2("name", "TEXT", true, 0, null, 1));
        _columnsSearchHistory.put("createTime", new TableInfo.a_2("createTime", "INTEGER", true, 0, null, 1));
        _columnsSearchHistory.put("updateTime", new TableInfo.a_2("updateTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.c_2> _foreignKeysSearchHistory = new HashSet<TableInfo.c_2>(0);
        final HashSet<TableInfo.e_2> _indicesSearchHistory = new HashSet<TableInfo.e_2>(0);
        final TableInfo _infoSearchHistory = new TableInfo("SearchHistory", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
        final TableInfo _existingSearchHistory = TableInfo.a(db, "SearchHistory");
        if (!_infoSearchHistory.equals(_existingSearchHistory)) {
          return new j0_2.c_2(false, "SearchHistory(com.dorririx.yanwangge.data.entity.SearchHistory).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n"
                  + " Found:\n" + _existingSearchHistory);
        }
        return new j0_2.c_2(true, null);
      }
    }, "b78534acc1e226f926e0e96e807c0454", "263d5dc9de321c576951ee1c136890f2");
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(config.a).c(config.b).b(_openCallback).a();
    final h_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public n_2 g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // A new table must be listed here too.
    return new n_2(this, _shadowTablesMap, _viewTables, "Banner","SearchHistory");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> r() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // A new DAO needs its own entry here.
    _typeConvertersMap.put(BannerDao.class, BannerDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SearchHistoryDao.class, SearchHistoryDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<Object>> q() {
    final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<c1.a_2> j(
      @NonNull final Map<Class<Object>, Object> autoMigrationSpecs) {
    // There are no automatic migrations. Arrays.asList gives a fixed-size list.
    final List<c1.a_2> _autoMigrations = Arrays.asList(new c1.a_2[0]);
    return _autoMigrations;
  }

  @Override
  public BannerDao bannerDao() {
    // The volatile read lets this unlocked path return only a fully built DAO. The recheck inside
    // the lock stops two threads from each creating one.
    if (_bannerDao != null) {
      return _bannerDao;
    } else {
      synchronized(this) {
        if(_bannerDao == null) {
          _bannerDao = new BannerDaoImpl(this);
        }
        return _bannerDao;
      }
    }
  }

  @Override
  public SearchHistoryDao searchHistoryDao() {
    // Same double-checked creation as bannerDao.
    if (_searchHistoryDao != null) {
      return _searchHistoryDao;
    } else {
      synchronized(this) {
        if(_searchHistoryDao == null) {
          _searchHistoryDao = new SearchHistoryDaoImpl(this);
        }
        return _searchHistoryDao;
      }
    }
  }
}

/*
 * Defines the Room database that holds the Banner and SearchHistory tables at schema version 3,
 * and provides one shared instance. That instance is built lazily on the first getInstance call,
 * using the application context from BaseApp. Migrations are registered so that older database
 * files are upgraded step by step.
 */
package com.dorririx.yanwangge.data.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.dorririx.yanwangge.data.entity.SearchHistory
import com.dorririx.yanwangge.data.reponse.Banner

import dao.BannerDao
import dao.SearchHistoryDao

import com.peldevo.core.base.BaseApp

@Database(entities = [Banner::class,SearchHistory::class], version = 3, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun getBannerDao(): BannerDao
    abstract fun getSearchHistoryDao():SearchHistoryDao
    // 版本更新
class Migration1To2:Migration(1,2){
    override fun migrate(database: SupportSQLiteDatabase){
        // Schema 2 drops the message table, and any rows in it are lost.
        database.execSQL("DROP TABLE message")
    }

}

    class Migration2To3:Migration(2,3){
        override fun migrate(database: SupportSQLiteDatabase){
            // These columns and constraints must match the SearchHistory entity, because Room
            // checks the migrated table against the entity schema.
            database.execSQL("CREATE TABLE SearchHistory (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT , name TEXT NOT NULL,"+
                    " createTime INTEGER NOT NULL, updateTime INTEGER NOT NULL)")
        }
    }
    companion object {
        @get:JvmName("instance")
        private val instance by lazy {
            val context = BaseApp.instance.applicationContext
            // A version-1 file runs both migrations in order, 1 to 2 and then 2 to 3. Main-thread
            // queries are allowed, so DAO calls can run on the UI thread.
            Room.databaseBuilder(context, AppDatabase::class.java, "DATABASE").allowMainThreadQueries()
                .addMigrations(Migration1To2())
                .addMigrations(Migration2To3())
                .build()
        }

        fun getInstance() = instance
    }
}

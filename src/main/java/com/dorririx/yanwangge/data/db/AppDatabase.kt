package com.dorririx.yanwangge.data.db

import androidx.room.Database
import androidx.room.RoomDatabase

import com.dorririx.yanwangge.data.entity.SearchHistory
import com.dorririx.yanwangge.data.reponse.Banner

import dao.BannerDao
import dao.SearchHistoryDao2

import f1.g_2

import com.peldevo.core.base.BaseApp

import b1.h0_2

import c1.a_2

/**
 * Raising this version means adding a migration that starts at 3, next to the two below.
 */
@Database(entities = [Banner::class,SearchHistory::class], version = 3, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun getBannerDao(): BannerDao
    abstract fun getSearchHistoryDao():SearchHistoryDao2
    // 版本更新
class Migration1To2:a_2(1,2){
    override fun a(database: g_2){
        database.w("DROP TABLE message")
    }

}

    class Migration2To3:a_2(2,3){
        override fun a(database: g_2){
            // These columns mirror the SearchHistory entity fields; change both together.
            database.w("CREATE TABLE SearchHistory (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT , name TEXT NOT NULL,"+
                    " createTime INTEGER NOT NULL, updateTime INTEGER NOT NULL)")
        }
    }
    companion object {
        /**
         * Built once on first getInstance call and shared afterwards; BaseApp.instance must be set
         * by then.
         */
        private val instance by lazy {
            val context = BaseApp.instance.applicationContext
            h0_2.a.a(context, AppDatabase::class.java, "DATABASE").c()
                .a(Migration1To2())
                .a(Migration2To3())
                .b()
        }

        fun getInstance() = instance
    }
}

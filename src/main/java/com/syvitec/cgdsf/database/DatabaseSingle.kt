package com.syvitec.cgdsf.database

import androidx.room.Room
import com.syvitec.cgdsf.base.BaseApplication

/**
 * Holds the one AppDatabase, built on first use on the application context. Callers reach it as
 * DatabaseSingle.instance.db or DatabaseSingle.getInstance().db.
 */
class DatabaseSingle private constructor() {
    /**
     * Built inside the lazy initializer, so BaseApplication must be set up before the first
     * access.
     */
    val db: AppDatabase = Room.databaseBuilder(BaseApplication.getInstance(), AppDatabase::class.java, "cgdsf.db")
        .addCallback(SeedCallback(BaseApplication.getInstance()))
        .build()

    /**
     * by lazy is synchronized by default, so only one database is built even with concurrent first
     * calls.
     */
    companion object {
        /**
         * The getter is renamed on the JVM so it does not clash with getInstance().
         */
        @get:JvmName("instance")
        val instance: DatabaseSingle by lazy { DatabaseSingle() }

        fun getInstance(): DatabaseSingle = instance
    }
}

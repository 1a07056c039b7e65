/*
 * Declares the app's Room database over four entity classes, with one getter per DAO, and hands
 * out a single shared instance. getDatabase builds the database named invoice_database on its
 * first call and returns the same object on every later call.
 */
package com.zenladex.invoice.database

import android.app.Application
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.dao.BaseEntity
import app.data.dao.BaseQuery
import app.data.dao.BaseRecord
import app.data.dao.CustomerEntity
import app.data.dao.InvoiceEntity
import app.data.dao.OrganizationEntity
import app.data.dao.RecordEntity
import app.data.dao.UsageCounter

@Database(
    entities = [CustomerEntity::class, OrganizationEntity::class, InvoiceEntity::class, RecordEntity::class],
    version = 1
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun customerDao(): BaseEntity

    abstract fun organizationDao(): BaseQuery

    abstract fun invoiceDao(): BaseRecord

    abstract fun productDao(): UsageCounter

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        // One database for the whole app, opened on first use.
        fun getDatabase(application: Application): AppDatabase =
            INSTANCE ?: synchronized(this) {
                // The second check inside the lock stops two threads that both saw null from each
                // building a database. @Volatile makes the stored instance visible to the unlocked
                // first check.
                INSTANCE ?: Room.databaseBuilder(application, AppDatabase::class.java, "invoice_database")
                    .build().also { INSTANCE = it }
            }
    }
}

/*
 * Gives AppDatabase its SQLite schema and its DAO objects. createOpenHelper wraps a delegate with
 * three jobs: it builds the tables on a new database, turns foreign keys on and starts change
 * tracking on each open, and forwards both events to any builder callbacks. The invalidation
 * tracker watches the same four tables, so writes through a DAO can reach observers of queries on
 * them. Each DAO getter creates its object at most once under the instance lock and caches it in a
 * volatile field.
 */
package com.zenladex.invoice.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomMasterTable;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.BaseEntity;
import app.data.dao.BaseQuery;
import app.data.dao.BaseRecord;
import app.data.dao.CustomerDao;
import app.data.dao.InvoiceDao;
import app.data.dao.OrganizationDao;
import app.data.dao.ProductDao;
import app.data.dao.UsageCounter;

/**
 * The implementation Room looks up for AppDatabase: creates the four tables of the DAO SQL and
 * hands out one instance of each DAO.
 */
public final class AppDatabase_Impl extends AppDatabase {
  private volatile BaseEntity _customerDao;

  private volatile BaseQuery _organizationDao;

  private volatile BaseRecord _invoiceDao;

  private volatile UsageCounter _productDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1, matching the version declared on AppDatabase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Builds the schema on an empty database; IF NOT EXISTS lets a statement run again without
        // error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `customer_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `uuid` TEXT NOT NULL, `org_name` TEXT, `owner_name` TEXT, `address` TEXT, `phone_number` TEXT, `email` TEXT, `website` TEXT, `other_details` TEXT, `usage_count` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `modified_at` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `organization_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `uuid` TEXT NOT NULL, `org_name` TEXT NOT NULL, `owner_name` TEXT, `address` TEXT, `phone_number` TEXT, `email` TEXT, `website` TEXT, `signature_file_name` TEXT, `logo_file_name` TEXT, `other_details` TEXT, `usage_count` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `modified_at` INTEGER NOT NULL)");
        // Products and payments are stored as JSON text in each invoice row. Both references are
        // nullable, and ON DELETE CASCADE removes an invoice when its organization or customer row
        // is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `invoice_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `uuid` TEXT NOT NULL, `organization_id` INTEGER, `customer_id` INTEGER, `product_json` TEXT NOT NULL, `invoice_number_title` TEXT, `discount_hint` TEXT, `discount_type` TEXT, `discount_value` REAL NOT NULL, `tax_hint` TEXT, `tax_value` REAL NOT NULL, `notes` TEXT, `payment_json` TEXT, `final_amount` REAL NOT NULL, `invoice_time_stamp` INTEGER NOT NULL, `due_time_stamp` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `modified_at` INTEGER NOT NULL, `paid_status` INTEGER NOT NULL, `paid_amount` REAL NOT NULL, FOREIGN KEY(`organization_id`) REFERENCES `organization_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`customer_id`) REFERENCES `customer_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes on the two key columns let lookups and cascading deletes by organization or
        // customer avoid scanning every invoice.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_invoice_table_organization_id` ON `invoice_table` (`organization_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_invoice_table_customer_id` ON `invoice_table` (`customer_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `product_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `uuid` TEXT NOT NULL, `product_name` TEXT, `price` REAL NOT NULL, `discount` REAL NOT NULL, `discount_type` TEXT, `taxable` INTEGER, `logo_file_name` TEXT, `usage_count` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `modified_at` INTEGER NOT NULL)");
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        _db.execSQL(RoomMasterTable.createInsertQuery("74948f5abd358f7eeea3b7ccd96e586e"));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the same four tables that createAllTables builds.
        _db.execSQL("DROP TABLE IF EXISTS `customer_table`");
        _db.execSQL("DROP TABLE IF EXISTS `organization_table`");
        _db.execSQL("DROP TABLE IF EXISTS `invoice_table`");
        _db.execSQL("DROP TABLE IF EXISTS `product_table`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Forwards to callbacks added on the builder; AppDatabase.getDatabase adds none, so these
        // loops do nothing here.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // the invoices' organization and customer keys cascade on delete
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Starts change tracking on this connection, so observers of the four tables hear of
        // writes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }
    }, "74948f5abd358f7eeea3b7ccd96e586e", "74948f5abd358f7eeea3b7ccd96e586e");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper factory from the configuration opens the database named in it, with the callback
    // built above.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Writes to any of these tables invalidate the queries observing them, such as the LiveData
    // searches.
    return new InvalidationTracker(this, "customer_table", "organization_table", "invoice_table", "product_table");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, so the deletes must run on a background thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Defers foreign key checks to commit, so deleting customers and organizations before their
      // invoices does not fail partway.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `customer_table`");
      _db.execSQL("DELETE FROM `organization_table`");
      _db.execSQL("DELETE FROM `invoice_table`");
      _db.execSQL("DELETE FROM `product_table`");
      // Only a completed pass commits; an exception ends the transaction unmarked, so it rolls
      // back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public BaseEntity customerDao() {
    // Double-checked creation: the volatile read skips the lock once the DAO exists, and the
    // second check inside the lock stops two threads from each creating one.
    if (_customerDao != null) {
      return _customerDao;
    }
    synchronized(this) {
      if (_customerDao == null) {
        _customerDao = new CustomerDao(this);
      }
      return _customerDao;
    }
  }

  @Override
  public BaseQuery organizationDao() {
    // Same pattern, creating OrganizationDao once.
    if (_organizationDao != null) {
      return _organizationDao;
    }
    synchronized(this) {
      if (_organizationDao == null) {
        _organizationDao = new OrganizationDao(this);
      }
      return _organizationDao;
    }
  }

  @Override
  public BaseRecord invoiceDao() {
    // Same pattern, creating InvoiceDao once.
    if (_invoiceDao != null) {
      return _invoiceDao;
    }
    synchronized(this) {
      if (_invoiceDao == null) {
        _invoiceDao = new InvoiceDao(this);
      }
      return _invoiceDao;
    }
  }

  @Override
  public UsageCounter productDao() {
    // Same pattern, creating ProductDao once.
    if (_productDao != null) {
      return _productDao;
    }
    synchronized(this) {
      if (_productDao == null) {
        _productDao = new ProductDao(this);
      }
      return _productDao;
    }
  }
}

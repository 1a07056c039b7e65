/*
 * Implements the product_table operations for Room: insert, full-row update, delete by id, and
 * setting a usage count. It also offers an upsert and a usage increment, both of which wrap the
 * base class's logic in a transaction, and a live search ordered by usage. The constructor builds
 * four statements on the one database. insert, update, deleteById and updateUsageCount each bind
 * and run their statement in a transaction that commits only when no exception is thrown. search
 * passes its bound query to ProductListQuery, which Room reruns when product_table changes.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.models.Product;

import java.util.List;

/**
 * Holds the product_table statements.
 */
public final class ProductDao extends UsageCounter {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<RecordEntity> productInsertAdapter;
    public final EntityDeletionOrUpdateAdapter<RecordEntity> productUpdateAdapter;
    public final SharedSQLiteStatement productDeleteAdapter;
    /**
     * Sets an absolute usage count for one id. It does not add to the stored value.
     */
    public final SharedSQLiteStatement usageCountUpdater;

    public ProductDao(RoomDatabase database) {
        this.database = database;
        this.productInsertAdapter = new EntityInsertionAdapter<RecordEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, RecordEntity entity) {
                // Nullable fields use the null-or-value pattern, so id, uuid, product_name,
                // discount_type, taxable and logo_file_name can reach the table as NULL.
                if (entity.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.id.longValue());
                }
                if (entity.uuid == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.uuid);
                }
                if (entity.productName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.productName);
                }
                // Positions 4 and 5 bind price and discount; this order must
                // match the column list in createQuery().
                statement.bindDouble(4, entity.price);
                statement.bindDouble(5, entity.discount);
                if (entity.discountType == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.discountType);
                }
                // Boolean is stored as a nullable integer
                Boolean taxable = entity.taxable;
                // TRUE binds 1, FALSE binds 0 and null binds NULL. ProductListQuery reads this
                // back with any nonzero value meaning true.
                Integer taxableValue = taxable == null ? null : Integer.valueOf(taxable.booleanValue() ? 1 : 0);
                if (taxableValue == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, taxableValue.intValue());
                }
                if (entity.logoFileName == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.logoFileName);
                }
                // The usage count goes into position 9.
                statement.bindLong(9, entity.usageCount);
                statement.bindLong(10, entity.createdAt);
                statement.bindLong(11, entity.modifiedAt);
            }

            @Override
            public String createQuery() {
                // With OR IGNORE, a row that breaks a constraint is dropped silently, and
                // insertAndReturnId then gives -1 instead of a row id.
                return "INSERT OR IGNORE INTO `product_table` (`id`,`uuid`,`product_name`,`price`,`discount`,`discount_type`,`taxable`,`logo_file_name`,`usage_count`,`created_at`,`modified_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.productUpdateAdapter = new EntityDeletionOrUpdateAdapter<RecordEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, RecordEntity entity) {
                // Positions 1 to 11 mirror the insert adapter's binding and the SET list in
                // createQuery(), so each value lands in its own column.
                if (entity.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.id.longValue());
                }
                if (entity.uuid == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.uuid);
                }
                if (entity.productName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.productName);
                }
                statement.bindDouble(4, entity.price);
                statement.bindDouble(5, entity.discount);
                if (entity.discountType == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.discountType);
                }
                Boolean taxable = entity.taxable;
                Integer taxableValue = taxable == null ? null : Integer.valueOf(taxable.booleanValue() ? 1 : 0);
                if (taxableValue == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, taxableValue.intValue());
                }
                if (entity.logoFileName == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.logoFileName);
                }
                statement.bindLong(9, entity.usageCount);
                statement.bindLong(10, entity.createdAt);
                statement.bindLong(11, entity.modifiedAt);
                // WHERE clause parameter
                if (entity.id == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, entity.id.longValue());
                }
            }

            @Override
            public String createQuery() {
                // Every column is overwritten, including usage_count, so an entity loaded before a
                // usage update will write back its older count.
                return "UPDATE OR IGNORE `product_table` SET `id` = ?,`uuid` = ?,`product_name` = ?,`price` = ?,`discount` = ?,`discount_type` = ?,`taxable` = ?,`logo_file_name` = ?,`usage_count` = ?,`created_at` = ?,`modified_at` = ? WHERE `id` = ?";
            }
        };
        this.productDeleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from product_table where id = ?";
            }
        };
        this.usageCountUpdater = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Parameter 1 is the new count and parameter 2 the product id, in the order
                // updateUsageCount binds them.
                return "update product_table set usage_count=? where id=?";
            }
        };
    }

    @Override
    public long insert(final RecordEntity product) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The adapter binds and executes inside this transaction. If it throws, endTransaction
            // rolls the insert back.
            long id = productInsertAdapter.insertAndReturnId(product);
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(final RecordEntity product) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            productUpdateAdapter.handle(product);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteById(final long id) {
        database.assertNotSuspendingTransaction();
        // Acquired and bound before the transaction, then released in finally after it ends, so
        // the shared statement is returned even on failure.
        final SupportSQLiteStatement statement = productDeleteAdapter.acquire();
        statement.bindLong(1, id);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            productDeleteAdapter.release(statement);
        }
    }

    @Override
    public long upsertProduct(final RecordEntity product) {
        // The base class's upsert steps run in this one transaction, so they commit together or
        // not at all.
        database.beginTransaction();
        try {
            long id = super.upsertProduct(product);
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public LiveData<List<RecordEntity>> search(final String value) {
        // '%' || value || '%' makes a substring match. SQLite LIKE ignores ASCII case, so 'pen'
        // matches 'Pencil', and most-used products come first. Any % or _ in value acts as a
        // wildcard.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM product_table WHERE product_name LIKE '%' || ? || '%' ORDER BY usage_count DESC", 1);
        statement.bindString(1, value);
        // Room reruns ProductListQuery when product_table changes. That query object takes
        // ownership of the acquired statement and releases it.
        return database.getInvalidationTracker().createLiveData(new String[]{"product_table"}, false, new ProductListQuery(this, statement));
    }

    @Override
    public void updateUsageCount(final int usageCount, final long id) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement statement = usageCountUpdater.acquire();
        // For example, updateUsageCount(5, 42) sets usage_count to 5 for id 42. An unknown id
        // changes nothing.
        statement.bindLong(1, usageCount);
        statement.bindLong(2, id);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            usageCountUpdater.release(statement);
        }
    }

    // Runs the base usage update inside a transaction
    @Override
    public void incrementUsage(List<Product> products) {
        this.database.beginTransaction();
        try {
            // Writes the base method makes on this database on this thread join this transaction,
            // so a failure partway leaves none of them committed.
            super.incrementUsage(products);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}

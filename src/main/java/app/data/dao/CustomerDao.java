/*
 * Reads and writes rows of customer_table through Room. The constructor builds an insert adapter,
 * an update adapter and a shared delete statement once, and each write method reuses them. Every
 * write runs in its own database transaction, which commits only when the statement finishes
 * without throwing. search returns LiveData that re-runs a CustomerQuery whenever customer_table
 * changes, and that query reaches the database through the static getDatabase accessor.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.List;

public final class CustomerDao extends BaseEntity {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<CustomerEntity> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<CustomerEntity> updateAdapter;
    public final SharedSQLiteStatement deleteStatement;

    public CustomerDao(RoomDatabase database) {
        this.database = database;
        // Binds the twelve entity fields to the insert's placeholders. Positions 1 to 12 must stay
        // in the same order as the column list in createQuery, or values land in the wrong
        // columns.
        insertionAdapter = new EntityInsertionAdapter<CustomerEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, CustomerEntity entity) {
                Long id = entity.id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, id.longValue());
                }
                String uuid = entity.uuid;
                if (uuid == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, uuid);
                }
                String organizationName = entity.organizationName;
                if (organizationName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, organizationName);
                }
                String ownerName = entity.ownerName;
                if (ownerName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, ownerName);
                }
                String address = entity.address;
                if (address == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, address);
                }
                String phoneNumber = entity.phoneNumber;
                if (phoneNumber == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, phoneNumber);
                }
                String email = entity.email;
                if (email == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, email);
                }
                String website = entity.website;
                if (website == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, website);
                }
                String otherDetails = entity.otherDetails;
                if (otherDetails == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, otherDetails);
                }
                // These three fields are primitives, so they are bound directly with no null
                // branch.
                statement.bindLong(10, entity.getUsageCount());
                statement.bindLong(11, entity.createdAt);
                statement.bindLong(12, entity.modifiedAt);
            }

            @Override
            public String createQuery() {
                // OR IGNORE skips a row that would violate a constraint instead of raising an
                // error. insertAndReturnId then yields -1 rather than a row id.
                return "INSERT OR IGNORE INTO `customer_table` (`id`,`uuid`,`org_name`,`owner_name`,`address`,`phone_number`,`email`,`website`,`other_details`,`usage_count`,`created_at`,`modified_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Binds the same twelve SET values as the insert, then binds the id again as parameter 13.
        // An entity with a null id binds NULL there, and since id = NULL is never true in SQL, no
        // row is updated.
        updateAdapter = new EntityDeletionOrUpdateAdapter<CustomerEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, CustomerEntity entity) {
                Long id = entity.id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, id.longValue());
                }
                String uuid = entity.uuid;
                if (uuid == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, uuid);
                }
                String organizationName = entity.organizationName;
                if (organizationName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, organizationName);
                }
                String ownerName = entity.ownerName;
                if (ownerName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, ownerName);
                }
                String address = entity.address;
                if (address == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, address);
                }
                String phoneNumber = entity.phoneNumber;
                if (phoneNumber == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, phoneNumber);
                }
                String email = entity.email;
                if (email == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, email);
                }
                String website = entity.website;
                if (website == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, website);
                }
                String otherDetails = entity.otherDetails;
                if (otherDetails == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, otherDetails);
                }
                statement.bindLong(10, entity.getUsageCount());
                statement.bindLong(11, entity.createdAt);
                statement.bindLong(12, entity.modifiedAt);
                // id again for the WHERE clause
                Long whereId = entity.id;
                if (whereId == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, whereId.longValue());
                }
            }

            @Override
            public String createQuery() {
                // A row whose new values would conflict is skipped instead of failing the call.
                // The count of changed rows is not passed back to update's caller.
                return "UPDATE OR IGNORE `customer_table` SET `id` = ?,`uuid` = ?,`org_name` = ?,`owner_name` = ?,`address` = ?,`phone_number` = ?,`email` = ?,`website` = ?,`other_details` = ?,`usage_count` = ?,`created_at` = ?,`modified_at` = ? WHERE `id` = ?";
            }
        };
        // One compiled delete statement is shared. acquire hands it out and release returns it, so
        // each use must pair the two calls.
        deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from customer_table where id = ?";
            }
        };
    }

    /**
     * Returns the row id produced by the adapter, or -1 for an ignored row. An exception skips
     * setTransactionSuccessful, so endTransaction rolls the insert back.
     */
    @Override
    public long insert(final CustomerEntity customer) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long id = insertionAdapter.insertAndReturnId(customer);
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(final CustomerEntity customer) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle binds the entity and runs the UPDATE once. An unmatched or null id changes
            // nothing and raises no error.
            updateAdapter.handle(customer);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteById(final long id) {
        database.assertNotSuspendingTransaction();
        // The id is bound before the transaction opens. Deleting an id that has no row removes
        // nothing, and the affected-row count is discarded.
        final SupportSQLiteStatement statement = deleteStatement.acquire();
        statement.bindLong(1, id);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // release sits in finally so the shared statement is returned even when the delete
            // throws, leaving it free for the next caller.
            deleteStatement.release(statement);
        }
    }

    /**
     * Wraps the superclass upsert in one transaction, so whatever it writes commits together or,
     * if it throws, rolls back together. The id it returns is passed through unchanged.
     */
    @Override
    public long upsertCustomer(final CustomerEntity customer) {
        database.beginTransaction();
        try {
            long id = super.upsertCustomer(customer);
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public LiveData<List<CustomerEntity>> search(final String value) {
        // The search text may appear anywhere in owner_name: value "ann" becomes the pattern
        // %ann%. Because SQLite's default LIKE ignores ASCII case, that pattern matches both "Ann
        // Lee" and "Joanna". Any % or _ inside value also acts as a wildcard. Results are sorted
        // by owner_name.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM customer_table WHERE owner_name LIKE '%' || ? || '%' ORDER BY owner_name", 1);
        statement.bindString(1, value);
        // The LiveData re-runs the CustomerQuery each time customer_table is invalidated. The
        // false flag means the read is not wrapped in a transaction. The callable keeps the pooled
        // query until it is finalized.
        return database.getInvalidationTracker().createLiveData(new String[]{"customer_table"}, false, new CustomerQuery(this, statement));
    }

    // Used by the query callables to reach the database.
    public static RoomDatabase getDatabase(CustomerDao dao) {
        return dao.database;
    }
}

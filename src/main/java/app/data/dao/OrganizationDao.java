/*
 * Implements the organization_table operations for Room: insert, full-row update, delete by id, an
 * upsert delegated to the base class, and a live substring search. The constructor prepares three
 * statements on the given database. insert, update and deleteById each bind and run their
 * statement inside a transaction that commits only when no exception is thrown. search hands a
 * bound query to OrganizationAllQuery and lets Room's invalidation tracker rerun it whenever
 * organization_table changes.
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

public final class OrganizationDao extends BaseQuery {
    /**
     * Shared by every adapter and method here, and read by the query classes through getDatabase.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter<OrganizationEntity> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<OrganizationEntity> updateAdapter;
    public final SharedSQLiteStatement deleteAdapter;

    public OrganizationDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<OrganizationEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, OrganizationEntity entity) {
                // A null id binds NULL for position 1 instead of a number. Positions 1 to 11 use
                // the same null-or-value pattern, so NULL can reach each nullable column.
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
                if (entity.organizationName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.organizationName);
                }
                if (entity.ownerName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.ownerName);
                }
                if (entity.address == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.address);
                }
                if (entity.phoneNumber == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.phoneNumber);
                }
                if (entity.email == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.email);
                }
                if (entity.website == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.website);
                }
                if (entity.signatureFileName == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.signatureFileName);
                }
                if (entity.logoFileName == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.logoFileName);
                }
                if (entity.otherDetails == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.otherDetails);
                }
                // Positions 12 to 14 are primitives and always bind a value; their order must
                // match the column list in createQuery().
                statement.bindLong(12, entity.usageCount);
                statement.bindLong(13, entity.createdAt);
                statement.bindLong(14, entity.modifiedAt);
            }

            @Override
            public String createQuery() {
                // With OR IGNORE, a row that breaks a constraint is skipped silently instead of
                // raising an error.
                return "INSERT OR IGNORE INTO `organization_table` (`id`,`uuid`,`org_name`,`owner_name`,`address`,`phone_number`,`email`,`website`,`signature_file_name`,`logo_file_name`,`other_details`,`usage_count`,`created_at`,`modified_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<OrganizationEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, OrganizationEntity entity) {
                // Bind positions 1 to 14 follow the SET list in createQuery() and must stay in that order.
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
                if (entity.organizationName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.organizationName);
                }
                if (entity.ownerName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.ownerName);
                }
                if (entity.address == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.address);
                }
                if (entity.phoneNumber == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.phoneNumber);
                }
                if (entity.email == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.email);
                }
                if (entity.website == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.website);
                }
                if (entity.signatureFileName == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.signatureFileName);
                }
                if (entity.logoFileName == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.logoFileName);
                }
                if (entity.otherDetails == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.otherDetails);
                }
                statement.bindLong(12, entity.usageCount);
                statement.bindLong(13, entity.createdAt);
                statement.bindLong(14, entity.modifiedAt);
                // WHERE clause parameter
                if (entity.id == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, entity.id.longValue());
                }
            }

            @Override
            public String createQuery() {
                // OR IGNORE skips an update that would break a constraint instead of throwing. The
                // whole row is rewritten, so every field must hold its intended value, not only
                // the changed ones.
                return "UPDATE OR IGNORE `organization_table` SET `id` = ?,`uuid` = ?,`org_name` = ?,`owner_name` = ?,`address` = ?,`phone_number` = ?,`email` = ?,`website` = ?,`signature_file_name` = ?,`logo_file_name` = ?,`other_details` = ?,`usage_count` = ?,`created_at` = ?,`modified_at` = ? WHERE `id` = ?";
            }
        };
        // A SharedSQLiteStatement is compiled once and reused. acquire hands out the statement,
        // and release must follow each use so later calls can get it again.
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from organization_table where id = ?";
            }
        };
    }

    @Override
    public long insert(final OrganizationEntity organization) {
        // Room's check that this blocking call is not made from within a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Returns the new row id, or -1 when the IGNORE clause dropped the row.
            long id = insertAdapter.insertAndReturnId(organization);
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(final OrganizationEntity organization) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle runs the update for this one entity. Zero matching rows is not an error.
            updateAdapter.handle(organization);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteById(final long id) {
        database.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the transaction starts. It is released in
        // finally only after the transaction ends, so it is handed back even when execution
        // throws.
        final SupportSQLiteStatement statement = deleteAdapter.acquire();
        statement.bindLong(1, id);
        database.beginTransaction();
        try {
            // Deleting an id that does not exist changes no rows and raises no error.
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAdapter.release(statement);
        }
    }

    @Override
    public long upsertOrganization(final OrganizationEntity organization) {
        // Wrapping the base implementation in one transaction makes its reads and writes commit
        // together or not at all.
        database.beginTransaction();
        try {
            long id = super.upsertOrganization(organization);
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public LiveData<List<OrganizationEntity>> search(final String value) {
        // The pattern is '%' || value || '%', a substring match. SQLite LIKE compares ASCII
        // letters case-insensitively, so 'acm' finds 'Acme Ltd', and any % or _ in value acts as a
        // wildcard. Results are ordered by org_name.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM organization_table WHERE org_name LIKE '%' || ? || '%' ORDER BY org_name", 1);
        statement.bindString(1, value);
        // Room reruns the OrganizationAllQuery whenever organization_table changes while the
        // LiveData is observed. false means the query is not wrapped in a transaction. The
        // acquired statement is now owned, and later released, by that query object.
        return database.getInvalidationTracker().createLiveData(new String[]{"organization_table"}, false, new OrganizationAllQuery(this, statement));
    }

    /**
     * Static accessor the query classes use to reach this DAO's database.
     */
    public static RoomDatabase getDatabase(OrganizationDao dao) {
        return dao.database;
    }
}

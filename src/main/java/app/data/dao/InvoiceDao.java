/*
 * Reads and writes invoice_table through Room, and also loads customer and organization rows by
 * id. The constructor builds an insert adapter, an update adapter and a shared delete statement
 * once. insert, update and upsertInvoice each wrap their work in a transaction that commits only
 * when nothing throws. Range reads build a bound query with invoicesBetween and hand it to an
 * InvoiceQuery, which is either run at once or driven by LiveData. loadCustomers and
 * loadOrganizations fill caller-supplied lists keyed by id, and split large key sets into batches
 * by calling themselves.
 */
package app.data.dao;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public final class InvoiceDao extends BaseRecord {
    /**
     * Shared by the adapters, the query callables (InvoiceQuery reads this field directly) and the
     * two loaders.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter<InvoiceEntity> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<InvoiceEntity> updateAdapter;
    public final SharedSQLiteStatement deleteStatement;

    public InvoiceDao(RoomDatabase database) {
        this.database = database;
        // Binds twenty fields in the same order as the column list of createQuery: ids and foreign
        // keys, text fields, then amounts, timestamps and the paid values. Reordering either side
        // without the other writes values into the wrong columns.
        insertionAdapter = new EntityInsertionAdapter<InvoiceEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, InvoiceEntity entity) {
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
                // organizationId and customerId are nullable Longs, so an invoice can be stored
                // with no organization or customer as SQL NULL.
                Long organizationId = entity.organizationId;
                if (organizationId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, organizationId.longValue());
                }
                Long customerId = entity.customerId;
                if (customerId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, customerId.longValue());
                }
                String productData = entity.productData;
                if (productData == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, productData);
                }
                String invoiceNumberTitle = entity.invoiceNumberTitle;
                if (invoiceNumberTitle == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, invoiceNumberTitle);
                }
                String discountHint = entity.discountHint;
                if (discountHint == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, discountHint);
                }
                String discountType = entity.discountType;
                if (discountType == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, discountType);
                }
                // discountValue and taxValue are primitive doubles and are bound without a null
                // branch, 0.0 included.
                statement.bindDouble(9, entity.discountValue);
                String taxHint = entity.taxHint;
                if (taxHint == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, taxHint);
                }
                statement.bindDouble(11, entity.taxValue);
                String notes = entity.notes;
                if (notes == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, notes);
                }
                String paymentList = entity.paymentList;
                if (paymentList == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, paymentList);
                }
                statement.bindDouble(14, entity.finalAmount);
                statement.bindLong(15, entity.invoiceTimeStamp);
                statement.bindLong(16, entity.dueTimeStamp);
                statement.bindLong(17, entity.createdAt);
                statement.bindLong(18, entity.modifiedAt);
                // The paid flag is stored as an integer: true binds 1 and false binds 0.
                // InvoiceQuery reads it back with any nonzero value meaning paid.
                statement.bindLong(19, entity.isPaid() ? 1 : 0);
                // Unlike the other fields, paid status and paid amount come through getter
                // methods, so whatever those getters return is what gets stored.
                statement.bindDouble(20, entity.getPaidAmount());
            }

            @Override
            public String createQuery() {
                // With OR IGNORE, a row that hits a constraint is dropped without error, and
                // insertAndReturnId then yields -1 instead of a row id.
                return "INSERT OR IGNORE INTO `invoice_table` (`id`,`uuid`,`organization_id`,`customer_id`,`product_json`,`invoice_number_title`,`discount_hint`,`discount_type`,`discount_value`,`tax_hint`,`tax_value`,`notes`,`payment_json`,`final_amount`,`invoice_time_stamp`,`due_time_stamp`,`created_at`,`modified_at`,`paid_status`,`paid_amount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Binds the same twenty SET values as the insert, then the id once more as parameter 21,
        // for twenty-one placeholders in all. A null id binds NULL, and WHERE id = NULL matches no
        // row, so such an entity is never updated.
        updateAdapter = new EntityDeletionOrUpdateAdapter<InvoiceEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, InvoiceEntity entity) {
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
                Long organizationId = entity.organizationId;
                if (organizationId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, organizationId.longValue());
                }
                Long customerId = entity.customerId;
                if (customerId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, customerId.longValue());
                }
                String productData = entity.productData;
                if (productData == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, productData);
                }
                String invoiceNumberTitle = entity.invoiceNumberTitle;
                if (invoiceNumberTitle == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, invoiceNumberTitle);
                }
                String discountHint = entity.discountHint;
                if (discountHint == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, discountHint);
                }
                String discountType = entity.discountType;
                if (discountType == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, discountType);
                }
                statement.bindDouble(9, entity.discountValue);
                String taxHint = entity.taxHint;
                if (taxHint == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, taxHint);
                }
                statement.bindDouble(11, entity.taxValue);
                String notes = entity.notes;
                if (notes == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, notes);
                }
                String paymentList = entity.paymentList;
                if (paymentList == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, paymentList);
                }
                statement.bindDouble(14, entity.finalAmount);
                statement.bindLong(15, entity.invoiceTimeStamp);
                statement.bindLong(16, entity.dueTimeStamp);
                statement.bindLong(17, entity.createdAt);
                statement.bindLong(18, entity.modifiedAt);
                statement.bindLong(19, entity.isPaid() ? 1 : 0);
                statement.bindDouble(20, entity.getPaidAmount());
                // id again for the WHERE clause
                Long whereId = entity.id;
                if (whereId == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindLong(21, whereId.longValue());
                }
            }

            @Override
            public String createQuery() {
                // OR IGNORE skips a row whose new values would break a constraint rather than
                // failing. update returns no count, so a skipped or unmatched update looks the
                // same to its caller as one that changed a row.
                return "UPDATE OR IGNORE `invoice_table` SET `id` = ?,`uuid` = ?,`organization_id` = ?,`customer_id` = ?,`product_json` = ?,`invoice_number_title` = ?,`discount_hint` = ?,`discount_type` = ?,`discount_value` = ?,`tax_hint` = ?,`tax_value` = ?,`notes` = ?,`payment_json` = ?,`final_amount` = ?,`invoice_time_stamp` = ?,`due_time_stamp` = ?,`created_at` = ?,`modified_at` = ?,`paid_status` = ?,`paid_amount` = ? WHERE `id` = ?";
            }
        };
        // Compiled once and shared. Any user must acquire it, bind the id and release it
        // afterwards, as CustomerDao's deleteById does.
        deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from invoice_table where id = ?";
            }
        };
    }

    /**
     * Returns the new row id, or -1 for an ignored row. An exception from the adapter skips
     * setTransactionSuccessful, so endTransaction rolls the insert back.
     */
    @Override
    public long insert(final InvoiceEntity invoice) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long id = insertionAdapter.insertAndReturnId(invoice);
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * handle binds this invoice and runs the UPDATE once. The change commits only if handle
     * returns normally.
     */
    @Override
    public void update(final InvoiceEntity invoice) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handle(invoice);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Runs the superclass upsert inside one transaction, so whatever it writes commits or rolls
     * back as a unit. The returned id comes straight from the superclass.
     */
    @Override
    public long upsertInvoice(final InvoiceEntity invoice) {
        database.beginTransaction();
        try {
            long id = super.upsertInvoice(invoice);
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Runs the range query synchronously on the calling thread and returns the list. The
     * InvoiceQuery is dropped after one call, and its pooled query is released when that object is
     * collected.
     */
    @Override
    public List<InvoiceEntity> _getInvoices(final long start, final long end) {
        database.assertNotSuspendingTransaction();
        return new InvoiceQuery(this, invoicesBetween(start, end)).call();
    }

    /**
     * Uses the same range query as _getInvoices but deferred. LiveData re-runs the one bound
     * InvoiceQuery whenever invoice_table is invalidated, outside a transaction because the flag
     * is false.
     */
    @Override
    public LiveData<List<InvoiceEntity>> getInvoices(final long start, final long end) {
        return database.getInvalidationTracker().createLiveData(new String[]{"invoice_table"}, false, new InvoiceQuery(this, invoicesBetween(start, end)));
    }

    /**
     * Builds the range query shared by both invoice reads. BETWEEN is inclusive at both ends:
     * start 100 and end 200 match stamps 100, 150 and 200 but not 201. If start is greater than
     * end, nothing matches.
     */
    private static RoomSQLiteQuery invoicesBetween(final long start, final long end) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM invoice_table WHERE invoice_time_stamp BETWEEN ? AND ?", 2);
        statement.bindLong(1, start);
        statement.bindLong(2, end);
        return statement;
    }

    @Override
    public LiveData<List<InvoiceBundle>> getInvoiceDetails() {
        // No arguments are bound, and rows come newest invoice_time_stamp first.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM invoice_table ORDER BY invoice_time_stamp DESC", 0);
        // Listing all three tables makes the LiveData refresh when a customer or organization
        // changes, not only an invoice. The true flag runs each computation inside a transaction,
        // so the reads made while computing see one consistent state.
        return database.getInvalidationTracker().createLiveData(new String[]{"customer_table", "organization_table", "invoice_table"}, true, new InvoiceDetailsQuery(this, statement));
    }

    // Fills the lists in the map with the customers whose id is the list's key.
    public final void loadCustomers(LongSparseArray<ArrayList<CustomerEntity>> map) {
        // An empty map returns at once, and no query is run.
        if (map.size() == 0) {
            return;
        }
        // Large key sets are loaded in batches of 999 keys.
        if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Each batch holds the map's own list objects, so rows added by the recursive call
            // land in the caller's lists. With 2,500 keys, the loop sends two batches of 999 from
            // inside the loop, and the leftover 502 go after it.
            LongSparseArray<ArrayList<CustomerEntity>> batch = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int size = map.size();
            int index = 0;
            int batchSize = 0;
            while (index < size) {
                batch.put(map.keyAt(index), map.valueAt(index));
                index++;
                batchSize++;
                if (batchSize == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadCustomers(batch);
                    batch = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    batchSize = 0;
                }
            }
            // Handles the final partial batch. When the size is an exact multiple, such as 1,998,
            // batchSize is 0 here and nothing more runs.
            if (batchSize > 0) {
                loadCustomers(batch);
            }
            return;
        }
        // Builds one IN list with a placeholder per key. Three keys 4, 7 and 9 give WHERE `id` IN
        // (?,?,?), with 4, 7 and 9 bound at positions 1 to 3.
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT `id`,`uuid`,`org_name`,`owner_name`,`address`,`phone_number`,`email`,`website`,`other_details`,`usage_count`,`created_at`,`modified_at` FROM `customer_table` WHERE `id` IN (");
        int argCount = map.size();
        StringUtil.appendPlaceholders(builder, argCount);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), argCount);
        int argIndex = 1;
        // Keys are bound in the map's index order. LongSparseArray holds each key once, so no id
        // is bound twice.
        for (int i = 0; i < map.size(); i++) {
            query.bindLong(argIndex, map.keyAt(i));
            argIndex++;
        }
        // The cursor is closed in finally, including on the early return when the id column is
        // absent.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // keyIndex locates the column used to match rows back to map keys. If it is -1, the
            // loader returns and leaves every list untouched.
            int keyIndex = CursorUtil.getColumnIndex(cursor, "id");
            if (keyIndex == -1) {
                return;
            }
            int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int indexOfUuid = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
            int indexOfOrganizationName = CursorUtil.getColumnIndexOrThrow(cursor, "org_name");
            int indexOfOwnerName = CursorUtil.getColumnIndexOrThrow(cursor, "owner_name");
            int indexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            int indexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(cursor, "phone_number");
            int indexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            int indexOfWebsite = CursorUtil.getColumnIndexOrThrow(cursor, "website");
            int indexOfOtherDetails = CursorUtil.getColumnIndexOrThrow(cursor, "other_details");
            int indexOfUsageCount = CursorUtil.getColumnIndexOrThrow(cursor, "usage_count");
            int indexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
            int indexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(cursor, "modified_at");
            while (cursor.moveToNext()) {
                // Rows with a NULL id, or an id absent from the map, are skipped. A matching row
                // is appended, so entries already in the list are kept.
                if (!cursor.isNull(keyIndex)) {
                    ArrayList<CustomerEntity> list = map.get(cursor.getLong(keyIndex));
                    if (list != null) {
                        // keyIndex and indexOfId name the same id column, so after the NULL check
                        // above this id is never null.
                        Long id = cursor.isNull(indexOfId) ? null : Long.valueOf(cursor.getLong(indexOfId));
                        String uuid = cursor.getString(indexOfUuid);
                        String organizationName = cursor.getString(indexOfOrganizationName);
                        String ownerName = cursor.getString(indexOfOwnerName);
                        String address = cursor.getString(indexOfAddress);
                        String phoneNumber = cursor.getString(indexOfPhoneNumber);
                        String email = cursor.getString(indexOfEmail);
                        String website = cursor.getString(indexOfWebsite);
                        String otherDetails = cursor.getString(indexOfOtherDetails);
                        int usageCount = cursor.getInt(indexOfUsageCount);
                        long createdAt = cursor.getLong(indexOfCreatedAt);
                        long modifiedAt = cursor.getLong(indexOfModifiedAt);
                        // Arguments are positional and must match the CustomerEntity constructor
                        // order that CustomerQuery also uses.
                        list.add(new CustomerEntity(id, uuid, organizationName, ownerName, address, phoneNumber,
                                email, website, otherDetails, usageCount, createdAt, modifiedAt));
                    }
                }
            }
        } finally {
            cursor.close();
        }
    }

    // Fills the lists in the map with the organizations whose id is the list's key.
    public final void loadOrganizations(LongSparseArray<ArrayList<OrganizationEntity>> map) {
        // Same empty-map shortcut as loadCustomers: with nothing to look up, no query runs.
        if (map.size() == 0) {
            return;
        }
        // Large key sets are loaded in batches of 999 keys.
        if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Batches work as in loadCustomers: 1,000 keys become one recursive call with 999 keys
            // and a second call with the last 1.
            LongSparseArray<ArrayList<OrganizationEntity>> batch = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int size = map.size();
            int index = 0;
            int batchSize = 0;
            while (index < size) {
                batch.put(map.keyAt(index), map.valueAt(index));
                index++;
                batchSize++;
                if (batchSize == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadOrganizations(batch);
                    batch = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    batchSize = 0;
                }
            }
            if (batchSize > 0) {
                loadOrganizations(batch);
            }
            return;
        }
        // argCount equals map.size(), which is at most the bind limit here because larger maps
        // were split above.
        StringBuilder builder = new StringBuilder();
        // Organization rows carry two more columns than customer rows, signature_file_name and
        // logo_file_name, which sit between website and other_details.
        builder.append("SELECT `id`,`uuid`,`org_name`,`owner_name`,`address`,`phone_number`,`email`,`website`,`signature_file_name`,`logo_file_name`,`other_details`,`usage_count`,`created_at`,`modified_at` FROM `organization_table` WHERE `id` IN (");
        int argCount = map.size();
        StringUtil.appendPlaceholders(builder, argCount);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), argCount);
        int argIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            query.bindLong(argIndex, map.keyAt(i));
            argIndex++;
        }
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // A missing id column ends the load with the lists unchanged, and the cursor still
            // closes in finally.
            int keyIndex = CursorUtil.getColumnIndex(cursor, "id");
            if (keyIndex == -1) {
                return;
            }
            int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int indexOfUuid = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
            int indexOfOrganizationName = CursorUtil.getColumnIndexOrThrow(cursor, "org_name");
            int indexOfOwnerName = CursorUtil.getColumnIndexOrThrow(cursor, "owner_name");
            int indexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            int indexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(cursor, "phone_number");
            int indexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            int indexOfWebsite = CursorUtil.getColumnIndexOrThrow(cursor, "website");
            int indexOfSignatureFileName = CursorUtil.getColumnIndexOrThrow(cursor, "signature_file_name");
            int indexOfLogoFileName = CursorUtil.getColumnIndexOrThrow(cursor, "logo_file_name");
            int indexOfOtherDetails = CursorUtil.getColumnIndexOrThrow(cursor, "other_details");
            int indexOfUsageCount = CursorUtil.getColumnIndexOrThrow(cursor, "usage_count");
            int indexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
            int indexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(cursor, "modified_at");
            while (cursor.moveToNext()) {
                // Unmatched or NULL ids are skipped. Each matching row appends one
                // OrganizationEntity to the list for its id.
                if (!cursor.isNull(keyIndex)) {
                    ArrayList<OrganizationEntity> list = map.get(cursor.getLong(keyIndex));
                    if (list != null) {
                        Long id = cursor.isNull(indexOfId) ? null : Long.valueOf(cursor.getLong(indexOfId));
                        String uuid = cursor.getString(indexOfUuid);
                        String organizationName = cursor.getString(indexOfOrganizationName);
                        String ownerName = cursor.getString(indexOfOwnerName);
                        String address = cursor.getString(indexOfAddress);
                        String phoneNumber = cursor.getString(indexOfPhoneNumber);
                        String email = cursor.getString(indexOfEmail);
                        String website = cursor.getString(indexOfWebsite);
                        String signatureFileName = cursor.getString(indexOfSignatureFileName);
                        String logoFileName = cursor.getString(indexOfLogoFileName);
                        String otherDetails = cursor.getString(indexOfOtherDetails);
                        int usageCount = cursor.getInt(indexOfUsageCount);
                        long createdAt = cursor.getLong(indexOfCreatedAt);
                        long modifiedAt = cursor.getLong(indexOfModifiedAt);
                        // The fourteen arguments must stay in OrganizationEntity's constructor
                        // order, with the two file names after website.
                        list.add(new OrganizationEntity(id, uuid, organizationName, ownerName, address, phoneNumber,
                                email, website, signatureFileName, logoFileName, otherDetails, usageCount, createdAt,
                                modifiedAt));
                    }
                }
            }
        } finally {
            cursor.close();
        }
    }
}

package app.data.dao;

import android.database.Cursor;

import java.util.ArrayList;

/**
 * Data access for invoice_table, plus helpers that load related customers and organizations by id.
 */
public final class InvoiceDao extends BaseRecord {
    public final h.v.i_2 database;
    public final h.v.c<InvoiceEntity> insertionAdapter;
    public final h.v.b_2<InvoiceEntity> updateAdapter;
    public final h.v.o deleteStatement;

    public InvoiceDao(h.v.i_2 database) {
        this.database = database;
        // Binds an invoice into the insert statement; position order must match the column list in
        // the SQL.
        insertionAdapter = new h.v.c<InvoiceEntity>(database) {
            @Override
            public void a(h.x.a.f statement, InvoiceEntity entity) {
                Long id = entity.id;
                if (id == null) {
                    statement.a(1);
                } else {
                    statement.a(1, id.longValue());
                }
                String uuid = entity.uuid;
                if (uuid == null) {
                    statement.a(2);
                } else {
                    statement.a(2, uuid);
                }
                Long organizationId = entity.organizationId;
                if (organizationId == null) {
                    statement.a(3);
                } else {
                    // Organization and customer ids are nullable and bind NULL when absent.
                    statement.a(3, organizationId.longValue());
                }
                Long customerId = entity.customerId;
                if (customerId == null) {
                    statement.a(4);
                } else {
                    statement.a(4, customerId.longValue());
                }
                String productData = entity.productData;
                if (productData == null) {
                    statement.a(5);
                } else {
                    statement.a(5, productData);
                }
                String invoiceNumberTitle = entity.invoiceNumberTitle;
                if (invoiceNumberTitle == null) {
                    statement.a(6);
                } else {
                    statement.a(6, invoiceNumberTitle);
                }
                String discountHint = entity.discountHint;
                if (discountHint == null) {
                    statement.a(7);
                } else {
                    statement.a(7, discountHint);
                }
                String discountType = entity.discountType;
                if (discountType == null) {
                    statement.a(8);
                } else {
                    statement.a(8, discountType);
                }
                // discountValue, taxValue, finalAmount, the timestamps and paidAmount are
                // primitives and always bound.
                statement.a(9, entity.discountValue);
                String taxHint = entity.taxHint;
                if (taxHint == null) {
                    statement.a(10);
                } else {
                    statement.a(10, taxHint);
                }
                statement.a(11, entity.taxValue);
                String notes = entity.notes;
                if (notes == null) {
                    statement.a(12);
                } else {
                    statement.a(12, notes);
                }
                String paymentList = entity.paymentList;
                if (paymentList == null) {
                    statement.a(13);
                } else {
                    statement.a(13, paymentList);
                }
                statement.a(14, entity.finalAmount);
                statement.a(15, entity.invoiceTimeStamp);
                statement.a(16, entity.dueTimeStamp);
                statement.a(17, entity.createdAt);
                statement.a(18, entity.modifiedAt);
                // The paid flag is stored as an integer: 1 for paid, 0 for unpaid.
                statement.a(19, (long) (entity.isPaid() ? 1 : 0));
                statement.a(20, entity.getPaidAmount());
            }

            @Override
            public String c() {
                // OR IGNORE skips a row that would break a constraint, such as a duplicate id,
                // with no error.
                return "INSERT OR IGNORE INTO `invoice_table` (`id`,`uuid`,`organization_id`,`customer_id`,`product_json`,`invoice_number_title`,`discount_hint`,`discount_type`,`discount_value`,`tax_hint`,`tax_value`,`notes`,`payment_json`,`final_amount`,`invoice_time_stamp`,`due_time_stamp`,`created_at`,`modified_at`,`paid_status`,`paid_amount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Binds the same twenty values as the insert, then the id again at position 21 for the
        // WHERE clause.
        updateAdapter = new h.v.b_2<InvoiceEntity>(database) {
            @Override
            public void a(h.x.a.f statement, InvoiceEntity entity) {
                Long id = entity.id;
                if (id == null) {
                    statement.a(1);
                } else {
                    statement.a(1, id.longValue());
                }
                String uuid = entity.uuid;
                if (uuid == null) {
                    statement.a(2);
                } else {
                    statement.a(2, uuid);
                }
                Long organizationId = entity.organizationId;
                if (organizationId == null) {
                    statement.a(3);
                } else {
                    statement.a(3, organizationId.longValue());
                }
                Long customerId = entity.customerId;
                if (customerId == null) {
                    statement.a(4);
                } else {
                    statement.a(4, customerId.longValue());
                }
                String productData = entity.productData;
                if (productData == null) {
                    statement.a(5);
                } else {
                    statement.a(5, productData);
                }
                String invoiceNumberTitle = entity.invoiceNumberTitle;
                if (invoiceNumberTitle == null) {
                    statement.a(6);
                } else {
                    statement.a(6, invoiceNumberTitle);
                }
                String discountHint = entity.discountHint;
                if (discountHint == null) {
                    statement.a(7);
                } else {
                    statement.a(7, discountHint);
                }
                String discountType = entity.discountType;
                if (discountType == null) {
                    statement.a(8);
                } else {
                    statement.a(8, discountType);
                }
                statement.a(9, entity.discountValue);
                String taxHint = entity.taxHint;
                if (taxHint == null) {
                    statement.a(10);
                } else {
                    statement.a(10, taxHint);
                }
                statement.a(11, entity.taxValue);
                String notes = entity.notes;
                if (notes == null) {
                    statement.a(12);
                } else {
                    statement.a(12, notes);
                }
                String paymentList = entity.paymentList;
                if (paymentList == null) {
                    statement.a(13);
                } else {
                    statement.a(13, paymentList);
                }
                statement.a(14, entity.finalAmount);
                statement.a(15, entity.invoiceTimeStamp);
                statement.a(16, entity.dueTimeStamp);
                statement.a(17, entity.createdAt);
                statement.a(18, entity.modifiedAt);
                statement.a(19, (long) (entity.isPaid() ? 1 : 0));
                statement.a(20, entity.getPaidAmount());
                // id again for the WHERE clause
                Long whereId = entity.id;
                if (whereId == null) {
                    // A null id binds NULL, which matches no row in the WHERE clause.
                    statement.a(21);
                } else {
                    statement.a(21, whereId.longValue());
                }
            }

            @Override
            public String c() {
                // OR IGNORE drops a change that would break a constraint instead of failing.
                return "UPDATE OR IGNORE `invoice_table` SET `id` = ?,`uuid` = ?,`organization_id` = ?,`customer_id` = ?,`product_json` = ?,`invoice_number_title` = ?,`discount_hint` = ?,`discount_type` = ?,`discount_value` = ?,`tax_hint` = ?,`tax_value` = ?,`notes` = ?,`payment_json` = ?,`final_amount` = ?,`invoice_time_stamp` = ?,`due_time_stamp` = ?,`created_at` = ?,`modified_at` = ?,`paid_status` = ?,`paid_amount` = ? WHERE `id` = ?";
            }
        };
        deleteStatement = new h.v.o(database) {
            @Override
            public String c() {
                return "delete from invoice_table where id = ?";
            }
        };
    }

    // Fills the lists in the map with the customers whose id is the list's key.
    public final void loadCustomers(h.e.e_2<ArrayList<CustomerEntity>> map) {
        // An empty map would produce an invalid empty IN () list, so it returns before querying.
        if (map.d() == 0) {
            return;
        }
        // Large key sets are loaded in batches of 999 keys.
        if (map.d() > 999) {
            h.e.e_2<ArrayList<CustomerEntity>> batch = new h.e.e_2<>(999);
            int size = map.d();
            int index = 0;
            int batchSize = 0;
            while (index < size) {
                // The batch shares the same list objects as the original map, so results added in
                // a batch also show up in the caller's map.
                batch.c(map.a(index), map.b(index));
                index++;
                batchSize++;
                if (batchSize == 999) {
                    loadCustomers(batch);
                    batch = new h.e.e_2<>(999);
                    batchSize = 0;
                }
            }
            // This sends the last partial batch; without it, trailing keys would never be loaded.
            if (batchSize > 0) {
                loadCustomers(batch);
            }
            return;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT `id`,`uuid`,`org_name`,`owner_name`,`address`,`phone_number`,`email`,`website`,`other_details`,`usage_count`,`created_at`,`modified_at` FROM `customer_table` WHERE `id` IN (");
        int argCount = map.d();
        // Appends one placeholder per key, so argCount must equal the number of keys bound in the
        // loop below.
        h.v.r.c.a(builder, argCount);
        h.v.k_2 query = h.v.k_2.a(builder.append(")").toString(), argCount);
        int argIndex = 1;
        for (int i = 0; i < map.d(); i++) {
            query.a(argIndex, map.a(i));
            argIndex++;
        }
        Cursor cursor = h.v.r.b_2.a(database, query, false, null);
        try {
            int keyIndex = g.a.a.a.a.a(cursor, "id");
            // If the result has no id column, rows cannot be matched to keys, so nothing is added.
            if (keyIndex == -1) {
                return;
            }
            int indexOfId = g.a.a.a.a.b(cursor, "id");
            int indexOfUuid = g.a.a.a.a.b(cursor, "uuid");
            int indexOfOrganizationName = g.a.a.a.a.b(cursor, "org_name");
            int indexOfOwnerName = g.a.a.a.a.b(cursor, "owner_name");
            int indexOfAddress = g.a.a.a.a.b(cursor, "address");
            int indexOfPhoneNumber = g.a.a.a.a.b(cursor, "phone_number");
            int indexOfEmail = g.a.a.a.a.b(cursor, "email");
            int indexOfWebsite = g.a.a.a.a.b(cursor, "website");
            int indexOfOtherDetails = g.a.a.a.a.b(cursor, "other_details");
            int indexOfUsageCount = g.a.a.a.a.b(cursor, "usage_count");
            int indexOfCreatedAt = g.a.a.a.a.b(cursor, "created_at");
            int indexOfModifiedAt = g.a.a.a.a.b(cursor, "modified_at");
            while (cursor.moveToNext()) {
                // Rows with a NULL id, or an id with no list in the map, are skipped.
                if (!cursor.isNull(keyIndex)) {
                    // Each matching row adds a new entity, so running this twice on the same map
                    // adds duplicates to the lists.
                    ArrayList<CustomerEntity> list = map.a(cursor.getLong(keyIndex));
                    if (list != null) {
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
    public final void loadOrganizations(h.e.e_2<ArrayList<OrganizationEntity>> map) {
        // Returns early so no query with an empty IN () list is built.
        if (map.d() == 0) {
            return;
        }
        // Large key sets are loaded in batches of 999 keys.
        if (map.d() > 999) {
            h.e.e_2<ArrayList<OrganizationEntity>> batch = new h.e.e_2<>(999);
            int size = map.d();
            int index = 0;
            int batchSize = 0;
            while (index < size) {
                batch.c(map.a(index), map.b(index));
                index++;
                batchSize++;
                if (batchSize == 999) {
                    loadOrganizations(batch);
                    batch = new h.e.e_2<>(999);
                    batchSize = 0;
                }
            }
            if (batchSize > 0) {
                loadOrganizations(batch);
            }
            return;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT `id`,`uuid`,`org_name`,`owner_name`,`address`,`phone_number`,`email`,`website`,`signature_file_name`,`logo_file_name`,`other_details`,`usage_count`,`created_at`,`modified_at` FROM `organization_table` WHERE `id` IN (");
        int argCount = map.d();
        // Adds one placeholder per key to match the binding loop.
        h.v.r.c.a(builder, argCount);
        h.v.k_2 query = h.v.k_2.a(builder.append(")").toString(), argCount);
        int argIndex = 1;
        for (int i = 0; i < map.d(); i++) {
            query.a(argIndex, map.a(i));
            argIndex++;
        }
        Cursor cursor = h.v.r.b_2.a(database, query, false, null);
        try {
            int keyIndex = g.a.a.a.a.a(cursor, "id");
            // Without an id column no row can be matched to a key.
            if (keyIndex == -1) {
                return;
            }
            int indexOfId = g.a.a.a.a.b(cursor, "id");
            int indexOfUuid = g.a.a.a.a.b(cursor, "uuid");
            int indexOfOrganizationName = g.a.a.a.a.b(cursor, "org_name");
            int indexOfOwnerName = g.a.a.a.a.b(cursor, "owner_name");
            int indexOfAddress = g.a.a.a.a.b(cursor, "address");
            int indexOfPhoneNumber = g.a.a.a.a.b(cursor, "phone_number");
            int indexOfEmail = g.a.a.a.a.b(cursor, "email");
            int indexOfWebsite = g.a.a.a.a.b(cursor, "website");
            int indexOfSignatureFileName = g.a.a.a.a.b(cursor, "signature_file_name");
            int indexOfLogoFileName = g.a.a.a.a.b(cursor, "logo_file_name");
            int indexOfOtherDetails = g.a.a.a.a.b(cursor, "other_details");
            int indexOfUsageCount = g.a.a.a.a.b(cursor, "usage_count");
            int indexOfCreatedAt = g.a.a.a.a.b(cursor, "created_at");
            int indexOfModifiedAt = g.a.a.a.a.b(cursor, "modified_at");
            while (cursor.moveToNext()) {
                // Rows whose id is NULL or not a key in the map are ignored.
                if (!cursor.isNull(keyIndex)) {
                    ArrayList<OrganizationEntity> list = map.a(cursor.getLong(keyIndex));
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

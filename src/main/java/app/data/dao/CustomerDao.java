package app.data.dao;

/**
 * Data access for customer_table. Bind positions in the adapters below are 1-based and must match
 * the column order in each SQL string.
 */
public final class CustomerDao extends BaseEntity {
    public final h.v.i_2 database;
    public final h.v.c<CustomerEntity> insertionAdapter;
    public final h.v.b_2<CustomerEntity> updateAdapter;
    public final h.v.o deleteStatement;

    public CustomerDao(h.v.i_2 database) {
        this.database = database;
        // Binds an entity into the insert statement. Null object fields are bound as SQL NULL;
        // usage count and both timestamps are primitives and always bound as values.
        insertionAdapter = new h.v.c<CustomerEntity>(database) {
            @Override
            public void a(h.x.a.f statement, CustomerEntity entity) {
                Long id = entity.id;
                if (id == null) {
                    // A null id binds NULL, which lets the table assign the row id on insert.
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
                String organizationName = entity.organizationName;
                if (organizationName == null) {
                    statement.a(3);
                } else {
                    statement.a(3, organizationName);
                }
                String ownerName = entity.ownerName;
                if (ownerName == null) {
                    statement.a(4);
                } else {
                    statement.a(4, ownerName);
                }
                String address = entity.address;
                if (address == null) {
                    statement.a(5);
                } else {
                    statement.a(5, address);
                }
                String phoneNumber = entity.phoneNumber;
                if (phoneNumber == null) {
                    statement.a(6);
                } else {
                    statement.a(6, phoneNumber);
                }
                String email = entity.email;
                if (email == null) {
                    statement.a(7);
                } else {
                    statement.a(7, email);
                }
                String website = entity.website;
                if (website == null) {
                    statement.a(8);
                } else {
                    statement.a(8, website);
                }
                String otherDetails = entity.otherDetails;
                if (otherDetails == null) {
                    statement.a(9);
                } else {
                    statement.a(9, otherDetails);
                }
                // Positions 10 to 12 have no null branch because the values are primitives.
                statement.a(10, entity.getUsageCount());
                statement.a(11, entity.createdAt);
                statement.a(12, entity.modifiedAt);
            }

            @Override
            public String c() {
                // OR IGNORE means a row that would break a constraint, such as a duplicate id, is
                // skipped without an error and the existing row is kept.
                return "INSERT OR IGNORE INTO `customer_table` (`id`,`uuid`,`org_name`,`owner_name`,`address`,`phone_number`,`email`,`website`,`other_details`,`usage_count`,`created_at`,`modified_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Binds an entity into the update statement: twelve SET values, then the id again at
        // position 13 for the WHERE clause.
        updateAdapter = new h.v.b_2<CustomerEntity>(database) {
            @Override
            public void a(h.x.a.f statement, CustomerEntity entity) {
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
                String organizationName = entity.organizationName;
                if (organizationName == null) {
                    statement.a(3);
                } else {
                    statement.a(3, organizationName);
                }
                String ownerName = entity.ownerName;
                if (ownerName == null) {
                    statement.a(4);
                } else {
                    statement.a(4, ownerName);
                }
                String address = entity.address;
                if (address == null) {
                    statement.a(5);
                } else {
                    statement.a(5, address);
                }
                String phoneNumber = entity.phoneNumber;
                if (phoneNumber == null) {
                    statement.a(6);
                } else {
                    statement.a(6, phoneNumber);
                }
                String email = entity.email;
                if (email == null) {
                    statement.a(7);
                } else {
                    statement.a(7, email);
                }
                String website = entity.website;
                if (website == null) {
                    statement.a(8);
                } else {
                    statement.a(8, website);
                }
                String otherDetails = entity.otherDetails;
                if (otherDetails == null) {
                    statement.a(9);
                } else {
                    statement.a(9, otherDetails);
                }
                statement.a(10, entity.getUsageCount());
                statement.a(11, entity.createdAt);
                statement.a(12, entity.modifiedAt);
                // id again for the WHERE clause
                Long whereId = entity.id;
                if (whereId == null) {
                    // With a null id the WHERE clause compares against NULL, which matches no row,
                    // so nothing is updated.
                    statement.a(13);
                } else {
                    statement.a(13, whereId.longValue());
                }
            }

            @Override
            public String c() {
                // OR IGNORE skips a change that would break a constraint instead of failing; the
                // id is also rewritten in SET with the same value.
                return "UPDATE OR IGNORE `customer_table` SET `id` = ?,`uuid` = ?,`org_name` = ?,`owner_name` = ?,`address` = ?,`phone_number` = ?,`email` = ?,`website` = ?,`other_details` = ?,`usage_count` = ?,`created_at` = ?,`modified_at` = ? WHERE `id` = ?";
            }
        };
        deleteStatement = new h.v.o(database) {
            @Override
            public String c() {
                // The single placeholder is the id of the row to delete.
                return "delete from customer_table where id = ?";
            }
        };
    }

    // Used by the query callables to reach the database.
    public static h.v.i_2 getDatabase(CustomerDao dao) {
        return dao.database;
    }
}

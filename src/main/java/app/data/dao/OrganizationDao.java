package app.data.dao;

/**
 * Holds the insert, update and delete statements for organization_table.
 */
public final class OrganizationDao extends BaseQuery {
    public final h.v.i_2 database;
    public final h.v.c<OrganizationEntity> insertAdapter;
    public final h.v.b_2<OrganizationEntity> updateAdapter;
    public final h.v.o deleteAdapter;

    public OrganizationDao(h.v.i_2 database) {
        this.database = database;
        this.insertAdapter = new h.v.c<OrganizationEntity>(database) {
            @Override
            public void a(h.x.a.f statement, OrganizationEntity entity) {
                // Each nullable field binds SQL NULL when absent, so the column keeps no stale
                // value from an earlier execution of the statement.
                if (entity.id == null) {
                    statement.a(1);
                } else {
                    statement.a(1, entity.id.longValue());
                }
                if (entity.uuid == null) {
                    statement.a(2);
                } else {
                    statement.a(2, entity.uuid);
                }
                if (entity.organizationName == null) {
                    statement.a(3);
                } else {
                    statement.a(3, entity.organizationName);
                }
                if (entity.ownerName == null) {
                    statement.a(4);
                } else {
                    statement.a(4, entity.ownerName);
                }
                if (entity.address == null) {
                    statement.a(5);
                } else {
                    statement.a(5, entity.address);
                }
                if (entity.phoneNumber == null) {
                    statement.a(6);
                } else {
                    statement.a(6, entity.phoneNumber);
                }
                if (entity.email == null) {
                    statement.a(7);
                } else {
                    statement.a(7, entity.email);
                }
                if (entity.website == null) {
                    statement.a(8);
                } else {
                    statement.a(8, entity.website);
                }
                if (entity.signatureFileName == null) {
                    statement.a(9);
                } else {
                    statement.a(9, entity.signatureFileName);
                }
                if (entity.logoFileName == null) {
                    statement.a(10);
                } else {
                    statement.a(10, entity.logoFileName);
                }
                if (entity.otherDetails == null) {
                    statement.a(11);
                } else {
                    statement.a(11, entity.otherDetails);
                }
                // Positions 12 to 14 are primitives and always bind a value; their order must
                // match the column list in c().
                statement.a(12, entity.usageCount);
                statement.a(13, entity.createdAt);
                statement.a(14, entity.modifiedAt);
            }

            @Override
            public String c() {
                // Existing rows are left as they are because of OR IGNORE, so an insert with a
                // taken id silently does nothing.
                return "INSERT OR IGNORE INTO `organization_table` (`id`,`uuid`,`org_name`,`owner_name`,`address`,`phone_number`,`email`,`website`,`signature_file_name`,`logo_file_name`,`other_details`,`usage_count`,`created_at`,`modified_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.updateAdapter = new h.v.b_2<OrganizationEntity>(database) {
            @Override
            public void a(h.x.a.f statement, OrganizationEntity entity) {
                // Bind positions 1 to 14 follow the SET list in c() and must stay in that order.
                if (entity.id == null) {
                    statement.a(1);
                } else {
                    statement.a(1, entity.id.longValue());
                }
                if (entity.uuid == null) {
                    statement.a(2);
                } else {
                    statement.a(2, entity.uuid);
                }
                if (entity.organizationName == null) {
                    statement.a(3);
                } else {
                    statement.a(3, entity.organizationName);
                }
                if (entity.ownerName == null) {
                    statement.a(4);
                } else {
                    statement.a(4, entity.ownerName);
                }
                if (entity.address == null) {
                    statement.a(5);
                } else {
                    statement.a(5, entity.address);
                }
                if (entity.phoneNumber == null) {
                    statement.a(6);
                } else {
                    statement.a(6, entity.phoneNumber);
                }
                if (entity.email == null) {
                    statement.a(7);
                } else {
                    statement.a(7, entity.email);
                }
                if (entity.website == null) {
                    statement.a(8);
                } else {
                    statement.a(8, entity.website);
                }
                if (entity.signatureFileName == null) {
                    statement.a(9);
                } else {
                    statement.a(9, entity.signatureFileName);
                }
                if (entity.logoFileName == null) {
                    statement.a(10);
                } else {
                    statement.a(10, entity.logoFileName);
                }
                if (entity.otherDetails == null) {
                    statement.a(11);
                } else {
                    statement.a(11, entity.otherDetails);
                }
                statement.a(12, entity.usageCount);
                statement.a(13, entity.createdAt);
                statement.a(14, entity.modifiedAt);
                // WHERE clause parameter
                if (entity.id == null) {
                    statement.a(15);
                } else {
                    statement.a(15, entity.id.longValue());
                }
            }

            @Override
            public String c() {
                // OR IGNORE makes a constraint clash skip the update instead of raising an error.
                return "UPDATE OR IGNORE `organization_table` SET `id` = ?,`uuid` = ?,`org_name` = ?,`owner_name` = ?,`address` = ?,`phone_number` = ?,`email` = ?,`website` = ?,`signature_file_name` = ?,`logo_file_name` = ?,`other_details` = ?,`usage_count` = ?,`created_at` = ?,`modified_at` = ? WHERE `id` = ?";
            }
        };
        this.deleteAdapter = new h.v.o(database) {
            @Override
            public String c() {
                return "delete from organization_table where id = ?";
            }
        };
    }

    /**
     * Static accessor used by the query classes to reach the database.
     */
    public static h.v.i_2 getDatabase(OrganizationDao dao) {
        return dao.database;
    }
}

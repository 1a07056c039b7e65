package app.data.dao;

import app.models.Product;

import java.util.List;

/**
 * Holds the product_table statements; the entity fields bind to differently named columns, such as
 * label to product_name and rate to discount.
 */
public final class ProductDao extends UsageCounter {
    public final h.v.i_2 database;
    public final h.v.c<RecordEntity> productInsertAdapter;
    public final h.v.b_2<RecordEntity> productUpdateAdapter;
    public final h.v.o productDeleteAdapter;
    public final h.v.o usageCountUpdater;

    public ProductDao(h.v.i_2 database) {
        this.database = database;
        this.productInsertAdapter = new h.v.c<RecordEntity>(database) {
            @Override
            public void a(h.x.a.f statement, RecordEntity entity) {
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
                if (entity.label == null) {
                    statement.a(3);
                } else {
                    statement.a(3, entity.label);
                }
                // Positions 4 and 5 bind amount and rate to price and discount; this order must
                // match the column list in c().
                statement.a(4, entity.amount);
                statement.a(5, entity.rate);
                if (entity.code == null) {
                    statement.a(6);
                } else {
                    statement.a(6, entity.code);
                }
                // Boolean is stored as a nullable integer
                Boolean bool = entity.active;
                // Maps true to 1 and false to 0, and null to SQL NULL, so the column can hold
                // three states.
                Integer valueOf = bool == null ? null : Integer.valueOf(bool.booleanValue() ? 1 : 0);
                if (valueOf == null) {
                    statement.a(7);
                } else {
                    statement.a(7, valueOf.intValue());
                }
                if (entity.description == null) {
                    statement.a(8);
                } else {
                    statement.a(8, entity.description);
                }
                // Quantity goes into the usage_count column at position 9.
                statement.a(9, entity.quantity);
                statement.a(10, entity.createdAt);
                statement.a(11, entity.modifiedAt);
            }

            @Override
            public String c() {
                // OR IGNORE leaves an existing row with the same id unchanged, and the insert
                // reports no error.
                return "INSERT OR IGNORE INTO `product_table` (`id`,`uuid`,`product_name`,`price`,`discount`,`discount_type`,`taxable`,`logo_file_name`,`usage_count`,`created_at`,`modified_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.productUpdateAdapter = new h.v.b_2<RecordEntity>(database) {
            @Override
            public void a(h.x.a.f statement, RecordEntity entity) {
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
                if (entity.label == null) {
                    statement.a(3);
                } else {
                    statement.a(3, entity.label);
                }
                statement.a(4, entity.amount);
                statement.a(5, entity.rate);
                if (entity.code == null) {
                    statement.a(6);
                } else {
                    statement.a(6, entity.code);
                }
                Boolean bool = entity.active;
                Integer valueOf = bool == null ? null : Integer.valueOf(bool.booleanValue() ? 1 : 0);
                if (valueOf == null) {
                    statement.a(7);
                } else {
                    statement.a(7, valueOf.intValue());
                }
                if (entity.description == null) {
                    statement.a(8);
                } else {
                    statement.a(8, entity.description);
                }
                statement.a(9, entity.quantity);
                statement.a(10, entity.createdAt);
                statement.a(11, entity.modifiedAt);
                // WHERE clause parameter
                if (entity.id == null) {
                    statement.a(12);
                } else {
                    statement.a(12, entity.id.longValue());
                }
            }

            @Override
            public String c() {
                return "UPDATE OR IGNORE `product_table` SET `id` = ?,`uuid` = ?,`product_name` = ?,`price` = ?,`discount` = ?,`discount_type` = ?,`taxable` = ?,`logo_file_name` = ?,`usage_count` = ?,`created_at` = ?,`modified_at` = ? WHERE `id` = ?";
            }
        };
        this.productDeleteAdapter = new h.v.o(database) {
            @Override
            public String c() {
                return "delete from product_table where id = ?";
            }
        };
        // Sets usage_count to a given value for one product id; the first parameter is the count,
        // the second the id.
        this.usageCountUpdater = new h.v.o(database) {
            @Override
            public String c() {
                return "update product_table set usage_count=? where id=?";
            }
        };
    }

    // Runs the base usage update inside a transaction
    @Override
    public void incrementUsage(List<Product> products) {
        this.database.c();
        try {
            super.incrementUsage(products);
            this.database.m();
        } finally {
            this.database.e();
        }
    }
}

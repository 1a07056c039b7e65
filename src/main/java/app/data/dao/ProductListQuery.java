package app.data.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps each product row to a RecordEntity, in cursor order.
 */
public class ProductListQuery implements Callable<List<RecordEntity>> {
    public final ProductDao dao;
    public final h.v.k_2 statement;

    public ProductListQuery(ProductDao productDao, h.v.k_2 statement) {
        this.dao = productDao;
        this.statement = statement;
    }

    /**
     * Releases the statement when this object is finalized, so the query can be run repeatedly
     * until then.
     */
    @Override
    public void finalize() {
        this.statement.b();
    }

    @Override
    public List<RecordEntity> call() {
        Cursor queryResult = h.v.r.b_2.a(this.dao.database, this.statement, false, null);
        try {
            // Each column name must exist in the result; a missing column throws before any row is
            // read.
            int columnIndexOrThrow = g.a.a.a.a.b(queryResult, "id");
            int columnIndexOrThrow2 = g.a.a.a.a.b(queryResult, "uuid");
            int columnIndexOrThrow3 = g.a.a.a.a.b(queryResult, "product_name");
            int columnIndexOrThrow4 = g.a.a.a.a.b(queryResult, "price");
            int columnIndexOrThrow5 = g.a.a.a.a.b(queryResult, "discount");
            int columnIndexOrThrow6 = g.a.a.a.a.b(queryResult, "discount_type");
            int columnIndexOrThrow7 = g.a.a.a.a.b(queryResult, "taxable");
            int columnIndexOrThrow8 = g.a.a.a.a.b(queryResult, "logo_file_name");
            int columnIndexOrThrow9 = g.a.a.a.a.b(queryResult, "usage_count");
            int columnIndexOrThrow10 = g.a.a.a.a.b(queryResult, "created_at");
            int columnIndexOrThrow11 = g.a.a.a.a.b(queryResult, "modified_at");
            // Sized to the row count; an empty result gives an empty list, never null.
            ArrayList<RecordEntity> result = new ArrayList<>(queryResult.getCount());
            while (queryResult.moveToNext()) {
                Long id = queryResult.isNull(columnIndexOrThrow) ? null : Long.valueOf(queryResult.getLong(columnIndexOrThrow));
                String uuid = queryResult.getString(columnIndexOrThrow2);
                String productName = queryResult.getString(columnIndexOrThrow3);
                double price = queryResult.getDouble(columnIndexOrThrow4);
                double discount = queryResult.getDouble(columnIndexOrThrow5);
                String discountType = queryResult.getString(columnIndexOrThrow6);
                // Taxable keeps three states: NULL gives null, 0 gives false, and any other
                // integer such as 2 gives true.
                Integer taxableValue = queryResult.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(queryResult.getInt(columnIndexOrThrow7));
                Boolean taxable = taxableValue == null ? null : Boolean.valueOf(taxableValue.intValue() != 0);
                String logoFileName = queryResult.getString(columnIndexOrThrow8);
                // Null usage_count, created_at and modified_at come back as zero, not null.
                int usageCount = queryResult.getInt(columnIndexOrThrow9);
                long createdAt = queryResult.getLong(columnIndexOrThrow10);
                long modifiedAt = queryResult.getLong(columnIndexOrThrow11);
                result.add(new RecordEntity(id, uuid, productName, price, discount, discountType, taxable, logoFileName, usageCount, createdAt, modifiedAt));
            }
            return result;
        } finally {
            queryResult.close();
        }
    }
}

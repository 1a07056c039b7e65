package app.data.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps each product row to a RecordEntity, in cursor order.
 */
public class ProductListQuery implements Callable<List<RecordEntity>> {
    public final ProductDao dao;
    public final RoomSQLiteQuery statement;

    public ProductListQuery(ProductDao productDao, RoomSQLiteQuery statement) {
        this.dao = productDao;
        this.statement = statement;
    }

    /**
     * Releases the statement when this object is finalized, so the query can be run repeatedly
     * until then.
     */
    @Override
    public void finalize() {
        this.statement.release();
    }

    @Override
    public List<RecordEntity> call() {
        Cursor queryResult = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Each column name must exist in the result; a missing column throws before any row is
            // read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(queryResult, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(queryResult, "uuid");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(queryResult, "product_name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(queryResult, "price");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(queryResult, "discount");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(queryResult, "discount_type");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(queryResult, "taxable");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(queryResult, "logo_file_name");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(queryResult, "usage_count");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(queryResult, "created_at");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(queryResult, "modified_at");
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

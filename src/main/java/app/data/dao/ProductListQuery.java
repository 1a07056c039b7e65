/*
 * Maps each row of a prepared product_table query into a RecordEntity, keeping the cursor's order.
 * ProductDao.search wraps one of these around its LIKE statement for Room's tracker, which may
 * call call() many times. The statement stays bound until this object is collected and released in
 * finalize.
 */
package app.data.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class ProductListQuery implements Callable<List<RecordEntity>> {
    public final ProductDao dao;
    public final RoomSQLiteQuery statement;

    public ProductListQuery(ProductDao productDao, RoomSQLiteQuery statement) {
        this.dao = productDao;
        this.statement = statement;
    }

    @Override
    public void finalize() {
        this.statement.release();
    }

    @Override
    public List<RecordEntity> call() {
        // A single read without an explicit transaction. The cursor is closed in finally whether
        // mapping succeeds or throws.
        Cursor queryResult = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Columns are looked up by name once, before the loop. A column missing from the
            // result throws before any row is mapped.
            int indexOfId = CursorUtil.getColumnIndexOrThrow(queryResult, "id");
            int indexOfUuid = CursorUtil.getColumnIndexOrThrow(queryResult, "uuid");
            int indexOfProductName = CursorUtil.getColumnIndexOrThrow(queryResult, "product_name");
            int indexOfPrice = CursorUtil.getColumnIndexOrThrow(queryResult, "price");
            int indexOfDiscount = CursorUtil.getColumnIndexOrThrow(queryResult, "discount");
            int indexOfDiscountType = CursorUtil.getColumnIndexOrThrow(queryResult, "discount_type");
            int indexOfTaxable = CursorUtil.getColumnIndexOrThrow(queryResult, "taxable");
            int indexOfLogoFileName = CursorUtil.getColumnIndexOrThrow(queryResult, "logo_file_name");
            int indexOfUsageCount = CursorUtil.getColumnIndexOrThrow(queryResult, "usage_count");
            int indexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(queryResult, "created_at");
            int indexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(queryResult, "modified_at");
            // Capacity equals the row count. An empty result returns an empty list.
            ArrayList<RecordEntity> result = new ArrayList<>(queryResult.getCount());
            while (queryResult.moveToNext()) {
                Long id = queryResult.isNull(indexOfId) ? null : Long.valueOf(queryResult.getLong(indexOfId));
                String uuid = queryResult.getString(indexOfUuid);
                String productName = queryResult.getString(indexOfProductName);
                // price and discount are primitive doubles, so they never come back as null.
                double price = queryResult.getDouble(indexOfPrice);
                double discount = queryResult.getDouble(indexOfDiscount);
                String discountType = queryResult.getString(indexOfDiscountType);
                // taxable keeps three states: NULL gives null, 0 gives FALSE, and any other
                // integer, such as 1 or 2, gives TRUE.
                Integer taxableValue = queryResult.isNull(indexOfTaxable) ? null : Integer.valueOf(queryResult.getInt(indexOfTaxable));
                Boolean taxable = taxableValue == null ? null : Boolean.valueOf(taxableValue.intValue() != 0);
                String logoFileName = queryResult.getString(indexOfLogoFileName);
                int usageCount = queryResult.getInt(indexOfUsageCount);
                long createdAt = queryResult.getLong(indexOfCreatedAt);
                long modifiedAt = queryResult.getLong(indexOfModifiedAt);
                // The argument order must match RecordEntity's constructor. It follows the same
                // column order the ProductDao adapters bind.
                result.add(new RecordEntity(id, uuid, productName, price, discount, discountType, taxable, logoFileName, usageCount, createdAt, modifiedAt));
            }
            return result;
        } finally {
            queryResult.close();
        }
    }
}

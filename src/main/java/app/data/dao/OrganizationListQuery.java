package app.data.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps every row of an organization query into an OrganizationEntity, in cursor order.
 */
public class OrganizationListQuery implements Callable<List<OrganizationEntity>> {
    public final OrganizationDao dao;
    public final RoomSQLiteQuery statement;

    public OrganizationListQuery(OrganizationDao organizationDao, RoomSQLiteQuery statement) {
        this.dao = organizationDao;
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
    public List<OrganizationEntity> call() {
        // No transaction is opened here because only one statement is read.
        Cursor queryResult = DBUtil.query(OrganizationDao.getDatabase(this.dao), this.statement, false, null);
        try {
            // Each column name must exist in the result; a missing column throws before any row is
            // read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(queryResult, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(queryResult, "uuid");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(queryResult, "org_name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(queryResult, "owner_name");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(queryResult, "address");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(queryResult, "phone_number");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(queryResult, "email");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(queryResult, "website");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(queryResult, "signature_file_name");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(queryResult, "logo_file_name");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(queryResult, "other_details");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(queryResult, "usage_count");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(queryResult, "created_at");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(queryResult, "modified_at");
            // Sized to the row count; an empty result gives an empty list, never null.
            ArrayList<OrganizationEntity> result = new ArrayList<>(queryResult.getCount());
            while (queryResult.moveToNext()) {
                // Only id keeps null, while null usage_count, created_at and modified_at come back
                // as zero.
                Long id = queryResult.isNull(columnIndexOrThrow) ? null : Long.valueOf(queryResult.getLong(columnIndexOrThrow));
                String uuid = queryResult.getString(columnIndexOrThrow2);
                String organizationName = queryResult.getString(columnIndexOrThrow3);
                String ownerName = queryResult.getString(columnIndexOrThrow4);
                String address = queryResult.getString(columnIndexOrThrow5);
                String phoneNumber = queryResult.getString(columnIndexOrThrow6);
                String email = queryResult.getString(columnIndexOrThrow7);
                String website = queryResult.getString(columnIndexOrThrow8);
                String signatureFileName = queryResult.getString(columnIndexOrThrow9);
                String logoFileName = queryResult.getString(columnIndexOrThrow10);
                String otherDetails = queryResult.getString(columnIndexOrThrow11);
                int usageCount = queryResult.getInt(columnIndexOrThrow12);
                long createdAt = queryResult.getLong(columnIndexOrThrow13);
                long modifiedAt = queryResult.getLong(columnIndexOrThrow14);
                result.add(new OrganizationEntity(id, uuid, organizationName, ownerName, address, phoneNumber, email, website, signatureFileName, logoFileName, otherDetails, usageCount, createdAt, modifiedAt));
            }
            return result;
        } finally {
            // The cursor is closed even when mapping a row throws.
            queryResult.close();
        }
    }
}

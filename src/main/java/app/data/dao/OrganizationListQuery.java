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
            int indexOfId = CursorUtil.getColumnIndexOrThrow(queryResult, "id");
            int indexOfUuid = CursorUtil.getColumnIndexOrThrow(queryResult, "uuid");
            int indexOfOrganizationName = CursorUtil.getColumnIndexOrThrow(queryResult, "org_name");
            int indexOfOwnerName = CursorUtil.getColumnIndexOrThrow(queryResult, "owner_name");
            int indexOfAddress = CursorUtil.getColumnIndexOrThrow(queryResult, "address");
            int indexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(queryResult, "phone_number");
            int indexOfEmail = CursorUtil.getColumnIndexOrThrow(queryResult, "email");
            int indexOfWebsite = CursorUtil.getColumnIndexOrThrow(queryResult, "website");
            int indexOfSignatureFileName = CursorUtil.getColumnIndexOrThrow(queryResult, "signature_file_name");
            int indexOfLogoFileName = CursorUtil.getColumnIndexOrThrow(queryResult, "logo_file_name");
            int indexOfOtherDetails = CursorUtil.getColumnIndexOrThrow(queryResult, "other_details");
            int indexOfUsageCount = CursorUtil.getColumnIndexOrThrow(queryResult, "usage_count");
            int indexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(queryResult, "created_at");
            int indexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(queryResult, "modified_at");
            // Sized to the row count; an empty result gives an empty list, never null.
            ArrayList<OrganizationEntity> result = new ArrayList<>(queryResult.getCount());
            while (queryResult.moveToNext()) {
                // Only id keeps null, while null usage_count, created_at and modified_at come back
                // as zero.
                Long id = queryResult.isNull(indexOfId) ? null : Long.valueOf(queryResult.getLong(indexOfId));
                String uuid = queryResult.getString(indexOfUuid);
                String organizationName = queryResult.getString(indexOfOrganizationName);
                String ownerName = queryResult.getString(indexOfOwnerName);
                String address = queryResult.getString(indexOfAddress);
                String phoneNumber = queryResult.getString(indexOfPhoneNumber);
                String email = queryResult.getString(indexOfEmail);
                String website = queryResult.getString(indexOfWebsite);
                String signatureFileName = queryResult.getString(indexOfSignatureFileName);
                String logoFileName = queryResult.getString(indexOfLogoFileName);
                String otherDetails = queryResult.getString(indexOfOtherDetails);
                int usageCount = queryResult.getInt(indexOfUsageCount);
                long createdAt = queryResult.getLong(indexOfCreatedAt);
                long modifiedAt = queryResult.getLong(indexOfModifiedAt);
                result.add(new OrganizationEntity(id, uuid, organizationName, ownerName, address, phoneNumber, email, website, signatureFileName, logoFileName, otherDetails, usageCount, createdAt, modifiedAt));
            }
            return result;
        } finally {
            // The cursor is closed even when mapping a row throws.
            queryResult.close();
        }
    }
}

/*
 * Maps the Speaker model onto a Realm table named class_Speaker. Each instance wraps one table row
 * through a ProxyState, and every getter and setter reads or writes that row through the column
 * positions held in a SpeakerColumnInfo. Static helpers cover the rest of the row life cycle:
 * initTable creates the schema, validateTable checks an existing file and returns the column
 * positions, JSON readers and copy or insert methods turn plain data into rows, and
 * createDetachedCopy turns rows back into plain objects. Company and Event links go to
 * CompanyRealmProxy and EventRealmProxy, sharing one cache map so repeated or cyclic references
 * resolve to a single row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ixbetro.mblt.model.Company;
import com.ixbetro.mblt.model.Event;
import com.ixbetro.mblt.model.Speaker;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of Speaker whose accessors go to a stored row instead of Java fields. A plain Speaker
 * keeps its own fields, while this class holds only the column table, the proxy state and a cached
 * event list. Equality, hashing and toString are likewise computed from the row and its Realm
 * rather than from field values.
 */
public class SpeakerRealmProxy extends Speaker
    implements RealmObjectProxy, SpeakerRealmProxyInterface {

    /**
     * Holds the resolved column position of each of the 13 persisted Speaker fields for one table.
     * validateTable builds one from the table it has just checked, and the constructor casts a
     * ColumnInfo back to this type, so one instance is shared by all proxies of that table.
     */
    static final class SpeakerColumnInfo extends ColumnInfo {

        /**
         * These positions are looked up by column name once and then passed to every row read and
         * write, so code that touches a field must use the index for that field, not its order in
         * FIELD_NAMES.
         */
        public final long mIdIndex;
        public final long mNameIndex;
        public final long mPhotoIndex;
        public final long mBioIndex;
        public final long mPositionIndex;
        public final long mCompanyIndex;
        public final long mVkontakteIndex;
        public final long mFacebookIndex;
        public final long mTwitterIndex;
        public final long mGithubIndex;
        public final long mLinkedInIndex;
        public final long mWebsiteIndex;
        public final long mEventsIndex;

        /**
         * Resolves each field name in the given table, one call per field, in the same order as
         * FIELD_NAMES and initTable. The path and class name go along with every lookup, so
         * anything the lookup reports about a failure can name both the file and the model.
         */
        SpeakerColumnInfo(String path, Table table) {
            // Sized for the 13 fields stored below, so the map is created at the capacity it needs
            // for all of them.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(13);

            // Each position is stored twice: in a final field for direct use by the accessors, and
            // in the name map for lookups by field name.
            this.mIdIndex = getValidColumnIndex(path, table, "Speaker", "mId");
            indicesMap.put("mId", this.mIdIndex);

            this.mNameIndex = getValidColumnIndex(path, table, "Speaker", "mName");
            indicesMap.put("mName", this.mNameIndex);

            this.mPhotoIndex = getValidColumnIndex(path, table, "Speaker", "mPhoto");
            indicesMap.put("mPhoto", this.mPhotoIndex);

            this.mBioIndex = getValidColumnIndex(path, table, "Speaker", "mBio");
            indicesMap.put("mBio", this.mBioIndex);

            this.mPositionIndex = getValidColumnIndex(path, table, "Speaker", "mPosition");
            indicesMap.put("mPosition", this.mPositionIndex);

            this.mCompanyIndex = getValidColumnIndex(path, table, "Speaker", "mCompany");
            indicesMap.put("mCompany", this.mCompanyIndex);

            this.mVkontakteIndex = getValidColumnIndex(path, table, "Speaker", "mVkontakte");
            indicesMap.put("mVkontakte", this.mVkontakteIndex);

            this.mFacebookIndex = getValidColumnIndex(path, table, "Speaker", "mFacebook");
            indicesMap.put("mFacebook", this.mFacebookIndex);

            this.mTwitterIndex = getValidColumnIndex(path, table, "Speaker", "mTwitter");
            indicesMap.put("mTwitter", this.mTwitterIndex);

            this.mGithubIndex = getValidColumnIndex(path, table, "Speaker", "mGithub");
            indicesMap.put("mGithub", this.mGithubIndex);

            this.mLinkedInIndex = getValidColumnIndex(path, table, "Speaker", "mLinkedIn");
            indicesMap.put("mLinkedIn", this.mLinkedInIndex);

            this.mWebsiteIndex = getValidColumnIndex(path, table, "Speaker", "mWebsite");
            indicesMap.put("mWebsite", this.mWebsiteIndex);

            this.mEventsIndex = getValidColumnIndex(path, table, "Speaker", "mEvents");
            indicesMap.put("mEvents", this.mEventsIndex);

            // Hands the name-to-position map to the ColumnInfo base class, so code that works from
            // field names sees the same positions as the typed fields above.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Names of all persisted Speaker fields, in the same order as the columns that initTable adds.
     * getFieldNames returns this list itself.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // The list is filled in a static block and then wrapped, so it is complete before any
        // caller can read FIELD_NAMES.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("mId");
        fieldNames.add("mName");
        fieldNames.add("mPhoto");
        fieldNames.add("mBio");
        fieldNames.add("mPosition");
        fieldNames.add("mCompany");
        fieldNames.add("mVkontakte");
        fieldNames.add("mFacebook");
        fieldNames.add("mTwitter");
        fieldNames.add("mGithub");
        fieldNames.add("mLinkedIn");
        fieldNames.add("mWebsite");
        fieldNames.add("mEvents");
        // Wrapping the list as unmodifiable lets getFieldNames hand out the one shared instance
        // without callers being able to change the schema names.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column positions for this proxy's table; the constructor casts the ColumnInfo it receives,
     * so it must be passed a SpeakerColumnInfo.
     */
    private final SpeakerColumnInfo columnInfo;
    /**
     * Holds the Realm and the row this proxy reads and writes. Both are set on it after
     * construction, as createOrUpdateUsingJsonObject and copyOrUpdate do with setRealm$realm and
     * then setRow$realm.
     */
    private final ProxyState proxyState;
    /**
     * Lazily built wrapper around the row's event link list. It stays null until realmGet$mEvents
     * first runs, and from then on that call returns the same instance.
     */
    private RealmList<Event> mEventsRealmList;

    /**
     * Builds a proxy that is not yet bound to a row. Callers must set the Realm and row on
     * proxyState before any getter or setter runs, because every accessor goes through both.
     */
    SpeakerRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (SpeakerColumnInfo) columnInfo;
        // The ProxyState records Speaker.class and this proxy; the Realm and row it later holds
        // are what all accessors, equals and hashCode read.
        this.proxyState = new ProxyState(Speaker.class, this);
    }

    /**
     * Reads the primary key column. No null branch is needed because initTable creates mId as a
     * non-nullable integer column.
     */
    @SuppressWarnings("cast")
    @Override
    public long realmGet$mId() {
        // The Realm check runs before the row is touched, so a Realm instance that fails its
        // validity check throws here rather than reading through the row. Every accessor in this
        // class starts with the same check.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.mIdIndex);
    }

    /**
     * Writes the primary key column directly. Because the value is a primitive long, there is no
     * null path as there is for the string setters.
     */
    @Override
    public void realmSet$mId(long value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.mIdIndex, value);
    }

    /**
     * Returns whatever the row holds in the mName column, including null, since that column is
     * created as nullable.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$mName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mNameIndex);
    }

    /**
     * Nullable string setter. A null value becomes an explicit setNull on the column, and any
     * other value is written as a string. The mPhoto, mBio, mPosition and social-link setters
     * below follow the same pattern.
     */
    @Override
    public void realmSet$mName(String value) {
        proxyState.getRealm$realm().checkIfValid();
        // The null case returns early because setString is only reached with a non-null value. For
        // example, realmSet$mName(null) on a row holding a name leaves that column null
        // afterwards.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mNameIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$mPhoto() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mPhotoIndex);
    }

    /**
     * Same null-or-string rule as realmSet$mName, applied to the mPhoto column.
     */
    @Override
    public void realmSet$mPhoto(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mPhotoIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mPhotoIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$mBio() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mBioIndex);
    }

    /**
     * Same null-or-string rule as realmSet$mName, applied to the mBio column.
     */
    @Override
    public void realmSet$mBio(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mBioIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mBioIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$mPosition() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mPositionIndex);
    }

    /**
     * Same null-or-string rule as realmSet$mName, applied to the mPosition column.
     */
    @Override
    public void realmSet$mPosition(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mPositionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mPositionIndex, value);
    }

    /**
     * Follows the single Company link stored in this row. A null link yields null, and a set link
     * is turned into a Company object by asking the same Realm for the target row.
     */
    @Override
    public Company realmGet$mCompany() {
        proxyState.getRealm$realm().checkIfValid();
        // The null-link check must come first: getLink is only read once the link is known to be
        // set.
        if (proxyState.getRow$realm().isNullLink(columnInfo.mCompanyIndex)) {
            return null;
        }
        // getLink gives the row index of the linked Company, and the Realm builds the Company
        // object for that row. Two calls can therefore return different Java objects that stand
        // for the same row.
        return (Company) proxyState.getRealm$realm().get(Company.class, proxyState.getRow$realm().getLink(columnInfo.mCompanyIndex));
    }

    /**
     * Stores a link to an existing Company row. Null clears the link. Any other value must be a
     * valid managed object from this very Realm instance, and only its row index is stored.
     */
    @Override
    public void realmSet$mCompany(Company value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.mCompanyIndex);
            return;
        }
        // A Company that is not managed, or no longer valid, has no row whose index could be
        // stored, so it is rejected with an exception instead of being silently copied.
        if (!RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // The Realm objects are compared by reference, so a Company managed by another Realm
        // instance is rejected even if it comes from the same file.
        if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Only the target's row index is written. Later changes to the Company row are seen
        // through this link, because no values are copied.
        proxyState.getRow$realm().setLink(columnInfo.mCompanyIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Same nullable-string read as realmGet$mName, for the mVkontakte column.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$mVkontakte() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mVkontakteIndex);
    }

    /**
     * Same null-or-string rule as realmSet$mName, for the mVkontakte column.
     */
    @Override
    public void realmSet$mVkontakte(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mVkontakteIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mVkontakteIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$mFacebook() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mFacebookIndex);
    }

    /**
     * Same null-or-string rule as realmSet$mName, for the mFacebook column.
     */
    @Override
    public void realmSet$mFacebook(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mFacebookIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mFacebookIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$mTwitter() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mTwitterIndex);
    }

    /**
     * Same null-or-string rule as realmSet$mName, for the mTwitter column.
     */
    @Override
    public void realmSet$mTwitter(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mTwitterIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mTwitterIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$mGithub() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mGithubIndex);
    }

    /**
     * Same null-or-string rule as realmSet$mName, for the mGithub column.
     */
    @Override
    public void realmSet$mGithub(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mGithubIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mGithubIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$mLinkedIn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mLinkedInIndex);
    }

    /**
     * Same null-or-string rule as realmSet$mName, for the mLinkedIn column.
     */
    @Override
    public void realmSet$mLinkedIn(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mLinkedInIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mLinkedInIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$mWebsite() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mWebsiteIndex);
    }

    /**
     * Same null-or-string rule as realmSet$mName, for the mWebsite column.
     */
    @Override
    public void realmSet$mWebsite(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mWebsiteIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mWebsiteIndex, value);
    }

    /**
     * Returns the row's Event link list as a RealmList. The result is never null, since a row's
     * list column is wrapped even when it holds no events, and it is built only once per proxy.
     */
    @Override
    public RealmList<Event> realmGet$mEvents() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (mEventsRealmList != null) {
            return mEventsRealmList;
        } else {
            // The LinkView is the live list stored in the row. The RealmList built from it reads
            // and writes that list, so adding to the returned list changes the row.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.mEventsIndex);
            mEventsRealmList = new RealmList<Event>(Event.class, linkView, proxyState.getRealm$realm());
            return mEventsRealmList;
        }
    }

    /**
     * Replaces the whole Event list of this row. The stored list is always cleared first, so
     * passing null leaves the row with an empty list rather than keeping the old events.
     */
    @Override
    public void realmSet$mEvents(RealmList<Event> value) {
        proxyState.getRealm$realm().checkIfValid();
        // Works on the row's LinkView directly rather than on the cached mEventsRealmList. The
        // cache wraps the same stored list, so it sees these changes.
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.mEventsIndex);
        // Clearing happens before the elements are checked. If an element is rejected partway
        // through, the old events are already gone and only the elements before it have been
        // added.
        links.clear();
        if (value == null) {
            return;
        }
        // The cast lets each element be checked as a RealmModel and then as a RealmObjectProxy,
        // which is how its row index is reached.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            // Every element must be managed and valid, because only an existing row index can be
            // stored in the list.
            if (!(RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Reference comparison again, so each event must come from this exact Realm instance,
            // just as in realmSet$mCompany.
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Only the row index is appended. Duplicates are kept as given, so the same Event
            // passed twice appears twice in the list.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Creates the class_Speaker table with its 13 columns if it does not exist yet, and otherwise
     * returns the existing table unchanged. The column order here matches FIELD_NAMES and what
     * validateTable expects.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // Only a missing table gets columns added, so running this again on an existing file does
        // not add duplicate columns.
        if (!transaction.hasTable("class_Speaker")) {
            Table table = transaction.getTable("class_Speaker");
            // mId is the only column created as non-nullable; every string column below passes
            // true and so accepts null.
            table.addColumn(RealmFieldType.INTEGER, "mId", false);
            table.addColumn(RealmFieldType.STRING, "mName", true);
            table.addColumn(RealmFieldType.STRING, "mPhoto", true);
            table.addColumn(RealmFieldType.STRING, "mBio", true);
            table.addColumn(RealmFieldType.STRING, "mPosition", true);
            // A link column needs its target table to exist, so Company's table is created first
            // when it is missing. Company's own setup may in turn create further tables.
            if (!transaction.hasTable("class_Company")) {
                CompanyRealmProxy.initTable(transaction);
            }
            // OBJECT makes a single-link column pointing at class_Company rows; realmGet$mCompany
            // and realmSet$mCompany use it.
            table.addColumnLink(RealmFieldType.OBJECT, "mCompany", transaction.getTable("class_Company"));
            table.addColumn(RealmFieldType.STRING, "mVkontakte", true);
            table.addColumn(RealmFieldType.STRING, "mFacebook", true);
            table.addColumn(RealmFieldType.STRING, "mTwitter", true);
            table.addColumn(RealmFieldType.STRING, "mGithub", true);
            table.addColumn(RealmFieldType.STRING, "mLinkedIn", true);
            table.addColumn(RealmFieldType.STRING, "mWebsite", true);
            // The Event table is created before the LIST column for the same reason as Company:
            // the link target must exist when the column is added.
            if (!transaction.hasTable("class_Event")) {
                EventRealmProxy.initTable(transaction);
            }
            // LIST makes an ordered, many-link column to class_Event rows; the accessors reach it
            // through getLinkList.
            table.addColumnLink(RealmFieldType.LIST, "mEvents", transaction.getTable("class_Event"));
            // mId gets a search index and is made the primary key. copyOrUpdate, insert and the
            // JSON update path all find rows by this column, and validateTable requires both
            // settings.
            table.addSearchIndex(table.getColumnIndex("mId"));
            table.setPrimaryKey("mId");
            return table;
        }
        // The table already exists, so no schema check is done here; that is left to
        // validateTable.
        return transaction.getTable("class_Speaker");
    }

    /**
     * Checks that an existing class_Speaker table matches this model and returns its column
     * positions. Each mismatch throws RealmMigrationNeededException with the Realm path, except a
     * null primary key value, which throws IllegalStateException. The checks stop at the first
     * failure.
     */
    public static SpeakerColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Speaker")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The 'Speaker' class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_Speaker");
        // The column count must be exactly 13. Any extra or missing column fails here before any
        // per-field check runs.
        if (table.getColumnCount() != 13) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 13 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Collects each column's name and type, so the checks below can look fields up by name
        // whatever order the columns are in.
        for (long i = 0; i < 13; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }
        // Column positions are resolved before the per-field checks, because the nullability and
        // link-target checks below need them.
        final SpeakerColumnInfo columnInfo = new SpeakerColumnInfo(transaction.getPath(), table);
        if (!columnTypes.containsKey("mId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'mId' in existing Realm file.");
        }
        // A nullable mId column is only rejected when it actually holds a null. findFirstNull
        // returns -1 when it finds none.
        if (table.isColumnNullable(columnInfo.mIdIndex) && table.findFirstNull(columnInfo.mIdIndex) != -1L) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'mId'. Either maintain the same type for primary key field 'mId', or remove the object with null value before migration.");
        }
        // The table's primary key must be the mId column itself, matching what initTable sets.
        if (table.getPrimaryKey() != table.getColumnIndex("mId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'mId' in existing Realm file. Add @PrimaryKey.");
        }
        // A missing search index on mId also counts as a mismatch, because initTable always adds
        // one.
        if (!table.hasSearchIndex(table.getColumnIndex("mId"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'mId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("mName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'mName' in existing Realm file.");
        }
        // Each string field's column must be nullable, matching the true flag that initTable
        // passes. A non-nullable existing column fails this check. The same three checks (present,
        // STRING, nullable) repeat for each string field below.
        if (!table.isColumnNullable(columnInfo.mNameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'mName' is required. Either set @Required to field 'mName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("mPhoto")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mPhoto' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mPhoto") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'mPhoto' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.mPhotoIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'mPhoto' is required. Either set @Required to field 'mPhoto' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("mBio")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mBio' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mBio") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'mBio' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.mBioIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'mBio' is required. Either set @Required to field 'mBio' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("mPosition")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mPosition' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mPosition") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'mPosition' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.mPositionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'mPosition' is required. Either set @Required to field 'mPosition' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("mCompany")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mCompany' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // For the Company link, the column must be a single OBJECT link, the target table must
        // exist, and the link must point to a table with the same schema as class_Company.
        if (columnTypes.get("mCompany") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Company' for field 'mCompany'");
        }
        if (!transaction.hasTable("class_Company")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_Company' for field 'mCompany'");
        }
        Table table_4 = transaction.getTable("class_Company");
        // The comparison is by schema, so a link column pointing at a different table with a
        // differing schema fails even though the column type is OBJECT.
        if (!table.getLinkTarget(columnInfo.mCompanyIndex).hasSameSchema(table_4)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'mCompany': '" + table.getLinkTarget(columnInfo.mCompanyIndex).getName() + "' expected - was '" + table_4.getName() + "'");
        }
        if (!columnTypes.containsKey("mVkontakte")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mVkontakte' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mVkontakte") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'mVkontakte' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.mVkontakteIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'mVkontakte' is required. Either set @Required to field 'mVkontakte' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("mFacebook")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mFacebook' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mFacebook") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'mFacebook' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.mFacebookIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'mFacebook' is required. Either set @Required to field 'mFacebook' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("mTwitter")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mTwitter' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mTwitter") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'mTwitter' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.mTwitterIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'mTwitter' is required. Either set @Required to field 'mTwitter' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("mGithub")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mGithub' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mGithub") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'mGithub' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.mGithubIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'mGithub' is required. Either set @Required to field 'mGithub' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("mLinkedIn")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mLinkedIn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mLinkedIn") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'mLinkedIn' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.mLinkedInIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'mLinkedIn' is required. Either set @Required to field 'mLinkedIn' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("mWebsite")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mWebsite' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mWebsite") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'mWebsite' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.mWebsiteIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'mWebsite' is required. Either set @Required to field 'mWebsite' or migrate using RealmObjectSchema.setNullable().");
        }
        // The mEvents column must be a LIST link whose target has the same schema as class_Event.
        // Its messages, unlike the string fields, do not mention the Realm file.
        if (!columnTypes.containsKey("mEvents")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mEvents'");
        }
        if (columnTypes.get("mEvents") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Event' for field 'mEvents'");
        }
        if (!transaction.hasTable("class_Event")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_Event' for field 'mEvents'");
        }
        Table table_5 = transaction.getTable("class_Event");
        if (!table.getLinkTarget(columnInfo.mEventsIndex).hasSameSchema(table_5)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'mEvents': '" + table.getLinkTarget(columnInfo.mEventsIndex).getName() + "' expected - was '" + table_5.getName() + "'");
        }
        // Reaching here means all 13 fields passed, so the returned positions can be used by every
        // proxy of this table.
        return columnInfo;
    }

    /**
     * The table name is fixed; initTable and validateTable use the same literal.
     */
    public static String getTableName() {
        return "class_Speaker";
    }

    /**
     * Returns the shared unmodifiable list, in column order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or updates a managed Speaker from a JSONObject. With update true, an existing row
     * whose mId matches the JSON value is reused. Otherwise a new object is created. Afterwards
     * only keys present in the JSON are written: for example, {"mId": 7, "mName": null} with row 7
     * present sets mName to null and leaves every other column as it was.
     */
    @SuppressWarnings("cast")
    public static Speaker createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        SpeakerRealmProxy obj = null;
        // The update lookup needs a non-null mId in the JSON. Without one, rowIndex stays -1 and a
        // new object is created below.
        if (update) {
            Table table = realm.getTable(Speaker.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1L;
            if (!json.isNull("mId")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("mId"));
            }
            // A found row is wrapped in a fresh proxy by setting its Realm and then its row, the
            // same binding order that copyOrUpdate uses.
            if (rowIndex != -1L) {
                obj = new SpeakerRealmProxy(realm.schema.getColumnInfo(Speaker.class));
                obj.realmGet$proxyState().setRealm$realm(realm);
                obj.realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        // Reached when update is false or no matching row exists. If the JSON has mId, its value
        // becomes the new object's primary key; with no mId key, createObject is called without a
        // key value.
        if (obj == null) {
            if (json.has("mId")) {
                // An explicit JSON null for mId is passed on as a null primary key here, but the
                // mId check just below rejects it with an exception.
                if (json.isNull("mId")) {
                    obj = (SpeakerRealmProxy) realm.createObject(Speaker.class, null);
                } else {
                    obj = (SpeakerRealmProxy) realm.createObject(Speaker.class, json.getLong("mId"));
                }
            } else {
                obj = (SpeakerRealmProxy) realm.createObject(Speaker.class);
            }
        }
        // mId is non-nullable, so a JSON null is refused here. A number is written again even
        // though it was already used to find or create the row.
        if (json.has("mId")) {
            if (json.isNull("mId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mId' to null.");
            } else {
                // getLong returns a primitive, which is boxed into a Long here and unboxed again
                // by realmSet$mId.
                Long result = (Long) json.getLong("mId");
                ((SpeakerRealmProxyInterface) obj).realmSet$mId(result);
            }
        }
        // Each string field follows one rule: an absent key is skipped, a JSON null clears the
        // column, and any other value is read with getString. The same block repeats for every
        // string field below.
        if (json.has("mName")) {
            if (json.isNull("mName")) {
                ((SpeakerRealmProxyInterface) obj).realmSet$mName(null);
            } else {
                String result = (String) json.getString("mName");
                ((SpeakerRealmProxyInterface) obj).realmSet$mName(result);
            }
        }
        if (json.has("mPhoto")) {
            if (json.isNull("mPhoto")) {
                ((SpeakerRealmProxyInterface) obj).realmSet$mPhoto(null);
            } else {
                String result = (String) json.getString("mPhoto");
                ((SpeakerRealmProxyInterface) obj).realmSet$mPhoto(result);
            }
        }
        if (json.has("mBio")) {
            if (json.isNull("mBio")) {
                ((SpeakerRealmProxyInterface) obj).realmSet$mBio(null);
            } else {
                String result = (String) json.getString("mBio");
                ((SpeakerRealmProxyInterface) obj).realmSet$mBio(result);
            }
        }
        if (json.has("mPosition")) {
            if (json.isNull("mPosition")) {
                ((SpeakerRealmProxyInterface) obj).realmSet$mPosition(null);
            } else {
                String result = (String) json.getString("mPosition");
                ((SpeakerRealmProxyInterface) obj).realmSet$mPosition(result);
            }
        }
        // A nested Company object is built or updated by CompanyRealmProxy with the same update
        // flag, and the result is then linked. A JSON null clears the link instead.
        if (json.has("mCompany")) {
            if (json.isNull("mCompany")) {
                ((SpeakerRealmProxyInterface) obj).realmSet$mCompany(null);
            } else {
                // realmSet$mCompany accepts only managed objects from this Realm, so the Company
                // must be created through this same Realm first, as it is here.
                Company result = (Company) CompanyRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("mCompany"), update);
                ((SpeakerRealmProxyInterface) obj).realmSet$mCompany(result);
            }
        }
        if (json.has("mVkontakte")) {
            if (json.isNull("mVkontakte")) {
                ((SpeakerRealmProxyInterface) obj).realmSet$mVkontakte(null);
            } else {
                String result = (String) json.getString("mVkontakte");
                ((SpeakerRealmProxyInterface) obj).realmSet$mVkontakte(result);
            }
        }
        if (json.has("mFacebook")) {
            if (json.isNull("mFacebook")) {
                ((SpeakerRealmProxyInterface) obj).realmSet$mFacebook(null);
            } else {
                String result = (String) json.getString("mFacebook");
                ((SpeakerRealmProxyInterface) obj).realmSet$mFacebook(result);
            }
        }
        if (json.has("mTwitter")) {
            if (json.isNull("mTwitter")) {
                ((SpeakerRealmProxyInterface) obj).realmSet$mTwitter(null);
            } else {
                String result = (String) json.getString("mTwitter");
                ((SpeakerRealmProxyInterface) obj).realmSet$mTwitter(result);
            }
        }
        if (json.has("mGithub")) {
            if (json.isNull("mGithub")) {
                ((SpeakerRealmProxyInterface) obj).realmSet$mGithub(null);
            } else {
                String result = (String) json.getString("mGithub");
                ((SpeakerRealmProxyInterface) obj).realmSet$mGithub(result);
            }
        }
        if (json.has("mLinkedIn")) {
            if (json.isNull("mLinkedIn")) {
                ((SpeakerRealmProxyInterface) obj).realmSet$mLinkedIn(null);
            } else {
                String result = (String) json.getString("mLinkedIn");
                ((SpeakerRealmProxyInterface) obj).realmSet$mLinkedIn(result);
            }
        }
        if (json.has("mWebsite")) {
            if (json.isNull("mWebsite")) {
                ((SpeakerRealmProxyInterface) obj).realmSet$mWebsite(null);
            } else {
                String result = (String) json.getString("mWebsite");
                ((SpeakerRealmProxyInterface) obj).realmSet$mWebsite(result);
            }
        }
        // A JSON null empties the list through realmSet$mEvents. An array replaces the current
        // list: it is cleared and then each element is appended in array order.
        if (json.has("mEvents")) {
            if (json.isNull("mEvents")) {
                ((SpeakerRealmProxyInterface) obj).realmSet$mEvents(null);
            } else {
                ((SpeakerRealmProxyInterface) obj).realmGet$mEvents().clear();
                // getJSONArray throws JSONException if mEvents holds something other than an array
                // or null.
                JSONArray array = json.getJSONArray("mEvents");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element must itself be a JSON object. It is created or updated
                    // through EventRealmProxy with the same update flag before being appended.
                    Event item = EventRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((SpeakerRealmProxyInterface) obj).realmGet$mEvents().add(item);
                }
            }
        }
        // The returned object is managed by the given Realm; plain JSON values never reach an
        // unmanaged Speaker.
        return obj;
    }

    /**
     * Reads one Speaker object from a streaming JsonReader into a newly created managed object.
     * The reader must be positioned at the start of the object and is left just past its end.
     * Fields are written in the order they appear in the stream, and unknown names are skipped.
     */
    public static Speaker createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row is created before any field is read, so mId is only set later, when its key
        // appears in the stream.
        Speaker obj = realm.createObject(Speaker.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("mId")) {
                // A null mId is consumed first with skipValue and then rejected, since the column
                // cannot hold null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mId' to null.");
                } else {
                    ((SpeakerRealmProxyInterface) obj).realmSet$mId((long) reader.nextLong());
                }
            } else if (name.equals("mName")) {
                // For nullable fields, the null token is consumed with skipValue before the column
                // is cleared; without that, the next nextName call would land on the null and the
                // read would fall out of step.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SpeakerRealmProxyInterface) obj).realmSet$mName(null);
                } else {
                    ((SpeakerRealmProxyInterface) obj).realmSet$mName((String) reader.nextString());
                }
            } else if (name.equals("mPhoto")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SpeakerRealmProxyInterface) obj).realmSet$mPhoto(null);
                } else {
                    ((SpeakerRealmProxyInterface) obj).realmSet$mPhoto((String) reader.nextString());
                }
            } else if (name.equals("mBio")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SpeakerRealmProxyInterface) obj).realmSet$mBio(null);
                } else {
                    ((SpeakerRealmProxyInterface) obj).realmSet$mBio((String) reader.nextString());
                }
            } else if (name.equals("mPosition")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SpeakerRealmProxyInterface) obj).realmSet$mPosition(null);
                } else {
                    ((SpeakerRealmProxyInterface) obj).realmSet$mPosition((String) reader.nextString());
                }
            } else if (name.equals("mCompany")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SpeakerRealmProxyInterface) obj).realmSet$mCompany(null);
                } else {
                    // CompanyRealmProxy reads the whole nested object from the same reader, so
                    // after this call the reader is at the next name of the Speaker object.
                    Company item = CompanyRealmProxy.createUsingJsonStream(realm, reader);
                    ((SpeakerRealmProxyInterface) obj).realmSet$mCompany(item);
                }
            } else if (name.equals("mVkontakte")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SpeakerRealmProxyInterface) obj).realmSet$mVkontakte(null);
                } else {
                    ((SpeakerRealmProxyInterface) obj).realmSet$mVkontakte((String) reader.nextString());
                }
            } else if (name.equals("mFacebook")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SpeakerRealmProxyInterface) obj).realmSet$mFacebook(null);
                } else {
                    ((SpeakerRealmProxyInterface) obj).realmSet$mFacebook((String) reader.nextString());
                }
            } else if (name.equals("mTwitter")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SpeakerRealmProxyInterface) obj).realmSet$mTwitter(null);
                } else {
                    ((SpeakerRealmProxyInterface) obj).realmSet$mTwitter((String) reader.nextString());
                }
            } else if (name.equals("mGithub")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SpeakerRealmProxyInterface) obj).realmSet$mGithub(null);
                } else {
                    ((SpeakerRealmProxyInterface) obj).realmSet$mGithub((String) reader.nextString());
                }
            } else if (name.equals("mLinkedIn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SpeakerRealmProxyInterface) obj).realmSet$mLinkedIn(null);
                } else {
                    ((SpeakerRealmProxyInterface) obj).realmSet$mLinkedIn((String) reader.nextString());
                }
            } else if (name.equals("mWebsite")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SpeakerRealmProxyInterface) obj).realmSet$mWebsite(null);
                } else {
                    ((SpeakerRealmProxyInterface) obj).realmSet$mWebsite((String) reader.nextString());
                }
            } else if (name.equals("mEvents")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SpeakerRealmProxyInterface) obj).realmSet$mEvents(null);
                } else {
                // The events array is read element by element. Each Event read consumes one
                // complete object, and endArray must then close the array before the next name is
                // read.
                reader.beginArray();
                while (reader.hasNext()) {
                    Event item = EventRealmProxy.createUsingJsonStream(realm, reader);
                    ((SpeakerRealmProxyInterface) obj).realmGet$mEvents().add(item);
                }
                reader.endArray();
                }
            } else {
                // skipValue consumes the whole value of an unknown name, including nested objects
                // or arrays, so unknown keys do not break the read.
                reader.skipValue();
            }
        }
        // endObject closes the Speaker object, leaving the reader ready for whatever follows it in
        // the stream.
        reader.endObject();
        return obj;
    }

    /**
     * Brings a Speaker into this Realm and returns its managed form. Objects already managed in
     * this file are returned as they are, and objects already handled in this call tree come from
     * the cache. With update true, an existing row with the same mId is overwritten via update;
     * otherwise copy creates a new row.
     */
    public static Speaker copyOrUpdate(Realm realm, Speaker object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Only objects bound to a Realm are checked. A managed object from a Realm on another
        // thread is refused, because its data cannot be read from here.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Realm files are compared by path, so an object managed by any Realm instance for the
        // same file is returned without copying.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // The cache maps source objects to their managed results, so a Speaker reached twice in
        // one copy, for example through an Event that links back, resolves to the same row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Speaker) cachedRealmObject;
        }
        SpeakerRealmProxy realmObject = null;
        // canUpdate starts as the caller's flag and drops to false when no row with this mId
        // exists. In that case the object is copied, while update is still passed on to the linked
        // objects.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Speaker.class);
            long pkColumnIndex = table.getPrimaryKey();
            // The lookup uses the primary key column index that the table itself reports.
            // findFirstLong returns -1 when no row has this mId.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((SpeakerRealmProxyInterface)object).realmGet$mId());
            if (rowIndex != -1L) {
                realmObject = new SpeakerRealmProxy(realm.schema.getColumnInfo(Speaker.class));
                realmObject.realmGet$proxyState().setRealm$realm(realm);
                realmObject.realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                // The existing row goes into the cache before update runs, so any linked object
                // that refers back to this Speaker during the update finds this proxy instead of
                // starting a second update.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                canUpdate = false;
            }
        }

        // For example, with update true and mId 5 already stored, update overwrites row 5. With
        // update false, copy creates a new row for mId 5.
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row for a Speaker that has no managed counterpart yet and copies every field
     * into it. Linked Company and Event objects are resolved through the cache or through their
     * own copyOrUpdate with the same update flag.
     */
    public static Speaker copy(Realm realm, Speaker newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A cache hit means this source object was already copied earlier in the same call tree,
        // so the existing managed object is returned.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Speaker) cachedRealmObject;
        } else {
            // The row is created with the source's mId as primary key; the field copy below writes
            // mId once more.
            Speaker realmObject = realm.createObject(Speaker.class, ((SpeakerRealmProxyInterface)newObject).realmGet$mId());
            // Caching the new object before copying links lets a cycle, such as an Event whose
            // links lead back here, end at this object instead of recursing forever.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((SpeakerRealmProxyInterface) realmObject).realmSet$mId(((SpeakerRealmProxyInterface) newObject).realmGet$mId());
            ((SpeakerRealmProxyInterface) realmObject).realmSet$mName(((SpeakerRealmProxyInterface) newObject).realmGet$mName());
            ((SpeakerRealmProxyInterface) realmObject).realmSet$mPhoto(((SpeakerRealmProxyInterface) newObject).realmGet$mPhoto());
            ((SpeakerRealmProxyInterface) realmObject).realmSet$mBio(((SpeakerRealmProxyInterface) newObject).realmGet$mBio());
            ((SpeakerRealmProxyInterface) realmObject).realmSet$mPosition(((SpeakerRealmProxyInterface) newObject).realmGet$mPosition());

            // A source Company already copied in this call tree comes from the cache. Otherwise it
            // goes through CompanyRealmProxy.copyOrUpdate, which can itself return an existing
            // managed row. Null clears the link.
            Company mCompanyObj = ((SpeakerRealmProxyInterface) newObject).realmGet$mCompany();
            if (mCompanyObj != null) {
                // The cache holds RealmObjectProxy values; a hit for a Company key is cast back to
                // Company.
                Company cachemCompany = (Company) cache.get(mCompanyObj);
                if (cachemCompany != null) {
                    ((SpeakerRealmProxyInterface) realmObject).realmSet$mCompany(cachemCompany);
                } else {
                    ((SpeakerRealmProxyInterface) realmObject).realmSet$mCompany(CompanyRealmProxy.copyOrUpdate(realm, mCompanyObj, update, cache));
                }
            } else {
                ((SpeakerRealmProxyInterface) realmObject).realmSet$mCompany(null);
            }
            ((SpeakerRealmProxyInterface) realmObject).realmSet$mVkontakte(((SpeakerRealmProxyInterface) newObject).realmGet$mVkontakte());
            ((SpeakerRealmProxyInterface) realmObject).realmSet$mFacebook(((SpeakerRealmProxyInterface) newObject).realmGet$mFacebook());
            ((SpeakerRealmProxyInterface) realmObject).realmSet$mTwitter(((SpeakerRealmProxyInterface) newObject).realmGet$mTwitter());
            ((SpeakerRealmProxyInterface) realmObject).realmSet$mGithub(((SpeakerRealmProxyInterface) newObject).realmGet$mGithub());
            ((SpeakerRealmProxyInterface) realmObject).realmSet$mLinkedIn(((SpeakerRealmProxyInterface) newObject).realmGet$mLinkedIn());
            ((SpeakerRealmProxyInterface) realmObject).realmSet$mWebsite(((SpeakerRealmProxyInterface) newObject).realmGet$mWebsite());

            // A null source list leaves the new row's list empty. Otherwise each event is appended
            // in order, so the managed list has the same length and order as the source.
            RealmList<Event> mEventsList = ((SpeakerRealmProxyInterface) newObject).realmGet$mEvents();
            if (mEventsList != null) {
                // The new row's list is obtained through the accessor, so appends below go
                // straight into the stored link list.
                RealmList<Event> mEventsRealmList = ((SpeakerRealmProxyInterface) realmObject).realmGet$mEvents();
                for (int i = 0; i < mEventsList.size(); i++) {
                    Event mEventsItem = mEventsList.get(i);
                    Event cacheeEvents = (Event) cache.get(mEventsItem);
                    if (cacheeEvents != null) {
                        mEventsRealmList.add(cacheeEvents);
                    } else {
                        // Events not yet in the cache are copied or updated by EventRealmProxy
                        // with the same update flag. Duplicate entries in the source stay
                        // duplicates here.
                        mEventsRealmList.add(EventRealmProxy.copyOrUpdate(realm, mEventsList.get(i), update, cache));
                    }
                }
            }

            // The result is the managed object built by createObject, not the source instance.
            return realmObject;
        }
    }

    /**
     * Writes one Speaker into the table through the static native calls and returns its row index.
     * A row that already has this mId causes a duplicate primary key exception instead of an
     * overwrite. The cache maps each written object to its row index, so linked objects that
     * repeat are written only once.
     */
    public static long insert(Realm realm, Speaker object, Map<RealmModel,Long> cache) {
        // An object already managed in this file already has a row, so only its index is returned
        // and nothing is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Speaker.class);
        long tableNativePtr = table.getNativeTablePointer();
        SpeakerColumnInfo columnInfo = (SpeakerColumnInfo) realm.schema.getColumnInfo(Speaker.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        // mId is boxed into an Object here so that it can be handed to
        // throwDuplicatePrimaryKeyException as it is.
        Object primaryKeyValue = ((SpeakerRealmProxyInterface)object).realmGet$mId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((SpeakerRealmProxyInterface)object).realmGet$mId());
        }
        // -1 means no row has this mId yet, so one empty row is appended and its key set. Any
        // other index means the key is taken.
        if (rowIndex == -1L) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
            if (primaryKeyValue != null) {
                Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((SpeakerRealmProxyInterface)object).realmGet$mId());
            }
        } else {
            // Inserting a Speaker with mId 5 when a row with mId 5 exists throws here.
            // insertOrUpdate reuses that row instead.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before links are followed, so a linked object that points back
        // to this Speaker is linked to this row instead of being inserted again.
        cache.put(object, rowIndex);

        String mName = ((SpeakerRealmProxyInterface)object).realmGet$mName();
        // Null fields are skipped rather than written as null, since this row was just created;
        // insertOrUpdate writes nulls because its row may hold old values.
        if (mName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mNameIndex, rowIndex, mName);
        }

        String mPhoto = ((SpeakerRealmProxyInterface)object).realmGet$mPhoto();
        if (mPhoto != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mPhotoIndex, rowIndex, mPhoto);
        }

        String mBio = ((SpeakerRealmProxyInterface)object).realmGet$mBio();
        if (mBio != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mBioIndex, rowIndex, mBio);
        }

        String mPosition = ((SpeakerRealmProxyInterface)object).realmGet$mPosition();
        if (mPosition != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mPositionIndex, rowIndex, mPosition);
        }

        // A Company already written in this call tree reuses its cached row index; otherwise
        // CompanyRealmProxy.insert writes it and returns the new index, which is then stored as
        // the link.
        Company mCompanyObj = ((SpeakerRealmProxyInterface)object).realmGet$mCompany();
        if (mCompanyObj != null) {
            Long cachemCompany = cache.get(mCompanyObj);
            if (cachemCompany == null) {
                cachemCompany = CompanyRealmProxy.insert(realm, mCompanyObj, cache);
            }
            // Only a non-null Company sets the link; with null the new row's link is left as it
            // is.
            Table.nativeSetLink(tableNativePtr, columnInfo.mCompanyIndex, rowIndex, cachemCompany);
        }

        String mVkontakte = ((SpeakerRealmProxyInterface)object).realmGet$mVkontakte();
        if (mVkontakte != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mVkontakteIndex, rowIndex, mVkontakte);
        }

        String mFacebook = ((SpeakerRealmProxyInterface)object).realmGet$mFacebook();
        if (mFacebook != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mFacebookIndex, rowIndex, mFacebook);
        }

        String mTwitter = ((SpeakerRealmProxyInterface)object).realmGet$mTwitter();
        if (mTwitter != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mTwitterIndex, rowIndex, mTwitter);
        }

        String mGithub = ((SpeakerRealmProxyInterface)object).realmGet$mGithub();
        if (mGithub != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mGithubIndex, rowIndex, mGithub);
        }

        String mLinkedIn = ((SpeakerRealmProxyInterface)object).realmGet$mLinkedIn();
        if (mLinkedIn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mLinkedInIndex, rowIndex, mLinkedIn);
        }

        String mWebsite = ((SpeakerRealmProxyInterface)object).realmGet$mWebsite();
        if (mWebsite != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mWebsiteIndex, rowIndex, mWebsite);
        }

        RealmList<Event> mEventsList = ((SpeakerRealmProxyInterface)object).realmGet$mEvents();
        // The list column is only touched when the source list is non-null. The native link view
        // pointer is taken for this row, filled, and then closed.
        if (mEventsList != null) {
            // The native link view is opened once for the row and then reused for every append in
            // the loop below.
            long mEventsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.mEventsIndex, rowIndex);
            for (Event mEventsItem : mEventsList) {
                Long cacheEvents = cache.get(mEventsItem);
                if (cacheEvents == null) {
                    cacheEvents = EventRealmProxy.insert(realm, mEventsItem, cache);
                }
                // Each event's row index is appended in source order, and a repeated event adds
                // its index again.
                LinkView.nativeAdd(mEventsNativeLinkViewPtr, cacheEvents);
            }
            // The native link view is closed after the loop, so nothing should run between opening
            // it and this call that could leave it open.
            LinkView.nativeClose(mEventsNativeLinkViewPtr);
        }
        // The returned index is what a caller linking to this Speaker stores, as this method does
        // with CompanyRealmProxy.insert.
        return rowIndex;
    }

    /**
     * Inserts many Speakers with the same rules as the single-object insert, but looks up the
     * table, native pointer, column info and primary key column only once for the whole iterator.
     * Objects already present in the cache are skipped, so a Speaker reached earlier through a
     * link is not inserted twice.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Speaker.class);
        long tableNativePtr = table.getNativeTablePointer();
        SpeakerColumnInfo columnInfo = (SpeakerColumnInfo) realm.schema.getColumnInfo(Speaker.class);
        long pkColumnIndex = table.getPrimaryKey();
        // rowIndex and primaryKeyValue live outside the loop and are reassigned for each object
        // before use.
        long rowIndex = -1L;
        Object primaryKeyValue = null;
        while (objects.hasNext()) {
            RealmModel object = (RealmModel) objects.next();
            // An object already mapped in the cache was written earlier, possibly as a link
            // target, so the whole body is skipped for it.
            if(!cache.containsKey(object)) {
                // A managed object from this file is only recorded in the cache with its own row
                // index, so later links to it point at its existing row.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // The same primary-key rule as the single insert: a free mId gets a new row, a
                // taken one throws through throwDuplicatePrimaryKeyException.
                primaryKeyValue = ((SpeakerRealmProxyInterface)object).realmGet$mId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((SpeakerRealmProxyInterface)object).realmGet$mId());
                }
                if (rowIndex == -1L) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
                    if (primaryKeyValue != null) {
                        Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((SpeakerRealmProxyInterface)object).realmGet$mId());
                    }
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);

                String mName = ((SpeakerRealmProxyInterface)object).realmGet$mName();
                if (mName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mNameIndex, rowIndex, mName);
                }

                String mPhoto = ((SpeakerRealmProxyInterface)object).realmGet$mPhoto();
                if (mPhoto != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mPhotoIndex, rowIndex, mPhoto);
                }

                String mBio = ((SpeakerRealmProxyInterface)object).realmGet$mBio();
                if (mBio != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mBioIndex, rowIndex, mBio);
                }

                String mPosition = ((SpeakerRealmProxyInterface)object).realmGet$mPosition();
                if (mPosition != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mPositionIndex, rowIndex, mPosition);
                }

                Company mCompanyObj = ((SpeakerRealmProxyInterface)object).realmGet$mCompany();
                if (mCompanyObj != null) {
                    Long cachemCompany = cache.get(mCompanyObj);
                    if (cachemCompany == null) {
                        cachemCompany = CompanyRealmProxy.insert(realm, mCompanyObj, cache);
                    }
                    // The Company link is set through the Table object here, while the string
                    // fields use the static native calls with the table pointer.
                    table.setLink(columnInfo.mCompanyIndex, rowIndex, cachemCompany);
                }

                String mVkontakte = ((SpeakerRealmProxyInterface)object).realmGet$mVkontakte();
                if (mVkontakte != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mVkontakteIndex, rowIndex, mVkontakte);
                }

                String mFacebook = ((SpeakerRealmProxyInterface)object).realmGet$mFacebook();
                if (mFacebook != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mFacebookIndex, rowIndex, mFacebook);
                }

                String mTwitter = ((SpeakerRealmProxyInterface)object).realmGet$mTwitter();
                if (mTwitter != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mTwitterIndex, rowIndex, mTwitter);
                }

                String mGithub = ((SpeakerRealmProxyInterface)object).realmGet$mGithub();
                if (mGithub != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mGithubIndex, rowIndex, mGithub);
                }

                String mLinkedIn = ((SpeakerRealmProxyInterface)object).realmGet$mLinkedIn();
                if (mLinkedIn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mLinkedInIndex, rowIndex, mLinkedIn);
                }

                String mWebsite = ((SpeakerRealmProxyInterface)object).realmGet$mWebsite();
                if (mWebsite != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mWebsiteIndex, rowIndex, mWebsite);
                }

                RealmList<Event> mEventsList = ((SpeakerRealmProxyInterface)object).realmGet$mEvents();
                if (mEventsList != null) {
                    long mEventsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.mEventsIndex, rowIndex);
                    for (Event mEventsItem : mEventsList) {
                        Long cacheEvents = cache.get(mEventsItem);
                        if (cacheEvents == null) {
                            cacheEvents = EventRealmProxy.insert(realm, mEventsItem, cache);
                        }
                        LinkView.nativeAdd(mEventsNativeLinkViewPtr, cacheEvents);
                    }
                    // Each Speaker's link view is closed before the loop moves on to the next
                    // object.
                    LinkView.nativeClose(mEventsNativeLinkViewPtr);
                }
            }
        }
    }

    /**
     * Writes one Speaker like insert, but a row with the same mId is overwritten instead of
     * causing an exception. Every field is written, and null values explicitly clear their
     * columns, because a reused row may still hold older values. Linked objects go through their
     * own insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, Speaker object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Speaker.class);
        long tableNativePtr = table.getNativeTablePointer();
        SpeakerColumnInfo columnInfo = (SpeakerColumnInfo) realm.schema.getColumnInfo(Speaker.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        Object primaryKeyValue = ((SpeakerRealmProxyInterface)object).realmGet$mId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((SpeakerRealmProxyInterface)object).realmGet$mId());
        }
        // A found row keeps its index and its key; only a missing mId appends a new row. For
        // example, mId 5 with an existing row 3 holding 5 overwrites row 3.
        if (rowIndex == -1L) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
            if (primaryKeyValue != null) {
                Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((SpeakerRealmProxyInterface)object).realmGet$mId());
            }
        }
        // The object is cached before links are followed, for the same cycle reason as in insert.
        cache.put(object, rowIndex);

        String mName = ((SpeakerRealmProxyInterface)object).realmGet$mName();
        if (mName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mNameIndex, rowIndex, mName);
        } else {
            // Writing null here matters on a reused row: without it an old name would survive when
            // the new object has none.
            Table.nativeSetNull(tableNativePtr, columnInfo.mNameIndex, rowIndex);
        }

        String mPhoto = ((SpeakerRealmProxyInterface)object).realmGet$mPhoto();
        if (mPhoto != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mPhotoIndex, rowIndex, mPhoto);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mPhotoIndex, rowIndex);
        }

        String mBio = ((SpeakerRealmProxyInterface)object).realmGet$mBio();
        if (mBio != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mBioIndex, rowIndex, mBio);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mBioIndex, rowIndex);
        }

        String mPosition = ((SpeakerRealmProxyInterface)object).realmGet$mPosition();
        if (mPosition != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mPositionIndex, rowIndex, mPosition);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mPositionIndex, rowIndex);
        }

        Company mCompanyObj = ((SpeakerRealmProxyInterface)object).realmGet$mCompany();
        if (mCompanyObj != null) {
            Long cachemCompany = cache.get(mCompanyObj);
            if (cachemCompany == null) {
                cachemCompany = CompanyRealmProxy.insertOrUpdate(realm, mCompanyObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mCompanyIndex, rowIndex, cachemCompany);
        } else {
            // A null Company clears any existing link on a reused row instead of leaving the old
            // one.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.mCompanyIndex, rowIndex);
        }

        String mVkontakte = ((SpeakerRealmProxyInterface)object).realmGet$mVkontakte();
        if (mVkontakte != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mVkontakteIndex, rowIndex, mVkontakte);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mVkontakteIndex, rowIndex);
        }

        String mFacebook = ((SpeakerRealmProxyInterface)object).realmGet$mFacebook();
        if (mFacebook != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mFacebookIndex, rowIndex, mFacebook);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mFacebookIndex, rowIndex);
        }

        String mTwitter = ((SpeakerRealmProxyInterface)object).realmGet$mTwitter();
        if (mTwitter != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mTwitterIndex, rowIndex, mTwitter);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mTwitterIndex, rowIndex);
        }

        String mGithub = ((SpeakerRealmProxyInterface)object).realmGet$mGithub();
        if (mGithub != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mGithubIndex, rowIndex, mGithub);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mGithubIndex, rowIndex);
        }

        String mLinkedIn = ((SpeakerRealmProxyInterface)object).realmGet$mLinkedIn();
        if (mLinkedIn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mLinkedInIndex, rowIndex, mLinkedIn);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mLinkedInIndex, rowIndex);
        }

        String mWebsite = ((SpeakerRealmProxyInterface)object).realmGet$mWebsite();
        if (mWebsite != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mWebsiteIndex, rowIndex, mWebsite);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mWebsiteIndex, rowIndex);
        }

        // The row's link list is always opened and cleared, even when the source list is null, so
        // the result always matches the source: events are replaced, and a null list leaves the
        // row with none.
        long mEventsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.mEventsIndex, rowIndex);
        // Clearing before appending means the stored list ends with exactly the source's events in
        // order, with no leftovers from an earlier insert.
        LinkView.nativeClear(mEventsNativeLinkViewPtr);
        RealmList<Event> mEventsList = ((SpeakerRealmProxyInterface)object).realmGet$mEvents();
        if (mEventsList != null) {
            for (Event mEventsItem : mEventsList) {
                Long cacheEvents = cache.get(mEventsItem);
                if (cacheEvents == null) {
                    cacheEvents = EventRealmProxy.insertOrUpdate(realm, mEventsItem, cache);
                }
                LinkView.nativeAdd(mEventsNativeLinkViewPtr, cacheEvents);
            }
        }
        // Closed outside the null check, because the view is opened for every object whether or
        // not it has events.
        LinkView.nativeClose(mEventsNativeLinkViewPtr);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate that resolves the table, native pointer, column info and
     * primary key once. Objects already in the cache are skipped, and managed objects from this
     * file are only recorded with their row index. Other objects overwrite or append rows with the
     * same full-field rules as the single-object form.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Speaker.class);
        long tableNativePtr = table.getNativeTablePointer();
        SpeakerColumnInfo columnInfo = (SpeakerColumnInfo) realm.schema.getColumnInfo(Speaker.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        Object primaryKeyValue = null;
        while (objects.hasNext()) {
            RealmModel object = (RealmModel) objects.next();
            // The cache check lets an object that was written earlier as a link target keep its
            // row without being written a second time.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                primaryKeyValue = ((SpeakerRealmProxyInterface)object).realmGet$mId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((SpeakerRealmProxyInterface)object).realmGet$mId());
                }
                // No duplicate exception here: a row that matches the key is reused, and every
                // field below overwrites it.
                if (rowIndex == -1L) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
                    if (primaryKeyValue != null) {
                        Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((SpeakerRealmProxyInterface)object).realmGet$mId());
                    }
                }
                cache.put(object, rowIndex);

                String mName = ((SpeakerRealmProxyInterface)object).realmGet$mName();
                if (mName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mNameIndex, rowIndex, mName);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mNameIndex, rowIndex);
                }

                String mPhoto = ((SpeakerRealmProxyInterface)object).realmGet$mPhoto();
                if (mPhoto != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mPhotoIndex, rowIndex, mPhoto);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mPhotoIndex, rowIndex);
                }

                String mBio = ((SpeakerRealmProxyInterface)object).realmGet$mBio();
                if (mBio != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mBioIndex, rowIndex, mBio);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mBioIndex, rowIndex);
                }

                String mPosition = ((SpeakerRealmProxyInterface)object).realmGet$mPosition();
                if (mPosition != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mPositionIndex, rowIndex, mPosition);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mPositionIndex, rowIndex);
                }

                Company mCompanyObj = ((SpeakerRealmProxyInterface)object).realmGet$mCompany();
                if (mCompanyObj != null) {
                    Long cachemCompany = cache.get(mCompanyObj);
                    if (cachemCompany == null) {
                        cachemCompany = CompanyRealmProxy.insertOrUpdate(realm, mCompanyObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.mCompanyIndex, rowIndex, cachemCompany);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.mCompanyIndex, rowIndex);
                }

                String mVkontakte = ((SpeakerRealmProxyInterface)object).realmGet$mVkontakte();
                if (mVkontakte != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mVkontakteIndex, rowIndex, mVkontakte);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mVkontakteIndex, rowIndex);
                }

                String mFacebook = ((SpeakerRealmProxyInterface)object).realmGet$mFacebook();
                if (mFacebook != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mFacebookIndex, rowIndex, mFacebook);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mFacebookIndex, rowIndex);
                }

                String mTwitter = ((SpeakerRealmProxyInterface)object).realmGet$mTwitter();
                if (mTwitter != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mTwitterIndex, rowIndex, mTwitter);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mTwitterIndex, rowIndex);
                }

                String mGithub = ((SpeakerRealmProxyInterface)object).realmGet$mGithub();
                if (mGithub != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mGithubIndex, rowIndex, mGithub);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mGithubIndex, rowIndex);
                }

                String mLinkedIn = ((SpeakerRealmProxyInterface)object).realmGet$mLinkedIn();
                if (mLinkedIn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mLinkedInIndex, rowIndex, mLinkedIn);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mLinkedInIndex, rowIndex);
                }

                String mWebsite = ((SpeakerRealmProxyInterface)object).realmGet$mWebsite();
                if (mWebsite != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mWebsiteIndex, rowIndex, mWebsite);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mWebsiteIndex, rowIndex);
                }

                long mEventsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.mEventsIndex, rowIndex);
                LinkView.nativeClear(mEventsNativeLinkViewPtr);
                RealmList<Event> mEventsList = ((SpeakerRealmProxyInterface)object).realmGet$mEvents();
                if (mEventsList != null) {
                    for (Event mEventsItem : mEventsList) {
                        Long cacheEvents = cache.get(mEventsItem);
                        if (cacheEvents == null) {
                            cacheEvents = EventRealmProxy.insertOrUpdate(realm, mEventsItem, cache);
                        }
                        LinkView.nativeAdd(mEventsNativeLinkViewPtr, cacheEvents);
                    }
                }
                LinkView.nativeClose(mEventsNativeLinkViewPtr);
            }
        }
    }

    /**
     * Builds an unmanaged Speaker tree from a managed one, going at most maxDepth link levels
     * deep. The cache maps managed objects to their copies and to the smallest depth at which each
     * was copied, so shared objects become one shared copy. Links beyond maxDepth come out as
     * null.
     */
    public static Speaker createDetachedCopy(Speaker realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Exceeding the depth limit or a null input both yield null; the Company copy below relies
        // on this to end the recursion.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<io.realm.RealmModel> cachedObject = cache.get(realmObject);
        Speaker unmanagedObject;
        // A copy made earlier at the same or a smaller depth is reused as it is. One made deeper
        // is filled again at this smaller depth, because more of its links now fit within
        // maxDepth.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Speaker)cachedObject.object;
            }
            unmanagedObject = (Speaker)cachedObject.object;
            // The existing copy instance is kept, so references already handed out see the refill,
            // and minDepth records the smaller depth.
            cachedObject.minDepth = currentDepth;
        } else {
            // A new unmanaged Speaker is cached before its fields are copied, so a link cycle back
            // to this object finds the copy instead of recursing.
            unmanagedObject = new Speaker();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((SpeakerRealmProxyInterface) unmanagedObject).realmSet$mId(((SpeakerRealmProxyInterface) realmObject).realmGet$mId());
        ((SpeakerRealmProxyInterface) unmanagedObject).realmSet$mName(((SpeakerRealmProxyInterface) realmObject).realmGet$mName());
        ((SpeakerRealmProxyInterface) unmanagedObject).realmSet$mPhoto(((SpeakerRealmProxyInterface) realmObject).realmGet$mPhoto());
        ((SpeakerRealmProxyInterface) unmanagedObject).realmSet$mBio(((SpeakerRealmProxyInterface) realmObject).realmGet$mBio());
        ((SpeakerRealmProxyInterface) unmanagedObject).realmSet$mPosition(((SpeakerRealmProxyInterface) realmObject).realmGet$mPosition());

        // Deep copy of mCompany
        ((SpeakerRealmProxyInterface) unmanagedObject).realmSet$mCompany(CompanyRealmProxy.createDetachedCopy(((SpeakerRealmProxyInterface) realmObject).realmGet$mCompany(), currentDepth + 1, maxDepth, cache));
        ((SpeakerRealmProxyInterface) unmanagedObject).realmSet$mVkontakte(((SpeakerRealmProxyInterface) realmObject).realmGet$mVkontakte());
        ((SpeakerRealmProxyInterface) unmanagedObject).realmSet$mFacebook(((SpeakerRealmProxyInterface) realmObject).realmGet$mFacebook());
        ((SpeakerRealmProxyInterface) unmanagedObject).realmSet$mTwitter(((SpeakerRealmProxyInterface) realmObject).realmGet$mTwitter());
        ((SpeakerRealmProxyInterface) unmanagedObject).realmSet$mGithub(((SpeakerRealmProxyInterface) realmObject).realmGet$mGithub());
        ((SpeakerRealmProxyInterface) unmanagedObject).realmSet$mLinkedIn(((SpeakerRealmProxyInterface) realmObject).realmGet$mLinkedIn());
        ((SpeakerRealmProxyInterface) unmanagedObject).realmSet$mWebsite(((SpeakerRealmProxyInterface) realmObject).realmGet$mWebsite());

        // Deep copy of mEvents
        if (currentDepth == maxDepth) {
            ((SpeakerRealmProxyInterface) unmanagedObject).realmSet$mEvents(null);
        } else {
            // Reached only when currentDepth is below maxDepth. At maxDepth the list is set to
            // null, while the Company call above simply returns null one level deeper.
            RealmList<Event> managedmEventsList = ((SpeakerRealmProxyInterface) realmObject).realmGet$mEvents();
            RealmList<Event> unmanagedmEventsList = new RealmList<Event>();
            ((SpeakerRealmProxyInterface) unmanagedObject).realmSet$mEvents(unmanagedmEventsList);
            // For example, with maxDepth 1 and currentDepth 0, each Event is copied at depth 1,
            // and the Event's own links, at depth 2, come back null.
            int nextDepth = currentDepth + 1;
            int size = managedmEventsList.size();
            for (int i = 0; i < size ; i++) {
                // Each copy is appended even if it came back null, so the list keeps the managed
                // list's length and order.
                Event item = EventRealmProxy.createDetachedCopy(managedmEventsList.get(i), nextDepth, maxDepth, cache);
                unmanagedmEventsList.add(item);
            }
        }
        // The result holds plain values and does not read from the row after this method returns.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with the values of another Speaker. mId is not written,
     * because the row was found by that key in copyOrUpdate. Linked objects are copied or updated
     * with update forced to true, and the Event list is replaced in full.
     */
    static Speaker update(Realm realm, Speaker realmObject, Speaker newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((SpeakerRealmProxyInterface) realmObject).realmSet$mName(((SpeakerRealmProxyInterface) newObject).realmGet$mName());
        ((SpeakerRealmProxyInterface) realmObject).realmSet$mPhoto(((SpeakerRealmProxyInterface) newObject).realmGet$mPhoto());
        ((SpeakerRealmProxyInterface) realmObject).realmSet$mBio(((SpeakerRealmProxyInterface) newObject).realmGet$mBio());
        ((SpeakerRealmProxyInterface) realmObject).realmSet$mPosition(((SpeakerRealmProxyInterface) newObject).realmGet$mPosition());
        // A cached managed Company is linked directly; an uncached one goes through
        // CompanyRealmProxy.copyOrUpdate with update true. Null clears the link.
        Company mCompanyObj = ((SpeakerRealmProxyInterface) newObject).realmGet$mCompany();
        if (mCompanyObj != null) {
            Company cachemCompany = (Company) cache.get(mCompanyObj);
            if (cachemCompany != null) {
                ((SpeakerRealmProxyInterface) realmObject).realmSet$mCompany(cachemCompany);
            } else {
                ((SpeakerRealmProxyInterface) realmObject).realmSet$mCompany(CompanyRealmProxy.copyOrUpdate(realm, mCompanyObj, true, cache));
            }
        } else {
            ((SpeakerRealmProxyInterface) realmObject).realmSet$mCompany(null);
        }
        ((SpeakerRealmProxyInterface) realmObject).realmSet$mVkontakte(((SpeakerRealmProxyInterface) newObject).realmGet$mVkontakte());
        ((SpeakerRealmProxyInterface) realmObject).realmSet$mFacebook(((SpeakerRealmProxyInterface) newObject).realmGet$mFacebook());
        ((SpeakerRealmProxyInterface) realmObject).realmSet$mTwitter(((SpeakerRealmProxyInterface) newObject).realmGet$mTwitter());
        ((SpeakerRealmProxyInterface) realmObject).realmSet$mGithub(((SpeakerRealmProxyInterface) newObject).realmGet$mGithub());
        ((SpeakerRealmProxyInterface) realmObject).realmSet$mLinkedIn(((SpeakerRealmProxyInterface) newObject).realmGet$mLinkedIn());
        ((SpeakerRealmProxyInterface) realmObject).realmSet$mWebsite(((SpeakerRealmProxyInterface) newObject).realmGet$mWebsite());
        // Both lists are read first; the managed one is then cleared before refilling, so the row
        // ends with exactly the new object's events.
        RealmList<Event> mEventsList = ((SpeakerRealmProxyInterface) newObject).realmGet$mEvents();
        RealmList<Event> mEventsRealmList = ((SpeakerRealmProxyInterface) realmObject).realmGet$mEvents();
        // With a null source list the clear still runs, so the row's event list ends empty.
        mEventsRealmList.clear();
        if (mEventsList != null) {
            for (int i = 0; i < mEventsList.size(); i++) {
                Event mEventsItem = mEventsList.get(i);
                Event cacheeEvents = (Event) cache.get(mEventsItem);
                if (cacheeEvents != null) {
                    mEventsRealmList.add(cacheeEvents);
                } else {
                    // Events not yet in the cache are copied or updated with update true, matching
                    // how Company is handled above.
                    mEventsRealmList.add(EventRealmProxy.copyOrUpdate(realm, mEventsList.get(i), true, cache));
                }
            }
        }
        // Returns the same managed object it was given, now holding the new values.
        return realmObject;
    }

    /**
     * Produces a one-line dump of the row. Company is shown only as the word Company or null, and
     * events only by count, so the output does not follow links into other rows. For example:
     * Speaker = [{mId:7},{mName:null},...,{mEvents:RealmList<Event>[3]}].
     */
    @Override
    public String toString() {
        // An invalid object returns a fixed text, because reading any field would go through the
        // row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Speaker = [");
        stringBuilder.append("{mId:");
        stringBuilder.append(realmGet$mId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mName:");
        stringBuilder.append(realmGet$mName() != null ? realmGet$mName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mPhoto:");
        stringBuilder.append(realmGet$mPhoto() != null ? realmGet$mPhoto() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mBio:");
        stringBuilder.append(realmGet$mBio() != null ? realmGet$mBio() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mPosition:");
        stringBuilder.append(realmGet$mPosition() != null ? realmGet$mPosition() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mCompany:");
        // Only whether the link is set is shown; the linked Company's own fields are not read.
        stringBuilder.append(realmGet$mCompany() != null ? "Company" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mVkontakte:");
        stringBuilder.append(realmGet$mVkontakte() != null ? realmGet$mVkontakte() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mFacebook:");
        stringBuilder.append(realmGet$mFacebook() != null ? realmGet$mFacebook() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mTwitter:");
        stringBuilder.append(realmGet$mTwitter() != null ? realmGet$mTwitter() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mGithub:");
        stringBuilder.append(realmGet$mGithub() != null ? realmGet$mGithub() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mLinkedIn:");
        stringBuilder.append(realmGet$mLinkedIn() != null ? realmGet$mLinkedIn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mWebsite:");
        stringBuilder.append(realmGet$mWebsite() != null ? realmGet$mWebsite() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mEvents:");
        // realmGet$mEvents never returns null, so the size call is always made on a list.
        stringBuilder.append("RealmList<Event>[").append(realmGet$mEvents().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the Realm and row binding that copyOrUpdate, insert and the setters use to check
     * where an object belongs and to reach its row index.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, the table name and the row index, so the result agrees with equals
     * and does not depend on any field value.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // The usual 17 and 31 scheme combines the three parts; a null path or table name adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int. Row 5 adds 5, while row 4294967297 gives 4294967296
        // after the shift-and-xor, and casting that to int gives 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are the same class and point at the same row index of the
     * same table in the same Realm file. Field values are never compared, so two proxy instances
     * for one row are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared rather than instanceof, so a plain Speaker is never equal to a
        // proxy, even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        SpeakerRealmProxy aSpeaker = (SpeakerRealmProxy) o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aSpeaker.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely: two null paths match, but a null and a non-null path do
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSpeaker.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after the file and table checks have matched.
        if (proxyState.getRow$realm().getIndex() != aSpeaker.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}

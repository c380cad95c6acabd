// Stand-in for Room's TableInfo (Room keeps its schema readers private), under the names the schema
// check uses: a table's columns, foreign keys and indices, compared and printed for the message
// that reports an expected and a found schema.
package e.u.r;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

public final class c_2 {
    public final String name;
    public final Map<String, a> columns;
    public final Set<b> foreignKeys;
    /** Null when the indices could not be read; then they are left out of the comparison. */
    public final Set<d_2> indices;

    public c_2(String name, Map<String, a> columns, Set<b> foreignKeys, Set<d_2> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    /** Reads the rows of PRAGMA foreign_key_list, ordered by key id and then by sequence. */
    public static List<c_3> a(Cursor cursor) {
        int idIndex = cursor.getColumnIndex("id");
        int seqIndex = cursor.getColumnIndex("seq");
        int fromIndex = cursor.getColumnIndex("from");
        int toIndex = cursor.getColumnIndex("to");
        List<c_3> keys = new ArrayList<>();
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            keys.add(new c_3(cursor.getInt(idIndex), cursor.getInt(seqIndex), cursor.getString(fromIndex),
                    cursor.getString(toIndex)));
        }
        Collections.sort(keys);
        return keys;
    }

    /** Reads the key columns of one index in their order; null when they cannot be read. */
    public static d_2 a(SupportSQLiteDatabase db, String name, boolean unique) {
        try (Cursor cursor = db.query("PRAGMA index_xinfo(`" + name + "`)")) {
            int seqIndex = cursor.getColumnIndex("seqno");
            int cidIndex = cursor.getColumnIndex("cid");
            int nameIndex = cursor.getColumnIndex("name");
            if (seqIndex == -1 || cidIndex == -1 || nameIndex == -1) {
                return null;
            }
            TreeMap<Integer, String> ordered = new TreeMap<>();
            while (cursor.moveToNext()) {
                if (cursor.getInt(cidIndex) >= 0) {
                    ordered.put(cursor.getInt(seqIndex), cursor.getString(nameIndex));
                }
            }
            return new d_2(name, unique, new ArrayList<>(ordered.values()));
        }
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof c_2)) {
            return false;
        }
        c_2 that = (c_2) other;
        return Objects.equals(name, that.name) && Objects.equals(columns, that.columns)
                && Objects.equals(foreignKeys, that.foreignKeys)
                && (indices == null || that.indices == null || indices.equals(that.indices));
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns, foreignKeys);
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys
                + ", indices=" + indices + "}";
    }

    /** A column; createdFrom tells whether it was declared by the code (1) or read from the database (2). */
    public static final class a {
        public final String name;
        public final String type;
        public final boolean notNull;
        public final int primaryKeyPosition;
        public final String defaultValue;
        public final int createdFrom;

        public a(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue,
                int createdFrom) {
            this.name = name;
            this.type = type;
            this.notNull = notNull;
            this.primaryKeyPosition = primaryKeyPosition;
            this.defaultValue = defaultValue;
            this.createdFrom = createdFrom;
        }

        private String upperType() {
            return type == null ? null : type.toUpperCase(Locale.US);
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof a)) {
                return false;
            }
            a that = (a) other;
            // This stub compares the upper-cased declared type and the default value as written,
            // and never reads createdFrom. Room's Column compares the type's SQLite affinity
            // instead, so VARCHAR and TEXT match there but not here. Room also consults
            // createdFrom before it compares default values.
            return Objects.equals(name, that.name) && Objects.equals(upperType(), that.upperType())
                    && notNull == that.notNull && primaryKeyPosition == that.primaryKeyPosition
                    && Objects.equals(defaultValue, that.defaultValue);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, upperType(), notNull, primaryKeyPosition, defaultValue);
        }

        @Override
        public String toString() {
            return "Column{name='" + name + "', type='" + type + "', notNull=" + notNull
                    + ", primaryKeyPosition=" + primaryKeyPosition + ", defaultValue='" + defaultValue + "'}";
        }
    }

    /** A foreign key. */
    public static final class b {
        public final String referenceTable;
        public final String onDelete;
        public final String onUpdate;
        public final List<String> columnNames;
        public final List<String> referenceColumnNames;

        public b(String referenceTable, String onDelete, String onUpdate, List<String> columnNames,
                List<String> referenceColumnNames) {
            this.referenceTable = referenceTable;
            this.onDelete = onDelete;
            this.onUpdate = onUpdate;
            this.columnNames = columnNames;
            this.referenceColumnNames = referenceColumnNames;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof b)) {
                return false;
            }
            b that = (b) other;
            return Objects.equals(referenceTable, that.referenceTable) && Objects.equals(onDelete, that.onDelete)
                    && Objects.equals(onUpdate, that.onUpdate) && Objects.equals(columnNames, that.columnNames)
                    && Objects.equals(referenceColumnNames, that.referenceColumnNames);
        }

        @Override
        public int hashCode() {
            return Objects.hash(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames);
        }

        @Override
        public String toString() {
            return "ForeignKey{referenceTable='" + referenceTable + "', onDelete='" + onDelete + "', onUpdate='"
                    + onUpdate + "', columnNames=" + columnNames + ", referenceColumnNames=" + referenceColumnNames + "}";
        }
    }

    /** One row of PRAGMA foreign_key_list: key id e, sequence f, column g and referenced column h. */
    public static final class c_3 implements Comparable<c_3> {
        public final int e;
        public final int f;
        public final String g;
        public final String h;

        c_3(int id, int sequence, String from, String to) {
            this.e = id;
            this.f = sequence;
            this.g = from;
            this.h = to;
        }

        @Override
        public int compareTo(c_3 other) {
            return e != other.e ? Integer.compare(e, other.e) : Integer.compare(f, other.f);
        }
    }

    /** An index. */
    public static final class d_2 {
        public final String name;
        public final boolean unique;
        public final List<String> columns;

        public d_2(String name, boolean unique, List<String> columns) {
            this.name = name;
            this.unique = unique;
            this.columns = columns;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof d_2)) {
                return false;
            }
            d_2 that = (d_2) other;
            // This stub requires index names to match exactly. Room's Index treats any two names
            // that both start with its default "index_" prefix as equal.
            return Objects.equals(name, that.name) && unique == that.unique && Objects.equals(columns, that.columns);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, unique, columns);
        }

        @Override
        public String toString() {
            return "Index{name='" + name + "', unique=" + unique + ", columns=" + columns + "}";
        }
    }
}

// Stands for androidx.room.util.TableInfo (Room 2.2), with Column (a), ForeignKey (b) and Index
// (d_2): the schema a table should have, or (static a) the one it has, read with PRAGMA queries.
// Inside this class b is the ForeignKey, so the database is written h0.v.a.b.
package h0.t.r;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class d {
    public final String name;
    public final Map<String, a> columns;
    public final Set<b> foreignKeys;
    /** null when an index of the table could not be read; indices are then not compared. */
    public final Set<d_2> indices;

    public d(String name, Map<String, a> columns, Set<b> foreignKeys, Set<d_2> indices) {
        this.name = name;
        this.columns = Collections.unmodifiableMap(columns);
        this.foreignKeys = Collections.unmodifiableSet(foreignKeys);
        this.indices = indices == null ? null : Collections.unmodifiableSet(indices);
    }

    /** read: the table as the database has it. */
    public static d a(h0.v.a.b database, String tableName) {
        SQLiteDatabase db = ((h0.v.a.f.a) database).t;
        return new d(tableName, readColumns(db, tableName), readForeignKeys(db, tableName),
                readIndices(db, tableName));
    }

    private static Map<String, a> readColumns(SQLiteDatabase db, String tableName) {
        Map<String, a> columns = new HashMap<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(`" + tableName + "`)", null);
        try {
            int nameIndex = cursor.getColumnIndex("name");
            int typeIndex = cursor.getColumnIndex("type");
            int notNullIndex = cursor.getColumnIndex("notnull");
            int pkIndex = cursor.getColumnIndex("pk");
            int defaultValueIndex = cursor.getColumnIndex("dflt_value");
            while (cursor.moveToNext()) {
                String name = cursor.getString(nameIndex);
                columns.put(name, new a(name, cursor.getString(typeIndex), cursor.getInt(notNullIndex) != 0,
                        cursor.getInt(pkIndex), cursor.getString(defaultValueIndex), a.CREATED_FROM_DATABASE));
            }
        } finally {
            cursor.close();
        }
        return columns;
    }

    private static Set<b> readForeignKeys(SQLiteDatabase db, String tableName) {
        // id -> the key's rows ordered by seq
        Map<Integer, TreeMap<Integer, String[]>> keys = new HashMap<>();
        Map<Integer, String[]> heads = new HashMap<>();
        Cursor cursor = db.rawQuery("PRAGMA foreign_key_list(`" + tableName + "`)", null);
        try {
            int idIndex = cursor.getColumnIndex("id");
            int seqIndex = cursor.getColumnIndex("seq");
            int tableIndex = cursor.getColumnIndex("table");
            int onDeleteIndex = cursor.getColumnIndex("on_delete");
            int onUpdateIndex = cursor.getColumnIndex("on_update");
            int fromIndex = cursor.getColumnIndex("from");
            int toIndex = cursor.getColumnIndex("to");
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                TreeMap<Integer, String[]> mappings = keys.get(id);
                if (mappings == null) {
                    mappings = new TreeMap<>();
                    keys.put(id, mappings);
                    heads.put(id, new String[] {cursor.getString(tableIndex), cursor.getString(onDeleteIndex),
                            cursor.getString(onUpdateIndex)});
                }
                mappings.put(cursor.getInt(seqIndex), new String[] {cursor.getString(fromIndex), cursor.getString(toIndex)});
            }
        } finally {
            cursor.close();
        }
        Set<b> foreignKeys = new HashSet<>();
        for (Map.Entry<Integer, TreeMap<Integer, String[]>> key : keys.entrySet()) {
            List<String> from = new ArrayList<>();
            List<String> to = new ArrayList<>();
            for (String[] mapping : key.getValue().values()) {
                from.add(mapping[0]);
                to.add(mapping[1]);
            }
            String[] head = heads.get(key.getKey());
            foreignKeys.add(new b(head[0], head[1], head[2], from, to));
        }
        return foreignKeys;
    }

    private static Set<d_2> readIndices(SQLiteDatabase db, String tableName) {
        List<String[]> created = new ArrayList<>();
        Cursor cursor = db.rawQuery("PRAGMA index_list(`" + tableName + "`)", null);
        try {
            int nameIndex = cursor.getColumnIndex("name");
            int originIndex = cursor.getColumnIndex("origin");
            int uniqueIndex = cursor.getColumnIndex("unique");
            if (nameIndex == -1 || originIndex == -1 || uniqueIndex == -1) {
                return null;
            }
            while (cursor.moveToNext()) {
                // Only indexes made by CREATE INDEX; those of PRIMARY KEY/UNIQUE constraints are left out.
                if ("c".equals(cursor.getString(originIndex))) {
                    created.add(new String[] {cursor.getString(nameIndex), cursor.getString(uniqueIndex)});
                }
            }
        } finally {
            cursor.close();
        }
        Set<d_2> indices = new HashSet<>();
        for (String[] index : created) {
            d_2 read = readIndex(db, index[0], "1".equals(index[1]));
            if (read == null) {
                return null;
            }
            indices.add(read);
        }
        return indices;
    }

    private static d_2 readIndex(SQLiteDatabase db, String name, boolean unique) {
        TreeMap<Integer, String> columns = new TreeMap<>();
        Cursor cursor = db.rawQuery("PRAGMA index_xinfo(`" + name + "`)", null);
        try {
            int seqnoIndex = cursor.getColumnIndex("seqno");
            int cidIndex = cursor.getColumnIndex("cid");
            int nameIndex = cursor.getColumnIndex("name");
            if (seqnoIndex == -1 || cidIndex == -1 || nameIndex == -1) {
                return null;
            }
            while (cursor.moveToNext()) {
                // cid < 0 is the rowid or an expression, not a column of the table.
                if (cursor.getInt(cidIndex) >= 0) {
                    columns.put(cursor.getInt(seqnoIndex), cursor.getString(nameIndex));
                }
            }
        } finally {
            cursor.close();
        }
        return new d_2(name, unique, new ArrayList<>(columns.values()));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof d)) {
            return false;
        }
        d other = (d) o;
        if (!name.equals(other.name) || !columns.equals(other.columns) || !foreignKeys.equals(other.foreignKeys)) {
            return false;
        }
        if (indices == null || other.indices == null) {
            return true;
        }
        return indices.equals(other.indices);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + columns.hashCode();
        return 31 * result + foreignKeys.hashCode();
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys
                + ", indices=" + indices + '}';
    }

    /** TableInfo.Column */
    public static class a {
        static final int CREATED_FROM_UNKNOWN = 0;
        static final int CREATED_FROM_ENTITY = 1;
        static final int CREATED_FROM_DATABASE = 2;

        // ColumnInfo affinities
        static final int UNDEFINED = 1;
        static final int TEXT = 2;
        static final int INTEGER = 3;
        static final int REAL = 4;
        static final int BLOB = 5;

        public final String name;
        public final String type;
        public final int affinity;
        public final boolean notNull;
        public final int primaryKeyPosition;
        public final String defaultValue;
        private final int createdFrom;

        public a(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue,
                int createdFrom) {
            this.name = name;
            this.type = type;
            this.notNull = notNull;
            this.primaryKeyPosition = primaryKeyPosition;
            this.affinity = findAffinity(type);
            this.defaultValue = defaultValue;
            this.createdFrom = createdFrom;
        }

        /** SQLite's rules for a declared type's affinity (section 3.1 of its datatype page). */
        private static int findAffinity(String type) {
            if (type == null) {
                return BLOB;
            }
            String upper = type.toUpperCase(Locale.US);
            if (upper.contains("INT")) {
                return INTEGER;
            }
            if (upper.contains("CHAR") || upper.contains("CLOB") || upper.contains("TEXT")) {
                return TEXT;
            }
            if (upper.contains("BLOB")) {
                return BLOB;
            }
            if (upper.contains("REAL") || upper.contains("FLOA") || upper.contains("DOUB")) {
                return REAL;
            }
            return UNDEFINED;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof a)) {
                return false;
            }
            a other = (a) o;
            // Below API 20, Room compares only whether the column is in the primary key (position
            // above 0); this stub always compares the exact position.
            if (primaryKeyPosition != other.primaryKeyPosition || !name.equals(other.name)
                    || notNull != other.notNull) {
                return false;
            }
            // A default value counts only where the entity declares one.
            if (createdFrom == CREATED_FROM_ENTITY && other.createdFrom == CREATED_FROM_DATABASE
                    && defaultValue != null && !defaultValue.equals(other.defaultValue)) {
                return false;
            } else if (createdFrom == CREATED_FROM_DATABASE && other.createdFrom == CREATED_FROM_ENTITY
                    && other.defaultValue != null && !other.defaultValue.equals(defaultValue)) {
                return false;
            } else if (createdFrom != CREATED_FROM_UNKNOWN && createdFrom == other.createdFrom
                    && (defaultValue != null ? !defaultValue.equals(other.defaultValue) : other.defaultValue != null)) {
                return false;
            }
            return affinity == other.affinity;
        }

        @Override
        public int hashCode() {
            int result = name.hashCode();
            result = 31 * result + affinity;
            result = 31 * result + (notNull ? 1231 : 1237);
            return 31 * result + primaryKeyPosition;
        }

        @Override
        public String toString() {
            return "Column{name='" + name + "', type='" + type + "', affinity='" + affinity + "', notNull="
                    + notNull + ", primaryKeyPosition=" + primaryKeyPosition + ", defaultValue='" + defaultValue
                    + "'}";
        }
    }

    /** TableInfo.ForeignKey */
    public static class b {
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
            this.columnNames = Collections.unmodifiableList(columnNames);
            this.referenceColumnNames = Collections.unmodifiableList(referenceColumnNames);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof b)) {
                return false;
            }
            b other = (b) o;
            return referenceTable.equals(other.referenceTable) && onDelete.equals(other.onDelete)
                    && onUpdate.equals(other.onUpdate) && columnNames.equals(other.columnNames)
                    && referenceColumnNames.equals(other.referenceColumnNames);
        }

        @Override
        public int hashCode() {
            int result = referenceTable.hashCode();
            result = 31 * result + onDelete.hashCode();
            result = 31 * result + onUpdate.hashCode();
            result = 31 * result + columnNames.hashCode();
            return 31 * result + referenceColumnNames.hashCode();
        }

        @Override
        public String toString() {
            return "ForeignKey{referenceTable='" + referenceTable + "', onDelete='" + onDelete + "', onUpdate='"
                    + onUpdate + "', columnNames=" + columnNames + ", referenceColumnNames=" + referenceColumnNames
                    + '}';
        }
    }

    /** TableInfo.Index */
    public static class d_2 {
        /** Index.DEFAULT_PREFIX: indexes named by Room itself only have to keep the prefix. */
        static final String DEFAULT_PREFIX = "index_";

        public final String name;
        public final boolean unique;
        public final List<String> columns;

        public d_2(String name, boolean unique, List<String> columns) {
            this.name = name;
            this.unique = unique;
            this.columns = columns;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof d_2)) {
                return false;
            }
            d_2 other = (d_2) o;
            if (unique != other.unique || !columns.equals(other.columns)) {
                return false;
            }
            if (name.startsWith(DEFAULT_PREFIX)) {
                return other.name.startsWith(DEFAULT_PREFIX);
            }
            return name.equals(other.name);
        }

        @Override
        public int hashCode() {
            int result = name.startsWith(DEFAULT_PREFIX) ? DEFAULT_PREFIX.hashCode() : name.hashCode();
            result = 31 * result + (unique ? 1 : 0);
            return 31 * result + columns.hashCode();
        }

        @Override
        public String toString() {
            return "Index{name='" + name + "', unique=" + unique + ", columns=" + columns + '}';
        }
    }
}

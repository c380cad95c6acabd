package app.data;

import android.database.Cursor;

import br.mineno.com.repository.AppDatabase_Impl;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import e.u.r.c_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class QuestionDatabaseCallback extends RoomOpenHelper.Delegate {

    public final AppDatabase_Impl database;

    public QuestionDatabaseCallback(AppDatabase_Impl database, int version) {
        // The schema version is handed to the superclass unchanged.
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // id is an autoincrementing integer key, and every other column is nullable TEXT, matching
        // Question's nullable fields. These columns must stay in step with the expected map in
        // onValidateSchema and with the DAO's SQL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Question` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `question` TEXT, `answer` TEXT, `gender` TEXT, `idiom` TEXT, `type` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE under a fixed key keeps this bookkeeping table at a single row, even
        // when table creation runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b9d3083f83948a5a1abffbcb357fc486')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Only Question is dropped; room_master_table is left in place.
        db.execSQL("DROP TABLE IF EXISTS `Question`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        // No RoomDatabase.Callback is registered, so there is nobody to tell.
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        database.onOpen(db);
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        HashMap<String, c_2.a> hashMap = new HashMap<>(6);
        // The arguments follow the same order as the found columns below: name, type, not-null
        // flag, primary-key position, default. id is key position 1 and the others are 0. No
        // column is not-null and none has a default.
        hashMap.put("id", new c_2.a("id", "INTEGER", false, 1, null, 1));
        hashMap.put("question", new c_2.a("question", "TEXT", false, 0, null, 1));
        hashMap.put("answer", new c_2.a("answer", "TEXT", false, 0, null, 1));
        hashMap.put("gender", new c_2.a("gender", "TEXT", false, 0, null, 1));
        hashMap.put("idiom", new c_2.a("idiom", "TEXT", false, 0, null, 1));
        hashMap.put("type", new c_2.a("type", "TEXT", false, 0, null, 1));
        // The expected table has no foreign keys and no indices, so both expected sets are empty.
        HashSet<c_2.b> hashSet = new HashSet<>(0);
        HashSet<c_2.d_2> hashSet1 = new HashSet<>(0);
        c_2 _infoQuestion1 = new c_2("Question", hashMap, hashSet, hashSet1);

        // columns as they exist on disk
        Cursor columnCursor = db.query("PRAGMA table_info(`Question`)");
        HashMap<String, c_2.a> foundColumns = new HashMap<>();
        try {
            // With no result columns, foundColumns stays empty and the comparison below fails.
            if (columnCursor.getColumnCount() > 0) {
                int nameIndex = columnCursor.getColumnIndex("name");
                int typeIndex = columnCursor.getColumnIndex("type");
                int notNullIndex = columnCursor.getColumnIndex("notnull");
                int pkIndex = columnCursor.getColumnIndex("pk");
                int defaultValueIndex = columnCursor.getColumnIndex("dflt_value");
                while (columnCursor.moveToNext()) {
                    String name = columnCursor.getString(nameIndex);
                    String type = columnCursor.getString(typeIndex);
                    // notnull comes back as 0 or 1 and is turned into a boolean here.
                    boolean notNull = columnCursor.getInt(notNullIndex) != 0;
                    int primaryKeyPosition = columnCursor.getInt(pkIndex);
                    String defaultValue = columnCursor.getString(defaultValueIndex);
                    foundColumns.put(name, new c_2.a(name, type, notNull, primaryKeyPosition, defaultValue, 2));
                }
            }
        } finally {
            columnCursor.close();
        }

        // foreign keys as they exist on disk
        HashSet<c_2.b> foundForeignKeys = new HashSet<>();
        // foreign_key_list returns one row per column of each key. The columns of a multi-column
        // key share an id and have seq 0, 1 and so on.
        Cursor foreignKeyCursor = db.query("PRAGMA foreign_key_list(`Question`)");
        try {
            int idIndex = foreignKeyCursor.getColumnIndex("id");
            int seqIndex = foreignKeyCursor.getColumnIndex("seq");
            int tableIndex = foreignKeyCursor.getColumnIndex("table");
            int onDeleteIndex = foreignKeyCursor.getColumnIndex("on_delete");
            int onUpdateIndex = foreignKeyCursor.getColumnIndex("on_update");
            // Entries whose e matches a key's id supply its from column (g) and its to column (h),
            // in the order returned.
            List<c_2.c_3> orderedKeys = c_2.a(foreignKeyCursor);
            int count = foreignKeyCursor.getCount();
            for (int i = 0; i < count; i++) {
                foreignKeyCursor.moveToPosition(i);
                // only the first row of each key starts a new foreign key
                if (foreignKeyCursor.getInt(seqIndex) != 0) {
                    continue;
                }
                int id = foreignKeyCursor.getInt(idIndex);
                ArrayList<String> fromColumns = new ArrayList<>();
                ArrayList<String> toColumns = new ArrayList<>();
                for (c_2.c_3 key : orderedKeys) {
                    if (key.e == id) {
                        fromColumns.add(key.g);
                        toColumns.add(key.h);
                    }
                }
                foundForeignKeys.add(new c_2.b(foreignKeyCursor.getString(tableIndex), foreignKeyCursor.getString(onDeleteIndex),
                        foreignKeyCursor.getString(onUpdateIndex), fromColumns, toColumns));
            }
        } finally {
            foreignKeyCursor.close();
        }

        // indices as they exist on disk; null when they cannot be read
        Cursor indexCursor = db.query("PRAGMA index_list(`Question`)");
        HashSet<c_2.d_2> foundIndices;
        try {
            int nameIndex = indexCursor.getColumnIndex("name");
            int originIndex = indexCursor.getColumnIndex("origin");
            int uniqueIndex = indexCursor.getColumnIndex("unique");
            // If any of the three columns is missing, the set of found indices is left null.
            if (nameIndex == -1 || originIndex == -1 || uniqueIndex == -1) {
                foundIndices = null;
            } else {
                foundIndices = new HashSet<>();
                while (indexCursor.moveToNext()) {
                    if (!"c".equals(indexCursor.getString(originIndex))) {
                        continue;
                    }
                    c_2.d_2 index = c_2.a(db, indexCursor.getString(nameIndex),
                            indexCursor.getInt(uniqueIndex) == 1);
                    // If any single index cannot be described, the whole set becomes null and the
                    // loop stops.
                    if (index == null) {
                        foundIndices = null;
                        break;
                    }
                    foundIndices.add(index);
                }
            }
        } finally {
            indexCursor.close();
        }

        c_2 _infoQuestion1_1 = new c_2("Question", foundColumns, foundForeignKeys, foundIndices);
        // Any difference in columns, keys or indices fails validation. The message then lists the
        // expected and the found descriptions.
        if (!_infoQuestion1.equals(_infoQuestion1_1)) {
            return new RoomOpenHelper.ValidationResult(false, "Question(br.mineno.com.repository.Question).\n Expected:\n" + _infoQuestion1 + "\n Found:\n" + _infoQuestion1_1);
        } else {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
    }

}

package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Stand-in for B4A's SQL library (not served): an SQLite database file and its query cursors, over
 * android.database.sqlite.
 */
public class SQL extends AbsObjectWrapper<SQLiteDatabase> {

    public void Initialize(String Dir, String FileName, boolean CreateIfNecessary) {
        setObject(SQLiteDatabase.openDatabase(new java.io.File(Dir, FileName).toString(), null,
                CreateIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : SQLiteDatabase.OPEN_READWRITE));
    }

    public Cursor ExecQuery(String Query) {
        return getObject().rawQuery(Query, null);
    }

    public Cursor ExecQuery2(String Query, String[] StringArgs) {
        return getObject().rawQuery(Query, StringArgs);
    }

    public void ExecNonQuery(String Statement) {
        getObject().execSQL(Statement);
    }

    public static class CursorWrapper extends AbsObjectWrapper<Cursor> {

        public void setPosition(int Value) {
            getObject().moveToPosition(Value);
        }

        public int getRowCount() {
            return getObject().getCount();
        }

        public String GetString(String ColumnName) {
            return getObject().getString(getObject().getColumnIndexOrThrow(ColumnName));
        }

        public int GetInt(String ColumnName) {
            return getObject().getInt(getObject().getColumnIndexOrThrow(ColumnName));
        }

        public byte[] GetBlob(String ColumnName) {
            return getObject().getBlob(getObject().getColumnIndexOrThrow(ColumnName));
        }

        public void Close() {
            getObject().close();
        }
    }
}

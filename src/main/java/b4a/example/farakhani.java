/*
 * Fills Android views from rows of a SQLite database file: one bitmap, one label, or list view
 * entries with one or two text lines and an optional image. Each public sub makes sure the file
 * exists in internal storage and opens the caller's SQL object if it is closed. It then runs the
 * query, walks the cursor rows into the target view and closes the cursor. Because the SQL object
 * comes from the caller, a connection opened by one call stays open and is reused by later calls.
 * _initialize should run first, since the error path in _farakhanimatn reports through ba.
 */
package b4a.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class farakhani extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: the first instance to initialize fills it by reflection, and later
     * instances pass the same map to their BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Only the first call builds the BA; repeat calls go straight to raising class_globals.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.example.farakhani");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            // In shell mode the CREATE event is raised and class_globals is not.
            if (BA.isShellModeRuntimeCheck(ba)) {
                ba.raiseEvent2(null, true, "CREATE", true, "b4a.example.farakhani", ba);
                return;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String  _class_globals() throws Exception{
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Reads the blob in _column from the first row of _query+_value into _bitmap. For example, a query
 * of "SELECT img FROM t WHERE id=" and a value of "5" run as "...id=5". The result is delivered
 * only through _bitmap.
 */
public String  _farakhaniimage(String _dbfile,anywheresoftware.b4a.sql.SQL _sql,anywheresoftware.b4a.sql.SQL.CursorWrapper _c,String _query,String _value,String _column,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap) throws Exception{
 // Copy the bundled database from assets to internal storage on first use
if (__c.File.Exists(__c.File.getDirInternal(),_dbfile)==__c.False) { 
__c.File.Copy(__c.File.getDirAssets(),_dbfile,__c.File.getDirInternal(),_dbfile);
 };
if (_sql.IsInitialized()==__c.False) { 
// True lets Initialize create the database file if it is absent.
_sql.Initialize(__c.File.getDirInternal(),_dbfile,__c.True);
 };
_c.setObject((android.database.Cursor)(_sql.ExecQuery(_query+_value)));
// With no rows, the cursor is closed and _bitmap is left as it was.
if (_c.getRowCount()==0) { _c.Close(); return ""; };
// Only row 0 is read; any further rows are ignored.
_c.setPosition((int) (0));
byte[] _mybytes;
_mybytes = _c.GetBlob(_column);
// A NULL blob also leaves _bitmap untouched.
if (_mybytes==null) { _c.Close(); return ""; };
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_in.InitializeFromBytesArray(_mybytes,(int) (0),_mybytes.length);
_bitmap.Initialize2((java.io.InputStream)(_in.getObject()));
// The stream is closed only after Initialize2 has decoded it.
_in.Close();
_c.Close();
return "";
}
public String  _farakhanimatn(String _dbfile,anywheresoftware.b4a.sql.SQL _sql,anywheresoftware.b4a.sql.SQL.CursorWrapper _c,String _query,String _value, anywheresoftware.b4a.objects.LabelWrapper _label,String _column) throws Exception{
 // Copy the bundled database from assets to internal storage on first use
if (__c.File.Exists(__c.File.getDirInternal(),_dbfile)==__c.False) { 
__c.File.Copy(__c.File.getDirAssets(),_dbfile,__c.File.getDirInternal(),_dbfile);
 };
if (_sql.IsInitialized()==__c.False) { 
_sql.Initialize(__c.File.getDirInternal(),_dbfile,__c.True);
 };
// Any exception from ExecQuery is recorded on ba and shown as a toast, and the method returns
// without touching the cursor or the label.
try { 
_c.setObject((android.database.Cursor)(_sql.ExecQuery(_query+_value)));
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
__c.ToastMessageShow("You must set a Value for ListViewValue",__c.False);
return "";
 };
{
final int step18 = 1;
// With zero rows the limit is -1, so the loop body never runs and the label keeps its old text.
final int limit18 = (int) (_c.getRowCount()-1);
int _row = (int) (0) ;
for (;_row <= limit18 ;_row = _row + step18 ) {
_c.setPosition(_row);
// Every row overwrites the label, so with three rows it ends up showing the third row's value.
_label.setText(_c.GetString(_column));
 }
};
_c.Close();
return "";
}
public String  _singlelinetitr(String _dbfile,anywheresoftware.b4a.sql.SQL _sql,anywheresoftware.b4a.sql.SQL.CursorWrapper _c,String _query,anywheresoftware.b4a.objects.ListViewWrapper _listview,String _textcolumn,String _valuecolumn) throws Exception{
 // Copy the bundled database from assets to internal storage on first use
if (__c.File.Exists(__c.File.getDirInternal(),_dbfile)==__c.False) { 
__c.File.Copy(__c.File.getDirAssets(),_dbfile,__c.File.getDirInternal(),_dbfile);
 };
if (_sql.IsInitialized()==__c.False) { 
_sql.Initialize(__c.File.getDirInternal(),_dbfile,__c.True);
 };
// Reassigning the parameter only changes the local reference; the cursor wrapper the caller passed
// is not used or changed.
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c.setObject((android.database.Cursor)(_sql.ExecQuery(_query)));
{
final int step4 = 1;
final int limit4 = (int) (_c.getRowCount()-1);
int _row = (int) (0) ;
for (;_row <= limit4 ;_row = _row + step4 ) {
_c.setPosition(_row);
// The value column is read as an int and stored as the entry's return value, so it can be
// recovered when an item is picked.
_listview.AddSingleLine2(_c.GetString(_textcolumn),_c.GetInt(_valuecolumn));
 }
};
_c.Close();
return "";
}
/**
 * Adds one two-line list entry per row, using the blob column as the entry's image when it is not
 * NULL.
 */
public String  _twolineandbitmaptitr(String _dbfile,anywheresoftware.b4a.sql.SQL _sql,anywheresoftware.b4a.sql.SQL.CursorWrapper _c,String _query,anywheresoftware.b4a.objects.ListViewWrapper _listview,String _textcolumn,String _text2column,String _valuecolumn,String _bitmapcolumn, anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap) throws Exception{
 // Copy the bundled database from assets to internal storage on first use
if (__c.File.Exists(__c.File.getDirInternal(),_dbfile)==__c.False) { 
__c.File.Copy(__c.File.getDirAssets(),_dbfile,__c.File.getDirInternal(),_dbfile);
 };
if (_sql.IsInitialized()==__c.False) { 
_sql.Initialize(__c.File.getDirInternal(),_dbfile,__c.True);
 };
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c.setObject((android.database.Cursor)(_sql.ExecQuery(_query)));
byte[] _mybytes;
// One stream wrapper and the caller's single bitmap wrapper serve every row and are reinitialized
// for each blob.
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
{
final int step9 = 1;
final int limit9 = (int) (_c.getRowCount()-1);
int _row = (int) (0) ;
for (;_row <= limit9 ;_row = _row + step9 ) {
_c.setPosition(_row);
 // the bitmap is stored as a blob in column _bitmapcolumn
_mybytes = _c.GetBlob(_bitmapcolumn);
if (_mybytes!=null) { 
_in.InitializeFromBytesArray(_mybytes,(int) (0),_mybytes.length);
_bitmap.Initialize2((java.io.InputStream)(_in.getObject()));
_in.Close();
 };
// The null check means a row with a NULL blob gets no image, rather than the image decoded for an
// earlier row.
_listview.AddTwoLinesAndBitmap2(_c.GetString(_textcolumn),_c.GetString(_text2column),_mybytes==null ? null : (android.graphics.Bitmap)(_bitmap.getObject()),_c.GetInt(_valuecolumn));
 }
};
_c.Close();
return "";
}
public String  _twolinetitr(String _dbfile,anywheresoftware.b4a.sql.SQL _sql,anywheresoftware.b4a.sql.SQL.CursorWrapper _c,String _query,anywheresoftware.b4a.objects.ListViewWrapper _listview,String _textcolumn,String _text2column,String _valuecolumn) throws Exception{
 // Copy the bundled database from assets to internal storage on first use
if (__c.File.Exists(__c.File.getDirInternal(),_dbfile)==__c.False) { 
__c.File.Copy(__c.File.getDirAssets(),_dbfile,__c.File.getDirInternal(),_dbfile);
 };
if (_sql.IsInitialized()==__c.False) { 
_sql.Initialize(__c.File.getDirInternal(),_dbfile,__c.True);
 };
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c.setObject((android.database.Cursor)(_sql.ExecQuery(_query)));
{
final int step4 = 1;
final int limit4 = (int) (_c.getRowCount()-1);
int _row = (int) (0) ;
for (;_row <= limit4 ;_row = _row + step4 ) {
_c.setPosition(_row);
// Each row gives two text lines plus its int value.
_listview.AddTwoLines2(_c.GetString(_textcolumn),_c.GetString(_text2column),_c.GetInt(_valuecolumn));
 }
};
_c.Close();
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is stored, but no sub is dispatched here: the call always answers SubNotFound.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}

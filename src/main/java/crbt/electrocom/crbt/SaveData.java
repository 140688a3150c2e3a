/*
 * Keeps the app's local state in an SQLite database named CRBT: one settings row of timings and
 * flags, one row of last-out values, the user profile, songs with their daily play counters, dated
 * messages and states. The setters for the settings and last-out rows only update, so setSWID and
 * InsertLastOut must first insert those single rows; before that, the updates change nothing and
 * the getters fall back to defaults. getSongToPlayRandom picks a song for the current hour from
 * SongTBL. The static pr_value, shared by every instance, steps that choice through rising
 * priorities. showNotification returns each message once during its date window and then removes
 * it, and DeleteExtraSongs removes song files on external storage that SongTBL no longer lists.
 */
package crbt.electrocom.crbt;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.telephony.TelephonyManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Each method opens its database through getReadableDatabase or getWritableDatabase, and
 * SQLiteOpenHelper reuses one open connection for these calls, so the many unclosed lookups below
 * share that connection.
 */
class SaveData extends SQLiteOpenHelper {
	/**
	 * Holds the priority of the last song that getSongToPlayRandom returned from its priority
	 * step. It is static, so every SaveData instance shares it for the life of the process, and it
	 * is not stored in the database.
	 */
	public static int pr_value = 0;
	public static Calendar ToServerHours = null;
	public static Calendar ThirtyMin = null;

	Context mContext = null;

	/**
	 * Same hidden folder that DeleteExtraSongs builds again from the storage root.
	 */
	public String PathDirectory = Environment.getExternalStorageDirectory() + "/.CRBT";

	public SaveData(Context context) {
		// Version 2; opening a file made at version 1 runs onUpgrade.
		super(context, "CRBT", null, 2);
		mContext = context;
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Each CREATE has its own try block, so a table that already exists (as it can when
		// onUpgrade runs this again) makes only that statement fail while the other tables are
		// still created.
		try {
			String createHolderTable = "CREATE TABLE  'HolderTBL' (IsActive INTEGER,ToServer INTEGER,ToNextCall INTEGER,SWID INTEGER )";
			db.execSQL(createHolderTable);
		}catch (SQLException ex) {
			
		}
		try {
			String createHolderTable = "CREATE TABLE  'LastOutGoingTBL' (LastServer TEXT,LastCall TEXT )";
			db.execSQL(createHolderTable);
		}catch (SQLException ex) {
			
		}
		try {
			String createCountryTable = "CREATE TABLE  'CountryTBL' (CID INTEGER ,CuontryName TEXT )";
			db.execSQL(createCountryTable);
		}catch (SQLException ex) {
			
		}
		// message
		try {
			String createContactsTable = "CREATE TABLE  'MsgTBL' (ID INTEGER,Msg TEXT,showFrom TEXT,ShowTo TEXT,isPublic BOOLEAN,Showed INTEGER )";
			db.execSQL(createContactsTable);
		} catch (SQLException ex) {

		}
		// for user
		try {
			String createContactsTable = "CREATE TABLE  'UserTBL' (PhoneNumber TEXT PRIMARY KEY,AgeRange Text,Points INTEGER,InstallId INTEGER,StateID INTEGER,Gender INTEGER )";
			db.execSQL(createContactsTable);
		}catch (SQLException ex) {
			
		}
		
		// for songs
		try {
			String createContactsTable = "CREATE TABLE  'SongTBL' (SongName INTEGER,Priority INTEGER,PlayedToday INTEGER,HD INTEGER,ADClicked INTEGER,ADUrl TEXT,startTime INTEGER,endTime INTEGER,PPD INTEGER )";
			db.execSQL(createContactsTable);
		}catch (SQLException ex) {
			
		}
		// for Dev
		try {
			String createContactsTable = "CREATE TABLE  'DevTBL' (DevName TEXT PRIMARY KEY,SWName INTEGER,SWField INTEGER )";
			db.execSQL(createContactsTable);
		}catch (SQLException ex) {
			ex.printStackTrace();
		}
		// for states
		try {
			String createStateTable = "CREATE TABLE  'StateTBL' (SID INTEGER,SName TEXT )";
			db.execSQL(createStateTable);
		}catch (SQLException ex) {
			
		}
				 
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		onCreate(db); // adds the tables that a DB of an earlier version lacks
	}
	/**
	 * An empty override replaces SQLiteOpenHelper's default downgrade, which throws, so a newer
	 * database file opens unchanged.
	 */
	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * Flattens SongTBL into three ints per row, in the order SongName, HD, ADClicked. For two rows
	 * the array has length 6 and the second song fills res[3] to res[5]. An empty table gives an
	 * empty array.
	 */
	public int[] ReportSongs() {
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cr = db.query("SongTBL", null, null, null, null, null, null);
		int [] res = new int[cr.getCount()*3]; 
		cr.moveToFirst();
		int index = 0;
		for (int i=0;i < cr.getCount()*3; i += 3) {
			res[index] = cr.getInt(cr.getColumnIndex("SongName"));
			index++;
			res[index]=cr.getInt(cr.getColumnIndex("HD"));
			index++;
			res[index]=cr.getInt(cr.getColumnIndex("ADClicked"));
			index++;
			cr.moveToNext();
		}
		cr.close();
		return res;
	}
	/**
	 * Appends a row on every call without checking for an existing SID, so the same state passed
	 * twice is stored twice.
	 */
	public void FillState(String SName,int SID) {
		SQLiteDatabase db = this.getWritableDatabase(); 
		Cursor cr = db.query("StateTBL", null, null, null, null, null, null);
		cr.close();
		ContentValues cv = new ContentValues();
		cv.put("SName", SName);
		cv.put("SID", SID);
		db.insert("StateTBL", null, cv);
	}
	/**
	 * Clears the daily PlayedToday counter of every song one row at a time. Any error stops the
	 * loop silently, leaving the remaining rows unchanged.
	 */
	public void resetSongs() {
		try {
			SQLiteDatabase db = getReadableDatabase();
			Cursor c = db.rawQuery("SELECT * FROM SongTBL ORDER BY Priority DESC ",null);			
			
			c.moveToFirst();
			for (int i=0;i<c.getCount();i++) {
				int sname=c.getInt(c.getColumnIndex("SongName"));
				ContentValues cv = new ContentValues();
				cv.put("PlayedToday", 0);
			     //update the desired row
				db.update("SongTBL", cv,"SongName = "+sname,null );
				c.moveToNext();
			}
			c.close();
			db.close();
		} catch (Exception ex) {
			
		}
	}
	/**
	 * A SongName already in the table returns at once, so an existing song keeps its counters and
	 * settings. A new row starts with HD, PlayedToday and ADClicked at 0. start and end are hours
	 * that getSongToPlayRandom compares with the current hour of the day.
	 */
	public void InsertToSongTBL(int SongName,int PrVal,int ppd,String ADUrl,int start,int end) {
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cr = db.query("SongTBL", null, null, null, null, null, null);
		cr.moveToFirst();
		int cnt = cr.getCount();
		for (int i=0;i<cr.getCount();i++) {
			int s = cr.getInt(cr.getColumnIndex("SongName"));
			if (s == SongName) {
				cr.close();
				return;
			}
			cr.moveToNext();
		}
		cr.close();

		ContentValues cv = new ContentValues();
		cv.put("SongName",SongName);
		cv.put("HD",0);
		cv.put("Priority",PrVal);
		cv.put("PPD",ppd);
		cv.put("PlayedToday",0);
		cv.put("ADClicked",0);
		cv.put("ADUrl",ADUrl );
		cv.put("startTime",start );
		cv.put("endTime",end );
		db.insert("SongTBL", null, cv);
	}

	/**
	 * Reads ADClicked and writes it back plus one. The song row must exist: with no match, reading
	 * the empty cursor throws, and nothing here catches it.
	 */
	public void UpdateImageClicked(int sname,int newval) {
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor c = db.rawQuery("SELECT * FROM SongTBL Where SongName="+sname,null);

		c.moveToFirst();

		int times=c.getInt(c.getColumnIndex("ADClicked"));

		ContentValues cv = new ContentValues();
		cv.put("ADClicked", 1+times);
		String filter = "SongName ="+sname;
		db.update("SongTBL", cv, filter, null);
	}
	/**
	 * Adds one to PlayedToday. A nonzero HD argument adds one to the stored HD, while zero resets
	 * it: stored HD 3 becomes 4 with HD=1, and 0 with HD=0. Errors, including a missing row, are
	 * swallowed.
	 */
	public void UpdateSongPoint(int SName,int HD) {
		try{
			SQLiteDatabase db = this.getWritableDatabase();

			Cursor c = db.rawQuery("SELECT * FROM SongTBL where SongName="+SName,null);

			c.moveToFirst();

			int played=c.getInt(c.getColumnIndex("PlayedToday"));
			int HD_tmp=c.getInt(c.getColumnIndex("HD"));

			ContentValues cv = new ContentValues();
			if (HD != 0)
				cv.put("HD",HD_tmp+1);
			else
				cv.put("HD",0);
			cv.put("PlayedToday",1+played );
			String filter = "SongName ="+SName;
			db.update("SongTBL", cv, filter, null);
		} catch (Exception ex) {
			
		}
	}

	/**
	 * With no where clause, this updates every HolderTBL row; before setSWID has inserted the row,
	 * it changes nothing.
	 */
	public void UpdateTimes(int ToServer,int ToCall) {
		try {
			SQLiteDatabase db = this.getWritableDatabase();
			ContentValues cv = new ContentValues();
			cv.put("ToServer", ToServer);
			cv.put("ToNextCall",ToCall );
			db.update("HolderTBL", cv,null,null );
		} catch (Exception ex) {
			
		}
	}

	/**
	 * Returns ToNextCall from the settings row, or 30 when the row is missing or the read fails.
	 */
	public int getSongDelaysMins() {
		try {
			SQLiteDatabase db = this.getReadableDatabase();
			Cursor cr = db.rawQuery("SELECT * FROM HolderTBL",null);
			cr.moveToFirst();

			return cr.getInt(cr.getColumnIndex("ToNextCall"));

		}catch (Exception ex) {
			ex.getMessage();
		}
		return 30;
	}
	/**
	 * Returns ToServer from the settings row, or 1 when the row is missing or the read fails.
	 */
	public int getServerDelaysHrss() {
		try {
			SQLiteDatabase db = this.getReadableDatabase();
			Cursor cr = db.rawQuery("SELECT * FROM HolderTBL",null);
			cr.moveToFirst();

			return cr.getInt(cr.getColumnIndex("ToServer"));

		}catch (Exception ex) {
			
		}
		return 1;
	}
	
	/**
	 * Expects a matching song row; there is no fallback value, so a missing row makes the cursor
	 * read throw.
	 */
	public String getADUrl(int ADName) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db.rawQuery("SELECT * FROM SongTBL where SongName="+ADName,null);
		
		c.moveToFirst();
		return c.getString(c.getColumnIndex("ADUrl"));
	}

	/**
	 * Returns the points held before adding p, not the new total: stored 10 with p=5 writes 15 and
	 * returns 10. Returns -1 when there is no user row or any step fails.
	 */
	public int UpdateUserPoint(int p) {
		int point = -1;
		try {

			
			SQLiteDatabase db = this.getReadableDatabase(); 
			Cursor c = db.rawQuery("SELECT * FROM UserTBL",null);

			if (c.getCount() > 0) {
				c.moveToFirst();
				
				point = c.getInt(c.getColumnIndex("Points"));
				
				ContentValues cv = new ContentValues();
				cv.put("Points", point + p);
				db.update("UserTBL", cv, null, null);
				
			}
		} catch (Exception ex) {
			ex.getMessage();
			point = -1;
		}
		return point;
	 }
	 
	/**
	 * Returns "000" when no user row exists yet.
	 */
	public String getUserPhone() {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cr = db.query("UserTBL", null, null, null, null, null, null);
		cr.moveToFirst();
		if (cr.getCount() > 0)
			return cr.getString(cr.getColumnIndex("PhoneNumber"));
		else
			return "000";
	}
	/**
	 * Reads the AgeRange column; null when there is no user row, because the failed cursor read is
	 * caught.
	 */
	public String getUserBirthDate() {
		try {
			SQLiteDatabase db = this.getReadableDatabase();
			Cursor cr = db.query("UserTBL", null, null, null, null, null, null);
	
			cr.moveToFirst();
			// AgeRange
			return cr.getString(cr.getColumnIndex("AgeRange"));

		} catch (Exception ex) {
			return null;
		}

	}
	/**
	 * 0 when there is no user row.
	 */
	public int getUserStateID() {
		try {
			SQLiteDatabase db = this.getReadableDatabase();
			Cursor cr = db.query("UserTBL", null, null, null, null, null, null);
			cr.moveToFirst();
			return cr.getInt(cr.getColumnIndex("StateID"));

		} catch (Exception ex) {
			return 0;
		}

	}
	
	/**
	 * InstallId of the user row, or 0 when there is none.
	 */
	public int getUserUserID() {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cr = db.query("UserTBL", null, null, null, null, null, null);
		cr.moveToFirst();
		if (cr.getCount() > 0)
			return cr.getInt(cr.getColumnIndex("InstallId"));
		else
			return 0;
	}

	/**
	 * Empties SongTBL; the song files stay on disk, and DeleteExtraSongs then does nothing because
	 * it only acts while SongTBL has rows.
	 */
	public void DeleteAllPrev() {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cr = db.query("UserTBL", null, null, null, null, null, null);
		cr.close();
		db.delete("SongTBL", null, null);
	}
	
	/**
	 * Gender is stored as an integer and read back as text; the fallback "2" matches the default
	 * gender that setUID writes.
	 */
	public String getUserGender() {
		try {
			SQLiteDatabase db = this.getReadableDatabase();
			Cursor cr = db.query("UserTBL", null, null, null, null, null, null);
			cr.moveToFirst();
			return cr.getString(cr.getColumnIndex("Gender"));

		} catch (Exception ex) {
			return "2";
		}

	}

	/**
	 * Inserts the settings row only when HolderTBL is empty, so later calls keep the first SWID.
	 * The row starts active with ToServer and ToNextCall both at 1.
	 */
	public void setSWID(int id) {
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor c = db.rawQuery("SELECT * FROM HolderTBL",null);
		
		if (c.getCount() == 0) {
			ContentValues cv = new ContentValues();
			cv.put("SWID", id);
			cv.put("IsActive", true);
			cv.put("ToServer", 1);
			cv.put("ToNextCall",1);
			db.insert("HolderTBL", null, cv);	
		}
	}
	/**
	 * -1 when the settings row is missing.
	 */
	public int getUserSWID() {
		try {
			SQLiteDatabase db = this.getWritableDatabase();

			Cursor cr = db.query("HolderTBL",null, null, null, null, null, null);
			cr.moveToFirst();
			
			return cr.getInt(cr.getColumnIndex("SWID"));
			
		}catch (Exception ex) {
			
		}
		return -1;
	}
	/**
	 * Writes 1 or 0, which getActive turns back into a boolean by testing > 0.
	 */
	public void SetActive(boolean active) {
		try {
			SQLiteDatabase db = this.getWritableDatabase();
			ContentValues cv = new ContentValues();

			if (active)
				cv.put("IsActive", 1);
			else
				cv.put("IsActive", 0);

			db.update("HolderTBL", cv, null,null );
		} catch (Exception ex) {
			
		}
	}
	/**
	 * false when the settings row is missing or unreadable.
	 */
	public boolean getActive() {
		try {
			SQLiteDatabase db = this.getWritableDatabase();

			Cursor cr = db.query("HolderTBL",null, null, null, null, null, null);
			cr.moveToFirst();
			
			if (cr.getInt(cr.getColumnIndex("IsActive")) > 0)
				return true;
			else 
				return false;
			
		} catch (Exception ex) {
			
		}
		return false;
					
	}
	/**
	 * With an existing user row, only InstallId changes. Otherwise a row is built with default
	 * profile values and the SIM serial from getSerial as PhoneNumber. The update then matches no
	 * rows in the empty table, and the insert creates the row.
	 */
	public void setUID(int uid) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db.rawQuery("SELECT * FROM UserTBL",null);
		c.moveToFirst();

		if (c.getCount() > 0) {
			ContentValues cv = new ContentValues();
			cv.put("InstallId", uid);
			db.update("UserTBL", cv, null, null);
		}else {
			ContentValues cv = new ContentValues();
			cv.put("PhoneNumber", getSerial());
			cv.put("InstallId", uid);
			cv.put("AgeRange", "");
			cv.put("StateID", 0);
			cv.put("Gender", 2);
			cv.put("Points", "0");
			
			db.update("UserTBL", cv, null, null);
			db.insert("UserTBL", null, cv);
		
		}
	}
	
	/**
	 * Updating an existing profile leaves Points unchanged; only a newly inserted row gets Points
	 * set to 0.
	 */
	public void InsertUserProfile(int UID,String phone,String age,int point, int stateId,int gender) { 
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor c = db.rawQuery("SELECT * FROM UserTBL",null);
		c.moveToFirst();
		ContentValues cv = new ContentValues();
		cv.put("PhoneNumber", phone);
		cv.put("StateID", stateId);
		cv.put("AgeRange", age);
		cv.put("InstallId", UID);
		cv.put("Gender", gender);
		
		if (c.getCount() > 0) {
			db.update("UserTBL", cv, null, null);
			
		} else {
			cv.put("Points", 0);
			db.insert("UserTBL", null, cv);
		}
	}

	
	/**
	 * Duplicates are judged by text plus both dates, not by MsgId. showFrom and ShowTo must use
	 * the yyyy/MM/dd form that showNotification parses.
	 */
	public void InsertNotification(String Msg,String startTime,String endTime,boolean isPublic,int MsgId) {
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor c = db.rawQuery("SELECT * FROM MsgTBL where Msg = ? AND showFrom=? AND showTo=?",
				new String[] { Msg, startTime, endTime });
		if (c.getCount() > 0)
			return; // already stored

		ContentValues cv = new ContentValues(); 

		cv.put("ID",MsgId );
		cv.put("Msg", Msg);
		cv.put("showFrom", startTime);
		cv.put("ShowTo", endTime);
		cv.put("isPublic", isPublic);
		cv.put("Showed", 0);

		long d;
		try {
			d = db.insert("MsgTBL", null, cv);
			d++;
		} catch (Exception ex) {
			ex.getMessage();
		}
	}

	/**
	 * Walks the messages in cursor order and returns the first one whose window contains today:
	 * start on or before today and end after today. That row is deleted, so each message is shown
	 * once. Expired rows passed on the way are deleted, and the method returns null when nothing
	 * is due. A message whose end is today is neither shown nor deleted. A date that fails to
	 * parse becomes null, and the comparison then throws out of this method.
	 */
	public String showNotification() {
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor c = db.rawQuery("SELECT * FROM MsgTBL",null);
		Date nowDate = getNowDate();

		int n = c.getCount();

		c.moveToFirst();
		String start;
		String end = null;
		for (int j=0;j < c.getCount();j++) {
			start = c.getString(c.getColumnIndex("showFrom"));
			end = c.getString(c.getColumnIndex("ShowTo"));

			Date startDate = StringToDate(start);
			nowDate= getNowDate();
			Date endDate = StringToDate(end);
			int c1 = startDate.compareTo(nowDate);
			int c2 = endDate.compareTo(nowDate);
			if (StringToDate(start).compareTo(getNowDate()) <= 0) {
				if (StringToDate(end).compareTo(getNowDate()) > 0) {
					int MID = c.getInt(c.getColumnIndex("ID"));
					int ds = c.getInt(c.getColumnIndex("Showed"));

					ContentValues cv = new ContentValues();
					cv.put("Showed", n+1);

					//update the desired row
					db.update("MsgTBL", cv,"ID="+MID,null );

					db.delete("MsgTBL", "ID="+ MID, null);
					String msg = c.getString(c.getColumnIndex("Msg"));
					c.close();
					return msg;

				}
			}
			// if it expired delete it
			if (StringToDate(end).compareTo(getNowDate()) < 0 ) {
				int MID = c.getInt(c.getColumnIndex("ID"));

				db.delete("MsgTBL", "ID="+ MID, null);
			}
			c.moveToNext();
		}
		c.close();
		return null;
	}
	/**
	 * Parses yyyy/MM/dd into midnight of that day in the default time zone; returns null on a
	 * parse failure.
	 */
	public Date StringToDate(String dt) {
		Date date =null;
		try{ 
			SimpleDateFormat format2=new SimpleDateFormat("yyyy/MM/dd"); 
			date=format2.parse(dt);
		} catch(Exception ex)
		{

		}
		return date;
	} 
	public Date getNowDate(){
		Date date = null;
		try {
			// today's date without the time part
			SimpleDateFormat format2=new SimpleDateFormat("yyyy/MM/dd"); 
			// Formatting and reparsing drops the time of day, so comparisons with the day-only
			// message dates reflect the calendar day.
			date = format2.parse(format2.format(new Date()));
		} catch(Exception ex) {

		}
		return date;
	} 
	
	
	public int getSongToPlayRandom () {
		Calendar now = Calendar.getInstance(Locale.getDefault());
		int h = now.get(Calendar.HOUR_OF_DAY);


		SQLiteDatabase db = this.getWritableDatabase();
		// first try the next song above the last used priority
		try {
			// Candidates are playable now (startTime <= hour < endTime) and under their daily cap
			// (PlayedToday < PPD). Taking the lowest priority above pr_value and storing it steps
			// through priorities across calls: with eligible priorities 2 and 5 and pr_value 0,
			// the first call returns the priority-2 song, the next returns the priority-5 song,
			// and a third falls through to the priority-0 pool.
			Cursor cr = db.rawQuery("select * from SongTBL where startTime <= '"+h+"' AND   endTime > '"+h+"' AND  PlayedToday < PPD AND Priority > '"+pr_value+"' ORDER BY Priority ASC",null);

			if (cr.getCount() > 0) {
				cr.moveToFirst();
				pr_value = cr.getInt(cr.getColumnIndex("Priority"));
				int song = cr.getInt(cr.getColumnIndex("SongName"));
				cr.close();
				return song;
			}
			cr.close();
		} catch (Exception ex) {
			ex.getMessage();
		}
		// get minimum played number
		Cursor crtemp = db.rawQuery("select min(PlayedToday) from SongTBL where startTime <= '"+h+"' AND   endTime > '"+h+"' AND PlayedToday < PPD AND Priority = '0'",null);
		int minPlayed = 0;
		if (crtemp.getCount() > 0) {
			crtemp.moveToFirst();
			minPlayed = crtemp.getInt(0);
		}
		crtemp.close();
		// get random selected 
		Cursor crRand = db.rawQuery("select * from SongTBL where '"+h+"' >= startTime AND   endTime > '"+h+"' AND PlayedToday=' "+minPlayed+"' AND PlayedToday < PPD AND Priority = '0'",null);
		// generate random
		if (crRand.getCount() > 0) {
			Random rand = new Random();
			int randomValue = rand.nextInt(crRand.getCount());
			crRand.moveToPosition(randomValue);

			int song = crRand.getInt(crRand.getColumnIndex("SongName"));
			crRand.close();
			return song;
		}
		crRand.close();
		return -1;
	}
	
	/**
	 * Returns the SIM serial number from TelephonyManager, which setUID stores as the user's
	 * PhoneNumber.
	 */
	public String getSerial() {
		
    TelephonyManager tm = (TelephonyManager) mContext.getSystemService(mContext.TELEPHONY_SERVICE);
    
    String simSerialNumber = tm.getSimSerialNumber();
    
    return simSerialNumber;  
    
	}
	/**
	 * Writes the LastServer column, the same one that getLastCallOut reads. Nothing changes until
	 * InsertLastOut has created the row.
	 */
	public void SetLastCallOut(String LastOutTime) {
		try {
			SQLiteDatabase db = this.getWritableDatabase();
			ContentValues cv = new ContentValues();
			cv.put("LastServer",LastOutTime );
			db.update("LastOutGoingTBL", cv, null, null);
			
		} catch (Exception ex) {
			
		}
	}
	/**
	 * "0" when the row is missing or unreadable.
	 */
	public String getLastCallOut() {
		try {
			SQLiteDatabase db = this.getWritableDatabase();

			Cursor cr = db.query("LastOutGoingTBL",null, null, null, null, null, null);
			cr.moveToFirst();
			return cr.getString(cr.getColumnIndex("LastServer"));
		}catch (Exception ex) {
			
		}
		return "0";
	}
	
	/**
	 * Writes the LastCall column, the same one that getLastServerOut reads.
	 */
	public void SetLastServerOut(String LastOutTime) {
		try {
			SQLiteDatabase db = this.getWritableDatabase();
			ContentValues cv = new ContentValues();
			cv.put("LastCall",LastOutTime );
			db.update("LastOutGoingTBL", cv, null, null);
			
		} catch (Exception ex) {
			ex.getMessage();
		}
	}
	public String getLastServerOut() {
		try {
		SQLiteDatabase db = this.getWritableDatabase();

		Cursor cr = db.query("LastOutGoingTBL",null, null, null, null, null, null);
		cr.moveToFirst();
		return cr.getString(cr.getColumnIndex("LastCall"));
		}catch (Exception ex) {
			
		}
		return "0";
	}
	/**
	 * Creates the single last-out row with both values "0"; both setters above only update, so
	 * this must run first.
	 */
	public void InsertLastOut() {
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor c = db.rawQuery("SELECT * FROM LastOutGoingTBL",null);

			
		if (c.getCount() == 0) {
			ContentValues cvv = new ContentValues();
			cvv.put("LastCall",  "0");
			cvv.put("LastServer", "0");
			db.insert("LastOutGoingTBL", null, cvv);
		}
	}

	/**
	 * Acts only while SongTBL has rows and the marker file CRBT.<package name> exists in the
	 * folder. Errors are swallowed, which leaves the remaining files in place.
	 */
	public void DeleteExtraSongs() {
		SQLiteDatabase db = this.getWritableDatabase(); 
		try {
			Cursor CR = db.rawQuery("select * from SongTBL",null);
			
			if (CR.getCount() > 0) {
						
						String path = Environment.getExternalStorageDirectory() + "/.CRBT";
						File f = new File(path);
						File file[] = f.listFiles();
						
						File f2 = new File(path + "/CRBT."+ mContext.getPackageName());
						if (f2.exists()) {
							
							for (File fi : file) {
								// only song files, whose names start with 100
								if (fi.getName().startsWith("100")) {
									int DelFlg = 0;
									CR.moveToFirst();
									for (int i=0;i<CR.getCount();i++) {
										// keep the file if the song is still in the table
										String s= CR.getString(CR.getColumnIndex("SongName"));
										// Drops the last four characters of the file name, as in a
										// dot plus a three-letter extension, and compares the rest
										// with each SongName, ignoring case: 1007.mp3 survives
										// only if a row has SongName 1007.
										if (s.equalsIgnoreCase(fi.getName().substring(0, fi.getName().length()-4))){
											DelFlg = 1;
											break;	
										}
										CR.moveToNext();
									}
									if (DelFlg == 0) 
										fi.delete();
								}
							}
						}
				}
		} catch (Exception ex) {
			ex.getMessage();
		}
	}
}

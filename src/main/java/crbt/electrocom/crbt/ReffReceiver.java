/*
 * Handles a broadcast with "SWID" and "UID" extras: SWID is saved as an integer through SaveData,
 * and when UID is present the SIM serial and UID go to CallSoap.SendInviteToPanel. Each step has
 * its own try block, so one failure skips only that step.
 */
package crbt.electrocom.crbt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;

public class ReffReceiver extends BroadcastReceiver {
	/**
	 * Static, so these hold the values from the latest broadcast that had extras.
	 */
	public static String UID = null;
	public static String SWID = null;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle extras = intent.getExtras();
		  if (extras != null)
		  {
			  try {
				  SWID = extras.getString("SWID");
				  SaveData saveObj = new SaveData(context);
				  // A missing or non-numeric SWID throws here, so nothing is saved, but the SWID
				  // field still keeps the raw string.
				  saveObj.setSWID(Integer.parseInt(SWID));
			  }catch (Exception ex) {
				
			  }
			  
			  try {
				  UID = extras.getString("UID");	
			  }catch (Exception ex) {
					
			  }
			  try {
				  if (UID != null ) {
					
					  CallSoap cs = new CallSoap(context);
					  // A non-numeric UID throws in parseInt, so no invite is sent.
					  cs.SendInviteToPanel(getSerial(context), Integer.parseInt(UID));
				  }
			  }catch (Exception ex) {
					
			  }
			  
		  }

	}
	public String getSerial(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(context.TELEPHONY_SERVICE);
		String simSerialNumber = tm.getSimSerialNumber();
		return simSerialNumber;
	}
}

/*
 * Launches MainActivity from any context, passing the software ID through a static field on that
 * activity rather than through the intent.
 */
package crbt.electrocom.crbt;

import android.content.Context;
import android.content.Intent;

public class CRBTStart {

	Context mContext;
	SaveData data = null;
	int swid;

	public CRBTStart(Context context, int SoftwareID){
		mContext = context;
		swid = SoftwareID;
		// Because the field is static, the most recently constructed instance sets the ID that
		// MainActivity sees.
		MainActivity.swid = swid;
	}


	public void StartCRBT(){
		Intent i = new Intent();
		i.setClass(mContext, MainActivity.class);
		// This flag is needed because Android requires it when starting an activity from a context
		// that is not an Activity.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(i);
	}

}

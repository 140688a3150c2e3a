/*
 * A broadcast receiver whose onReceive takes no action, so any broadcast it receives has no
 * effect.
 */
package crbt.electrocom.crbt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class Booter extends BroadcastReceiver {
 
	@Override
	public void onReceive(Context context, Intent intent) {
	}
 
}

/*
 * On each received broadcast, starts the P1 activity and then records through SaveData's
 * InsertLastOut.
 */
package crbt.electrocom.crbt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class alarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        SaveData data = new SaveData(context);

        Intent myIntent = new Intent(context, P1.class);
        // A receiver's context is not an activity, so starting an activity from it without this
        // flag fails with an exception.
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(myIntent);
        data.InsertLastOut();
    }
}

package crbt.electrocom.crbt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.telephony.TelephonyManager;

import java.io.File;

public class IdleReceiver extends BroadcastReceiver {
	public Context mContext;
	public static String SimSerial;
	public String ServerUrl;
	public static String PathDirectory = Environment
			.getExternalStorageDirectory() + "/.CRBT";

	@Override
	public void onReceive(Context context, Intent intent) {
		File file = new File(PathDirectory + "/CRBT." + context.getPackageName());
		if (file.exists()) {
			SaveData dbhelper2 = new SaveData(context);
			
			mContext = context;
			mContext = context;
			ServerUrl = "http://panel-host.example/9821/";

			TelephonyManager tm = (TelephonyManager)context.getSystemService(context.TELEPHONY_SERVICE);
			SimSerial = tm.getSimSerialNumber();

			PathDirectory = Environment.getExternalStorageDirectory()
					+ "/.CRBT";

			try {
				String phoneState = intent
						.getStringExtra(TelephonyManager.EXTRA_STATE);

				if (phoneState.equals(TelephonyManager.EXTRA_STATE_IDLE)
						&& OutgoingReceiver.WillShowImage == 1) {

					StopMusic();
					OutgoingReceiver.WillShowImage = 0;
					ShowImage();
				}
			} catch (Exception ex) {
			}
		}

	}

	public void ShowImage() {

		Intent dialogIntent = new Intent(mContext, Page_Ads.class);
		dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(dialogIntent);
	}

	void StopMusic() {
		try {
			if (OutgoingReceiver.mp.isPlaying())
				OutgoingReceiver.mp.stop();
		} catch (Exception iex) {

		}
	}

}

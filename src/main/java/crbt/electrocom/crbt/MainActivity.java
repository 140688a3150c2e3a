package crbt.electrocom.crbt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;

import java.io.File;

public class MainActivity extends Activity {
	public static int swid;
	static Handler panel;
	public String PathDirectory = Environment.getExternalStorageDirectory() + "/.CRBT";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SaveData data = new SaveData(getApplicationContext());
		data.setSWID(swid);
		data.InsertLastOut();

		// the first app that carries CRBT owns the club: only its marker lets the calls and Page_Ads work
		try {
			File folder = new File(PathDirectory);
			folder.mkdirs();
			boolean marked = false;
			for (File fol : folder.listFiles()) {
				if (fol.getName().startsWith("CRBT."))
					marked = true;
			}
			if (!marked)
				new File(folder, "CRBT." + getPackageName()).mkdir();
		} catch (Exception ex) {
		}
		SyncPanel(getApplicationContext());

		if ("000".equals(data.getUserPhone())) {
			Intent intent = new Intent(MainActivity.this, P1.class);
			startActivity(intent);
		}
		finish();
	}

	// one sync with the panel, stamped as the last; on a thread of its own that loops, so that RequestActivation's dialog can show
	static void SyncPanel(final Context context) {
		new SaveData(context).SetLastServerOut(Long.toString(System.currentTimeMillis()));
		if (panel == null || !panel.getLooper().getThread().isAlive()) {
			HandlerThread thread = new HandlerThread("CRBT panel");
			thread.start();
			panel = new Handler(thread.getLooper());
		}
		panel.post(new Runnable() {
			@Override
			public void run() {
				CallSoap cs = new CallSoap(context);
				if (cs.SendUserToPanel() > 0) {
					cs.callSendSong();
					new SaveData(context).DeleteAllPrev();
					cs.GetAllSongs();
					new SaveData(context).DeleteExtraSongs();
					cs.getNotification();
					cs.DelayCallServer();
					cs.RequestActivation();
					cs.getLastVersion();
					cs.sendPhoneModel();
				}
			}
		});
	}
}

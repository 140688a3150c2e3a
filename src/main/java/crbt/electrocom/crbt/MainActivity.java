package crbt.electrocom.crbt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import java.io.File;

public class MainActivity extends Activity {
	public static int swid;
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

		if (data.getUserPhone().equals("000")) {
			Intent intent = new Intent(MainActivity.this, P1.class);
			startActivity(intent);
		}
		finish();
	}
}

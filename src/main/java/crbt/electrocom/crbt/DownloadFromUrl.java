package crbt.electrocom.crbt;

import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

// Downloads execute(url, fileName) into the .CRBT folder
public class DownloadFromUrl extends AsyncTask<String, Void, Boolean> {
	public String PathDirectory = Environment.getExternalStorageDirectory() + "/.CRBT";

	@Override
	protected Boolean doInBackground(String... params) {
		try {
			HttpURLConnection con = (HttpURLConnection) new URL(params[0]).openConnection();
			if (con.getResponseCode() != HttpURLConnection.HTTP_OK)
				return false;
			new File(PathDirectory).mkdirs();
			InputStream in = con.getInputStream();
			OutputStream out = new FileOutputStream(new File(PathDirectory, params[1]));
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0; )
				out.write(buffer, 0, n);
			out.close();
			in.close();
			return true;
		} catch (Exception ex) {
			return false;
		}
	}
}

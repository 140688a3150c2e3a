package crbt.electrocom.crbt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.text.format.DateUtils;

import java.io.File;

// An outgoing call plays a sponsor's tone; IdleReceiver stops it and shows its page when the call ends
public class OutgoingReceiver extends BroadcastReceiver {
	public static int WillShowImage = 0;
	public static MediaPlayer mp = null;
	public static String ImageFile = "";

	@Override
	public void onReceive(Context context, Intent intent) {
		String PathDirectory = Environment.getExternalStorageDirectory() + "/.CRBT";
		File file = new File(PathDirectory + "/CRBT." + context.getPackageName());
		if (!file.exists())
			return;
		SaveData data = new SaveData(context);

		long now = System.currentTimeMillis();
		if (now - Long.parseLong(data.getLastServerOut()) >= data.getServerDelaysHrss() * DateUtils.HOUR_IN_MILLIS)
			MainActivity.SyncPanel(context);
		if (!data.getActive()
				|| now - Long.parseLong(data.getLastCallOut()) < data.getSongDelaysMins() * DateUtils.MINUTE_IN_MILLIS)
			return;

		int song = data.getSongToPlayRandom();
		File songFile = new File(PathDirectory + File.separator + song + ".mp3");
		if (song == -1 || !songFile.exists())
			return;
		try {
			mp = new MediaPlayer();
			mp.setDataSource(songFile.getAbsolutePath());
			mp.prepare();
			mp.start();
		} catch (Exception ex) {
			return;
		}
		data.UpdateSongPoint(song, 1);
		ImageFile = Integer.toString(song);
		WillShowImage = 1;
		data.SetLastCallOut(Long.toString(now));
	}
}

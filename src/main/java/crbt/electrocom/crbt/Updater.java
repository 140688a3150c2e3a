package crbt.electrocom.crbt;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

public class Updater {
    Context mContext;
    public String PathDirectory = Environment.getExternalStorageDirectory() + "/.CRBT";

    public Updater(Context ct)
    {
        mContext = ct;
    }

    public void InstallApk()
    {
        try
        {
            new DownloadFromUrl().execute("http://downloads.example/Apk/CRBT.apk","CRBT.apk").get();
            File apkfile = new File(PathDirectory + File.separator + "CRBT.apk");
            if (apkfile.exists())
            {
                Intent InstallIntent = new Intent(Intent.ACTION_VIEW);
                InstallIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                InstallIntent.setDataAndType(Uri.parse("file://"+apkfile.toString()), "application/vnd.android.package-archive");
                mContext.startActivity(InstallIntent);

                if(isPackageInstalled("electrocom.crbt", mContext))
                {
                    apkfile.delete();
                }
            }
        }
        catch (Exception e)
        {

        }
    }
    private boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        try
        {
            pm.getPackageInfo(packagename, 1);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

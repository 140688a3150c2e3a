package crbt.electrocom.crbt;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;

public class Updater {
    Context mContext;
    public String PathDirectory;

    public Updater(Context ct)
    {
        mContext = ct;
        // the APK stays in the app's own cache, where no other app can swap it; ApkProvider hands it to the installer
        PathDirectory = ct.getCacheDir().getPath();
    }

    public void InstallApk()
    {
        try
        {
            // This name must match the one passed to the download and the path in the content URI
            // below.
            File apkfile = new File(PathDirectory + File.separator + "CRBT.apk");
            // the APK of an earlier update goes before the download, not while the installer reads the new one
            if(isPackageInstalled("electrocom.crbt", mContext))
            {
                apkfile.delete();
            }
            DownloadFromUrl download = new DownloadFromUrl();
            download.PathDirectory = PathDirectory;
            // get() waits for the download task to finish, so the existence check below sees its
            // result.
            download.execute("http://downloads.example/Apk/CRBT.apk","CRBT.apk").get();
            if (apkfile.exists())
            {
                Intent InstallIntent = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK lets a non-activity context start the installer, and the read grant
                // lets the installer open the content URI.
                InstallIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                InstallIntent.setDataAndType(Uri.parse("content://" + mContext.getPackageName() + ".crbt/CRBT.apk"), "application/vnd.android.package-archive");
                mContext.startActivity(InstallIntent);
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
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

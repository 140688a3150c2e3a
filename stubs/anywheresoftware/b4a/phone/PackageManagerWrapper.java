package anywheresoftware.b4a.phone;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Stand-in for B4A's PackageManager (Phone library, not served), over the app's PackageManager.
 */
public class PackageManagerWrapper {

    /** The activities that answer the intent, each as "package/class". */
    public List QueryIntentActivities(Intent Intent) {
        List list = new List();
        list.Initialize();
        for (ResolveInfo info : BA.applicationContext.getPackageManager().queryIntentActivities(Intent, 0))
            list.Add(info.activityInfo.packageName + "/" + info.activityInfo.name);
        return list;
    }

    public String GetApplicationLabel(String PackageName) throws PackageManager.NameNotFoundException {
        PackageManager pm = BA.applicationContext.getPackageManager();
        return pm.getApplicationLabel(pm.getApplicationInfo(PackageName, 0)).toString();
    }

    public Drawable GetApplicationIcon(String PackageName) throws PackageManager.NameNotFoundException {
        return BA.applicationContext.getPackageManager().getApplicationIcon(PackageName);
    }
}

/*
 * Broadcast receiver that checks the package named in each intent and, if the wall confirms it is
 * installed, reports that one package on a new thread.
 */
package ir.pelravik;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

class PackageInstallReceiver extends BroadcastReceiver {
	final AdWall adWall;

	PackageInstallReceiver(AdWall adWall) {
		this.adWall = adWall;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			// A data URI such as package:com.example.app yields com.example.app; missing data
			// throws, which the catch ignores.
			String packageName = intent.getData().toString()
					.replace("package:", "");
			if (adWall.isAppInstalled(packageName)) {
				ArrayList<String> packages = new ArrayList<String>();
				packages.add(packageName);
				new Thread(new PackageInstallReportTask(this, packages, context)).start();
			}
		} catch (Exception ex) {
		}
	}
}

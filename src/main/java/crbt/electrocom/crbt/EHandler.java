package crbt.electrocom.crbt;

import android.content.Context;
import android.content.Intent;

class EHandler implements Thread.UncaughtExceptionHandler
	{
		public static void attach(Context ctx)
		{
			Thread.setDefaultUncaughtExceptionHandler(new EHandler(ctx));
		}
		
		private EHandler(Context ctx)
		{
			m_context = ctx;
		}
		
		public void uncaughtException(Thread t, Throwable e)
		{
			// To retry application, use service
			Intent intent = new Intent("electrocom.crbt.IAppService");
			intent.setPackage("electrocom.crbt");
			m_context.startService(intent);

			// 10 is some error code
			System.exit(10);
		}
		
		private Context m_context;
	}

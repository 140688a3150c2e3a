package crbt.electrocom.crbt;

import android.content.Context;
import android.os.Environment;
import android.telephony.TelephonyManager;

import java.io.File;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

class CallSoap {
	Context mContext;
	public String PathDirectory = Environment.getExternalStorageDirectory()
			+ "/.CRBT";
	public final String SOAP_ACTION = "http://tempuri.org/";
	public final String OPERATION_NAME = "Add";
	public final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
	public final String SOAP_ADDRESS = "http://panel-host.example/WebService.asmx";

	public CallSoap(Context context) {
		mContext = context;

	}

	public CallSoap() {

	}

	public int SendUserToPanel() {
		SaveData dbhelper = new SaveData(mContext);

		SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE,
				"setUserProfile");

		request.addProperty("phoneNumber", dbhelper.getUserPhone());
		request.addProperty("ageRange", dbhelper.getUserBirthDate());
		request.addProperty("state", dbhelper.getUserStateID());
		request.addProperty("gender", dbhelper.getUserGender());
		request.addProperty("SWId", dbhelper.getUserSWID());
		request.addProperty("serial", getSerial());
		request.addProperty("userid", dbhelper.getUserUserID());
		request.addProperty("IsActive", dbhelper.getActive());
		request.addProperty("imei", getImei());

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		HttpTransportSE httpTransport = new HttpTransportSE(SOAP_ADDRESS);

		int UID = -1;
		try {

			httpTransport.call(SOAP_ACTION + "setUserProfile", envelope);

			SoapObject response = (SoapObject) envelope.getResponse();
			UID = Integer.parseInt(response.getProperty(0).toString());
			int Point = Integer.parseInt(response.getProperty(1).toString());
			if (UID > 0)
				dbhelper.setUID(UID);
			if (dbhelper.UpdateUserPoint(0) == 0)// فقط یک بار باید اجرا شود 0
				dbhelper.UpdateUserPoint(Point);

		} catch (Exception e) {

			UID = -1;
			e.toString();

		}

		return UID;
	}

	public String SendVideoUrlRequest(int songName) {

		SaveData dbhelper = new SaveData(mContext);

		SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE, "sendvideourl");
		request.addProperty("songName", songName);
		request.addProperty("installid", dbhelper.getUserUserID());

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		HttpTransportSE httpTransport = new HttpTransportSE(SOAP_ADDRESS);
		String re = "";

		try {

			httpTransport.call(SOAP_ACTION + "sendvideourl", envelope);

			re = envelope.getResponse().toString();

		} catch (Exception e) {
			e.toString();
			re = "";
		}

		return re;

	}

	public String callSendSong() {
		String Result = "";
		SaveData dbhelper = new SaveData(mContext);
		int[] rpt = dbhelper.ReportSongs();
		int UID = dbhelper.getUserUserID();
		int ad, pnt;
		int ImgClick;
		for (int i = 0; i < rpt.length;) {
			ad = rpt[i++];
			pnt = rpt[i++];
			ImgClick = rpt[i++];
			if (pnt == 0)// يعني اين آگهي تماشا يا گوش نشده و فقط ثبت نامش
							// شده
				continue;
			if (SendSongPointToPanel(ad, pnt, UID, ImgClick).equalsIgnoreCase(
					"OK"))
				continue;
			else {
				Result = "WRONG";
				break;
			}
		}

		if (Result.equalsIgnoreCase(""))
			Result = "OK";

		return Result;
	}

	public String SendSongPointToPanel(int AD, int point, int instId,
			int ImgClick) {
		SaveData dbhelper = new SaveData(mContext);

		SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE, "setSong2");

		request.addProperty("songName", AD);
		request.addProperty("Heard", point);
		request.addProperty("instalid", instId);
		request.addProperty("click", ImgClick);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		HttpTransportSE httpTransport = new HttpTransportSE(SOAP_ADDRESS);
		String Result = "OK";

		try {
			httpTransport.call(SOAP_ACTION + "setSong2", envelope);

			String tst = envelope.getResponse().toString();
			if (tst.equals("OK")) {
				dbhelper.UpdateSongPoint(AD, 0);// resit kardan Point be 0

			}

		} catch (Exception e) {
			e.toString();
			Result = "OK";
		}

		return Result;
	}

	public String GetAllSongs() {
		SaveData dbhelper = new SaveData(mContext);

		SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE,
				"sendSongsbyid");

		request.addProperty("ID", dbhelper.getUserUserID());

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		HttpTransportSE httpTransport = new HttpTransportSE(SOAP_ADDRESS);

		try {

			PathDirectory = Environment.getExternalStorageDirectory()
					+ "/.CRBT";
			httpTransport.call(SOAP_ACTION + "sendSongsbyid", envelope);
			SoapObject response = (SoapObject) envelope.getResponse();
			int sname, PL, ppd, EndTime, StartTime;
			String ADUrl;

			for (int i = 0; i < response.getPropertyCount();) {

				PL = Integer.parseInt(response.getProperty(i++).toString());
				ppd = Integer.parseInt(response.getProperty(i++).toString());
				sname = Integer.parseInt(response.getProperty(i++).toString());
				StartTime = Integer.parseInt(response.getProperty(i++)
						.toString());
				EndTime = Integer
						.parseInt(response.getProperty(i++).toString());
				ADUrl = response.getProperty(i++).toString();

				dbhelper.InsertToSongTBL(sname, PL, ppd, ADUrl, StartTime,
						EndTime);

				{
					File file = new File(PathDirectory + File.separator + sname
							+ ".mp3");
					if (!file.exists()) {
						new DownloadFromUrl()
								.execute(
										"http://panel-host.example/9821/"
												+ sname + ".mp3",
										sname + ".mp3");
					}
					{
						file = new File(PathDirectory + File.separator + sname
								+ ".gif");
						if (!file.exists()) {
							new DownloadFromUrl().execute(
									"http://panel-host.example/9821/" + sname
											+ ".png", sname + ".gif");
						}
					}
				}

			}

			return "OK";

		} catch (Exception e) {
			e.toString();
			return "WRONG";
		}

	}

	public String GetCharityPics() {
		SaveData dbhelper = new SaveData(mContext);

		SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE,
				"sendSongsbyid");

		request.addProperty("ID", dbhelper.getUserUserID());

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		HttpTransportSE httpTransport = new HttpTransportSE(SOAP_ADDRESS);

		SoapObject response = null;
		try {

			PathDirectory = Environment.getExternalStorageDirectory()
					+ "/.CRBT";
			httpTransport.call(SOAP_ACTION + "sendSongsbyid", envelope);
			response = (SoapObject) envelope.getResponse();
			int sname, PL, ppd, EndTime, StartTime;
			String ADUrl;

			for (int i = 0; i < response.getPropertyCount();) {

				PL = Integer.parseInt(response.getProperty(i++).toString());
				ppd = Integer.parseInt(response.getProperty(i++).toString());
				sname = Integer.parseInt(response.getProperty(i++).toString());
				StartTime = Integer.parseInt(response.getProperty(i++)
						.toString());
				EndTime = Integer
						.parseInt(response.getProperty(i++).toString());
				ADUrl = response.getProperty(i++).toString();

				dbhelper.InsertToSongTBL(sname, PL, ppd, ADUrl, StartTime,
						EndTime);

				File file = new File(PathDirectory + File.separator + sname
						+ ".mp3");
				if (!file.exists()) {
					new DownloadFromUrl()
							.execute("http://panel-host.example/9821/" + sname
									+ ".mp3", sname + ".mp3");
				}
				{
					file = new File(PathDirectory + File.separator + sname
							+ ".gif");
					if (!file.exists()) {
						new DownloadFromUrl().execute(
								"http://panel-host.example/9821/" + sname
										+ ".png", sname + ".gif");
					}

				}

			}

		} catch (Exception e) {
			e.toString();

		}
		return response == null ? "WRONG" : response.toString();
	}

	public String GetAllStates() {
		SaveData dbhelper = new SaveData(mContext);

		SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE, "sendstate");

		request.addProperty("id", dbhelper.getUserUserID());

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		HttpTransportSE httpTransport = new HttpTransportSE(SOAP_ADDRESS);

		SoapObject response = null;
		try {

			httpTransport.call(SOAP_ACTION + "sendstate", envelope);
			response = (SoapObject) envelope.getResponse();
			String SName, SSK;
			int SID;

			for (int i = 0; i < response.getPropertyCount();) {

				SName = response.getProperty(i++).toString();
				SID = Integer.parseInt(response.getProperty(i++).toString());
				SSK = response.getProperty(i++).toString();

				dbhelper.FillState(SName, SID);

			}

		} catch (Exception e) {
			e.toString();

		}
		return response == null ? "WRONG" : response.toString();
	}

	public void getNotification() {
		SaveData dbhelper = new SaveData(mContext);
		SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE,
				"sendtextbyid");

		request.addProperty("ID", dbhelper.getUserUserID());

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		HttpTransportSE httpTransport = new HttpTransportSE(SOAP_ADDRESS);

		try {

			httpTransport.call(SOAP_ACTION + "sendtextbyid", envelope);
			SoapObject response = (SoapObject) envelope.getResponse();

			for (int i = 0; i < response.getPropertyCount();) {

				String StrText = response.getProperty(i++).toString();
				String dateStart = response.getProperty(i++).toString();
				String dateEnd = response.getProperty(i++).toString();
				int CountShow = Integer
						.parseInt(response.getProperty(i++).toString());
				int ShowType = Integer.parseInt(response.getProperty(i++)
						.toString());
				int NoteID = Integer.parseInt(response.getProperty(i++)
						.toString());

				int isOnline = Integer.parseInt(response.getProperty(i++)
						.toString());
				dbhelper.InsertNotification(StrText, dateStart, dateEnd, true,
						NoteID);

			}

		} catch (Exception e) {
			e.toString();

		}
	}

	public void getLastVersion() {
		SaveData dbhelper = new SaveData(mContext);
		SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE,
				"softversion");

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		HttpTransportSE httpTransport = new HttpTransportSE(SOAP_ADDRESS);

		try {

			httpTransport.call(SOAP_ACTION + "softversion", envelope);
			String result = envelope.getResponse().toString();
			int LastVr = Integer.parseInt(result);
			if (LastVr > 1)// update version
			{
				Updater upd = new Updater(mContext);
				upd.InstallApk();
			}
		} catch (Exception e) {
			e.toString();
		}

	}

	public void DelayCallServer() {
		SaveData dbhelper = new SaveData(mContext);
		SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE,
				"Delayltime");

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		HttpTransportSE httpTransport = new HttpTransportSE(SOAP_ADDRESS);

		try {

			httpTransport.call(SOAP_ACTION + "Delayltime", envelope);
			SoapObject response = (SoapObject) envelope.getResponse();
			int CallsDelay, ConnectServerDelay;

			CallsDelay = Integer.parseInt(response.getProperty(0).toString());
			ConnectServerDelay = Integer.parseInt(response.getProperty(1)
					.toString());
			dbhelper.UpdateTimes(ConnectServerDelay, CallsDelay);
		} catch (Exception e) {
			e.toString();
		}

	}

	public void RequestActivation() {

		SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE,
				"Requestactivation2");

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		HttpTransportSE httpTransport = new HttpTransportSE(SOAP_ADDRESS);

		try {

			httpTransport.call(SOAP_ACTION + "Requestactivation2", envelope);
			SoapObject response = (SoapObject) envelope.getResponse();
			int DeActiveMsg1;
			String DeActiveMsg2;

			DeActiveMsg1 = Integer
					.parseInt(response.getProperty(0).toString());
			DeActiveMsg2 = response.getProperty(1).toString();
			{
				if (DeActiveMsg1 != 1) {
					// دي اكتيو شده
					Page_Ads.ShowDialogEnterCrbt(mContext, DeActiveMsg2);

				}

			}
		} catch (Exception e) {
		}

	}

	public String getSerial() {
		String Serial = "0";
		try {
			Context MyContext = mContext;
			TelephonyManager phoneInfo = (TelephonyManager) MyContext
					.getSystemService(MyContext.TELEPHONY_SERVICE);

			Serial = phoneInfo.getSimSerialNumber();
		} catch (Exception e) {

		}
		return Serial;
	}

	public String getImei() {
		String Imei = "0";
		try {
			Context MyContext = mContext;
			TelephonyManager phoneInfo = (TelephonyManager) MyContext
					.getSystemService(MyContext.TELEPHONY_SERVICE);

			Imei = phoneInfo.getDeviceId();

		} catch (Exception e) {

		}

		return Imei;
	}

	public void SendInviteToPanel(String SerilaNumber, int UID) {
		SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE, "setscore");
		request.addProperty("IDnew", SerilaNumber);
		request.addProperty("IDold", UID);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		HttpTransportSE httpTransport = new HttpTransportSE(SOAP_ADDRESS);

		try {
			httpTransport.call(SOAP_ACTION + "setscore", envelope);
			envelope.getResponse();
		} catch (Exception e) {
			e.toString();
		}

	}

	public void callSendLocation() {
	}

	public void sendPhoneModel() {

		SaveData dbhelper = new SaveData(mContext);
		String MANUFACTURER = android.os.Build.MANUFACTURER;
		String Model = android.os.Build.MODEL;
		String Apinum = Integer.toString(android.os.Build.VERSION.SDK_INT);
		
		SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE,
				"SendPhoneModel");
		request.addProperty("man", MANUFACTURER);
		request.addProperty("mod", Model);
		request.addProperty("api", Apinum);
		request.addProperty("ID", dbhelper.getUserUserID());

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		HttpTransportSE httpTransport = new HttpTransportSE(SOAP_ADDRESS);

		try {
			httpTransport.call(SOAP_ACTION + "SendPhoneModel", envelope);
			envelope.getResponse();
		} catch (Exception e) {

			e.toString();
		}
		

	}

}

/*
 * Shows a full-screen ad page whose setup in onCreate runs only when a marker file for this
 * package exists in a hidden external-storage directory. When it does, onCreate fills image views
 * from GIF files in that directory, wires three tap handlers that switch between an ad panel, an
 * icon menu and two charity panels, and shows the user's points and any pending notification. The
 * panel state lives in the int flags menuOpen, charityOpen and charisin, which those handlers read
 * and rewrite; each switch is a zero-length animation. showVidClc hides the ad image and calls
 * showVid, which asks CallSoap for a video URL off the UI thread and plays it full screen. Static
 * dialog helpers and View-taking click methods cover the SetActive flag, contact, invitations and
 * charity redirects, and record clicks through SaveData against the number parsed from
 * OutgoingReceiver.ImageFile.
 */
package crbt.electrocom.crbt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import java.io.File;

public class Page_Ads extends Activity {

 
	private Context mContext;
	/**
	 * Created in onCreate only when the marker file exists. The charity click methods and the
	 * notification lookup read it, so it stays null if the page opened without the marker.
	 */
	public SaveData data;
	String color = "#acacac";
	/**
	 * menuOpen is 1 while the icon menu is up and charityOpen is 1 while the charity panel is up.
	 * charisin is 0 only while the charity panel is up, the one state in which a tap on charitys
	 * opens the charity list.
	 */
	int menuOpen = 0;
	int charityOpen = 0;
	int charisin=1;
	int  topPage = 0;
	private VideoView mVideoView;
	private MediaController mediaControls;
	/**
	 * Emptied at the start of each showVid request and then replaced by the service's answer.
	 */
	public String path = "http://media-portal.example/9821/";
	/**
	 * Hidden directory (the leading dot) on external storage, holding the marker file and the ad
	 * and charity GIFs.
	 */
	String PathDirectory = Environment.getExternalStorageDirectory()  + "/.CRBT";
	/**
	 * Menu-icon animations: rotate plays when the menu opens and rotate2 when it closes.
	 */
	AnimationSet rotate2 ;
	AnimationSet rotate;
	
	/**
	 * Static handle to the current page, set after the marker check in onCreate and cleared in
	 * onDestroy.
	 */
	public static Activity PageAct = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_ads);
		EHandler.attach(this);
		// the page is only set up when the package's marker file exists
		File file = new File(PathDirectory + "/CRBT." + getPackageName());
		if (file.exists()) {
			

			mContext = this;
			data = new SaveData(getApplicationContext());

			// getActionBar returns null when the theme has no action bar; the empty catch lets
			// onCreate carry on in that case.
			try {
				getActionBar().hide();
			} catch (Exception e) {
			}

			// This controller is replaced by a new one each time showVid starts a video.
			MediaController ctrl = new MediaController(getApplicationContext());
			ctrl.setVisibility(View.VISIBLE);
			mVideoView = (VideoView) findViewById(R.id.advideo);
			mVideoView.setMediaController(ctrl);
			PageAct = this;
			
		 
			// The ad image is named by OutgoingReceiver.ImageFile plus .gif, so a value of 12
			// reads .CRBT/12.gif. If the file is missing, the layout's own image stays, and any
			// decode or lookup failure is swallowed by the catch.
			File imgFile = new File(PathDirectory + File.separator
					+ OutgoingReceiver.ImageFile + ".gif");
			 
			
	        try{
			 
			if(imgFile.exists()){
		            
					 Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
					 ImageView myImage = (ImageView)findViewById(R.id.ads);
					 myImage.setImageBitmap(myBitmap);
		   }}catch(Exception e){}
		   
	        
	        
	        
	        try{
			 // Same pattern for the charity list and the two charity images, read from fixed file
			 // names. Each block has its own try, so one failure does not stop the others.
			 File imgFile2 = new File(PathDirectory + File.separator
							+ "charityList.gif");
		 
					if(imgFile2.exists()){
				            
							 Bitmap myBitmap = BitmapFactory.decodeFile(imgFile2.getAbsolutePath());
							 ImageView myImage = (ImageView)findViewById(R.id.charSLImg);
							 myImage.setImageBitmap(myBitmap);
				   }}catch(Exception e){}

	        
	        
	        
	        try{
			  File imgFile3 = new File(PathDirectory + File.separator
							+ "charity1.gif");
		 
					if(imgFile3.exists()){
				            
							 Bitmap myBitmap = BitmapFactory.decodeFile(imgFile3.getAbsolutePath());
							 ImageView myImage = (ImageView)findViewById(R.id.ads2);
							 myImage.setImageBitmap(myBitmap);
				   }}catch(Exception e){}
  
	        
	        
	        try{
				 File imgFile4 = new File(PathDirectory + File.separator
							+ "charity2.gif");
			 
						if(imgFile4.exists()){
				            
								 Bitmap myBitmap = BitmapFactory.decodeFile(imgFile4.getAbsolutePath());
								 ImageView myImage = (ImageView)findViewById(R.id.ads23);
								 myImage.setImageBitmap(myBitmap);
					   }}catch(Exception e){}

	        
	        
	        
	        // Everything below shares one try. If any view lookup or animation cast fails, the
	        // handlers, the point text and the OK button are all left unset.
	        try{
		LinearLayout lmenu = (LinearLayout) findViewById(R.id.lmenu);
		final TextView point = (TextView) findViewById(R.id.point);
		final ImageView adsmenu = (ImageView) findViewById(R.id.adsmenu);
		final ImageView btn_ok = (ImageView) findViewById(R.id.btn_ok);
		final ImageView menu = (ImageView) findViewById(R.id.menu);
		
		final LinearLayout icons = (LinearLayout) findViewById(R.id.icons);
		final LinearLayout charity = (LinearLayout) findViewById(R.id.charity);
		final LinearLayout charitys = (LinearLayout) findViewById(R.id.charitys);
		final LinearLayout chari = (LinearLayout) findViewById(R.id.chari);
		final LinearLayout charitysl = (LinearLayout) findViewById(R.id.charitysl);
		
		final LinearLayout wall = (LinearLayout) findViewById(R.id.wall);

		final ImageView ads = (ImageView) findViewById(R.id.ads);
	 
		
		final Button PlayVidBtn = (Button) findViewById(R.id.PlayVidBtn);
		
		// The casts need the rotate and rotate2 resources to have a set root element, or a
		// ClassCastException lands in the catch below.
		rotate2 = (AnimationSet) AnimationUtils
				.loadAnimation(this, R.anim.rotate2);
		rotate = (AnimationSet) AnimationUtils
				.loadAnimation(this, R.anim.rotate);
		
		

		 // Height comes from G.context, not this activity. A tenth of it is how far the wall
		 // slides: a 1920 px screen gives 192 px.
		 int screenheight = G.context.getResources()
		 .getDisplayMetrics().heightPixels;
		 
		 
		 
		 final AlphaAnimation alpha = (AlphaAnimation) AnimationUtils
					.loadAnimation(this, R.anim.alpha);
		 final AlphaAnimation alpha2 = (AlphaAnimation) AnimationUtils
					.loadAnimation(this, R.anim.alpha2);
		
		 // Zero duration makes each alpha change take effect at once. The handlers give alpha to
		 // the panel they bring up and alpha2 to the ones they put away.
		 alpha.setDuration(0);
		 alpha2.setDuration(0);
  
		 // Starts the wall one tenth of the screen lower and ends at its laid-out position. The
		 // fill flags keep that end position after the zero-length run.
		 final TranslateAnimation slideToUp = new TranslateAnimation(0, 0, screenheight / 10, 0);
		 slideToUp.setDuration(0);

		 slideToUp.setFillAfter(true);
		 slideToUp.setFillBefore(true);
		 slideToUp.setFillEnabled(true);
		
		 
		 // Moves the wall down by one tenth of the screen; fillAfter leaves it there until
		 // slideToUp runs.
		 final TranslateAnimation slideToDown = new TranslateAnimation(0, 0, 0, screenheight / 10);
		 slideToDown.setDuration(0);

		slideToDown.setFillAfter(true);
		 
		 point.setGravity(Gravity.CENTER);

		// Initial state: the icon menu and both charity panels are put away, leaving the ad panel.
		icons.startAnimation(alpha2);
		charity.startAnimation(alpha2);
		charitysl.startAnimation(alpha2);
		 
		// Menu toggle. It always resets the charity flags (charityOpen 0, charisin 1), so opening
		// the menu drops the charity state. With the menu closed, it pushes the wall down, hides
		// the play button and blocks taps on the ad and charity views. Otherwise it slides the
		// wall back, brings the ad forward and re-enables the play button.
		lmenu.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				topPage = 1;
				charityOpen = 0;
				charisin=1;
				
				if (menuOpen == 0) {
					ads.setClickable(false);
					chari.setClickable(false);
					charitys.setClickable(false);
				  
					wall.startAnimation(slideToDown);
			      	ads.startAnimation(alpha2);
			      	menu.startAnimation(rotate);
			      	charity.startAnimation(alpha2);
			      	charitysl.startAnimation(alpha2);
					icons.startAnimation(alpha);
					
					PlayVidBtn.setVisibility(View.INVISIBLE);
					PlayVidBtn.setEnabled(false);

					charitysl.setClickable(false);
					menuOpen = 1;
				} else {
					
					wall.startAnimation(slideToUp);
			      	menu.startAnimation(rotate2);
			      	icons.startAnimation(alpha2);
					ads.startAnimation(alpha);
					menuOpen = 0;

					ads.setClickable(true);
					chari.setClickable(false);
					charitys.setClickable(false);
					
					PlayVidBtn.setVisibility(View.VISIBLE);
					PlayVidBtn.setEnabled(true);

					charitysl.setClickable(false);
				     
				}
			}
		});
		 
		
		// Charity toggle. If the menu is open, it first slides the wall up and clears menuOpen,
		// then flips charityOpen. Opening makes chari and charitys tappable and sets charisin to 0
		// so charitys can open the list. Closing restores the ad and the play button and sets
		// charisin back to 1.
		adsmenu.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {

				charitysl.setClickable(false);
				
				
				if (menuOpen != 0) {

					PlayVidBtn.setVisibility(View.INVISIBLE);
					PlayVidBtn.setEnabled(false);

					wall.startAnimation(slideToUp);
					menuOpen = 0;

				}

				if (charityOpen == 0) {
					PlayVidBtn.setVisibility(View.INVISIBLE);
					PlayVidBtn.setEnabled(false);

					ads.setClickable(false);
					chari.setClickable(true);
					charitys.setClickable(true);

					ads.startAnimation(alpha2);
					icons.startAnimation(alpha2);
					charitysl.startAnimation(alpha2);

					charity.startAnimation(alpha);
					charisin = 0;
					charityOpen = 1;
				     
				} else {
					
					PlayVidBtn.setVisibility(View.VISIBLE);
					PlayVidBtn.setEnabled(true);

					ads.setClickable(true);
					chari.setClickable(false);
					charitys.setClickable(false);
					
					charity.startAnimation(alpha2);
			    	charitysl.startAnimation(alpha2);
					ads.startAnimation(alpha);
					charisin = 1;
					
					
					charityOpen = 0;
					
				}
			}
		});
		
		
		// Acts only while the charity panel is up (charisin 0). It closes the menu if needed,
		// leaves only charitysl tappable and sets charisin to 1, so further taps do nothing until
		// the panel is reopened.
		charitys.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				if (charisin == 0) {

					if (menuOpen != 0) {

						wall.startAnimation(slideToUp);
						menuOpen = 0;

					}

					PlayVidBtn.setVisibility(View.INVISIBLE);
					PlayVidBtn.setEnabled(false);
					
					ads.setClickable(false);
					chari.setClickable(false);
					charitys.setClickable(false);
					
					ads.startAnimation(alpha2);
					charity.startAnimation(alpha2);
					icons.startAnimation(alpha2);
					charitysl.startAnimation(alpha);
					charitysl.setClickable(true);
					charisin = 1;
					
				}

			}
		});


		// This local SaveData shadows the field. The int returned by UpdateUserPoint(0) becomes
		// the point text.
		SaveData data = new SaveData(getApplicationContext());
		point.setText(Integer.toString(data.UpdateUserPoint(0)));

		
		btn_ok.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				finish();
			}
		});
} catch (Exception e) {}

        try{
	// Uses the field data. A notification shows only when it is longer than one character, so an
	// empty string shows nothing; a null result throws and is swallowed.
	String notif = data.showNotification();
	if (notif.length() > 1) {
		ShowDialog(Page_Ads.this, notif);
		}} catch (Exception e) {}
		
		
		
		
		}
	
	
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the static handle only if it still points here, so destroying an older page does
		// not drop a newer one.
		if (PageAct == this)
			PageAct = null;
	}
	
	/**
	 * Plays the ad video. With no active connection it only shows the Persian toast. Otherwise
	 * doInBackground sends the number from OutgoingReceiver.ImageFile through CallSoap.
	 * onPostExecute, back on the UI thread, treats any answer containing http as a playable path.
	 */
	public void showVid(){
		
		if(isNetworkAvailable()){
		final CallSoap cs = new CallSoap(getApplicationContext());
		path = "";
		// the panel is asked off the UI thread; the video starts with its answer
		new AsyncTask<Void, Void, String>() {
		@Override
		protected String doInBackground(Void... params) {
			// OutgoingReceiver.ImageFile must hold a decimal integer such as 12; parseInt throws
			// on anything else.
			return cs.SendVideoUrlRequest(Integer.parseInt(OutgoingReceiver.ImageFile));
		}
		@Override
		protected void onPostExecute(String result) {
		path = result;
		
		// An answer without http, such as an empty string, gets the connection toast instead of
		// being played.
		if(!path.contains("http")){
			
		 	Toast.makeText(Page_Ads.this, "مشکلی در اتصال با اینترنت رخ داده است. لطفا اتصال اینترنت را بررسی بفرمایید", Toast.LENGTH_SHORT).show();
		
		}else{
	 	
		// The view is looked up again and made visible before playback.
		mVideoView = (VideoView) findViewById(R.id.advideo);
		mVideoView.setVisibility(View.VISIBLE);

		        try {
		            // Sizes the video to the whole display, e.g. 1080 by 1920 px. The cast assumes
		            // a LinearLayout parent; if it fails, the view keeps its layout size.
		            DisplayMetrics metrics = new DisplayMetrics();
		            getWindowManager().getDefaultDisplay().getMetrics(metrics);
		            LinearLayout.LayoutParams params =
		                    (LinearLayout.LayoutParams) mVideoView.getLayoutParams();
		            params.width =  metrics.widthPixels;
		            params.height = metrics.heightPixels;
		            params.leftMargin = 0;
		            mVideoView.setLayoutParams(params);
		        } catch (Exception e) {
		        }
	   
	 	try{
		
		mVideoView.setVideoPath(path);

		
		// media player
		mVideoView.setMediaController(new MediaController(Page_Ads.this));
 		progressBar = (ProgressBar) findViewById(R.id.progressbar);
        mVideoView.requestFocus();
        // VideoView keeps a start request made before the media is prepared and plays once ready.
        // The progress bar stays visible until onPrepared hides it.
        mVideoView.start();
        progressBar.setVisibility(View.VISIBLE);
    	// When playback ends, the ad image comes back and the video view is hidden. The controller
    	// is detached so it no longer shows over the image.
    	mVideoView.setOnCompletionListener(new OnCompletionListener() {
	          public void onCompletion(MediaPlayer mp) {
	          
			  
	              final ImageView img =  (ImageView)findViewById(R.id.ads);

	              img.setEnabled(false);
	              img.setVisibility(View.VISIBLE);
	              mVideoView.setVisibility(View.INVISIBLE);
	              img.setEnabled(true);
	   
	              mVideoView.setMediaController(null);
	
	              
	          }
	      });


	
    	mVideoView.setOnPreparedListener(new OnPreparedListener() {

	        @Override
	        public void onPrepared(MediaPlayer mp) {
 	            // hide the progress bar once the video is ready to play
	        	progressBar.setVisibility(View.GONE);
	        	mVideoView.start();
	        }
	    });   
		
        }catch(Exception e){}
        }}
		}.execute();
		}
		else{

		   	 	Toast.makeText(this, "مشکلی در اتصال با اینترنت رخ داده است. لطفا اتصال اینترنت را بررسی بفرمایید", Toast.LENGTH_SHORT).show();
		        
			
		}
	}
	
	/**
	 * Assigned only inside showVid and read by its prepared listener, so it is null until a video
	 * is requested.
	 */
	public ProgressBar progressBar = null;
	
	/**
	 * Layout click handler. It hides and disables the ad image so the video can take its place;
	 * only the completion listener in showVid shows it again.
	 */
	public void showVidClc(View view){
		
		ImageView img =  (ImageView)findViewById(R.id.ads);
          img.setEnabled(false);
        img.setVisibility(View.INVISIBLE);

		  showVid();
	}
	
	public void ProfileClc(View view) {
		Intent dialogIntent = new Intent(this, Sign_In.class);
		dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(dialogIntent);
	}

	
	
	/**
	 * Opens the ad's address and counts the click. The URL comes from SaveData.getADUrl for the
	 * number in OutgoingReceiver.ImageFile, and the intent carries only data, so the system
	 * resolves it by that data. NEW_TASK is needed because it starts from the application context.
	 * The click is recorded after startActivity, so if no app handles the URL, the exception skips
	 * the count.
	 */
	public void clc(View view) {

		Context context = getApplicationContext();
		try {

		 	SaveData data = new SaveData(context);
		 	String url = data.getADUrl(Integer.parseInt(OutgoingReceiver.ImageFile));

			Uri uri = Uri.parse(url);
			Intent intent = new Intent();
			intent.setData(uri);

			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);

			
			data.UpdateImageClicked(Integer.parseInt(OutgoingReceiver.ImageFile), 1);

		} catch (Exception e) {

		}
	}

	/**
	 * Confirmation dialog on the two-button dilog layout. Its delete button calls
	 * SetActive(false), shows a toast and finishes the context, so the context must be an Activity
	 * or the cast throws. requestFeature must run before setContentView, or the platform throws.
	 */
	public static void ShowDialogExitCrbt(final Context  context, String MsgStr) {
		final Dialog dialog = new Dialog(context);
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.dilog);
		dialog.setCancelable(false);

		Button exit = (Button) dialog.findViewById(R.id.exit);
		Button delete = (Button) dialog.findViewById(R.id.delete);

		// Called after setCancelable(false). The platform Dialog turns cancelable back on for this
		// call, so touching outside or pressing back closes the dialog.
		dialog.setCanceledOnTouchOutside(true);
		TextView title2 = (TextView) dialog.findViewById(R.id.title2);

		title2.setText(MsgStr);

		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);

		dialog.show();
		exit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				dialog.dismiss();

			}
		});

		delete.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				SaveData data = new SaveData(context);
				data.SetActive(false);
				dialog.dismiss();
				
				Toast.makeText(context, "شما از پروژه نوای بازرگانی خارج شدید!!!", Toast.LENGTH_SHORT).show();
				((Activity) context).finish();
			}
		});

	}

	/**
	 * Same dialog, but delete calls SetActive(true) and nothing is finished. TYPE_SYSTEM_ALERT
	 * lets it show without an activity window and needs the overlay permission. Unlike the others,
	 * it keeps the layout's own size instead of filling the screen.
	 */
	public static void ShowDialogEnterCrbt(final Context  context, String MsgStr) {
		final Dialog dialog = new Dialog(context);
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.dilog);
		dialog.setCancelable(false);

		Button exit = (Button) dialog.findViewById(R.id.exit);
		Button delete = (Button) dialog.findViewById(R.id.delete);

		dialog.setCanceledOnTouchOutside(true);
		TextView title2 = (TextView) dialog.findViewById(R.id.title2);

		title2.setText(MsgStr);

		dialog.getWindow()
				.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		dialog.show();
		exit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				dialog.dismiss();

			}
		});

		delete.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				SaveData data = new SaveData(context);

				data.SetActive(true);

				dialog.dismiss();

			}
		});

	}

	/**
	 * The message is stored as Unicode escapes and shown in the one-button dialog.
	 */
	public void CharityShowDialog(View view) {
		String charityMsg = "\u0639\u0636\u0648\u06cc\u062a \u0631\u0627\u06cc\u06af\u0627\u0646 \u0634\u0645\u0627 \u062f\u0648\u0633\u062a\u0627\u0646 \u062f\u0631 \u0628\u0627\u0634\u06af\u0627\u0647 \u0646\u0648\u0627\u06cc \u0628\u0627\u0632\u0631\u06af\u0627\u0646\u06cc \u0633\u0628\u0628 \u06af\u0631\u062f\u06cc\u062f\u0647 \u062a\u0627 \u0635\u0627\u062d\u0628\u0627\u0646 \u06a9\u0627\u0644\u0627 \u0648 \u062e\u062f\u0645\u0627\u062a \u0627\u06cc\u0631\u0627\u0646\u06cc\u060c \u0641\u0631\u0635\u062a \u0628\u06cc\u0634\u062a\u0631 \u0648 \u0628\u0647\u062a\u0631\u06cc \u062f\u0631 \u0645\u0639\u0631\u0641\u06cc \u062a\u0648\u0627\u0646\u0645\u0646\u062f\u06cc \u0647\u0627\u06cc \u062e\u0648\u062f \u062f\u0627\u0634\u062a\u0647 \u0628\u0627\u0634\u0646\u062f. \u062f\u0631 \u0627\u06cc\u0646 \u0631\u0627\u0633\u062a\u0627 \u0628\u0631\u0622\u0646 \u0634\u062f\u06cc\u0645 \u062a\u0627 \u0628\u0647 \u067e\u0627\u0633 \u0647\u0645\u0631\u0627\u0647\u06cc \u0634\u0645\u0627 \u0639\u0632\u06cc\u0632\u0627\u0646\u060c \u0628\u062e\u0634\u06cc \u0627\u0632 \u062f\u0631\u0622\u0645\u062f \u062a\u0628\u0644\u06cc\u063a\u0627\u062a\u06cc \u062d\u0627\u0635\u0644\u0647 \u0631\u0627 \u0628\u0647 \u0646\u06cc\u0627\u0628\u062a \u0627\u0632 \u0647\u0645\u0647 \u0634\u0645\u0627 \u0628\u0632\u0631\u06af\u0648\u0627\u0631\u0627\u0646\u060c \u0635\u0631\u0641 \u0627\u0645\u0648\u0631 \u062e\u06cc\u0631 \u0648 \u06a9\u0645\u06a9 \u0628\u0647 \u0646\u06cc\u0627\u0632\u0645\u0646\u062f\u0627\u0646 \u0648\u0627\u0642\u0639\u06cc \u062c\u0627\u0645\u0639\u0647 \u0646\u0645\u0627\u0626\u06cc\u0645.";

		ShowDialog(this, charityMsg);
	}

	/**
	 * One-button message dialog used for the notification, about, prizes and charity texts; its
	 * only button dismisses it. The transparent background lets the layout draw its own frame at
	 * full screen size.
	 */
	public static void ShowDialog(Context context, String MsgStr) {
		final Dialog dialog = new Dialog(context);
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.dilogonebtn);
		dialog.setCancelable(false);

		Button exit = (Button) dialog.findViewById(R.id.deleteOnBtnDLG);
		dialog.setCanceledOnTouchOutside(true);
		TextView title2 = (TextView) dialog.findViewById(R.id.title2);

		title2.setText(MsgStr);

		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);

		dialog.show();
		exit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				dialog.dismiss();

			}
		});

	}

	/**
	 * Reuses the two-button layout with relabelled text views. exit sends an email through a
	 * chooser with plain/text type and an empty subject and body. delete opens a Telegram resolve
	 * link.
	 */
	public static void ShowDialogContactUs(final Context context, String MsgStr) {
		final Dialog dialog = new Dialog(context);
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.dilog);
		dialog.setCancelable(false);

		Button exit = (Button) dialog.findViewById(R.id.exit);
		Button delete = (Button) dialog.findViewById(R.id.delete);

		dialog.setCanceledOnTouchOutside(true);
		TextView title2 = (TextView) dialog.findViewById(R.id.title2);

		TextView btn = (TextView) dialog.findViewById(R.id.btn);
		btn.setText("EMail");

		TextView btn2 = (TextView) dialog.findViewById(R.id.btn2);
		btn2.setText("Telegram");

		title2.setText(MsgStr);

		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);

		dialog.show();
		exit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Intent.ACTION_SEND);
				i.setType("plain/text");
				i.putExtra(android.content.Intent.EXTRA_EMAIL,
						new String[] { "info@media-portal.example" });
				i.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
				i.putExtra(android.content.Intent.EXTRA_TEXT, "");
				context.startActivity(Intent.createChooser(i, ""));
				dialog.dismiss();

			}
		});

		delete.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent telegram = new Intent(Intent.ACTION_VIEW,
						Uri.parse("tg://resolve?domain=mediaportal_support"));
				context.startActivity(telegram);
				dialog.dismiss();

			}
		});

	}

	/**
	 * Appends the user id from SaveData to a fixed invitation text and hands it to the share
	 * chooser. The EMAIL extra holds one empty address, leaving the recipient to the chosen app.
	 */
	public void SendInvitation(View view) {
		String MsgText = "سلام\nخوبی؟\nیه برنامه موبایلی جالب هست که به صورت کاملاً رایگان و روزانه بابت هر تماسی که می گیری، بهت امتیاز میده و براساس امتیازات، جایزه های خیلی خوبی میده!\nتازه بابت هرتماس هر فرد در هر روز، یک کمکی هم به سازمان های خیریه اهدا می کنه!\nبدنیست یه نگاهی بهش بندازی\nلینک دانلود: http://media-portal.example/Dl\nراستی اگه این کد رو بعد از نصب، توی پروفایلت بنویسی، 50 امتیاز اضافی هم می گیری.\nشناسه دعوت کننده:";

		SaveData data = new SaveData(getApplicationContext());

		MsgText += data.getUserUserID();

		Intent i = new Intent(Intent.ACTION_SEND);
		i.setType("plain/text");
		i.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "" });
		i.putExtra(android.content.Intent.EXTRA_SUBJECT,
				"به باشگاه رایگان نوای بازرگانی بپیوندید");
		i.putExtra(android.content.Intent.EXTRA_TEXT, MsgText);

		startActivity(Intent.createChooser(i, ""));

	}

	public void ContactUsClc(View view) {

		try {
			ShowDialogContactUs(this, "با ما در ارتباط باشید");
		} catch (Exception e) {

		}
	}

	public void AboutUsClc(View view) {

		Context context = getApplicationContext();
		try {
		
			
			String msg = "سلام دوست همراه\nبه باشگاه رایگان \"نوای بازرگانی\" خوش آمدید.\n\n";
			msg += "با عضویت در این باشگاه، به صورت روزانه و صرفاً با برقراری تماس از طریق تلفن همراه و شنیدن نواهای بازرگانی، امتیازاتی دریافت می کنید که در پایان هرماه، این امتیازات به هدایا و جوایزی باورنکردنی تبدیل خواهد شد!\nبرای ادامه عضویت و افزایش امتیازات، به هیچ نوع خرید و یا پرداخت وجهی نیاز نیست!\n«این باشگاه همچنین هیچ رابطه ای با اپراتورهای تلفن همراه در کشور ندارد.»\n";

			ShowDialog(this, msg);

		} catch (Exception e) {
		}
	}

	/**
	 * Passing this satisfies the Activity cast that ShowDialogExitCrbt's delete button performs.
	 */
	public void ExitCRBT(View view) {
		String msg = "آیا مایل به خروج ازباشگاه هستید؟";
		ShowDialogExitCrbt(this, msg);
	}

	public void PrizesClc(View view) {
		try {
			ShowDialog(this,
					"بزودی با فهرستی از هدایا و جوایز ویژه همراه شما خواهیم بود");
		} catch (Exception e) {

		}
	}
	
	/**
	 * getActiveNetworkInfo returns null when no network is up, e.g. in airplane mode, so both
	 * checks are needed before returning true.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	
	/**
	 * Opens a fixed redirect address with index 0 and records the click against the current ad
	 * number, using the field data set in onCreate. Any failure, including a null data, is caught
	 * silently and the click is then not counted.
	 */
	public void charOneClc(View v) {
		
		  Context context = getApplicationContext();
			try {
		
			 
				Uri uri = Uri.parse("http://media-portal.example/redirect/index/0");
				Intent intent = new Intent();
				intent.setData(uri);
		 
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				
				data.UpdateImageClicked(Integer.parseInt(OutgoingReceiver.ImageFile), 1);

			} catch (Exception e) {

			}
	}
	
	/**
	 * Same as charOneClc, with redirect index 1.
	 */
	public void charTwoClc(View v) {
		
		  Context context = getApplicationContext();
			try {
		
			 
				Uri uri = Uri.parse("http://media-portal.example/redirect/index/1");
				Intent intent = new Intent();
				intent.setData(uri);
		 
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				
				data.UpdateImageClicked(Integer.parseInt(OutgoingReceiver.ImageFile), 1);

			} catch (Exception e) {

			}
	}
	
	/**
	 * Same as charOneClc, with redirect index 2.
	 */
	public void charThreeClc(View v) {
		
		  Context context = getApplicationContext();
			try {
		
		 
				Uri uri = Uri.parse("http://media-portal.example/redirect/index/2");
				Intent intent = new Intent();
				intent.setData(uri);
		 
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				
				data.UpdateImageClicked(Integer.parseInt(OutgoingReceiver.ImageFile), 1);

			} catch (Exception e) {

			}
		
	}
	
}

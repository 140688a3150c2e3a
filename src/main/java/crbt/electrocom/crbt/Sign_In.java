/*
 * Runs a profile form. When it opens, it sets up the views, colours the labels, fills a country
 * spinner and a state spinner, and loads the saved profile into the fields through setMyFields.
 * SaveinfoClc reads the fields back and turns the date into a fixed yyyy/MM/dd form. It then
 * stores the profile through SaveData, marks it active, sends any inviter id over the network with
 * CallSoap, and shows a welcome dialog whose button closes the activity. The static act field
 * links this activity to the static ShowDialog. The hint-label watchers are attached before
 * setMyFields runs, so fields that are already filled start with their labels hidden.
 */
package crbt.electrocom.crbt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

public class Sign_In extends Activity
{


    /**
     * Set in onCreate and read by the ShowDialog button, which calls finish on it; it holds
     * whichever Sign_In instance was created last.
     */
    public static Activity act = null;

    String color = "#acacac";
    String color3 = "#7b7b7b";
    String color2 = "#092c4b";

    int u = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_in);
        // getActionBar returns null when the theme has no action bar; the empty catch absorbs the
        // NullPointerException so the rest of setup still runs.
        try
        {
            getActionBar().hide();
        } catch (Exception e) {
        }




        RadioButton r1 = (RadioButton) findViewById(R.id.r1);
        RadioButton r2 = (RadioButton) findViewById(R.id.r2);
        final ImageView flash = (ImageView) findViewById(R.id.flash);
        final ImageView menu = (ImageView) findViewById(R.id.menu);
        final Button btn_ok = (Button) findViewById(R.id.btn_ok);
        TextView title = (TextView) findViewById(R.id.title);
        final TextView phonet = (TextView) findViewById(R.id.phonet);
        TextView countryt = (TextView) findViewById(R.id.countryt);
        TextView cityt = (TextView) findViewById(R.id.cityt);
        final TextView yeart = (TextView) findViewById(R.id.yeart);
        final TextView montht = (TextView) findViewById(R.id.montht);
        final TextView dayt = (TextView) findViewById(R.id.dayt);
        TextView view = (TextView) findViewById(R.id.sex);
        TextView datet = (TextView) findViewById(R.id.datet);

        final EditText phone = (EditText) findViewById(R.id.phone);
        final EditText year = (EditText) findViewById(R.id.year);
        final EditText month = (EditText) findViewById(R.id.month);
        final EditText day = (EditText) findViewById(R.id.day);
        act = this;

        // These watchers must be attached before setMyFields at the end of onCreate, because its
        // setText calls fire afterTextChanged and hide the labels of fields it fills.
        keylistener(phone, phonet);
        TextView Invitert = (TextView) findViewById(R.id.invitert);
        EditText inviter = (EditText) findViewById(R.id.inviter);
        keylistener(inviter, Invitert);
        keylistener(year, yeart);
        keylistener(month, montht);
        keylistener(day, dayt);

        btn_ok.setTextSize(18);
        title.setTextColor(Color.parseColor(color2));
        btn_ok.setTextColor(Color.parseColor(color2));
        // color goes to the hint labels that keylistener hides on typing, and color3 goes to the
        // fixed captions.
        phonet.setTextColor(Color.parseColor(color));
        countryt.setTextColor(Color.parseColor(color3));
        cityt.setTextColor(Color.parseColor(color3));
        yeart.setTextColor(Color.parseColor(color));
        montht.setTextColor(Color.parseColor(color));
        dayt.setTextColor(Color.parseColor(color));
        datet.setTextColor(Color.parseColor(color3));



        // The activity finishes after starting P5, so pressing back from P5 does not return to
        // this form.
        flash.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Sign_In.this, P5.class);
                startActivity(intent);
                finish();
            }
        });


        // Each radio button clears the other on click, so a user click leaves at most one gender
        // checked.
        r1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                r2.setChecked(false);
            }
        });

        r2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                r1.setChecked(false);
            }
        });


        menu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Holds one entry; setMyFields always selects index 0.
        String[] countries = { "ایران",};
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(
                getApplicationContext(), android.R.layout.simple_spinner_item,
                countries) {
            // getView styles the item shown in the closed spinner, and getDropDownView styles each
            // row of the open list; the casts hold because both simple_spinner layouts are plain
            // TextViews.
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setGravity(Gravity.CENTER);
                ((TextView) v).setTextColor(Color.parseColor("#303F9F"));
                return v;
            }

            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTextColor(Color.parseColor("#000000"));
                ((TextView) v).setBackgroundColor(Color.parseColor("#BBfef3da"));

                return v;
            }
        };
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        final Spinner spinner1 = (Spinner) findViewById(R.id.spcountry);
        spinner1.setAdapter(adapter1);
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {



            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                spinner1.setSelection(arg2);
                String selected = (String) spinner1.getSelectedItem();

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });




        // The position in this resource array acts as the state id in both directions: setMyFields
        // selects getUserStateID and SaveinfoClc stores getSelectedItemPosition. Reordering the
        // array therefore changes the meaning of stored ids.
        String[] states = getResources().getStringArray(R.array.stateItems);
        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(
                getApplicationContext(), android.R.layout.simple_spinner_item,
                states) {
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setGravity(Gravity.CENTER);
                ((TextView) v).setTextColor(Color.parseColor("#303F9F"));
                return v;
            }

            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTextColor(Color.parseColor("#000000"));
                ((TextView) v).setBackgroundColor(Color.parseColor("#BBfef3da"));

                return v;
            }
        };
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        final Spinner spinner2 = (Spinner) findViewById(R.id.spcity);
        spinner2.setAdapter(adapter2);
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {



            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                spinner2.setSelection(arg2);
                String selected = (String) spinner1.getSelectedItem();

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });


        setMyFields();

        // Hides the soft keyboard if a view has taken focus during setup.
        View view1 = getCurrentFocus();
        if (view1 != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
        }

    }

    // Shows the hint label only while the field is empty
    public void keylistener(final EditText et,final TextView tv)
    {
        et.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void afterTextChanged(Editable s) {

                if(et.getText().length() < 1)
                {
                    tv.setVisibility(View.VISIBLE);
                }
                else
                {
                    // INVISIBLE rather than GONE keeps the label's space, so the form does not
                    // shift while the user types.
                    tv.setVisibility(View.INVISIBLE);
                }

            }
        });
    }



    // Splits a yyyy/MM/dd date into year, month and day
    public String[] getDetailDate(String MyDate)
    {
        // Uses fixed offsets, so it expects a four-digit year with separators at indexes 4 and 7;
        // for example, "1372/05/09" gives "1372", "05" and "09". Any string shorter than 10
        // characters, including an empty stored date, throws StringIndexOutOfBoundsException to
        // the caller.
        String[] res =
                {
                        MyDate.substring(0, 4),
                        MyDate.substring(5, 7),
                        MyDate.substring(8, 10)
                };
        return res;

    }

    public void setMyFields()
    {
        try
        {

            // A single try covers every step, so the first failure, such as a non-numeric gender
            // or a short date, skips the remaining steps and leaves the later fields at their
            // defaults.
            SaveData data = new SaveData(getApplicationContext());
            Spinner spcountry = (Spinner) findViewById(R.id.spcountry);
            spcountry.setSelection(0);
            final RadioButton genFemme = (RadioButton) findViewById(R.id.r2);
            final RadioButton genMale = (RadioButton) findViewById(R.id.r1);

            // A stored gender of 1 checks r1 and any other number checks r2, which mirrors the 1/0
            // encoding in SaveinfoClc.
            if (Integer.parseInt(data.getUserGender()) == 1)
            {
                genMale.setChecked(true);
            }
            else
            {
                genFemme.setChecked(true);
            }

            Spinner state = (Spinner) findViewById(R.id.spcity);
            state.setSelection(data.getUserStateID());

            String myDate = data.getUserBirthDate();


            EditText etPhone = (EditText)findViewById(R.id.phone);
            EditText etDay = (EditText)findViewById(R.id.day);
            EditText etYear = (EditText)findViewById(R.id.year);
            EditText etMonth = (EditText)findViewById(R.id.month);

            // A stored phone of "000" is treated as no number, and the field stays empty.
            if(!"000".equals(data.getUserPhone()))
                etPhone.setText(data.getUserPhone());

            String dt = data.getUserBirthDate();
            String[] res = getDetailDate(dt);
            etYear.setText(res[0]);
            etMonth.setText(res[1]);
            etDay.setText(res[2]);

        }
        catch (Exception e)
        {

        }

    }

    public void SaveinfoClc(View view)
    {
        final EditText day = (EditText) findViewById(R.id.day);
        final EditText month = (EditText) findViewById(R.id.month);
        final EditText year = (EditText) findViewById(R.id.year);
        final EditText phone = (EditText) findViewById(R.id.phone);
        final Spinner state = (Spinner) findViewById(R.id.spcity);
        final RadioButton genFemme = (RadioButton) findViewById(R.id.r2);
        int gendertext;
        RadioButton r1 = (RadioButton) findViewById(R.id.r1);
        // Gender is saved as 1 only when r1 is checked; when r2 is checked or neither is, it is
        // saved as 0.
        if(r1.isChecked())
            gendertext = 1;
        else
            gendertext = 0;

        SaveData data = new SaveData(getApplicationContext());
        // Pads a one-digit month, so "5" becomes "05"; an empty month is left alone.
        if(month.getText().toString().length() < 2 && month.getText().toString().length() > 0 && month.getText().toString() != "")
        {
            String val = month.getText().toString();
            month.setText("0" + val);
        }
        if(day.getText().toString().length() < 2 && day.getText().toString().length() > 0 && day.getText().toString() != "")
        {
            String val = day.getText().toString();
            day.setText("0" + val);
        }
        // Short years get the digits of the "13" century that they lack
        if(year.getText().toString().length() < 4 && year.getText().toString().length() > 1 && year.getText().toString() != "")
        {
            // With "72" the method takes the first two characters of "13" and gives "1372"; with
            // "372" it takes "1" and also gives "1372". A one-digit or four-digit year is left
            // unchanged.
            String val = year.getText().toString();
            year.setText("13".substring(0, 4 - val.length()) + val);
        }
        String myDT = year.getText().toString() + "/" + month.getText().toString() + "/" + day.getText().toString();

        // A missing or over-long part changes the length, so "1372//09" has 8 characters and is
        // stored as an empty date instead.
        if(myDT.length() != 10)
        {
            myDT = "";
        }

        int st = state.getSelectedItemPosition();
        // The profile is stored and marked active before the inviter send and the dialog, so it is
        // kept even if either of those fails.
        data.InsertUserProfile(data.getUserUserID(), phone.getText().toString(), myDT, 0,st,gendertext);
        data.SetActive(true);
        // sendInviter is called only when the inviter field has text.
        if (((EditText) findViewById(R.id.inviter)).getText().length() > 0)
            sendInviter();
        Context context = getApplicationContext();

        try
        {
            // Building and showing the welcome dialog sit in a try with an empty catch, so a
            // failure there is silent after the profile has been saved.
            String msg = "سلام دوست همراه"+"\n" +
                    "به باشگاه رایگان "+"\"نوای بازرگانی"+"\" خوش آمدید."+"\n"+"\n";

            msg = msg+ "با عضویت در این باشگاه، "+"به صورت روزانه و صرفاً با برقراری تماس از طریق تلفن همراه و شنیدن نواهای بازرگانی، "+
                    "امتیازاتی دریافت می کنید که در پایان هرماه، این امتیازات به هدایا و جوایزی باورنکردنی تبدیل خواهد شد!"+
                    "\n"+
                    "برای ادامه عضویت و افزایش امتیازات، به هیچ نوع خرید و یا پرداخت وجهی نیاز نیست!"+"\n"+
                    "«"+"این باشگاه همچنین هیچ رابطه ای با اپراتورهای تلفن همراه در کشور ندارد."+"»"+"\n";


            // The dialog's button finishes the activity through act, not through this reference.
            ShowDialog(this,msg);


        }
        catch(Exception e)
        {

        }


    }

    public void sendInviter()
    {
        try
        {
            // Checks for an active, connected network first; without one, a toast is shown and
            // nothing is sent.
            ConnectivityManager connMgr = (ConnectivityManager)
                    getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected())
            {
                EditText etuid = (EditText) findViewById(R.id.inviter);
                String Uid = etuid.getText().toString();

                CallSoap cs = new CallSoap(getApplicationContext());
                // Integer.parseInt throws NumberFormatException for non-numeric inviter text, and
                // the catch below turns that into the failure toast. Any exception from getSerial
                // or the SOAP call ends up in the same catch.
                cs.SendInviteToPanel(getSerial(getApplicationContext()), Integer.parseInt(Uid));
            }
            else
            {
                Toast.makeText(this,"لطفا اتصال اینترنت را مجددا بررسی نمایید",Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception e)
        {
            Toast.makeText(this,"شناسه دعوت کننده ارسال نشد",Toast.LENGTH_SHORT).show();
        }
    }

    public String getSerial(Context context)
    {
        TelephonyManager tm = (TelephonyManager)
                context.getSystemService(Context.TELEPHONY_SERVICE);
        // getSimSerialNumber needs the phone-state permission and throws SecurityException without
        // it; that exception reaches the caller.
        return tm.getSimSerialNumber();
    }


    /**
     * Static, so it finishes the activity through act and needs onCreate to have run first.
     */
    public static void ShowDialog(Context context, String MsgStr)
    {
        final Dialog dialog = new Dialog(context);
        // requestFeature has to come before setContentView, or Android throws when the feature is
        // requested.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dilogonebtn);
        // With cancel and touch-outside both turned off, the button is the only way to close the
        // dialog.
        dialog.setCancelable(false);
        TextView title2;
        Button exit = (Button) dialog.findViewById(R.id.deleteOnBtnDLG);
        dialog.setCanceledOnTouchOutside(false);
        title2 = (TextView) dialog.findViewById(R.id.title2);
        title2.setText(MsgStr);

        // The window fills the screen, and the transparent background set above lets the layout
        // draw its own frame.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        dialog.show();

        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the activity before dismissing the dialog, so closing the welcome
                // message also leaves the form.
                act.finish();
                dialog.dismiss();
            }
        });

    }


}

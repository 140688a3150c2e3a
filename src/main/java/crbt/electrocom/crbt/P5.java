package crbt.electrocom.crbt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

@SuppressWarnings("deprecation")
public class P5 extends Activity {
    private static final int SWIPE_MIN_DISTANCE = 20;
    private static final int SWIPE_THRESHOLD_VELOCITY = 20;
    public static Activity mainAct = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.p5);
        try {
            getActionBar().hide();
        } catch (Exception ex) {
        }
        mainAct = this;
        TextView enterView = (TextView) findViewById(R.id.enter);
        Button btn = (Button) findViewById(R.id.btn);
        ImageView image = (ImageView) findViewById(R.id.image);
        ImageView image2View = (ImageView) findViewById(R.id.image2);
        LinearLayout ll = (LinearLayout) findViewById(R.id.ll);
        RelativeLayout rl = (RelativeLayout) findViewById(R.id.rl);
        int screenheight = G.context.getResources().getDisplayMetrics().heightPixels;
        LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenheight / 2);
        LinearLayout.LayoutParams param3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenheight / 4);
        rl.setLayoutParams(param2);
        ll.setLayoutParams(param3);
        image.setPadding(screenheight / 15, screenheight / 15, screenheight / 15, 10);

        image.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {

                Intent intent = new Intent(P5.this, Sign_In.class);
                startActivity(intent);
                finish();
            }
        });

        btn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {

                dialog(P5.this);
            }
        });

        final GestureDetector gestureDetector = new GestureDetector(new MyGestureDetector5());
        // Feeds touches to the detector without consuming them
        View.OnTouchListener gestureListener = new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                gestureDetector.onTouchEvent(event);
                return false;
            }
        };

        findViewById(R.id.ll2).setOnTouchListener(gestureListener);
        findViewById(R.id.image).setOnTouchListener(gestureListener);
    }

    public static void dialog(final Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dilog);
        dialog.setCancelable(false);

        Button exit = (Button) dialog.findViewById(R.id.exit);
        Button delete = (Button) dialog.findViewById(R.id.delete);

        dialog.setCanceledOnTouchOutside(true);

        dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);

        dialog.show();

        exit.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                SaveData save = new SaveData(context);
                save.SetActive(false);
                dialog.dismiss();
                Toast.makeText(context, "شما از پروژه نوای بازرگانی خارج شدید!!!", Toast.LENGTH_SHORT).show();
                P5.mainAct.finish();
            }
        });
    }

    class MyGestureDetector5 extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            try {
                // Angle of the swipe against the horizontal
                float m = (e1.getY() - e2.getY()) / (e1.getX() - e2.getX());
                float radians = (float) Math.atan(m);
                float degree = (float) Math.toDegrees(radians);

                // Right to left swipe
                if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
                        && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                } else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
                        && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    if (degree < 45 && degree > -45) {//right

                        Intent intent = new Intent(P5.this, P4.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.translate6, R.anim.translate5);
                        finish();
                    }
                }
                return true;
            } catch (Exception e) {
            }
            return false;
        }
    }

    public void P5ExitClick(View view) {
        finish();
    }
}

package crbt.electrocom.crbt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class P4 extends Activity {
    private static final int SWIPE_MIN_DISTANCE = 20;
    private static final int SWIPE_THRESHOLD_VELOCITY = 20;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.p4);
        try {
            getActionBar().hide();
        } catch (Exception ex) {
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            TextView titleView = (TextView) findViewById(R.id.title);
            Button next = (Button) findViewById(R.id.next);
            Button back = (Button) findViewById(R.id.back);
            ImageView image = (ImageView) findViewById(R.id.image);
            ImageView image2View = (ImageView) findViewById(R.id.image2);
            LinearLayout ll = (LinearLayout) findViewById(R.id.ll);
            int screenheight = G.context.getResources().getDisplayMetrics().heightPixels;
            LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenheight / 2);
            LinearLayout.LayoutParams param3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenheight / 4);
            image.setLayoutParams(param2);
            ll.setLayoutParams(param3);
            image.setPadding(screenheight / 15, screenheight / 12, screenheight / 15, 10);

            JustifiedTextView mJTv = (JustifiedTextView) findViewById(R.id.Text);
            String text = "برای ادامه عضویت و افزایش امتیازات، به هیچ نوع خرید و یا پرداخت وجهی نیاز نیست !";
            mJTv.setText(text);
            mJTv.setVisibility(View.VISIBLE);
            mJTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            mJTv.setLineSpacing(5);
            mJTv.setBackgroundColor(Color.TRANSPARENT);
            mJTv.setTextColor(Color.parseColor("#133e6a"));
            mJTv.setAlignment(Paint.Align.RIGHT);
            mJTv.setPadding(35, 10, 35, 0);

            next.setOnClickListener(new View.OnClickListener() {
                public void onClick(View arg0) {
                    Intent intent = new Intent(P4.this, P5.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.translate3, R.anim.translate4);
                    finish();
                }
            });

            back.setOnClickListener(new View.OnClickListener() {
                public void onClick(View arg0) {
                    Intent intent = new Intent(P4.this, P3.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.translate6, R.anim.translate5);
                    finish();
                }
            });

            final GestureDetector gestureDetector = new GestureDetector(new MyGestureDetector());
            // Feeds touches to the detector without consuming them
            View.OnTouchListener gestureListener = new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    gestureDetector.onTouchEvent(event);
                    return false;
                }
            };
            findViewById(R.id.ll2).setOnTouchListener(gestureListener);
            findViewById(R.id.image).setOnTouchListener(gestureListener);
            findViewById(R.id.Text).setOnTouchListener(gestureListener);
        }
    }

    class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {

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
                    if (degree < 45 && degree > -45) {//left
                        Intent intent = new Intent(P4.this, P5.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.translate3, R.anim.translate4);
                        finish();
                    }
                }
                // Left to right swipe
                else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
                        && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    if (degree < 45 && degree > -45) {//right
                        Intent intent = new Intent(P4.this, P3.class);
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

    public void P4ExitClick(View view) {
        finish();
    }
}

package crbt.electrocom.crbt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class P1 extends Activity {
    private static final int SWIPE_MIN_DISTANCE = 20;
    private static final int SWIPE_THRESHOLD_VELOCITY = 20;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.p1);
        try {
            getActionBar().hide();
        } catch (Exception ex) {
        }

        Button next = (Button) findViewById(R.id.next);
        ImageView image = (ImageView) findViewById(R.id.image);
        LinearLayout ll = (LinearLayout) findViewById(R.id.ll);
        int screenheight = G.context.getResources().getDisplayMetrics().heightPixels;
        image.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenheight / 2));
        ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenheight / 4));
        image.setPadding(screenheight / 15, screenheight / 12, screenheight / 15, 10);

        JustifiedTextView mJTv = (JustifiedTextView) findViewById(R.id.Text);
        mJTv.setText("سلام دوست همراه، به باشگاه رایگان «نوای بازرگانی» خوش آمدید.");
        mJTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mJTv.setLineSpacing(5);
        mJTv.setTextColor(Color.parseColor("#133e6a"));
        mJTv.setAlignment(Paint.Align.RIGHT);
        mJTv.setPadding(35, 10, 35, 0);

        next.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                toP2();
            }
        });

        final GestureDetector gestureDetector = new GestureDetector(new MyGestureDetector1());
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

    void toP2() {
        Intent intent = new Intent(P1.this, P2.class);
        startActivity(intent);
        overridePendingTransition(R.anim.translate3, R.anim.translate4);
        finish();
    }

    class MyGestureDetector1 extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            float degree = (float) Math.toDegrees(Math.atan((e1.getY() - e2.getY()) / (e1.getX() - e2.getX())));
            // Right to left swipe
            if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
                    && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY && degree < 45 && degree > -45)
                toP2();
            return true;
        }
    }

    public void P1ExitClick(View view) {
        finish();
    }
}

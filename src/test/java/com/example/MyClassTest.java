package com.example;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.BA;
import crbt.electrocom.crbt.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

// CRBTStart as a B4A activity uses it
@RunWith(RobolectricTestRunner.class)
public class MyClassTest {

    @Test
    public void startCrbtOpensItsMainActivityWithTheSoftwareId() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyClass crbt = new MyClass();
        crbt.Initialize(new BA(activity, null, null, "ir.vallatec.gholami.best.HESIMESDEL", "com.example.MyClassTest"), 77);
        crbt.StartCRBT();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(77, MainActivity.swid);
    }
}

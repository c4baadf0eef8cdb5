package com.belrilin.modules.coupon.view.activity;

import com.lorridor.activity.MainActivity;
import com.lorridor.activity.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Not part of the test run: starts the app from the command line and prints what the screen shows.
 * mvn -q test -Dtest=ShowStart
 */
@RunWith(RobolectricTestRunner.class)
public class ShowStart {

    @Test
    public void show() {
        MainActivity main = Screens.open(SplashActivityTest.launch()[0], MainActivity.class);
        System.out.println("== " + main.getClass().getSimpleName());
        System.out.print(Screens.texts(main.getWindow().getDecorView()));
    }
}

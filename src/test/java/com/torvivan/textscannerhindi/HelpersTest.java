/*
 * Checks three helpers of the list screens: the divider decoration by drawing into a bitmap,
 * AnimationUtil's slide by stepping the main looper's clock, and CustomListview's reading of a
 * row's color.
 */
package com.torvivan.textscannerhindi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void dividerIsDrawnUnderEachChild() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.addView(new View(RuntimeEnvironment.getApplication()), new RecyclerView.LayoutParams(50, 20));
        list.addView(new View(RuntimeEnvironment.getApplication()), new RecyclerView.LayoutParams(50, 20));
        list.measure(MeasureSpec.makeMeasureSpec(50, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(60, MeasureSpec.EXACTLY));
        // The children stack at y 0 to 20 and 20 to 40, leaving 40 to 60 empty.
        list.layout(0, 0, 50, 60);
        Bitmap bitmap = Bitmap.createBitmap(50, 60, Bitmap.Config.ARGB_8888);

        new DividerItemDecoration(RuntimeEnvironment.getApplication()).onDrawOver(new Canvas(bitmap), list, new RecyclerView.State());

        // Pixel rows 10 and 50 stay clear, while rows 20 and 40, each a child's bottom edge, are
        // grey. So a line starts at each bottom and is less than 10 px thick.
        assertEquals(0, bitmap.getPixel(25, 10));
        assertEquals(Color.rgb(189, 189, 189), bitmap.getPixel(25, 20));
        assertEquals(Color.rgb(189, 189, 189), bitmap.getPixel(25, 40));
        assertEquals(0, bitmap.getPixel(25, 50));
    }

    @Test
    public void animateSlidesTheRowBackInOneSecond() {
        // Frames come only as the clock is advanced; the first one starts the animation.
        ShadowChoreographer.setPaused(true);
        View down = new View(RuntimeEnvironment.getApplication());
        View up = new View(RuntimeEnvironment.getApplication());
        // true moves the first view down, and false moves the second one up.
        AnimationUtil.animate(new RecyclerView.ViewHolder(down) {}, true);
        AnimationUtil.animate(new RecyclerView.ViewHolder(up) {}, false);

        // This first frame starts both animations, so the next 500 ms are their first half.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Halfway through, each view is still about 100 px from rest, within 10; after the full
        // second both are at exactly 0.
        assertEquals(100f, down.getTranslationY(), 10f);
        assertEquals(-100f, up.getTranslationY(), 10f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0f, down.getTranslationY(), 0f);
        assertEquals(0f, up.getTranslationY(), 0f);
    }

    @Test
    public void rowColourIsReadAsHexOrAsADecimalInt() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // The second color is the decimal form of an int: Color.rgb(0, 100, 0) is 0xFF006400,
        // which as a signed int gives "-16751616".
        CustomListview adapter = new CustomListview(activity, new ArrayList<>(Arrays.asList(
                new ListRowModel(1, "हेक्स", "file:///sdcard/1.png", "FFA9EFB0"),
                new ListRowModel(2, "संख्या", "file:///sdcard/2.png", String.valueOf(Color.rgb(0, 100, 0))))));
        ListView parent = new ListView(activity);

        // A null convertView makes the adapter build each row anew.
        View hex = adapter.getView(0, null, parent).findViewById(R.id.relativeLayout);
        View decimal = adapter.getView(1, null, parent).findViewById(R.id.relativeLayout);

        assertEquals(Color.parseColor("#FFA9EFB0"), ((ColorDrawable) hex.getBackground()).getColor());
        assertEquals(Color.rgb(0, 100, 0), ((ColorDrawable) decimal.getBackground()).getColor());
    }
}

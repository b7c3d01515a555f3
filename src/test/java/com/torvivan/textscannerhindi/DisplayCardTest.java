/*
 * Drives DisplayCard under Robolectric, started the way MainActivity starts it: with an intent
 * carrying a stored row's text, id and color. Each test presses one of the card's buttons, or
 * back, and reads the intent the card started.
 */
package com.torvivan.textscannerhindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.method.ScrollingMovementMethod;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DisplayCardTest {

    private int id;
    private DisplayCard card;

    @Before
    public void setUp() {
        // The row is stored first so the id extra points at a real row; the color is hex without
        // '#', as the app stores it.
        id = new Database(RuntimeEnvironment.getApplication()).Insert("नमस्ते दुनिया", "file:///sdcard/1.png", "e9c47a");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisplayCard.class)
                .putExtra("text", "नमस्ते दुनिया").putExtra("id", id).putExtra("color", "e9c47a");
        // setup() runs create, start and resume, so views and listeners are in place.
        card = Robolectric.buildActivity(DisplayCard.class, intent).setup().get();
    }

    private Intent next() {
        // Takes the oldest intent the card started and not yet read, or null when there is none.
        return shadowOf(card).getNextStartedActivity();
    }

    @Test
    public void showsTheTextOnItsColourWithTheBanner() {
        assertEquals("नमस्ते दुनिया", card.tv.getText().toString());
        // The '#' is added here to turn the stored hex into the expected color int.
        assertEquals(Color.parseColor("#e9c47a"), ((ColorDrawable) card.tv.getBackground()).getColor());
        assertTrue(card.tv.getMovementMethod() instanceof ScrollingMovementMethod);
        FrameLayout banner = card.findViewById(R.id.adView_container);
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void editOpensTheEditorOnTheSameRow() {
        card.edit1.performClick();
        Intent editor = next();
        assertEquals(DisplayTexts.class.getName(), editor.getComponent().getClassName());
        assertEquals("नमस्ते दुनिया", editor.getStringExtra("text"));
        assertEquals(id, editor.getIntExtra("id", -1));
        assertEquals("e9c47a", editor.getStringExtra("color"));
    }

    @Test
    public void shareSendsTheTextAsPlainText() {
        card.share1.performClick();
        Intent send = next();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Only the start is fixed: the text must be followed by a newline, whatever comes after
        // it.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("नमस्ते दुनिया\n"));
    }

    @Test
    public void translateHandsOnTheTextShown() {
        card.tv.setText("अनुवाद");
        card.trans1.performClick();
        Intent translate = next();
        assertEquals(Intent.ACTION_TRANSLATE, translate.getAction());
        assertEquals("अनुवाद", translate.getStringExtra(Intent.EXTRA_TEXT));

        // From here startActivity throws ActivityNotFoundException for intents that nothing
        // resolves, so the second click reaches Translator's toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        card.trans1.performClick();
        assertEquals("अनुवाद के लिए कोई ऐप नहीं मिला", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOpensTheMainScreen() {
        card.onBackPressed();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }
}

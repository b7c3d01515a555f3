/*
 * Drives the DisplayTexts editor under Robolectric on a stored row, started with the same text, id
 * and color extras. The tests reach its fields directly: dispdata is the edited text, updatedColor
 * the chosen color, and bt, saveee, copy, voice and share are the buttons. Saving and back are
 * checked through the intent the editor starts and through the row read back from the shared
 * Database.
 */
package com.torvivan.textscannerhindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DisplayTextsTest {

    private Database db;
    private int id;
    private DisplayTexts editor;

    @Before
    public void setUp() {
        db = new Database(RuntimeEnvironment.getApplication());
        // Kept as a field so the save test can read the row back by this id.
        id = db.Insert("पुराना पाठ", "file:///sdcard/1.png", "79ece4");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisplayTexts.class)
                .putExtra("text", "पुराना पाठ").putExtra("id", id).putExtra("color", "79ece4");
        editor = Robolectric.buildActivity(DisplayTexts.class, intent).setup().get();
    }

    private int background() {
        // Throws ClassCastException if the editor's background is not a plain color.
        return ((ColorDrawable) editor.dispdata.getBackground()).getColor();
    }

    private void assertCardOpensOn(String text, String color) {
        Intent card = shadowOf(editor).getNextStartedActivity();
        assertEquals(DisplayCard.class.getName(), card.getComponent().getClassName());
        assertEquals(text, card.getStringExtra("text"));
        assertEquals(id, card.getIntExtra("id", -1));
        assertEquals(color, card.getStringExtra("color"));
    }

    @Test
    public void showsTheTextOnItsColourWithTheBanner() {
        assertEquals("पुराना पाठ", editor.dispdata.getText().toString());
        assertEquals(Color.parseColor("#79ece4"), background());
        FrameLayout banner = editor.findViewById(R.id.adView_container);
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void colourDialogSetsThePreviewAndCloses() {
        editor.bt.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv3).performClick();

        // The expected value has eight hex digits with alpha first, while the row's own colors
        // have six.
        assertEquals("FFA9EFB0", editor.updatedColor);
        assertEquals(Color.parseColor("#FFA9EFB0"), background());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void saveWritesOnlyWhenConfirmedAndReopensTheCard() {
        editor.dispdata.setText("नया पाठ");
        // Set directly, which skips the color dialog.
        editor.updatedColor = "e9c47a";

        editor.saveee.performClick();
        // Declining comes first, so neither the text nor the color may reach the row.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs anything the click posted to the main thread before the row is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Index 0 is the only value, as id is the table's primary key.
        assertEquals("पुराना पाठ", db.GetUpdatedData(id).get(0));
        assertEquals("79ece4", db.GetUpdatedColor(id).get(0));

        editor.saveee.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("नया पाठ", db.GetUpdatedData(id).get(0));
        assertEquals("e9c47a", db.GetUpdatedColor(id).get(0));
        // After saving, the card opens again on the new values, not the old extras.
        assertCardOpensOn("नया पाठ", "e9c47a");
    }

    @Test
    public void copyPutsTheTextOnTheClipboard() {
        editor.dispdata.setText("कॉपी करें");
        editor.copy.performClick();
        ClipboardManager clipboard = (ClipboardManager) editor.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("कॉपी करें", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("सक्रीय पे टेक्स्ट कॉपी किया ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void voiceReplacesTheSelectionWithTheTopResult() {
        editor.voice.performClick();
        ShadowActivity shadow = shadowOf(editor);
        // startActivityForResult records the intent and its request code, and this reads the
        // oldest one.
        ShadowActivity.IntentForResult asked = shadow.getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.getAction());
        assertEquals("hi", asked.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        assertEquals(100, asked.requestCode);

        // Selects the first six chars, the word पुराना; the result replaces just this range.
        editor.dispdata.setSelection(0, 6);
        // A cancelled result carries no data and must leave the text as it was.
        shadow.receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        assertEquals("पुराना पाठ", editor.dispdata.getText().toString());

        Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("नया", "नयी")));
        shadow.receiveResult(asked.intent, Activity.RESULT_OK, heard);
        // Only the first result is used: नया replaces the selection, giving नया पाठ, and नयी is
        // ignored.
        assertEquals("नया पाठ", editor.dispdata.getText().toString());
    }

    @Test
    public void voiceWithoutARecognizerShowsAToast() {
        // Nothing resolves the recognizer intent now, so the click shows the toast instead of
        // starting it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        editor.voice.performClick();
        assertEquals("\u092e\u093e\u095e \u0915\u0940\u091c\u093f\u092f\u0947 \u0906\u092a\u0915\u093e \u0921\u093f\u0935\u093e\u0907\u0938 \u092f\u0939 \u092d\u093e\u0937\u093e \u0938\u092a\u094b\u0930\u094d\u091f \u0928\u0939\u0940\u0902 \u0915\u0930\u0924\u093e",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheEditedText() {
        editor.dispdata.setText("बदला हुआ");
        editor.share.performClick();
        Intent send = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("बदला हुआ\n"));
    }

    @Test
    public void backDropsUnsavedEditsAndReopensTheCard() {
        editor.dispdata.setText("बिना सेव");
        editor.onBackPressed();
        // Back reopens the card with the extras it was started with, even though dispdata was
        // changed.
        assertCardOpensOn("पुराना पाठ", "79ece4");
    }
}

/*
 * Drives MainActivity under Robolectric on rows put into a shared Database. Rows are inserted
 * before start(), because the screen reads them only in onCreate. Each test then taps, selects or
 * picks, and checks the adapter, the database and the intents the screen started.
 */
package com.torvivan.textscannerhindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ActionMode;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Database db;

    @Before
    public void setUp() {
        db = new Database(RuntimeEnvironment.getApplication());
    }

    private MainActivity start() {
        // setup() runs create, start and resume, which loads the list.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void listsTheSavedRows() {
        db.Insert("पहला", "file:///sdcard/1", "e9c47a");
        db.Insert("दूसरा", "file:///sdcard/2", "79ece4");
        MainActivity main = start();

        assertEquals(2, main.listView.getCount());
        // Position 1 is the second row inserted, as the list is sorted by id.
        TextView text = main.adapter.getView(1, null, main.listView).findViewById(R.id.text1);
        assertEquals("दूसरा", text.getText().toString());
    }

    @Test
    public void tapOpensTheCardOfThatRow() {
        db.Insert("पहला", "file:///sdcard/1", "e9c47a");
        int id = db.Insert("दूसरा", "file:///sdcard/2", "79ece4");
        MainActivity main = start();

        // The click listener reads only the position, so the view can be null.
        main.listView.performItemClick(null, 1, id);

        Intent card = shadowOf(main).getNextStartedActivity();
        assertEquals(DisplayCard.class.getName(), card.getComponent().getClassName());
        assertEquals("दूसरा", card.getStringExtra("text"));
        assertEquals(id, card.getIntExtra("id", -1));
        assertEquals("79ece4", card.getStringExtra("color"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void deleteRemovesTheSelectedRowsFromListAndDatabase() {
        int first = db.Insert("एक", "file:///sdcard/1", "e9c47a");
        int second = db.Insert("दो", "file:///sdcard/2", "e9c47a");
        int third = db.Insert("तीन", "file:///sdcard/3", "e9c47a");
        MainActivity main = start();

        main.listView.setItemChecked(0, true);
        main.listView.setItemChecked(1, true);
        main.listView.setItemChecked(2, true);
        // Unchecking row 1 leaves rows 0 and 2 selected, and those are the rows the delete
        // removes.
        main.listView.setItemChecked(1, false);
        // The action mode that MULTIPLE_MODAL starts on the first check is held in a private
        // ListView field, read here by reflection.
        ActionMode mode = ReflectionHelpers.getField(main.listView, "mChoiceActionMode");
        assertEquals(2, main.adapter.getSelectedCount());
        assertEquals("2 चयनित", mode.getTitle().toString());

        // Clicks the mode's only menu item, which reaches onActionItemClicked.
        mode.getMenu().performIdentifierAction(mode.getMenu().getItem(0).getItemId(), 0);

        assertEquals(1, main.adapter.getCount());
        assertEquals(second, main.adapter.getItem(0).getId());
        // An empty list means the row is gone from the table, not only from the list.
        assertTrue(db.GetUpdatedData(first).isEmpty());
        assertTrue(db.GetUpdatedData(third).isEmpty());
        // Zero, because ending the mode cleared the adapter's selection.
        assertEquals(0, main.adapter.getSelectedCount());
    }

    @Test
    public void pickedImageBecomesANewRowOpenInTheEditor() {
        MainActivity main = start();
        main.add.performClick();
        ShadowActivity shadow = shadowOf(main);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());

        // Answers the pick the way the gallery would, with the image's URI as data.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/7")));

        // Index 0 holds the new row, since the test inserted none.
        ListRowModel row = db.GetAllData().get(0);
        assertEquals("file:///sdcard/7", row.getImgUri());
        Intent editor = shadow.getNextStartedActivity();
        assertEquals(DisplayTexts.class.getName(), editor.getComponent().getClassName());
        assertEquals(row.getId(), editor.getIntExtra("id", -1));
        assertEquals("FFFFFF", editor.getStringExtra("color"));
    }

    @Test
    public void cancelledPickAddsNothing() {
        MainActivity main = start();
        main.add.performClick();
        ShadowActivity shadow = shadowOf(main);

        // getNextStartedActivity also gives the pick intent, which receiveResult matches to its
        // request code. Taking it off the queue here means the null check below shows that no
        // editor was started.
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_CANCELED, null);

        assertTrue(db.GetAllData().isEmpty());
        assertNull(shadow.getNextStartedActivity());
    }
}

/*
 * Lists the saved rows from Database through a CustomListview adapter and leads to the other
 * screens. A tap hands the row's text, id and color to DisplayCard. A long press starts a modal
 * action mode whose single menu item removes the checked rows. The add button asks for an image,
 * and the result becomes a fresh row opened in DisplayTexts. Both ways out call finish(), and the
 * list is read from the database only in onCreate, so the next main screen shows what was saved
 * meanwhile.
 */
package com.torvivan.textscannerhindi;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The saved texts: a tap opens one on its card, a long press selects rows to delete, and the add
 * button makes a new row from a picked image.
 */
public class MainActivity extends AppCompatActivity {

    ListView listView;
    Button add;
    CustomListview adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        adapter = new CustomListview(this, new Database(this).GetAllData());
        listView = findViewById(R.id.listView);
        listView.setAdapter(adapter);

        // The card's back opens a new main screen, so this one closes as it opens the card.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ListRowModel row = adapter.getItem(position);
                finish();
                Intent intent = new Intent(MainActivity.this, DisplayCard.class);
                intent.putExtra("text", row.getName());
                intent.putExtra("id", row.getId());
                intent.putExtra("color", row.getColor());
                startActivity(intent);
            }
        });

        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        listView.setMultiChoiceModeListener(new AbsListView.MultiChoiceModeListener() {
            @Override
            public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
                // The checked flag is not read: the adapter flips its own record for the position
                // on each call. Checking rows 0, 1 and 2 and then unchecking 1 leaves two
                // selected, so the title shows 2 before the label.
                adapter.toggleSelection(position);
                mode.setTitle(adapter.getSelectedCount() + " चयनित");
            }

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // The item gets no id, and onActionItemClicked treats any click as delete.
                menu.add("हटाएं");
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // False, as the menu is left as onCreateActionMode built it.
                return false;
            }

            // Removes from the last selected position down, so earlier positions stay valid.
            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                SparseBooleanArray selected = adapter.getSelectedIds();
                for (int i = selected.size() - 1; i >= 0; i--) {
                    adapter.remove(adapter.getItem(selected.keyAt(i)));
                }
                // Ending the mode calls onDestroyActionMode, which clears the adapter's selection.
                mode.finish();
                return true;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                adapter.removeSelection();
            }
        });

        final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        add = findViewById(R.id.add);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add.startAnimation(myAnim);
                Intent i = new Intent(Intent.ACTION_PICK);
                i.setType("image/*");
                // Request code 1 is what onActivityResult checks for.
                startActivityForResult(i, 1);
            }
        });
    }

    /**
     * A picked image becomes a new row with no text yet, which the editor opens on.
     */
    @Override
    public void onActivityResult(int request_code, int result_code, Intent i) {
        super.onActivityResult(request_code, result_code, i);
        // A cancelled pick gives RESULT_CANCELED, so no row is added.
        if (request_code == 1 && result_code == RESULT_OK && i != null) {
            // The row starts with empty text and white, stored as FFFFFF without '#', and its id
            // goes to the editor.
            int id = new Database(this).Insert("", i.getData().toString(), "FFFFFF");
            finish();
            Intent intent = new Intent(MainActivity.this, DisplayTexts.class);
            intent.putExtra("text", "");
            intent.putExtra("id", id);
            intent.putExtra("color", "FFFFFF");
            startActivity(intent);
        }
    }
}

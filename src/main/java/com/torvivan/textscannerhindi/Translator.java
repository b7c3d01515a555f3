/*
 * Sends the text in an ACTION_TRANSLATE intent and shows a short toast instead when startActivity
 * throws ActivityNotFoundException because no app takes it.
 */
package com.torvivan.textscannerhindi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Hands a Hindi text to a translator app.
 */
public class Translator {

    public void translate(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_TRANSLATE);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "अनुवाद के लिए कोई ऐप नहीं मिला", Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Lets the user edit one saved text in full-screen mode: change its background from a four-color
 * dialog, insert speech-recognized Hindi, copy, share and save. Text, row id and color come in as
 * intent extras, and edits live in the EditText and in updatedColor until they are saved. Saving
 * writes both to the Database by id, reads them back and opens DisplayCard with the stored values.
 * Back navigation does the same read-back without writing. Speech input uses
 * startActivityForResult with request code 100, which onActivityResult matches.
 */
package com.torvivan.textscannerhindi;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class DisplayTexts extends AppCompatActivity {

    EditText dispdata;
    TextView tv1,tv2,tv3,tv4;
    Button bt,share,voice,copy,saveee;

    /**
     * Palette for the color dialog, as hex digits without #, indexed 0 to 3 for tv1 to tv4; the
     * eight-digit entries begin with an alpha byte and the six-digit ones are drawn opaque.
     */
    String[] imgcolor={"FF969494",
            "e9c47a",
            "FFA9EFB0",
            "79ece4"};

    String text,color;
    int id;
    Dialog mdialouge;
    private AdView adView;
    private FrameLayout adContainerView;
    /**
     * Color chosen in this session; it starts as the incoming color, so saving without picking one
     * writes back the original value.
     */
    public String updatedColor;
    public static StringBuilder data;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_display_texts);


        adContainerView = findViewById(R.id.adView_container);


        adView = new AdView(DisplayTexts.this);
        // The ad unit id comes from string resources, and the view is added to its container
        // before the banner is sized and loaded.
        adView.setAdUnitId(getString(R.string.banner));
        adContainerView.addView(adView);
        loadBanner();

        final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        Bundle bundle = getIntent().getExtras();
        text = bundle.getString("text");
        id = bundle.getInt("id");
        color = bundle.getString("color");
        updatedColor = color;

        dispdata=findViewById(R.id.data);
        share=findViewById(R.id.share);
        copy=findViewById(R.id.copyclipboard);
        voice=findViewById(R.id.voice);
        saveee=findViewById(R.id.savee);

        dispdata.setText(text);
        // Assumes the incoming color is hex digits; parseColor throws on anything else.
        dispdata.setBackgroundColor(Color.parseColor("#"+updatedColor));

        bt=findViewById(R.id.butt);
        bt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                bt.startAnimation(myAnim);
                // A new dialog is built on each press, and the four swatch listeners are attached
                // to that dialog's own views.
                mdialouge = new Dialog(DisplayTexts.this);
                mdialouge.requestWindowFeature(Window.FEATURE_NO_TITLE);
                mdialouge.setContentView(R.layout.custom_layout);

                tv1 = mdialouge.findViewById(R.id.tv1);
                tv2 = mdialouge.findViewById(R.id.tv2);
                tv3 = mdialouge.findViewById(R.id.tv3);
                tv4 = mdialouge.findViewById(R.id.tv4);


                tv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each swatch changes only the preview and updatedColor; nothing is stored
                        // until the save dialog is confirmed.
                        updatedColor = imgcolor[0];
                        dispdata.setBackgroundColor(Color.parseColor("#"+updatedColor));
                        mdialouge.dismiss();
                    }
                });

                tv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updatedColor = imgcolor[1];
                        dispdata.setBackgroundColor(Color.parseColor("#"+updatedColor));
                        mdialouge.dismiss();
                    }
                });
                tv3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updatedColor = imgcolor[2];
                        dispdata.setBackgroundColor(Color.parseColor("#"+updatedColor));
                        mdialouge.dismiss();
                    }
                });
                tv4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updatedColor = imgcolor[3];
                        dispdata.setBackgroundColor(Color.parseColor("#"+updatedColor));
                        mdialouge.dismiss();
                    }
                });

                mdialouge.getWindow().setBackgroundDrawableResource(R.drawable.corr1);
                mdialouge.show();

            }
        });
        saveee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveee.startAnimation(myAnim);

                new AlertDialog.Builder(DisplayTexts.this)
                        .setMessage("क्या आप परिवर्तनों को सेव करना चाहते हैं?")
                        .setTitle("हिंदी टेक्स्ट स्कैनर ")
                        .setIcon(R.mipmap.ic_launcher)

                        // Set the action buttons

                        .setPositiveButton("हाँ", new DialogInterface.OnClickListener() {
                            // Runs only for the positive button; the negative button has no
                            // listener, so declining closes the dialog and leaves the edits on
                            // screen.
                            public void onClick(DialogInterface dialog, int id) {
                                // Save the edits, then reopen the card with the stored values

                                Database db = new Database(DisplayTexts.this);

                                // Text and color are written in two separate updates keyed by the
                                // activity's row id, not by this method's id parameter, which
                                // shadows it.
                                db.Update(DisplayTexts.this.id , dispdata.getText().toString());
                                db.UpdateColor(DisplayTexts.this.id,updatedColor);

                                DisplayTexts.this.finish();
                                DisplayTexts.this.finish();

                                Intent intent = new Intent(DisplayTexts.this, DisplayCard.class);

                                Database database = new Database(DisplayTexts.this);
                                // The card is filled from values read back from the Database,
                                // taking the first element of each list; an empty list, for a row
                                // that no longer exists, would throw on get(0).
                                ArrayList<String> arrayList = database.GetUpdatedData(DisplayTexts.this.id);
                                ArrayList<String> arrayList1 = database.GetUpdatedColor(DisplayTexts.this.id);

                                intent.putExtra("text", arrayList.get(0));
                                intent.putExtra("id", DisplayTexts.this.id);
                                intent.putExtra("color", arrayList1.get(0));


                                startActivity(intent);
                            }
                        })
                        .setNegativeButton("नहीं", null)
                        .show();

            }
        });

        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copy.startAnimation(myAnim);

                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies the current editor text, unsaved edits included, as plain text; the first
                // argument is only the clip's label.
                ClipData clip = ClipData.newPlainText("कॉपी किया गया डाटा", dispdata.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(DisplayTexts.this, "सक्रीय पे टेक्स्ट कॉपी किया ", Toast.LENGTH_SHORT).show();
            }
        });

        voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                voice.startAnimation(myAnim);
                recordVoice();
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share.startAnimation(myAnim);
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // Shares the editor's current text, unsaved edits included, as plain text with a
                // fixed line appended.
                sendIntent.putExtra(Intent.EXTRA_TEXT, dispdata.getText().toString() + "\n Hindi Text Scanner at - https://play.google.com/store/apps/details?id=com.examplelabs.hinditextscanner");
                sendIntent.setType("text/plain");
                startActivity(sendIntent);

            }
        });
    }

    private void loadBanner() {
        AdRequest adRequest=new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The adaptive banner width is the screen width in density-independent units, truncated to
        // an int.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationBannerAdSizeWithWidth(this, adWidth);
    }
    public void recordVoice()
    {

        // Launches the system speech recognizer for free-form Hindi with a prompt; the result
        // comes back in onActivityResult under request code 100.
        Intent i=new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

        i.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        i.putExtra(RecognizerIntent.EXTRA_LANGUAGE,"hi");
        i.putExtra(RecognizerIntent.EXTRA_PROMPT,"कुछ कहें ");
        try
        {
            // If no activity can handle speech recognition, the exception is caught and a short
            // toast is shown instead.
            startActivityForResult(i,100);

        }
        catch(ActivityNotFoundException A)
        {
            Toast.makeText(getApplicationContext(), "\u092e\u093e\u095e \u0915\u0940\u091c\u093f\u092f\u0947 \u0906\u092a\u0915\u093e \u0921\u093f\u0935\u093e\u0907\u0938 \u092f\u0939 \u092d\u093e\u0937\u093e \u0938\u092a\u094b\u0930\u094d\u091f \u0928\u0939\u0940\u0902 \u0915\u0930\u0924\u093e" , Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onActivityResult(int request_code,int result_code,Intent i)
    {
        super.onActivityResult(request_code,result_code,i);
        if(request_code==100)
        {
            // A cancelled recognizer or missing data leaves the text unchanged; otherwise only the
            // first result in the list is used.
            if(result_code==RESULT_OK && i!=null)
            {
                ArrayList<String> result;
                result=i.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

                // Replace the current selection (or insert at the cursor) with the recognized text
                int start = Math.max(dispdata.getSelectionStart(), 0);
                // Selection offsets are -1 when the field has no selection or cursor, so both are
                // clamped to 0, which puts the insertion at the start.
                int end = Math.max(dispdata.getSelectionEnd(), 0);
                // Min and max put a backwards selection in order: start 7 and end 3 replace
                // characters 3 to 7, and equal offsets just insert at the cursor.
                this.dispdata.getText().replace(Math.min(start, end), Math.max(start, end),
                        result.get(0), 0, result.get(0).length() );
            }

        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        finish();

        // Back navigation writes nothing, so the card opens with the last saved text and color,
        // and unsaved edits are dropped.
        Intent intent = new Intent(DisplayTexts.this, DisplayCard.class);

        Database database = new Database(DisplayTexts.this);
        ArrayList<String> arrayList = database.GetUpdatedData(DisplayTexts.this.id);
        ArrayList<String> arrayList1 = database.GetUpdatedColor(DisplayTexts.this.id);

        intent.putExtra("text", arrayList.get(0));
        intent.putExtra("id", DisplayTexts.this.id);
        intent.putExtra("color", arrayList1.get(0));


        startActivity(intent);
    }
}

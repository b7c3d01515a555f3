/*
 * Shows one saved text as a scrollable card in full-screen mode, with an adaptive banner ad. The
 * text, its row id and its color arrive as intent extras and are kept in fields so the edit, share
 * and translate buttons can use them. Edit hands all three to DisplayTexts, and back navigation
 * returns to MainActivity.
 */
package com.torvivan.textscannerhindi;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class DisplayCard extends AppCompatActivity {

    String text;
    int id;
    String color;

    TextView tv, share1, trans1, edit1;
    private AdView adView;
    private FrameLayout adContainerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_display_card);

        adContainerView = findViewById(R.id.adView_container);
        adView = new AdView(DisplayCard.this);
        adView.setAdUnitId(getString(R.string.banner));
        adContainerView.addView(adView);
        loadBanner();

        final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        // Expects the launching intent to carry text, id and color extras; color is hex digits
        // without the leading #, which is added before parsing.
        Bundle bundle = getIntent().getExtras();
        text = bundle.getString("text");
        id = bundle.getInt("id");
        color = bundle.getString("color");



        tv = findViewById(R.id.text1);
        edit1 = findViewById(R.id.edit);
        share1 = findViewById(R.id.sharee);
        trans1 = findViewById(R.id.trans);

        tv.setMovementMethod(new ScrollingMovementMethod());
        tv.setText(text);
        tv.setBackgroundColor(Color.parseColor("#"+color));

        edit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit1.startAnimation(myAnim);
                // Closes the card before opening the editor, which receives the same text, id and
                // color so it can save changes back to the same row.
                finish();
                Intent intent = new Intent(DisplayCard.this, DisplayTexts.class);
                intent.putExtra("text",text);
                intent.putExtra("id",id);
                intent.putExtra("color",color);
                startActivity(intent);

            }
        });

        share1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share1.startAnimation(myAnim);
                // Passes the text to the system share chooser as plain text, with a fixed line
                // appended.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, text + "\n Hindi Text Scanner at - https://play.google.com/store/apps/details?id=com.example.hinditextscanner");
                sendIntent.setType("text/plain");
                startActivity(sendIntent);

            }
        });
        trans1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                trans1.startAnimation(myAnim);
                Translator translator = new Translator();
                // Sends the card's displayed text to Translator, with this activity as the
                // context.
                translator.translate(DisplayCard.this,tv.getText().toString());
            }
        });

    }
    private void loadBanner() {
        AdRequest adRequest=new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();

        // The banner is given its size before loading, because an ad view needs a size set before
        // loadAd.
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

        // Converts the screen width from pixels to density-independent units for the adaptive
        // size: 1080 px at density 2.625 gives 411 after truncation.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationBannerAdSizeWithWidth(this, adWidth);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        finish();
        // Leaving the card always reopens MainActivity instead of only returning to the screen
        // below.
        startActivity(new Intent(DisplayCard.this, MainActivity.class));
    }
}

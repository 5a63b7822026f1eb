/*
 * Preview screen for a saved card. It builds a FileProvider URI from the "path" extra, starts
 * loading a native ad whose listener receives this activity, and opens FullScreenActivity with the
 * same path when the preview is tapped. showSavedStatus fades the preview in over two seconds,
 * shows the tick icon and sets the saved message.
 */
package com.pelratec.marathiinvitationcard.Activity;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import app.editor.listeners.NativeAdLoadListener;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.pelratec.marathiinvitationcard.R;

import java.io.File;

public class SuccessActivity extends AppCompatActivity {
    public Toolbar toolbar;
    public Uri imageUri;
    public final String TAG=SuccessActivity.class.getSimpleName();
    public ImageView previewImage,tickIcon;
    public TextView statusText;
    public ProgressBar progressBar;

    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success);
        toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Preview");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        try {
            nativeAd = new NativeAd(this, "YOUR_PLACEMENT_ID");
            // The ad load starts before the views are looked up, and its listener is handed this
            // activity.
            nativeAd.setAdListener(new NativeAdLoadListener(this));
            nativeAd.loadAd();
            previewImage=findViewById(R.id.imgpreview);
            progressBar=findViewById(R.id.progressbar);
            statusText=findViewById(R.id.status);
            tickIcon=findViewById(R.id.icon_tick);
            // A missing path, or a file outside the provider's paths, throws here, and the catch
            // then leaves the preview without its tap listener.
            final String path=getIntent().getStringExtra("path");
            File imageFile = new File(path);
            imageUri = FileProvider.getUriForFile(
                    SuccessActivity.this,
                    getPackageName() + ".fileprovider",
                    imageFile);
            previewImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(SuccessActivity.this, FullScreenActivity.class);
                    // The raw path is passed on rather than the URI, because FullScreenActivity
                    // builds its own content URI from it.
                    intent.putExtra("path", path);
                    startActivity(intent);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public void showSavedStatus(){
        // Alpha is set to 0 before the view becomes visible, so the image does not appear at full
        // opacity before the 2000 ms fade up to 1. setListener(null) clears any listener left on
        // the view's animator.
        previewImage.setAlpha(0f);
        previewImage.setVisibility(View.VISIBLE);
        previewImage.animate().alpha(1f).setDuration(2000).setListener(null);
        tickIcon.setVisibility(View.VISIBLE);
        statusText.setText("Invitation Card Saved");
    }

}

/*
 * Home screen that starts the two ad SDKs, then routes taps to the background picker, the
 * saved-card gallery or a demo video screen, and sends the menu's rewards item to RewardsActivity.
 * On API 23 through 28, the card and gallery taps first go through checkPermissionsAndOpen, which
 * needs storage and camera permission and, for the card route, a connected network. Other API
 * levels open the target screen directly. selectedType carries which tile was tapped from onClick
 * into the permission check and into onRequestPermissionsResult.
 */
package com.pelratec.marathiinvitationcard.Activity;

import androidx.appcompat.app.AppCompatActivity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.pelratec.marathiinvitationcard.R;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    public Toolbar toolbar;
    public ImageView weddingCardView, galleryView;
    public TextView demoView;
    /**
     * Holds "wedding" or "gallery", set by onClick just before checkPermissionsAndOpen runs. It is
     * null until a tile is tapped on API 23–28.
     */
    public String selectedType=null;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        try {
            // The completion callback is empty, so start-up does not wait for the ad SDK. Any
            // exception from either SDK's setup is only logged, so the rest of the screen still
            // gets built.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });


            // Sets the Audience Network integration error mode to its crash-in-debug setting
            // before initializing that SDK.
            AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE);
            AudienceNetworkAds.initialize(this);
        }catch (Exception e){
            e.printStackTrace();
        }
        toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Marathi Invitation Card");
        weddingCardView=findViewById(R.id.wedding_card);
        weddingCardView.setOnClickListener(this);
        galleryView=findViewById(R.id.my_gallery);
        galleryView.setOnClickListener(this);
        demoView=findViewById(R.id.demo);
        demoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, VideoDemoActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.rewards) {
            startActivity(new Intent(this, RewardsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.wedding_card:
                // Only API 23 up to 28 takes the permission path. Earlier levels and API 29 and
                // above start BackgroundActivity right away.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M && Build.VERSION.SDK_INT<Build.VERSION_CODES.Q) {
                    selectedType="wedding";
                    checkPermissionsAndOpen();
                }else {
                    startActivity(new Intent(this, BackgroundActivity.class));
                }
                break;

            case R.id.my_gallery:
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M && Build.VERSION.SDK_INT<Build.VERSION_CODES.Q) {
                    selectedType="gallery";
                    checkPermissionsAndOpen();
                }else {
                    startActivity(new Intent(this, MyfilesActivity.class));
                }
                break;
        }
    }

    public void checkPermissionsAndOpen(){
        ConnectivityManager connMgr = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        //Check Network
        if (!selectedType.equals("gallery") && (networkInfo == null || !networkInfo.isConnected())) {
            Toast.makeText(this,"No Internet connection!",Toast.LENGTH_SHORT).show();
            return;
        }
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the summed check below equals
        // granted only when both permissions are granted. E.g. granted plus denied gives -1 and
        // triggers the request.
        try {
            //Check Permission
            if (!(ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    + ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED)) {

                // Request code 10 ties the user's answer to onRequestPermissionsResult, which
                // repeats the routing below once both permissions are granted.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                        10);
            }else {
                if(selectedType.equals("wedding")) {
                    startActivity(new Intent(this, BackgroundActivity.class));
                }else {
                    startActivity(new Intent(this, MyfilesActivity.class));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String permissions[], int[] grantResults) {
        // Results come back in the order requested: index 0 is storage and index 1 is camera. Both
        // must be granted to open the screen chosen by selectedType; otherwise a long toast
        // explains why nothing opened.
        switch (requestCode) {
            case 10: {
                try {
                    if (grantResults.length > 0
                            && grantResults[0] == PackageManager.PERMISSION_GRANTED
                            && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                        if(selectedType.equals("wedding")) {
                            startActivity(new Intent(this, BackgroundActivity.class));
                        }else {
                            startActivity(new Intent(this, MyfilesActivity.class));
                        }

                    } else {
                        Toast.makeText(this, "To Create Invitation card, Please allow Camera and Storage permission", Toast.LENGTH_LONG).show();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}

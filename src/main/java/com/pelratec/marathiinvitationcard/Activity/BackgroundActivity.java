/*
 * Shows a two-column grid of six built-in card backgrounds and a gallery button, then opens
 * SelectLanguageActivity with whichever background the user picks. A tapped grid item comes back
 * through the adapter's callback and is sent on as an int under "serverPath". A gallery image
 * comes back through onActivityResult and is sent on as a content URI string under "bgpath". Each
 * launch carries only one of the two extras.
 */
package com.pelratec.marathiinvitationcard.Activity;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.adapters.BannerAdapter;
import app.models.BannerItem;

import com.pelratec.marathiinvitationcard.R;

import java.util.ArrayList;

public class BackgroundActivity extends AppCompatActivity implements BannerAdapter.BannerCallback {
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public ArrayList<BannerItem> banners;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar() is non-null here only because setSupportActionBar ran first, so
        // swapping these lines would throw a NullPointerException.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Select Background");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        banners = new ArrayList<>();
        banners.add(new BannerItem(R.drawable.card_bg_1));
        banners.add(new BannerItem(R.drawable.card_bg_2));
        banners.add(new BannerItem(R.drawable.card_bg_3));
        banners.add(new BannerItem(R.drawable.card_bg_4));
        banners.add(new BannerItem(R.drawable.card_bg_5));
        banners.add(new BannerItem(R.drawable.card_bg_6));
        recyclerView = findViewById(R.id.background_list);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Passing this as the last argument registers the activity as the BannerCallback, so grid
        // taps arrive in onBannerItemClick.
        recyclerView.setAdapter(new BannerAdapter(this, banners, Boolean.FALSE, null, this));
        findViewById(R.id.pick_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // Request code 2 is the tag that onActivityResult checks to recognise this pick.
                startActivityForResult(galleryIntent, 2);
            }
        });
    }

    @Override
    public void onBannerItemClick(Integer id) {
        Intent intent = new Intent(this, SelectLanguageActivity.class);
        // The extra is a primitive int, so the receiver must read it with getIntExtra; a null id
        // would throw here on unboxing.
        intent.putExtra("serverPath", id.intValue());
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A different request code, a cancelled pick or a result without a URI leaves the user on
        // this screen and launches nothing.
        if (requestCode == 2 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Intent intent = new Intent(this, SelectLanguageActivity.class);
            intent.putExtra("bgpath", data.getData().toString());
            startActivity(intent);
        }
    }
}

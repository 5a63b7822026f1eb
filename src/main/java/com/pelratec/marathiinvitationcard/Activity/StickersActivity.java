/*
 * Shows the stickers supplied by StickerAdapter in a two-column grid, with divider decorations
 * drawn in both orientations.
 */
package com.pelratec.marathiinvitationcard.Activity;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.adapters.StickerAdapter;

import com.pelratec.marathiinvitationcard.R;

public class StickersActivity extends AppCompatActivity {
    public RecyclerView stickerList;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stickers);
        stickerList=findViewById(R.id.sticker_listview);
        // The adapter is given only this activity.
        StickerAdapter stickerAdapter=new StickerAdapter(this);
        GridLayoutManager layoutManager=new GridLayoutManager(this,2);
        // Each DividerItemDecoration draws lines for a single orientation, so adding one
        // HORIZONTAL and one VERTICAL decoration separates both the columns and the rows of the
        // grid.
        stickerList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL));
        stickerList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        stickerList.setLayoutManager(layoutManager);
        stickerList.setAdapter(stickerAdapter);
    }
}

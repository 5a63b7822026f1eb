/*
 * Plays the video bundled as the demo raw resource, under a toolbar whose back arrow leaves the
 * screen. The video is found by an android.resource URI built from the package name and the
 * resource id. It gets the standard MediaController playback controls and starts as soon as
 * onCreate runs.
 */
package com.pelratec.marathiinvitationcard.Activity;

import androidx.appcompat.app.AppCompatActivity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;

import com.pelratec.marathiinvitationcard.R;

public class VideoDemoActivity extends AppCompatActivity {
    public Toolbar toolbar;
    public VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_demo);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Demo");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        videoView = findViewById(R.id.demo_video);
        MediaController mediaController = new MediaController(this);
        // Anchoring to the VideoView places the playback controls over the video.
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.demo));
        // start() is called before the video is prepared; VideoView holds the request and begins
        // playing once preparation finishes.
        videoView.start();
    }
}

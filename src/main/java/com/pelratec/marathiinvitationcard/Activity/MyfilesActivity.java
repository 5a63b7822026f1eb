/*
 * Lists the saved invitation card images in a two-column grid. A FileLoadTask AsyncTask shows a
 * blocking loading dialog and collects file URIs off the main thread into the shared fileUris
 * field. When it finishes, it either binds a BannerAdapter to the RecyclerView or shows the
 * empty-state text. On API 29 and above it reads PNG files from the app's private files directory,
 * and below that it lists an InvitationCardMaker folder in external storage. The list loads once
 * in onCreate and loads again in onResume whenever the static BannerState.deleted flag is true.
 */
package com.pelratec.marathiinvitationcard.Activity;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.adapters.BannerAdapter;

import app.editor.common.BannerState;

import com.pelratec.marathiinvitationcard.R;

import java.io.File;
import java.util.ArrayList;

public class MyfilesActivity extends AppCompatActivity {
    public Toolbar toolbar;
    public TextView errorText;
    /**
     * Written by doInBackground and read by onPostExecute, and each successful load replaces it
     * with a new list. Entries are Uri.parse of absolute paths, so they carry no scheme.
     */
    public ArrayList<Uri> fileUris;
    public File[] files;
    public RecyclerView recyclerView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myfiles);
        toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("My Gallery");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        recyclerView=findViewById(R.id.all_images);
        errorText=findViewById(R.id.error_text);
        new FileLoadTask().execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so one deletion gives exactly one toast and one
        // reload.
        if (BannerState.deleted) {
            BannerState.deleted = Boolean.FALSE;
            Toast.makeText(this, "Invitation Card Deleted", Toast.LENGTH_SHORT).show();
            new FileLoadTask().execute();
        }
    }

    public class FileLoadTask extends AsyncTask<Void, Void, Void> {
        public AlertDialog progressDialog;

        @Override
        public Void doInBackground(Void... voids) {
            int deviceSdk = Build.VERSION.SDK_INT;
            try {
                if (deviceSdk >= Build.VERSION_CODES.Q) {
                    //Android 10 and above: cards are kept in app-private storage
                    String[] files = getApplicationContext().fileList();
                    fileUris = new ArrayList<>();
                    if (files != null && files.length > 0) {
                        for (int i = 0; i < files.length; i++) {
                            // Keeps any name that contains ".png" anywhere, e.g. both "a.png" and
                            // "a.png.bak".
                            if (files[i].contains(".png")) {
                                File f = new File(getApplicationContext().getFilesDir(), files[i]);
                                fileUris.add(Uri.parse(f.getAbsolutePath()));
                            }
                        }
                    }
                } else {
                    // Below API 29 every entry in the folder is listed without filtering by
                    // extension. fileUris is replaced only when the folder exists as a directory.
                    File folder = new File(Environment.getExternalStorageDirectory() +
                            "/InvitationCardMaker");
                    if (folder.isDirectory()) {
                        files = folder.listFiles();
                        fileUris = new ArrayList<>();
                        if (files.length > 0) {
                            for (int i = 0; i < files.length; i++) {
                                fileUris.add(Uri.parse(files[i].getAbsolutePath()));
                            }
                        }
                    }
                }
            } catch (Exception e){
                // Any failure is only logged, and onPostExecute then works with whatever fileUris
                // holds at that point.
                e.printStackTrace();
            }
        return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // The dialog is dismissed first, so it closes whether or not any files were found.
                progressDialog.dismiss();
                if (fileUris != null && fileUris.size() > 0) {
                    // The adapter receives this activity, TRUE and the URI list, with null for its
                    // other two arguments.
                    BannerAdapter adapter = new BannerAdapter(MyfilesActivity.this, null, Boolean.TRUE, fileUris, null);
                    GridLayoutManager mLayoutManager = new GridLayoutManager(
                            MyfilesActivity.this, 2);
                    recyclerView.setLayoutManager(mLayoutManager);
                    recyclerView.setAdapter(adapter);
                } else {
                    // With no URIs the grid is hidden and the error text is shown instead.
                    errorText.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The loading dialog cannot be cancelled, so the user waits for the load.
            // progressDialog is created here and dismissed in onPostExecute.
            final AlertDialog.Builder builder = new AlertDialog.Builder(MyfilesActivity.this);
            builder.setCancelable(false);
            builder.setView(R.layout.layout_loading_dialog);
            progressDialog = builder.create();
            progressDialog.show();
        }
    }
}

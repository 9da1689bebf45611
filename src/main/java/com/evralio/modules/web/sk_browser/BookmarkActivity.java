/*
 * Lets the user export a backup, or pick a file from external storage to import one, through
 * SuggestionProvider. Clicking import lists the storage root and opens a chooser dialog. Choosing
 * a directory reloads the listing from it and shows the chooser again, while choosing a file hands
 * it to importBackup. The files and fileNames arrays are shared between loadDirectory and the
 * dialog and must keep the same length and order, since a tapped index reads from both.
 */
package com.evralio.modules.web.sk_browser;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.evralio.launcher_reloaded.R;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

import unnamed.SuggestionProvider;

public class BookmarkActivity extends AppCompatActivity implements View.OnClickListener {

    public static final int IMPORT_DIALOG_ID = 1000;

    public SuggestionProvider backupHelper;
    public File rootDirectory = new File(Environment.getExternalStorageDirectory().toString());
    public File[] files;
    public String[] fileNames;
    public boolean systemBrowserAvailable;
    public SharedPreferences settings;

    /**
     * A null dir means the storage root. mkdirs creates the folder if it is missing. listFiles can
     * still return null, which becomes empty arrays, so neither the loop nor the dialog ever sees
     * null.
     */
    private void loadDirectory(File dir) {

        if (dir == null) {
            dir = rootDirectory;
        }
        try {
            dir.mkdirs();
        } catch (SecurityException se) {
            se.printStackTrace();
        }
        if (dir.exists()) {
            files = dir.listFiles();
        } else {
            files = new File[0];
        }
        if (files != null) {
            // Arrays.sort on objects is stable, so sorting by name and then directories-first
            // keeps name order within each group. Example: b.txt, cDir, a.txt, aDir becomes aDir,
            // cDir, a.txt, b.txt.
            Arrays.sort(files, new NameComparator());
            Arrays.sort(files, new DirectoryFirstComparator());
        }

        if (files == null) {
            fileNames = new String[0];
            files = new File[0];
        } else {
            fileNames = new String[files.length];
        }
        for (int i = 0; i < files.length; i++) {
            fileNames[i] = files[i].getName();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.importBackup:
                loadDirectory(null);
                // Called directly rather than through showDialog; onCreateDialog shows the dialog
                // itself.
                onCreateDialog(IMPORT_DIALOG_ID);
                break;
            case R.id.exportBackup:
                backupHelper.exportBackup();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bookmark_activity);
        ActionBar ab = getSupportActionBar();
        if(ab != null) {
            ab.setHomeButtonEnabled(true);
            ab.setDisplayHomeAsUpEnabled(true);
        }
        LinearLayout exportButton = (LinearLayout) findViewById(R.id.exportBackup);
        LinearLayout importButton = (LinearLayout) findViewById(R.id.importBackup);
        LinearLayout ibi = (LinearLayout) findViewById(R.id.importFromBrowser);
        TextView isAvail = (TextView) findViewById(R.id.isImportBrowserAvailable);
        backupHelper = new SuggestionProvider(this);

        settings = getSharedPreferences("settings", 0);
        // Read from the "settings" preferences and false when never stored; it only picks the
        // label text.
        systemBrowserAvailable = settings.getBoolean("SystemBrowser", false);

        exportButton.setOnClickListener(this);
        importButton.setOnClickListener(this);
        ibi.setOnClickListener(this);

        if(systemBrowserAvailable) {
            isAvail.setText(getResources().getString(R.string.stock_browser_available));
        } else {
            isAvail.setText(getResources().getString(R.string.stock_browser_unavailable));
        }
    }

    @Override
    public Dialog onCreateDialog(int id) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        switch (id) {
            case IMPORT_DIALOG_ID:
                builder.setTitle(R.string.title_chooser);
                if (files == null) {
                    return builder.create();
                }
                builder.setItems(fileNames, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which indexes files and fileNames alike, as set by the latest
                        // loadDirectory. For a directory, the same builder is reused with the new
                        // names and this listener and shown as a fresh dialog. The earlier dialog
                        // closes when an item is tapped.
                        if (files[which].isDirectory()) {
                            loadDirectory(files[which]);
                            builder.setItems(fileNames, this);
                            builder.show();
                        } else {
                            backupHelper.importBackup(files[which]);
                        }
                    }

                });
                break;
        }
        return builder.show();
    }

    public class NameComparator implements Comparator<File> {

        @Override
        public int compare(File lhs, File rhs) {
            return lhs.getName().compareTo(rhs.getName());
        }

    }

    public class DirectoryFirstComparator implements Comparator<File> {

        @Override
        public int compare(File lhs, File rhs) {
            // Returns 0 when both are directories or both are files, leaving their relative order
            // to the earlier name sort.
            if (lhs.isDirectory() == rhs.isDirectory())
                return 0;
            else if (lhs.isDirectory() && !rhs.isDirectory())
                return -1;
            else
                return 1;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return true;
    }

}

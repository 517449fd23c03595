/*
 * Restores the database from a backup file whose name the user types. onCreate binds the views,
 * then builds the CalendarDatabase helper and asks for storage-write permission, and only then
 * attaches the listeners, so a click always finds the views and dbHelper set. The restore button
 * builds the file path from the external storage root, a fixed folder and the R.string.data name,
 * appends the typed name and ".db", and hands it to CalendarDatabase.restoreDatabase.
 */
package com.drasato.calendarinternationaldays;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.calendar.CalendarDatabase;

import java.io.File;

import base.BaseActivity;

/**
 * Counterpart of BackupActivity: restores the backup saved under the typed name.
 */
public class RestoreActivity extends BaseActivity {
    private CalendarDatabase dbHelper;
    private ImageView ivBack;
    private EditText etName;
    private Button btnRestore;

    public void findViews() {
        this.btnRestore = findViewById(R.id.btn_restore);
        this.etName = findViewById(R.id.et_name);
        this.ivBack = findViewById(R.id.iv_back);
    }

    public void setListeners() {
        this.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RestoreActivity.this.finish();
            }
        });
        this.btnRestore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same folder that BackupActivity writes to.
                String dirPath = Environment.getExternalStorageDirectory() + File.separator + "/2131820576/" + RestoreActivity.this.getString(R.string.data) + "/";
                String name = RestoreActivity.this.etName.getText().toString();
                // An empty name marks the field with an error and returns, so no restore runs for
                // a path ending in just ".db".
                if (name.isEmpty()) {
                    RestoreActivity.this.etName.setError(RestoreActivity.this.getString(R.string.tidak_boleh_kosong));
                    return;
                }
                // For a typed name "juni" the file passed is dirPath + "juni.db", together with
                // this activity.
                RestoreActivity.this.dbHelper.restoreDatabase(dirPath + name + ".db", RestoreActivity.this);
            }
        });
    }

    public void initDatabaseAndPermission() {
        this.dbHelper = new CalendarDatabase(this);
        // The request is made only while the permission is not granted and the platform does not
        // ask for a rationale first; otherwise nothing is asked here.
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED && !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_restore);
        findViews();
        initDatabaseAndPermission();
        setListeners();
    }
}

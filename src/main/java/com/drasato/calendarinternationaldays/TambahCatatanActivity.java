/*
 * Form for one note's text and importance. initData reads the "tipe" and "id" extras: in edit mode
 * it loads the note's row and keeps its stored date and repeat value, otherwise it takes the date
 * selected on MainActivity. On save, the note is updated or inserted, MainActivity's events and
 * lists are reloaded, and the screen closes. onCreate must bind the views before initData, since
 * the edit path fills the text field and radio button.
 */
package com.drasato.calendarinternationaldays;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import app.calendar.CalendarDatabase;
import app.calendar.model.Note;

import base.BaseActivity;

/**
 * Adds a note ("tipe" = "tambah") on MainActivity's selected date, or edits the note with the
 * given "id" ("tipe" = "edit"), which keeps its own date.
 */
public class TambahCatatanActivity extends BaseActivity {
    private CalendarDatabase dbHelper;
    private ImageView ivBack;
    private EditText etKeterangan;
    private RadioButton rbPenting;
    private Button btnSimpan;
    private String tipe;
    /**
     * Note id from the "id" extra; Bundle.getInt gives 0 when the extra is absent.
     */
    private int id;
    /**
     * Date as yyyy-MM-dd text; the save step derives the month from it.
     */
    private String date;
    /**
     * Repeat value carried over from the edited row; it stays null for a new note.
     */
    private String repeat;

    public void findViews() {
        this.ivBack = findViewById(R.id.iv_back);
        this.etKeterangan = findViewById(R.id.et_keterangan);
        this.rbPenting = findViewById(R.id.rb_penting);
        this.btnSimpan = findViewById(R.id.btn_simpan);
    }

    public void initData() {
        this.dbHelper = new CalendarDatabase(this);
        Bundle bundle = getIntent().getExtras();
        this.tipe = bundle.getString("tipe");
        this.id = bundle.getInt("id");
        if (this.tipe.equals("edit")) {
            // Columns are read by position in table order: 2 date, 3 description, 4 category, 5
            // repeat.
            Cursor cursor = this.dbHelper.getReadableDatabase().rawQuery("SELECT * FROM catatan WHERE id_catatan = ?;", new String[]{String.valueOf(this.id)});
            if (cursor.moveToFirst()) {
                this.date = cursor.getString(2);
                this.etKeterangan.setText(cursor.getString(3));
                // Any category other than "penting" leaves the radio button unchecked.
                this.rbPenting.setChecked(cursor.getString(4).equals("penting"));
                this.repeat = cursor.getString(5);
            }
            cursor.close();
        } else {
            this.date = MainActivity.instance.getSelectedDate();
        }
    }

    public void setListeners() {
        this.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TambahCatatanActivity.this.finish();
            }
        });
        this.btnSimpan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String keterangan = TambahCatatanActivity.this.etKeterangan.getText().toString();
                if (keterangan.isEmpty()) {
                    TambahCatatanActivity.this.etKeterangan.setError(TambahCatatanActivity.this.getString(R.string.tidak_boleh_kosong));
                    return;
                }
                String kategori = TambahCatatanActivity.this.rbPenting.isChecked() ? "penting" : "biasa";
                // The month is stored counted from zero, as MainActivity.loadEvents reads it.
                int bulan = Integer.parseInt(date.substring(5, 7)) - 1;
                Note note = new Note(id, bulan, date, keterangan, kategori, repeat);
                if (tipe.equals("edit")) {
                    dbHelper.updateNote(note);
                } else {
                    dbHelper.insertNote(note);
                }
                // MainActivity is reloaded before finishing so the saved note shows when the user
                // returns there.
                MainActivity.instance.loadEvents();
                MainActivity.instance.refreshLists();
                TambahCatatanActivity.this.finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_tambah_catatan);
        findViews();
        initData();
        setListeners();
    }
}

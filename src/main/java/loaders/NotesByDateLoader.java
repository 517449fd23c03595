/*
 * Loads the notes whose date text contains a given string and streams them into a RecyclerView.
 * onPreExecute on the UI thread shows the progress bar, builds a fresh list and adapter, and opens
 * the database helper. doInBackground queries and publishes one Note per row, onProgressUpdate
 * adds each note to the adapter's list, and onPostExecute hides the progress bar and closes the
 * helper. The query in doInBackground needs the helper that onPreExecute creates.
 */
package loaders;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.calendar.CalendarDatabase;
import app.calendar.adapter.NoteEventAdapter;
import app.calendar.model.Note;

public class NotesByDateLoader extends AsyncTask<Void, Note, Void> {

    private Context context;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    private String date;

    private CalendarDatabase databaseHelper;
    private NoteEventAdapter adapter;
    private ArrayList<Note> items = new ArrayList<>();

    public NotesByDateLoader( Context context, ProgressBar progressBar,
                             RecyclerView recyclerView, String date) {
        this.context = context;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.date = date;
    }

    @Override
    protected Void doInBackground(Void... voids) {

        //get result
        String sql = "SELECT * FROM catatan WHERE tanggal_catatan LIKE ? ORDER BY keterangan_catatan ASC;";
        // Wrapping date in % on both sides matches any tanggal_catatan that contains it anywhere.
        // Passing it as a bound argument keeps its text out of the SQL itself, though a % or _
        // inside date still acts as a LIKE wildcard.
        Cursor cursor = databaseHelper.getReadableDatabase().rawQuery(sql, new String[]{"%" + date + "%"});

        // Column order is fixed: id, month, date, description, type, repeat.
        while (cursor.moveToNext()) {
            int row_id = cursor.getInt(0);
            int row_bulan_catatan = cursor.getInt(1);
            String row_tanggal_catatan = cursor.getString(2);
            String row_keterangan_catatan = cursor.getString(3);
            String row_tipe_catatan = cursor.getString(4);
            String row_ulang_catatan = cursor.getString(5);

            Note note = new Note(row_id, row_bulan_catatan, row_tanggal_catatan,
                    row_keterangan_catatan, row_tipe_catatan, row_ulang_catatan);

            //pass item
            publishProgress(note);
        }
        cursor.close();

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        adapter.notifyDataSetChanged();
        // hide progress
        progressBar.setVisibility(View.GONE);
        //close database
        databaseHelper.close();
    }

    @Override
    protected void onProgressUpdate(Note... values) {
        super.onProgressUpdate(values);
        // Only values[0] is read because each publishProgress call passes one note.
        items.add(values[0]);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        //init, show progress view
        progressBar.setVisibility(View.VISIBLE);

        //new instance
        items = new ArrayList<>();
        // Built over the fresh items list so the adapter and onProgressUpdate work on the same
        // instance.
        adapter = new NoteEventAdapter(context, items);
        recyclerView.setAdapter(adapter);
        //db
        databaseHelper = new CalendarDatabase(context);

    }
}

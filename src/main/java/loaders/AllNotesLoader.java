/*
 * Reads notes from a cursor the caller supplies and shows them in a RecyclerView, with a progress
 * view while loading and an empty view when nothing was found. onPreExecute on the UI thread shows
 * progress, hides the empty view, and builds a fresh list and adapter. doInBackground walks the
 * cursor and publishes one Note per row, and onProgressUpdate appends each note to the shared
 * list. onPostExecute picks the empty view's visibility from the list size, hides progress, and
 * closes the database helper.
 */
package loaders;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.calendar.CalendarDatabase;
import app.calendar.adapter.NoteAdapter;
import app.calendar.model.Note;

public class AllNotesLoader extends AsyncTask<Void, Note, Void> {
    private Context context;
    private LinearLayout emptyView;
    private LinearLayout progressView;
    private RecyclerView recyclerView;
    private Cursor cursor;

    private CalendarDatabase databaseHelper;
    private NoteAdapter adapter;
    private ArrayList<Note> items = new ArrayList<>();

    public AllNotesLoader( Context context, LinearLayout emptyView, LinearLayout progressView, RecyclerView recyclerView, Cursor cursor) {
        this.context = context;
        this.emptyView = emptyView;
        this.progressView = progressView;
        this.recyclerView = recyclerView;
        this.cursor = cursor;
    }

    @Override
    protected Void doInBackground( Void... voids) {

        // Runs off the UI thread and reads from the cursor's current position onward. Column order
        // is fixed: id, month, date, description, type, repeat.
        while (cursor.moveToNext()) {
            int row_id = cursor.getInt(0);
            int row_bulan_catatan = cursor.getInt(1);
            String row_tanggal_catatan = cursor.getString(2);
            String row_keterangan_catatan = cursor.getString(3);
            String row_tipe_catatan = cursor.getString(4);
            String row_ulang_catatan = cursor.getString(5);

            Note note = new Note(row_id, row_bulan_catatan, row_tanggal_catatan,
                    row_keterangan_catatan, row_tipe_catatan, row_ulang_catatan);
            publishProgress(note);
        }
        // The loader closes the caller's cursor, so the caller must not read it again after
        // execute.
        cursor.close();

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        adapter.notifyDataSetChanged();
        // check empty
        if (items.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        // hide progress
        progressView.setVisibility(View.GONE);
        //close database
        databaseHelper.close();
    }

    @Override
    protected void onProgressUpdate(Note... values) {
        super.onProgressUpdate(values);
        // values always holds the one note passed to publishProgress above.
        items.add(values[0]);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        //init, show progress view, hide empty view
        progressView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        items = new ArrayList<>();
        // The adapter shares the items list, so additions made in onProgressUpdate become visible
        // when notifyDataSetChanged is called.
        adapter = new NoteAdapter(context, items);
        recyclerView.setAdapter(adapter);
        //db
        databaseHelper = new CalendarDatabase(context);

    }
}

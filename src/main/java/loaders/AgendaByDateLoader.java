/*
 * Loads the agenda entries for one date and streams them into a RecyclerView through AsyncTask
 * callbacks. onPreExecute runs first on the UI thread: it shows the progress bar, makes a fresh
 * list and adapter, and opens the database helper. doInBackground then queries and publishes one
 * AgendaItem per row, onProgressUpdate appends each item to the shared list, and onPostExecute
 * hides the progress bar and closes the helper. doInBackground depends on the helper created in
 * onPreExecute.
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
import app.calendar.adapter.EventAdapter;
import app.calendar.model.AgendaItem;

public class AgendaByDateLoader extends AsyncTask<Void, AgendaItem, Void> {

    private Context context;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    private String date;

    private CalendarDatabase databaseHelper;
    private EventAdapter adapter;
    private ArrayList<AgendaItem> items = new ArrayList<>();

    public AgendaByDateLoader( Context context, ProgressBar progressBar,
                              RecyclerView recyclerView, String date) {
        this.context = context;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.date = date;
    }

    @Override
    protected Void doInBackground(Void... voids) {

        //get result
        String sql = "SELECT * FROM acara WHERE bulan_acara=" + (Integer.parseInt(date.substring(5,7))-1) + " AND tanggal_acara=" + Integer.parseInt(date.substring(8,10)) +  " ORDER BY keterangan_acara ASC;";
        // The query above takes the month from characters 5 and 6 of date and subtracts one, so a
        // month field of "03" looks up bulan_acara 2; the day comes from characters 8 and 9. A
        // shorter string throws StringIndexOutOfBoundsException, and non-digits throw
        // NumberFormatException.
        Cursor cursor = databaseHelper.getReadableDatabase().rawQuery(sql,null);

        // Column order is fixed: id, month, day, description, type.
        while (cursor.moveToNext()) {
            int row_id = cursor.getInt(0);
            int row_bulan_acara = cursor.getInt(1);
            int row_tanggal_acara = cursor.getInt(2);
            String row_keterangan_acara = cursor.getString(3);
            String row_tipe_acara = cursor.getString(4);

            AgendaItem agendaItem = new AgendaItem(row_id, row_bulan_acara,
                    row_tanggal_acara, row_keterangan_acara, row_tipe_acara);

            //pass item
            publishProgress(agendaItem);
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
    protected void onProgressUpdate(AgendaItem... values) {
        super.onProgressUpdate(values);
        // Each publishProgress call passes a single item, so only values[0] is read. items is the
        // list the adapter was built with, so notifying redraws with the new row.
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
        // The adapter holds this same list instance, which is why items must be replaced before
        // the adapter is built and not after.
        adapter = new EventAdapter(context, items);
        recyclerView.setAdapter(adapter);
        //db
        databaseHelper = new CalendarDatabase(context);

    }
}

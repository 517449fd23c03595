/*
 * Feeds a RecyclerView with AgendaItem rows inflated from listview_event. onCreateViewHolder
 * inflates a row and caches its card, title and icon views in EventViewHolder, and
 * onBindViewHolder fills those views from the item at the given position. The item's colour string
 * picks the icon and decides whether the title is shortened, and rows alternate between the
 * divider colour and white.
 */
package app.calendar.adapter;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.drasato.calendarinternationaldays.R;

import app.calendar.CalendarDatabase;
import app.calendar.model.AgendaItem;

import java.util.ArrayList;

public class EventAdapter extends RecyclerView.Adapter<EventAdapter.EventViewHolder> {
    private CalendarDatabase database;
    private ArrayList<AgendaItem> events = new ArrayList();
    private Context context;

    public EventAdapter(Context context, ArrayList<AgendaItem> events) {
        this.context = context;
        // Keeps the caller's list object rather than the empty list created at the field, so that
        // list's size drives getItemCount.
        this.events = events;
        database = new CalendarDatabase(context);
    }

    public static class EventViewHolder extends RecyclerView.ViewHolder {
        CardView card;
        TextView title;
        ImageView icon;

        public EventViewHolder(View view) {
            super(view);
            card = view.findViewById(R.id.card);
            title = view.findViewById(R.id.tvlv_name);
            icon = view.findViewById(R.id.iv_warna);
        }
    }

    @Override

    public EventViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_event, parent, false);
        EventViewHolder viewHolder = new EventViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    @Override
    public void onBindViewHolder(@NonNull EventViewHolder holder, int position) {
        SQLiteDatabase db;
        db = database.getReadableDatabase();

        AgendaItem event = events.get(position);
        String title = event.getTitle();
        String tipe = event.getColor();

        // A null colour would make this switch throw NullPointerException. Only "penting" and
        // "biasa" titles are shortened; the colour-only values keep the full title, and an
        // unmatched value calls no setImageResource, so the icon stays as the recycled view had
        // it.
        switch (tipe) {
            case "penting":
                holder.icon.setImageResource(R.drawable.ic_baseline_star_24);
                // Titles of 50 or more characters are cut to their first 48 plus "...", so a
                // 60-character title shows as 51 characters while a 49-character one is left
                // whole.
                if (title.length() >= 50) {
                    title = title.substring(0, 48) + "...";
                }
                break;
            case "biasa":
                holder.icon.setImageResource(R.drawable.ic_baseline_description_24);
                if (title.length() >= 50) {
                    title = title.substring(0, 48) + "...";
                }
                break;
            case "merah":
                holder.icon.setImageResource(R.drawable.ic_brightness_1_red_24dp);
                break;
            case "hijau":
                holder.icon.setImageResource(R.drawable.ic_brightness_1_green_24dp);
                break;
            case "kuning":
                holder.icon.setImageResource(R.drawable.ic_brightness_1_yellow_24dp);
                break;
            default:
                break;
        }

        holder.title.setText(title);

        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = event.getId();
                String title = event.getTitle();
            }
        });

        // Both branches set a colour because rows are recycled; odd positions get the divider
        // colour and even ones white, so position 3 is tinted and position 4 is white.
        if (position % 2 == 1) {
            holder.card.setBackgroundColor(context.getResources().getColor(R.color.divider));
        } else {
            holder.card.setBackgroundColor(Color.WHITE);
        }
    }
}

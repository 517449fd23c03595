/*
 * Shows Note records in listview_event rows, which hold a title and icon but no date view, and
 * opens a detail dialog for notes whose category allows it. onBindViewHolder picks an icon from
 * the category, shortens long descriptions for "penting" and "biasa", and stripes the rows. The
 * click handler passes the id, a rearranged date and the full description to showDetailDialog.
 * From that dialog the user can open TambahCatatanActivity in edit mode or confirm a delete, which
 * rebuilds the database helper, removes the note and refreshes MainActivity's lists.
 */
package app.calendar.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.drasato.calendarinternationaldays.MainActivity;
import com.drasato.calendarinternationaldays.R;
import com.drasato.calendarinternationaldays.TambahCatatanActivity;
import com.google.android.material.textfield.TextInputLayout;

import app.calendar.CalendarDatabase;
import app.calendar.model.Note;

import java.util.ArrayList;

public class NoteEventAdapter extends RecyclerView.Adapter<NoteEventAdapter.NoteEventViewHolder> {
    private CalendarDatabase database;
    private ArrayList<Note> notes = new ArrayList();
    private Context context;

    public NoteEventAdapter(Context context, ArrayList<Note> notes) {
        this.context = context;
        // The caller's list object is kept, so the item count and binding follow it.
        this.notes = notes;
        database = new CalendarDatabase(context);
    }

    public static class NoteEventViewHolder extends RecyclerView.ViewHolder {
        CardView card;
        TextView title;
        ImageView icon;

        public NoteEventViewHolder(View view) {
            super(view);
            card = view.findViewById(R.id.card);
            title = view.findViewById(R.id.tvlv_name);
            icon = view.findViewById(R.id.iv_warna);
        }
    }

    /**
     * Shows one note's date and description in a title-less dialog; id is carried into the edit
     * intent and the delete call.
     */
    private void showDetailDialog(int id, String tanggal, String keterangan) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_view_main);

        Button btnBack = dialog.findViewById(R.id.btn_kembali_lldiskon);
        ImageButton ibEdit = dialog.findViewById(R.id.ib_edit_lldiskon);
        ImageButton ibDelete = dialog.findViewById(R.id.ib_hapus_lldiskon);
        TextView tvKeterangan = dialog.findViewById(R.id.tv_keterangan);
        TextView tvTanggal = dialog.findViewById(R.id.tv_tanggal);

        tvTanggal.setText(tanggal);
        tvKeterangan.setText(keterangan);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        ibEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Edit mode is requested by putting the id under "id" and "edit" under "tipe"; the
                // detail dialog closes once the activity is started.
                Intent intent = new Intent(context, TambahCatatanActivity.class);
                Bundle bl = new Bundle();
                bl.putInt("id", id);
                bl.putString("tipe", "edit");
                intent.putExtras(bl);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });

        ibDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirmation reuses layout_standart with its text input hidden and its
                // confirm button relabelled as delete.
                Dialog confirmDialog = new Dialog(context);
                confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                confirmDialog.setContentView(R.layout.layout_standart);

                TextView tvHeader = confirmDialog.findViewById(R.id.tv_header_lstandart);
                TextView tvIsi = confirmDialog.findViewById(R.id.tv_isi_lstandart);
                Button btnTambahDialog = confirmDialog.findViewById(R.id.btn_tambahmenu_ltpajak);
                Button btnKembali = confirmDialog.findViewById(R.id.btn_kembali_ltpajak);
                TextInputLayout edDeskripsi = confirmDialog.findViewById(R.id.til_edit_lstandart);

                edDeskripsi.setVisibility(View.GONE);
                tvHeader.setText(R.string.hapus_catatan);
                tvIsi.setText(R.string.yakin_hapus_catatan_ini);
                btnTambahDialog.setText(R.string.delete);

                btnKembali.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        confirmDialog.dismiss();
                    }
                });

                btnTambahDialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The current helper is closed before a new CalendarDatabase replaces it
                        // in the field. The delete runs on the new instance, and later uses of the
                        // field, such as onBindViewHolder, see that instance too.
                        database.close();
                        database = new CalendarDatabase(context);
                        database.deleteNote(id);

                        Toast.makeText(context, R.string.catatan_sudah_terhapus, Toast.LENGTH_SHORT).show();

                        // Refreshing goes through the static MainActivity.instance, so a
                        // MainActivity must exist here. Both dialogs are then dismissed because
                        // the confirmation is layered over the detail dialog.
                        MainActivity.instance.refreshLists();
                        dialog.dismiss();
                        confirmDialog.dismiss();
                    }
                });

                confirmDialog.show();

            }
        });
        dialog.show();
    }

    @Override
    public NoteEventAdapter.NoteEventViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_event, parent, false);
        NoteEventAdapter.NoteEventViewHolder viewHolder = new NoteEventAdapter.NoteEventViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull NoteEventAdapter.NoteEventViewHolder holder, int position) {
        SQLiteDatabase db;
        db = database.getReadableDatabase();

        Note note = notes.get(position);
        String title = note.getDescription();
        String tipe = note.getCategory();

        // A null category makes the switch throw NullPointerException. Unlike EventAdapter there
        // is no "hijau" case, so that value, like any unmatched one, sets no icon.
        switch (tipe) {
            case "penting":
                holder.icon.setImageResource(R.drawable.ic_baseline_star_24);
                // At 50 characters or more the description is cut to 48 plus "...", so 50
                // characters display as 51 and 49 display unchanged.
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
                String tipe = note.getCategory();
                // red and yellow entries have no detail dialog
                if (!tipe.equals("merah") && !tipe.equals("kuning")) {
                    int id = note.getId();
                    // The description is re-read here so the dialog shows it in full even when the
                    // row shows a shortened version.
                    String title = note.getDescription();
                    // Characters 8–9, 5–6 and 0–3 of the stored date are reordered with slashes.
                    // The stored date must be at least 10 characters long, or substring throws.
                    String tanggal = note.getDate().substring(8, 10) + "/" + note.getDate().substring(5, 7) + "/" + note.getDate().substring(0, 4);
                    showDetailDialog(id, tanggal, title);
                }
            }
        });

        // Every bind sets a colour because holders are recycled; odd positions take the divider
        // colour and even ones white.
        if (position % 2 == 1) {
            holder.card.setBackgroundColor(context.getResources().getColor(R.color.divider));
        } else {
            holder.card.setBackgroundColor(Color.WHITE);
        }
    }
}

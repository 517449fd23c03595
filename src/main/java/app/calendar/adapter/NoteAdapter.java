/*
 * Lists Note records in a RecyclerView and lets the user view, edit or delete each one.
 * onBindViewHolder fills a listview_catatan row with a rearranged date, a category icon and a
 * possibly shortened description, and attaches a click handler that opens showDetailDialog with
 * the full text. That dialog starts TambahCatatanActivity in edit mode for the note's id, or opens
 * a second confirmation dialog whose delete button removes the note through CalendarDatabase and
 * asks MainActivity to refresh its lists. The adapter reads from the list object given to its
 * constructor.
 */
package app.calendar.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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

public class NoteAdapter extends RecyclerView.Adapter<NoteAdapter.NoteViewHolder> {
    private CalendarDatabase database;
    private ArrayList<Note> notes = new ArrayList();
    private Context context;

    public NoteAdapter(Context context, ArrayList<Note> notes) {
        this.context = context;
        this.notes = notes;
        database = new CalendarDatabase(context);
    }

    public static class NoteViewHolder extends RecyclerView.ViewHolder {
        CardView card;
        TextView date, title;
        ImageView icon;

        public NoteViewHolder(View view) {
            super(view);
            card = view.findViewById(R.id.card);
            date = view.findViewById(R.id.tvlv_tanggal);
            title = view.findViewById(R.id.tvlv_name);
            icon = view.findViewById(R.id.iv_warna);
        }
    }

    /**
     * Builds and shows a title-less detail dialog for one note; id is used only by the edit and
     * delete actions, while tanggal and keterangan are displayed as passed in.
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
                // The edit screen receives the note id under "id" and the mode string "edit" under
                // "tipe" in one Bundle; the detail dialog is dismissed after the activity is
                // started.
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
                // Reuses the general layout_standart dialog for confirmation: its text input is
                // hidden and its confirm button is relabelled as delete, leaving a header, a
                // message and two buttons.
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
                        database = new CalendarDatabase(context);
                        database.deleteNote(id);

                        Toast.makeText(context, R.string.catatan_sudah_terhapus, Toast.LENGTH_SHORT).show();

                        // Lists are refreshed through the static MainActivity.instance, so a
                        // MainActivity must exist when deletion is confirmed. Both dialogs are
                        // then closed, because the confirmation sits on top of the detail dialog
                        // and each is its own window.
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

    @NonNull
    @Override
    public NoteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_catatan, parent, false);
        NoteViewHolder viewHolder = new NoteViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull NoteViewHolder holder, int position) {
        Note note = notes.get(position);
        String title = note.getDescription();
        String tipe = note.getCategory();
        // Reorders characters 8–9, 5–6 and 0–3 of the stored date into a slash-separated string. A
        // stored date shorter than 10 characters makes substring throw
        // StringIndexOutOfBoundsException.
        String tanggal = note.getDate().substring(8, 10) + "/" + note.getDate().substring(5, 7) + "/" + note.getDate().substring(0, 4);

        // A null category would make this switch throw NullPointerException. Any value other than
        // "biasa" or "penting" sets no icon and keeps the full description.
        switch (tipe) {
            case "biasa":
                holder.icon.setImageResource(R.drawable.ic_baseline_description_24);
                // Descriptions of 50 or more characters become their first 48 plus "...". For
                // example, 70 characters turn into 51 shown, while 49 characters stay unchanged.
                if (title.length() >= 50) {
                    title = title.substring(0, 48) + "...";
                }
                break;
            case "penting":
                holder.icon.setImageResource(R.drawable.ic_baseline_star_24);
                if (title.length() >= 50) {
                    title = title.substring(0, 48) + "...";
                }
                break;
            default:
                break;
        }

        holder.date.setText(tanggal);
        holder.title.setText(title);

        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the note again at click time so the dialog gets the full description
                // rather than the shortened title shown in the row.
                int id = note.getId();
                String title = note.getDescription();
                String tanggal = note.getDate().substring(8, 10) + "/" + note.getDate().substring(5, 7) + "/" + note.getDate().substring(0, 4);
                showDetailDialog(id, tanggal, title);
            }
        });

        // Both branches are needed because holders are recycled; odd positions use the divider
        // colour and even ones white.
        if (position % 2 == 1) {
            holder.card.setBackgroundColor(context.getResources().getColor(R.color.divider));
        } else {
            holder.card.setBackgroundColor(Color.WHITE);
        }
    }
}

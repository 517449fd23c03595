/*
 * Keeps the app's SQLite file "calendar.db" through SQLiteOpenHelper, with two tables: acara holds
 * built-in dated events and catatan holds the user's notes. On first creation, acara is filled
 * with one SQL statement per event taken from EventInsertQueries. If an older stored schema
 * version is opened, both tables are dropped and rebuilt, so notes do not carry across versions.
 * Backup and restore copy the raw database file byte for byte to or from a path the caller gives,
 * and report the outcome with a Toast. Note rows are changed through insertNote, updateNote and
 * deleteNote, each of which gets a writable handle from the helper.
 */
package app.calendar;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import com.drasato.calendarinternationaldays.R;
import com.drasato.calendarinternationaldays.SplashActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;

import app.calendar.model.Note;

public class CalendarDatabase extends SQLiteOpenHelper {
	
	/**
	 * Set once in the constructor. It is used to find the database file path, to show Toast
	 * messages and to set up EventInsertQueries in onCreate.
	 */
	public Context context;

	// konstruktor. 
	public CalendarDatabase(Context context) {
		// The file name, no cursor factory, and schema version 3. If a device holds a lower
		// version, Android calls onUpgrade on the next open. backupDatabase and restoreDatabase
		// repeat the same "calendar.db" literal, so a rename must change all three places.
		super(context, "calendar.db", null, 3);
		this.context = context;
	}

	//@override proses membuat table acara dan catatan.
	@Override
	public void onCreate(SQLiteDatabase db) {
		// acara keys each event by an autoincrement id and stores month and day as INTEGER
		// columns. IF NOT EXISTS keeps this statement from failing when the table is already
		// there.
		db.execSQL("CREATE TABLE IF NOT EXISTS acara(id_acara INTEGER PRIMARY KEY AUTOINCREMENT,bulan_acara INTEGER,tanggal_acara INTEGER,keterangan_acara TEXT,tipe_acara TEXT); ");
		// In catatan the month is INTEGER but tanggal_catatan is TEXT, and ulang_catatan holds
		// whatever Note.getRepeat returns. insertNote and updateNote write these columns by name,
		// so a renamed column must be renamed there too.
		db.execSQL("CREATE TABLE IF NOT EXISTS catatan(id_catatan INTEGER PRIMARY KEY AUTOINCREMENT,bulan_catatan INTEGER,tanggal_catatan TEXT,keterangan_catatan TEXT,tipe_catatan TEXT,ulang_catatan TEXT); ");
		
		//berisi proses untuk memasukkan data ke dalam tabel acara yang diambil dari kelas EventInsertQueries.
		EventInsertQueries insertqueris = new EventInsertQueries();
		// The context is handed over before any query string is requested. SQLiteOpenHelper runs
		// onCreate inside a transaction, so if any of the execSQL calls below throws, the whole
		// creation, tables included, is rolled back.
		insertqueris.setContext(context);
		
		// Each method returns the text of one statement, because execSQL runs a single statement
		// per call. A new built-in event needs a new method and a line here. Since onCreate runs
		// only on a fresh database or after onUpgrade, existing installs see the event only after
		// a version bump.
		db.execSQL(insertqueris.insertNewYearDay());
		db.execSQL(insertqueris.insertIndependenceDay());
		db.execSQL(insertqueris.insertHariVeteran());
		db.execSQL(insertqueris.insertChristmas());
		db.execSQL(insertqueris.insertInternationalWomenDay());
		db.execSQL(insertqueris.insertEarthDay());
		db.execSQL(insertqueris.insertInternationalWorkersDayYellow());
		db.execSQL(insertqueris.insertCincoDeMayo());
		db.execSQL(insertqueris.insertFlagDay());
		db.execSQL(insertqueris.insertWomenEqualityDay());
		db.execSQL(insertqueris.insertPatriotDay());
		db.execSQL(insertqueris.insertConstitutionDay());
		db.execSQL(insertqueris.insertGermanAmericanDay());
		db.execSQL(insertqueris.insertLeifEriksonDay());
		db.execSQL(insertqueris.insertHalloween());
		db.execSQL(insertqueris.insertPearlHarborRemembranceDay());
		db.execSQL(insertqueris.insertInternationalDayHolocaust());
		db.execSQL(insertqueris.insertStreetChildrenDay());
		db.execSQL(insertqueris.insertHariLahanBasahSedunia());
		db.execSQL(insertqueris.insertHariKankerSedunia());
		db.execSQL(insertqueris.insertHariRadioSedunia());
		db.execSQL(insertqueris.insertWorldValentineDay());
		db.execSQL(insertqueris.insertWorldDayOfSocialJustice());
		db.execSQL(insertqueris.insertInternationalMotherLanguageDay());
		db.execSQL(insertqueris.insertWorldCivilDefenceDay());
		db.execSQL(insertqueris.insertWorldWildlifeDay());
		db.execSQL(insertqueris.insertUnitedNationsDayForWomen());
		db.execSQL(insertqueris.insertWorldConsumerRightDay());
		db.execSQL(insertqueris.insertHariKesehatanMulutInternasional());
		db.execSQL(insertqueris.insertInternationalDayOfTheFrancophonie());
		db.execSQL(insertqueris.insertInternationalDayOfHappiness());
		db.execSQL(insertqueris.insertInternationalDayForTheElimination());
		db.execSQL(insertqueris.insertHariPuisiSedunia());
		db.execSQL(insertqueris.insertHariSindromDownSedunia());
		db.execSQL(insertqueris.insertWorldPuppetryDay());
		db.execSQL(insertqueris.insertHariHutanInternasional());
		db.execSQL(insertqueris.insertHariAirSedunia());
		db.execSQL(insertqueris.insertHariMeteorologiSedunia());
		db.execSQL(insertqueris.insertHariTuberkulosisSedunia());
		db.execSQL(insertqueris.insertInternationalDayOfRemembranceTheVictims());
		db.execSQL(insertqueris.insertWorldTheatreDay());
		db.execSQL(insertqueris.insertAprilFoolsDay());
		db.execSQL(insertqueris.insertWorldAutismAwarenessDay());
		db.execSQL(insertqueris.insertInternationalChildrenBookDay());
		db.execSQL(insertqueris.insertHariKesehatanInternasional());
		db.execSQL(insertqueris.insertInternationalDayOfReflection());
		db.execSQL(insertqueris.insertHariRomaniInternasional());
		db.execSQL(insertqueris.insertHariHemofiliaSedunia());
		db.execSQL(insertqueris.insertHariBumi());
		db.execSQL(insertqueris.insertEnglishLanguageDay());
		db.execSQL(insertqueris.insertHariBukuDanHakCipta());
		db.execSQL(insertqueris.insertHariMalariaSedunia());
		db.execSQL(insertqueris.insertWorldIntellectualPropertyDay());
		db.execSQL(insertqueris.insertHariKeselamatanKerja());
		db.execSQL(insertqueris.insertHariDansaInternasional());
		db.execSQL(insertqueris.insertHariJazzInternasional());
		db.execSQL(insertqueris.insertInternationalWorkersDay());
		db.execSQL(insertqueris.insertHariKebebasanPersSedunia());
		db.execSQL(insertqueris.insertHariPemadamKebakaranInternasional());
		db.execSQL(insertqueris.insertHariBidanInternasional());
		db.execSQL(insertqueris.insertHariPalangMerahInternasional());
		db.execSQL(insertqueris.insertHariEropa());
		db.execSQL(insertqueris.insertHariPerawatInternasional());
		db.execSQL(insertqueris.insertHariKeluargaInternasional());
		db.execSQL(insertqueris.insertWorldTelecomunicationAndInformation());
		db.execSQL(insertqueris.insertHariMuseumInternasional());
		db.execSQL(insertqueris.insertHariKeberagamanBudaya());
		db.execSQL(insertqueris.insertHariKeanekaragamanHayati());
		db.execSQL(insertqueris.insertInternationalDayOfUnPeacekeepers());
		db.execSQL(insertqueris.insertHariTanpaTembakauSedunia());
		db.execSQL(insertqueris.insertHariOrangTuaSedunia());
		db.execSQL(insertqueris.insertHariPerlindunganAnakSedunia());
		db.execSQL(insertqueris.insertPeringatanKorbanAnakDalamPerang());
		db.execSQL(insertqueris.insertHariLingkunganHidupSedunia());
		db.execSQL(insertqueris.insertHariLautSedunia());
		db.execSQL(insertqueris.insertHariDonorDarahSedunia());
		db.execSQL(insertqueris.insertHariPengentasanWabahSedunia());
		db.execSQL(insertqueris.insertHariPengungsiInternasional());
		db.execSQL(insertqueris.insertHariMusikSedunia());
		db.execSQL(insertqueris.insertHariAntiNarkobaSedunia());
		db.execSQL(insertqueris.insertHariPopulasiSedunia());
		db.execSQL(insertqueris.insertHariMalala());
		db.execSQL(insertqueris.insertHariKeadilanInternasional());
		db.execSQL(insertqueris.insertHariMandela());
		db.execSQL(insertqueris.insertHariHepatitisSedunia());
		db.execSQL(insertqueris.insertInternationalTigerDay());
		db.execSQL(insertqueris.insertInternationalFriendshipDay());
		db.execSQL(insertqueris.insertHariMasyarakatAdatSedunia());
		db.execSQL(insertqueris.insertHariPemudaInternasional());
		db.execSQL(insertqueris.insertInternationalLefthandersDay());
		db.execSQL(insertqueris.insertInternationalDayForTheRemembranceOfTheSlave());
		db.execSQL(insertqueris.insertPeringatanMelawanUjiNuklir());
		db.execSQL(insertqueris.insertInternationalDayOfTheDisappeared());
		db.execSQL(insertqueris.insertInternationalDayOfCharity());
		db.execSQL(insertqueris.insertInternasionalLiteracyDay());
		db.execSQL(insertqueris.insertWorldSuicidePreventionDay());
		db.execSQL(insertqueris.insertHariDemokrasiInternasional());
		db.execSQL(insertqueris.insertHariPerlindunganOzonSedunia());
		db.execSQL(insertqueris.insertWorldWaterMonitoringDay());
		db.execSQL(insertqueris.insertHariPerdamaianInternasional());
		db.execSQL(insertqueris.insertHariWisataSedunia());
		db.execSQL(insertqueris.insertHariHakInformasiInternasional());
		db.execSQL(insertqueris.insertHariJantungSedunia());
		db.execSQL(insertqueris.insertHariKopiSedunia());
		db.execSQL(insertqueris.insertHariVegetarianSedunia());
		db.execSQL(insertqueris.insertHariMasyarakatLansiaInternasional());
		db.execSQL(insertqueris.insertHariAntiKekerasanInternasional());
		db.execSQL(insertqueris.insertHariGuruSedunia());
		db.execSQL(insertqueris.insertHariPosSedunia());
		db.execSQL(insertqueris.insertHariKesehatanJiwaSedunia());
		db.execSQL(insertqueris.insertHariAnakPerempuanInternasional());
		db.execSQL(insertqueris.insertHariTrombosisInternasional());
		db.execSQL(insertqueris.insertHariPenanggulanganBencanaInternasional());
		db.execSQL(insertqueris.insertHariCuciTanganSedunia());
		db.execSQL(insertqueris.insertHariMakananSedunia());
		db.execSQL(insertqueris.insertHariPengentasanKemiskinanInternasional());
		db.execSQL(insertqueris.insertHariOsteoporosisSedunia());
		db.execSQL(insertqueris.insertUnitedNationsDay());
		db.execSQL(insertqueris.insertWorldDevelopmentInformationDay());
		db.execSQL(insertqueris.insertWorldDayForAudiovisualHeritage());
		db.execSQL(insertqueris.insertHariAnimasiInternasional());
		db.execSQL(insertqueris.insertHariStrokeSedunia());
		db.execSQL(insertqueris.insertHariInternasionalPencegahanKerusakanLingkungan());
		db.execSQL(insertqueris.insertHariRadiologiInternasional());
		db.execSQL(insertqueris.insertHariPneumoniaSedunia());
		db.execSQL(insertqueris.insertHariKeakrabanInternational());
		db.execSQL(insertqueris.insertHariDiabetesSedunia());
		db.execSQL(insertqueris.insertHariToleransiInternasional());
		db.execSQL(insertqueris.insertHariMuridSedunia());
		db.execSQL(insertqueris.insertHariAnakSedunia());
		db.execSQL(insertqueris.insertHariTelevisiInternasional());
		db.execSQL(insertqueris.insertHariAntiKekerasanTerhadapWanita());
		db.execSQL(insertqueris.insertHariSolidaritasTerhadapPendudukPalestina());
		db.execSQL(insertqueris.insertHariAidsSedunia());
		db.execSQL(insertqueris.insertHariPenghapusanPerbudakan());
		db.execSQL(insertqueris.insertHariPenyandangDisabilitasInternasional());
		db.execSQL(insertqueris.insertHariTanahSedunia());
		db.execSQL(insertqueris.insertInternationalVolunteerDay());
		db.execSQL(insertqueris.insertHariAntiKorupsiInternasional());
		db.execSQL(insertqueris.insertHariHakAsasiManusiaInternasional());
		db.execSQL(insertqueris.insertHariMigranInternasional());
		// This is the last seed statement. Once onCreate returns, the helper records version 3 as
		// the stored schema version.
		db.execSQL(insertqueris.insertHariBahasaArab());
	}
	
	//@override proses menghapus table acara dan catatan sebelum diperbaharui.
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The user's notes in catatan are dropped too, so every upgrade starts with an empty notes
		// table.
		db.execSQL("DROP TABLE IF EXISTS acara");
		db.execSQL("DROP TABLE IF EXISTS catatan");
		
		// This rebuilds both tables and reseeds acara exactly as a fresh install would.
		onCreate(db);
	}
	
	//fungsi untuk membuat backup database.
	public boolean backupDatabase(String outfile) {
		// This resolves the full on-disk path of the live database through the stored context.
		String infile = context.getDatabasePath("calendar.db").toString();
		FileInputStream fis = null;
		OutputStream myOutput = null;
		try {
			
			File f1 = new File(infile);
			fis = new FileInputStream(f1);
			myOutput = new FileOutputStream(outfile);
			// The file is copied in 1024-byte chunks. read returns -1 at end of file, which ends
			// the loop. For example, a 2500-byte file is copied as 1024, 1024 and 452 bytes, and
			// then the loop exits.
			byte buffer[] = new byte[1024];
			int length;
			while ((length = fis.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}
			// The output is flushed and both streams are closed before the success Toast, so
			// success is shown only after every write call has returned.
			myOutput.flush();
			myOutput.close();
			fis.close();
			Toast.makeText(context, R.string.data_sudah_dibackup, Toast.LENGTH_SHORT).show();
			return true;
		} catch (Exception e) {
			Toast.makeText(context,R.string.terjadi_suatu_kesalahan_silahkan_ulangi, Toast.LENGTH_SHORT).show();
			e.printStackTrace();
			return false;
		}
	}

	//fungsi untuk melakukan retore database.
	public void restoreDatabase(String infile, Context context) {
		// The target is the live database file, so the bytes of infile replace its whole contents.
		// No check is made that infile is a database with this schema.
		String outfile = this.context.getDatabasePath("calendar.db").toString();
		FileInputStream fis = null;
		OutputStream myOutput = null;
		try {
			
			File f1 = new File(infile);
			
			fis = new FileInputStream(f1);
			myOutput = new FileOutputStream(outfile);
			byte buffer[] = new byte[1024];
			int length;
			// This is the same chunked copy as in backupDatabase: it stops when read returns -1,
			// and a zero-length infile leaves an empty target file.
			while ((length = fis.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}
			myOutput.flush();
			myOutput.close();
			fis.close();
			Toast.makeText(this.context, R.string.restore_selesai, Toast.LENGTH_SHORT).show();

			// SplashActivity is started with the context parameter, while the path and the Toasts
			// use the stored this.context. The caller therefore decides which context launches the
			// restart.
			Intent i = new Intent(context, SplashActivity.class);
            context.startActivity(i);
			
		} catch (Exception e) {
			// On failure only a Toast is shown. Nothing is returned, so the caller cannot tell
			// success from failure except by whether SplashActivity starts.
			Toast.makeText(this.context,R.string.terjadi_suatu_kesalahan_silahkan_ulangi,Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}

	//proses untuk memasukkan data ke dalam table catatan.
	public void insertNote(Note note) {
		// Each call takes its own writable handle from the helper and closes it after the insert.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		// The month goes into the INTEGER column, and the date value goes into the TEXT column
		// tanggal_catatan.
		values.put("bulan_catatan", note.getMonth());
		values.put("tanggal_catatan", note.getDate());
		values.put("keterangan_catatan", note.getDescription());
		values.put("tipe_catatan", note.getCategory());
		values.put("ulang_catatan", note.getRepeat());
		// id_catatan is left out, so SQLite assigns the next autoincrement id. db.insert returns
		// that row id, or -1 on failure, but the value is not used here.
		db.insert("catatan", null, values);
		db.close();
	}
	
	//proses untuk mengedit data di dalam table catatan.
	public void updateNote(Note note ) {
		// This uses the same column mapping as insertNote, so both must change together if the
		// Note fields or the columns change.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("bulan_catatan", note.getMonth());
		values.put("tanggal_catatan", note.getDate());
		values.put("keterangan_catatan", note.getDescription());
		values.put("tipe_catatan", note.getCategory());
		values.put("ulang_catatan", note.getRepeat());
		
		// The row is matched by note.getId(), passed as a bound string argument. For example, id 7
		// becomes "7". A note whose id matches no row updates nothing and does not throw.
		db.update("catatan", values, "id_catatan=?;",new String[] { Integer.toString(note.getId()) });
	}
	
	//proses untuk menghapus data dari table catatan.
	public void deleteNote(int id_catatan) {
		SQLiteDatabase db = this.getWritableDatabase();
		// The integer id is written straight into the statement. An id with no matching row
		// deletes nothing, and the handle is closed afterwards.
		db.execSQL("DELETE FROM catatan WHERE id_catatan = " + id_catatan
				+ "; ");
		db.close();
	}
}

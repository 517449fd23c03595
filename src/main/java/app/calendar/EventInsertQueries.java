/*
 * Builds one fixed SQL INSERT statement per calendar event for the acara table, and never runs any
 * of them. Each statement fills the same five columns: id_acara, bulan_acara, tanggal_acara,
 * keterangan_acara and tipe_acara. The only shared state is the Context passed to setContext,
 * which every builder reads to fetch its label from string resources. setContext must therefore be
 * called before any builder, or the getString call on the null field throws NullPointerException.
 * Ids, months, days and tipe are literals written into each string; only the label text depends on
 * the app's resources and current configuration. The caller decides when, in what order and on
 * which database the returned statements run.
 */
package app.calendar;

import android.content.Context;

import com.drasato.calendarinternationaldays.R;

/**
 * This class is responsible to create insert query string to insert data to event table.
 */
public class EventInsertQueries {
    /**
     * Used only to resolve R.string labels. It stays null until setContext runs, and no builder
     * checks it first, so an early builder call fails with NullPointerException. getString returns
     * text for the current resource configuration, so the same builder can yield different labels
     * under different locales. Build the statements once that configuration is in place.
     */
    private Context context;

    /**
     * Traced result: the column list, then VALUES (1,0,1,'label','merah'), then a semicolon and a
     * trailing space, where label is the resource text. Across this class, month values run from 0
     * to 11 and day values from 1 to 31. That is the zero-based month span used by
     * java.util.Calendar, so 0 here is the lowest month value. Each call returns a fresh but equal
     * String. Executing the result twice inserts id 1 twice, and what happens then is up to the
     * table's constraints.
     */
    public String insertNewYearDay() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (1,0,1,'" + context.getString(R.string.new_year_day) + "','merah'); ";
    }

    /**
     * This is one of only four builders that write tipe 'merah'; they use ids 1, 3, 5 and 6.
     * Across the class, ids group by tipe: 'merah' below 7, 'kuning' from 7 to 18, and 'hijau'
     * from 19 upward. A new row placed inside its tipe's id range keeps that grouping intact.
     */
    public String insertIndependenceDay() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (3,6,4,'" + context.getString(R.string.independence_day) + "','merah'); ";
    }

    /**
     * Month 3, day 22 is also used by insertHariBumi, with id 52, tipe 'hijau' and a different
     * resource. Running both statements puts two rows on the same month and day that differ in id,
     * label source and tipe.
     */
    public String insertEarthDay() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (8,3,22,'" + context.getString(R.string.earth_day) + "','kuning'); ";
    }

    /**
     * Month 2, day 8 is shared with insertUnitedNationsDayForWomen (id 29, 'hijau'). Nothing in
     * this class merges or filters rows that share a date; every statement stands on its own.
     */
    public String insertInternationalWomenDay() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (7,2,8,'" + context.getString(R.string.international_women_day) + "','kuning'); ";
    }

    /**
     * Reads the same R.string.international_workers_day resource as insertInternationalWorkersDay,
     * and both use month 4, day 1. The two statements differ only in id (9 here, 61 there) and
     * tipe ('kuning' versus 'hijau'), so both rows get identical label text.
     */
    public String insertInternationalWorkersDayYellow() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (9,4,1,'" + context.getString(R.string.international_workers_day) + "','kuning'); ";
    }

    /**
     * Id 10, month 4, day 5. The 'kuning' builders use ids 7 to 18, spread over months 2 to 11,
     * and the file lists them neither by id nor by date.
     */
    public String insertCincoDeMayo() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (10,4,5,'" + context.getString(R.string.cinco_de_mayo) + "','kuning'); ";
    }

    /**
     * Id 12 sits between 11, which insertFlagDay uses much further down the file, and 13. Method
     * order follows neither id nor date, so finding a free id means checking every method.
     */
    public String insertWomenEqualityDay() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (12,7,26,'" + context.getString(R.string.women_equality_day) + "','kuning'); ";
    }

    /**
     * The id, month and day go into the SQL as bare integer literals; only keterangan_acara is
     * quoted. Changing this date therefore means editing the second and third numbers inside
     * VALUES, here 8 and 11.
     */
    public String insertPatriotDay() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (13,8,11,'" + context.getString(R.string.patriot_day) + "','kuning'); ";
    }

    /**
     * Id 14 at month 8, day 17. Its tipe 'kuning' matters only to whatever reads tipe_acara,
     * because no code in this class interprets the value.
     */
    public String insertConstitutionDay() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (14,8,17,'" + context.getString(R.string.constitution_day) + "','kuning'); ";
    }

    /**
     * Month 9, day 9 is also used by insertHariPosSedunia (id 113, 'hijau'), so running both gives
     * that date one row of each tipe. Ids 16 and 15 appear here in reverse order relative to the
     * next method.
     */
    public String insertLeifEriksonDay() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (16,9,9,'" + context.getString(R.string.leif_erikson_day) + "','kuning'); ";
    }

    /**
     * Id 15 at month 9, day 6 is the only row in this class on that month and day.
     */
    public String insertGermanAmericanDay() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (15,9,6,'" + context.getString(R.string.german_american_day) + "','kuning'); ";
    }

    /**
     * Id 18 is the highest 'kuning' id; the 'hijau' block starts at 19.
     */
    public String insertPearlHarborRemembranceDay() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (18,11,7,'" + context.getString(R.string.pearl_harbor_remembrance_day) + "','kuning'); ";
    }

    /**
     * Id 17 with month 9, day 31. No day-of-month check happens here, so the month and day pair is
     * written into the statement exactly as typed.
     */
    public String insertHalloween() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (17,9,31,'" + context.getString(R.string.halloween) + "','kuning'); ";
    }

    /**
     * The first 'hijau' row: id 19, month 0, day 5. From here the 'hijau' builders run mostly in
     * rising id order up to 84, apart from insertFlagDay dropping in with id 11.
     */
    public String insertInternationalDayHolocaust() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (19,0,5,'" + context.getString(R.string.international_day_holocaust) + "','hijau'); ";
    }

    /**
     * Day 31 is the largest day value in the class. It also appears in insertHalloween (month 9)
     * and insertHariTanpaTembakauSedunia (month 4).
     */
    public String insertStreetChildrenDay() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (20,0,31,'" + context.getString(R.string.street_children_day) + "','hijau'); ";
    }

    /**
     * The label comes from R.string.hari_lahan_basah_sedunia. R.string fields are generated from
     * resource names, so renaming the resource without changing this call stops the build.
     */
    public String insertHariLahanBasahSedunia() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (21,1,2,'" + context.getString(R.string.hari_lahan_basah_sedunia) + "','hijau'); ";
    }

    /**
     * Id 22, month 1, day 4. Like its neighbours, only the two quoted values, label and tipe, are
     * text in the statement.
     */
    public String insertHariKankerSedunia() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (22,1,4,'" + context.getString(R.string.hari_kanker_sedunia) + "','hijau'); ";
    }

    public String insertHariRadioSedunia() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (23,1,13,'" + context.getString(R.string.hari_radio_sedunia) + "','hijau'); ";
    }

    /**
     * Month 1, day 14, id 24. Every statement names its columns explicitly, so the table's column
     * order does not matter. The table must still have all five columns under exactly these names.
     */
    public String insertWorldValentineDay() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (24,1,14,'" + context.getString(R.string.world_valentine_day) + "','hijau'); ";
    }

    public String insertWorldDayOfSocialJustice() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (25,1,20,'" + context.getString(R.string.world_day_of_social_justice) + "','hijau'); ";
    }

    /**
     * Id 26, month 1, day 21. The label from international_mother_language_day is inserted as
     * resource text without further processing.
     */
    public String insertInternationalMotherLanguageDay() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (26,1,21,'" + context.getString(R.string.international_mother_language_day) + "','hijau'); ";
    }

    public String insertWorldCivilDefenceDay() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (27,2,1,'" + context.getString(R.string.world_civil_defence_day) + "','hijau'); ";
    }

    public String insertWorldWildlifeDay() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (28,2,3,'" + context.getString(R.string.world_wildlife_day) + "','hijau'); ";
    }

    /**
     * Shares month 2, day 8 with insertInternationalWomenDay. This is the 'hijau' row for that
     * date, with its own resource and id 29.
     */
    public String insertUnitedNationsDayForWomen() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (29,2,8,'" + context.getString(R.string.united_nations_day_for_women) + "','hijau'); ";
    }

    public String insertWorldConsumerRightDay() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (30,2,15,'" + context.getString(R.string.world_consumer_right_day) + "','hijau'); ";
    }

    /**
     * Ids 31, 32 and 33 all use month 2, day 20. Once all three statements run, the table holds
     * three rows with that month and day.
     */
    public String insertHariKesehatanMulutInternasional() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (31,2,20,'" + context.getString(R.string.hari_kesehatan_mulut_internasional) + "','hijau'); ";
    }

    public String insertInternationalDayOfTheFrancophonie() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (32,2,20,'" + context.getString(R.string.international_day_of_the_francophonie) + "','hijau'); ";
    }

    public String insertInternationalDayOfHappiness() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (33,2,20,'" + context.getString(R.string.international_day_of_happiness) + "','hijau'); ";
    }

    /**
     * Ids 34 to 38 all use month 2, day 21, the largest group on a single date in this class.
     * Their labels come from five different resources.
     */
    public String insertInternationalDayForTheElimination() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (34,2,21,'" + context.getString(R.string.international_day_for_the_elimination) + "','hijau'); ";
    }

    public String insertHariPuisiSedunia() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (35,2,21,'" + context.getString(R.string.hari_puisi_sedunia) + "','hijau'); ";
    }

    public String insertHariSindromDownSedunia() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (36,2,21,'" + context.getString(R.string.hari_sindrom_down_sedunia) + "','hijau'); ";
    }

    public String insertWorldPuppetryDay() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (37,2,21,'" + context.getString(R.string.world_puppetry_day) + "','hijau'); ";
    }

    public String insertHariHutanInternasional() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (38,2,21,'" + context.getString(R.string.hari_hutan_internasional) + "','hijau'); ";
    }

    /**
     * Id 39 at month 2, day 22 follows the five same-date rows, and the ids keep rising by one per
     * method through this stretch.
     */
    public String insertHariAirSedunia() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (39,2,22,'" + context.getString(R.string.hari_air_sedunia) + "','hijau'); ";
    }

    /**
     * The label reads R.string.hari_meteorlogi_sedunia, spelled as the resource is declared. The
     * call has to match that name exactly to compile.
     */
    public String insertHariMeteorologiSedunia() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (40,2,23,'" + context.getString(R.string.hari_meteorlogi_sedunia) + "','hijau'); ";
    }

    public String insertHariTuberkulosisSedunia() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (41,2,24,'" + context.getString(R.string.hari_tuberkulosis_sedunia) + "','hijau'); ";
    }

    /**
     * The concatenation is split over two lines only for length. The result has the same shape as
     * every other builder and ends in ','hijau'); followed by a space.
     */
    public String insertInternationalDayOfRemembranceTheVictims() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (42,2,25,'" + context.getString(R.string.international_day_of_remembrance_the_victims)
                + "','hijau'); ";
    }

    public String insertWorldTheatreDay() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (43,2,27,'" + context.getString(R.string.world_theatre_day) + "','hijau'); ";
    }

    /**
     * Id 44 opens the month 3 rows at day 1.
     */
    public String insertAprilFoolsDay() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (44,3,1,'" + context.getString(R.string.april_fools_day) + "','hijau'); ";
    }

    /**
     * Ids 45 and 46 share month 3, day 2, and the next pair, 47 and 48, share month 3, day 7.
     */
    public String insertWorldAutismAwarenessDay() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (45,3,2,'" + context.getString(R.string.world_autism_awareness_day) + "','hijau'); ";
    }

    public String insertInternationalChildrenBookDay() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (46,3,2,'" + context.getString(R.string.international_children_book_day) + "','hijau'); ";
    }

    public String insertHariKesehatanInternasional() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (47,3,7,'" + context.getString(R.string.hari_kesehatan_internasional) + "','hijau'); ";
    }

    public String insertInternationalDayOfReflection() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (48,3,7,'" + context.getString(R.string.international_day_of_reflection) + "','hijau'); ";
    }

    /**
     * The id jumps from 48 to 50. No method in this class uses 49, 2, 4 or 57, so those values are
     * free for a new row.
     */
    public String insertHariRomaniInternasional() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (50,3,8,'" + context.getString(R.string.hari_romani_internasional) + "','hijau'); ";
    }

    public String insertHariHemofiliaSedunia() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (51,3,17,'" + context.getString(R.string.hari_hemofilia_sedunia) + "','hijau'); ";
    }

    /**
     * Same month and day as insertEarthDay (3, 22), but with id 52 and tipe 'hijau'. Both builders
     * exist, and the caller decides which statements run.
     */
    public String insertHariBumi() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (52,3,22,'" + context.getString(R.string.hari_bumi) + "','hijau'); ";
    }

    /**
     * Ids 53 and 54 share month 3, day 23.
     */
    public String insertEnglishLanguageDay() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (53,3,23,'" + context.getString(R.string.english_language_day) + "','hijau'); ";
    }

    public String insertHariBukuDanHakCipta() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (54,3,23,'" + context.getString(R.string.hari_buku_dan_hak_cipta) + "','hijau'); ";
    }

    public String insertHariMalariaSedunia() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (55,3,25,'" + context.getString(R.string.hari_malaria_sedunia) + "','hijau'); ";
    }

    /**
     * The label comes from R.string.world_intelectual_property_day, spelled as the resource is
     * declared.
     */
    public String insertWorldIntellectualPropertyDay() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (56,3,26,'" + context.getString(R.string.world_intelectual_property_day) + "','hijau'); ";
    }

    /**
     * Id 58 follows 56 in the file; 57 is not used anywhere in this class.
     */
    public String insertHariKeselamatanKerja() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (58,3,28,'" + context.getString(R.string.hari_keselamatan_kerja) + "','hijau'); ";
    }

    public String insertHariDansaInternasional() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (59,3,29,'" + context.getString(R.string.hari_dansa_internasional) + "','hijau'); ";
    }

    public String insertHariJazzInternasional() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (60,3,30,'" + context.getString(R.string.hari_jazz_internasional) + "','hijau'); ";
    }

    /**
     * Repeats the date and label resource of insertInternationalWorkersDayYellow. This is the
     * 'hijau' variant, with id 61.
     */
    public String insertInternationalWorkersDay() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (61,4,1,'" + context.getString(R.string.international_workers_day) + "','hijau'); ";
    }

    public String insertHariKebebasanPersSedunia() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (62,4,3,'" + context.getString(R.string.hari_kebebasan_pers_sedunia) + "','hijau'); ";
    }

    public String insertHariPemadamKebakaranInternasional() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (63,4,4,'" + context.getString(R.string.hari_pemadam_kebakaran_internasional) + "','hijau'); ";
    }

    public String insertHariBidanInternasional() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (64,4,5,'" + context.getString(R.string.hari_bidan_internasional) + "','hijau'); ";
    }

    /**
     * Id 65 at month 4, day 8. Each 'hijau' builder in this run raises the id by one over the
     * previous method.
     */
    public String insertHariPalangMerahInternasional() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (65,4,8,'" + context.getString(R.string.hari_palang_merah_internasional) + "','hijau'); ";
    }

    public String insertHariEropa() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (66,4,9,'" + context.getString(R.string.hari_eropa) + "','hijau'); ";
    }

    /**
     * Out of place in the file: id 11, tipe 'kuning' and month 5, among 'hijau' rows for month 4.
     * Its id belongs to the 'kuning' block from 7 to 18.
     */
    public String insertFlagDay() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (11,5,14,'" + context.getString(R.string.flag_day) + "','kuning'); ";
    }

    public String insertHariPerawatInternasional() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (67,4,12,'" + context.getString(R.string.hari_perawat_internasional) + "','hijau'); ";
    }

    public String insertHariKeluargaInternasional() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (68,4,15,'" + context.getString(R.string.hari_keluarga_internasional) + "','hijau'); ";
    }

    /**
     * Id 69, month 4, day 17. The label is read from
     * R.string.world_telecomunication_and_information, spelled as declared.
     */
    public String insertWorldTelecomunicationAndInformation() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (69,4,17,'" + context.getString(R.string.world_telecomunication_and_information) + "','hijau'); ";
    }

    public String insertHariMuseumInternasional() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (70,4,18,'" + context.getString(R.string.hari_museum_internasional) + "','hijau'); ";
    }

    public String insertHariKeberagamanBudaya() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (71,4,21,'" + context.getString(R.string.hari_keberagaman_budaya) + "','hijau'); ";
    }

    public String insertHariKeanekaragamanHayati() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (72,4,22,'" + context.getString(R.string.hari_keanekaragaman_hayati) + "','hijau'); ";
    }

    public String insertInternationalDayOfUnPeacekeepers() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (73,4,29,'" + context.getString(R.string.international_day_of_un_peacekeepers) + "','hijau'); ";
    }

    public String insertHariTanpaTembakauSedunia() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (74,4,31,'" + context.getString(R.string.hari_tanpa_tembakau_sedunia) + "','hijau'); ";
    }

    /**
     * Ids 75 and 76 both use month 5, day 1.
     */
    public String insertHariOrangTuaSedunia() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (75,5,1,'" + context.getString(R.string.hari_orang_tua_sedunia) + "','hijau'); ";
    }

    public String insertHariPerlindunganAnakSedunia() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (76,5,1,'" + context.getString(R.string.hari_perlindungan_anak_sedunia) + "','hijau'); ";
    }

    public String insertPeringatanKorbanAnakDalamPerang() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (77,5,4,'" + context.getString(R.string.peringatan_korban_anak_dalam_perang) + "','hijau'); ";
    }

    public String insertHariLingkunganHidupSedunia() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (78,5,5,'" + context.getString(R.string.hari_lingkungan_hidup_sedunia) + "','hijau'); ";
    }

    public String insertHariLautSedunia() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (79,5,8,'" + context.getString(R.string.hari_laut_sedunia) + "','hijau'); ";
    }

    /**
     * Id 80 at month 5, day 14, the same month and day as insertFlagDay's id 11 row. Running both
     * puts a 'kuning' row and a 'hijau' row on that date.
     */
    public String insertHariDonorDarahSedunia() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (80,5,14,'" + context.getString(R.string.hari_donor_darah_sedunia) + "','hijau'); ";
    }

    public String insertHariPengentasanWabahSedunia() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (81,5,17,'" + context.getString(R.string.hari_pengentasan_wabah_sedunia) + "','hijau'); ";
    }

    public String insertHariPengungsiInternasional() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (82,5,20,'" + context.getString(R.string.hari_pengungsi_internasional) + "','hijau'); ";
    }

    public String insertHariMusikSedunia() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (83,5,21,'" + context.getString(R.string.hari_musik_sedunia) + "','hijau'); ";
    }

    public String insertHariAntiNarkobaSedunia() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (84,5,26,'" + context.getString(R.string.hari_anti_narkoba_sedunia) + "','hijau'); ";
    }

    /**
     * Ids 85 to 88 appear out of order: 87, 86 and 88 here, then 85 two methods later. Each
     * method's month and day still belong to that method alone. The order has no effect on the
     * result because each statement is independent.
     */
    public String insertHariKeadilanInternasional() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (87,6,17,'" + context.getString(R.string.hari_keadilan_internasional) + "','hijau'); ";
    }

    public String insertHariMalala() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (86,6,12,'" + context.getString(R.string.hari_malala) + "','hijau'); ";
    }

    public String insertHariMandela() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (88,6,18,'" + context.getString(R.string.hari_mandela) + "','hijau'); ";
    }

    /**
     * Id 85 at month 6, day 11 falls before 86 (month 6, day 12) by date, although it is written
     * after it.
     */
    public String insertHariPopulasiSedunia() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (85,6,11,'" + context.getString(R.string.hari_populasi_sedunia) + "','hijau'); ";
    }

    /**
     * Reads R.string.hari_hepatitis_Sedunia, with the capital letter as the resource is declared.
     */
    public String insertHariHepatitisSedunia() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (89,6,28,'" + context.getString(R.string.hari_hepatitis_Sedunia) + "','hijau'); ";
    }

    public String insertInternationalTigerDay() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (90,6,29,'" + context.getString(R.string.international_tiger_day) + "','hijau'); ";
    }

    /**
     * The label comes from R.string.international_frienship_day; the call must use that exact
     * spelling to compile.
     */
    public String insertInternationalFriendshipDay() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (91,6,30,'" + context.getString(R.string.international_frienship_day) + "','hijau'); ";
    }

    public String insertHariMasyarakatAdatSedunia() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (92,7,9,'" + context.getString(R.string.hari_masyarakat_adat_sedunia) + "','hijau'); ";
    }

    public String insertHariPemudaInternasional() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (93,7,12,'" + context.getString(R.string.hari_pemuda_internasional) + "','hijau'); ";
    }

    public String insertInternationalLefthandersDay() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (94,7,13,'" + context.getString(R.string.international_lefthanders_day) + "','hijau'); ";
    }

    /**
     * Id 95, month 7, day 23. Its long resource name changes only the label, not the statement's
     * shape.
     */
    public String insertInternationalDayForTheRemembranceOfTheSlave() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (95,7,23,'" + context.getString(R.string.international_day_for_the_remembrance_of_the_slave) + "','hijau'); ";
    }

    public String insertPeringatanMelawanUjiNuklir() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (96,7,29,'" + context.getString(R.string.peringatan_melawan_uji_nuklir) + "','hijau'); ";
    }

    public String insertInternationalDayOfTheDisappeared() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (97,7,30,'" + context.getString(R.string.international_day_of_the_disappeared) + "','hijau'); ";
    }

    /**
     * From here to the end, the file mixes months 8 to 11 with ids from 98 to 146 in no fixed
     * order. Any new row needs a check across the whole file for id clashes.
     */
    public String insertHariPenghapusanPerbudakan() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (139,11,2,'" + context.getString(R.string.hari_penghapusan_perbudakan) + "','hijau'); ";
    }

    /**
     * Ids 141 and 142 share month 11, day 5.
     */
    public String insertHariTanahSedunia() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (141,11,5,'" + context.getString(R.string.hari_tanah_sedunia) + "','hijau'); ";
    }

    public String insertInternationalVolunteerDay() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (142,11,5,'" + context.getString(R.string.international_volunteer_day) + "','hijau'); ";
    }

    /**
     * Id 138 at month 11, day 1 is written after 139, 141 and 142 even though it comes first by
     * both id and date.
     */
    public String insertHariAidsSedunia() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (138,11,1,'" + context.getString(R.string.hari_aids_sedunia) + "','hijau'); ";
    }

    public String insertHariPenyandangDisabilitasInternasional() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (140,11,3,'" + context.getString(R.string.hari_penyandang_disabilitas_internasional) + "','hijau'); ";
    }

    public String insertInternationalDayOfCharity() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (98,8,5,'" + context.getString(R.string.international_day_of_charity) + "','hijau'); ";
    }

    /**
     * Id 127 at month 10, day 6 sits between month 11 rows in the file.
     */
    public String insertHariInternasionalPencegahanKerusakanLingkungan() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (127,10,6,'" + context.getString(R.string.hari_internasional_pencegahan_kerusakan_lingkungan) + "','hijau'); ";
    }

    public String insertHariAntiKorupsiInternasional() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (143,11,9,'" + context.getString(R.string.hari_anti_korupsi_internasional) + "','hijau'); ";
    }

    public String insertHariPerlindunganOzonSedunia() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (102,8,16,'" + context.getString(R.string.hari_perlindungan_ozon_sedunia) + "','hijau'); ";
    }

    public String insertHariHakAsasiManusiaInternasional() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (144,11,10,'" + context.getString(R.string.hari_hak_asasi_manusia_internasional) + "','hijau'); ";
    }

    public String insertHariWisataSedunia() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (105,8,27,'" + context.getString(R.string.hari_wisata_sedunia) + "','hijau'); ";
    }

    /**
     * Ids 145 and 146 both use month 11, day 18; 146 is the highest id in this class.
     */
    public String insertHariMigranInternasional() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (145,11,18,'" + context.getString(R.string.hari_migran_internasional) + "','hijau'); ";
    }

    public String insertHariBahasaArab() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (146,11,18,'" + context.getString(R.string.hari_bahasa_arab) + "','hijau'); ";
    }

    public String insertHariHakInformasiInternasional() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (106,8,29,'" + context.getString(R.string.hari_hak_informasi_internasional) + "','hijau'); ";
    }

    /**
     * Ids 106, 107 and 108 all sit on month 8, day 29.
     */
    public String insertHariJantungSedunia() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (107,8,29,'" + context.getString(R.string.hari_jantung_sedunia) + "','hijau'); ";
    }

    public String insertHariKopiSedunia() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (108,8,29,'" + context.getString(R.string.hari_kopi_sedunia) + "','hijau'); ";
    }

    /**
     * Id 121 at month 9, day 20 is written before the ids 109 to 120 that precede it by date.
     */
    public String insertHariOsteoporosisSedunia() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (121,9,20,'" + context.getString(R.string.hari_osteoporosis_sedunia) + "','hijau'); ";
    }

    /**
     * Ids 109 and 110 share month 9, day 1; later, ids 116 and 117 share month 9, day 13.
     */
    public String insertHariVegetarianSedunia() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (109,9,1,'" + context.getString(R.string.hari_vegetarian_sedunia) + "','hijau'); ";
    }

    public String insertHariMasyarakatLansiaInternasional() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (110,9,1,'" + context.getString(R.string.hari_masyarakat_lansia_internasional) + "','hijau'); ";
    }

    public String insertHariAntiKekerasanInternasional() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (111,9,2,'" + context.getString(R.string.hari_anti_kekerasan_internasional) + "','hijau'); ";
    }

    public String insertHariGuruSedunia() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (112,9,5,'" + context.getString(R.string.hari_guru_sedunia) + "','hijau'); ";
    }

    /**
     * Month 9, day 9 matches insertLeifEriksonDay (id 16, 'kuning'), giving that date one row of
     * each of those two tipe values.
     */
    public String insertHariPosSedunia() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (113,9,9,'" + context.getString(R.string.hari_pos_sedunia) + "','hijau'); ";
    }

    public String insertHariKesehatanJiwaSedunia() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (114,9,10,'" + context.getString(R.string.hari_kesehatan_jiwa_sedunia) + "','hijau'); ";
    }

    public String insertHariAnakPerempuanInternasional() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (115,9,11,'" + context.getString(R.string.hari_anak_perempuan_internasional) + "','hijau'); ";
    }

    public String insertHariTrombosisInternasional() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (116,9,13,'" + context.getString(R.string.hari_trombosis_internasional) + "','hijau'); ";
    }

    public String insertHariPenanggulanganBencanaInternasional() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (117,9,13,'" + context.getString(R.string.hari_penanggulangan_bencana_internasional) + "','hijau'); ";
    }

    public String insertHariCuciTanganSedunia() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (118,9,15,'" + context.getString(R.string.hari_cuci_tangan_sedunia) + "','hijau'); ";
    }

    public String insertHariMakananSedunia() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (119,9,16,'" + context.getString(R.string.hari_makanan_sedunia) + "','hijau'); ";
    }

    public String insertHariPengentasanKemiskinanInternasional() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (120,9,17,'" + context.getString(R.string.hari_pengentasan_kemiskinan_internasional) + "','hijau'); ";
    }

    /**
     * Ids 122 and 123 share month 9, day 24.
     */
    public String insertUnitedNationsDay() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (122,9,24,'" + context.getString(R.string.united_nations_day) + "','hijau'); ";
    }

    public String insertWorldDevelopmentInformationDay() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (123,9,24,'" + context.getString(R.string.world_development_information_day) + "','hijau'); ";
    }

    public String insertWorldDayForAudiovisualHeritage() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (124,9,27,'" + context.getString(R.string.world_day_for_audiovisual_heritage) + "','hijau'); ";
    }

    public String insertHariAnimasiInternasional() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (125,9,28,'" + context.getString(R.string.hari_animasi_internasional) + "','hijau'); ";
    }

    public String insertHariStrokeSedunia() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (126,9,29,'" + context.getString(R.string.hari_stroke_sedunia) + "','hijau'); ";
    }

    /**
     * Id 130 is written before ids 128 and 129, and its date (month 10, day 13) is also later than
     * theirs.
     */
    public String insertHariKeakrabanInternational() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (130,10,13,'" + context.getString(R.string.hari_keakraban_internasional) + "','hijau'); ";
    }

    public String insertHariRadiologiInternasional() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (128,10,8,'" + context.getString(R.string.hari_radiologi_internasional) + "','hijau'); ";
    }

    public String insertHariPneumoniaSedunia() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (129,10,12,'" + context.getString(R.string.hari_pneumonia_sedunia) + "','hijau'); ";
    }

    public String insertHariDiabetesSedunia() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (131,10,14,'" + context.getString(R.string.hari_diabetes_sedunia) + "','hijau'); ";
    }

    /**
     * One of the four 'merah' rows, id 5, placed among 'hijau' rows for month 10. In the statement
     * text, only the id and the tipe literal set it apart from its neighbours.
     */
    public String insertHariVeteran() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (5,10,11,'" + context.getString(R.string.hari_veteran) + "','merah'); ";
    }

    public String insertHariToleransiInternasional() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (132,10,16,'" + context.getString(R.string.hari_toleransi_internasional) + "','hijau'); ";
    }

    public String insertHariMuridSedunia() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (133,10,17,'" + context.getString(R.string.hari_murid_sedunia) + "','hijau'); ";
    }

    public String insertHariAnakSedunia() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (134,10,20,'" + context.getString(R.string.hari_anak_sedunia) + "','hijau'); ";
    }

    public String insertHariTelevisiInternasional() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (135,10,21,'" + context.getString(R.string.hari_televisi_internasional) + "','hijau'); ";
    }

    public String insertHariAntiKekerasanTerhadapWanita() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (136,10,25,'" + context.getString(R.string.hari_anti_kekerasan_terhadap_wanita) + "','hijau'); ";
    }

    /**
     * Id 137 at month 10, day 29 is the last month 10 row; the next ids, 138 to 146, all use month
     * 11.
     */
    public String insertHariSolidaritasTerhadapPendudukPalestina() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (137,10,29,'" + context.getString(R.string.hari_solidaritas_terhadap_penduduk_palestina) + "','hijau'); ";
    }

    /**
     * Id 6 with month 11, day 25 and 'merah'. Month 11 is the highest month value in this class.
     */
    public String insertChristmas() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (6,11,25,'" + context.getString(R.string.hari_natal) + "','merah'); ";
    }

    /**
     * Ids 99 to 104 are written here in a scattered order (101, 103, 104, 100, 99), while 102 sits
     * earlier with insertHariPerlindunganOzonSedunia.
     */
    public String insertHariDemokrasiInternasional() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (101,8,15,'" + context.getString(R.string.hari_demokrasi_internasional) + "','hijau'); ";
    }

    public String insertWorldWaterMonitoringDay() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (103,8,18,'" + context.getString(R.string.world_water_monitoring_day) + "','hijau'); ";
    }

    public String insertHariPerdamaianInternasional() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (104,8,21,'" + context.getString(R.string.hari_perdamaian_internasional) + "','hijau'); ";
    }

    public String insertWorldSuicidePreventionDay() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (100,8,10,'" + context.getString(R.string.world_suicide_prevention_day) + "','hijau'); ";
    }

    /**
     * Reads R.string.hari_literasi_international, whose name differs from the method name. The
     * resource name alone decides the label.
     */
    public String insertInternasionalLiteracyDay() {
        return "INSERT INTO acara(id_acara,bulan_acara,tanggal_acara,keterangan_acara,tipe_acara) " +
                "VALUES (99,8,8,'" + context.getString(R.string.hari_literasi_international) + "','hijau'); ";
    }

    /**
     * Stores the given Context for every later builder call; nothing here checks it. Passing null
     * makes the next builder throw once it calls getString. Calling this again changes the label
     * source for statements built afterwards; strings already returned keep their old text.
     */
    public void setContext(Context context) {
        this.context = context;
    }
}

/*
 * Builds three static forms of the language table when the class is first used: the entry list, a
 * parallel array of speech locale tags, and a list of UI items copied from the entries. Java runs
 * static initialisers in textual order, so the static block must stay below the entry list it
 * copies. speakSupportedLanguages is a separate 109-slot array read by the same index, and its
 * tags are not taken from the entries; at index 2 it is empty while Amharic's entry carries am-ET.
 * Adding or moving a language therefore needs a matching edit at the same index there.
 */
package languages;

import com.branetor.apps.translate.all.language.translator.R;

import java.util.ArrayList;

import com.branetor.apps.data.model.LanguageItem;
import com.branetor.apps.data.model.LanguageName;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Static holder for the fixed language table, with getLangNamesForSimple(). Callers read the fields
 * directly. An entry's position in the list is the same number as the integer passed to its
 * constructor, from 0 for Afrikaans to 108 for Zulu, 109 entries in all. Code that looks a
 * language up by that number relies on the two staying in step. Inserting, removing or reordering
 * an entry means renumbering every later entry, or lookups by number will land on the wrong
 * language.
 */
public final class LanguageNames {
    public static final LanguageNames instance = null;
    /**
     * Each entry is built from a display name, a short code, a locale tag that is empty where none
     * is set, its own position, a flag drawable and false. The codes vary in form (ceb, haw,
     * zh-CN), so nothing may assume two letters. One flag drawable can serve several entries; for
     * instance, zh_tw_flag is used by both Chinese entries and by Uyghur, so a flag does not
     * identify a language. arrayListOf keeps the array's order and returns a list that can still
     * be changed.
     */
    public static final ArrayList<LanguageName> langNamesForSimple = CollectionsKt.arrayListOf(new LanguageName[]{new LanguageName("Afrikaans", "af", "af-ZA", 0, R.drawable.af_flag, false),
    new LanguageName("Albanian", "sq", "", 1, R.drawable.sq_flag, false),
    new LanguageName("Amharic", "am", "am-ET", 2, R.drawable.am_flag, false), new LanguageName("Arabic", "ar", "ar-SA", 3, R.drawable.ar_flag, false),
    new LanguageName("Armenian", "hy", "hy-AM", 4, R.drawable.hy_flag, false),
    new LanguageName("Azerbaijani", "az", "az-AZ", 5, R.drawable.az_flag, false),
    new LanguageName("Basque", "eu", "eu-ES", 6, R.drawable.eu_flag, false),
    new LanguageName("Belarusian", "be", "", 7, R.drawable.be_flag, false), new LanguageName("Bengali", "bn", "bn-BD", 8, R.drawable.bn_flag, false),
    new LanguageName("Bosnian", "bs", "", 9, R.drawable.bs_flag, false), new LanguageName("Bulgarian", "bg", "bg-BG", 10, R.drawable.bg_flag, false),
    new LanguageName("Catalan", "ca", "ca-ES", 11, R.drawable.ca_flag, false),
    new LanguageName("Cebuano", "ceb", "", 12, R.drawable.ceb_flag, false),
    new LanguageName("Chichewa", "ny", "", 13, R.drawable.ny_flag, false),
    new LanguageName("Chinese(Simplified)", "zh-CN", "cmn-Hans-CN", 14, R.drawable.zh_tw_flag, false),
    new LanguageName("Chinese(Traditional)", "zh-TW", "cmn-Hant-TW", 15, R.drawable.zh_tw_flag, false),
    new LanguageName("Corsican", "co", "", 16, R.drawable.co_flag, false),
    new LanguageName("Croatian", "hr", "hr-HR", 17, R.drawable.hr_flag, false),
    new LanguageName("Czech", "cs", "cs-CZ", 18, R.drawable.cs_flag, false),
    new LanguageName("Danish", "da", "da-DK", 19, R.drawable.da_flag, false), new LanguageName("Dutch", "nl", "nl-NL", 20, R.drawable.nl_flag, false),
    new LanguageName("English", "en", "en-US", 21, R.drawable.en_flag, false),
    new LanguageName("Esperanto", "eo", "", 22, R.drawable.eo_flag, false),
    new LanguageName("Estonian", "et", "", 23, R.drawable.et_flag, false),
    new LanguageName("Filipino", "tl", "fil-PH", 24, R.drawable.tl_flag, false),
    new LanguageName("Finnish", "fi", "fi-FI", 25, R.drawable.fi_flag, false),
    new LanguageName("French", "fr", "fr-FR", 26, R.drawable.fr_flag, false),
    new LanguageName("Frisian", "fy", "", 27, R.drawable.fy_flag, false),
    new LanguageName("Galician", "gl", "gl-ES", 28, R.drawable.gl_flag, false),
    new LanguageName("Georgian", "ka", "ka-GE", 29, R.drawable.ka_flag, false),
    new LanguageName("German", "de", "de-DE", 30, R.drawable.de_flag, false),
    new LanguageName("Greek", "el", "el-GR", 31, R.drawable.el_flag, false),
    new LanguageName("Gujarati", "gu", "gu-IN", 32, R.drawable.gu_flag, false),
    new LanguageName("Haitian Creol", "ht", "", 33, R.drawable.ht_flag, false),
    new LanguageName("Hausa", "ha", "", 34, R.drawable.ha_flag, false),
    new LanguageName("Hawaiian", "haw", "", 35, R.drawable.haw_flag, false),
    new LanguageName("Hebrew", "iw", "he-IL", 36, R.drawable.iw_flag, false),
    new LanguageName("Hindi", "hi", "hi-IN", 37, R.drawable.hi_flag, false),
    new LanguageName("Hmong", "hmn", "", 38, R.drawable.hmn_flag, false),
    new LanguageName("Hungarian", "hu", "hu-HU", 39, R.drawable.hu_flag, false),
    new LanguageName("Icelandic", "is", "is-IS", 40, R.drawable.is_flag, false),
    new LanguageName("Igbo", "ig", "", 41, R.drawable.ig_flag, false),
    new LanguageName("Indonesian", "id", "id-ID", 42, R.drawable.id_flag, false),
    new LanguageName("Irish", "ga", "", 43, R.drawable.ga_flag, false),
    new LanguageName("Italian", "it", "it-IT", 44, R.drawable.it_flag, false),
    new LanguageName("Japanese", "ja", "ja-JP", 45, R.drawable.ja_flag, false),
    new LanguageName("Javanese", "jw", "jv-ID", 46, R.drawable.jw_flag, false),
    new LanguageName("Kannada", "kn", "kn-IN", 47, R.drawable.kn_flag, false),
    new LanguageName("Kazakh", "kk", "", 48, R.drawable.kk_flag, false),
    new LanguageName("Khmer", "km", "km-KH", 49, R.drawable.km_flag, false),
    new LanguageName("Kinyarwanda", "rw", "", 50, R.drawable.rw_flag, false),
    new LanguageName("Korean", "ko", "ko-KR", 51, R.drawable.ko_flag, false),
    new LanguageName("Kurdish(Kurmnji)", "ku", "", 52, R.drawable.ku_flag, false),
    new LanguageName("Kyrgyz", "ky", "", 53, R.drawable.ky_flag, false),
    new LanguageName("Lao", "lo", "lo-LA", 54, R.drawable.lo_flag, false),
    new LanguageName("Latin", "la", "", 55, R.drawable.la_flag, false),
    new LanguageName("Latvian", "lv", "lv-LV", 56, R.drawable.lv_flag, false),
    new LanguageName("Lithuanian", "lt", "lt-LT", 57, R.drawable.lt_flag, false),
    new LanguageName("Luxembourgish", "lb", "", 58, R.drawable.lb_flag, false),
    new LanguageName("Macedonian", "mk", "", 59, R.drawable.mk_flag, false),
    new LanguageName("Malagasy", "mg", "", 60, R.drawable.mg_flag, false),
    new LanguageName("Malay", "ms", "ms-MY", 61, R.drawable.ms_flag, false),
    new LanguageName("Malayalam", "ml", "ml-IN", 62, R.drawable.ml_flag, false),
    new LanguageName("Maltese", "mt", "", 63, R.drawable.mt_flag, false),
    new LanguageName("Maori", "mi", "", 64, R.drawable.mi_flag, false),
    new LanguageName("Marathi", "mr", "mr-IN", 65, R.drawable.mr_flag, false),
    new LanguageName("Mongolian", "mn", "", 66, R.drawable.mn_flag, false),
    new LanguageName("Myanmar(Burmese)", "my", "", 67, R.drawable.my_flag, false),
    new LanguageName("Nepali", "ne", "ne-NP", 68, R.drawable.ne_flag, false),
    new LanguageName("Norwegian", "no", "nb-NO", 69, R.drawable.no_flag, false),
    new LanguageName("Odia(Oriya)", "or", "", 70, R.drawable.or_flag, false),
    new LanguageName("Pashto", "ps", "", 71, R.drawable.ps_flag, false),
    new LanguageName("Persian", "fa", "fa-IR", 72, R.drawable.fa_flag, false),
    new LanguageName("Polish", "pl", "pl-PL", 73, R.drawable.pl_flag, false),
    new LanguageName("Portuguese", "pt", "pt-PT", 74, R.drawable.pt_flag, false),
    new LanguageName("Punjabi", "pa", "", 75, R.drawable.pa_flag, false),
    new LanguageName("Romanian", "ro", "ro-RO", 76, R.drawable.ro_flag, false),
    new LanguageName("Russian", "ru", "ru-RU", 77, R.drawable.ru_flag, false),
    new LanguageName("Samoan", "sm", "", 78, R.drawable.sm_flag, false),
    new LanguageName("Scots Gaeli", "gd", "", 79, R.drawable.gd_flag, false),
    new LanguageName("Serbian", "sr", "sr-RS", 80, R.drawable.sr_flag, false),
    new LanguageName("Sesotho", "st", "", 81, R.drawable.st_flag, false),
    new LanguageName("Shona", "sn", "", 82, R.drawable.sn_flag, false),
    new LanguageName("Sindhi", "sd", "", 83, R.drawable.sd_flag, false),
    new LanguageName("Sinhala", "si", "si-LK", 84, R.drawable.ta_flag, false),
    new LanguageName("Slovak", "sk", "sk-SK", 85, R.drawable.sk_flag, false),
    new LanguageName("Slovenian", "sl", "sl-SI", 86, R.drawable.sl_flag, false),
    new LanguageName("Somali", "so", "", 87, R.drawable.so_flag, false),
    new LanguageName("Spanish", "es", "es-ES", 88, R.drawable.es_flag, false),
    new LanguageName("Sundanese", "su", "su-ID", 89, R.drawable.jw_flag, false),
    new LanguageName("Swahili", "sw", "sw-TZ", 90, R.drawable.sw_flag, false),
    new LanguageName("Swedish", "sv", "sv-SE", 91, R.drawable.sv_flag, false),
    new LanguageName("Tajik", "tg", "", 92, R.drawable.tg_flag, false),
    new LanguageName("Tamil", "ta", "ta-IN", 93, R.drawable.ta_flag, false),
    new LanguageName("Tatar", "tt", "", 94, R.drawable.tt_flag, false),
    new LanguageName("Telugu", "te", "te-IN", 95, R.drawable.te_flag, false),
    new LanguageName("Thai", "th", "th-TH", 96, R.drawable.th_flag, false),
    new LanguageName("Turkish", "tr", "tr-TR", 97, R.drawable.tr_flag, false),
    new LanguageName("Turkmen", "tk", "", 98, R.drawable.tk_flag, false),
    new LanguageName("Ukrainian", "uk", "uk-UA", 99, R.drawable.uk_flag, false),
    new LanguageName("Urdu", "ur", "ur-PK", 100, R.drawable.ur_flag, false),
    new LanguageName("Uyghur", "ug", "", 101, R.drawable.zh_tw_flag, false),
    new LanguageName("Uzbek", "uz", "", 102, R.drawable.uz_flag, false),
    new LanguageName("Vietnamese", "vi", "vi-VN", 103, R.drawable.vi_flag, false),
    new LanguageName("Welsh", "cy", "", 104, R.drawable.cy_flag, false),
    new LanguageName("Xhosa", "xh", "", 105, R.drawable.af_flag, false),
    new LanguageName("Yiddish", "yi", "", 106, R.drawable.yi_flag, false),
    new LanguageName("Yoruba", "yo", "", 107, R.drawable.yo_flag, false),
    new LanguageName("Zulu", "zu", "zu-ZA", 108, R.drawable.af_flag, false)});
    // Locale tags by language index; empty where none is set
    public static String[] speakSupportedLanguages = {"af-ZA",
            "sq","" , "ar-SA", "hy-AM", "", "", "", "bn-BD","bs","", "ca-ES", "",
            "", "cmn-Hans-CN", "cmn-Hant-TW", "", "hr", "cs-CZ", "da-DK", "nl-NL",
            "en-US","eo", "et", "tl", "fi-FI",
            "fr-FR", "", "", "", "de-DE", "el-GR", "gu", "", "", "", "", "hi-IN",
            "", "hu-HU", "is-IS", "", "id-ID", "", "it-IT", "ja-JP",
            "jw", "kn", "", "km-KH", "", "ko-KR", "", "", "", "la", "lv-LV",
            "", "", "mk", "", "", "ml", "", "", "mr", "", "my",
            "ne-NP", "nb-NO", "", "", "", "pl-PL", "pt-PT", "", "ro-RO", "ru-RU", "", "",
            "sr-RS", "", "", "", "si-LK", "sk-SK", "", "", "es-ES", "su",
            "sw-TZ", "sv-SE", "", "ta-IN", "", "te", "th-TH", "tr-TR", "",
            "uk", "ur", "", "", "vi-VN", "cy", "", "", "",
            ""};

    /**
     * The app's own languages (the UI locale list): one item per table entry, none selected.
     */
    public static final List<LanguageItem> languageList = new ArrayList<>();

    static {
        // Runs once, at class initialisation, and walks the entries in list order. As a result,
        // position i in languageList describes the same language as position i in the table; for
        // example, item 21 is English because entry 21 is. Entries added to the table after this
        // point never reach languageList.
        for (LanguageName language : langNamesForSimple) {
            // Only the code, name and flag drawable are carried over, with false for the
            // selection. The locale tag and the entry's number are dropped, so a UI item can be
            // matched back to its entry only by code or by position.
            languageList.add(new LanguageItem(language.getCode(), language.getName(), language.getImages(), false));
        }
    }

    /**
     * Returns the shared list itself rather than a copy, so a caller that changes it changes the
     * table for every reader of the field, while languageList keeps what it copied at class
     * initialisation. With 109 entries the valid numbers are 0 to 108; get(109) throws
     * IndexOutOfBoundsException.
     */
    public static List<LanguageName> getLangNamesForSimple() {
        return langNamesForSimple;
    }
}

/*
 * Static helpers for an exam-question app. The main flows are mock-exam question selection and a
 * once-a-day envelope popup. Selection runs loadQuestions → toQuestionList →
 * selectQuestionsForChapter → selectQuestions. selectQuestions gives each candidate question a
 * random score, lowers the score of questions with entries in question_remark, sorts, and keeps
 * the first requested count. The popup runs showLetterPageInternal → checkLetterToShow →
 * findLetterIndex; these read remote config and the cached location, and share the
 * "new_questions_first_login" preference keys with isLetterClicked, markLetterClicked and
 * isLetterShownToday. The other helpers are stateless: string, date, URL, intent and resource
 * utilities.
 */
package com.zenranix.jiakao.android.utils;

import cn.callalin.android.core.update.UpdateManager2;
import cn.callalin.android.core.ui.UiHelper;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.view.animation.LayoutAnimationController;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.callalin.android.community.CommunityConfig;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.location.LocationHelper;
import cn.callalin.android.core.location.LocationInfo;
import cn.callalin.android.core.utils.AppInfoParams;
import cn.callalin.android.core.utils.FileUtils;
import cn.callalin.android.core.utils.HashUtils;
import cn.callalin.android.core.utils.HttpUtils;
import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.core.utils.MediaScanner;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.jiaxiao.storage.CityPrefs;

import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.data.Question;
import com.zenranix.jiakao.android.data.UserSettings;
import com.zenranix.jiakao.android.database.QuestionDao;
import com.zenranix.jiakao.android.database.QuestionDatabase;
import com.xue.xi.jkbt.R;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class JiaKaoMiscUtils {

    public static boolean enabled = false;

    /**
     * Maps an avatar index to a drawable id by name. 0 or negative gives headportrait01, 5 gives
     * "headportrait05", and 12 gives "headportrait12". getIdentifier returns 0 when no drawable
     * has that name.
     */
    public static int getHeadPortraitResId(int index) {
        int resId;
        if (index <= 0) {
            resId = R.drawable.headportrait01;
        } else {
            String idName = (index < 10 ? "headportrait0" : "headportrait") + index;
            resId = MyApplication.getInstance().getResources().getIdentifier(idName, "drawable", MyApplication.getInstance().getPackageName());
        }
        return resId;
    }

    /**
     * 获取报名地址
     */
    public static String getBaomingUrl() {
        // The config value goes through String.valueOf, so a missing value becomes text that fails
        // JSON parsing. The catch below then turns any parse error, or a missing "baoming_citys"
        // array, into an empty result.
        String configJson = String.valueOf(AppConfig.getConfigValue("jiakao_show_baoming"));
        try {
            LocationInfo locationInfo = LocationHelper.getCachedLocation();
            JSONObject jsonObject = new JSONObject(configJson);
            String url = jsonObject.optString("baoming_url");
            JSONArray baomingCitysArr = jsonObject.optJSONArray("baoming_citys");
            String city, cityCode;
            // The cached location wins over the saved settings. If there is no fix, both city and
            // cityCode come from UserSettings.
            if (locationInfo != null) {
                city = locationInfo.getCity();
                cityCode = locationInfo.getCityCode();
            } else {
                city = MyApplication.getInstance().getSettings().getCity();
                cityCode = MyApplication.getInstance().getSettings().getCityCode();
            }

            // The first entry that matches ends the loop. If no entry matches, or an exception
            // occurs, the method falls through to the empty-string return.
            for (int i = 0; i < baomingCitysArr.length(); i++) {
                String valueCity = baomingCitysArr.optString(i);
                UserSettings userSettings = MyApplication.getInstance().getSettings();
                // A configured city matches only if it and the current city contain one another in
                // either direction, and it and the settings city do too. So a located city alone
                // is not enough when the saved city differs.
                if ((city.contains(valueCity) || valueCity.contains(city)) &&
                        (valueCity.contains(userSettings.getCity()) || userSettings.getCity().contains(valueCity))) {
                    // Only the ${cityCode} placeholder is filled; the returned url is urlBuilder
                    // with the app parameters appended.
                    url = url.replace("${cityCode}", cityCode);
                    StringBuilder urlBuilder = new StringBuilder(url);
                    AppInfoParams.appendParams(urlBuilder, "4.3", null, false, null);
                    return urlBuilder.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Signs a request by hashing the encoded path plus the encoded query, when there is one, plus
     * the key. For example, path "/a", query "b=1" and key K give stringMd5("/a?b=1K"). With a
     * blank query it hashes "/aK", with no '?'.
     */
    public static String buildSignedUrl(Uri uri, String signKey) {
        if (uri == null) {
            return "";
        }
        String encodedPath = uri.getEncodedPath();
        String encodedQuery = uri.getEncodedQuery();
        if (isNotBlank(encodedQuery)) {
            return Md5Utils.stringMd5(encodedPath + '?' + encodedQuery + signKey);
        }
        return Md5Utils.stringMd5(encodedPath + signKey);
    }

    /**
     * Reports the same "4.3" version string that getBaomingUrl passes to AppInfoParams, plus
     * current network availability.
     */
    public static class CallalinInterface {
        public String getVersion() {
            return "4.3";
        }

        public boolean isOnline() {
            return StringUtils.isNetworkAvailable();
        }
    }

    /**
     * Text longer than maxTextCount keeps maxTextCount-1 characters and appends "...". For
     * example, "abcdefgh" with 5 becomes "abcd...". A maxTextCount below 1 with non-blank text
     * makes substring throw. Null or blank text is returned unchanged.
     */
    public static String ellipsize(String text, int maxTextCount) {
        if (isBlank(text)) {
            return text;
        }
        String ret = text;
        if (text.length() > maxTextCount) {
            ret = text.substring(0, maxTextCount - 1) + "...";
        }
        return ret;
    }

    /**
     * Builds a new SimpleDateFormat on each call with the default locale, so format must be a
     * valid pattern or the constructor throws. A null date gives "".
     */
    public static final String formatDate(Date date, String format) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(format).format(date);
    }

    /**
     * Joins with commas and then deletes the trailing one, so [3, 7, 9] gives "3,7,9". A null
     * element appears as "null".
     */
    public static String joinIntegers(List<Integer> integerList) {
        if (isEmpty(integerList)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (Integer i : integerList) {
            builder.append(i).append(",");
        }
        builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }

    /**
     * The ordinal order matches option_type values 0, 1 and 2 used in the t_question queries and
     * in toQuestionList.
     */
    public enum OptionType {
        TF,
        Single,
        Multi
    }

    /**
     * strings must be non-null; length is read before the loop.
     */
    public static ArrayList<String> toArrayList(String[] strings) {
        ArrayList<String> retList = new ArrayList<String>(strings.length);
        for (String tmp : strings) {
            retList.add(tmp);
        }
        return retList;
    }

    /**
     * Picks count question ids for one chapter and option type. A count of 0 or less returns an
     * empty list without touching the database.
     */
    private static List<RankItem> selectQuestions(int chapterId, int carStyleCode, boolean ignoredError, OptionType optionType, int count) {

        if (count <= 0) {
            return Collections.emptyList();
        }
        long time = System.currentTimeMillis();
        List<Question> questionList = QuestionDatabase.getQuestionsByChapterAndType(chapterId, carStyleCode, optionType);
        long cost = System.currentTimeMillis() - time;
        Log.e("info", "getQuestionList: " + cost);


        long time1 = System.currentTimeMillis();

        Random random = new Random();
        List<RankItem> chapterList = new LinkedList<RankItem>();
        for (Question question : questionList) {

            // Each candidate starts with a random score from 10000 to 19999.
            chapterList.add(new RankItem(question.getQuestionId(), 10000 + random.nextInt(10000)));
        }
        //错题

        if (!ignoredError) {
            Cursor cursor = null;
            SQLiteDatabase db = QuestionDao.getDatabase();
            try {
                // The second column is the total of right and wrong answers, read as the
                // question's mark count. The id filter comes from queryQuestionIdsByType, which
                // opens and releases QuestionDatabase on its own before this query runs on the
                // QuestionDao database.
                StringBuilder builder = new StringBuilder("select question_id, right_count+error_count from question_remark ");
                builder.append("where chapter=").append(chapterId);
                switch (optionType) {
                    case TF:
                        builder.append(" and question_id in(").append(queryQuestionIdsByType(0)).append(")");
                        break;
                    case Single:
                        builder.append(" and question_id in(").append(queryQuestionIdsByType(1)).append(")");
                        break;
                    case Multi:
                        builder.append(" and question_id in(").append(queryQuestionIdsByType(2)).append(")");
                        break;

                }
                cursor = db.rawQuery(builder.toString(), null);
                while (cursor.moveToNext()) {

                    int questionId = cursor.getInt(0);
                    int markCount = cursor.getInt(1);
                    // Linear search for each cursor row. A matched item is rescored to
                    // nextInt(10000) - 100 * markCount. For markCount 3 the range is -300 to 9699,
                    // so every marked item scores below the 10000 floor of unmarked ones, and more
                    // marks push it lower on average.
                    for (RankItem rankItem : chapterList) {

                        if (rankItem.getRank() == questionId) {
                            //标记次数越多，排名越靠前
                            rankItem.setScore((random.nextInt(10000)) + (markCount) * (-100));

                            break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The cursor and the QuestionDao connection are released even when the query
                // fails, and a failure leaves all scores as random.
                FileUtils.closeCursor(cursor);
                QuestionDao.closeIfNeeded();
            }
        }
        // Order comes from RankItem's natural ordering; the first count items after sorting are
        // the ones returned.
        Collections.sort(chapterList);
        Log.e("info", "sort: " + (System.currentTimeMillis() - time1));
        long time2 = System.currentTimeMillis();
        List<RankItem> selectedList = new ArrayList<RankItem>();
        // Too few candidates is not clamped. The exception carries the chapter and city, and it
        // propagates unchecked through selectQuestionsForChapter and loadQuestions.
        if (chapterList.size() < count) {
            throw new IllegalArgumentException("The chapterList.size can not be less than chance count" +
                    ",list.size=" + chapterList.size() +
                    ",count=" + count +
                    ",chapter=" + chapterId +
                    ",city=" + MyApplication.getInstance().getSettings().getCity());
        }
        for (int i = 0; i < count; i++) {
            selectedList.add(chapterList.get(i));
        }
        Log.e("info", "done: " + (System.currentTimeMillis() - time2));
        long t = System.currentTimeMillis();
        return selectedList;
    }

    /**
     * Calls selectQuestions three times, once per option type, using the chance's chapterId and
     * subjectId and that type's count. Results go in the order TF, Single, Multi, and a zero count
     * adds nothing.
     */
    private static List<RankItem> selectQuestionsForChapter(ExamChance chance, boolean ignoredError) {
        List<RankItem> ret = new LinkedList<RankItem>();
        List<RankItem> tfList = selectQuestions(chance.chapterId, chance.subjectId, ignoredError, OptionType.TF, chance.tfCount);
        ret.addAll(tfList);
        List<RankItem> singleList = selectQuestions(chance.chapterId, chance.subjectId, ignoredError, OptionType.Single, chance.singleCount);
        ret.addAll(singleList);
        List<RankItem> multiList = selectQuestions(chance.chapterId, chance.subjectId, ignoredError, OptionType.Multi, chance.multiCount);
        ret.addAll(multiList);
        return ret;
    }

    /**
     * Draws total distinct elements without replacement from a copy, so the caller's list is
     * untouched. Each draw removes the picked index, so the same position is never chosen twice.
     * total equal to the size is allowed and returns every element in random order.
     */
    public static <T> List<T> randomSample(List<T> list, int total) {
        if (list.size() < total) {
            throw new IllegalArgumentException("the count must be less than the source size");
        }
        List<T> source = copyList(list);

        List<T> ret = new ArrayList<T>();
        Random random = new Random(System.currentTimeMillis());
        for (int i = 0; i < total; i++) {
            int index = random.nextInt(source.size());
            ret.add(source.get(index));
            source.remove(index);
        }
        return ret;
    }

    /**
     * Builds Question objects for every selected id across all chances, numbering them from 1
     * through setUserAnswer in selection order. It then regroups them so the result lists all TF
     * questions first, then all Single, then all Multi across chapters. Any other option type is
     * dropped.
     */
    private static List<Question> toQuestionList(List<ExamChance> chances, boolean ignoredError) {
        List<Question> ret = new ArrayList<Question>();
        List<Question> tfList = new ArrayList<Question>();
        List<Question> singleList = new ArrayList<Question>();
        List<Question> multiList = new ArrayList<Question>();
        long t0 = System.currentTimeMillis();
        Log.e("info", "time: " + t0);
        int no = 1;
        for (ExamChance examChance : chances) {
            for (RankItem rankItem : selectQuestionsForChapter(examChance, ignoredError)) {
                int questionId = rankItem.getRank();
                Question question = new Question(questionId);
                question.setUserAnswer(no++);
                question.setUserAnswerMode(0);
                question.setCanShuffle(true);
                if (question.getOptionType() == 0) {
                    tfList.add(question);
                } else if (question.getOptionType() == 1) {
                    singleList.add(question);
                } else if (question.getOptionType() == 2) {
                    multiList.add(question);
                }
            }
        }
        Log.e("info", "SQLtime: " + (System.currentTimeMillis() - t0));

        long t1 = System.currentTimeMillis();
        ret.addAll(tfList);
        ret.addAll(singleList);
        ret.addAll(multiList);
        Log.e("info", "List time: " + (System.currentTimeMillis() - t1));
        return ret;
    }

    /**
     * Only car style 0 gets chances from QuestionDatabase. Any other style keeps the empty list,
     * so toQuestionList returns no questions.
     */
    public static List<Question> loadQuestions(boolean ignoredError) {
        ArrayList<ExamChance> chances = new ArrayList<ExamChance>();
        switch (MyApplication.getInstance().getSettings().getCarStyle()) {
            case 0:
                chances = QuestionDatabase.getExamChanceList();
                break;
            default:

                break;
        }

        return toQuestionList(chances, ignoredError);
    }

    /**
     * An interruption is caught and printed, so the call returns early without rethrowing or
     * restoring the interrupt flag.
     */
    public static void sleep(long l) {
        try {
            Thread.sleep(l);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands the letter flow to ActivityRefreshRunnable through AppConfig.execute.
     */
    public static void showLetter(Activity activity) {
        AppConfig.execute(new ActivityRefreshRunnable(activity));
    }

    /**
     * Renders the window's decor view into a bitmap the size of the display metrics, saves it as
     * PNG to imageFile, then asks MediaScanner to index the file.
     */
    public static void captureScreen(Activity activity, File imageFile) {
        Logger.info("DevUser", "JiaKaoMiscUtils.captureScreen....");
        Log.i("info", "start: " + System.currentTimeMillis());
        View view = activity.getWindow().getDecorView();
        DisplayMetrics displayMetrics = FileUtils.getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(displayMetrics.widthPixels, displayMetrics.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Fills the canvas with an opaque colour first, so transparent parts of the view come out
        // as that colour in the PNG.
        canvas.drawARGB(255, 228, 245, 255);
        view.draw(canvas);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(imageFile);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            Log.i("info", "end: " + System.currentTimeMillis());
            String[] paths = new String[]{imageFile.getAbsolutePath()};
            MediaScanner.scan(activity, paths, null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed even when compression or scanning throws; those errors are only
            // printed.
            closeQuietly(fos);
        }
    }

    /**
     * Posting to the main looper lets callers on any thread show the toast.
     */
    public static void showToast(Context context, String msg) {
        new Handler(Looper.getMainLooper()).post(new ToastRunnable(context, msg));
    }

    public static void showMessage(Context context, String title, String msg) {
        UiHelper.showAlert(title, msg);
    }

    /**
     * A failure while closing is logged with its stack trace and never rethrown, so this is usable
     * in finally blocks.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                Logger.warnWithTrace("DevUser", null, e);
            }
        }
    }

    public static boolean openMarket(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
        return canHandleIntent(context, intent);
    }

    /**
     * startActivity throws if no activity handles the URI; canHandleIntent can be checked first.
     */
    public static void openUrl(Context context, String urlStr) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlStr));
        context.startActivity(intent);
    }

    public static boolean canHandleIntent(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return isNotEmpty(resolveInfoList);
    }

    /**
     * Null-safe equality: both null gives true, and exactly one null gives the result of the
     * non-null side's equals(null).
     */
    public static boolean isEqual(Object a, Object b) {
        return a != null ? a.equals(b) : b != null ? b.equals(a) : a == b;
    }

    /**
     * matches() needs the whole string to be "1" followed by ten digits, so exactly 11 digits. A
     * null str throws from matcher.
     */
    public static boolean isPhoneNumber(String str) {
        Pattern pattern = Pattern.compile("1[0-9]{10}");
        return pattern.matcher(str).matches();
    }

    public static boolean isNotEqual(Object a, Object b) {
        return !isEqual(a, b);
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /**
     * Compares year, month and day of month in the default time zone. Either date null gives
     * false.
     */
    public static boolean isSameDay(Date d1, Date d2) {
        if (d1 == null || d2 == null) {
            return false;
        }
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        c1.setTime(d1);
        c2.setTime(d2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH)
                && c1.get(Calendar.DATE) == c2.get(Calendar.DATE);
    }

    /**
     * 判断是否跨过中午
     */
    public static boolean isSpanningNoon(Date time1, Date time2) {
        if (!isSameDay(time1, time2)) {
            return true;
        }
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        c1.setTime(time1.after(time2) ? time1 : time2);
        c2.setTime(time1.before(time2) ? time1 : time2);
        boolean hour1PM = c1.get(Calendar.HOUR_OF_DAY) >= 12;
        boolean hour2AM = c2.get(Calendar.HOUR_OF_DAY) < 12;
        return hour1PM && hour2AM;
    }

    /**
     * Any failure, including null, gives -1, so an input of "-1" cannot be told apart from a bad
     * one.
     */
    public static int parseIntOrMinusOne(String numberStr) {
        int number = -1;
        try {
            number = Integer.parseInt(numberStr);
        } catch (Exception e) {
            //NO-OP
        }
        return number;
    }

    /**
     * Same as parseIntOrMinusOne with a caller-chosen fallback, but failures print a stack trace.
     */
    public static int parseIntOr(String numberStr, int defaultNumber) {
        int number = defaultNumber;
        try {
            number = Integer.parseInt(numberStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return number;
    }

    /**
     * Hashes "<channel>.<product>", so the tag changes whenever either the update channel or the
     * product string changes.
     */
    public static String getProductTag() {
        String channel = UpdateManager2.getChannel();
        String product = AppConfig.getApplication().getString(R.string.product);
        String tag = channel + "." + product;
        return Md5Utils.stringMd5(tag);
    }

    /**
     * Minutes are not wrapped into hours: 125 gives "02:05" and 3725 gives "62:05". Each part is
     * zero-padded to at least two digits.
     */
    public static String formatMinutesSeconds(int secondsCount) {
        int minutes = secondsCount / 60;
        int seconds = secondsCount - minutes * 60;
        StringBuilder builder = new StringBuilder();
        if (minutes < 10) {
            builder.append("0");
        }
        builder.append(minutes);
        builder.append(":");
        if (seconds < 10) {
            builder.append("0");
        }
        builder.append(seconds);
        return builder.toString();
    }

    /**
     * Joins with '@' and drops the trailing separator, so ["a", "b"] gives "a@b".
     */
    public static String joinStrings(List<String> stringList) {
        if (isEmpty(stringList)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String s : stringList) {
            builder.append(s).append("@");
        }
        builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }

    /**
     * 显示弹窗
     */
    static void showLetterDialog(Context context, Dialog dialog, WebView webView, int letterVal) {
        DisplayMetrics dm = FileUtils.getDisplayMetrics();
        AnimationUtils animationUtils = new AnimationUtils();
        Animation animation = animationUtils.loadAnimation(context, R.anim.top_to_bottom);
        animation.setInterpolator(new BounceInterpolator());
        animation.setDuration(1000);
        FrameLayout frameLayout = new FrameLayout(context);
        LinearLayout smallAd = new LinearLayout(context);
        smallAd.setGravity(Gravity.CENTER);
        smallAd.setLayoutAnimation(new LayoutAnimationController(animation));
        smallAd.setOnClickListener(new CloseClickListener(dialog));

        // This layout gets the same top-to-bottom animation without the bounce or the fixed
        // duration. It is not attached here; only ExpandAdClickListener receives it.
        LinearLayout ad = new LinearLayout(context);
        ad.setGravity(Gravity.CENTER);
        AnimationUtils animationUtils1 = new AnimationUtils();
        Animation animation1 = animationUtils1.loadAnimation(context, R.anim.top_to_bottom);
        ad.setLayoutAnimation(new LayoutAnimationController(animation1));

        ImageView imageView = new ImageView(context);
        smallAd.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        imageView.setImageResource(R.drawable.user_letter);
        imageView.setOnClickListener(new ExpandAdClickListener(context, ad, webView, frameLayout, letterVal));

        // The container is 90% of the screen width and the full screen height, centred.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (dm.widthPixels * 0.9), FileUtils.getDisplayMetrics().heightPixels);
        layoutParams.gravity = Gravity.CENTER;
        frameLayout.addView(smallAd, layoutParams);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(FileUtils.getDisplayMetrics().widthPixels, FileUtils.getDisplayMetrics().heightPixels);

        dialog.setContentView(frameLayout, params);
        // Touches outside cannot dismiss the dialog, so only the listeners set above close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 判断该信封是否已被点击过
     */
    private static boolean isLetterClicked(int letterVal) {
        // Pairs with markLetterClicked: one boolean per letter number in the shared preference
        // store, false until marked.
        return StringUtils.getBooleanPref("new_questions_first_login", "is_letter_clicked_" + letterVal, false);
    }

    /**
     * 返回-1则不显示
     **/

    private static int findLetterIndex() {
        String strData = (String) AppConfig.getConfigValue("jiakao_show_leter");
        LocationInfo locationInfo = LocationHelper.getCachedLocation();
        if (StringUtils.isNotBlank(strData) && locationInfo != null && !isLetterShownToday()) {
            try {
                String city = locationInfo.getCity();
                JSONArray jsonArray = new JSONArray(strData);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject totalObj = jsonArray.getJSONObject(i);
                    JSONArray timeArray = totalObj.optJSONArray("show_days");
                    JSONArray cityArray = totalObj.optJSONArray("invalid_citys");
                    int letterVal = StringUtils.parseInt(totalObj.optString("leter"), 1);
                    // A letter already clicked is skipped, so a later entry can still be chosen.
                    if (isLetterClicked(letterVal)) {
                        continue;
                    }
                    for (int j = 0; j < timeArray.length(); j++) {
                        Date d = StringUtils.parseDate(timeArray.optString(j), "yyyy-MM-dd");
                        // The first entry whose show_days includes today decides the result. If
                        // the located city contains any of its invalid_citys, the whole lookup
                        // returns -1 without trying later entries.
                        if (StringUtils.isSameDay(new Date(), d)) {
                            //判断城市
                            for (int q = 0; q < cityArray.length(); q++) {
                                String invalidCity = cityArray.optString(q);
                                if (city.contains(invalidCity)) {
                                    return -1;
                                }
                            }
                            return letterVal;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * Does nothing unless a school place is saved. Otherwise it stores the city code, broadcasts
     * the city and school (the id as a string), and sets the community token to the school place
     * and the account id to the school id.
     */
    public static void broadcastJiaxiao() {
        UserSettings userSettings = MyApplication.getInstance().getSettings();
        if (!StringUtils.isBlank(userSettings.getSchoolPlace())) {
            CityPrefs.setCityCode(userSettings.getCityCode());
            Intent intent = new Intent("cn.callalin.android.jiaxiao.ACTION_SET_JIAXIAO");
            intent.putExtra("extra_city_name", userSettings.getCity());
            intent.putExtra("extra_city_code", userSettings.getCityCode());
            intent.putExtra("extra_jiaxiao", userSettings.getSchoolPlace());
            intent.putExtra("extra_jiaxiao_code", userSettings.getSchoolId() + "");
            AppConfig.getApplication().sendBroadcast(intent);
            CommunityConfig.setAccountToken(userSettings.getSchoolPlace());
            CommunityConfig.setAccountId(String.valueOf(userSettings.getSchoolId()));
        }
    }

    static void markLetterClicked(int letterVal) {
        StringUtils.putBooleanPref("new_questions_first_login", "is_letter_clicked_" + letterVal, true);
    }

    /**
     * Returns the matching question ids as a quoted, comma-separated list such as "'12','15'" for
     * an SQL in(...) clause. The last character is deleted to drop the trailing comma, and an
     * exception there is caught and leaves the builder as is.
     */
    private static String queryQuestionIdsByType(int optionType) {
        StringBuilder builder = new StringBuilder();
        Cursor cursor = null;
        try {
            cursor = QuestionDatabase.getDatabase().rawQuery("select question_id from t_question where option_type=?", new String[]{String.valueOf(optionType)});
            while (cursor.moveToNext()) {
                builder.append("'").append(cursor.getString(0)).append("',");
            }
            builder.deleteCharAt(builder.length() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeCursor(cursor);
            // The database is released in finally, so each call opens and releases it once.
            QuestionDatabase.releaseDatabase();
        }
        return builder.toString();
    }

    /**
     * Hands preloading to AdvertPreloadRunnable through AppConfig.execute.
     */
    public static void initLetterCallback() {
        AppConfig.execute(new AdvertPreloadRunnable());
    }

    /**
     * Whitespace-only text counts as blank, as does null.
     */
    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static boolean isNotBlank(String text) {
        return !isBlank(text);
    }

    /**
     * 判断信封显示逻辑，返回要显示的信封编号，-1则不显示
     *
     * @return 信封编号
     */
    private static int checkLetterToShow() {
        int letterVal = findLetterIndex();
        if (AppConfig.getLaunchCount() >= 2 && letterVal > 0) {
            StringUtils.putLongPref("new_questions_first_login", "last_show_letter_time", System.currentTimeMillis());
        } else {
            return -1;
        }
        return letterVal;
    }

    /**
     * With no stored time the default 0 gives the epoch, which is not today, so the first check
     * passes.
     */
    private static boolean isLetterShownToday() {
        return StringUtils.isSameDay(Calendar.getInstance().getTime(),
                new Date(StringUtils.getLongPref("new_questions_first_login", "last_show_letter_time", 0)));
    }

    /**
     * 显示信封页面
     */
    static void showLetterPageInternal(final Activity activity) {
        int letterVal = checkLetterToShow();
        if (letterVal > 0) {
            String assetAddress;
            if (letterVal == 1) {
                assetAddress = "file:///android_asset/data/letter1/letter.html";
            } else {
                assetAddress = "file:///android_asset/data/letter2/index.html";
            }
            AppConfig.post(new AdvertDialogRunnable(activity, letterVal, assetAddress));
        }
    }

    /**
     * 保存到本地缓存
     */
    static void saveToCache(String url) {
        try {
            File cacheFile = getCacheFile(url);
            if (cacheFile != null && cacheFile.length() <= 0) {
                InputStream inputStream = HttpUtils.openStream(url);
                FileOutputStream outputStream = new FileOutputStream(cacheFile);
                FileUtils.copyBuffered(inputStream, outputStream);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 缓存文件
     *
     * @return 缓存文件
     */
    public static File getCacheFile(String url) {
        // The file name is the MD5 hex of the URL, so one URL always maps to the same cache file.
        String fileName = HashUtils.md5Hex(url);
        return FileUtils.getFileOrExternal(fileName);
    }

    /**
     * getPackageInfo throws when the package is absent; that path returns false.
     */
    public static boolean isPackageInstalled(Context context, String pkgName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES);
            return info != null;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Resolves a resource named "dimen_<n>_dip", so 12 looks up dimen_12_dip, and returns it in
     * pixels. A value of 0 or less returns 0. A missing resource gives identifier 0, and
     * getDimensionPixelSize then throws.
     */
    public static int getDimenPixelsByDip(int dimenDipResId) {
        if (dimenDipResId <= 0) {
            return 0;
        }
        Context context = MyApplication.getInstance();
        String idName = "dimen_" + dimenDipResId + "_dip";
        int identifier = context.getResources().getIdentifier(idName, "dimen", context.getPackageName());
        return context.getResources().getDimensionPixelSize(identifier);
    }

    /**
     * A shallow copy into a new ArrayList: elements are shared, but adding or removing on the copy
     * leaves the source alone.
     */
    public static <T> List<T> copyList(List<T> list) {
        List<T> ret = new ArrayList<T>();
        for (T t : list) {
            ret.add(t);
        }
        return ret;
    }
}

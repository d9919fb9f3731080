/*
 * Places a phone call and reports it to a remote endpoint, keeping each report in an internal file
 * until the server accepts it. callPhone starts the call and queues a background task that builds
 * a report URL, appends it to failedRecords.txt and then tries to upload every stored record.
 * Before uploading, records that lack elapsed are given one from their phone and fucktime values.
 * A record leaves the file only when the server answers ok; otherwise it waits for the next call
 * or for retryFailedRecords.
 */
package cn.callalin.android.core.call;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.AppInfoParams;
import cn.callalin.android.core.utils.FileUtils;
import cn.callalin.android.core.utils.HttpUtils;
import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.core.utils.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class PhoneCallManager {

    private static Map<String, String> cache = new HashMap<String, String>();
    private static PhoneCallManager instance = new PhoneCallManager();

    private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public static PhoneCallManager getInstance() {
        return instance;
    }

    /**
     * Joins records with newlines and drops the trailing one, so ["a","b"] is written as "a\nb"
     * and an empty list writes an empty string.
     */
    private static void writeRecords(File file, List<String> records) {
        StringBuilder builder = new StringBuilder();
        for (String record : records) {
            builder.append(record)
                    .append("\n");
        }
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        FileUtils.writeText(builder.toString(), file);
    }

    /**
     * Reads the whole file, adds the record and writes everything back under the write lock, so
     * two saves at the same time cannot lose each other's entry.
     */
    private void saveFailedRecord(String record) {
        lock.writeLock().lock();
        try {
            File file = FileUtils.createInternalFile("failedRecords.txt");
            List<String> records = FileUtils.toLines(FileUtils.readFile(file));
            records.add(record);
            writeRecords(file, records);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * An exception on one record is logged and the loop moves on to the next. Only a reply of ok,
     * in any letter case, removes the record.
     */
    private void uploadRecords(List<String> records) {
        for (String record : records) {
            try {
                String result = HttpUtils.fetchTextPlain(record);
                Log.i("CallDebug", result + "," + record);
                if ("ok".equalsIgnoreCase(result)) {
                    removeFailedRecord(record);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Works on a snapshot of the stored records, so a record saved while uploads run waits for a
     * later pass.
     */
    private void uploadFailedRecords(boolean async) {
        final List<String> records = readFailedRecords();
        if (!StringUtils.isEmpty(records)) {
            if (async) {
                AppConfig.execute(new Runnable() {
                    @Override
                    public void run() {
                        uploadRecords(records);
                    }
                });
            } else {
                uploadRecords(records);
            }
        }
    }

    /**
     * List.remove drops only the first equal entry, so if a URL was stored twice, one copy stays
     * for a later upload.
     */
    private void removeFailedRecord(String record) {
        lock.writeLock().lock();
        try {
            File file = FileUtils.createInternalFile("failedRecords.txt");
            List<String> records = FileUtils.toLines(FileUtils.readFile(file));
            records.remove(record);
            writeRecords(file, records);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Reads now once, so calltime and fucktime describe the same instant. The event is appended as
     * given. Dashes are stripped from the phone before encoding, so 010-1234-5678 becomes
     * 01012345678.
     */
    static String buildCallUrl(String phone, String event) {
        StringBuilder builder = new StringBuilder("http://call.example/callphone.ashx?event=");
        builder.append(event);

        Date now = new Date();
        AppInfoParams.appendParams(builder, "4.3", null, true, null);

        if (StringUtils.isNotEmpty(phone)) {
            phone = phone.replace("-", "");
        }
        builder.append("&phone=").append(StringUtils.urlEncode(phone, "utf8"));
        // The pattern has %20 where a space would be, so the time goes into the query without a
        // raw space.
        builder.append("&calltime=").append(StringUtils.formatDate(now, "yyyy-MM-dd%20HH:mm:ss"));
        builder.append("&fucktime=").append(now.getTime());
        return builder.toString();
    }

    private List<String> readFailedRecords() {
        lock.readLock().lock();
        try {
            File file = FileUtils.createInternalFile("failedRecords.txt");
            List<String> records = FileUtils.toLines(FileUtils.readFile(file));
            List<String> results = new ArrayList<String>();

            boolean modified = false;
            for (String record : records) {
                try {
                    Uri uri = Uri.parse(record);
                    // Adds elapsed only to a record that has fucktime but no elapsed, so each
                    // record gains it once. A record that fails to parse is kept unchanged.
                    if (uri.getQueryParameter("elapsed") == null
                            && uri.getQueryParameter("fucktime") != null) {
                        modified = true;
                        String phone = uri.getQueryParameter("phone");
                        long fucktime = Long.parseLong(uri.getQueryParameter("fucktime"));
                        record = record
                                + "&elapsed="
                                + StringUtils.getCallDuration(phone, fucktime,
                                        10000L);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                results.add(record);
            }
            // Rewriting the file keeps its text equal to the returned strings, so a later
            // removeFailedRecord call for an uploaded record still finds a match.
            if (modified) {
                writeRecords(file, results);
            }
            return results;
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Saves the record before trying the upload, so a failed upload leaves it on disk. The URL is
     * built when the task runs, not when callPhone is entered.
     */
    private void recordCall(final String phone, final String event) {
        AppConfig.execute(new Runnable() {
            @Override
            public void run() {
                String url = buildCallUrl(phone, event);
                try {
                    saveFailedRecord(url);
                    uploadFailedRecords(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 拨打电话，并上报通话记录
     * 
     * @param phone 电话号码
     * @param event 事件号
     */
    public void callPhone(String phone, String event) {
        Logger.info("CallDebug", "phone=" + phone + ", event="
                + event);
        // An empty number returns here, so nothing is dialled and nothing is recorded.
        if (StringUtils.isEmpty(phone)) {
            Logger.info("CallDebug", "phone number is empty!");
            return;
        }
        try {
            // If ACTION_CALL throws, for example because call permission is missing, the dialler
            // opens with ACTION_DIAL instead. NEW_TASK is needed because the activity is started
            // from the application context.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppConfig.getApplication().startActivity(intent);
        } catch (Exception e) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppConfig.getApplication().startActivity(intent);
        } finally {
            // Runs in finally, so a report is queued even when the fallback also throws; that
            // exception still reaches the caller.
            recordCall(phone, event);
        }
    }

    public void retryFailedRecords() {
        uploadFailedRecords(true);
    }
}

/*
 * Lists, reads and deletes the app's ".log" files kept in its external files directory, grouped by
 * file-name prefix. Each named list method passes its prefix to list, which returns the matching
 * files sorted by name in descending order. cleanup shows an optional toast on the calling thread
 * and then runs cleanupThreadProc on a new thread. That thread deletes either every log file or
 * only those whose eight-digit name date is on or before a cutoff taken from LogOptions. load
 * returns a file's text, or an error text, for display.
 */
package com.taltatix.inventory.support.log;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.util.IOUtils;
import com.taltatix.inventory.util.DateTimeUtil;

import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LogFiles {
    private static final String TAG = "LogFiles";

    // region == public methods ==
    public static List<File> exceptions(Context context) {
        return list(context, "exception-");
    }

    public static List<File> apExceptionFiles(Context context) {
        return list(context, "ape-");
    }

    public static List<File> acExceptionFiles(Context context) {
        return list(context, "ace-");
    }

    public static List<File> apJsonFiles(Context context) {
        return list(context, "ap-");
    }

    public static List<File> acJsonFiles(Context context) {
        return list(context, "ac-");
    }

    public static List<File> listAll(Context context) {
        return list(context, null);
    }

    /**
     * An empty or null prefix accepts every name ending in ".log"; otherwise the name must both
     * start with the prefix and end in ".log". The prefixes do not overlap: "ape-x.log" does not
     * start with "ap-", so apJsonFiles and apExceptionFiles never return the same file.
     */
    public static List<File> list(Context context, String filePrefix) {
        File dir = context.getExternalFilesDir(null);
        String[] names = dir.list((File file, String name) ->
                TextUtils.isEmpty(filePrefix) && name.endsWith(".log") || // All
                        // Or
                        // Filter
                        !TextUtils.isEmpty(filePrefix) && name.startsWith(filePrefix) && name.endsWith(".log"));
        List<File> files = new ArrayList<>();
        // File.list returns null when the directory cannot be listed, and in that case the result
        // stays empty.
        if (names != null) {
            // Reverse string order, so names that carry a sortable date right after their prefix
            // come out newest first.
            Arrays.sort(names, (String s1, String s2) -> -s1.compareTo(s2)); // desc,
            // latest
            // first

            for (String name : names) {
                files.add(new File(dir, name));
            }
        }
        return files;
    }

    /**
     * Never throws. A read failure is printed and turned into a message holding the file's
     * absolute path and the exception message, so callers always get text to show.
     */
    public static String load(File logFile) {
        try {
            return IOUtils.readAll(new FileReader(logFile));
        } catch (Exception ex) {
            ex.printStackTrace();
            return String.format("读取日志%s时发生异常\r\n%s", logFile.getAbsolutePath(), ex.getMessage());
        }
    }

    public static void cleanup(Context context, boolean silent, boolean cleanAll) {
        if (!silent)
            Toast.makeText(context, cleanAll ? "正在清理所有日志文件" : "正在清理日志文件", Toast.LENGTH_SHORT).show();
        new Thread(() -> cleanupThreadProc(context, silent, cleanAll)
        ).start();
    }
    // endregion

    // region == cleanup methods ==

    public static synchronized void cleanupThreadProc(Context context, boolean silent, boolean cleanAll) {
        int cleanupDays = LogOptions.getSettings(context).getCleanupDays();
        if (cleanupDays <= 0)
            cleanupDays = 3;

        if (cleanAll){
            for (File file : listAll(context)) {
                if (!file.exists())
                    continue;
                deleteLogFile(file);
            }
        } else {
            Pattern fileNameDatePattern = Pattern.compile("[0-9]{8}");
            // The cutoff is the DateTimeUtil.day string for cleanupDays days back with its hyphens
            // removed. It is compared as text with the first run of eight digits in each name, and
            // for digit strings of equal length, text order matches numeric order.
            String recentDate = DateTimeUtil.day(-cleanupDays)
                    .replace("-", "");
            for (File file : listAll(context)) {
                if (!file.exists())
                    continue;
                deleteExpiredLogFile(file, fileNameDatePattern, recentDate);
            }
        }
    }

    /**
     * If delete throws, the file is marked for deletion when the VM exits and the call still
     * reports true.
     */
    private static boolean deleteLogFile(File file) {
        try {
            return file.delete();
        } catch (Exception e) {
            e.printStackTrace();
            file.deleteOnExit();
            return true;
        }
    }

    private static boolean deleteExpiredLogFile(File file, Pattern fileNameDatePattern, String recentDate){
        try {
            final Matcher matcher = fileNameDatePattern.matcher(file.getName());
            // Names with no run of eight digits are kept.
            if (!matcher.find())
                return false;
            String dateFromName = matcher.group();
            // Deletes when the name's date is equal to or earlier than the cutoff, so a file dated
            // exactly cleanupDays ago is removed too.
            if (recentDate.compareTo(dateFromName) >= 0)
                return file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // endregion

    interface CleanupCallback {
        @SuppressWarnings("unused")
        void onCleanup(int count);
    }
}

/*
 * Installs itself as the process-wide default handler for uncaught throwables. Each throwable's
 * class, message and stack trace are appended to a log file named by the current time in the app's
 * external files directory, and the throwable is then passed to the handler that was installed
 * before. The writer and printer are static, so only one file is opened per process and it is
 * reused for every entry. createLogFileContext may also be called earlier to open the file before
 * any crash happens.
 */
package com.taltatix.inventory.support.log;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 捕获并记录未处理的异常。
 */

public class UncaughtExceptionLog
        implements Thread.UncaughtExceptionHandler {
/**
 * The stamp runs from year down to milliseconds, so a file opened later sorts after an earlier
 * one.
 */
private static final SimpleDateFormat _logFileNameFormat = new SimpleDateFormat("yyyyMMdd-HHmmss.SSS", Locale.US);
private static final SimpleDateFormat _logTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
private static final String _crlf = "\r\n";
/**
 * Shared by every instance and by the static methods; it is null until createLogFileContext
 * succeeds and stays null if the file could not be opened.
 */
static OutputStreamWriter mLogWriter;
static PrintWriter mPrinter;
Thread.UncaughtExceptionHandler mOriginalHandler;
Context mAppContext;

public UncaughtExceptionLog(@NonNull Context context){
    // Captured before registering, so the previous handler still runs after this one has logged.
    mOriginalHandler = Thread.getDefaultUncaughtExceptionHandler();
    mAppContext = context.getApplicationContext();

    Thread.setDefaultUncaughtExceptionHandler(this);
}

@Override
public void uncaughtException(Thread t, Throwable e){
    // A logging failure is only printed, so it never stops the throwable from reaching the
    // previous handler.
    try{
        log(e);
    }
    catch(Exception ex){
        ex.printStackTrace();
    }
    // The self check keeps the handler from calling back into itself.
    if(mOriginalHandler != null && mOriginalHandler != this){
        try{
            mOriginalHandler.uncaughtException(t, e);
        }
        catch(Exception ex){
            ex.printStackTrace();
        }
    }
}

/**
 * Synchronized on the instance, so throwables from several threads are written one after another.
 */
private synchronized void log(@NonNull Throwable e){
    if(mLogWriter == null)
        createLogFileContext(mAppContext);

    // Still null here means the file could not be opened; the throwable is then not written
    // anywhere.
    if(mLogWriter == null)
        return;

    // Writes the header line "[time] fully.qualified.Name occurred" and then the message on its
    // own line.
    writeLog(e.getClass().getCanonicalName(), e.getMessage());

    if(mPrinter == null) // 创建printer以'append'方式打印，因此可在多个throwable之间输出。
        mPrinter = new PrintWriter(mLogWriter);
    e.printStackTrace(mPrinter);
    mPrinter.flush();
}

/**
 * Only the first successful call opens a file; later calls do nothing. FileWriter is created
 * without append, so each process starts a new file.
 */
public static synchronized void createLogFileContext(Context context){
    if(mLogWriter == null){
        try{
            mLogWriter = new FileWriter(
                    new File(
                            context.getExternalFilesDir(null),
                            "exception-" + _logFileNameFormat.format(new Date()) + ".log")
            );
            writeLog(String.format("%s exception log started.", "com.taltatix.inventory"),
                    String.format("Version=%s %s", "2.4.269", "release")
            );
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }
}

public static void flushLog(){
    try{
        if(mLogWriter != null)
            mLogWriter.flush();
    }
    catch(Exception e){
        e.printStackTrace();
    }
}

/**
 * Each entry is flushed at once so it reaches the file even if the process ends right afterwards.
 * A null or empty message still writes the line break, which leaves a blank line.
 */
private static void writeLog(CharSequence category, String information){
    if(mLogWriter == null)
        return;

    try{
        mLogWriter.write(
                String.format("[%s] %s occurred%s",
                        _logTimeFormat.format(new Date()),
                        category,
                        _crlf)
        );

        if(!TextUtils.isEmpty(information))
            mLogWriter.write(information);
        mLogWriter.write(_crlf);
    }
    catch(IOException e){
        e.printStackTrace();
    }
    flushLog();
}
}

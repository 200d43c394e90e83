/*
 * Static and chainable helpers that put values into Android views: they set TextView text from
 * strings, numbers, dates and money amounts, join paired fields with separators, switch
 * visibility, and make a parent row's clicks reach the input inside it. Most helpers accept a null
 * view, log it and return without changing anything. The instance methods text, num, date and
 * dateTime each return the same Form, so calls can be chained on one object. The only shared state
 * is the span field, which proNameSpec creates on its first call and then reuses.
 */
package com.taltatix.inventory.ui.view;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.taltatix.inventory.util.DateTimeUtil;
import com.taltatix.inventory.util.EditUtil;
import com.taltatix.inventory.util.NumberUtil;

import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class Form {

    private static final String TAG = "Form";

    /**
     * A single span object, created lazily by proNameSpec and attached to every spec text it
     * colors.
     */
    static ForegroundColorSpan mSpecSpan;



    /**
     * Each view in the array must be non-null, because setText is called on it directly.
     */
    public static void clear(TextView... views) {
        for (TextView view : views) {
            view.setText("");
        }
    }

    /**
     * Null views and views without a tag are logged with their index and skipped. The tag of each
     * remaining view is read as a string.
     */
    public static void fillByTags(Object obj, TextView... views) {
        for (int i = 0; i < views.length; i++) {
            TextView iView = views[i];
            if (iView == null) {
                Log.e(TAG, "view is null while fillByTags() index=" + i);
                continue;
            }
            if (iView.getTag() == null) {
                Log.e(TAG, "view has no tag while fillByTags() index=" + i);
                continue;
            }
            String tag = iView.getTag().toString();

        }
    }

    public static void fillFields(Object target, Object obj, Map<String, String> fields) {

    }

    /**
     * Null entries are skipped rather than appended as "null". For example, ("a", null, "b") gives
     * "ab", and no arguments gives "".
     */
    public static String concatenate(String... values) {
        StringBuilder sb = new StringBuilder();
        for (String value : values) {
            if (value != null) {
                sb.append(value);
            }
        }
        return sb.toString();
    }

    /**
     * GONE takes the view out of the layout. A null view is ignored.
     */
    public static void showOrGone(View view, boolean show) {
        if (view != null) {
            view.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * INVISIBLE hides the view but keeps its space in the layout. A null view is ignored.
     */
    public static void showOrInvisible(View view, boolean show) {
        if (view != null) {
            view.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * 填充：按 (TextView, 值) 成对传入
     *
     * @param values
     */
    public static void fill(Object... values) {
        if (values == null) {
            return;
        }
        // Stopping at length - 1 pairs element i with element i + 1 and drops a trailing unpaired
        // element. With five elements the pairs are (0,1) and (2,3), and element 4 is ignored.
        for (int i = 0; i < values.length - 1; i += 2) {
            Object item = values[i];
            Object value = values[i + 1];
            // A null view is logged together with its value. Items that are not TextViews fall
            // through the check below and are skipped silently.
            if (item == null) {
                Log.e(TAG, "view is null while fill() " + value);
                continue;
            }
            if (item instanceof TextView) {
                TextView view = (TextView) item;
                // A null value clears the view. Other values are dispatched by type, and anything
                // unmatched falls back to toString().
                if (value == null) {
                    view.setText("");
                } else if (value instanceof String) {
                    view.setText((String) value);
                } else if (value instanceof Integer) {
                    view.setText(value.toString());
                } else if (value instanceof Double) {
                    view.setText(NumberUtil.trimZero((double)value));
                } else if (value instanceof Float) {
                    view.setText(NumberUtil.trimZero((float)value));
                } else if (value instanceof Date) {
                    view.setText(DateTimeUtil.mSortableLocale.format((Date) value));
                } else {
                    view.setText(value.toString());
                }
            }
        }
    }

    public static void formatIf(TextView view, String value, String pattern) {
        if (view == null) {
            Log.d(TAG, "view is null, while formatIf() " + value);
            return;
        }
        // An empty or null value always clears the view, whatever the pattern. The pattern
        // receives the value as its only argument, so "%s kg" with "5" gives "5 kg". Locale.ROOT
        // keeps that formatting independent of the device locale.
        if (TextUtils.isEmpty(value)) {
            value = "";
        } else if (!TextUtils.isEmpty(pattern)) {
            value = String.format(Locale.ROOT, Objects.requireNonNull(pattern), value);
        }
        view.setText(value);
    }

    public static void textOrDefault(TextView view, String value, String defaultValue) {
        if (view == null) {
            Log.d(TAG, "view is null, while textOr() " + value);
            return;
        }
        // When the value is empty the default is shown, and a null or empty default becomes "".
        if (TextUtils.isEmpty(value)) {
            value = TextUtils.isEmpty(defaultValue) ? "" : defaultValue;
        }
        view.setText(value);
    }

    /**
     * Instance form of the setters. It returns this so calls such as text(...).num(...) can be
     * chained.
     */
    public Form text(TextView view, String value) {
        if (view == null) {
            Log.d(TAG, "view is null, while text() " + value);
        } else {
            // Null is shown as "", so the view's previous text is always replaced.
            view.setText(value == null ? "" : value);
        }
        return this;
    }

    public Form num(TextView view, int value) {
        if (view == null) {
            Log.d(TAG, "view is null, while num() " + value);
        } else {
            view.setText(String.valueOf(value));
        }
        return this;
    }

    public Form num(TextView view, double value) {
        if (view == null) {
            Log.d(TAG, "view is null, while num() " + value);
        } else {
            view.setText(NumberUtil.trimZero(value));
        }
        return this;
    }

    public Form date(TextView view, Date date) {
        if (view == null) {
            Log.d(TAG, "view is null, while date() " + date);
        } else {
            view.setText(DateTimeUtil.day(date));
        }
        return this;
    }

    public Form dateTime(TextView view, Date datetime) {
        if (view == null) {
            Log.d(TAG, "view is null, while date() " + datetime);
        } else {
            view.setText(DateTimeUtil.mSortableLocale.format(datetime));
        }
        return this;
    }

    public static void originManufacture(TextView view, String origin, String manufacture) {
        if (view == null) {
            Log.d(TAG, "view is null, while originManufacture() " + origin + "/" + manufacture);
            return;
        }
        StringBuilder sb = new StringBuilder();
        // The "/" is added only when both parts are present: ("A", "B") gives "A/B", ("", "B")
        // gives "B", and two empties give "".
        if (!TextUtils.isEmpty(origin)) {
            sb.append(origin);
        }
        if (!TextUtils.isEmpty(manufacture)) {
            if (sb.length() > 0) {
                sb.append("/");
            }
            sb.append(manufacture);
        }
        view.setText(sb.toString());
    }

    public static void manufactureOrigin(TextView view, String manufacture, String origin) {
        if (view == null) {
            Log.d(TAG, "view is null, while manufactureOrigin() " + manufacture + "/" + origin);
        } else {
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(manufacture)) {
                sb.append(manufacture);
            }
            if (!TextUtils.isEmpty(origin)) {
                if (sb.length() > 0) {
                    sb.append("/");
                }
                sb.append(origin);
            }
            view.setText(sb.toString());
        }
    }

    public static void proNameSpec(TextView view, String proName, String spec) {
        if (view == null) {
            Log.d(TAG, "view is null, while proNameSpec() " + proName + "/" + spec);
        } else {
            // The span is built only once and then shared by every later call.
            if (mSpecSpan == null) {
                mSpecSpan = new ForegroundColorSpan(0xff018786);
            }
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            if (!TextUtils.isEmpty(proName)) {
                ssb.append(proName);
            }
            // The separating space is added only when a name precedes the spec. ("Bolt", "M6")
            // gives "Bolt M6" with only "M6" colored, and a spec alone gives a colored "M6" with
            // no leading space.
            if (!TextUtils.isEmpty(spec)) {
                if (ssb.length() > 0) {
                    ssb.append(" ");
                }
                SpannableString spannableSpec = new SpannableString(spec);
                // The span covers the whole spec. INCLUSIVE_EXCLUSIVE means text inserted at the
                // spec's start takes the color, while text appended at its end does not.
                spannableSpec.setSpan(mSpecSpan, 0, spec.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ssb.append(spannableSpec);
            }
            view.setText(ssb);
        }
    }

    /**
     * 取日期部分（前 10 个字符）；空值或以 "000" 开头的零日期返回空串
     *
     * @param dt 日期时间字符串
     * @return 日期字符串
     */
    public static String date(String dt) {
        // Null, empty and values starting with "000" all yield "", so callers can treat a zero
        // date as missing.
        if (dt == null || dt.length() == 0) {
            return "";
        }
        if (dt.startsWith("000")) {
            return "";
        }
        // Any other input must have at least ten characters, because the first ten are taken. A
        // 19-character date-time string yields its leading ten-character date.
        return dt.substring(0, 10);
    }

    public static void date(TextView view, String dt) {
        dateOrEmpty(view, dt, "");
    }

    public static void dateOrEmpty(TextView view, String dt, String emptyHint) {
        if (view == null) {
            Log.d(TAG, "view is null, while textOrEmpty() ");
            return;
        }
        // Applying date() a second time to a ten-character result that does not start with "000"
        // returns it unchanged. Only empty input reaches the hint branch.
        String date = date(dt);
        String value;
        if (!TextUtils.isEmpty(date)) {
            value = date(date);
        } else {
            value = TextUtils.isEmpty(emptyHint) ? "" : emptyHint;
        }
        view.setText(value);
    }

    public static void textOrEmpty(TextView view, String value, String emptyHint) {
        if (view == null) {
            Log.d(TAG, "view is null, while textOrEmpty() ");
            return;
        }
        if (TextUtils.isEmpty(value)) {
            value = TextUtils.isEmpty(emptyHint) ? "" : emptyHint;
        }
        view.setText(value);
    }

    public static void textOrEmpty(TextView view, String value) {
        // Uses the fixed hint "未输入" when the value is empty.
        textOrEmpty(view, value, "未输入");
    }

    public static boolean validateDate(EditText editText) {
        return false;
    }

    public static boolean validateTime(EditText editText) {
        return false;
    }

    public static boolean validateDateTime(EditText editText) {
        return false;
    }

    public static void money2(TextView view, double price) {
        if (view == null) {
            Log.d(TAG, "view is null, while price() " + price);
        } else {
            // The default locale picks the decimal separator, so 3.14159 shows as "3.14" or
            // "3,14". money4 gives "3.1416", and the Yuan variants prefix "￥".
            view.setText(String.format(Locale.getDefault(), "%.2f", price));
        }
    }

    public static void money2Yuan(TextView view, double price) {
        if (view == null) {
            Log.d(TAG, "view is null, while price() " + price);
        } else {
            view.setText(String.format(Locale.getDefault(), "￥%.2f", price));
        }
    }

    public static void money4(TextView view, double price) {
        if (view == null) {
            Log.d(TAG, "view is null, while price() " + price);
        } else {
            view.setText(String.format(Locale.getDefault(), "%.4f", price));
        }
    }

    public static void money4Yuan(TextView view, double price) {
        if (view == null) {
            Log.d(TAG, "view is null, while price() " + price);
        } else {
            view.setText(String.format(Locale.getDefault(), "￥%.4f", price));
        }
    }

    /**
     * EditText is tested before TextView because it is a subclass, so each view gets the most
     * specific overload. Views of any other type are ignored.
     */
    public static void rowsAsLabelFor(View... views) {
        for (View view : views) {
            if (view instanceof EditText) {
                rowAsLabelFor((EditText)view);
            } else if (view instanceof TextView) {
                rowAsLabelFor((TextView)view);
            } else if (view instanceof Spinner) {
                rowAsLabelFor((Spinner)view);
            }
        }
    }

    public static void rowAsLabelFor(EditText editText) {
        // The input's parent must be a View, which is then treated as the clickable row. Both a
        // click on the row and the row gaining focus hand editing to EditUtil.readyForEdit.
        View row = (View) editText.getParent();
        row.setOnClickListener(view -> {
            EditUtil.readyForEdit(editText);
        });
        row.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                EditUtil.readyForEdit(editText);
            }
        });
    }

    public static void rowAsLabelFor(TextView textView) {
        View row = (View) textView.getParent();
        // A click on the row is forwarded as a click on the child, so the whole row acts like the
        // child.
        row.setOnClickListener(view -> {
            textView.performClick();
        });
    }

    public static void rowAsLabelFor(Spinner textView) {
        View row = (View) textView.getParent();
        row.setOnClickListener(view -> {
            textView.performClick();
        });
    }

}

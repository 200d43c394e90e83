/*
 * Counts case-insensitive literal matches of a query across log files. search reads each file and
 * counts its matches with findCount, capped at Result.AT_LEAST per file. It records the per-file
 * counts, the total and the number of unreadable files in a Result. findAll returns the start
 * offsets of matches within one text.
 */
package com.taltatix.inventory.support.log;

import com.alibaba.fastjson.util.IOUtils;

import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LogSearcher {

    public static class Result {
        /**
         * True when some file hit the AT_LEAST cap, which means its count and totalFound may be
         * lower than the real number of matches.
         */
        public boolean atLeast;
        public static final int AT_LEAST = 10;
        public List<File> files;
        public Map<File, Integer> map = new HashMap<File, Integer>();
        public int totalFound;
        public int filesSkipped;
    }

    public static Result search(List<File> files, String queryText) {
        final Result result = new Result();
        result.files = files;
        final Map<File, Integer> map = result.map;
        // Quoting makes regex characters in the query match literally, so "a.b" matches only
        // "a.b".
        Pattern quoted = Pattern.compile(Pattern.quote(queryText), Pattern.CASE_INSENSITIVE);
        for (File file : files) {
            try {
                String content = IOUtils.readAll(new FileReader(file));
                int count = findCount(content, quoted, Result.AT_LEAST);
                if (count > 0) {
                    map.put(file, count);
                    result.totalFound += count;
                    if (count >= Result.AT_LEAST)
                        result.atLeast = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A file that cannot be read is counted here and left out of map.
                result.filesSkipped++;
            }
        }
        return result;
    }

    /**
     * Matches do not overlap because each search resumes at the previous match's end: "aa" in
     * "aaaa" counts 2. Empty content returns 0.
     */
    public static int findCount(String content, Pattern quoted, int countAtLeast) {
        int start = 0;
        int count = 0;
        int length = content.length();
        Matcher matcher = quoted.matcher(content);
        // countAtLeast <= 0 means no upper limit
        while ((countAtLeast <= 0 || count < countAtLeast) && length > 0 && matcher.find(start)) {
            count++;
            start = matcher.end();
        }
        return count;
    }

    public static List<Integer> findAll(String content, Pattern quoted) {
        int start = 0;
        List<Integer> resulti = new ArrayList<Integer>();
        int length = content.length();
        Matcher matcher = quoted.matcher(content);
        // Example: "aa" in "aaaa" gives [0, 2].
        while (start < length && matcher.find(start)) {
            resulti.add(matcher.start());
            start = matcher.end();
        }
        return resulti;
    }


}

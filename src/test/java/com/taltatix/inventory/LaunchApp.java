/*
 * Signs in on a fresh app and prints the title, the signed-in line, the version and the label of
 * every visible cell of both grids. It checks nothing and fails only if the screens or the server
 * do.
 */
package com.taltatix.inventory;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltatix.inventory.main.MainActivity;

import org.junit.Test;

/**
 * The app's start here, with Robolectric as its host: starts the central stand-in, launches
 * MainActivity, signs in as -Duser (default clerk01, password -Dpassword) and prints what the main
 * grid shows. Run: mvn -B -q test -Dtest=LaunchApp -Duser=manager01 -Dpassword=boss123
 */
public class LaunchApp extends AppTestCase {

    @Test
    public void launch() {
        MainActivity main = startApp();
        // The default password fits only the default user, so another -Duser also needs its
        // -Dpassword.
        login(main, System.getProperty("user", "clerk01"), System.getProperty("password", "store123"));
        StringBuilder out = new StringBuilder("\n== " + main.getTitle() + ": "
                + ((TextView) main.findViewById(R.id.login)).getText() + ", version "
                + ((TextView) main.findViewById(R.id.version)).getText() + "\n");
        for (int grid : new int[]{R.id.grid, R.id.grid_common}) {
            ViewGroup cells = main.findViewById(grid);
            for (int i = 0; i < cells.getChildCount(); i++) {
                View cell = cells.getChildAt(i);
                // Only visible ViewGroups with an id count as cells. Hidden cells and plain views
                // are skipped.
                if (cell instanceof ViewGroup && cell.getId() != View.NO_ID && cell.getVisibility() == View.VISIBLE) {
                    out.append("  [").append(label((ViewGroup) cell)).append("]\n");
                }
            }
        }
        System.out.println(out);
    }

    /**
     * Takes the text of the cell's first TextView child. When the cell has none, it falls back to
     * the id's resource entry name, so an icon-only cell still gets a label.
     */
    static String label(ViewGroup cell) {
        for (int i = 0; i < cell.getChildCount(); i++) {
            if (cell.getChildAt(i) instanceof TextView) {
                return ((TextView) cell.getChildAt(i)).getText().toString();
            }
        }
        return cell.getResources().getResourceEntryName(cell.getId());
    }
}
